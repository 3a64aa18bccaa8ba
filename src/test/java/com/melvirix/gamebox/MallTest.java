/*
 * Checks the pre-order gift on CouponPreActivity for a fresh user, using helpers from AccountTest,
 * TaskTest and MoneyTest; clip reads the clipboard's first item.
 */
package com.melvirix.gamebox;

import static com.melvirix.gamebox.AccountTest.toastIs;
import static com.melvirix.gamebox.TaskTest.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ClipboardManager;
import com.melvirix.gamebox.ui.CouponPreActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MallTest extends AppTest {

    static String clip() {
        return RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * The first row call only waits for the game list; claiming without a picked game is refused,
     * claiming after picking succeeds, and the third tap leads to my gifts, whose copy button must
     * put the user's preCode on the clipboard.
     */
    @Test
    public void j55j56PreGiftOnceThenCopiedFromMyGifts() throws Exception {
        var u = newUser();
        CouponPreActivity pre = MoneyTest.open(CouponPreActivity.class);
        row(pre, R.id.rv_1, 0);
        pre.findViewById(R.id.tv_get_gift).performClick();
        toastIs("请先选择游戏");
        row(pre, R.id.rv_1, 0).performClick();
        pre.findViewById(R.id.tv_get_gift).performClick();
        toastIs("领取成功");
        pre.findViewById(R.id.tv_get_gift).performClick();
        Activity gifts = follow(pre);
        row(gifts, R.id.mygift_rv, 0).findViewById(R.id.btn_download).performClick();
        assertEquals(u.preCode, clip());
    }
}
