package com.melvirix.gamebox;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import gamebox.server.StubServer;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;

/** Base of the app's tests: one stand-in server for the whole run, and waiting on the main looper. */
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new StubServer();
            System.setProperty("gamebox.server", server.start());
        }
    }

    /** Runs the main looper until the condition holds; the app's answers arrive from OkHttp's threads. */
    protected static void waitFor(BooleanSupplier condition) {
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
        shadowOf(Looper.getMainLooper()).idle();
    }
}
