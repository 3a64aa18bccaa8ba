/*
 * Exercises the task, sign-in, invite, event, draw, message, complaint, transfer and service
 * screens against the inherited stub server. The helpers chain together: open builds a screen and
 * clicks a control, follow builds whatever activity that click started, row scrolls a RecyclerView
 * and returns a bound row, and web fetches a server URL with tags stripped so server state can be
 * checked directly. Most tests begin with newUser so gold, messages and task records start fresh.
 * Login state in MyApplication is static and carries across the steps of a test.
 */
package com.melvirix.gamebox;

import static com.melvirix.gamebox.StartTest.texts;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.melvirix.gamebox.domain.MessageReadBean;
import com.melvirix.gamebox.ui.*;
import com.melvirix.gamebox.util.MyApplication;
import gamebox.server.StubServer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class TaskTest extends AppTest {

    /**
     * Resolves the started class by name and builds it with the same intent, so extras such as url
     * survive. Throws a NullPointerException if nothing was started.
     */
    static Activity follow(Activity from) throws Exception {
        android.content.Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    static String web(String url) throws Exception {
        // Reads the whole body as UTF-8 and deletes anything matching <...>, so "<b>ok</b>"
        // becomes "ok". Only tags are removed; entities stay as they are.
        return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8).replaceAll("<[^>]+>", "");
    }

    static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // Scrolling first makes a holder exist for positions outside the laid-out area; without
        // it, findViewHolderForAdapterPosition returns null for them.
        rv.scrollToPosition(position);
        waitFor(() -> hasRows(rv) && rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String next(Activity a) {
        // Consumes the recorded intent, so a second call returns the one started after it.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static String url(Activity a) {
        return a.getIntent().getStringExtra("url");
    }

    static String shown(Activity a) {
        return texts(a.getWindow().getDecorView()).toString();
    }

    static StubServer.User newUser() throws Exception {
        // The name is "u" plus nanoTime mod 100000000, zero-padded to eight digits. For example,
        // nanoTime 12345678901234 gives "u78901234".
        String name = String.format("u%08d", System.nanoTime() % 100000000);
        web(server.baseUrl() + "api/register?password=123456&username=" + name);
        login(name, "123456");
        // The stub's record is looked up by the id that login stored, so tests can read and edit
        // server fields such as gold directly.
        return server.users.get(MyApplication.id);
    }

    static Activity open(Class<? extends Activity> screen, int button) throws Exception {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        a.findViewById(button).performClick();
        return follow(a);
    }

    static TextView taskButton(Activity list, int position) {
        return row(list, R.id.rv_task, position).findViewById(R.id.task_btn);
    }

    @Test
    public void noviceTaskPaysOnce() throws Exception {
        StubServer.User u = newUser();
        Activity list = open(TaskActivity.class, R.id.cl_new);
        assertEquals("前往", taskButton(list, 0).getText().toString());
        assertTrue(shown(list).contains("新手任务"));
        taskButton(list, 0).performClick();
        assertEquals(SafeActivity.class.getName(), next(list));
        // Changing the nickname on the stub record is what completes the first task. A newly built
        // TaskActivity is needed to see the claimable state.
        u.nicename = "新昵称";
        Activity again = open(TaskActivity.class, R.id.cl_new);
        taskButton(again, 0).performClick();
        waitFor(() -> "已领取".equals(taskButton(again, 0).getText().toString()));
        assertEquals("领取成功，获得20金币", ShadowToast.getTextOfLatestToast());
        String claim = server.baseUrl() + "api/taskReward?uid=" + u.id + "&token=" + MyApplication.token + "&tid=";
        // Replaying the claim for tid 1 must be refused, and gold must stay at the single 20
        // payout.
        assertTrue(web(claim + "1").contains("请不要重复领取任务奖励"));
        assertEquals(20, u.gold);
    }

    @Test
    public void signInIsSignedAndOnceADay() throws Exception {
        newUser();
        String url = url(open(TaskActivity.class, R.id.cl_sign));
        // \w matches one character, so "sign=abc" becomes "sign=xbc"; the altered signature must
        // be rejected before the real URL succeeds.
        assertEquals("签名错误", web(url.replaceAll("sign=\\w", "sign=x")));
        assertEquals("签到成功，累计签到1天", web(url));
        WebView page = Robolectric.buildActivity(QianDaoActivity.class).setup().get().findViewById(R.id.wv_lottery);
        // A second QianDaoActivity loads its own signed URL into the WebView. Fetching that URL
        // shows the count stays at one day.
        assertEquals("今天已经签到过了，累计签到1天", web(shadowOf(page).getLastLoadedUrl()));
    }

    @Test
    public void tryGames() throws Exception {
        login("test01", "123456");
        Activity trials = open(TaskActivity.class, R.id.cl_game);
        waitFor(() -> shown(trials).contains("龙城霸业 角色达到30级") && shown(trials).contains("+200金币"));
    }

    @Test
    public void inviteFriends() throws Exception {
        StubServer.User u = newUser();
        // Registering with uid set to u's id credits u for the invite, and u.gold reaching 50
        // shows the reward. The "f" prefix keeps the new username distinct.
        assertEquals("注册成功", web(server.baseUrl() + "welcome/register?password=123456&username=f" + u.username + "&uid=" + u.id));
        assertEquals(50, u.gold);
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        waitFor(() -> shown(invite).contains("50"));
        invite.findViewById(R.id.btn_invite).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eventsByTab() throws Exception {
        EventActivity events = Robolectric.buildActivity(EventActivity.class).setup().get();
        waitFor(() -> shown(events).contains("龙城霸业 开服冲级赛"));
        ((TabLayout) events.findViewById(R.id.tab)).getTabAt(1).select();
        // Tab 1 must drop that item. Row 0 of the filtered list is then opened, and its page is
        // fetched.
        waitFor(() -> !shown(events).contains("周末充值返利加倍"));
        row(events, R.id.rv, 0).performClick();
        assertTrue(web(url(follow(events))).contains("跨服战场"));
    }

    @Test
    public void treasureDraw() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // While logged out, tv_3 leads to LoginActivity; after login, the same control opens the
        // draw list.
        main.findViewById(R.id.tv_3).performClick();
        assertEquals(LoginActivity.class.getName(), next(main));
        login("test01", "123456");
        main.findViewById(R.id.tv_3).performClick();
        Activity draws = follow(main);
        waitFor(() -> shown(draws).contains("100元充值卡  第12期"));
        row(draws, R.id.rv, 0).performClick();
        Activity draw = follow(draws);
        waitFor(() -> shown(draw).contains("玩家8**1"));
        ((TabLayout) draw.findViewById(R.id.tab)).getTabAt(1).select();
        waitFor(() -> shown(draw).contains("10000057"));
    }

    @Test
    public void messagesPageAndGetRead() throws Exception {
        StubServer.User u = newUser();
        for (int i = 0; i < 10; i++) {
            JsonObject m = u.messages.get(0).deepCopy();
            // Each copy of the first message gets an id that continues from the current list size,
            // so every id stays distinct.
            m.addProperty("id", String.valueOf(u.messages.size() + 1));
            u.messages.add(m);
        }
        Activity messages = open(MainActivity.class, R.id.iv_message);
        RecyclerView rv = messages.findViewById(R.id.rv);
        // More than ten rows arrive first. Scrolling to the last row is what makes the list grow
        // to 13.
        waitFor(() -> rv.getAdapter().getItemCount() > 10);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor(() -> rv.getAdapter().getItemCount() == 13);
        row(messages, R.id.rv, 0).performClick();
        Activity page = follow(messages);
        assertTrue(web(url(page)).contains("新人福利"));
        // Opening the message must mark it read on the stub. The row's dot must then be hidden,
        // and the unread count must report 11.
        waitFor(() -> u.messages.get(0).get("read").getAsBoolean());
        assertEquals(View.GONE, row(messages, R.id.rv, 0).findViewById(R.id.iv_point).getVisibility());
        assertTrue(web(server.baseUrl() + "api/unread?uid=" + u.id + "&token=" + MyApplication.token).contains("\"c\":\"11\""));
    }

    @Test
    public void playedGames() throws Exception {
        login("test01", "123456");
        Activity games = open(MainActivity.class, R.id.ll_game);
        waitFor(() -> shown(games).contains("龙城霸业") && shown(games).contains("三国群英志"));
        row(games, R.id.rv, 0).performClick();
        assertTrue(next(games).endsWith("GameActivity"));
    }

    @Test
    public void serviceNeedsLogin() throws Exception {
        // While logged out, the button's next screen is LoginActivity rather than the service
        // page.
        assertTrue(open(MainActivity.class, R.id.btn_service) instanceof LoginActivity);
        login("test01", "123456");
        Activity service = open(MainActivity.class, R.id.btn_service);
        waitFor(() -> shown(service).contains("service@example.com"));
    }

    @Test
    public void complaintIsChecked() throws Exception {
        login("test02", "123456");
        Activity complaint = open(MainActivity.class, R.id.btn_problem);
        complaint.findViewById(R.id.btn_submit).performClick();
        // Submitting with nothing chosen is rejected with a toast. A game at row 0 and a type at
        // row 1 are then picked.
        assertEquals("请选择游戏", ShadowToast.getTextOfLatestToast());
        row(complaint, R.id.rv_game, 0).performClick();
        row(complaint, R.id.rv_type, 1).performClick();
        complaint.<EditText>findViewById(R.id.et_content).setText("充了30元没到账");
        complaint.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        Activity mine = follow(complaint);
        // After success the app starts a list of the user's complaints, which shows the chosen
        // type in brackets before the content.
        waitFor(() -> shown(mine).contains("【充值未到账】充了30元没到账"));
    }

    @Test
    public void transferPage() throws Exception {
        login("test01", "123456");
        String url = url(open(MainActivity.class, R.id.btn_transfer));
        assertTrue(web(url).contains("联系方式"));
        // Query parameters appended to the transfer URL are echoed back in the confirmation text.
        assertTrue(web(url + "?game=g1&zone=s2&role=r3&account=test01&contact=c4").contains("原游戏：g1区服：s2角色：r3盒子账号：test01联系方式：c4申请已提交"));
    }

    @Test
    public void tryRecordsAreEachUsersOwn() throws Exception {
        StubServer.User u = newUser();
        // A fresh user's try-task log is empty. After switching to test01, only that account's
        // record is listed, not another game's.
        assertTrue(web(server.baseUrl() + "api/tryTasks?uid=" + u.id + "&token=" + MyApplication.token).contains("\"log_info\":[]"));
        MyApplication.logout();
        login("test01", "123456");
        Activity mine = open(MainActivity.class, R.id.btn_task_try);
        waitFor(() -> shown(mine).contains("龙城霸业 角色达到30级"));
        assertFalse(shown(mine).contains("星海战舰"));
    }

    @Test
    public void noUnreadMessageClearsTheDot() throws Exception {
        // All messages are marked read and a stale unread sticky event is posted. MainActivity's
        // startup must then replace it with one whose isRead is true.
        newUser().messages.forEach(m -> m.addProperty("read", true));
        EventBus.getDefault().postSticky(new MessageReadBean(false));
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> EventBus.getDefault().getStickyEvent(MessageReadBean.class).isRead());
    }
}
