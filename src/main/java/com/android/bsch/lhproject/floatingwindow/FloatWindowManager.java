/*
 * A process-wide singleton over the system WindowManager that tracks floating views and takes them
 * all down at once. removeAll empties the tracking list afterwards.
 */
package com.android.bsch.lhproject.floatingwindow;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/** Keeps the floating windows added to the window manager and takes them all down. */
public class FloatWindowManager {
    private static FloatWindowManager instance;
    private final WindowManager windowManager;
    private final List<View> windows = new ArrayList<>();

    private FloatWindowManager(Context context) {
        // Uses the application context, so the singleton holds no Activity. The context passed to
        // any later getInstance call is ignored.
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public static synchronized FloatWindowManager getInstance(Context context) {
        if (instance == null) {
            instance = new FloatWindowManager(context);
        }
        return instance;
    }

    public void removeAll() {
        for (View v : windows) {
            // Skips views that are already detached, because removing a view that is not attached
            // to the window manager throws.
            if (v.getParent() != null) {
                windowManager.removeView(v);
            }
        }
        windows.clear();
    }
}
