/*
 * Builds the account-cancellation confirmation from dialog_cancellation, with tv_cancel and
 * tv_confirm wired to this builder's onClick. Every click first dismisses the dialog. If an
 * OnClick is set, tv_confirm then calls onConfirm and any other registered view calls onCancel.
 */
package com.melvirix.gamebox.dialog;

import android.content.Context;
import android.view.View;

import com.melvirix.gamebox.R;

/**
 * Last confirmation before cancelling the account.
 */
public final class CancellationDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {
        private OnClick mOnClick;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_cancellation);
            setOnClickListener(R.id.tv_cancel, R.id.tv_confirm);
        }

        public Builder setOnClick(OnClick onClick) {
            mOnClick = onClick;
            return this;
        }

        @Override
        public void onClick(View v) {
            dismiss();
            // With no listener set, a click only closes the dialog.
            if (mOnClick == null) return;
            if (v.getId() == R.id.tv_confirm) {
                mOnClick.onConfirm();
            } else {
                mOnClick.onCancel();
            }
        }
    }

    public interface OnClick {
        void onConfirm();

        void onCancel();
    }
}
