/*
 * Posts a 3000 ms delayed Runnable on a main-looper Handler that calls sleepCompelte, so the view
 * callback runs on the UI thread. cancel removes every pending callback and message on that
 * handler, so a sleep made before cancel never fires.
 */
package com.android.bsch.lhproject.activity.usermodular.welcome;

import android.os.Handler;
import android.os.Looper;

public class WelcomePresenterImpl implements WelcomePresenter {
    WelcomeView welcomeView;
    Handler handler;

    public WelcomePresenterImpl(WelcomeView welcomeView) {
        this.welcomeView = welcomeView;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void sleep() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                welcomeView.sleepCompelte();
            }
        }, 3000);
    }

    @Override
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }
}
