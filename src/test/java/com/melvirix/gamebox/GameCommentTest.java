/*
 * Covers the game page's coupon, gift and comment tabs, and the comment, reply and question flows.
 * Each of these needs login and allows one claim or like per user. Tests open a game, switch its
 * ViewPager to the gift page (1) or the comment page (4), find a row by its text and click. They
 * then check toasts, later pages, and the records the stub server keeps for the user. A logged-out
 * click must start LoginActivity; newUser then provides a user and the same click is retried.
 */
package com.melvirix.gamebox;

import static com.melvirix.gamebox.AccountTest.str;
import static com.melvirix.gamebox.AccountTest.toastIs;
import static com.melvirix.gamebox.GameDetailTest.filled;
import static com.melvirix.gamebox.GameDetailTest.open;
import static com.melvirix.gamebox.MallTest.clip;
import static com.melvirix.gamebox.StartTest.texts;
import static com.melvirix.gamebox.TaskTest.follow;
import static com.melvirix.gamebox.TaskTest.newUser;
import static com.melvirix.gamebox.TaskTest.shown;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.melvirix.gamebox.adapter.SecondCommentAdapter;
import com.melvirix.gamebox.fragment.CoreFragment2;
import com.melvirix.gamebox.fragment.CoreFragment5;
import com.melvirix.gamebox.ui.GameActivity;
import com.melvirix.gamebox.ui.LoginActivity;
import com.melvirix.gamebox.util.MyApplication;
import gamebox.server.StubServer;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class GameCommentTest extends AppTest {

    /**
     * Selects the pager page and returns that page's list: page 1 gives CoreFragment2's gift list,
     * and any other page gives CoreFragment5's list, each fetched through filled.
     */
    static RecyclerView tab(GameActivity a, int tab) {
        a.<ViewPager>findViewById(R.id.vp).setCurrentItem(tab);
        return tab == 1 ? filled(a, CoreFragment2.class, R.id.rv_gift) : filled(a, CoreFragment5.class, R.id.rv);
    }

    static View gift() {
        // Opens game 1 anew on each call, so every returned row belongs to a different activity.
        return row(tab(open("1", false), 1), "新手礼包");
    }

    /**
     * Scans the laid-out rows until one contains the text; the last matching row wins. The
     * one-element array lets the lambda store its find.
     */
    static View row(RecyclerView rv, String text) {
        View[] row = new View[1];
        waitFor(() -> {
            for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(text)) row[0] = rv.getChildAt(i);
            return row[0] != null;
        });
        return row[0];
    }

    static Dialog dialog() {
        // Waits until any dialog has been shown, then returns the newest one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    static void asksLogin(Activity a) {
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    static Activity reopen(Activity a) {
        // A new instance built from the same intent, so its data is loaded again from the server.
        return Robolectric.buildActivity(a.getClass(), a.getIntent()).setup().get();
    }

    static void send(int field, String text, int button) {
        // The count is taken before the click, so the wait ends only on a toast caused by this
        // send.
        int n = ShadowToast.shownToastCount();
        // dialog() is looked up again each time, so both the field and the button come from the
        // newest dialog.
        dialog().<TextView>findViewById(field).setText(text);
        dialog().findViewById(button).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > n);
    }

    @Test
    public void j20CouponNeedsLoginGoesAwayAndIsClaimedOnce() throws Exception {
        GameActivity a = open("1", false);
        tab(a, 1);
        RecyclerView rv = a.findViewById(R.id.rv_coupon);
        waitFor(() -> hasRows(rv));
        // The first click, made while logged out, asks for login.
        rv.getChildAt(0).performClick();
        asksLogin(a);
        StubServer.User u = newUser();
        rv.getChildAt(0).performClick();
        toastIs("领取成功");
        // After the claim, the coupon list drops to one row, and the user's record holds 满30减6.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("满30减6", u.coupons.get(0).get("coupon_name").getAsString());
        GameActivity b = open("1", false);
        tab(b, 1);
        RecyclerView rvb = b.findViewById(R.id.rv_coupon);
        waitFor(() -> hasRows(rvb));
        // A second page still lists the coupon, but claiming it a second time is refused.
        rvb.getChildAt(0).performClick();
        toastIs("已领取过该优惠券");
    }

    @Test
    public void j21GiftCodesHandedOutOnceUntilNoneRemain() throws Exception {
        // Two gift rows are taken from separate pages while logged out; each is clicked later by a
        // different new user.
        View stale = gift().findViewById(R.id.btn), stale2 = gift().findViewById(R.id.btn);
        StubServer.User u = newUser();
        View gift = gift();
        gift.performClick();
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("在游戏设置中输入礼包码"));
        gift.findViewById(R.id.btn).performClick();
        waitFor(() -> dialog().findViewById(R.id.dialog_code_code) != null);
        Dialog d = dialog();
        String code = d.<TextView>findViewById(R.id.dialog_code_code).getText().toString();
        d.findViewById(R.id.dialog_gift_close).performClick();
        // After closing the dialog, the clipboard and the server's record for the user both hold
        // the shown code.
        assertEquals(code, clip());
        assertEquals(code, u.gifts.get(0).get("card_info").getAsString());
        RecyclerView again = tab(open("1", false), 1);
        // Reopened, the gift shows as claimed with one code left.
        waitFor(() -> texts(again).containsAll(List.of("已领取", "有效期至12-31，剩余1个")));
        ((View) again.getParent()).<TabLayout>findViewById(R.id.gift_tab).getTabAt(1).select();
        waitFor(() -> texts(again).contains("充值礼包"));
        MyApplication.logout();
        newUser();
        // The second user draws a different code through a stale row, taking the last one, so the
        // third user is told none remain.
        stale.performClick();
        waitFor(() -> dialog() != d);
        assertNotEquals(code, dialog().<TextView>findViewById(R.id.dialog_code_code).getText().toString());
        MyApplication.logout();
        newUser();
        stale2.performClick();
        toastIs("礼包已领完");
        // Picking the other gift list before the welfare answer shows nothing rather than stopping.
        failing("api/gameWelfare", () -> {
            GameActivity down = open("1", false);
            ((ViewPager) down.findViewById(R.id.vp)).setCurrentItem(1);
            page(down, CoreFragment2.class).<TabLayout>findViewById(R.id.gift_tab).getTabAt(1).select();
        });
    }

    @Test
    public void j24CommentsScoresStrategiesAndOneLikePerUser() throws Exception {
        GameActivity a = open("1", false);
        RecyclerView rv = tab(a, 4);
        TextView good = row(rv, "还是熟悉的味道").findViewById(R.id.tv_good);
        assertTrue(texts(rv).containsAll(List.of("新手攻略", "画面很棒", "：同感")));
        good.performClick();
        asksLogin(a);
        newUser();
        // The count is read after login, so the check is that one like adds exactly one.
        int before = Integer.parseInt(good.getText().toString());
        good.performClick();
        toastIs("点赞成功");
        assertEquals(String.valueOf(before + 1), good.getText().toString());
        good.performClick();
        toastIs("您已经点过赞了");
    }

    @Test
    public void j25ScoreAndCommentNeedLogin() throws Exception {
        GameActivity a = open("3", false);
        a.findViewById(R.id.iv_comment).performClick();
        asksLogin(a);
        newUser();
        a.findViewById(R.id.iv_comment).performClick();
        // A 4-star comment brings the game to 3 raters and a shown score of 8.7.
        dialog().<RatingBar>findViewById(R.id.ratingbar).setRating(4);
        send(R.id.et_input, "剧情不错", R.id.btn_confirm);
        toastIs("评论成功");
        RecyclerView rv = tab(a, 4);
        waitFor(() -> texts(rv).containsAll(List.of("剧情不错", "3人评分")));
        TextView score = open("3", false).findViewById(R.id.game_score);
        waitFor(() -> "8.7".contentEquals(score.getText()));
    }

    @Test
    public void j26ThreadRepliesPagedAndLikedOnce() throws Exception {
        GameActivity a = open("1", false);
        row(tab(a, 4), "画面很棒").performClick();
        Activity t = follow(a);
        waitFor(() -> shown(t).contains("画面很棒"));
        t.findViewById(R.id.like_num_parent).performClick();
        toastIs("请先登录");
        newUser();
        // Eleven replies are posted; the reopened thread must hold all 11 in order, ending with
        // 回复10.
        for (int i = 0; i < 11; i++) {
            t.findViewById(R.id.detail_page_do_comment).performClick();
            send(R.id.et_content, "回复" + i, R.id.tv_send);
            assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        }
        Activity again = reopen(t);
        SecondCommentAdapter replies = (SecondCommentAdapter) again.<RecyclerView>findViewById(R.id.rv).getAdapter();
        waitFor(() -> replies.getData().size() == 11 && replies.getData().get(10).getContent().equals("回复10"));
        again.findViewById(R.id.like_num_parent).performClick();
        toastIs("点赞成功");
        again.findViewById(R.id.like_num_parent).performClick();
        toastIs("您已经点过赞了");
    }

    @Test
    public void j27AskWithLengthChecksAnswerOnlyIfPlayed() throws Exception {
        GameActivity a = open("3", false);
        tab(a, 4);
        a.findViewById(R.id.tv_answer).performClick();
        Activity list = follow(a);
        list.findViewById(R.id.tv_ask).performClick();
        asksLogin(list);
        newUser();
        list.findViewById(R.id.tv_ask).performClick();
        send(R.id.et_question, "好玩吗", R.id.btn_ask);
        assertEquals("字数太少了哦", ShadowToast.getTextOfLatestToast());
        // Questions of 100 characters are refused as too long, just as 好玩吗 is refused as too
        // short.
        send(R.id.et_question, "问".repeat(100), R.id.btn_ask);
        assertEquals("字数太多了哦", ShadowToast.getTextOfLatestToast());
        send(R.id.et_question, "新手选什么武将好？", R.id.btn_ask);
        toastIs("提问成功");
        Activity fresh = reopen(list);
        row(fresh.findViewById(R.id.rv), "新手选什么武将好？").performClick();
        Activity detail = follow(fresh);
        // A new user sees game_text28 on the question, and tapping answer repeats it as a toast
        // instead of opening the answer dialog.
        waitFor(() -> shown(detail).contains(str(R.string.game_text28)));
        detail.findViewById(R.id.ll_bottom).performClick();
        toastIs(str(R.string.game_text28));
        MyApplication.logout();
        login("test01", "123456");
        Activity played = reopen(detail);
        // The click is retried inside the wait until the answer dialog opens, since test01's page
        // may still be loading.
        waitFor(() -> {
            played.findViewById(R.id.ll_bottom).performClick();
            return dialog().findViewById(R.id.et_content) != null;
        });
        send(R.id.et_content, "推荐选诸葛亮", R.id.tv_send);
        toastIs("回答成功");
        Activity last = reopen(list);
        // The answer must show on a freshly built question list.
        waitFor(() -> shown(last).contains("推荐选诸葛亮"));
    }
}
