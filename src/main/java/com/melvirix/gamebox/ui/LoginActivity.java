/*
 * Runs the login screen, which has a password mode and a phone-code mode, both switched by the
 * binding's phone flag, plus a token-based quick-login path through PhoneNumberAuthHelper. onClick
 * checks the form, the privacy checkbox and the READ_PHONE_STATE permission, then login() posts to
 * the URL for the current mode. On success the user data goes into MyApplication's static fields
 * and is saved through Util. A password login is also stored in the Room account table. The result
 * is set to 200, a sticky login event is posted and the activity finishes. init() must run first,
 * because it registers with EventBus and opens the database that later clicks and callbacks read.
 */
package com.melvirix.gamebox.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.room.Room;

import com.melvirix.gamebox.R;
import com.melvirix.gamebox.databinding.ActivityLoginBinding;
import com.melvirix.gamebox.db.AccountDatabase;
import com.melvirix.gamebox.dialog.BaseDialog;
import com.melvirix.gamebox.dialog.ConfirmDialog;
import com.melvirix.gamebox.domain.Account;
import com.melvirix.gamebox.domain.EventBean;
import com.melvirix.gamebox.domain.EventType;
import com.melvirix.gamebox.domain.RealLoginResult;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.network.GetDataImpl;
import com.melvirix.gamebox.network.HttpUrl;
import com.melvirix.gamebox.network.NetWork;
import com.melvirix.gamebox.network.OkHttpClientManager;
import com.melvirix.gamebox.network.ResultCallback;
import com.melvirix.gamebox.util.APPUtil;
import com.melvirix.gamebox.util.MyApplication;
import com.melvirix.gamebox.util.Util;
import com.melvirix.gamebox.view.AccountSelector;
import com.melvirix.gamebox.view.Navigation;
import com.hjq.permissions.XXPermissions;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseDataBindingActivity<ActivityLoginBinding> implements View.OnClickListener {

    /**
     * Values copied from the input fields in onClick; login() and getVerifyCode() read these
     * copies later, not the live fields.
     */
    private String username, code, password;
    /**
     * Matches any one character from U+4E00 to U+9FA5; because it is used with find(), a single
     * such character anywhere in the password rejects it.
     */
    private final Pattern pat = Pattern.compile("[\\u4e00-\\u9fa5]");

    /**
     * Only assigned in initFastLogin; the token callbacks and tokenLogin() dereference it, so they
     * rely on that path having run.
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;

    /**
     * Built with allowMainThreadQueries, so every DAO call here runs on the calling thread and
     * returns its result directly.
     */
    private AccountDatabase accountDb;

    @Override
    protected void init() {
        // Start in password mode; the register event handler also forces this mode before
        // replaying the login click.
        mBinding.setPhone(false);
        // Registered before anything else so an Account posted by the register flow reaches
        // onRegisterSuccess; onDestroy undoes this.
        EventBus.getDefault().register(this);

        initView();

        accountDb = Room.databaseBuilder(mContext, AccountDatabase.class, "Account").allowMainThreadQueries().build();
        // Pre-fills both fields from the stored account that getRecentAccount returns; with no
        // stored account the dropdown arrow is hidden.
        Account account = accountDb.accountDao().getRecentAccount();
        if (account != null) {
            mBinding.etUsername.setText(account.username);
            mBinding.etPwd.setText(account.pwd);
            mBinding.ivSelect.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivSelect.setVisibility(View.GONE);
        }
    }

    private void initView() {
        ((Navigation) findViewById(R.id.navigation)).setBackClickListener(v -> {
            // An explicit cancel result lets the caller tell a back press apart from the 200 set
            // on a successful login.
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    private void initFastLogin() {
        if (TextUtils.isEmpty("")) {
            toast("未填写一键登录参数");
            return;
        }

        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, new TokenResultListener() {
            @Override
            public void onTokenSuccess(final String s) {
                log(s);
                try {
                    // Only code 600000 carries a usable token; 600001 is just logged, and any
                    // other code does nothing here.
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if ("600001".equals(tokenRet.getCode())) {
                        log("唤起授权页成功：" + s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        tokenLogin(tokenRet.getToken());
                        // Detaches the listener after handing off the token, so no further token
                        // results reach this callback.
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //根据_token_返回码判断下一步操作，一般为获取token动作，获取token成功或者发起注册、登录等请求用于用户认证
            }

            @Override
            public void onTokenFailed(String s) {
                // A failed token result closes the auth page and leaves the normal form on screen.
                mPhoneNumberAuthHelper.quitLoginPage();
            }
        });
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo("");
        mPhoneNumberAuthHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
        initLoginUI();
        mPhoneNumberAuthHelper.getLoginToken(this, 5000);
    }

    private void initLoginUI() {
        mPhoneNumberAuthHelper.setUIClickListener(((code, context, jsonObj) -> {
            // json stays null when the payload is empty; a payload that fails to parse becomes an
            // empty object, so optBoolean gives false and optString gives "".
            JSONObject json = null;
            try {
                if (!TextUtils.isEmpty(jsonObj)) {
                    json = new JSONObject(jsonObj);
                }
            } catch (JSONException e) {
                json = new JSONObject();
            }
            switch (code) {
                case "700000":
                    mPhoneNumberAuthHelper.quitLoginPage();
                    break;
                case "700001":
                    mPhoneNumberAuthHelper.quitLoginPage();
                    break;
                case "700002":
                    // Only warns when the checkbox flag is false; a checked box lets the SDK carry
                    // on without action here.
                    if (!json.optBoolean("isChecked")) {
                        Toast.makeText(mContext, "同意服务条款才可以登录", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case "700003":
                    log("checkbox状态变为" + json.optBoolean("isChecked"));
                    break;
                case "700004":
                    log("点击协议，name: " + json.optString("name") + ", url: " + json.optString("url"));
                    break;

                default:
                    break;
            }
        }));
        // The privacy link shows the app name wrapped in 《》 and uses the same privacy_url that
        // tv_privacy opens.
        AuthUIConfig config = new AuthUIConfig.Builder()
                .setAppPrivacyOne("《" + getString(R.string.app_name) + "隐私协议》", HttpUrl.privacy_url)
                .setPrivacyState(true)
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#002E00"))
                .setSwitchAccHidden(true)
                .setLogBtnToastHidden(true)
                .setStatusBarColor(Color.TRANSPARENT)
                .setLightColor(true)
                .setWebNavTextSizeDp(20)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPageBackgroundPath("default_corner_5dp")
                .setLogoImgPath("login_logo")
                .setLogBtnBackgroundPath("bg_download")
                .setSwitchAccHidden(false)
                .create();
        mPhoneNumberAuthHelper.setAuthUIConfig(config);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden for every click, before the switch, whatever view was tapped.
        hideSoftKeyboard();
        switch (v.getId()) {
            case R.id.btn_login:
                // The privacy checkbox is checked before the fields are read, so an unchecked box
                // stops the login with only the tip shown.
                if (!mBinding.cb.isChecked()) {
                    toast(R.string.privacy_tip);
                    return;
                }
                username = mBinding.etUsername.getText().toString();
                password = mBinding.etPwd.getText().toString();
                code = mBinding.etVerify.getText().toString();

                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(mContext, mBinding.etUsername.getHint(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the field that belongs to the current mode is required: password in
                // password mode, the code in phone mode.
                if (TextUtils.isEmpty(password) && !mBinding.getPhone()) {
                    Toast.makeText(mContext, mBinding.etPwd.getHint(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(code) && mBinding.getPhone()) {
                    Toast.makeText(mContext, mBinding.etVerify.getHint(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Password mode needs a length of 6 to 12 with no CJK character. For example,
                // "12345" (5) and "abcdefghijklm" (13) fail, "abc123" passes, and "abc中123" fails
                // even though its length is 7.
                if (!mBinding.getPhone() && (password.length() < 6 || password.length() > 12 || pat.matcher(password).find())) {
                    Toast.makeText(mContext, R.string.register_tip2, Toast.LENGTH_SHORT).show();
                    return;
                }

                // A true result from checkClick stops the login here, after all field checks have
                // passed.
                if (checkClick()) return;

                if (XXPermissions.isGranted(this, "android.permission.READ_PHONE_STATE")) {
                    login();
                } else {
                    // Without the permission, login only starts from the permission request's
                    // callback after the user confirms; cancel leaves the form unchanged.
                    new ConfirmDialog(this).setText(getString(R.string.login_text8, getString(R.string.app_name))).setListener(new ConfirmDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            XXPermissions.with(mContext).permission("android.permission.READ_PHONE_STATE").request((permissions, all) -> login());
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    }).show();
                }
                break;
            case R.id.btn_register:
                // Request code 100; the register result also comes back through the EventBus
                // Account handler, not only through the activity result.
                startActivityForResult(new Intent(mContext, RegisterActivity.class), 100);
                break;
            case R.id.btn_forget:
                startActivity(new Intent(mContext, ForgetPwdActivity.class));
                break;
            case R.id.ll_privacy:
                mBinding.cb.setChecked(!mBinding.cb.isChecked());
                break;
            case R.id.tv_policy:
                Util.openWeb(this, R.string.title_agreement1, HttpUrl.agreement_url);
                break;
            case R.id.tv_privacy:
                Util.openWeb(this, R.string.title_agreement2, HttpUrl.privacy_url);
                break;
            case R.id.tv_quick:
                initFastLogin();
                break;
            case R.id.btn_verify:
                // The username field doubles as the phone number here; it is copied before the
                // request so getVerifyCode sends the current text.
                username = mBinding.etUsername.getText().toString();
                getVerifyCode();
                break;
            case R.id.tv_change:
                // Flipping the flag switches which fields the form shows and validates, and which
                // URL login() posts to.
                mBinding.setPhone(!mBinding.getPhone());
                break;
            case R.id.iv_select:
                // When nothing is stored, the arrow is hidden for good and no popup opens.
                if (accountDb.accountDao().getAllAccount() == null || accountDb.accountDao().getAllAccount().size() == 0) {
                    mBinding.ivSelect.setVisibility(View.GONE);
                    return;
                }
                // The arrow stays selected while the popup is open; the dismiss listener clears
                // it, and picking an account fills both fields.
                mBinding.ivSelect.setSelected(true);
                new AccountSelector(this, account -> {
                    mBinding.etUsername.setText(account.username);
                    mBinding.etPwd.setText(account.pwd);
                }).addOnDismissListener(popupWindow -> mBinding.ivSelect.setSelected(false)).setWidth(mBinding.etUsername.getWidth()).showAsDropDown(mBinding.etUsername);
                break;
        }
    }

    private void login() {
        // LinkedHashMap keeps the parameters in the order they are put.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("appid", MyApplication.appId);
        params.put("cpsId", APPUtil.getAgentId(this));
        params.put("imei", MyApplication.imei);
        if (mBinding.getPhone()) {
            params.put("phone", username);
            params.put("yzm", code);
        } else {
            params.put("username", username);
            params.put("password", password);
        }

        // The mode is read again when the response arrives, so the success branch follows the
        // toggle's state at that moment, not at request time.
        OkHttpClientManager.postEncrypt(mBinding.getPhone() ? HttpUrl.login_phone_url : HttpUrl.login_url, params, new ResultCallback<RealLoginResult>() {
            @Override
            public void onError(final Request request, final Exception e) {
                netFailed(e);
            }

            @Override
            public void onResponse(final RealLoginResult response) {
                if ("1".equals(response.getA())) {
                    // A code login has no password, so the saved account and password stay.
                    if (!mBinding.getPhone() && response.getC().getUsername() != null) {
                        Account account = new Account(response.getC().getUsername(), password, System.currentTimeMillis());
                        // The lookup uses the username returned by the server, so logging in again
                        // with the same name updates its row and saves the new password and time.
                        if (accountDb.accountDao().getAccount(response.getC().getUsername()) == null) {
                            accountDb.accountDao().insert(account);
                        } else {
                            accountDb.accountDao().updateUser(account);
                        }
                    }
                    toast(response.getB());

                    // Global login state is set before saveLogin, which persists these same fields
                    // together with the "1" flag.
                    MyApplication.username = response.getC().getUsername();
                    MyApplication.id = response.getC().getId();
                    MyApplication.isLogined = true;
                    MyApplication.nickname = response.getC().getNicename();
                    MyApplication.headimgurl = response.getC().getAvatar();

                    Util.saveLogin(mContext, "1", MyApplication.id, MyApplication.username, MyApplication.nickname, MyApplication.headimgurl);
                    // A password is only saved in password mode; code logins keep whatever was
                    // stored before.
                    if (!mBinding.getPhone()) Util.savePwd(mContext, password);
                    Util.saveToken(mContext, response.getC().getToken());
                    setResult(200);
                    // Sticky, so subscribers that register after this activity finishes still
                    // receive the login event.
                    EventBus.getDefault().postSticky(new EventBean<>(EventType.登录));
                    finish();
                } else {
                    Toast.makeText(mContext, response.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in init; without it EventBus would keep this activity
        // referenced after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRegisterSuccess(Account account) {
        // Switch to password mode and check the privacy box so the replayed click passes the mode
        // and checkbox checks with the new credentials.
        mBinding.setPhone(false);
        mBinding.etUsername.setText(account.username);
        mBinding.etPwd.setText(account.pwd);
        mBinding.cb.setChecked(true);
        // Runs the full btn_login path in onClick, including length validation and the permission
        // gate.
        mBinding.btnLogin.performClick();
    }

    private void tokenLogin(String token) {
        GetDataImpl.getInstance(this).tokenLogin(token, new ResultCallback<RealLoginResult>() {
            @Override
            public void onError(final Request request, final Exception e) {
                // The loading state is hidden on both paths; after a failure or a non-"1" code the
                // auth page stays open.
                mPhoneNumberAuthHelper.hideLoginLoading();
                netFailed(e);
            }

            @Override
            public void onResponse(final RealLoginResult response) {
                mPhoneNumberAuthHelper.hideLoginLoading();
                // The server message is shown before the status check, so it appears for both
                // success and failure.
                toast(response.getB());
                if ("1".equals(response.getA())) {
                    // Same global and saved state as a form login, but without touching the
                    // account table or the saved password.
                    MyApplication.username = response.getC().getUsername();
                    MyApplication.id = response.getC().getId();
                    MyApplication.isLogined = true;
                    MyApplication.nickname = response.getC().getNicename();
                    MyApplication.headimgurl = response.getC().getAvatar();

                    Util.saveLogin(mContext, "1", MyApplication.id, MyApplication.username, MyApplication.nickname, MyApplication.headimgurl);
                    Util.saveToken(mContext, response.getC().getToken());
                    setResult(200);
                    EventBus.getDefault().postSticky(new EventBean<>(EventType.登录));

                    // The auth page is closed before finish so it does not outlive this activity.
                    mPhoneNumberAuthHelper.quitLoginPage();
                    finish();
                }
            }
        });
    }

    private void getVerifyCode() {
        // The "6" is passed through unchanged to requestYzmUrl.
        NetWork.getInstance().requestYzmUrl(username, "6", new ResultCallback<Result>() {
            @Override
            public void onError(final Request request, final Exception e) {
                mBinding.btnVerify.resetState();
            }

            @Override
            public void onResponse(final Result response) {
                Util.toast(mContext, response.getB());
                // Only a result of 1 leaves the button as it is; a failed response or a network
                // error calls resetState on it.
                if (response.getA() != 1) {
                    mBinding.btnVerify.resetState();
                }
            }
        });
    }
}
