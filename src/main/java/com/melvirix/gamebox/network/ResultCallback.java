/*
 * Captures T when the callback is created, so the shared client can parse answers into it, and
 * receives either the parsed result or the failure.
 */
package com.melvirix.gamebox.network;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;

/**
 * Answer of one server call, parsed into T and delivered on the main thread.
 */
public abstract class ResultCallback<T> {
    final Type mType;

    public ResultCallback() {
        // Reads the type argument from the direct superclass, so a caller must subclass with a
        // concrete type, as in new ResultCallback<Result>() {...}; otherwise the cast to
        // ParameterizedType fails.
        mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);
}
