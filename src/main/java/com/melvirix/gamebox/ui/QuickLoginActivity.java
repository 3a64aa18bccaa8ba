/*
 * Lets a signed-in user confirm their account and hand a fresh login token back to the screen that
 * started this one. init sends a logged-out user to LoginActivity first, and cancelling there
 * closes this screen too. onResume fills the binding from the global login fields once logged in.
 * A click asks the server for a new token; on success the encoded username and token ride on the
 * launching intent, returned with result code QUICK_LOGIN_CODE.
 */
package com.melvirix.gamebox.ui;

import android.content.Intent;
import android.view.View;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivityQuickLoginBinding;
import com.melvirix.gamebox.domain.ABCResult;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.domain.UserInfo;
import com.melvirix.gamebox.network.GetDataImpl;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.Encrypt;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.util.Util;

import okhttp3.Request;

public class QuickLoginActivity extends BaseDataBindingActivity<ActivityQuickLoginBinding> {


    /**
     * Result code sent back to the caller along with the credentials; the caller must check for
     * this value.
     */
    private static final int QUICK_LOGIN_CODE = 9629;
    /**
     * Request code for LoginActivity; onActivityResult reacts only to a cancel carrying it.
     */
    private static final int REQUEST_LOGIN_CODE = 0x75;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_login;
    }

    @Override
    protected void init() {
        mBinding.navigation.setFinish(this);
        if (!MyApplication.isLogined) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, REQUEST_LOGIN_CODE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from LoginActivity, so the account shown is
        // the one just logged in. While logged out, the binding keeps its earlier data, which is
        // null on first show.
        if (MyApplication.isLogined) {
            UserInfo.UinfoBean uinfoBean = new UserInfo.UinfoBean();
            uinfoBean.setAvatar(MyApplication.headimgurl);
            uinfoBean.setLogin(MyApplication.username);
            uinfoBean.setNicename(MyApplication.nickname);
            mBinding.setData(uinfoBean);
        }
    }

    /**
     * Every click goes to getToken, which reads mBinding.getData() and so relies on onResume
     * having set it.
     */
    public void onClick(View view) {
        getToken();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancel closes this screen; a completed login falls through and onResume shows the
        // account.
        if (requestCode == REQUEST_LOGIN_CODE && resultCode == RESULT_CANCELED) {
            finish();
        }
    }


    private void checkUser() {
        GetDataImpl.getInstance(this)
                .checkUser(new ResultCallback<Result>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        netFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {
                        if (response.getA() == 1) {
                            Intent intent = getIntent();
                            intent.putExtra("u", Encrypt.encode(MyApplication.username));
                            intent.putExtra("p", Encrypt.encode(Util.getPwd(mContext)));
                            setResult(QUICK_LOGIN_CODE, intent);
                            finish();
                        } else {
                            MyApplication.logout();
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivityForResult(intent, REQUEST_LOGIN_CODE);
                        }
                    }
                });
    }

    /**
     * Success means getA equals SUCCESS and C is the new token, which is saved locally and
     * returned encoded as "p" beside the encoded login as "u". Reusing getIntent() keeps the
     * caller's extras alongside these. On failure the server message B is toasted, the session is
     * cleared and LoginActivity is opened.
     */
    private void getToken() {
        GetDataImpl.getInstance(mContext)
                .getNewToken(new ResultCallback<ABCResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        netFailed(e);
                    }

                    @Override
                    public void onResponse(ABCResult response) {
                        if (SUCCESS.equals(response.getA())) {
                            Intent intent = getIntent();
                            intent.putExtra("u", Encrypt.encode(mBinding.getData()
                                    .getLogin()));
                            intent.putExtra("p", Encrypt.encode(response.getC()));
                            Util.saveToken(mContext, response.getC());
                            setResult(QUICK_LOGIN_CODE, intent);
                            finish();
                        } else {
                            toast(response.getB());
                            MyApplication.logout();
                            Util.skip(mContext, LoginActivity.class);
                        }
                    }
                });
    }
}
