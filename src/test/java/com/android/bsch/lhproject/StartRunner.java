package com.android.bsch.lhproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.Gson;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of the start command (./start): launches the manifest's launcher activity, or the
 * one named by -Dstart.activity, lets it talk to the server, prints the visible texts of each screen it
 * reaches and writes target/screens/NN-Screen.png, then follows the activity that screen starts.
 * Without -Dstart.activity the launcher runs twice: a first run (guide pages) and a later one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRunner {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("start.activity", "");
        new File("target/screens").mkdirs();
        ServerTest.hostHasNotificationSound();
        // A user who logged in on an earlier run (LOGIN=user:password): the app keeps the id and token.
        String login = System.getProperty("start.login", "");
        if (!login.isEmpty()) {
            ServerTest.logIn(login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
        }
        // The user grants what the app asks for.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        int n = 0;
        // The launcher is started twice, as a first and a later run of the app.
        for (int run = name.isEmpty() ? 2 : 1; run > 0; run--) {
            Intent intent = name.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                    : extras(new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name));
            Activity activity = null;
            while (intent != null && n < 10) {
                if (intent.getComponent() == null) {
                    System.out.println("== (outside the app) " + intent);
                } else {
                    activity = show(intent, ++n);
                }
                intent = activity == null ? null : shadowOf(activity).getNextStartedActivity();
                if (intent == null) {
                    intent = shadowOf(app).getNextStartedActivity();
                }
            }
        }
    }

    /**
     * The extras a caller would pass, from the start's arguments after the activity (-Dstart.extras, split at
     * \u001f): name=text, or name:Type=json for an object of the app's type com.android.bsch.lhproject.Type.
     */
    private static Intent extras(Intent intent) throws ClassNotFoundException {
        for (String extra : System.getProperty("start.extras", "").split("\u001f")) {
            int eq = extra.indexOf('='), colon = extra.indexOf(':');
            if (eq < 0) {
                continue;
            }
            if (colon > 0 && colon < eq) {
                Class<?> type = Class.forName("com.android.bsch.lhproject." + extra.substring(colon + 1, eq));
                intent.putExtra(extra.substring(0, colon), (java.io.Serializable) new Gson().fromJson(extra.substring(eq + 1), type));
            } else {
                intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
            }
        }
        return intent;
    }

    private static Activity show(Intent intent, int n) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        String file = String.format("target/screens/%02d-%s.png", n, type.getSimpleName());
        System.out.println("== " + type.getName() + " -> " + file);
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }

    /** Runs the main looper for a few seconds of app time, giving the server's replies time to arrive. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(100);
        }
    }

    static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
