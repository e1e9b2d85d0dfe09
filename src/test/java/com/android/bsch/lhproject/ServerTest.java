package com.android.bsch.lhproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.RingtoneManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.UserInfo;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.utils.MD5;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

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

    /** Logs the demo user in as the app does after a successful log-in (id and token stored). */
    protected static void logIn() throws Exception {
        logIn("demo01", "demo1234");
    }

    static void logIn(String user, String password) throws Exception {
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
}
