/*
 * Shows an order's details page inside a WebView, using a URL built from the signed-in user's id
 * and token plus the order and trade ids passed in the Intent. onCreateView installs a chrome
 * client, and onInit configures the settings, loads the URL and installs a view client. Both
 * clients hide the WebView and show the errors panel when the main page fails. Tapping that panel
 * reloads the same stored URL if the network is up, and the back button or key walks WebView
 * history before leaving. Every resume reloads the current page.
 */
package com.android.bsch.lhproject.activity.newwebview;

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
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.utils.ApplicationUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;

public class MyOrderDetailsActivity2 extends BaseActivity {

    @Bind(R.id.title_tv) TextView title_tv;
    @Bind(R.id.web) WebView web;

    @Bind(R.id.errors) RelativeLayout errors;

    /**
     * Built once in onInit and reused by the errors retry; it is empty until then.
     */
    String mUrl="";
    String order_id,trade_id;
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        WebChromeClient webChromeClient = new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // The request-based onReceivedError below is only called from API 23 (M), so older
                // devices detect failed loads by matching error words or Chinese not-found titles
                // in the page title instead.
                if (Build.VERSION.SDK_INT  <Build.VERSION_CODES.M && (title.contains("404")|| title.contains("500") || title.contains("找不到网页") || title.contains("网页无法打开") ||
                        title.contains("Error"))) {
                    web.setVisibility(View.GONE);
                    errors.setVisibility(View.VISIBLE);
                }
            }
        };
        web.setWebChromeClient(webChromeClient);
    }

    @Override
    protected void onInit() {
        title_tv.setText("订单详情");

        // The Intent key here is Trade_sn. A missing extra is null, and string concatenation puts
        // the text null into the URL.
        trade_id=getIntent().getStringExtra("Trade_sn");
        order_id=getIntent().getStringExtra("order_id");

        mUrl = Constants.SERVER_URL+"phoneweb/market/orderDetails.html?user_id="+BaseApplication.getId()+"&login_token=" + SharedPreferenceUtil.getInstance().getToken() + "&trade_id=" + trade_id + "&order_id=" + order_id;
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        web.loadUrl(mUrl);
        web.setWebViewClient(new WebViewClient(){
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Only a main-frame failure swaps in the error panel; failed images or scripts
                // inside a page leave the WebView visible.
                if (webResourceRequest.isForMainFrame()) {
                    web.setVisibility(View.GONE);
                    errors.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.backbutton,R.id.errors})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.backbutton:
                // With history, the cache mode is switched to LOAD_NO_CACHE before going back, so
                // the earlier page is fetched again. The setting stays on the WebView for later
                // loads too. Without history the activity closes.
                if (web.canGoBack()) {
                    web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    web.getSettings().setDomStorageEnabled(true);
                    web.goBack(); 
                } else {
                    finish();
                }
                break;
            case R.id.errors:
                // If the network is reported closed, the tap does nothing and the error panel
                // stays.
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
        // The back key is consumed only while the WebView has history; otherwise it falls through
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()) {
            if (web.canGoBack()){
                web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                web.getSettings().setDomStorageEnabled(true);
                web.goBack(); 
            }else{
                finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Reloads whatever page is current on every return to the foreground, not just the first
        // URL.
        web.reload();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_my_order_details2;
    }

}
