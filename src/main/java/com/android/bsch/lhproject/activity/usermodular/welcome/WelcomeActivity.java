/*
 * Splash screen that waits three seconds and then opens BootpageActivity. onCreateView builds the
 * presenter, stores the device model under "PHONE_MODEL" in shared preferences and initialises
 * JPush. onResume asks the presenter for the delayed sleepCompelte callback and onPause cancels
 * it, so leaving early does not navigate and returning restarts the full wait.
 */
package com.android.bsch.lhproject.activity.usermodular.welcome;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.BootpageActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;

public class WelcomeActivity extends BaseActivity implements WelcomeView  {
    WelcomePresenter welcomePresenter;
    public static String  weizi;
    public static double LATIN;
    public static double LONG;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onInit() {
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        //初始化Presenter
        welcomePresenter = new WelcomePresenterImpl(this);
        String model = android.os.Build.MODEL;
        System.out.println("+++++++++++model++++++++++" + model);
        //手机型号
        SharedPreferenceUtil.getInstance().saveData("PHONE_MODEL", "" + model);
        /**获取注册ID*/
        JPushInterface.init(this);
        // A splash that is not the root of its task closes at once; the presenter is built above
        // this return so onResume and onPause still have one to call.
        if (!isTaskRoot()) {
            finish();
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
       welcomePresenter.sleep();
        JPushInterface.onResume(this);
    }
    String mBackVersion;
    String mVersion;

    /**
     * 跳转到引导页并关闭当前页面
     */
    private void goToBootpage() {
        // finish takes the splash off the back stack, so pressing back on the boot page does not
        // return here.
        startActivity(new Intent(WelcomeActivity.this, BootpageActivity.class));
        finish();
    }
    @Override
    public void sleepCompelte() {
        goToBootpage();
           }

    //获取版本名
    public String getVersion() {
        // Returns the manifest versionName, or a fixed message if the lookup throws.
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "未能获取当前版本号";
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        welcomePresenter.cancel();
        JPushInterface.onPause(this);
    }
}
