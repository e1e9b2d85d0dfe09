/*
 * Shows a gas station's detail page in a WebView and turns its pay link into a native payment
 * screen. onInit builds the page URL from intent extras plus the user id and login token. A
 * WebViewClient catches any link containing "doPay" and parses the trade number, price and station
 * id from it. It then saves the trade number, the station id and a "web" flag into shared
 * preferences for GasPayRusult to read later. The static mGasPay lets GasPayRusult close this
 * screen when the user backs out of the result page.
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
import com.android.bsch.lhproject.activity.mallsmodular.payment.PaymentActivity;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;

public class GasPay extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.web)
    WebView web;
    /**
     * Points at the live instance from onCreateView until onDestroy; GasPayRusult reads it to
     * finish this screen, so it can be null.
     */
    public static GasPay mGasPay;
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        mGasPay=this;
    }

    @Override
    protected void onDestroy() {
        // Clears the reference only if it still points at this instance, so an older screen
        // destroyed after a newer one started does not wipe the newer entry.
        if (mGasPay == this) {
            mGasPay = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onInit() {
        title_tv.setText("加油站详情");
        String urlTop = getIntent().getStringExtra("urlTop");
        String lng = getIntent().getStringExtra("lng");
        String lat = getIntent().getStringExtra("lat");
        String gasid = getIntent().getStringExtra("gas_id");
        String price = getIntent().getStringExtra("price");
        // urlTop is joined directly to "user_id=", so it must carry its own path and trailing "?"
        // or "&"; any missing extra is concatenated as the text "null".
        String url = Constants.SERVER_URL + "phoneweb/" + urlTop+"user_id="+ BaseApplication.getId() + "&login_token=" +SharedPreferenceUtil.getInstance().getToken()+"&lng="+lng+"&lat="+lat+"&gas_id="+gasid+"&price="+price;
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
        web.loadUrl(url);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Example: "...doPay?tradesn=T9&price=300&gas_id=7" gives tradesn "T9", price
                // "300" and gas_id "7". The parsing expects the parameters in that order, with
                // gas_id last because it takes the rest of the URL.
                if(url.contains("doPay")){//加油站页面 跳到支付页面
                    if (LoginCheck.checkLogin()) {
                        String tradesn=url.substring(url.indexOf("tradesn=")+8, url.indexOf("&price="));
                        String price=url.substring(url.indexOf("price=")+6, url.indexOf("&gas_id="));
                        String gas_id = url.substring(url.indexOf("gas_id=") +7);
                        SharedPreferenceUtil.getInstance().saveData("gas_id",gas_id);
                        SharedPreferenceUtil.getInstance().saveData("tradSn",tradesn);

                        // The "web" value makes GasPayRusult load payInfoShow rather than the
                        // payInfoShow2 page chosen for "order".
                        SharedPreferenceUtil.getInstance().saveData("JIAYOUJIEGUOfLAG","web");
                        startActivity(new Intent(GasPay.this, PaymentActivity.class)
                                .putExtra("money", price)
                                .putExtra("tradesn", tradesn)
                                .putExtra("discountmoney", price)
                                .putExtra("FLAG", "jiayou")
                                .putExtra("status", "")
                                .putExtra("gas","gas")
                        );
                    } else {
                        // Without a login the login screen opens instead of payment, and this
                        // screen closes.
                        Intent intent = new Intent(GasPay.this, LoginPhoneActivity.class);
                        intent.putExtra("EXIT", "exit");
                        startActivity(intent);
                        GasPay.this.finish();
                    }


                    // Returning true keeps the WebView from loading the doPay URL itself; every
                    // other URL returns false and loads normally.
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.backbutton})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.backbutton:
                // Each back step turns off the cache, so later loads come from the network; with
                // no history the screen closes.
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
        // The back key steps through web history while there is any; otherwise it falls through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()) {
            if (web.canGoBack()) {
                web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                web.getSettings().setDomStorageEnabled(true);
                web.goBack();
            }   else {
                finish();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getRootViewId() {
        // Uses the order_center layout, which must hold title_tv, web and backbutton for the bind.
        return R.layout.order_center;
    }

}
