/*
 * Default helpers that resolve resources, strings, drawables, colors and system services, and
 * launch activities, all through the single abstract getContext, so an implementer only supplies a
 * Context. Drawables, colors and services go through ContextCompat.
 */
package com.melvirix.gamebox.myinterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

public interface ContextAction {
    Context getContext();

    default Resources getResources() {
        return getContext().getResources();
    }

    @Nullable
    default String getString(@StringRes int id) {
        return getContext().getString(id);
    }


    @Nullable
    default String getString(@StringRes int id, Object... formatArgs) {
        // The formatting variant goes through Resources so formatArgs are substituted into the
        // string.
        return getResources().getString(id, formatArgs);
    }


    @Nullable
    default Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }


    @ColorInt
    default int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }


    default <S> S getSystemService(Class<S> serviceClass) {
        return ContextCompat.getSystemService(getContext(), serviceClass);
    }


    /**
     * Builds an explicit Intent for the class and routes it through the Intent overload, so the
     * new-task flag rule applies to both.
     */
    default void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    default void startActivity(Intent intent) {
        // 如果不是在 Activity 中启动 Activity，则必须给 Intent 设置一个 FLAG_ACTIVITY_NEW_TASK 标记
        if (!(getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(intent);
    }
}
