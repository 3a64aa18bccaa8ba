/*
 * Drives the account screens end to end under Robolectric against the StubServer that AppTest
 * starts. The tests cover password and code login, the saved-account picker, registration,
 * password reset and the hand-over of the login to a game SDK. Helpers create fresh server users
 * by calling the register route directly, read SMS codes from the server's own record, and fill
 * the login form through its view ids. Checks that depend on a server answer poll with waitFor,
 * because those answers arrive on other threads.
 */
package com.melvirix.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import com.melvirix.gamebox.db.AccountDao;
import com.melvirix.gamebox.db.AccountDatabase;
import com.melvirix.gamebox.domain.EventBean;
import com.melvirix.gamebox.ui.ForgetPwdActivity;
import com.melvirix.gamebox.ui.LoginActivity;
import com.melvirix.gamebox.ui.QuickLoginActivity;
import com.melvirix.gamebox.ui.RegisterActivity;
import com.melvirix.gamebox.util.MyApplication;
import gamebox.server.StubServer;
import java.util.Base64;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    /** A new account on the server (password 123456) with the given phone. */
    static StubServer.User newUser(String phone) throws Exception {
        // Up to eleven digits after "u" keeps the name within the twelve characters that
        // registration allows, and the nanoTime remainder keeps names distinct within one server
        // run.
        String name = "u" + System.nanoTime() % 100000000000L;
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "api/register")
                .post(new FormBody.Builder().add("username", name).add("password", "123456").build()).build()).execute().close();
        // Looks up the created user in the server's map by name. The response is not read, so a
        // failed registration surfaces here as a NoSuchElementException from get().
        StubServer.User u = server.users.values().stream().filter(x -> name.equals(x.username)).findFirst().get();
        // The phone is set on the server's own object, so the code-login and SMS routes find the
        // user by that number without any request.
        u.phone = phone;
        return u;
    }

    static String phone() {
        // Yields 139 followed by a number from 10000000 to 19999999, so the result always has
        // eleven digits.
        return "139" + (10000000 + System.nanoTime() % 10000000L);
    }

    static String wrong(String code) {
        // Returns a six-digit code that always differs from the given one.
        return code.equals("123456") ? "654321" : "123456";
    }

    static void set(View root, int id, String text) {
        root.<TextView>findViewById(id).setText(text);
    }

    static void toastIs(String text) {
        // Waits instead of asserting at once, because this toast follows a server answer.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static View form(String user, String pwdOrCode, boolean phone) {
        // The permission is granted before the activity is built, so LoginActivity already holds
        // it when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        View v = Robolectric.buildActivity(LoginActivity.class).setup().get().getWindow().getDecorView();
        // tv_change switches the form to code login, after which et_verify takes the code.
        if (phone) v.findViewById(R.id.tv_change).performClick();
        set(v, R.id.et_username, user);
        set(v, phone ? R.id.et_verify : R.id.et_pwd, pwdOrCode);
        // Ticks the privacy box so that the form gets past that check.
        v.<CheckBox>findViewById(R.id.cb).setChecked(true);
        return v;
    }

    @Test
    public void passwordLoginRulesAndSavedAccounts() {
        // With a five-character password and the box unticked, the privacy tip appears. Once the
        // box is ticked, the password tip appears instead. Both are checked without a server call,
        // so they are asserted at once.
        View v = form("test01", "12345", false);
        v.<CheckBox>findViewById(R.id.cb).setChecked(false);
        v.findViewById(R.id.btn_login).performClick();
        assertEquals(str(R.string.privacy_tip), ShadowToast.getTextOfLatestToast());
        v.<CheckBox>findViewById(R.id.cb).setChecked(true);
        v.findViewById(R.id.btn_login).performClick();
        assertEquals(str(R.string.register_tip2), ShadowToast.getTextOfLatestToast());
        // A wrong password is checked by the server, so its toast has to be awaited.
        form("test01", "654321", false).findViewById(R.id.btn_login).performClick();
        toastIs("用户名或密码错误");
        // Logging in as test02 and then as test01 leaves two saved accounts with test01 the
        // latest, which the next login screen prefills.
        login("test02", "123456");
        MyApplication.logout();
        login("test01", "123456");
        assertEquals("玩家一号", MyApplication.nickname);
        assertNotNull(EventBus.getDefault().getStickyEvent(EventBean.class));

        View again = Robolectric.buildActivity(LoginActivity.class).setup().get().getWindow().getDecorView();
        assertEquals("test01", again.<TextView>findViewById(R.id.et_username).getText().toString());
        // iv_select opens the saved-account popup. Its list is laid out by hand so that view
        // holders exist for its rows.
        again.findViewById(R.id.iv_select).performClick();
        RecyclerView rv = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv);
        rv.layout(0, 0, 600, 800);
        // Deleting row 0 removes test01 from the Room database named Account, leaving one row.
        // Tapping the remaining row then puts test02 into the username field.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        AccountDao dao = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AccountDatabase.class, "Account").allowMainThreadQueries().build().accountDao();
        assertEquals(1, dao.getAllAccount().size());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("test02", again.<TextView>findViewById(R.id.et_username).getText().toString());
    }

    @Test
    public void phoneLoginTakesOnlyTheFreshCode() throws Exception {
        StubServer.User u = newUser(phone());
        // The password login first saves the account in the local database with password 123456.
        login(u.username, "123456");
        MyApplication.logout();
        View v = form(u.phone, "", true);
        // btn_verify asks the server to send a code, which the server records under the phone.
        v.findViewById(R.id.btn_verify).performClick();
        waitFor(() -> server.smsCode(u.phone) != null);
        String code = server.smsCode(u.phone);
        set(v, R.id.et_verify, wrong(code));
        v.findViewById(R.id.btn_login).performClick();
        toastIs("验证码错误");
        // A new form with the right code logs in. Its password field is cleared to show that a
        // code login needs no password.
        View ok = form(u.phone, code, true);
        set(ok, R.id.et_pwd, "");
        ok.findViewById(R.id.btn_login).performClick();
        waitFor(() -> u.username.equals(MyApplication.username));
        // A code login has no password: the one saved for the account stays.
        assertEquals("123456", Room.databaseBuilder(RuntimeEnvironment.getApplication(), AccountDatabase.class, "Account")
                .allowMainThreadQueries().build().accountDao().getAccount(u.username).pwd);
        MyApplication.logout();
        // The same code used again after logout is refused and no login happens, so the server
        // accepts each code only once.
        form(u.phone, code, true).findViewById(R.id.btn_login).performClick();
        toastIs("验证码错误");
        assertFalse(MyApplication.isLogined);
    }

    @Test
    public void carrierLoginStopsForWantOfParameters() {
        // With no one-key login parameters set, tv_quick only shows a toast.
        form("", "", false).findViewById(R.id.tv_quick).performClick();
        assertEquals("未填写一键登录参数", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerThenLoginFillsAndLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        login.findViewById(R.id.btn_register).performClick();
        // Registration is started for a result with request code 100, and RegisterActivity is
        // built from that very intent.
        ShadowActivity.IntentForResult next = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(100, next.requestCode);
        View v = Robolectric.buildActivity(RegisterActivity.class, next.intent).setup().get().getWindow().getDecorView();
        set(v, R.id.et_username, "ab");
        set(v, R.id.et_pwd, "123456");
        // A two-letter name is refused by the local 6-12 character rule before any request.
        v.findViewById(R.id.btn_register).performClick();
        assertEquals("账号为6-12位字母、数字或下划线", ShadowToast.getTextOfLatestToast());
        // "r" plus at most ten digits keeps the name within twelve characters.
        String name = "r" + System.nanoTime() % 10000000000L;
        set(v, R.id.et_username, name);
        v.findViewById(R.id.btn_register).performClick();
        // Registration logs the new user in and finishes the LoginActivity that started it.
        waitFor(() -> name.equals(MyApplication.username) && login.isFinishing());
        // Keeps running the looper for one more second, so late callbacks from registration finish
        // before the next test resets the app.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        StubServer.User u = newUser(phone());
        ForgetPwdActivity f = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        View v = f.getWindow().getDecorView();
        set(v, R.id.et_username, u.phone);
        // Requests a code before filling the form; the server records it for the phone.
        v.findViewById(R.id.btn_verify).performClick();
        waitFor(() -> server.smsCode(u.phone) != null);
        set(v, R.id.et_password, "abc1234");
        set(v, R.id.et_password_confirm, "abc1235");
        set(v, R.id.et_verify, wrong(server.smsCode(u.phone)));
        // Both the passwords and the code are wrong here, and the mismatch tip is the one shown.
        v.findViewById(R.id.btn_register).performClick();
        assertEquals(str(R.string.register_tip3), ShadowToast.getTextOfLatestToast());
        set(v, R.id.et_password_confirm, "abc1234");
        v.findViewById(R.id.btn_register).performClick();
        toastIs("验证码错误");
        set(v, R.id.et_verify, server.smsCode(u.phone));
        v.findViewById(R.id.btn_register).performClick();
        // The right code resets the password and closes the screen. Logging in with the new
        // password then confirms the change on the server.
        waitFor(f::isFinishing);
        login(u.username, "abc1234");
    }

    @Test
    public void gameSdkGetsTheBoxAccountAndANewToken() {
        // When nobody is logged in, QuickLoginActivity starts LoginActivity for a result, and a
        // cancelled result closes it.
        QuickLoginActivity q = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        ShadowActivity.IntentForResult next = shadowOf(q).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), next.intent.getComponent().getClassName());
        shadowOf(q).receiveResult(next.intent, Activity.RESULT_CANCELED, null);
        assertTrue(q.isFinishing());

        login("test01", "123456");
        String old = MyApplication.token;
        // Once logged in, the screen instead shows the current account.
        QuickLoginActivity q2 = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        ViewGroup root = (ViewGroup) q2.findViewById(R.id.navigation).getParent();
        waitFor(() -> StartTest.texts(root).contains("玩家一号"));
        // Child 4 of the navigation's parent is the control that confirms the hand-over, so this
        // depends on the layout's child order.
        root.getChildAt(4).performClick();
        // The result carries the username under "u" and the token under "p", each Base64-encoded.
        // The token differs from the one before, so confirming obtains a new token.
        waitFor(() -> shadowOf(q2).getResultCode() == 9629);
        Intent r = shadowOf(q2).getResultIntent();
        assertEquals("test01", new String(Base64.getDecoder().decode(r.getStringExtra("u"))));
        assertEquals(MyApplication.token, new String(Base64.getDecoder().decode(r.getStringExtra("p"))));
        assertFalse(MyApplication.token.equals(old));
    }
}
