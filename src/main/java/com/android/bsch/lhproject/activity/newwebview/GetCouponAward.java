/*
 * Shows the user's piggy bank page in a WebView, loaded with the user id, the login token, and the
 * car id and tag from the intent. Links containing "car_check" open the car inspection booking
 * screen for the car id parsed from the link. They also set intentFlag, so onResume reloads the
 * page once on return. Links containing "red_package" open the red package screen, and the details
 * button opens the award details screen.
 */
package com.android.bsch.lhproject.activity.newwebview;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.usermodular.BookingCarInspection;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;

public class GetCouponAward extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.web)
    WebView web;
    String mUrl = "";
    @Bind(R.id.details)
    TextView details;
    /**
     * Starts as the intent's car id and is replaced by the id parsed from the last car_check link.
     */
    String carid;
    /**
     * 1 after leaving for the inspection screen, 0 otherwise.
     */
    int intentFlag=0;
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset before reloading, so only the first resume after that visit refreshes
        // the page; the resume at first start sees 0 and skips the reload.
        if (intentFlag == 1){
            intentFlag=0;
            web.reload();
        }
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }
    @Override
    protected void onInit() {
        title_tv.setText("储蓄罐");
        details.setVisibility(View.VISIBLE);
        String tag = getIntent().getStringExtra("FLAG");
        carid = getIntent().getStringExtra("carid");
        // Missing extras are concatenated as the text "null".
        mUrl = Constants.SERVER_URL + "phoneweb/piggyBank/piggyInfo.html?user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken()+ "&car_id="+carid+"&tag="+tag;
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setBuiltInZoomControls(false); //不显示内置缩放控件
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //允许JavaScript自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        web.loadUrl(mUrl);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url.contains("car_check")){//跳转到验车页面
                    // Takes everything after "car_check=": "...?car_check=12" gives "12", and any
                    // later parameters would stay in the id.
                    carid=url.substring(url.indexOf("car_check=")+10);
                    intentFlag=1;
                    Intent intent = new Intent(GetCouponAward.this, BookingCarInspection.class);
                    intent.putExtra("carid", carid);
                    startActivity(intent);
                    // Returning true keeps the WebView from loading these links; other URLs return
                    // false and load normally.
                    return true;
                }
                if(url.contains("red_package")){//跳转到红包页面
                    // Opens red packages with FLAG "user" and an empty car id and Str; no reload
                    // follows this visit.
                    Intent intent = new Intent(GetCouponAward.this, RedPackageActivity.class);
                    intent.putExtra("FLAG", "user");
                    intent.putExtra("carId", "");
                    intent.putExtra("Str", "");
                    startActivity(intent);
                    return true;
                }
                return false;
            }

        });
    }

    @OnClick({R.id.backbutton, R.id.details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backbutton:
                // Each back step turns off the cache and stays in the page's history; with no
                // history the screen closes.
                if (web.canGoBack()) {
                    web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    web.getSettings().setDomStorageEnabled(true);
                    web.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.details:
                startActivity(new Intent(GetCouponAward.this,CouponAwardDetails.class));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps through web history; with none it falls through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()) {
            if (web.canGoBack()) {
                web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                web.getSettings().setDomStorageEnabled(true);
                web.goBack();
            } else {
                finish();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.order_center;
    }


}
