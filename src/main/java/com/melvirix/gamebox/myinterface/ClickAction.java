/*
 * Lets an implementer register itself as the click listener of several views by id; onClick does
 * nothing unless overridden.
 */
package com.melvirix.gamebox.myinterface;

import android.view.View;

import androidx.annotation.IdRes;

public interface ClickAction extends View.OnClickListener {
    <V extends View> V findViewById(int id);
    /**
     * 设置点击事件
     */
    default void setOnClickListener(@IdRes int... ids) {
        // Each id goes through the implementer's findViewById; a null result throws
        // NullPointerException on the next line.
        for (int id : ids) {
            View view = findViewById(id);
            view.setOnClickListener(this);
        }
    }
    /**
     * {@link View.OnClickListener}
     */
    @Override
    default void onClick(View v) {
    }
}
