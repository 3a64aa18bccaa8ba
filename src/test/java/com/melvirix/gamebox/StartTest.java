/*
 * Drives first launch end to end under Robolectric. The package's launch intent must resolve to
 * SplashActivity, whose privacy dialog records consent only once its checkbox is ticked. The skip
 * control then starts MainActivity, whose home text and ServerFragment list are checked against
 * known game names. A second SplashActivity, built with SDK extras, must start EventActivity
 * instead. The texts helper flattens a view tree into its TextView strings, and TaskTest reuses
 * it.
 */
package com.melvirix.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.melvirix.gamebox.fragment.ServerFragment;
import com.melvirix.gamebox.ui.EventActivity;
import com.melvirix.gamebox.ui.MainActivity;
import com.melvirix.gamebox.ui.SplashActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void consentThenMainWithHomeListsAndServerSchedule() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The first confirm click comes before the checkbox is ticked and must leave the dialog
        // open; the assertion below depends on this order.
        privacy.findViewById(R.id.tv_know).performClick();
        assertTrue("consent needs the box ticked", privacy.isShowing());
        privacy.findViewById(R.id.cb).performClick();
        privacy.findViewById(R.id.tv_know).performClick();
        // Consent is read back from the "isReadPrivacy" preferences file under key "isRead", with
        // a default of false, so a missing value fails the test.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("isReadPrivacy", 0).getBoolean("isRead", false));

        splash.findViewById(R.id.tv_jump).performClick();
        // Robolectric only records the started intent and does not run it, so MainActivity is
        // built from that intent by hand, which keeps its extras.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View root = main.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("龙城霸业"));

        ServerFragment servers = null;
        // Keeps the last ServerFragment found. If none is attached, servers stays null and the
        // getView call below throws a NullPointerException.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ServerFragment) servers = (ServerFragment) f;
        }
        RecyclerView list = servers.getView().findViewById(R.id.rv);
        // Rows exist only after the adapter is set and filled, so calling texts(list) before this
        // would see no rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        List<String> shown = texts(list);
        // Passes if any one row text equals a listed name exactly; the collected texts become the
        // failure message.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("龙城霸业|仙剑问情|三国群英志|星海战舰|萌宠大冒险|武林至尊|消消乐园|魔塔传说")));
        // Opened by the SDK over the running app, the launch screen opens the named target.
        SplashActivity sdk = Robolectric.buildActivity(SplashActivity.class, new Intent(launch).putExtra("issdk", true).putExtra("actionId", 7)).setup().get();
        // The intent copies launch and adds issdk=true and actionId=7; only the class of the next
        // started activity is checked.
        assertEquals(EventActivity.class.getName(), shadowOf(sdk).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Walks the tree depth first, parent before children. A TextView adds its text, and a
     * ViewGroup then recurses in child index order. For example, a layout holding TextView "a" and
     * then a LinearLayout containing "b" gives [a, b]. Views that are neither add nothing, and
     * buttons count because they are TextViews.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
