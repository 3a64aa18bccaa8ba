/*
 * Runs the app's real launch path in one test: the manifest's launcher activity, its privacy
 * dialog, the skip button, then whatever activity the splash starts. show lays a root view out at
 * its current size, prints the visible view tree through dump, then draws it into a PNG. hasText
 * serves as the readiness check for the main screen.
 */
package com.melvirix.gamebox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * "Start the program": the stand-in server, then the manifest's launcher activity as a user meets it
 * (consent, skip), then MainActivity; prints what the screens show and saves screenshots.
 * Excluded from the normal run; see the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp extends AppTest {
    /**
     * The launcher class is loaded from the launch intent's component, so the run follows the
     * manifest instead of naming a class; the cast is unchecked because Class.forName returns
     * Class<?>.
     */
    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(cls, launch).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The dialog is captured before the checkbox is ticked and the agree text is tapped, in
        // that order.
        show(privacy.getWindow().getDecorView(), "privacy");
        privacy.findViewById(R.id.cb).performClick();
        privacy.findViewById(R.id.tv_know).performClick();
        waitFor(() -> true);
        splash.findViewById(R.id.tv_jump).performClick();
        // The splash's next started intent names the main screen, which is built from that same
        // intent so its extras reach it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        waitFor(() -> hasText(main.getWindow().getDecorView()));
        // Real wall-clock time for work running outside the main looper, before the final capture.
        Thread.sleep(1500);
        waitFor(() -> true);
        show(main.getWindow().getDecorView(), "main");
    }

    /**
     * Depth-first; returns on the first TextView or subclass with non-empty text, and does not
     * check visibility, so a hidden label also counts.
     */
    private static boolean hasText(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (hasText(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    private static void show(View root, String name) throws Exception {
        // Measuring with EXACTLY at the current width and height forces a fresh layout at the
        // window's existing size before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        dump(root, 0);
        // Bitmap.createBitmap rejects a zero width or height, so each is raised to at least 1
        // pixel; the same name always overwrites the previous file.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
        dir.mkdirs();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        File file = new File(dir, name + ".png");
        Files.write(file.toPath(), out.toByteArray());
        System.out.println("[LaunchApp] screenshot: " + file.getAbsolutePath());
    }

    /**
     * Prints one line per visible view, indented two spaces per level: class, resource id name,
     * quoted text for TextViews, and size; a view that is not VISIBLE is skipped along with its
     * whole subtree.
     */
    private static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder("[LaunchApp] ");
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append(' ').append(v.getWidth()).append('x').append(v.getHeight());
        System.out.println(sb);
        // A view at depth 20 is still printed, but its children are not.
        if (v instanceof ViewGroup && depth < 20) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1);
        }
    }
}
