/*
 * Drives GameActivity under Robolectric against the server inherited from AppTest, checking what
 * the game detail screen shows and where its taps lead. open builds the screen for a game id and
 * waits for its tabs, filled polls one tab's fragment until a list has rows, and started consumes
 * the next recorded launch. Several tests log in midway, so the same tap first reaches the login
 * screen and then goes through.
 */
package com.melvirix.gamebox;

import static com.melvirix.gamebox.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.melvirix.gamebox.fragment.CoreFragment1;
import com.melvirix.gamebox.fragment.CoreFragment2;
import com.melvirix.gamebox.fragment.CoreFragment3;
import com.melvirix.gamebox.ui.GameActivity;
import com.melvirix.gamebox.ui.h5.H5WebActivity;
import com.melvirix.gamebox.view.WancmsStandardPlayer;
import java.net.URL;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameDetailTest extends AppTest {

    /**
     * Setup runs create, start and resume with the gid and h5 extras; five tabs mark that the
     * detail data arrived, and tests later move the ViewPager to items 1, 2 and 4 of those pages.
     */
    static GameActivity open(String gid, boolean h5) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("gid", gid).putExtra("h5", h5);
        GameActivity a = Robolectric.buildActivity(GameActivity.class, i).setup().get();
        waitFor(() -> ((TabLayout) a.findViewById(R.id.tab)).getTabCount() == 5);
        return a;
    }

    /**
     * The one-slot array lets the polling lambda hand back a view; fragments are rescanned on
     * every poll because the tab's fragment may attach late, and if several match the class the
     * last one in the manager's list wins.
     */
    static RecyclerView filled(GameActivity a, Class<?> tab, int id) {
        RecyclerView[] rv = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (tab.isInstance(f)) rv[0] = f.getView().findViewById(id);
            return rv[0] != null && hasRows(rv[0]);
        });
        return rv[0];
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so each call sees the next launch;
     * the short name is package-relative, hence comparisons with strings like .ui.LoginActivity.
     */
    static String started(GameActivity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void detailsTabsScreenshotsVipAndGuessList() {
        GameActivity a = open("1", false);
        assertEquals("龙城霸业", ((TextView) a.findViewById(R.id.tv_game_name)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.tv_game_intro)).getText().toString().contains("| 320M |"));
        assertTrue(((WancmsStandardPlayer) a.findViewById(R.id.player)).isInPlayingState());
        RecyclerView pics = filled(a, CoreFragment1.class, R.id.rv_pic), vip = filled(a, CoreFragment1.class, R.id.rv_vip);
        assertEquals(4, pics.getAdapter().getItemCount());
        // Each pass checks the row count, then taps the footer: 7 rows, tap, 9, tap, 7, so the
        // footer toggles between a short and a full table; the third tap's result is never
        // checked.
        for (int rows : new int[]{7, 9, 7}) {
            assertEquals(rows, vip.getAdapter().getItemCount());
            ((BaseQuickAdapter<?, ?>) vip.getAdapter()).getFooterLayout().getChildAt(0).performClick();
        }
        RecyclerView guess = filled(a, CoreFragment1.class, R.id.rv_guess);
        a.findViewById(R.id.tv_refresh).performClick();
        // A cleared refresh-icon animation marks the refresh as finished, so the guess list is
        // read afterwards and must not offer the game being viewed.
        waitFor(() -> a.findViewById(R.id.iv_refresh).getAnimation() == null);
        assertFalse(texts(guess).contains("龙城霸业"));

        pics.getChildAt(1).performClick();
        // peek leaves the intent queued, so started on the next line consumes that same launch.
        assertEquals(1, shadowOf(a).peekNextStartedActivity().getIntExtra("position", 0));
        assertEquals(".ui.ImageDetailActivity", started(a));
        guess.getChildAt(0).performClick();
        assertFalse("1".equals(shadowOf(a).getNextStartedActivity().getStringExtra("gid")));
        a.findViewById(R.id.ll_coupon).performClick();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp)).getCurrentItem());
        a.findViewById(R.id.ll_score).performClick();
        assertEquals(4, ((ViewPager) a.findViewById(R.id.vp)).getCurrentItem());
    }

    /**
     * For an H5 game the download bar is hidden and play needs a login; the intent started after
     * login is built into a real H5WebActivity to check which address it loads.
     */
    @Test
    public void h5GameNeedsLoginThenPlaysInWebScreen() {
        GameActivity a = open("7", true);
        assertEquals(View.GONE, a.findViewById(R.id.layout_download).getVisibility());
        a.findViewById(R.id.tv_h5).performClick();
        assertEquals(".ui.LoginActivity", started(a));
        login("test01", "123456");
        a.findViewById(R.id.tv_h5).performClick();
        H5WebActivity web = Robolectric.buildActivity(H5WebActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals(server.baseUrl() + "web/play?gid=7", shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void activityArticleOpensInWebScreen() throws Exception {
        GameActivity a = open("1", false);
        RecyclerView rv = filled(a, CoreFragment2.class, R.id.rv_activity);
        rv.getChildAt(0).performClick();
        // Reads the url while the launch is still queued and fetches the page straight from the
        // server; the order matters because started then consumes the launch.
        String page = new String(new URL(shadowOf(a).peekNextStartedActivity().getStringExtra("url")).openStream().readAllBytes(), "UTF-8");
        assertEquals(".ui.MessageDetailsActivity", started(a));
        assertTrue(page.contains(texts(rv).get(0)));
    }

    /**
     * Selecting page 2 first gets its fragment created, since the ViewPager only keeps pages near
     * the current one; a server name from another game must stay absent.
     */
    @Test
    public void serverTabListsOnlyThisGamesServers() {
        GameActivity a = open("1", false);
        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(2);
        RecyclerView rv = filled(a, CoreFragment3.class, R.id.rv);
        waitFor(() -> texts(rv).containsAll(List.of("双线88服", "双线89服")));
        assertFalse(texts(rv).contains("群雄12服"));
    }

    @Test
    public void shareNeedsLoginAndSaysWhenAppIsMissing() throws Exception {
        GameActivity a = open("1", false);
        a.findViewById(R.id.iv_share).performClick();
        assertEquals(".ui.LoginActivity", started(a));
        login("test01", "123456");
        // Targets 2 and 0 end in toasts naming two different missing client apps; target 4 gets no
        // toast check, and the clipboard read after the loop shows the share link it copied.
        for (int i : new int[]{2, 0, 4}) {
            a.findViewById(R.id.iv_share).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog share = ShadowDialog.getLatestDialog();
            RecyclerView rv = share.findViewById(R.id.rv_share);
            waitFor(() -> rv.getChildCount() == 5);
            rv.getChildAt(i).performClick();
            if (i < 4) assertEquals(i == 2 ? "您还未安装微信客户端" : "您还未安装QQ客户端", ShadowToast.getTextOfLatestToast());
        }
        android.content.ClipboardManager clip = a.getSystemService(android.content.ClipboardManager.class);
        String link = clip.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link.contains("welcome/jump?gid=1"));
        String page = new String(new URL(link).openStream().readAllBytes(), "UTF-8");
        assertTrue(page.contains("龙城霸业") && page.contains(server.baseUrl() + "apk/1.apk"));
    }
}
