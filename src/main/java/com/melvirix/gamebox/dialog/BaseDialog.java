/*
 * AppCompatDialog that uses the dialogCoin style by default, plus a generic Builder that owns one
 * dialog, sets its content and window options, and shows or dismisses it. Each setter returns the
 * builder cast to B, so subclasses keep their own type through a chain. The content view must be
 * set before findViewById, setText or setOnClickListener is called, and the window setters act on
 * the dialog's window directly.
 */
package com.melvirix.gamebox.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.myinterface.AnimAction;
import com.melvirix.gamebox.myinterface.ClickAction;
import com.melvirix.gamebox.myinterface.ContextAction;

/**
 * App dialog plus a chainable Builder that fills and shows it.
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        this(context, R.style.dialogCoin);
    }

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * The unchecked (B) casts hold only when a subclass names itself as B.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> implements ContextAction, ClickAction, AnimAction {
        private final Context mContext;
        private final BaseDialog mDialog;
        private View mContentView;
        /**
         * Mirrors the value passed to the dialog so isCancelable can report it; starts as true.
         */
        private boolean mCancelable = true;

        public Builder(Context context) {
            mContext = context;
            // The dialog is created together with the builder, so every setter configures the same
            // instance that show returns.
            mDialog = new BaseDialog(context);
        }

        public B setContentView(@LayoutRes int id) {
            // Inflates against a throwaway FrameLayout without attaching it, so the root view's
            // layout params are kept.
            return setContentView(LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            mDialog.setContentView(view);
            return (B) this;
        }

        public View getContentView() {
            return mContentView;
        }

        @Override
        public <V extends View> V findViewById(@IdRes int id) {
            // Searches only the content view, and throws NullPointerException if no content was
            // set.
            return mContentView.findViewById(id);
        }

        public B setText(@IdRes int id, CharSequence text) {
            ((TextView) findViewById(id)).setText(text);
            return (B) this;
        }

        public B setOnClickListener(@IdRes int id, OnClickListener listener) {
            // Wraps the listener so it also receives the dialog, which lets it dismiss the dialog.
            findViewById(id).setOnClickListener(v -> listener.onClick(mDialog, v));
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            mDialog.setCancelable(cancelable);
            return (B) this;
        }

        public boolean isCancelable() {
            return mCancelable;
        }

        public B setGravity(int gravity) {
            mDialog.getWindow().setGravity(gravity);
            return (B) this;
        }

        public B setWidth(int width) {
            // Height is always WRAP_CONTENT; only the width is set.
            mDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int style) {
            mDialog.getWindow().setWindowAnimations(style);
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            if (enabled) {
                mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            return (B) this;
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        public Activity getActivity() {
            // Throws ClassCastException unless the builder was created with an Activity.
            return (Activity) mContext;
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public BaseDialog show() {
            mDialog.show();
            return mDialog;
        }

        public void dismiss() {
            mDialog.dismiss();
        }

        public boolean isShowing() {
            return mDialog.isShowing();
        }
    }

    public interface OnClickListener {
        void onClick(BaseDialog dialog, View view);
    }
}
