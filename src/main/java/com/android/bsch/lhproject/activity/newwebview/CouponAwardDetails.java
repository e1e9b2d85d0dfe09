/*
 * Shows the signed-in user's savings detail as a web page and lets Back walk through its page
 * history before closing the screen. onInit builds the page URL from the user id and login token,
 * configures the WebView and loads the page. The empty WebViewClient keeps links opening inside
 * this WebView rather than in an outside browser.
 */
package com.android.bsch.lhproject.activity.newwebview;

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
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;

/**
 * Description:储蓄明细
 */
public class CouponAwardDetails extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.details)
    TextView details;
    @Bind(R.id.web)
    WebView web;
    /**
     * Page address, set once in onInit.
     */
    String mUrl="";
    @Override
    public void onCreateView(Bundle data) {

    }

    @Override
    protected void onInit() {
        title_tv.setText("储蓄明细");
        mUrl= Constants.SERVER_URL+"phoneweb/piggyBank/piggy_detail.html?user_id="+ BaseApplication.getId()+"&login_token="+
                SharedPreferenceUtil.getInstance().getToken();
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        web.loadUrl(mUrl);
        web.setWebViewClient(new WebViewClient(){

        });
    }

    @Override
    protected int getRootViewId() {
        // This layout must provide the ids title_tv, details, web and backbutton that the view
        // binder requires.
        return R.layout.order_center;
    }

    @OnClick({R.id.backbutton,R.id.details})
    public void onClick(View v) {
        switch (v.getId()){
            //返回
            case R.id.backbutton:
                // With page history, loads switch to network only before going back, and that mode
                // stays for later loads. Otherwise the screen closes.
                if (web.canGoBack()) {
                    web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    web.getSettings().setDomStorageEnabled(true);
                    web.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is taken here only while the page has history; otherwise super handles the key as
        // usual.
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
}
