/*
 * Keeps process-wide state in statics and one instance list. onCreate stores the instance and
 * registers it for lifecycle callbacks, so getContext and getWidth work only after it has run.
 * onActivityCreated and onActivityResumed record the front activity. onActivityDestroyed drops the
 * activity from the list and, when it was the front one, picks a replacement from that same list.
 * The login getters read their static field first and fall back to the stored value under the
 * matching key. The wallet handler sits here so other screens can message the wallet page.
 */
package com.android.bsch.lhproject;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.bsch.lhproject.activity.usermodular.MyWalletActivity;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application: the shared context, the logged-in user (cached here, stored in
 * SharedPreferenceUtil), the activities registered through addActivity and the activity in front.
 */
public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Null until onCreate runs; each static helper that reads it throws before then.
     */
    private static BaseApplication instance;
    private static Activity appActivity;
    /**
     * Cleared on logout; while empty the getters read the stored login.
     */
    public static String id = "";
    public static String userName = "";
    public static String password = "";

    /**
     * Filled only by addActivity; the lifecycle callbacks never add to it.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * Null until setHandler is called; AccountCheckInfoActivity checks for null before sending.
     */
    private MyWalletActivity.MyHandler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /**
     * The activity most recently resumed (or created, before the first resume).
     */
    public static Activity getAppActivity() {
        return appActivity;
    }

    public static int getWidth() {
        return instance.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getId() {
        // Example: with id "" the stored "id" is returned; with id "42" the store is not read.
        return TextUtils.isEmpty(id) ? SharedPreferenceUtil.getInstance().getUserSharedPre("id") : id;
    }

    public static String getUserName() {
        return TextUtils.isEmpty(userName) ? SharedPreferenceUtil.getInstance().getUserSharedPre("username") : userName;
    }

    public static void setUserName(String name) {
        userName = name;
    }

    public static String getPassword() {
        return TextUtils.isEmpty(password) ? SharedPreferenceUtil.getInstance().getUserSharedPre("password") : password;
    }

    /**
     * Registers an activity once; it leaves the list when it is destroyed.
     */
    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public MyWalletActivity.MyHandler getHandler() {
        return handler;
    }

    public void setHandler(MyWalletActivity.MyHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        appActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        appActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        if (appActivity == activity) {
            // The replacement comes only from activities passed to addActivity, so with none
            // registered appActivity becomes null even while other activities are still alive.
            appActivity = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
