/*
 * Registers a new account from the username and password fields. register checks both locally,
 * sends the request and shows the server message. On success it posts an Account with the same
 * credentials on the default EventBus and closes the host activity.
 */
package com.melvirix.gamebox.fragment;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.base.BaseFragment;
import com.melvirix.gamebox.databinding.FragmentRegisterBinding;
import com.melvirix.gamebox.domain.Account;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.network.GetDataImpl;
import com.melvirix.gamebox.network.ResultCallback;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Request;

/** 账号注册：成功后把账号密码交给登录页（EventBus 发送 Account）并关闭 */
public class RegisterFragment extends BaseFragment<FragmentRegisterBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void init() {
        mBinding.btnRegister.setOnClickListener(v -> register());
    }

    private void register() {
        String username = mBinding.etUsername.getText().toString().trim();
        String password = mBinding.etPwd.getText().toString();
        // The username is trimmed and must be 6 to 12 word characters, which in Java means ASCII
        // letters, digits or underscore.
        if (!username.matches("\\w{6,12}")) {
            toast("账号为6-12位字母、数字或下划线");
            return;
        }
        // The password is not trimmed. It must be 6 to 12 characters long and contain no character
        // from U+4E00 to U+9FA5.
        if (password.length() < 6 || password.length() > 12 || password.matches(".*[\\u4e00-\\u9fa5].*")) {
            toast(R.string.register_tip2);
            return;
        }
        // checkClick comes after validation, so rejected input never reaches it.
        if (checkClick()) return;
        GetDataImpl.getInstance(mContext).register(username, password, new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(Result response) {
                toast(response.getB());
                if (response.getA() == 1) {
                    EventBus.getDefault().post(new Account(username, password));
                    mContext.finish();
                }
            }
        });
    }
}
