/*
 * Drives game downloads end to end in Robolectric: starting, pausing and resuming them, handing
 * the finished APK to the installer, and launching the installed game, both from a game page and
 * from the download manager screen. Downloads progress asynchronously, so each step taps a view
 * and then waits for the status label or the list to change before asserting. The helpers read the
 * status label, space taps past the page's repeat-tap guard, and check that the next started
 * activity is an install request. Before every test, the FileProvider root cache is emptied and
 * storage permissions are granted, so APK paths resolve against the current test's files dir.
 */
package com.melvirix.gamebox;

import static com.melvirix.gamebox.GameDetailTest.open;
import static com.melvirix.gamebox.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.lzy.okgo.db.DownloadManager;
import com.melvirix.gamebox.ui.GameActivity;
import com.melvirix.gamebox.ui.GameDownloadActivity;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest extends AppTest {
    /**
     * Downloads land in this application's files dir as download/<gid>.apk, which the tests read
     * back to check sizes and deletion.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** FileProvider caches its roots per authority in a static map, which outlives a test's files dir. */
    @Before
    public void storage() throws Exception {
        // The field is private, so it is reached by reflection; get(null) works because the field
        // is static.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Granted up front so that neither the download nor the install flow stops to ask for
        // storage access.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Reads the label that the tests below expect to step through 下载, then a percentage while
     * running, 继续 when paused, and 安装 when complete.
     */
    static String status(GameActivity a) {
        return ((TextView) a.findViewById(R.id.tv_status)).getText().toString();
    }

    /** Taps the download button once GameActivity's one-second guard against repeated taps is over. */
    static void tap(GameActivity a) {
        // The deadline is measured on the wall clock, and the extra 100 ms is a margin over the
        // one-second guard, so the click is never swallowed as a repeat.
        long end = System.currentTimeMillis() + 1100;
        waitFor(() -> System.currentTimeMillis() > end);
        a.findViewById(R.id.layout_download).performClick();
    }

    static void installs(Activity a) {
        // Waits for any start, then consumes it with getNextStartedActivity, so a later check
        // never sees the same intent; the MIME type marks it as an install request.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(a).getNextStartedActivity().getType());
    }

    @Test
    public void downloadPauseResumeInstallThenOpen() {
        // Game 2 starts undownloaded; the first tap starts the download, the second pauses it, and
        // the third resumes it to completion.
        GameActivity a = open("2", false);
        assertEquals("下载", status(a));
        tap(a);
        waitFor(() -> status(a).endsWith("%"));
        tap(a);
        waitFor(() -> "继续".equals(status(a)));
        File apk = new File(app.getFilesDir(), "download/2.apk");
        // This is the size at pause. After resuming, the file must be larger, which shows the
        // pause left partial bytes and the resume wrote more.
        long part = apk.length();
        tap(a);
        installs(a);
        assertTrue(part > 0 && apk.length() > part);
        assertEquals("安装", status(a));
        // Without the unknown-sources permission, a tap only toasts; whatever activity it starts
        // is consumed unchecked before the permission is granted and the tap is retried.
        tap(a);
        assertEquals("请授予盒子安装未知来源应用的权限", ShadowToast.getTextOfLatestToast());
        shadowOf(a).getNextStartedActivity();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.setCanRequestPackageInstalls(true);
        tap(a);
        installs(a);

        // Registers the game's package with a launcher activity, so a newly opened page sees it
        // installed and its open button can resolve that component.
        PackageInfo game = new PackageInfo();
        game.packageName = "com.gamebox.g2";
        pm.installPackage(game);
        ComponentName main = new ComponentName(game.packageName, "com.gamebox.g2.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addActivityIfNotPresent(main);
        pm.addIntentFilterForActivity(main, launcher);
        GameActivity again = open("2", false);
        again.findViewById(R.id.tv_open).performClick();
        assertEquals(main, shadowOf(again).getNextStartedActivity().getComponent());
    }

    @Test
    public void managerStartsPausesInstallsAndDeletes() {
        // Game 3 is downloaded to completion and left uninstalled, while game 6 is paused, so the
        // manager gets one row in each state.
        GameActivity a = open("3", false), b = open("6", false);
        tap(a);
        installs(a);
        tap(b);
        waitFor(() -> status(b).endsWith("%"));
        tap(b);
        waitFor(() -> "继续".equals(status(b)));

        GameDownloadActivity d = Robolectric.buildActivity(GameDownloadActivity.class).setup().get();
        RecyclerView rv = d.findViewById(R.id.rv);
        // Rows arrive from an asynchronous load; the indexing below relies on child 0 being game 3
        // and child 1 being game 6.
        waitFor(() -> rv.getChildCount() == 2);
        assertTrue(texts(rv).containsAll(List.of("三国群英志", "安装", "武林至尊", "继续")));
        // Clicks on the paused row's action button resume the download, pause it, and then resume
        // it to completion, each time waiting for the row's label.
        View paused = rv.getChildAt(1), action = paused.findViewById(R.id.tv_action);
        action.performClick();
        waitFor(() -> texts(paused).stream().anyMatch(t -> t.endsWith("%")));
        action.performClick();
        waitFor(() -> texts(paused).contains("继续"));
        action.performClick();
        installs(d);
        waitFor(() -> texts(paused).contains("安装"));
        // Clicking the finished row's action button hands its APK to the installer.
        rv.getChildAt(0).findViewById(R.id.tv_action).performClick();
        installs(d);

        // The more button puts rows into edit mode, which reveals each row's delete button.
        d.findViewById(R.id.nav_more).performClick();
        waitFor(() -> rv.getChildAt(0).findViewById(R.id.tv_delete).getVisibility() == View.VISIBLE);
        rv.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming the delete removes the row, game 3's APK file and its download record,
        // leaving game 6 as the only record.
        waitFor(() -> rv.getChildCount() == 1);
        assertFalse(new File(app.getFilesDir(), "download/3.apk").exists());
        assertEquals("6", DownloadManager.getInstance().getAll().get(0).tag);
    }
}
