/*
 * Robolectric tests of the video feature: the video tab of MainActivity with its paging feed,
 * danmaku built from comments, the comment dialog, the liked-videos list and detail screen, and
 * the shared web page. feed() builds a fresh MainActivity, opens the video tab and waits until the
 * first page's player state reads 2. Most tests start from feed() and keep the activity in the
 * main field for tab() and toolbar clicks. state() and danmus() read private fields of the player
 * and danmaku views through ReflectionHelpers. Results that arrive after the click that starts
 * them are awaited with waitFor.
 */
package com.melvirix.gamebox;

import static com.melvirix.gamebox.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;
import com.melvirix.gamebox.fragment.VideoFragment;
import com.melvirix.gamebox.ui.GameActivity;
import com.melvirix.gamebox.ui.LoginActivity;
import com.melvirix.gamebox.ui.MainActivity;
import com.melvirix.gamebox.ui.video.VideoDetailActivity;
import com.melvirix.gamebox.ui.video.VideoFavoriteActivity;
import java.util.List;
import java.util.stream.Collectors;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoTest extends AppTest {
    /**
     * Set by feed(); tab() and the clicks on main's own views need feed() to have run first in the
     * same test.
     */
    private MainActivity main;

    /** MainActivity's video page, shown by tapping its tab once the first video is laid out. */
    private RecyclerView feed() {
        // Drops sticky EventBus events left from earlier tests, since EventBus hands sticky events
        // to subscribers when they register.
        EventBus.getDefault().removeAllStickyEvents();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Picks the VideoFragment among the activity's fragments; get() throws if none is
        // attached, which fails the test.
        VideoFragment video = (VideoFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VideoFragment).findFirst().get();
        RecyclerView rv = video.getView().findViewById(R.id.rv);
        assertNull("loads only once shown", rv.getAdapter());
        // Index 2 is the tab that shows the video feed; tab(3) is used elsewhere to move away from
        // it.
        tab(2);
        // Waits for a laid-out first page whose player state is 2; later tests expect 5 after
        // leaving this tab and 2 again after coming back.
        waitFor(() -> rv.getChildCount() > 0 && state(rv.getChildAt(0)) == 2);
        return rv;
    }

    /**
     * Clicks the tab's view instead of selecting the tab in code, so the same path as a user's tap
     * runs.
     */
    private void tab(int i) {
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(i).view.performClick();
    }

    /**
     * Reads the player's private mCurrentState by reflection, so the page must contain an
     * R.id.video_player view.
     */
    private static int state(View page) {
        return ReflectionHelpers.getField(page.findViewById(R.id.video_player), "mCurrentState");
    }

    /**
     * Reads the danmaku view's private danmakus list and returns each item's text as a String, in
     * list order.
     */
    private static List<String> danmus(View page) {
        List<BaseDanmaku> items = ReflectionHelpers.getField(page.findViewById(R.id.danmu), "danmakus");
        return items.stream().map(d -> d.text.toString()).collect(Collectors.toList());
    }

    @Test
    public void feedPlaysItsVideosWithCommentsAsDanmaku() {
        RecyclerView rv = feed();
        View page = rv.getChildAt(0);
        assertTrue(texts(page).contains("龙城霸业"));
        waitFor(() -> danmus(page).contains("画面很棒"));
        // The count label must match the number of danmaku shown; three danmaku, for example, must
        // give the text "评论 3".
        assertTrue(texts(page).contains("评论 " + danmus(page).size()));
        // iv_danmu belongs to the activity, not the page; the first click hides this page's
        // danmaku view and the second shows it again.
        main.findViewById(R.id.iv_danmu).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.danmu).getVisibility());
        main.findViewById(R.id.iv_danmu).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.danmu).getVisibility());

        page.findViewById(R.id.tv_comment).performClick();
        // getLatestDialog returns the most recently shown dialog, so the comment sheet must be the
        // last dialog opened.
        Dialog comments = ShadowDialog.getLatestDialog();
        waitFor(() -> texts(comments.getWindow().getDecorView()).contains("画面很棒"));
        comments.dismiss();
        page.findViewById(R.id.tv_game).performClick();
        // getNextStartedActivity consumes the intent it returns, so the call below sees only the
        // activity started by the favorite tap.
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("gid"));
        main.findViewById(R.id.tv_favorite).performClick();
        // There is no login() call in this test, so the favorite tap is expected to lead to
        // LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        ((com.melvirix.gamebox.ui.video.MyGSYVideoPlayer) page.findViewById(R.id.video_player)).onAutoCompletion();
        // After completion, the first visible page must be the next video, 星海战舰, with its own
        // player back in state 2.
        waitFor(() -> rv.getChildCount() > 0 && texts(rv.getChildAt(0)).contains("星海战舰") && state(rv.getChildAt(0)) == 2);
    }

    @Test
    public void leavingTheTabPausesAndComingBackResumes() {
        View page = feed().getChildAt(0);
        // Waits for danmaku first, so the pause check below applies to a danmaku view that has
        // items.
        waitFor(() -> !danmus(page).isEmpty());
        // Leaving the tab must move the player to state 5 and set the danmaku view's paused flag;
        // tab(2) must reverse both.
        tab(3);
        assertEquals(5, state(page));
        assertTrue(ReflectionHelpers.<Boolean>getField(page.findViewById(R.id.danmu), "paused"));
        tab(2);
        assertEquals(2, state(page));
        assertFalse(ReflectionHelpers.<Boolean>getField(page.findViewById(R.id.danmu), "paused"));
    }

    @Test
    public void feedPagingEndsAtTheLastPage() {
        RecyclerView rv = feed();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The first page of the feed holds four videos.
        assertEquals(4, adapter.getData().size());
        // Reaching the last item triggers the load-more module; the second page raises the data to
        // six items and sets the status to End.
        rv.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getData().size() == 6 && adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        rv.smoothScrollToPosition(5);
        // The holder at position 5 is the sixth and last video; the test waits until its player
        // reaches state 2.
        waitFor(() -> rv.findViewHolderForAdapterPosition(5) != null && state(rv.findViewHolderForAdapterPosition(5).itemView) == 2);
        View last = rv.findViewHolderForAdapterPosition(5).itemView;
        rv.scrollBy(0, 100);
        // Position 6 lies past the six data items, so this checks that the adapter still has a
        // trailing row after paging has ended.
        assertNotNull(rv.findViewHolderForAdapterPosition(6));
        rv.scrollBy(0, -100);
        tab(3);
        // The view kept from position 5 must have paused once the tab is left.
        assertEquals(5, state(last));
    }

    @Test
    public void sharedVideoPageShowsItsGameAndTitle() throws Exception {
        // TaskTest.web returns the page's text; for id 2 it must contain that text, and an unknown
        // id 99 must give exactly the not-found message.
        assertTrue(TaskTest.web(server.baseUrl() + "web/video?id=2").contains("星海战舰星际舰队集结"));
        assertEquals("视频不存在", TaskTest.web(server.baseUrl() + "web/video?id=99"));
    }

    /** The user's liked videos, opening the one at index i. */
    private static VideoDetailActivity openLiked(Intent intent, int i) {
        // Builds the liked list from the given intent and waits for at least three rows; i is a
        // child index of the laid-out grid, not an adapter position. The detail activity is built
        // from the intent that the image click started.
        VideoFavoriteActivity likes = Robolectric.buildActivity(VideoFavoriteActivity.class, intent).setup().get();
        RecyclerView grid = likes.findViewById(R.id.rv);
        waitFor(() -> grid.getChildCount() >= 3);
        assertTrue(texts(grid).containsAll(List.of("龙城霸业", "仙剑问情", "武林至尊")));
        grid.getChildAt(i).findViewById(R.id.iv).performClick();
        Intent open = shadowOf(likes).getNextStartedActivity();
        return Robolectric.buildActivity(VideoDetailActivity.class, open).setup().get();
    }

    @Test
    public void likedVideosOpenOneVideoToWatchAndComment() {
        // Logs in first, so the favorite tap below opens the liked list and not LoginActivity.
        login("test01", "123456");
        feed();
        main.findViewById(R.id.tv_favorite).performClick();
        Intent liked = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoFavoriteActivity.class.getName(), liked.getComponent().getClassName());
        VideoDetailActivity detail = openLiked(liked, 1);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("仙剑问情"));
        detail.findViewById(R.id.tv_comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A send with an empty field must be refused with a toast before any text is typed.
        dialog.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        dialog.<EditText>findViewById(R.id.et_content).setText("这段视频太燃了");
        dialog.findViewById(R.id.tv_send).performClick();
        waitFor(() -> texts(dialog.getWindow().getDecorView()).contains("这段视频太燃了"));
        detail.findViewById(R.id.tv_game).performClick();
        assertEquals("2", shadowOf(detail).getNextStartedActivity().getStringExtra("gid"));

        // Opening the same video a second time must show the new comment among its danmaku, so the
        // comment sent above has to persist outside the dialog.
        View again = openLiked(liked, 1).getWindow().getDecorView();
        waitFor(() -> danmus(again).contains("这段视频太燃了"));
    }
}
