/*
 * Covers paid and gold-spending screens, each starting from a user created by newUser or a login.
 * open builds an activity with no extras, tab switches a TabLayout filter, and order takes the
 * order id from the pay screen's launch. A test then settles that order through server.money and
 * reopens or resumes a screen to see the new state, while assertions on the newUser record check
 * what the server holds.
 */
package com.melvirix.gamebox;

import static com.melvirix.gamebox.AccountTest.set;
import static com.melvirix.gamebox.AccountTest.toastIs;
import static com.melvirix.gamebox.TaskTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import com.google.android.material.tabs.TabLayout;
import com.melvirix.gamebox.domain.PayBean;
import com.melvirix.gamebox.fragment.GoldCouponFragment;
import com.melvirix.gamebox.fragment.GoldVoucherFragment;
import com.melvirix.gamebox.ui.*;
import com.melvirix.gamebox.view.Navigation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MoneyTest extends AppTest {

    static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    /**
     * Peeking inside the wait leaves the intent queued until it exists, then get consumes it; for
     * a url ending in orderid=42 this returns 42, and a url without '=' comes back whole because
     * indexOf gives -1.
     */
    static String order(Activity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        String url = ((PayBean) shadowOf(a).getNextStartedActivity().getSerializableExtra("payBean")).getData();
        return url.substring(url.indexOf('=') + 1);
    }

    static void tab(Activity a, int id, int i) {
        a.<TabLayout>findViewById(id).getTabAt(i).select();
    }

    /**
     * Platform coins: an empty custom amount is refused; 100 opens an order whose pay page reads
     * ￥10 pending, so 100 coins cost 10 yuan here.
     */
    @Test
    public void j44j48PtbCustomAmountStaysUnpaidTillPaidThenBilled() throws Exception {
        var u = newUser();
        PtbActivity a = open(PtbActivity.class);
        a.findViewById(R.id.ll_custom).performClick();
        a.findViewById(R.id.btn_pay).performClick();
        toastIs("请输入充值平台币数量");
        set(a.findViewById(R.id.ll_custom), R.id.et_custom, "100");
        a.findViewById(R.id.btn_pay).performClick();
        String id = order(a);
        assertTrue(web(server.baseUrl() + "web/pay?orderid=" + id).contains("￥10 待支付"));
        // Paying succeeds only once; a second pay of the same id returns false, so the balance
        // must read 100 rather than 200.
        assertTrue(server.money.pay(id));
        assertFalse(server.money.pay(id));
        PtbActivity b = open(PtbActivity.class);
        waitFor(() -> "100".contentEquals(b.<android.widget.TextView>findViewById(R.id.tv_ptb_content).getText()));
        BillActivity bill = open(BillActivity.class);
        waitFor(() -> shown(bill).contains("平台币充值"));
        // The recharge entry appears on bill tab 0 and must vanish on tab 1.
        tab(bill, R.id.tab, 1);
        waitFor(() -> !shown(bill).contains("平台币充值"));
    }

    /**
     * The savings card: claiming before buying is refused, the weekly option opens a pay dialog,
     * and the card only shows as opened once server.money has paid the order.
     */
    @Test
    public void j45j46j47CardOwnerClaimsOncePerDay() throws Exception {
        var u = newUser();
        var c = Robolectric.buildActivity(CardActivity.class).setup();
        CardActivity a = c.get();
        a.findViewById(R.id.btn_reward).performClick();
        toastIs("请先开通省钱卡");
        a.findViewById(R.id.ll_week).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_wechat).performClick();
        String id = order(a);
        // Cycles the activity through pause and resume before waiting, since the unpaid order must
        // still leave the card unopened.
        c.pause().resume();
        waitFor(() -> shown(a).contains("未开通省钱卡"));
        server.money.pay(id);
        c.pause().resume();
        waitFor(() -> shown(a).contains("省钱卡有效期至 " + u.flbEnd));
        a.findViewById(R.id.btn_reward).performClick();
        toastIs("领取成功，获得20金币");
        assertTrue(shown(a).contains("开通省钱卡后，有效期内每日可领取一次金币奖励。"));
        a.findViewById(R.id.btn_reward).performClick();
        toastIs("今日已领取");
        // The second claim is refused, so the user record keeps 20 gold from one claim.
        assertEquals(20, u.gold);
        a.<Navigation>findViewById(R.id.navigation).getTvMore().performClick();
        Activity records = follow(a);
        waitFor(() -> shown(records).contains("周卡") && shown(records).contains(u.flbEnd));
    }

    /**
     * Gold to voucher: submitting without a game is refused and opens a game picker; with 250
     * gold, 3 units are refused and 2 succeed leaving 50, so each unit costs 100 gold.
     */
    @Test
    public void j49GoldForVoucherNeedsGameAndBalance() throws Exception {
        newUser().gold = 250;
        GoldActivity a = open(GoldActivity.class);
        View p = page(a, GoldVoucherFragment.class);
        waitFor(() -> a.gold == 250);
        p.findViewById(R.id.tv_submit).performClick();
        toastIs("请选择游戏");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        set(p, R.id.et, "3");
        p.findViewById(R.id.tv_submit).performClick();
        toastIs("金币不足");
        set(p, R.id.et, "2");
        p.findViewById(R.id.tv_submit).performClick();
        toastIs("兑换成功");
        waitFor(() -> a.gold == 50);
        p.findViewById(R.id.tv_my).performClick();
        Activity mine = follow(a);
        waitFor(() -> shown(mine).contains("龙城霸业"));
    }

    /**
     * Gold to coupon with 300 gold: row 1 costs more than 300, row 0 succeeds and leaves 100, so
     * it costs 200; the new coupon shows on my coupons tab 0 but not tab 1.
     */
    @Test
    public void j50j53GoldForCouponThenMyCoupons() throws Exception {
        var u = newUser();
        u.gold = 300;
        GoldActivity a = open(GoldActivity.class);
        View p = page(a, GoldCouponFragment.class);
        waitFor(() -> a.gold == 300);
        p.findViewById(R.id.tv_submit).performClick();
        toastIs("请选择要兑换的优惠券");
        row(a, R.id.rv, 1).performClick();
        p.findViewById(R.id.tv_submit).performClick();
        toastIs("金币不足");
        row(a, R.id.rv, 0).performClick();
        p.findViewById(R.id.tv_submit).performClick();
        toastIs("兑换成功");
        assertEquals(100, u.gold);
        MyCouponRecordActivity mine = open(MyCouponRecordActivity.class);
        waitFor(() -> shown(mine).contains("满100元可用"));
        tab(mine, R.id.my_tab, 1);
        waitFor(() -> !shown(mine).contains("满100元可用"));
    }

    /**
     * Logged out, a coupon tap opens login; once newUser has run the same tap claims it, and a
     * fresh hall screen refuses a second claim.
     */
    @Test
    public void j54HallCouponNeedsLoginAndIsClaimedOnce() throws Exception {
        CouponHallActivity hall = open(CouponHallActivity.class);
        row(hall, R.id.rv, 0).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(hall).getNextStartedActivity().getComponent().getClassName());
        var u = newUser();
        row(hall, R.id.rv, 0).performClick();
        toastIs("领取成功");
        row(open(CouponHallActivity.class), R.id.rv, 0).performClick();
        toastIs("已领取过该优惠券");
        assertEquals("1", u.coupons.get(0).get("cid").getAsString());
    }

    /**
     * With 350 gold the first exchange succeeds and the second is refused, so the price p
     * satisfies 350 − p < p, that is p > 175; the item screen is rebuilt from its own intent to
     * reread the stock.
     */
    @Test
    public void j51j52MallMovesStockAndGoldThenTakesAddress() throws Exception {
        newUser().gold = 350;
        MallActivity mall = open(MallActivity.class);
        row(mall, R.id.rv, 1).performClick();
        Activity item = follow(mall);
        waitFor(() -> shown(item).contains("库存：2"));
        item.findViewById(R.id.malldetail_btn_exchage).performClick();
        toastIs("兑换成功");
        Activity again = Robolectric.buildActivity(item.getClass(), item.getIntent()).setup().get();
        waitFor(() -> shown(again).contains("库存：1"));
        again.findViewById(R.id.malldetail_btn_exchage).performClick();
        toastIs("金币不足");
        mall.<Navigation>findViewById(R.id.navigation).getTvMore().performClick();
        Activity records = follow(mall);
        waitFor(() -> shown(records).contains("未填写收货地址"));
        row(records, R.id.mall_exchage_rv, 0).findViewById(R.id.tv_action).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        var d = ShadowDialog.getLatestDialog();
        // One digit string fills name, phone and address alike.
        for (int id : new int[]{R.id.et_name, R.id.et_phone, R.id.et_address}) set(d.getWindow().getDecorView(), id, "13800000009");
        d.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> shown(records).contains("已填写收货地址"));
    }

    /**
     * Rebate: submitting without a zone is refused; the refused entry on tab 1 shows its reason,
     * and resubmitting it with zone and role moves it to pending.
     */
    @Test
    public void j57RebateFormAndRefusedResubmitted() throws Exception {
        login("test01", "123456");
        RebateActivity a = open(RebateActivity.class);
        row(a, R.id.rv, 0).performClick();
        follow(a).findViewById(R.id.submit_btn).performClick();
        toastIs("区服信息为空");
        tab(a, R.id.tab_layout_event, 1);
        waitFor(() -> shown(a).contains("已驳回"));
        row(a, R.id.rv, 0).performClick();
        Activity form = follow(a);
        assertTrue(shown(form).contains("角色名与充值记录不符"));
        set(form.getWindow().getDecorView(), R.id.rebate_info_zone, "1区");
        set(form.getWindow().getDecorView(), R.id.rebate_info_role_name, "张三");
        form.findViewById(R.id.submit_btn).performClick();
        toastIs("提交成功，请等待审核");
        tab(a, R.id.tab_layout_event, 0);
        waitFor(() -> shown(a).contains("128"));
        tab(a, R.id.tab_layout_event, 1);
        waitFor(() -> shown(a).contains("待审核") && !shown(a).contains("已驳回"));
    }

    @Test
    public void j58VipShowsMyInfo() throws Exception {
        var u = newUser();
        VIPActivity a = open(VIPActivity.class);
        waitFor(() -> shown(a).contains(u.nicename) && shown(a).contains("VIP1（累计充值100元）"));
    }
}
