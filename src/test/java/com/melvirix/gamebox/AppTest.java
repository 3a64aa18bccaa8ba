/*
 * Shared base for the Robolectric tests. It starts the StubServer once per JVM and publishes its
 * address in the gamebox.server property, resets the app's static login state before each test,
 * and offers helpers to log in, fail a route, find fragment views and wait. waitFor is the pivot
 * of every test: network answers come from OkHttp's threads and are posted to the main looper, and
 * Robolectric runs those posts only when the looper is idled.
 */
package com.melvirix.gamebox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.melvirix.gamebox.ui.LoginActivity;
import com.melvirix.gamebox.util.MyApplication;
import gamebox.server.StubServer;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Base of the app's tests: one stand-in server for the whole run, and waiting on the main looper. */
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // @BeforeClass runs for each test class, and this static null check keeps one server for
        // all of them in the JVM.
        if (server == null) {
            server = new StubServer();
            // start() returns the base address, which is set as a system property before any
            // activity is built.
            System.setProperty("gamebox.server", server.start());
        }
    }

    /** The app keeps its login and activity list in static fields, which outlive a test: start each one afresh. */
    @Before
    public void freshApp() {
        MyApplication.activities.clear();
        MyApplication.logout();
    }

    /** Logs in through LoginActivity as a user does, with the device permission already granted. */
    protected static void login(String username, String password) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.<android.widget.EditText>findViewById(R.id.et_username).setText(username);
        login.<android.widget.EditText>findViewById(R.id.et_pwd).setText(password);
        login.<android.widget.CheckBox>findViewById(R.id.cb).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // Waits on the static isLogined flag rather than on a toast, because the login answer
        // arrives asynchronously.
        waitFor(() -> MyApplication.isLogined);
    }

    /** Runs the step while the route answers with a server error, as a failing server does. */
    protected static void failing(String route, Runnable step) {
        // put returns the previous handler, which the finally block restores even if the step
        // throws, so later steps and tests see the normal route.
        StubServer.Handler h = server.routes.put(route, r -> { throw new IllegalStateException("停机"); });
        try {
            step.run();
        } finally {
            server.routes.put(route, h);
        }
    }

    /** The view of the first page of the given class that the screen has made. */
    protected static android.view.View page(androidx.fragment.app.FragmentActivity a, Class<?> c) {
        android.view.View[] v = new android.view.View[1];
        // Polls because fragments attach only as the looper runs. It searches the top-level
        // fragments and one level of their child fragments, takes the first instance of the class,
        // and keeps waiting until that fragment has a view. The one-element array lets the lambda
        // hand the view out.
        waitFor(() -> (v[0] = a.getSupportFragmentManager().getFragments().stream().flatMap(f -> java.util.stream.Stream.concat(
                java.util.stream.Stream.of(f), f.getChildFragmentManager().getFragments().stream())).filter(c::isInstance)
                .findFirst().map(f -> f.getView()).orElse(null)) != null);
        return v[0];
    }

    /** Whether the list shows rows of its data rather than BRVAH's empty view. */
    protected static boolean hasRows(androidx.recyclerview.widget.RecyclerView rv) {
        // Checks only the first child. BRVAH shows its empty view as a row of type EMPTY_VIEW, so
        // a list with no data can still have a child.
        return rv.getChildCount() > 0 && rv.getChildViewHolder(rv.getChildAt(0)).getItemViewType()
                != com.chad.library.adapter.base.BaseQuickAdapter.EMPTY_VIEW;
    }

    /** Runs the main looper until the condition holds; the app's answers arrive from OkHttp's threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // Allows ten seconds of real time, idling the looper in 50 ms steps with 20 ms sleeps that
        // give OkHttp's threads time to post their answers.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A final idle runs whatever the change in the condition posted, so the follow-up UI work
        // is done before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
