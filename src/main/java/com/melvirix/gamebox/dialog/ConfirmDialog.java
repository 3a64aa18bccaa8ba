/*
 * Builds a two-button message dialog from dialog_confirm, where setText writes into tv_message. A
 * click on either button dismisses first and then tells the listener which button it was, passing
 * the dialog itself.
 */
package com.melvirix.gamebox.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;

import com.melvirix.gamebox.R;

/**
 * Message with 取消 / 确定; both close the dialog and report to the listener.
 */
public class ConfirmDialog extends BaseDialog.Builder<ConfirmDialog> {
    private OnListener mListener;

    public ConfirmDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        setOnClickListener(R.id.tv_cancel, R.id.tv_confirm);
    }

    public ConfirmDialog setText(CharSequence text) {
        return setText(R.id.tv_message, text);
    }

    public ConfirmDialog setText(@StringRes int id) {
        // Resolves the string resource and reuses the CharSequence overload, so both paths fill
        // the same tv_message view.
        return setText(getString(id));
    }

    public ConfirmDialog setListener(OnListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // If no listener is set, a click only dismisses; the dialog passed to the listener below
        // has already been dismissed.
        if (mListener == null) return;
        if (v.getId() == R.id.tv_confirm) {
            mListener.onConfirm(getDialog());
        } else {
            mListener.onCancel(getDialog());
        }
    }

    public interface OnListener {
        void onConfirm(BaseDialog dialog);

        void onCancel(BaseDialog dialog);
    }
}
