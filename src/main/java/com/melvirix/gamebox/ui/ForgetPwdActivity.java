/*
 * Handles password reset: the form is bound to a ForgetPwdDataBean, the verify button requests a
 * code for the entered phone, and the submit button checks the fields and calls resetPassword.
 * Every check reads the bean's current values, and each failure shows a toast and stops at the
 * first problem. The screen closes only when the server answers the reset with a = 1.
 */
package com.melvirix.gamebox.ui;

import android.text.TextUtils;
import android.view.View;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivityForgetPwdBinding;
import com.melvirix.gamebox.domain.ForgetPwdDataBean;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.network.GetDataImpl;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.Util;

import java.util.regex.Pattern;

import okhttp3.Request;

public class ForgetPwdActivity extends BaseDataBindingActivity<ActivityForgetPwdBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void init() {
        // All input is read back from this bean, so it must be set before any click is handled.
        mBinding.setData(new ForgetPwdDataBean());
    }

    private void getCode() {
        // Asks for a code for the entered phone with type "5". On network error, or when the
        // reply's a is not 1, the verify button is reset so the user can ask again; on a = 1 its
        // state is left as is.
        NetWork.getInstance().requestYzmUrl(mBinding.getData().getPhone(), "5", new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(mContext, getString(R.string.net_error));
                mBinding.btnVerify.resetState();
            }

            @Override
            public void onResponse(Result response) {
                Util.toast(mContext, response.getB());
                if (response.getA() != 1) {
                    mBinding.btnVerify.resetState();
                }
            }
        });
    }

    private final Pattern pat = Pattern.compile("[\u4e00-\u9fa5]");//中文字符

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_verify:
                // The phone only has to be exactly 11 characters; its content is not checked. The
                // button is reset here too, so a rejected number leaves it ready for another tap.
                if (mBinding.getData().getPhone().length() != 11) {
                    mBinding.btnVerify.resetState();
                    toast(mBinding.etUsername.getHint());
                    return;
                }
                getCode();
                break;
            case R.id.btn_register:
                // Check order: phone, each field non-empty, password rules on both entries, match,
                // then code length.
                if (mBinding.getData().getPhone().length() != 11) {
                    toast(mBinding.etUsername.getHint());
                    return;
                }
                if (TextUtils.isEmpty(mBinding.getData().getPassword())) {
                    toast(mBinding.etPassword.getHint());
                    return;
                }
                if (TextUtils.isEmpty(mBinding.getData().getPassword2())) {
                    toast(mBinding.etPasswordConfirm.getHint());
                    return;
                }
                if (TextUtils.isEmpty(mBinding.getData().getCode())) {
                    toast(mBinding.etVerify.getHint());
                    return;
                }
                // A password must be 6 to 12 characters with no character from pat; e.g. "abc123"
                // passes, while 5 or 13 characters fail.
                if (mBinding.getData().getPassword().length() < 6 ||
                        mBinding.getData().getPassword().length() > 12 ||
                        pat.matcher(mBinding.getData().getPassword()).find()
                ) {
                    toast(R.string.register_tip2);
                    return;
                }
                if (mBinding.getData().getPassword2().length() < 6 ||
                        mBinding.getData().getPassword2().length() > 12 ||
                        pat.matcher(mBinding.getData().getPassword2()).find()) {
                    toast(R.string.register_tip2);
                    return;
                }
                // Matching is tested only after both entries passed the rules, so a mismatch gets
                // its own message.
                if (!mBinding.getData().getPassword().equals(mBinding.getData().getPassword2())) {
                    toast(R.string.register_tip3);
                    return;
                }
                // The code must be exactly 6 characters.
                if (mBinding.getData().getCode().length() != 6) {
                    toast(mBinding.etVerify.getHint());
                    return;
                }
                resetPassword();
                break;
        }
    }

    /**
     * Sends the phone, both password entries and the code; the server message is shown either way,
     * and a = 1 closes the screen.
     */
    private void resetPassword() {
        GetDataImpl.getInstance(this).resetPassword(mBinding.getData().getPhone(),
                mBinding.getData().getPassword(),
                mBinding.getData().getPassword2(),
                mBinding.getData().getCode(), new ResultCallback<Result>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        netFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        toast(response.getB());
                        if (response.getA() == 1) {
                            finish();
                        }
                    }
                });
    }


}
