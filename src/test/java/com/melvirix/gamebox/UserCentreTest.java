/*
 * Covers the user page inside MainActivity and the account screens behind it (SafeActivity,
 * SettingActivity and CancellationActivity) against the inherited stub server. The helpers work
 * together: open clicks a control and returns the dialog it shows, set types into a dialog field,
 * safe logs a user in and builds SafeActivity, and started names the next started activity.
 * Server-side effects are checked through StubServer.User fields. Static state in MyApplication,
 * HttpUrl and the default EventBus is asserted on, and HttpUrl.isDebug is reset at the end.
 */
package com.melvirix.gamebox;

import static com.melvirix.gamebox.AccountTest.newUser;
import static com.melvirix.gamebox.AccountTest.phone;
import static com.melvirix.gamebox.AccountTest.toastIs;
import static com.melvirix.gamebox.AccountTest.wrong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.melvirix.gamebox.domain.MessageReadBean;
import com.melvirix.gamebox.fragment.UserFragment;
import com.melvirix.gamebox.network.HttpUrl;
import com.melvirix.gamebox.ui.CancellationActivity;
import com.melvirix.gamebox.ui.MainActivity;
import com.melvirix.gamebox.ui.SafeActivity;
import com.melvirix.gamebox.ui.SettingActivity;
import com.melvirix.gamebox.util.IDCardValidate;
import com.melvirix.gamebox.util.MyApplication;
import gamebox.server.StubServer;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserCentreTest extends AppTest {

    private static String text(Activity a, int id) {
        return a.<TextView>findViewById(id).getText().toString();
    }

    private static void set(Dialog d, int id, String t) {
        d.<TextView>findViewById(id).setText(t);
    }

    private static Dialog open(Activity a, int id) {
        // Remembers the previous latest dialog so that one left open by an earlier step is not
        // returned; waits until a different dialog is showing.
        Dialog old = ShadowDialog.getLatestDialog();
        a.findViewById(id).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != old && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static SafeActivity safe(StubServer.User u) {
        login(u.username, "123456");
        return Robolectric.buildActivity(SafeActivity.class).setup().get();
    }

    private static String started(Activity a) {
        // Strips everything up to the last dot, so ".ui.LoginActivity" becomes "LoginActivity" and
        // the table below can use bare names.
        return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void userCentreLoadsOnResumeAndGatesItsEntries() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        View v = page(main, UserFragment.class);
        // While logged out, cl_gold redirects to LoginActivity, but iv_setting opens
        // SettingActivity directly.
        v.findViewById(R.id.cl_gold).performClick();
        assertEquals("LoginActivity", started(main));
        v.findViewById(R.id.iv_setting).performClick();
        assertEquals("SettingActivity", started(main));
        StubServer.User u = newUser(null);
        login(u.username, "123456");
        u.nicename = "新名字";
        // Pausing and resuming the same MainActivity must reload the page so that it picks up the
        // nickname changed on the stub record.
        c.pause().resume();
        waitFor(() -> "新名字".equals(v.<TextView>findViewById(R.id.tv_name).getText().toString()) && "新名字".equals(MyApplication.nickname));
        assertEquals(View.VISIBLE, v.findViewById(R.id.v_dot).getVisibility());
        // The string splits before each space that is followed by a lowercase letter, which yields
        // "id ClassName" pairs such as "cl_gold GoldActivity". Each id is resolved by name,
        // clicked, and its started class compared, with the id as the failure message. tv_fans and
        // tv_care both map to FansActivity, and btn_transfer maps to MessageDetailsActivity.
        for (String entry : ("cl_gold GoldActivity cv_user SafeActivity btn_safety SafeActivity iv_message MessageActivity cl_ptb PtbActivity "
                + "ll_game MyGameActivity ll_task TaskActivity iv_vip VIPActivity btn_bills BillActivity btn_service ServiceActivity "
                + "btn_problem ComplaintActivity btn_invite InviteActivity btn_task_try TaskTryActivity btn_download GameDownloadActivity "
                + "btn_mall MallActivity btn_activity EventActivity btn_coupon MyCouponRecordActivity btn_card CardActivity btn_post PostActivity "
                + "btn_transfer MessageDetailsActivity tv_fans FansActivity tv_care FansActivity ll_rebate RebateActivity "
                + "btn_recycle AccountRecycleActivity btn_gift MyGiftActivity").split(" (?=[a-z])")) {
            String[] e = entry.split(" ");
            v.findViewById(main.getResources().getIdentifier(e[0], "id", main.getPackageName())).performClick();
            assertEquals(e[0], e[1], started(main));
        }
    }

    @Test
    public void allReadBeforeTheUserPageIsCreatedHidesTheDot() throws Exception {
        StubServer.User u = newUser(null);
        u.messages.forEach(m -> m.addProperty("read", true));
        login(u.username, "123456");
        EventBus.getDefault().removeStickyEvent(MessageReadBean.class);
        // The activity is resumed but not yet made visible, and the wait ensures the read state is
        // posted before the user page shows.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        waitFor(() -> EventBus.getDefault().getStickyEvent(MessageReadBean.class) != null);
        c.visible();
        View v = page(c.get(), UserFragment.class);
        waitFor(() -> u.username.equals(v.<TextView>findViewById(R.id.tv_name).getText().toString()));
        assertEquals(View.GONE, v.findViewById(R.id.v_dot).getVisibility());
        // Closing the screen ends its pages' subscriptions, so a new screen's pages can subscribe.
        List<Fragment> pages = c.get().getSupportFragmentManager().getFragments();
        // The fragment list is captured before destroy, so the subscriptions can be checked once
        // the screen is gone.
        c.pause().stop().destroy();
        assertTrue(pages.stream().noneMatch(EventBus.getDefault()::isRegistered));
    }

    @Test
    public void nicknameIsChanged() throws Exception {
        StubServer.User u = newUser(null);
        SafeActivity s = safe(u);
        Dialog d = open(s, R.id.rl_nickname);
        set(d, R.id.et_input, "小明");
        d.findViewById(R.id.btn_confirm).performClick();
        // Both the screen and the stub record must show the new nickname.
        waitFor(() -> "小明".equals(text(s, R.id.tv_nickname)) && "小明".equals(u.nicename));
    }

    @Test
    public void passwordChangeNeedsTheOldOneThenLogsOut() throws Exception {
        StubServer.User u = newUser(null);
        SafeActivity s = safe(u);
        Dialog d = open(s, R.id.rl_password);
        set(d, R.id.et_old, "12345");
        set(d, R.id.et_new, "abcdef");
        // With old password "12345", the attempt is rejected with the safe_tip2 text. "999999"
        // then gets a wrong-password toast.
        d.findViewById(R.id.btn_confirm).performClick();
        assertEquals(AccountTest.str(R.string.safe_tip2), ShadowToast.getTextOfLatestToast());
        set(d, R.id.et_old, "999999");
        d.findViewById(R.id.btn_confirm).performClick();
        toastIs("原密码错误");
        // A new dialog is opened for the correct attempt. Success must log out and start
        // LoginActivity, and logging in with "abcdef" proves the change was stored.
        d = open(s, R.id.rl_password);
        set(d, R.id.et_old, "123456");
        set(d, R.id.et_new, "abcdef");
        d.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> !MyApplication.isLogined);
        assertEquals("LoginActivity", started(s));
        login(u.username, "abcdef");
    }

    @Test
    public void phoneIsBoundAndUnboundWithSmsCodes() throws Exception {
        StubServer.User u = newUser(null);
        String phone = phone();
        SafeActivity s = safe(u);
        Dialog d = open(s, R.id.rl_bind);
        set(d, R.id.et_phone, phone);
        d.findViewById(R.id.btn_verify).performClick();
        // The server holds the code sent to each phone, and the test reads it from there.
        waitFor(() -> server.smsCode(phone) != null);
        set(d, R.id.et_verify, server.smsCode(phone));
        d.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> phone.equals(text(s, R.id.tv_phone)));

        // With the phone now bound, the same entry performs the unbind. A wrong code is refused;
        // the real code in a reopened dialog succeeds and clears u.phone.
        d = open(s, R.id.rl_bind);
        d.findViewById(R.id.btn_verify).performClick();
        waitFor(() -> server.smsCode(phone) != null);
        String code = server.smsCode(phone);
        set(d, R.id.et_verify, wrong(code));
        d.findViewById(R.id.btn_confirm).performClick();
        toastIs("验证码错误");
        set(d = open(s, R.id.rl_bind), R.id.et_verify, code);
        d.findViewById(R.id.btn_confirm).performClick();
        toastIs("解绑成功");
        assertNull(u.phone);
    }

    @Test
    public void realNameIsCheckedVerifiedOnceThenReadOnly() throws Exception {
        // A 16-character number fails the length check, and the second number fails the region
        // check before any dialog is used.
        assertEquals("身份证号码长度应该为18位", IDCardValidate.IDCardValidate("1101051949123100"));
        assertEquals("身份证地区编码错误", IDCardValidate.IDCardValidate("99010519491231002X"));
        StubServer.User u = newUser(null);
        SafeActivity s = safe(u);
        Dialog d = open(s, R.id.rl_identity);
        set(d, R.id.et_name, "张三");
        set(d, R.id.et_id, "110105194912310021");
        // The number ending "21" fails validation; the one ending in lowercase "x" is accepted.
        d.findViewById(R.id.btn_confirm).performClick();
        assertEquals("身份证无效，不是合法的身份证号码", ShadowToast.getTextOfLatestToast());
        set(d, R.id.et_id, "11010519491231002x");
        d.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "已认证".equals(text(s, R.id.tv_identify)));
        Dialog ro = open(s, R.id.rl_identity);
        // The read-only view shows the first four and last four characters with ten asterisks
        // between them, the "x" now uppercase, and hides confirm.
        waitFor(() -> "1101**********002X".equals(ro.<TextView>findViewById(R.id.et_id).getText().toString()));
        assertEquals(View.GONE, ro.findViewById(R.id.btn_confirm).getVisibility());
    }

    @Test
    public void avatarIsUploadedFromTheAlbum() throws Exception {
        StubServer.User u = newUser(null);
        SafeActivity s = safe(u);
        // Storage permission is granted first so that choosing the album leads straight to a pick
        // intent.
        shadowOf(s.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        open(s, R.id.iv_user).findViewById(R.id.album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File img = new File(s.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A 40x40 PNG in the cache is returned as the pick result. The upload must produce an
        // avatar URL containing "avatar"+id+"_", and MyApplication must hold the same URL.
        shadowOf(s).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        waitFor(() -> u.avatar.equals(MyApplication.headimgurl) && u.avatar.contains("avatar" + u.id + "_"));
        // Decoding the served image back to width 40 shows that the uploaded bytes are the picked
        // image.
        assertEquals(40, android.graphics.BitmapFactory.decodeStream(new java.net.URL(u.avatar).openStream()).getWidth());
    }

    @Test
    public void cancellationOnlyToasts() throws Exception {
        SafeActivity s = safe(newUser(null));
        s.findViewById(R.id.tv_cancellation).performClick();
        assertEquals("CancellationActivity", started(s));
        CancellationActivity c = Robolectric.buildActivity(CancellationActivity.class).setup().get();
        // Confirming in the cancellation dialog only shows a toast.
        open(c, R.id.tv_submit).findViewById(R.id.tv_confirm).performClick();
        assertEquals("提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutFromSettings() {
        SettingActivity out = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // While logged out, the logout button is invisible. After login, a newly built screen logs
        // out on click and finishes.
        assertEquals(View.INVISIBLE, out.findViewById(R.id.btn_logout).getVisibility());
        login("test01", "123456");
        SettingActivity in = Robolectric.buildActivity(SettingActivity.class).setup().get();
        in.findViewById(R.id.btn_logout).performClick();
        assertFalse(MyApplication.isLogined);
        assertTrue(in.isFinishing());
    }

    @Test
    public void settingsCachePagesPermissionsAndDebug() throws Exception {
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        new FileOutputStream(new File(s.getCacheDir(), "junk")).close();
        s.findViewById(R.id.cl_clean).performClick();
        // The clean entry must delete a file placed in the cache directory.
        assertFalse(new File(s.getCacheDir(), "junk").exists());
        s.findViewById(R.id.tv_privacy).performClick();
        assertEquals(HttpUrl.privacy_url, shadowOf(s).getNextStartedActivity().getStringExtra("url"));
        s.findViewById(R.id.tv_permission).performClick();
        assertEquals("PermissionListActivity", started(s));
        // Idles the main looper for two seconds first. The checks below then show that four taps
        // leave isDebug false and the fifth sets it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int i = 0; i < 4; i++) s.findViewById(R.id.cl_version).performClick();
        assertFalse(HttpUrl.isDebug);
        s.findViewById(R.id.cl_version).performClick();
        assertTrue(HttpUrl.isDebug);
        // isDebug is static, so it is reset here so that later tests do not start in debug mode.
        HttpUrl.isDebug = false;
    }
}
