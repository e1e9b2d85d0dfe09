package com.android.bsch.lhproject;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Starts the stand-in server once and points the app's base addresses at it (-Dlhproject.server). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class ServerTest {
    static {
        try {
            if (System.getProperty("lhproject.server", "").isEmpty()) {
                int port = new lhserver.Main(Path.of("stubs/server/data.json")).start(0).getAddress().getPort();
                System.setProperty("lhproject.server", "http://127.0.0.1:" + port + "/");
            }
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Runs the main looper (app time moves on) until the condition holds, for 10 s of wall time at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
