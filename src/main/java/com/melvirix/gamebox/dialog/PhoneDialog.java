/*
 * Binds a phone number to the account, or unbinds the current one, through an SMS verification
 * code. The dialog starts in binding mode. setPhoneNumber with a non-empty number switches it to
 * unbinding mode, which locks the number field and relabels the title and button. The verify
 * button requests a code, and its countdown is reset whenever the request fails so it can be
 * tapped again. Confirm validates lengths, starts the bind or unbind request and closes the dialog
 * at once. The server's reply then toasts its message and notifies OnListener.
 */
package com.melvirix.gamebox.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.network.GetDataImpl;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.LogUtils;
import com.melvirix.gamebox.util.Util;
import com.melvirix.gamebox.view.CountdownView;

import okhttp3.Request;

public class PhoneDialog extends BaseDialogFragment.Builder<PhoneDialog> implements View.OnClickListener {
    /**
     * Mode values compared against type. BINDING is the default.
     */
    public static int BINDING = 1;//绑定
    public static int UNBINDING = 2;//解绑
    private final TextView tvTitle;
    private final EditText etPhone;
    private final EditText etVerify;
    private final CountdownView btnVerify;
    private final TextView btnConfirm;
    private final ImageView ivClose;

    private OnListener mListener;

    private int type = BINDING;


    public PhoneDialog(FragmentActivity activity) {
        super(activity);

        setContentView(R.layout.dialog_phone_bind);

        tvTitle = findViewById(R.id.tv_title);
        etPhone = findViewById(R.id.et_phone);
        etVerify = findViewById(R.id.et_verify);
        btnVerify = findViewById(R.id.btn_verify);
        btnConfirm = findViewById(R.id.btn_confirm);
        ivClose = findViewById(R.id.iv_close);

        btnVerify.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        setCancelable(false);
    }

    /**
     * A null or empty number leaves binding mode in place. There is no call that switches the
     * dialog back to binding once unbinding is set.
     */
    public PhoneDialog setPhoneNumber(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
            etPhone.setFocusable(false);
            tvTitle.setText(R.string.safe_text11);
            btnConfirm.setText(R.string.safe_text12);
            type = UNBINDING;
        }

        return this;
    }

    public PhoneDialog setOnListener(OnListener listener) {
        mListener = listener;

        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // In binding mode a code is requested for whatever number is typed, with no length
            // check at this point. In unbinding mode no number is sent, so the request relies on
            // the number already bound to the account.
            case R.id.btn_verify:
                if (type == BINDING) {
                    getBindVerifyCode(etPhone.getText().toString());
                } else {
                    getUnbindVerifyCode();
                }
                break;
            case R.id.btn_confirm:
                // In binding mode the phone number must be exactly 11 characters. Unbinding skips
                // this check because the number is prefilled and locked. The field's hint text
                // doubles as the error message.
                if (type == BINDING && etPhone.getText().toString().length() != 11) {
                    Util.toast(getContext(), etPhone.getHint());
                    return;
                }
                // The code must be exactly six characters in both modes.
                if(etVerify.getText().toString().length() != 6) {
                    Util.toast(getContext(), etVerify.getHint());
                    return;
                }

                if (type == BINDING) {
                    bind(etPhone.getText().toString(), etVerify.getText().toString());
                } else {
                    unbind(etVerify.getText().toString());
                }
                // Dismiss runs right after the request starts, so the toast and onConfirm from its
                // callback arrive after the dialog has closed.
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
    }

    /**
     * The server message is always toasted. Any result code other than 1, and any network error,
     * resets the countdown so the user can ask again.
     */
    private void getUnbindVerifyCode() {
        NetWork.getInstance().requestYzmbindUrl("7", new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                btnVerify.resetState();
            }

            @Override
            public void onResponse(Result response) {
                Util.toast(getContext(), response.getB());
                if (response.getA() != 1) {
                    btnVerify.resetState();
                }
            }
        });
    }

    /**
     * Success is silent and the countdown keeps running. Only a result code other than 1 shows the
     * server message and resets the button, and a network error also resets it.
     */
    private void getBindVerifyCode(String mobile) {
        NetWork.getInstance().requestYzmUrl(mobile, "1", new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                btnVerify.resetState();
            }

            @Override
            public void onResponse(Result response) {
                if (response.getA() != 1) {
                    Util.toast(getContext(), response.getB());
                    btnVerify.resetState();
                }
            }
        });
    }

    /**
     * After toasting the server message, onConfirm fires on every response whatever its result
     * code. A network error is only logged, and the listener is not called.
     */
    private void bind(String mobile, String code) {
        GetDataImpl.getInstance(getContext()).bindPhone(mobile, code, new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Result response) {
                Util.toast(getContext(), response.getB());
                if (mListener != null) {
                    mListener.onConfirm();
                }
            }
        });
    }

    /**
     * Same flow as bind, but only the code is sent, with no phone number.
     */
    private void unbind(String code) {
        GetDataImpl.getInstance(getContext()).unbindPhone(code, new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Result response) {
                Util.toast(getContext(), response.getB());
                if (mListener != null) {
                    mListener.onConfirm();
                }
            }
        });
    }

    public interface OnListener {
        /**
         * 确定按钮回调
         */
        void onConfirm();
    }
}
