/*
 * Walks the account-trading and account-recycling screens against the StubServer and its
 * DealRoutes data: listing, detail, buying, selling, editing, taking down and recycling
 * sub-accounts. Each activity is built directly from the intent that the previous screen started,
 * read back through shadowOf, so every hand-over is checked without a real back stack. Helpers
 * find rows by their visible text, drive the SMS dialog with the code the server recorded, and
 * answer the photo picker with a temp file. After each action, the tests check server state
 * through DealRoutes.
 */
package com.melvirix.gamebox;

import static com.melvirix.gamebox.StartTest.texts;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.melvirix.gamebox.domain.PayBean;
import com.melvirix.gamebox.fragment.CoreFragment4;
import com.melvirix.gamebox.fragment.DealFragment;
import com.melvirix.gamebox.fragment.DialogDealHowtouse;
import com.melvirix.gamebox.ui.*;
import com.melvirix.gamebox.util.MyApplication;
import gamebox.server.DealRoutes;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DealTest extends AppTest {

    static <T extends Activity> T start(Class<T> c, Intent i) {
        // Runs the activity through create, start and resume before returning it.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static Intent next(Activity a) {
        // Each call consumes the next recorded start, so the order of calls matters and a repeated
        // call moves on to the following start.
        return shadowOf(a).getNextStartedActivity();
    }

    static List<String> shown(Activity a) {
        // Collects every text in the window's view tree through StartTest.texts.
        return texts(a.getWindow().getDecorView());
    }

    static void clickRow(RecyclerView rv, String text) {
        // Waits until the text is shown, then clicks every laid-out row that contains it. Rows
        // outside the laid-out area are not children, so they cannot be found here.
        waitFor(() -> texts(rv).contains(text));
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) rv.getChildAt(i).performClick();
        }
    }

    static View row(RecyclerView rv, String text) {
        waitFor(() -> texts(rv).contains(text));
        // The loop has no bound: the wait has already proved that some child holds the text, so it
        // returns before running past the last child.
        for (int i = 0; ; i++) if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
    }

    static String opened(Activity a, View button) {
        button.performClick();
        // Returns the class of the started activity; if nothing was started, next returns null and
        // this throws.
        return next(a).getComponent().getClassName();
    }

    /** The games of the logged-in user's sub-accounts, as the sell picker lists them. */
    static List<String> ownGames() {
        // Building the picker loads the logged-in user's games afresh on each call, so it reflects
        // ownership changes made on the server.
        RecyclerView rv = start(DealSellSelectActivity.class, null).findViewById(R.id.recycler_game_select);
        waitFor(() -> hasRows(rv));
        return texts(rv);
    }

    static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static DealDetailActivity2 detail(String id) {
        DealDetailActivity2 d = start(DealDetailActivity2.class, new Intent().putExtra("id", id));
        // The detail counts as loaded once the title that the server holds for that listing is
        // shown.
        waitFor(() -> shown(d).contains(DealRoutes.deal(server, id).get("title").getAsString()));
        return d;
    }

    /** Ticks the notice in the SMS dialog and has a code sent to the phone. */
    static Dialog sms(int send, String phone) {
        // Waits until the dialog is showing together with its notice box, because it appears only
        // after the submit step runs.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.check_know) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ((CheckBox) d.findViewById(R.id.check_know)).setChecked(true);
        // Keeps the code from before sending, so the wait below ends only once a new code has been
        // issued, even if an older one exists.
        String old = server.smsCode(phone);
        d.findViewById(send).performClick();
        waitFor(() -> !Objects.equals(old, server.smsCode(phone)));
        return d;
    }

    static void enter(Dialog d, String code) {
        ((EditText) d.findViewById(R.id.edit_yzm)).setText(code);
        d.findViewById(R.id.btn_sure).performClick();
    }

    /** Taps the add tile of the photo grid and returns one picture from the selector. */
    static void pickPhoto(Activity a, int grid) throws Exception {
        RecyclerView rv = a.findViewById(grid);
        waitFor(() -> hasRows(rv));
        // Child 0 of the grid is taken as the add tile.
        rv.getChildAt(0).findViewById(R.id.image_photo).performClick();
        // The picker result carries the path of an empty temp file under select_result.
        File f = File.createTempFile("shot", ".png");
        ArrayList<String> paths = new ArrayList<>(List.of(f.getPath()));
        // A storage permission request that the screen's download thread made may come first.
        Intent pick = next(a);
        while (pick.getComponent() == null) pick = next(a);
        // The result is delivered against the picker's own intent, so the activity matches it to
        // its request.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    @Test
    public void j70_listingScreensOpenListings() {
        // The gid and deal extras open game 1, whose CoreFragment4 list holds that game's
        // listings.
        GameActivity game = start(GameActivity.class, new Intent().putExtra("gid", "1").putExtra("deal", true));
        RecyclerView rv = page(game, CoreFragment4.class).findViewById(R.id.rv);
        waitFor(() -> texts(rv).contains("龙城霸业法师号转让"));
        clickRow(rv, "龙城霸业战士号低价出");
        // Tapping a listing starts its detail with the listing id as the "id" extra.
        assertEquals("1", next(game).getStringExtra("id"));
        DealMoreActivity more = start(DealMoreActivity.class, new Intent().putExtra("game", "龙城霸业"));
        clickRow(more.findViewById(R.id.rv), "龙城霸业法师号转让");
        assertEquals("2", next(more).getStringExtra("id"));
        DealDynamicActivity dynamic = start(DealDynamicActivity.class, null);
        clickRow(dynamic.findViewById(R.id.rv), "仙剑问情满级号");
        assertTrue(shown(dynamic).contains("成交时间：05-18 20:00"));
        assertEquals("3", next(dynamic).getStringExtra("id"));
        DealGameFilterActivity filter = start(DealGameFilterActivity.class, null);
        filter.<EditText>findViewById(R.id.edit_search_game_name).setText("三国");
        // The search runs on search_text, and the filter list then offers the matching game.
        filter.findViewById(R.id.search_text).performClick();
        clickRow(filter.findViewById(R.id.recycler_filter), "三国群英志");
        // The filter hands the picked game name back as a result instead of starting another
        // screen.
        assertEquals("三国群英志", shadowOf(filter).getResultIntent().getStringExtra("gameName"));
        // The notice screen only has to show some text.
        assertFalse(shown(start(DealNoticeActivity.class, null)).isEmpty());
    }

    @Test
    public void j71_detailWithStatusGameMoreAndHowToUse() {
        // Listing 3 is sold, so the detail hides its buy button.
        DealDetailActivity2 sold = detail("3");
        assertTrue(shown(sold).contains("已出售"));
        assertEquals(View.GONE, sold.findViewById(R.id.btn_buy).getVisibility());
        DealDetailActivity2 d = detail("1");
        // Listing 1 is on sale and the viewer is not its owner, so the modify button is hidden.
        assertTrue(shown(d).containsAll(List.of("出售中", "¥30", "区服：双线1区", "小号：龙城小号2", "龙城霸业")));
        assertEquals(View.GONE, d.findViewById(R.id.btn_modify).getVisibility());
        RecyclerView more = d.findViewById(R.id.rv_more);
        waitFor(() -> texts(more).contains("龙城霸业法师号转让"));
        // The "more" list shows the game's other listings but leaves out the one currently open.
        assertFalse(texts(more).contains("龙城霸业战士号低价出"));
        d.findViewById(R.id.btn_tips).performClick();
        // The how-to-use dialog is a fragment tagged with its class name.
        waitFor(() -> d.getSupportFragmentManager().findFragmentByTag(DialogDealHowtouse.class.getName()) != null);
        d.findViewById(R.id.cl_game).performClick();
        assertEquals("1", next(d).getStringExtra("gid"));
    }

    @Test
    public void j72_buyCreatesAnUnpaidOrderAndClosesTheDetail() throws Exception {
        DealDetailActivity2 d = detail("1");
        // When logged out, buy starts login; after login, the same button starts the pay screen
        // with the order intent.
        d.findViewById(R.id.btn_buy).performClick();
        assertEquals(LoginActivity.class.getName(), next(d).getComponent().getClassName());
        login("test01", "123456");
        d.findViewById(R.id.btn_buy).performClick();
        Intent order = next(d);
        DealPayActivity pay = start(DealPayActivity.class, order);
        assertTrue(shown(pay).containsAll(List.of("龙城霸业战士号低价出", "￥30")));
        pay.findViewById(R.id.btn_zfb).performClick();
        waitFor(pay::isFinishing);
        // Paying through zfb finishes the pay screen with result 200 and starts a screen whose
        // PayBean data is a URL. The page at that URL shows the amount and an unpaid state.
        assertEquals(200, shadowOf(pay).getResultCode());
        String page = new String(new URL(((PayBean) next(pay).getSerializableExtra("payBean")).getData()).openStream().readAllBytes(), "UTF-8");
        assertTrue(page, page.contains("金额：￥30") && page.contains("待支付"));
        // Ordering alone moves the listing's status on the server to 1.
        assertEquals(1, DealRoutes.deal(server, "1").get("status").getAsInt());
        // Delivering result 200 back to the detail closes it.
        shadowOf(d).receiveResult(order, 200, null);
        assertTrue(d.isFinishing());
    }

    @Test
    public void buyingRefusesOwnAndUnlistedAccounts() {
        login("test02", "123456");
        // Listing 1 and listing 3 are refused to test02 with different toasts, and in each case
        // the pay screen stays open.
        for (String[] c : new String[][]{{"1", "不能购买该商品"}, {"3", "该商品不在出售中"}}) {
            DealPayActivity pay = start(DealPayActivity.class, new Intent().putExtra("DEAL_ID", c[0]));
            pay.findViewById(R.id.btn_wechat).performClick();
            toast(c[1]);
            assertFalse(pay.isFinishing());
        }
    }

    @Test
    public void j73_sellASubAccount() throws Exception {
        login("test01", "123456");
        DealSellActivity sell = start(DealSellActivity.class, null);
        sell.findViewById(R.id.tv_game).performClick();
        Intent pick = next(sell);
        DealSellSelectActivity back = start(DealSellSelectActivity.class, pick);
        // Backing out of the picker sets result 611. Picking a game sets 612 with the choice,
        // which is then handed to the sell screen.
        back.findViewById(R.id.nav_back).performClick();
        assertEquals(611, shadowOf(back).getResultCode());
        DealSellSelectActivity select = start(DealSellSelectActivity.class, pick);
        clickRow(select.findViewById(R.id.recycler_game_select), "三国群英志");
        clickRow(select.findViewById(R.id.recycler_xiaohao_select), "三国小号1");
        // Sub-account rows show their total recharge beside the name.
        assertTrue(texts(select.findViewById(R.id.recycler_xiaohao_select)).contains("累计充值120元"));
        select.findViewById(R.id.btn_sure).performClick();
        shadowOf(sell).receiveResult(pick, 612, shadowOf(select).getResultIntent());
        assertEquals("三国群英志 三国小号1", sell.<TextView>findViewById(R.id.tv_game).getText().toString());
        sell.<EditText>findViewById(R.id.et_zone).setText("群雄1服");
        sell.<EditText>findViewById(R.id.et_title).setText("三国群英志小号出售");
        sell.<EditText>findViewById(R.id.et_des).setText("三国小号一个，累计充值一百二十元");
        sell.<EditText>findViewById(R.id.et_price).setText("40");
        // Earnings are shown at ten platform coins per yuan, so a price of 40 gives 400.
        assertEquals("可得400平台币", sell.<TextView>findViewById(R.id.tv_earnings).getText().toString());
        sell.findViewById(R.id.btn_sell).performClick();
        // A listing without a photo is refused locally.
        assertEquals("游戏截图不少于1张", ShadowToast.getTextOfLatestToast());
        pickPhoto(sell, R.id.rv_photo);
        sell.findViewById(R.id.btn_sell).performClick();
        // A complete form opens the SMS dialog, and the code goes to the phone of the logged-in
        // user.
        Dialog code = sms(R.id.btn_verify, "13800000001");
        enter(code, "000000");
        toast("验证码错误");
        // After the wrong code, the same dialog accepts the right one.
        enter(code, server.smsCode("13800000001"));
        toast("提交成功，请等待审核");
        assertTrue(sell.isFinishing());
        // The new listing gets id 7 and is under review with the entered values.
        assertTrue(shown(detail("7")).containsAll(List.of("审核中", "¥40", "小号：三国小号1", "区服：群雄1服")));
    }

    @Test
    public void j74_ownerEditsAndTakesDownTheListingOthersCannot() {
        login("test01", "123456");
        DealDetailActivity2 other = detail("4");
        assertTrue(shown(other).contains("审核中"));
        // A user who does not own listing 4 is refused with a toast and the detail stays open.
        other.findViewById(R.id.btn_offset).performClick();
        toast("只能下架自己的商品");
        assertFalse(other.isFinishing());
        MyApplication.logout();
        login("test02", "123456");
        DealDetailActivity2 d = detail("4");
        // Modify starts the sell screen, which loads the listing's current price of 20 from the
        // server before it is edited.
        d.findViewById(R.id.btn_modify).performClick();
        DealSellActivity sell = start(DealSellActivity.class, next(d));
        EditText price = sell.findViewById(R.id.et_price);
        waitFor(() -> "20".equals(price.getText().toString()));
        price.setText("25");
        sell.findViewById(R.id.btn_sell).performClick();
        enter(sms(R.id.btn_verify, "13800000002"), server.smsCode("13800000002"));
        waitFor(sell::isFinishing);
        // The new price is stored on the server only after the SMS confirmation.
        assertEquals("25", DealRoutes.deal(server, "4").get("prices").getAsString());
        d.findViewById(R.id.btn_offset).performClick();
        waitFor(d::isFinishing);
        // Taking the listing down sets its status to -2.
        assertEquals(-2, DealRoutes.deal(server, "4").get("status").getAsInt());
    }

    @Test
    public void j76_recycleASubAccountThenSeeTheRecord() throws Exception {
        login("test01", "123456");
        AccountRecycleActivity games = start(AccountRecycleActivity.class, null);
        clickRow(games.findViewById(R.id.rv), "龙城霸业");
        Intent form = next(games);
        // Picking a game passes the id of its sub-account on to the form.
        assertEquals("101", form.getStringExtra("xiaohaoId"));
        AccountDetailActivity a = start(AccountDetailActivity.class, form);
        waitFor(() -> shown(a).contains("龙城小号1"));
        // The form offers 150 coins, which the record later shows as ￥15.
        assertEquals("150平台币", a.<TextView>findViewById(R.id.show_earnings).getText().toString());
        a.findViewById(R.id.btn_sell).performClick();
        // A missing title is refused locally before the photo check.
        assertEquals("请设置标题", ShadowToast.getTextOfLatestToast());
        // The title is entered in a dialog opened from title_root.
        a.findViewById(R.id.title_root).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog title = ShadowDialog.getLatestDialog();
        ((EditText) title.findViewById(R.id.et)).setText("龙城小号回收申请");
        title.findViewById(R.id.tv_confirm).performClick();
        a.findViewById(R.id.btn_sell).performClick();
        assertEquals("游戏截图不少于1张", ShadowToast.getTextOfLatestToast());
        pickPhoto(a, R.id.recycler_photo);
        a.findViewById(R.id.btn_sell).performClick();
        Dialog code = sms(R.id.btn_send, "13800000001");
        enter(code, "000000");
        toast("验证码错误");
        // A wrong code keeps the form open so the code can be entered again.
        assertFalse(a.isFinishing());
        enter(code, server.smsCode("13800000001"));
        toast("提交成功，请等待审核");
        assertTrue(a.isFinishing());
        // After success, the form starts the recycle record screen, which lists the new request
        // under review.
        AccountRecycleRecordActivity records = start(AccountRecycleRecordActivity.class, next(a));
        waitFor(() -> texts(records.findViewById(R.id.rv)).containsAll(List.of("审核中", "龙城霸业", "龙城小号1", "龙城小号回收申请", "￥15")));
    }

    @Test
    public void j70_marketTabListsFiltersAndOpensItsScreens() {
        MainActivity main = start(MainActivity.class, null);
        // Tab 3 of the main tab bar is the market tab.
        TabLayout.Tab tab = main.<TabLayout>findViewById(R.id.main_tab).getTabAt(3);
        assertEquals("交易", tab.getText().toString());
        tab.select();
        View v = page(main, DealFragment.class);
        RecyclerView rv = v.findViewById(R.id.rv);
        clickRow(rv, "龙城霸业战士号低价出");
        assertEquals("1", next(main).getStringExtra("id"));
        v.findViewById(R.id.tv_game).performClick();
        Intent pick = next(main);
        assertEquals(DealGameFilterActivity.class.getName(), pick.getComponent().getClassName());
        // Returning a game name with the filter's RESULT_CODE reloads the list with only that
        // game's listings and shows the name in tv_game.
        shadowOf(main).receiveResult(pick, DealGameFilterActivity.RESULT_CODE, new Intent().putExtra("gameName", "仙剑问情"));
        waitFor(() -> !texts(rv).contains("龙城霸业战士号低价出"));
        assertEquals("仙剑问情", ((TextView) v.findViewById(R.id.tv_game)).getText().toString());
        assertEquals(DealDynamicActivity.class.getName(), opened(main, v.findViewById(R.id.tv_dynamic)));
        assertEquals(DealNoticeActivity.class.getName(), opened(main, v.findViewById(R.id.tv_notice)));
        // When logged out, sell and record start login; after login, the same buttons start their
        // own screens.
        assertEquals(LoginActivity.class.getName(), opened(main, v.findViewById(R.id.tv_sell)));
        assertEquals(LoginActivity.class.getName(), opened(main, v.findViewById(R.id.tv_record)));
        login("test01", "123456");
        assertEquals(DealSellActivity.class.getName(), opened(main, v.findViewById(R.id.tv_sell)));
        assertEquals(DealRecordActivity.class.getName(), opened(main, v.findViewById(R.id.tv_record)));
    }

    @Test
    public void j72_paidDealOrderSellsTheListingToTheBuyer() throws Exception {
        // A brand-new user buys listing 5, so no earlier purchase can interfere.
        login(AccountTest.newUser(AccountTest.phone()).username, "123456");
        DealPayActivity pay = start(DealPayActivity.class, new Intent().putExtra("DEAL_ID", "5"));
        pay.findViewById(R.id.btn_zfb).performClick();
        // MoneyTest.order obtains the order id from the pay screen.
        String order = MoneyTest.order(pay);
        assertEquals(1, DealRoutes.deal(server, "5").get("status").getAsInt());
        // User 2's balance is read before payment so that the rise can be measured afterwards.
        java.math.BigDecimal before = server.users.get("2").money;
        // Paying the same order twice succeeds only the first time, so the sale is applied once.
        assertTrue(server.money.pay(order));
        assertFalse(server.money.pay(order));
        assertEquals(3, DealRoutes.deal(server, "5").get("status").getAsInt());
        // The sale raises user 2's balance by 400 coins, matching the ten-per-yuan rate of the
        // sell screen.
        assertEquals(400, server.users.get("2").money.subtract(before).intValue());
        DealRecordActivity records = start(DealRecordActivity.class, null);
        View bought = row(records.findViewById(R.id.rv), "仙剑问情法宝号出售");
        assertTrue(texts(bought).contains("已购买"));
        // Bought records show the how-to-use entry.
        assertEquals(View.VISIBLE, bought.findViewById(R.id.ll_howtouse).getVisibility());
        // The bought game then appears among the buyer's own games.
        assertTrue(ownGames().contains("仙剑问情"));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void j74j75_myTradesModifyTakeDownAndHowToUse() {
        login("test01", "123456");
        DealRecordActivity records = start(DealRecordActivity.class, null);
        RecyclerView rv = records.findViewById(R.id.rv);
        View refused = row(rv, "三国群英志武将号");
        assertTrue(texts(refused).containsAll(List.of("已驳回", "截图与小号不符")));
        // Tapping the refused row opens its detail, and its modify entry starts the sell screen
        // for listing 6.
        assertEquals(DealDetailActivity2.class.getName(), opened(records, refused));
        refused.findViewById(R.id.ll_modify).performClick();
        Intent modify = next(records);
        assertEquals(DealSellActivity.class.getName(), modify.getComponent().getClassName());
        assertEquals("6", modify.getStringExtra("id"));
        refused.findViewById(R.id.ll_offshelf).performClick();
        toast("已下架");
        waitFor(() -> texts(rv).contains("已下架"));
        // Taking listing 6 down from the record list sets its status to -2 and refreshes the row.
        assertEquals(-2, DealRoutes.deal(server, "6").get("status").getAsInt());
        row(rv, "仙剑问情满级号").findViewById(R.id.ll_howtouse).performClick();
        waitFor(() -> records.getSupportFragmentManager().findFragmentByTag(DialogDealHowtouse.class.getName()) != null);
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void j76_recycleRecordsModifyWithdrawAndRedeem() throws Exception {
        login("test02", "123456");
        AccountRecycleRecordActivity records = start(AccountRecycleRecordActivity.class, null);
        RecyclerView rv = records.findViewById(R.id.rv);
        row(rv, "星海小号1").findViewById(R.id.tv_modify).performClick();
        AccountDetailActivity a = start(AccountDetailActivity.class, next(records));
        EditText zone = a.findViewById(R.id.input_zone);
        // The modify form loads the record's zone from the server before it is edited.
        waitFor(() -> "星际1服".equals(zone.getText().toString()));
        zone.setText("星际2服");
        pickPhoto(a, R.id.recycler_photo);
        a.findViewById(R.id.btn_sell).performClick();
        enter(sms(R.id.btn_send, "13800000002"), server.smsCode("13800000002"));
        toast("提交成功，请等待审核");
        // The edited zone is saved on recycle record r1.
        assertEquals("星际2服", DealRoutes.recycle(server, "r1").get("server").getAsString());
        row(rv, "星海小号1").findViewById(R.id.tv_off).performClick();
        waitFor(() -> texts(rv).contains("已下架"));
        // Redeeming returns the sub-account, so its game reappears among the user's own games and
        // in the recycle list.
        row(rv, "三国小号3").findViewById(R.id.tv_redeem).performClick();
        waitFor(() -> texts(rv).contains("已赎回"));
        assertTrue(ownGames().contains("三国群英志"));
        RecyclerView games = start(AccountRecycleActivity.class, null).findViewById(R.id.rv);
        waitFor(() -> texts(games).containsAll(List.of("三国群英志", "星海战舰")));
    }
}
