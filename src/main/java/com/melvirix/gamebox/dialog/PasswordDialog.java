/*
 * Collects an old and a new password and requires each to be at least six characters before
 * passing both to OnListener. The two values are not compared with each other, and there is no
 * repeat-entry field. The dialog is non-cancelable, and the close icon dismisses it without a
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

public class PasswordDialog extends BaseDialogFragment.Builder<BaseDialogFragment.Builder> implements View.OnClickListener {
    private final EditText etNew;
    private final EditText etOld;
    private final ImageView ivClose;
    private final TextView btnConfirm;
    private OnListener mListener;

    public PasswordDialog(FragmentActivity activity) {
        super(activity);

        setContentView(R.layout.dialog_password);

        etNew = findViewById(R.id.et_new);
        etOld = findViewById(R.id.et_old);
        ivClose = findViewById(R.id.iv_close);
        btnConfirm = findViewById(R.id.btn_confirm);

        ivClose.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        setCancelable(false);
    }

    public PasswordDialog setListener(OnListener listener) {
        mListener = listener;

        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // If either field is shorter than six characters (for example, five), the same
                // toast appears and the dialog stays open. Six or more passes, and there is no
                // upper limit.
                if (etOld.getText().toString().length() < 6 || etNew.getText().toString().length() < 6) {
                    Util.toast(getContext(), R.string.safe_tip2);
                    return;
                }
                // The listener is optional and runs before dismiss, so it sees the dialog still
                // open.
                if (mListener != null) {

                    mListener.onConfirm(etOld.getText().toString(), etNew.getText().toString());

                }
                dismiss();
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
        void onConfirm(String oldPassword, String newPassword);
    }
}
