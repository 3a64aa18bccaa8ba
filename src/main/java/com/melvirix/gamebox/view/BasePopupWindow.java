/*
 * Makes a PopupWindow that takes focus and closes on an outside touch, and provides a Builder
 * whose setters configure that one window and return the Builder for chaining. Calls have an
 * order: setContentView must come first, because findViewById and setOnClickListener search the
 * inflated content view, and showAsDropDown then shows the window below an anchor. Click and
 * dismiss listeners receive the popup itself, so a handler can close or inspect it without keeping
 * its own reference.
 */
package com.melvirix.gamebox.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * PopupWindow plus a chainable Builder that fills and shows it.
 */
public class BasePopupWindow extends android.widget.PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public static class Builder<B> {
        private final Context mContext;
        private final BasePopupWindow mPopupWindow;

        public Builder(Context context) {
            mContext = context;
            mPopupWindow = new BasePopupWindow(context);
        }

        public Builder<B> setContentView(@LayoutRes int id) {
            // Inflates with a null parent, so the layout root's layout params are not resolved
            // against any container.
            mPopupWindow.setContentView(LayoutInflater.from(mContext).inflate(id, null));
            return this;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            return mPopupWindow.getContentView().findViewById(id);
        }

        @SuppressWarnings("unchecked")
        public Builder<B> setOnClickListener(@IdRes int id, OnClickListener<? extends View> listener) {
            // The cast lets a listener typed for a View subtype receive the clicked view; it holds
            // only if the view with that id really is of that subtype, otherwise the
            // ClassCastException comes at click time.
            findViewById(id).setOnClickListener(v -> ((OnClickListener<View>) listener).onClick(mPopupWindow, v));
            return this;
        }

        public Builder<B> setWidth(int width) {
            mPopupWindow.setWidth(width);
            return this;
        }

        public Builder<B> addOnDismissListener(OnDismissListener listener) {
            // PopupWindow keeps one dismiss listener, so each call replaces the one set before.
            mPopupWindow.setOnDismissListener(() -> listener.onDismiss(mPopupWindow));
            return this;
        }

        public void showAsDropDown(View anchor) {
            mPopupWindow.showAsDropDown(anchor);
        }

        public void dismiss() {
            mPopupWindow.dismiss();
        }
    }

    public interface OnClickListener<V extends View> {
        void onClick(BasePopupWindow popupWindow, V view);
    }

    public interface OnDismissListener {
        void onDismiss(BasePopupWindow popupWindow);
    }
}
