/*
 * Covers start-up and game finding: the splash privacy dialog and consent, splash jumps, the
 * update and popup dialogs on the main screen, and the home, server, hall, rank, search, new-game
 * and booking pages. Tests build activities with Robolectric and click views found by id or by
 * visible text. They then assert on the next started activity's class and extras, on toasts or on
 * shown texts, waiting wherever data comes from the stub server. Helpers find a view by its text,
 * pick a shown dialog holding an id, and climb to a RecyclerView row. consented stores the privacy
 * flag before opening the splash.
 */
package com.melvirix.gamebox;

import static com.melvirix.gamebox.StartTest.texts;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.melvirix.gamebox.dialog.MainJumpDialog;
import com.melvirix.gamebox.domain.SlideResult;
import com.melvirix.gamebox.fragment.*;
import com.melvirix.gamebox.network.HttpUrl;
import com.melvirix.gamebox.ui.*;
import com.melvirix.gamebox.ui.h5.H5WebActivity;
import com.melvirix.gamebox.ui.treasure.IndexActivity;
import com.melvirix.gamebox.util.MyApplication;
import gamebox.server.FindRoutes;
import java.io.File;
import java.security.Permission;
import java.util.List;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

/** Start-up (J1-J6) and finding games (J7-J15), with a tall screen so that lists lay out every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class FindGamesTest extends AppTest {
    /**
     * Searches the view tree depth first and returns the first view, itself or a descendant, that
     * is a TextView whose text equals the string exactly, or null if none matches. contentEquals
     * compares the characters of the CharSequence directly.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        // The loop condition rechecks instanceof on every pass, so for a leaf view the loop ends
        // at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static View shows(Activity a, String text) {
        // Waits until the text appears anywhere in the window, then searches again to return the
        // view, because the lambda can only report true or false.
        waitFor(() -> withText(a.getWindow().getDecorView(), text) != null);
        return withText(a.getWindow().getDecorView(), text);
    }

    static Dialog dialogWith(int id) {
        // Waits for a shown dialog holding the id and returns the last such dialog in
        // ShadowDialog's list; reduce keeps the second of each pair.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(id) != null));
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(id) != null).reduce((a, b) -> b).get();
    }

    static View row(View v) {
        // Climbs parents until the parent is a RecyclerView, giving the row item that carries the
        // click listener; the view must sit inside a RecyclerView.
        return v.getParent() instanceof RecyclerView ? v : row((View) v.getParent());
    }

    static <A extends Activity> A open(Class<A> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    static Intent started(Activity a) {
        // Pops the next started intent, so each call consumes one intent, and it returns null when
        // nothing was started.
        return shadowOf(a).getNextStartedActivity();
    }

    static String next(Activity a) {
        return started(a).getComponent().getClassName();
    }

    static SharedPreferences consent() {
        // Holds the privacy consent flag under isRead; the declining test checks that the flag
        // stays false.
        return RuntimeEnvironment.getApplication().getSharedPreferences("isReadPrivacy", 0);
    }

    static SplashActivity consented(Intent extras) {
        // MyApplication.activities is static and outlives each opened activity, so it is cleared
        // before every new splash.
        MyApplication.activities.clear();
        // commit writes synchronously, so the flag is stored before setup runs the splash.
        consent().edit().putBoolean("isRead", true).commit();
        return open(SplashActivity.class, extras);
    }

    @Test
    public void privacyLinksOpenPagesAndDecliningEndsTheApp() {
        // No consent is stored here, so the splash shows the privacy dialog, which is the latest
        // dialog.
        SplashActivity splash = open(SplashActivity.class, new Intent());
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.tv_user).performClick();
        assertEquals(HttpUrl.agreement_url, started(splash).getStringExtra("url"));
        privacy.findViewById(R.id.tv_privacy).performClick();
        Intent page = started(splash);
        assertEquals(MessageDetailsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(HttpUrl.privacy_url, page.getStringExtra("url"));
        privacy.findViewById(R.id.tv_permission).performClick();
        assertEquals(PermissionListActivity.class.getName(), next(splash));
        // System.exit would end the test JVM. This manager lets every other permission through and
        // turns exit into an exception carrying the status, which the catch below checks is 0.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) {}
            @Override public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            privacy.findViewById(R.id.tv_out).performClick();
            fail();
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Reset in finally so that later tests run without the exit trap, even if the
            // assertion fails.
            System.setSecurityManager(null);
        }
        assertTrue(splash.isFinishing());
        assertFalse(consent().getBoolean("isRead", false));
    }

    @Test
    public void splashImageOpensItsGame() {
        SplashActivity splash = consented(new Intent());
        // The image gets its click listener only once splash data arrives, so the test waits for
        // the listener rather than clicking early.
        waitFor(() -> splash.findViewById(R.id.iv_splash).hasOnClickListeners());
        splash.findViewById(R.id.iv_splash).performClick();
        // The tap starts two activities, consumed in start order: first one carrying gid 1, then
        // MainActivity.
        assertEquals("1", started(splash).getStringExtra("gid"));
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    @Test
    public void actionIdOpensSectionsAndLoginOnlyOnesAskForLogin() {
        // actionId 3 sends the jump to a game page; the int deal of 1 reaches that page as a true
        // boolean extra.
        SplashActivity splash = consented(new Intent().putExtra("actionId", 3).putExtra("gid", "3").putExtra("deal", 1));
        splash.findViewById(R.id.tv_jump).performClick();
        Intent game = started(splash);
        assertEquals("3", game.getStringExtra("gid"));
        assertTrue(game.getBooleanExtra("deal", false));
        // actionId 4 is login-only: while logged out, the splash toasts at once and the jump opens
        // LoginActivity instead.
        splash = consented(new Intent().putExtra("actionId", 4));
        assertEquals("只有登录后才能前往金币商城兑换商品", ShadowToast.getTextOfLatestToast());
        splash.findViewById(R.id.tv_jump).performClick();
        assertEquals(LoginActivity.class.getName(), next(splash));
        // Once logged in, the login-only actionId 5 goes straight to its page.
        login("test01", "123456");
        splash = consented(new Intent().putExtra("actionId", 5));
        splash.findViewById(R.id.tv_jump).performClick();
        assertEquals(PtbActivity.class.getName(), next(splash));
    }

    @Test
    public void newerVersionOffersUpdateDownloadAndInstall() throws Exception {
        // The server advertises 11, so MainActivity shows the update dialog; finally restores 10,
        // the value the same-version test below relies on.
        FindRoutes.setVersion(server, 11);
        try {
            MainActivity main = open(MainActivity.class, new Intent());
            Dialog update = dialogWith(R.id.tv_content);
            assertEquals("修复已知问题，优化体验", update.<TextView>findViewById(R.id.tv_content).getText().toString());
            update.findViewById(R.id.tv_download).performClick();
            // The platform DownloadManager's shadow only records requests. The test therefore
            // fetches the requested URL itself, writes the bytes to the request's destination, and
            // sends the completion broadcast.
            DownloadManager.Request request = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
            assertEquals(server.baseUrl() + "download/gamebox.apk", shadowOf(request).getUri().toString());
            File apk = new File(shadowOf(request).getDestination().getPath());
            apk.getParentFile().mkdirs();
            java.nio.file.Files.write(apk.toPath(), new java.net.URL(shadowOf(request).getUri().toString()).openStream().readAllBytes());
            main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            // Runs the posted broadcast handling on the main looper before the installer intent is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("application/vnd.android.package-archive", started(main).getType());
        } finally {
            FindRoutes.setVersion(server, 10);
        }
    }

    @Test
    public void sameVersionShowsPopupWhoseTargetsOpenAndUnreadMessagesNotify() {
        MainActivity main = open(MainActivity.class, new Intent());
        // At the same version, a popup dialog appears instead of the update, and its image opens
        // game 2.
        dialogWith(R.id.iamge).findViewById(R.id.iamge).performClick();
        assertEquals("2", started(main).getStringExtra("gid"));
        // Each pair holds a jumptype and the activity its popup click must start. Logged out, 4
        // and the first 5 both reach LoginActivity; after login, 5 reaches IndexActivity.
        Object[][] targets = {{1, MessageDetailsActivity.class}, {2, GameHallActivity.class}, {3, CouponHallActivity.class},
                {4, LoginActivity.class}, {5, LoginActivity.class}, {5, IndexActivity.class}};
        for (Object[] t : targets) {
            if (t[1] == IndexActivity.class) login("test01", "123456");
            // Gson.fromJson parses leniently, so the unquoted key yields a SlideResult with only
            // jumptype set.
            new MainJumpDialog(main, new Gson().fromJson("{jumptype:" + t[0] + "}", SlideResult.class)).show().findViewById(R.id.iamge).performClick();
            assertEquals(((Class<?>) t[1]).getName(), next(main));
        }
        // A new MainActivity opened while logged in posts a notification whose content intent
        // targets MessageActivity.
        open(MainActivity.class, new Intent());
        ShadowNotificationManager nm = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        waitFor(() -> nm.size() > 0);
        assertEquals(MessageActivity.class.getName(), shadowOf(nm.getAllNotifications().get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void homeListsTapsAndServerSchedule() {
        // Before any home data, as when the server refuses it, the group button has no page to turn.
        failing("api/home", () -> {
            MainActivity down = open(MainActivity.class, new Intent());
            page(down, HomeFragment.class).findViewById(R.id.tv_group_change).performClick();
            assertNull(started(down));
        });
        MainActivity main = open(MainActivity.class, new Intent());
        View page = page(main, HomeFragment.class);
        // The group title fills only after the home data arrives, so the test waits for it before
        // using the page.
        waitFor(() -> "角色".contentEquals(((TextView) page.findViewById(R.id.tv_group_title)).getText()));
        page.findViewById(R.id.tv_group_change).performClick();
        // The group button's intent is used to build the game hall, which must list a game.
        shows(open(GameHallActivity.class, started(main)), "龙城霸业");
        assertTrue(texts(page).containsAll(List.of("三国群英志", "恭喜玩家8**1在《龙城霸业》获得返利128元")));
        SwipeRefreshLayout srl = page.findViewById(R.id.srl);
        // No swipe gesture runs here, so the test shows the spinner and calls the listener held in
        // the layout's private mListener field; the wait ends when the refresh clears the spinner.
        srl.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(srl, "mListener").onRefresh();
        waitFor(() -> !srl.isRefreshing());
        // The hot section is nested: the first child of rv_hot holds an inner RecyclerView with
        // the game rows.
        RecyclerView hot = ((RecyclerView) page.findViewById(R.id.rv_hot)).getChildAt(0).findViewById(R.id.rv);
        waitFor(() -> hot.getChildCount() > 0);
        hot.getChildAt(0).performClick();
        assertEquals(GameActivity.class.getName(), next(main));
        page.findViewById(R.id.tv_4).performClick();
        assertEquals(0, started(main).getIntExtra("position", -1));
        page.findViewById(R.id.tv_book).performClick();
        // Booking while logged out goes to LoginActivity.
        assertEquals(LoginActivity.class.getName(), next(main));
        withText(page.findViewById(R.id.rv_type), "仙侠").performClick();
        assertEquals("仙侠", started(main).getStringExtra("gametype"));
        main.findViewById(R.id.tv_search).performClick();
        assertEquals(LookUpActivity.class.getName(), next(main));
        ((RecyclerView) page.findViewById(R.id.rv_cloud)).getChildAt(0).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent play = started(main);
        assertEquals(H5WebActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(server.baseUrl() + "web/play?gid=1", play.getStringExtra("weburl"));
        ((View) withText(page, "传奇经典合集").getParent()).performClick();
        CollectionActivity list = open(CollectionActivity.class, started(main));
        shows(list, "仙剑问情");
        assertTrue(texts(list.findViewById(R.id.rv)).containsAll(List.of("龙城霸业", "三国群英志")));
        View servers = page(main, ServerFragment.class);
        TabLayout tab = servers.findViewById(R.id.tab);
        // Switching tabs replaces the list: after tab 2 is selected, 双线88服 shows and 双线89服 from
        // tab 1 is gone.
        tab.getTabAt(1).select();
        shows(main, "双线89服");
        tab.getTabAt(2).select();
        shows(main, "双线88服");
        assertFalse(texts(servers).contains("双线89服"));
    }

    @Test
    public void newGamesListReleases() {
        NewGameActivity a = open(NewGameActivity.class, new Intent());
        row(shows(a, "魔塔传说")).performClick();
        assertEquals(GameActivity.class.getName(), next(a));
    }

    @Test
    public void gameHallFiltersByEditionTypeAndSortAndRanksDownloads() {
        // Edition 1 with type 角色 excludes 星海战舰, and the load-more status reaching End shows the
        // list is marked complete.
        GameHallActivity hall = open(GameHallActivity.class, new Intent().putExtra("edition", 1).putExtra("gametype", "角色"));
        RecyclerView rv = hall.findViewById(R.id.rv_game);
        waitFor(() -> texts(rv).contains("武林至尊"));
        assertFalse(texts(rv).contains("星海战舰"));
        assertEquals(LoadMoreStatus.End, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getLoadMoreModule().getLoadMoreStatus());
        hall.findViewById(R.id.iv_select).performClick();
        Dialog types = dialogWith(R.id.tv_confirm);
        // Picking the first entry on the type dialog's third tab and confirming widens the list to
        // include 萌宠大冒险, in the order checked below.
        types.<TabLayout>findViewById(R.id.tab).getTabAt(2).select();
        types.<RecyclerView>findViewById(R.id.rv).getChildAt(0).performClick();
        types.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> texts(rv).contains("萌宠大冒险"));
        List<String> shown = texts(rv);
        assertTrue(shown.indexOf("武林至尊") < shown.indexOf("星海战舰") && shown.indexOf("星海战舰") < shown.indexOf("萌宠大冒险"));
        hall.findViewById(R.id.iv_search).performClick();
        assertEquals(LookUpActivity.class.getName(), next(hall));
        hall.findViewById(R.id.iv_rank).performClick();
        RankActivity rank = open(RankActivity.class, started(hall));
        shows(rank, "萌宠大冒险");
        shown = texts(rank.getWindow().getDecorView());
        // In the tree's text order, each rank label is followed by its game name, so the text
        // right after NO.n must be the expected game.
        for (String[] place : new String[][]{{"NO.1", "武林至尊"}, {"NO.2", "萌宠大冒险"}, {"NO.3", "星海战舰"}})
            assertEquals(place[1], shown.get(shown.indexOf(place[0]) + 1));
    }

    @Test
    public void searchMatchesNamesAndNeedsAWord() {
        LookUpActivity a = open(LookUpActivity.class, new Intent());
        TextView key = a.findViewById(R.id.et_search);
        a.findViewById(R.id.tv_search).performClick();
        // An empty search toasts the field's own hint text.
        assertEquals(key.getHint().toString(), ShadowToast.getTextOfLatestToast());
        key.setText("三国");
        a.findViewById(R.id.tv_search).performClick();
        row(shows(a, "三国群英志")).performClick();
        assertEquals("3", started(a).getStringExtra("gid"));
        // Only the single game 三国群英志 matches 三国.
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void bookingAGameIsKeptPerUser() {
        GameActivity game = open(GameActivity.class, new Intent().putExtra("gid", "3").putExtra("book", "0"));
        shows(game, "三国群英志");
        // Booking while logged out toasts 请先登录.
        game.findViewById(R.id.tv_book).performClick();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        login("test01", "123456");
        BookGameActivity books = open(BookGameActivity.class, new Intent());
        row(shows(books, "三国群英志")).performClick();
        game = open(GameActivity.class, started(books));
        shows(game, "三国群英志");
        game.findViewById(R.id.tv_book).performClick();
        waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second booking by the same user is refused.
        game.findViewById(R.id.tv_book).performClick();
        waitFor(() -> "你已预约过该游戏".equals(ShadowToast.getTextOfLatestToast()));
        // Opened without the book extra, the page reads the booked state for the user and shows
        // game_text4.
        TextView book = open(GameActivity.class, new Intent().putExtra("gid", "3")).findViewById(R.id.tv_book);
        waitFor(() -> book.getText().toString().equals(book.getContext().getString(R.string.game_text4)));
        books = open(BookGameActivity.class, new Intent());
        shows(books, "萌宠大冒险");
        // The regex keeps only the two booking labels; they must appear in row order, 已预约 for the
        // booked game and then 预约.
        assertEquals(List.of("已预约", "预约"), texts(books.findViewById(R.id.rv)).stream().filter(t -> t.matches("已?预约")).toList());
    }
}
