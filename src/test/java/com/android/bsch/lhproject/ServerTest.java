package com.android.bsch.lhproject;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.UserInfo;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.utils.MD5;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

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

    @Before
    public void defaultNotificationSound() {
        hostHasNotificationSound();
    }

    /** The static click guards outlive a test (the clock starts again in each): a test's first click must count. */
    @Before
    public void resetClickGuards() {
        ReflectionHelpers.setStaticField(NoDoubleClickUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** The FileProvider keeps the folders it read (a test's temporary ones) for the JVM: each test's camera file must be found in its own. */
    @Before
    public void resetFileProviderFolders() {
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** The host's default notification sound (a ringtone the app can play, e.g. the push receiver's). */
    static void hostHasNotificationSound() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), new ShadowMediaPlayer.MediaInfo());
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

    /** The OkHttp client of the app's server calls. */
    public static okhttp3.OkHttpClient appClient() {
        return (okhttp3.OkHttpClient) ((retrofit2.Retrofit) ReflectionHelpers.getField(
                com.android.bsch.lhproject.net.ServiceBuilder.newInstance(), "retrofit")).callFactory();
    }

    /**
     * Runs life while the app's server calls wait unsent, so that no answer can come meanwhile; then
     * sends them and runs the main looper until every answer has been taken.
     */
    public static void callsHeldDuring(Runnable life) throws InterruptedException {
        okhttp3.Dispatcher calls = appClient().dispatcher();
        java.util.concurrent.ExecutorService sending = calls.executorService();
        java.util.concurrent.ExecutorService held = java.util.concurrent.Executors.newSingleThreadExecutor();
        java.util.concurrent.CountDownLatch go = new java.util.concurrent.CountDownLatch(1);
        held.execute(() -> {
            try {
                go.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        ReflectionHelpers.setField(calls, "executorService", held);
        try {
            life.run();
        } finally {
            go.countDown();
        }
        try {
            waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        } finally {
            ReflectionHelpers.setField(calls, "executorService", sending);
            held.shutdown();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Steps that may throw. */
    protected interface Steps {
        void run() throws Exception;
    }

    /** Runs steps with System.exit refused: the app's sign-outs end the process, which here only ends the steps. */
    protected static void exitRefusedDuring(Steps steps) throws Exception {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            steps.run();
        } catch (SecurityException expected) {
            // the app ended itself
        } finally {
            System.setSecurityManager(before);
        }
    }

    /** Logs the demo user in as the app does after a successful log-in (id and token stored). */
    protected static void logIn() throws Exception {
        logIn("demo01", "demo1234");
    }

    /** Logs the user in as the app does after a successful log-in (id and token stored). */
    protected static void logIn(String user, String password) throws Exception {
        ResultModel<UserInfo> reply = ApiService.newInstance().getApiInterface().newLogin("1", user,
                MD5.getMd5Value(password), "", "", "android", "1.0", "test").execute().body();
        SharedPreferenceUtil.getInstance().saveId(reply.getCommonParams().getAdminInfo().getId());
        SharedPreferenceUtil.getInstance().saveToken(reply.getCommonParams().getAdminInfo().getLogin_token());
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** All texts of the view and its children, joined by '|'. */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append('|').append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** A click on the activity's view; ButterKnife takes a click again only once the main looper has run. */
    protected static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** Sets the text of the activity's text field, as typing does. */
    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The next screen of the class the activity starts, waited for (other intents passed over). */
    protected static Intent waitForNext(Activity a, Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i = shadowOf(a).getNextStartedActivity(); i != null && found[0] == null; i = shadowOf(a).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The first view at or below v that shows text, or null. */
    protected static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs action and waits until the stand-in server prints prefix (the codes it sends); returns the code. */
    protected static String printed(String prefix, Runnable action) throws InterruptedException {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            action.run();
            waitFor(() -> buf.toString().contains(prefix));
        } finally {
            System.setOut(out);
        }
        return buf.toString().replaceAll("(?s).*" + Pattern.quote(prefix) + "[^:\n]*: (\\w+).*", "$1");
    }

    /** The body of the page at url, fetched with the address encoded as a WebView sends it. */
    protected static String fetch(String url) {
        try (InputStream in = new URL(new URI(url).toASCIIString()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(url, e);
        }
    }

    /** The first link of the page at url whose address contains part, made absolute against the page. */
    protected static String link(String url, String part) {
        Matcher m = Pattern.compile("href=\"([^\"]*" + Pattern.quote(part) + "[^\"]*)\"").matcher(fetch(url));
        assertTrue(part, m.find());
        return URI.create(url).resolve(m.group(1)).toString();
    }
}
