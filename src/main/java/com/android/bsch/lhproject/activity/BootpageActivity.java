/*
 * Launch screen. It starts push, asks for runtime permissions and starts location, then either
 * shows the welcome pager or forwards to MainActivity. judgeIsFirstLogin must run before the
 * branch in onCreate, because it fills the two version fields that the branch compares. When the
 * installed version code differs from the stored one, a four-page guide is shown and the current
 * code is stored, so later launches of the same version go straight to MainActivity. Location
 * starts either at once or after the permission dialog, and a successful fix saves the city
 * through SharedPreferenceUtil.
 */
package com.android.bsch.lhproject.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Display;

import cn.jpush.android.api.JPushInterface;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.MyFragmentPageAdapter;
import com.android.bsch.lhproject.frament.YinDaoFragment;
import com.android.bsch.lhproject.interfaces.LocationView;
import com.android.bsch.lhproject.model.BaiduPositioning;
import com.android.bsch.lhproject.presenter.LocationPresenter;
import com.android.bsch.lhproject.presenter.LocationPresenterImpl;
import com.android.bsch.lhproject.ui.viewpager.CircleIndicator;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class BootpageActivity extends FragmentActivity implements LocationView {
    CircleIndicator indicator;
    private ViewPager viewPage;
    private MyFragmentPageAdapter myFragmentPageAdapter;
    private List<Fragment> fragmentList;
    private List fragList;
    private FragmentManager manager;
    /**
     * curVersion holds the installed versionCode. preVersion holds the code stored on the last
     * guide display, or -1 when nothing is stored yet.
     */
    private int curVersion;
    private int preVersion;
    private SharedPreferences isFirstSPF;
    private boolean isabout = false;
    private Context context;

    LocationPresenter locationPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JPushInterface.init(this);
        locationPresenter = new LocationPresenterImpl(getApplicationContext(), this);
        // 申请运行时权限
        getPersimmions();


        // This check comes after the permission request and location start, so those have already
        // happened even when this instance closes here.
        if (!isTaskRoot()) {//防止多次打开问题
            finish();
            return;
        }

        if (!isTaskRoot()) {//防止多次打开问题
            System.out.println("++++++++++1+++++++++");
            finish();
            return;
        }
        setContentView(R.layout.bootpaget_activity);
        System.out.println("++++++++++2+++++++++");
        viewPage = (ViewPager) findViewById(R.id.am_viewPager);
        indicator = (CircleIndicator) findViewById(R.id.indicator);
        context = this;
        isabout = getIntent().getBooleanExtra("isabout", false);
        System.out.println("++++++++++3+++++++++");
        judgeIsFirstLogin();
        System.out.println("++++++++++4+++++++++");
        // Worked example: on a fresh install preVersion is -1 and curVersion is 5, so the guide
        // shows and 5 is stored. On the next launch both are 5, so MainActivity opens at once.
        // After an update to 6 the guide shows again.
        if (preVersion != curVersion) {
            System.out.println("++++++++++5+++++++++");
            initFragment(MainActivity.class, readBitMap(this, R.mipmap.welcom1),
                    readBitMap(this, R.mipmap.welcome2),
                    readBitMap(this, R.mipmap.welcome3),
                    readBitMap(this, R.mipmap.welcome4));
            // commit writes synchronously, so the stored version is in place before the user
            // leaves the guide.
            isFirstSPF.edit().putInt("preVersion", curVersion).commit();
        } else {
            System.out.println("++++++++++6+++++++++");
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Reads the installed versionCode from PackageManager and the "preVersion" int from the
     * private "firststart" preferences. The 0 it assigns first is always replaced by the getInt
     * result, or -1 when the key is absent.
     */
    private void judgeIsFirstLogin() {
        isFirstSPF = getSharedPreferences("firststart", Context.MODE_PRIVATE);
        System.out.println("++++++++++7+++++++++");
        //获取当前当前应用的版本
        PackageInfo info = null;
        System.out.println("++++++++++8+++++++++");
        try {
            System.out.println("++++++++++9+++++++++");
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
            System.out.println("++++++++++10+++++++++");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        curVersion = info.versionCode;
        preVersion = 0;
        //获取上次存储的软件版本
        try {
            preVersion = isFirstSPF.getInt("preVersion", -1);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Pages go into the adapter in list order. Only f4 receives the target class, the last-page
     * flag and the context; the first three pages only get their bitmap.
     */
    private void initFragment(Class turnTo, Bitmap pic1, Bitmap pic2, Bitmap pic3, Bitmap pic4) {
        fragmentList = new ArrayList<Fragment>();
        YinDaoFragment f1 = new YinDaoFragment();
        YinDaoFragment f2 = new YinDaoFragment();
        YinDaoFragment f3 = new YinDaoFragment();
        YinDaoFragment f4 = new YinDaoFragment();
        f1.setPic(pic1);
        f2.setPic(pic2);
        f3.setPic(pic3);
        f4.setPic(pic4);
        f4.setTurnTo(turnTo);
        f4.setIsLast(true);
        f4.setmContext(context);
        fragmentList.add(f1);
        fragmentList.add(f2);
        fragmentList.add(f3);
        fragmentList.add(f4);
        //设置适配器
        myFragmentPageAdapter = new MyFragmentPageAdapter(getSupportFragmentManager(), fragmentList);
        viewPage.setAdapter(myFragmentPageAdapter);
        indicator.setViewPager(viewPage);

    }

    /**
     * Decodes in two passes. The first pass reads only the image size. The second decodes with
     * inSampleSize set to the integer ratio of image to display size, taking the larger axis. For
     * example, a 2160x3840 image on a 1080x1920 display gives 2 and 2, so scale is 2. A 1000x3000
     * image gives 0 and 1, so scale is 1. An image smaller than the display gives 0 on both axes
     * and keeps scale 1.
     */
    public Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        InputStream is = context.getResources().openRawResource(resId);
        BitmapFactory.decodeStream(is, null, opt);
        closeQuietly(is);

        int imageWidth = opt.outWidth;
        int imageHeight = opt.outHeight;
        Display currDisplay = getWindowManager().getDefaultDisplay();
        int displayWidth = currDisplay.getWidth();
        int displayHeight = currDisplay.getHeight();

        int scaleX = imageWidth / displayWidth;
        int scaleY = imageHeight / displayHeight;
        int scale = 1;
        // On a tie the X ratio is used. A ratio of 0, meaning the image is smaller than the
        // display, never replaces the default of 1.
        if (scaleX >= scaleY && scaleX >= 1) {
            scale = scaleX;
        }
        if (scaleX < scaleY && scaleY >= 1) {
            scale = scaleY;
        }
        opt.inSampleSize = scale;
        opt.inJustDecodeBounds = false;
        is = context.getResources().openRawResource(resId);
        Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
        closeQuietly(is);
        return bitmap;
    }

    /**
     * Close failures are only printed, so readBitMap still returns the decoded bitmap.
     */
    private void closeQuietly(InputStream is) {
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // JPush is told about pause and resume at the same points as the activity lifecycle.
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void LocationSuccess(BaiduPositioning baiduPositioning) {
        locationPresenter.unlocation();
        if (baiduPositioning.getCity() != null) {
            SharedPreferenceUtil.getInstance().saveCity(baiduPositioning.getCity());
        }
    }

    /**
     * The same request code is passed to requestPermissions and checked in
     * onRequestPermissionsResult.
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    private String permissionInfo;

    /**
     * Fine and coarse location are added whenever they are not granted. Storage and phone state go
     * through addPermission, which adds them only when they are ungranted and no rationale is due.
     * If the list ends up empty, or the device is below M, location starts here; otherwise it
     * starts from the permission result.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            /***
             * 定位权限为必须权限，用户如果禁止，则每次进入都会申请
             */
            // 定位精确位置
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                System.out.println("++++++++++++++++++++permissions1111111:");
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                System.out.println("++++++++++++++++++++permissions222222:");
            }
            /*
             * 读写权限和电话状态权限非必要权限(建议授予)只会申请一次，用户同意或者禁止，只会弹一次
			 */
            // 读写权限
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
                System.out.println("++++++++++++++++++++permissions3333333:");
            }
            // 读取电话状态权限
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
                System.out.println("++++++++++++++++++++permissions4444444:");
            }

            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
                System.out.println("++++++++++++++++++++permissions5555555:");
            } else {
                // 说明权限都已经通过，可以做你想做的事情去
                locationPresenter.onlocation();
                System.out.println("++++++++++++++++++++permissions000000:");
            }
            System.out.println("++++++++++++++++++++permissions:"+permissions);

        } else {
            // 说明权限都已经通过，可以做你想做的事情去
            locationPresenter.onlocation();
        }

    }

    @Override
    public void LocationFail() {

    }

    /**
     * Returns true and leaves the list unchanged when the permission is already granted or a
     * rationale should be shown. It returns false after adding the permission to the list. For
     * example, a permission the user denied once before gets a rationale and so is not requested
     * again.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }

        } else {
            return true;
        }
    }


    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults array, as for an interrupted request, skips both the location
        // start and the toast.
        if (requestCode ==  SDK_PERMISSION_REQUEST) {
            if(grantResults.length>0)
            {
                // Location starts whenever fine location is now granted, whichever permissions
                // were requested.
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    locationPresenter.onlocation();
                }
                else
                {
                    // Location is not started when fine location is denied, even if coarse
                    // location was granted.
                    ToastUtils.showToastShort(this,"未获取到定位权限");
                }
            }
            System.out.println("+++++++++++++++++++++grantResults:"+grantResults.length);
            System.out.println("+++++++++++++++++++++requestCode:"+requestCode);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroyView() {

    }
}
