package com.android.bsch.lhproject.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Button;

import java.util.HashMap;
import java.util.Map;

/**
 * Button for asking a verification code. stratTime() disables it and counts down the set length
 * ("59秒后重新获取", ...); at the end it shows the setTextBefore text again and is enabled.
 * The end time is kept per type ("regis", "bank", ...) for the whole process, so a screen that is
 * opened again with onCreate goes on with a countdown that is still running.
 */
public class ForgetTimeButton extends Button {
    private static final Map<String, Long> END_TIMES = new HashMap<>();

    private String type = "";
    private String textBefore;
    private long length = 60 * 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    public ForgetTimeButton(Context context) {
        super(context);
    }

    public ForgetTimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForgetTimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ForgetTimeButton setType(String type) {
        this.type = type == null ? "" : type;
        return this;
    }

    /**
     * The text shown before the first request and after each countdown.
     */
    public ForgetTimeButton setTextBefore(String textBefore) {
        this.textBefore = textBefore;
        if (isEnabled()) {
            setText(textBefore);
        }
        return this;
    }

    /**
     * Countdown length in milliseconds.
     */
    public ForgetTimeButton setLenght(long length) {
        this.length = length;
        return this;
    }

    /**
     * Resumes a countdown of this type that is still running.
     */
    public void onCreate(Bundle savedInstanceState) {
        update();
    }

    public void stratTime() {
        END_TIMES.put(type, SystemClock.elapsedRealtime() + length);
        update();
    }

    public void onDestroy() {
        handler.removeCallbacks(tick);
    }

    private void update() {
        handler.removeCallbacks(tick);
        Long end = END_TIMES.get(type);
        long left = end == null ? 0 : end - SystemClock.elapsedRealtime();
        if (left > 0) {
            setEnabled(false);
            setText((left + 999) / 1000 + "秒后重新获取");
            handler.postDelayed(tick, Math.min(1000, left));
        } else {
            END_TIMES.remove(type);
            setEnabled(true);
            if (textBefore != null) {
                setText(textBefore);
            }
        }
    }
}
