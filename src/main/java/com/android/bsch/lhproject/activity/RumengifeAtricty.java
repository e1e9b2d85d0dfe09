/*
 * Shows the starter gift page in a WebView and hands the user's gift choice to GoodsOrderConfirm.
 * onInit reads the entry flag and voucher id from the launching Intent, builds a page URL from the
 * server address, user id and login token, and loads it. A custom WebViewClient catches links
 * carrying type1 or type2 and forwards the chosen id, together with those two intent values, to
 * the order screen. Both the back button and the hardware back key step back through the WebView
 * history before leaving the screen.
 */
package com.android.bsch.lhproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.ordrerconfir.GoodsOrderConfirm;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.utils.ADFilterTool;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;

//入门礼包页面
public class RumengifeAtricty extends BaseActivity {


    /**
     * Holds the most recently created instance; it is assigned in onCreateView and cleared in onDestroy.
     */
    public static RumengifeAtricty INTFG;

    /**
     * wayFlag and voucherId stay null when the launching Intent lacks those extras, and they are
     * forwarded unchanged to GoodsOrderConfirm.
     */
    @Override
    protected void onInit() {

        Intent intent = getIntent();
        wayFlag = intent.getStringExtra("INTOWAY");
        voucherId = intent.getStringExtra("VOUCHERID");

        webView = (WebView) findViewById(R.id.webView);
        // The user id and the stored token go into the query string, so the page is loaded for the
        // signed-in user.
        mUrl = Constants.SERVER_URL + "phone.php?app=userGift&act=giftChoose&user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);    //是否使用Js脚本，此处需要设置为true。
        settings.setAllowFileAccess(true);//是否可以访问文件

        settings.setBuiltInZoomControls(false);//隐藏webview缩放按钮

        settings.setAllowContentAccess(true);// 是否可访问Content Provider的资源
        settings.setAllowFileAccess(true);// 是否可访问本地文件
        // 是否允许通过file url加载的Js代码读取其他的本地文件
        settings.setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 设置js可以直接打开窗口，如window.open()
        // 开启本地DOM存储
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);// 开启数据库存储API

        webView.loadUrl(mUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // type1 is tested before type2, so a URL containing both opens the order screen
                // with the type1 value; returning true keeps the WebView from loading that URL
                // itself.
                if (url.contains("type1")) {
                    int index = url.indexOf("type1=");
                    // The goods id is everything after "type1=", so for a URL ending in "type1=42"
                    // the index points at 't', index + 6 lands on '4', and the id becomes "42".
                    String typeID = url.substring(index + 6);
                    Intent intent = new Intent(RumengifeAtricty.this, GoodsOrderConfirm.class);
                    intent.putExtra("FLAG", wayFlag);
                    intent.putExtra("GoodsId", typeID);
                    intent.putExtra("VOUCHERID", voucherId);
                    startActivity(intent);
                    return true;
                } else if (url.contains("type2")) {
                    int index = url.indexOf("type2=");
                    String typeID = url.substring(index + 6);
                    Intent intent = new Intent(RumengifeAtricty.this, GoodsOrderConfirm.class);
                    intent.putExtra("FLAG", wayFlag);
                    intent.putExtra("GoodsId", typeID);
                    intent.putExtra("VOUCHERID", voucherId);
                    startActivity(intent);
                    return true;
                } else {
                    // URLs without either marker return false, so the WebView loads them normally.
                    return false;
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // The lowercased URL is used both for the ad check and for the call to super.
                url = url.toLowerCase(); // 注意大写
                // 广告请求返回空响应
                if (!ADFilterTool.hasAd(RumengifeAtricty.this, url)) return super.shouldInterceptRequest(view, url);

                // An empty response with null MIME type, encoding and data is returned in place of
                // the request that ADFilterTool.hasAd matched.
                return new WebResourceResponse(null, null, null);
            }
        });
    }

    @Override
    protected int getRootViewId() {
        return R.layout.rumwn_gifeitem;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Publishes this instance through INTFG.
        INTFG = this;
    }

    @Override
    protected void onDestroy() {
        // The reference is cleared only if it still points here, so a newer instance stays
        // registered when an older one is destroyed.
        if (INTFG == this) {
            INTFG = null;
        }
        super.onDestroy();
    }

    WebView webView;
    String mUrl;
    String wayFlag;
    String voucherId;

    @OnClick({R.id.backbutton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backbutton:
                // While the WebView has history, the back button steps back one page; otherwise it
                // closes the activity.
                if (webView.canGoBack()) {
                    // LOAD_NO_CACHE makes the previous page load again from the network instead of
                    // the cache, and this mode stays in effect for later loads in this WebView.
                    WebSettings settings = webView.getSettings();
                    //禁止使用缓存
                    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                    // 开启 DOM storage API 功能
                    settings.setDomStorageEnabled(true);
                    webView.goBack();   //后退
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the back key is consumed, and only while the WebView has history; every other key,
        // and a back press on the first page, goes to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            if (webView.canGoBack()) {
                WebSettings settings = webView.getSettings();
                // 禁止使用缓存
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                // 开启 DOM storage API 功能
                settings.setDomStorageEnabled(true);
                webView.goBack(); // 后退
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
