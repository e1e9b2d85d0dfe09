/*
 * Shows a page from the url extra in a WebView under an express-details title. onInit configures
 * the WebView, loads the page and attaches a plain WebViewClient, and onResume reloads whatever
 * page is showing. The on-screen back button closes the activity at once, while the hardware back
 * key first steps back through the WebView history.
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

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;

public class LogisticsDetailsActivity extends BaseActivity {

    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.web)
    WebView web;
    String url;
    /**
     * Starts empty and is set to the url extra in onInit, after which both fields hold the same
     * value.
     */
    String mUrl = "";

    @Override
    protected int getRootViewId() {
        return R.layout.logistics_details;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected void onInit() {
        title_tv.setText("快递详情");
        url = getIntent().getStringExtra("url");
        mUrl = url;
        WebSettings mWebSettings = web.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setAllowContentAccess(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置js打开新窗口
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        // The empty WebViewClient attached next keeps links clicked in the page inside this
        // WebView instead of handing them to another app.
        web.loadUrl(mUrl);
        // 使用WebView加载显示url
        web.setWebViewClient(new WebViewClient() {

        });
    }


    @OnClick(R.id.backbutton)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backbutton:
                finish();
                break;
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
            web.goBack();
            return true;
        } else return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the foreground, so the shown page is fetched again every time.
        web.reload();
    }
}
