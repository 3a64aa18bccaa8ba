/*
 * Covers the community: post lists, topic pages, post detail, reports, likes, follows and the
 * editor. send seeds posts through NetWork.sendPost and waits for success, so screens opened later
 * already find them. open builds screens from intents, often the one a previous screen started;
 * gate checks a login launch, after which the test logs in and repeats the tap. Result codes 777
 * and 7856 from the picker, editor and detail are fed back with receiveResult so the caller
 * reacts.
 */
package com.melvirix.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;
import com.melvirix.gamebox.domain.Result;
import com.melvirix.gamebox.fragment.UserFragment;
import com.melvirix.gamebox.network.*;
import com.melvirix.gamebox.ui.*;
import com.melvirix.gamebox.ui.post.*;
import com.melvirix.gamebox.util.MyApplication;
import java.io.File;
import java.time.Duration;
import java.util.List;
import okhttp3.Request;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PostTest extends AppTest {

    /**
     * The community button in the user centre's fragment starts PostActivity, which must show the
     * topic tag and the seeded post on both tabs.
     */
    @Test
    public void communityFromUserCentreShowsTopicsAndBothTabs() {
        login("test01", "123456");
        send("社区第一帖", "1");
        MainActivity main = open(MainActivity.class, new Intent());
        page(main, UserFragment.class).findViewById(R.id.btn_post).performClick();
        PostActivity post = open(PostActivity.class, shadowOf(main).getNextStartedActivity());
        shows(post.findViewById(R.id.rv_topic), "#攻略分享");
        row(post, "社区第一帖");
        post.<TabLayout>findViewById(R.id.tab_community).getTabAt(1).select();
        row(post, "社区第一帖");
        // Switching back before the other tab's answer: that answer is dropped, so no post shows twice.
        post.<TabLayout>findViewById(R.id.tab_community).getTabAt(0).select();
        post.<TabLayout>findViewById(R.id.tab_community).getTabAt(1).select();
        row(post, "社区第一帖");
        // Idling 500ms lets any late answer land before the check: rows equal distinct ids, so
        // rows with ids 5, 5, 6 give 2 against 3 and fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(adapter(post).getData().size(), adapter(post).getData().stream().map(p -> p.getId()).distinct().count());
    }

    /**
     * Eleven posts in topic 3 fill a first page of 10, all from that topic; the remaining post can
     * only come from a second page.
     */
    @Test
    public void topicPostsPageUntilNowpageReachesTotalpage() {
        login("test02", "123456");
        for (int i = 0; i < 11; i++) send("晒截图第" + i + "张", "3");
        PostTopicFastActivity topic = open(PostTopicFastActivity.class, topicIntent("3", "晒截图"));
        RecyclerView rv = topic.findViewById(R.id.rv);
        PostsAdapter adapter = (PostsAdapter) rv.getAdapter();
        waitFor(() -> adapter.getData().size() == 10);
        assertTrue(adapter.getData().stream().allMatch(p -> "3".equals(p.getTopicid())));
        // A page that failed is asked for again when the user retries.
        failing("api/posts", () -> {
            // Position 10 lies past the 10 rows, so scrolling there reaches the load-more footer
            // and asks for page two.
            rv.scrollToPosition(10);
            waitFor(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        });
        adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End && adapter.getData().size() > 10);
        // A pull to refresh empties the rows on screen too, so a tap before the answer opens nothing.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(topic.findViewById(R.id.refresh), "mListener").onRefresh();
        rv.getChildAt(0).performClick();
        assertNull(shadowOf(topic).getNextStartedActivity());
        waitFor(() -> adapter.getData().size() == 10);
    }

    /**
     * A logged-out report tap opens login; test01 then reports another user's post twice, and its
     * own post's menu offers delete instead.
     */
    @Test
    public void ownPostIsDeletedAnotherIsReportedOnce() {
        login("test02", "123456");
        send("别人的违规帖", "1");
        MyApplication.logout();
        PostActivity post = open(PostActivity.class, new Intent());
        row(post, "别人的违规帖").findViewById(R.id.iv_report).performClick();
        gate(post);

        login("test01", "123456");
        send("我自己的帖子", "2");
        PostActivity mine = open(PostActivity.class, new Intent());
        for (String toast : new String[]{"举报成功", "您已举报过该帖子"}) {
            row(mine, "别人的违规帖").findViewById(R.id.iv_report).performClick();
            confirm("举报", toast);
        }
        row(mine, "我自己的帖子").findViewById(R.id.iv_report).performClick();
        confirm("删除", "删除成功");
        assertTrue(adapter(mine).getData().stream().noneMatch(p -> p.getContent().equals("我自己的帖子")));
    }

    /**
     * Both screens tap like on the same post and each must show 1, so the second tap does not add
     * a like; the detail screen agrees.
     */
    @Test
    public void oneLikePerUserAndShareOpensTheShareDialog() {
        login("test01", "123456");
        send("点赞测试帖", "2");
        PostActivity a = open(PostActivity.class, new Intent()), b = open(PostActivity.class, new Intent());
        for (PostActivity screen : new PostActivity[]{a, b}) {
            row(screen, "点赞测试帖").findViewById(R.id.tv_set_good).performClick();
            waitFor(() -> StartTest.texts(row(screen, "点赞测试帖")).contains("1"));
        }
        PostDetailActivity detail = open(PostDetailActivity.class, new Intent().putExtra("pid", idOf(b, "点赞测试帖")));
        shows(detail.findViewById(R.id.tv_set_good), "1");
        row(b, "点赞测试帖").findViewById(R.id.tv_share).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_share) != null);
    }

    /**
     * Replying is gated by login; after test01 replies, the author's page lists the post and
     * following shows up in test01's followed list and in test02's default fans list.
     */
    @Test
    public void postDetailTakesRepliesAndOpensTheAuthorsProfile() {
        login("test02", "123456");
        send("哪个职业好玩", "1");
        String pid = idOf(open(PostActivity.class, new Intent()), "哪个职业好玩");
        MyApplication.logout();
        PostDetailActivity detail = open(PostDetailActivity.class, new Intent().putExtra("pid", pid));
        shows(detail.getWindow().getDecorView(), "哪个职业好玩");
        detail.findViewById(R.id.tv_input).performClick();
        gate(detail);

        login("test01", "123456");
        detail.findViewById(R.id.tv_input).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        input.<EditText>findViewById(R.id.et_content).setText("推荐战士");
        input.findViewById(R.id.tv_send).performClick();
        shows(detail.findViewById(R.id.rv), "推荐战士");
        // 7856 is also the code the editor returns, which the list screens receive after a post.
        assertEquals(7856, shadowOf(detail).getResultCode());

        detail.findViewById(R.id.iv_user).performClick();
        PersonActivity page = open(PersonActivity.class, shadowOf(detail).getNextStartedActivity());
        shows(page.findViewById(R.id.rv), "哪个职业好玩");
        page.findViewById(R.id.tv_follow).performClick();
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        shows(open(FansActivity.class, new Intent().putExtra("type", FansActivity.TYPE_CARE)).findViewById(R.id.rv), "玩家二号");
        MyApplication.logout();
        login("test02", "123456");
        shows(open(FansActivity.class, new Intent()).findViewById(R.id.rv), "玩家一号");
    }

    /**
     * The editor sends a logged-out user to login; once logged in, the rule dialog is accepted, a
     * past topic is picked, and a too-short text is refused before the real post goes through.
     */
    @Test
    public void writeAPostInAPickedPastTopicAndTheListReloads() {
        PostActivity post = open(PostActivity.class, new Intent());
        post.findViewById(R.id.iv_edit).performClick();
        Intent edit = shadowOf(post).getNextStartedActivity();
        EditActivity editor = open(EditActivity.class, edit);
        EditText text = editor.findViewById(R.id.et_content);
        text.setText("选了往期话题");
        editor.findViewById(R.id.nav_more).performClick();
        gate(editor);

        login("test01", "123456");
        editor.findViewById(R.id.tv_rule).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.verity_button).performClick();
        editor.findViewById(R.id.tv_topic).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivity();
        PastTopicActivity past = open(PastTopicActivity.class, pick);
        RecyclerView rv = past.findViewById(R.id.rv_past_topic);
        // Waits until row 1 is bound, as it is the row tapped next.
        waitFor(() -> rv.findViewHolderForAdapterPosition(1) != null);
        assertTrue(StartTest.texts(rv).containsAll(List.of("攻略分享", "盒子小编")));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(777, shadowOf(past).getResultCode());
        // The picker's 777 result goes back to the editor, so the post is filed under the picked
        // topic, which the topic 2 page later lists.
        shadowOf(editor).receiveResult(pick, 777, shadowOf(past).getResultIntent());

        text.setText("太短");
        editor.findViewById(R.id.nav_more).performClick();
        assertEquals("字数太少了哦", ShadowToast.getTextOfLatestToast());
        text.setText("选了往期话题");
        editor.findViewById(R.id.nav_more).performClick();
        waitFor(editor::isFinishing);
        assertEquals(7856, shadowOf(editor).getResultCode());
        shadowOf(post).receiveResult(edit, 7856, null);
        row(post, "选了往期话题");
        shows(open(PostTopicFastActivity.class, topicIntent("2", "攻略分享")).findViewById(R.id.rv), "选了往期话题");
    }

    @Test
    public void topicListOpensTheTopicsPosts() {
        // The topic list shows three topics in order; row 1 opens the topic 2 page, whose posts
        // must all carry that topicid.
        TopicListActivity list = open(TopicListActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor(() -> rv.findViewHolderForAdapterPosition(2) != null);
        assertEquals(List.of("#新人报到", "#攻略分享", "#晒截图"), StartTest.texts(rv));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        PostTopicFastActivity topic = open(PostTopicFastActivity.class, shadowOf(list).getNextStartedActivity());
        PostsAdapter posts = (PostsAdapter) topic.<RecyclerView>findViewById(R.id.rv).getAdapter();
        waitFor(() -> posts.getData().size() > 0);
        assertTrue(posts.getData().stream().allMatch(p -> "2".equals(p.getTopicid())));
        login("test01", "123456");
        topic.findViewById(R.id.iv_edit).performClick();
        // The editor is never built here; the post is sent directly and only its 7856 result is
        // fed back to make the topic page reload.
        Intent edit = shadowOf(topic).getNextStartedActivity();
        send("话题页里发的新帖", "2");
        shadowOf(topic).receiveResult(edit, 7856, null);
        waitFor(() -> posts.getData().stream().anyMatch(p -> "话题页里发的新帖".equals(p.getContent())));
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Consumes the next started intent, which must be the login screen.
     */
    static void gate(Activity a) {
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    static void shows(View v, String text) {
        waitFor(() -> StartTest.texts(v).contains(text));
    }

    /**
     * Builds the intent PostTopicFastActivity is opened with: a topic bean carrying only an id and
     * title under the data key.
     */
    static Intent topicIntent(String id, String title) {
        TopicResult.CBean t = new TopicResult.CBean();
        t.setId(id);
        t.setTitle(title);
        return new Intent().putExtra("data", t);
    }

    /**
     * Sends with no image files; onError stores nothing, so a failed request, like an answer whose
     * flag is not 1, leaves the wait unsatisfied.
     */
    static void send(String content, String topicId) {
        Result[] done = new Result[1];
        NetWork.getInstance().sendPost(content, topicId, new File[0], new ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(Result response) {
                done[0] = response;
            }
        });
        waitFor(() -> done[0] != null && done[0].getA() == 1);
    }

    static PostsAdapter adapter(Activity a) {
        return (PostsAdapter) a.<RecyclerView>findViewById(R.id.rv_community).getAdapter();
    }

    /**
     * row first waits for the post to load, so findFirst is not empty here; with duplicate
     * contents, the first match in the data gives the id.
     */
    static String idOf(Activity a, String content) {
        row(a, content);
        return adapter(a).getData().stream().filter(p -> p.getContent().equals(content)).findFirst().get().getId();
    }

    /**
     * Each poll scrolls to every row with matching content and keeps its view once it is bound;
     * the holder stays null until layout runs, so the poll retries, and when contents repeat the
     * last bound match wins.
     */
    static View row(Activity a, String content) {
        RecyclerView rv = a.findViewById(R.id.rv_community);
        View[] row = new View[1];
        waitFor(() -> {
            for (int i = 0; i < adapter(a).getData().size(); i++) {
                if (!adapter(a).getData().get(i).getContent().equals(content)) continue;
                rv.scrollToPosition(i);
                RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
                if (h != null) row[0] = h.itemView;
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Picks the bottom menu's action, confirms it and waits for the server's answer. */
    static void confirm(String action, String toast) {
        // The menu's first text must be the action label; after the tap, getLatestDialog returns
        // the new confirm dialog rather than the menu.
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals(action, StartTest.texts(menu.findViewById(R.id.tv_report)).get(0));
        menu.findViewById(R.id.tv_report).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }
}
