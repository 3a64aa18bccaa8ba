/*
 * Asks for a nickname, rejects empty input with a toast, and otherwise dismisses and passes the
 * text to OnListener. The dialog is non-cancelable, and the close icon dismisses it without a
 * callback.
 */
package com.melvirix.gamebox.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.util.Util;

public class NicknameDialog extends BaseDialogFragment.Builder<BaseDialogFragment.Builder> implements View.OnClickListener {
    private final EditText etInput;
    private final ImageView ivClose;
    private final TextView btnConfirm;
    private OnListener mListener;

    public NicknameDialog(FragmentActivity activity) {
        super(activity);

        setContentView(R.layout.dialog_nickname);

        etInput = findViewById(R.id.et_input);
        ivClose = findViewById(R.id.iv_close);
        btnConfirm = findViewById(R.id.btn_confirm);

        ivClose.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        setCancelable(false);
    }

    public NicknameDialog setListener(OnListener listener) {
        mListener = listener;

        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Only emptiness is checked, so whitespace-only input passes and the text is
                // handed on exactly as typed.
                if (0 == etInput.getText().toString().length()) {
                    Util.toast(getContext(), R.string.safe_tip1);
                    return;
                }
                // Here the dialog is dismissed before the callback runs. The input field is still
                // read afterwards to build the callback argument.
                dismiss();
                if (mListener != null) {
                    mListener.onConfirm(etInput.getText().toString());
                }
                break;
            default:
                dismiss();
                break;
        }
    }

    public interface OnListener {
        /**
         * 确定按钮回调
         */
        void onConfirm(String nickname);
    }
}
