/*
 * Shows a package-selection web page for the signed-in user and turns a tap on a goods link into
 * the native order-confirmation screen. onCreateView installs a title watcher, and onInit builds
 * the page URL, configures the WebView, loads it and installs the link interceptor. Both callbacks
 * can hide the WebView and show the errors panel, and a tap on that panel reloads the same URL.
 * Back walks the page history before closing the screen, and onResume reloads the page whenever
 * the screen returns to the front.
 */
package com.android.bsch.lhproject.activity.newwebview;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.ordrerconfir.EquitySecuritiesOrderConfirm;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.utils.ApplicationUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;

/**
 * Description:选择套餐网页，商品链接跳转订单确认
 */
public class BusinessEwmActivity extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.web)
    WebView web;
    @Bind(R.id.errors)
    RelativeLayout errors;
    /**
     * Page address built in onInit and reused by the retry on the errors panel.
     */
    String mUrl="";
    /**
     * Shop id taken from the launching intent and passed on to the order screen; it is null if the
     * extra is absent.
     */
    String business_shopId;
    @Override
    public void onCreateView(Bundle data) {
        //加载失败
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The onReceivedError overload used below is only called from API 23 on, so older
                // versions detect failed pages by their title instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (title.contains("404") || title.contains("500") ||
                            title.contains("找不到网页") || title.contains("网页无法打开") || title.contains
                            ("Error")) {
                        web.setVisibility(View.GONE);
                        errors.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        web.setWebChromeClient(webChromeClient);
    }

    @Override
    protected void onInit() {
        title_tv.setText("请选择套餐");
        business_shopId = getIntent().getStringExtra("business_shopId");
        mUrl = Constants.SERVER_URL + "phoneweb/market/doubleitem.html?user_id=" + BaseApplication.getId() + "&login_token=" +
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
        web.setWebViewClient(new WebViewClient() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError
                    error) {
                super.onReceivedError(view, request, error);
                // An error on the main page swaps the WebView for the error panel.
                if (request.isForMainFrame()) {
                    web.setVisibility(View.GONE);
                    errors.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link carrying QRCodeGoods_id opens the order screen instead of loading in the
                // page. Everything after "QRCodeGoods_id=" (15 characters) is taken as the id, so
                // for ...?QRCodeGoods_id=88 the id is "88", and the parameter must come last.
                // Returning true keeps the WebView from loading that URL; false lets any other
                // link load normally.
                if (url.contains("QRCodeGoods_id")) {
                    int index = url.indexOf("QRCodeGoods_id=") + 15;
                    String QRCodeGoods_id = url.substring(index);
                    Intent intent = new Intent(BusinessEwmActivity.this, EquitySecuritiesOrderConfirm.class);
                    intent.putExtra("QRCodeGoods_id", QRCodeGoods_id);
                    intent.putExtra("id", "business_ewn");
                    intent.putExtra("FLAG", "order");
                    intent.putExtra("business_shopId", business_shopId);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_my_order_details2;
    }

    @OnClick({R.id.backbutton, R.id.errors})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backbutton:
                // With page history, loads are switched to network only before stepping back, and
                // that mode stays for later loads. With no history, the screen closes.
                if (web.canGoBack()) {
                    web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    web.getSettings().setDomStorageEnabled(true);
                    web.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.errors:
                // Retries only when ApplicationUtils.isOpenNetwork reports a connection; otherwise
                // the errors panel stays up.
                if (ApplicationUtils.isOpenNetwork()) {
                    errors.setVisibility(View.GONE);
                    web.setVisibility(View.VISIBLE);
                    web.loadUrl(mUrl);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the page has history; otherwise super handles it as usual.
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
    public void onResume() {
        super.onResume();
        // Reloads on every return to the front, such as coming back from the order screen.
        web.reload();
    }
}
