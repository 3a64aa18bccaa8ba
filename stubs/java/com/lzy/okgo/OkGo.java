// Stand-in for OkGo: holds the application context and the shared OkHttp client, and makes GET requests.
package com.lzy.okgo;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private Application context;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public Context getContext() {
        // Without init, this falls back to the current application, where the library throws
        // instead.
        return context != null ? context : ActivityThread.currentApplication();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
