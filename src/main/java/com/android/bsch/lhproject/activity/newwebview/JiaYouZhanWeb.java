/*
 * Shows a gas station page in a WebView and turns specially formed links clicked in it into native
 * actions: map navigation, a phone call, the gas payment screen or the shared payment screen. The
 * start place and coordinates arrive as intent extras in onInit. onInit also configures the
 * WebView, loads the url extra and installs a client that pulls query values out of each link with
 * substring calls. A failed main-frame load, or on older releases an error-like page title, swaps
 * the WebView for an error layout whose click reloads mUrl. Back navigation walks the WebView
 * history with caching disabled before the activity closes.
 */
package com.android.bsch.lhproject.activity.newwebview;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.mallsmodular.payment.PaymentActivity;
import com.android.bsch.lhproject.activity.navigation.NavigationMain;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.utils.ApplicationUtils;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.MyDialogUtils;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class JiaYouZhanWeb extends BaseActivity {

    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.web)
    WebView web;
    @Bind(R.id.error)
    RelativeLayout error;
    String mUrl;
    /**
     * Holds the most recently created instance; it is set in onCreateView and cleared in
     * onDestroy.
     */
    public static JiaYouZhanWeb mJiaYouZhanWeb;
    /**
     * Start place name, start city and start coordinates, all as strings from the intent. All four
     * must be non-empty for navigation, and the two coordinates must parse as doubles.
     */
    String loc;
    String city;
    String mCurrentLon;
    String mCurrentLat;

    @Override
    protected int getRootViewId() {
        return R.layout.order_center;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        mJiaYouZhanWeb=this;
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Before M the platform never calls the request-based onReceivedError below, so a
                // failed page is recognised from its title instead. A title containing 404, 500,
                // Error, or the Chinese phrases for a page that cannot be opened or found, hides
                // the WebView and shows the error layout.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (title.contains("404") || title.contains("网页无法打开") || title.contains("找不到网页") || title.contains("500") || title.contains("Error")) {
                        web.setVisibility(View.GONE);
                        error.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        web.setWebChromeClient(webChromeClient);
    }

    @Override
    protected void onDestroy() {
        // The handle is cleared only if it still points here, so destroying an older instance does
        // not null out a newer one's handle.
        if (mJiaYouZhanWeb == this) {
            mJiaYouZhanWeb = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onInit() {
        title_tv.setText("加油站详情");
        mUrl = getIntent().getStringExtra("url");
        loc = getIntent().getStringExtra("loc");
        city = getIntent().getStringExtra("city");
        mCurrentLon = getIntent().getStringExtra("lng");
        mCurrentLat = getIntent().getStringExtra("lat");
        // Turns on JavaScript, DOM storage and database storage for the page. File and content
        // access are allowed, but scripts in file URLs may not reach other files or other origins.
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
        web.loadUrl(mUrl);
        // 使用WebView加载显示url
        web.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.contains("go") && url.contains("shop_addr=") && url.contains("&shop_name=") && url.contains("&city=") && url.contains("&lat=") && url.contains("&lng=")) {
                    URLDecoder decoder = null; // decode is static; newer Java hosts have no public constructor
                    // Each value sits between its own marker and the next, so the link must list
                    // shop_addr, shop_name, city, lat and lng in that order, or substring throws.
                    // For example, go?shop_addr=A&shop_name=B&city=C&lat=30.5&lng=114.3 yields A,
                    // B, C, 30.5 and 114.3, with lng taking the rest of the string.
                    String toLocation = url.substring(url.indexOf("shop_addr=") + 10, url.indexOf("&shop_name="));
                    String endCity = url.substring(url.indexOf("city=") + 5, url.indexOf("&lat"));
                    String toLat = url.substring(url.indexOf("lat=") + 4, url.indexOf("&lng"));
                    String mName = url.substring(url.indexOf("shop_name=") + 10, url.indexOf("&city="));
                    String toLng = url.substring(url.indexOf("lng=") + 4);
                    // If the device position, the start names or the target coordinates are empty,
                    // a toast asks the user to enable positioning and retry.
                    if (!TextUtils.isEmpty(mCurrentLon)&&!TextUtils.isEmpty(mCurrentLat)&&!TextUtils.isEmpty(loc)&&!TextUtils.isEmpty(city)&&!TextUtils.isEmpty(toLat)&&!TextUtils.isEmpty(toLng)){
                        Intent intentMap = new Intent(JiaYouZhanWeb.this, NavigationMain.class);
                        try {
                            intentMap.putExtra("LOCATION", URLDecoder.decode(toLocation,"UTF-8"));//终点
                            intentMap.putExtra("START", loc);//起点名称
                            intentMap.putExtra("ENDCITY", URLDecoder.decode(endCity,"UTF-8"));//终点城市
                            intentMap.putExtra("CITY", city);//起点城市
                            intentMap.putExtra("STARTLAT", "" + mCurrentLat);//起点纬度
                            intentMap.putExtra("STARTLNG", "" + mCurrentLon);//起点经度
                            intentMap.putExtra("ENDLAT", toLat);//终点纬度
                            intentMap.putExtra("ENDLNG", toLng);//终点经度
                            // Navigation is delegated to MyDialogUtils.toNavigation, using the map
                            // type stored in preferences and the URL-decoded station name and
                            // address. A coordinate that is not a number makes parseDouble throw
                            // NumberFormatException, which this catch does not handle.
                            MyDialogUtils.toNavigation(JiaYouZhanWeb.this, SharedPreferenceUtil.getInstance().getMapType(), Double.parseDouble(mCurrentLat), Double.parseDouble(mCurrentLon),
                                    loc, Double.parseDouble(toLat), Double.parseDouble(toLng), URLDecoder.decode(mName, "UTF-8"), URLDecoder.decode(toLocation, "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }else{
                        ToastUtils.showToastShort(JiaYouZhanWeb.this,"定位失败请打开定位重试");
                    }

                    return true;
                } else if (url.contains("call_phone")) {
                    // The number is everything after call_phone=; for example,
                    // call_phone=02788886666 gives 02788886666. An empty value shows a "no contact
                    // found" toast.
                    String phone = url.substring(url.indexOf("call_phone=") + 11);
                    if (!TextUtils.isEmpty(phone)&&phone!=null){
                        CallPhone(phone);
                    }else{
                        ToastUtils.showToastShort(JiaYouZhanWeb.this,"没有查到联系方式");

                    }

                    return true;
                }else if (url.contains("pay1")){
                    // urlTop is the path between phoneweb/ and user_id. The other values sit
                    // between consecutive markers, so lng, lat, gas_id and price must appear in
                    // that order, with price taking the rest. For example,
                    // &lng=114.3&lat=30.5&gas_id=7&price=200 gives 114.3, 30.5, 7 and 200.
                    String urlTop = url.substring(url.indexOf("phoneweb/") + 9, url.indexOf("user_id"));
                    String lng = url.substring(url.indexOf("&lng=") + 5, url.indexOf("&lat="));
                    String lat = url.substring(url.indexOf("&lat=") + 5, url.indexOf("&gas_id"));
                    String gas_id = url.substring(url.indexOf("&gas_id=") + 8, url.indexOf("&price="));
                    String price = url.substring(url.indexOf("&price=") + 7);

                    // A logged-in user goes to GasPay with the parsed values and a gas marker.
                    // Otherwise the login screen opens and this page stays beneath it.
                    if (LoginCheck.checkLogin()) {
                        Intent intent = new Intent(JiaYouZhanWeb.this, GasPay.class);
                        intent.putExtra("urlTop", urlTop);
                        intent.putExtra("lng", lng);
                        intent.putExtra("lat", lat);
                        intent.putExtra("gas_id", gas_id);
                        intent.putExtra("price", price);
                        intent.putExtra("gas", "gas");
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(JiaYouZhanWeb.this, LoginPhoneActivity.class);
                        startActivity(intent);
                    }

                    return true;
                }else if (url.contains("doPay")){
                    if (LoginCheck.checkLogin()) {
                        // Values are parsed only after the login check, and tradesn, price and
                        // gas_id must appear in that order.
                        String order_id = url.substring(url.indexOf("tradesn=") + 8, url.indexOf("&price="));
                        String price = url.substring(url.indexOf("price=") + 6, url.indexOf("&gas_id="));
                        String gas_id = url.substring(url.indexOf("gas_id=") + 7);

                        // The gas id, the trade number and a web flag are saved to preferences
                        // before PaymentActivity starts, which receives the same price as both
                        // money and discountmoney.
                        SharedPreferenceUtil.getInstance().saveData("gas_id", gas_id);
                        SharedPreferenceUtil.getInstance().saveData("tradSn", order_id);
                        SharedPreferenceUtil.getInstance().saveData("JIAYOUJIEGUOfLAG","web");

                        startActivity(new Intent(JiaYouZhanWeb.this, PaymentActivity.class)
                                .putExtra("money", price)
                                .putExtra("tradesn", order_id)
                                .putExtra("discountmoney", price)
                                .putExtra("FLAG", "jiayou")
                                .putExtra("status", ""));
                    }else{
                        // Without a login, the user is sent to login with an EXIT extra and this
                        // page is closed, unlike the pay1 branch, which keeps the page open.
                        Intent intent = new Intent(JiaYouZhanWeb.this, LoginPhoneActivity.class);
                        intent.putExtra("EXIT","exit");
                        startActivity(intent);
                        finish();
                    }

                    return true;
                }
                return false;
            }

            @TargetApi(21)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the main document swaps in the error layout; failed
                // sub-resources leave the page shown. The outer field is qualified because the
                // error parameter shadows it.
                if (request.isForMainFrame()) {
                    web.setVisibility(View.GONE);
                    JiaYouZhanWeb.this.error.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Without the CALL_PHONE permission, only a toast asking the user to enable it appears. A
     * request that NoDoubleClickUtils reports as a double click opens no dialog.
     */
    public void CallPhone(final String call_Phone) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "请开启拨号权限", Toast.LENGTH_SHORT).show();
        }
        // 防重复请求
        else if (!NoDoubleClickUtils.isDoubleClick()) {
            // 1. 实例化构造器
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            // 2. 设置相关属性
            builder.setMessage("加油站电话:" + call_Phone);
            // 设置按钮监听
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The button with the confirm label places the call. Permission is checked
                    // again at tap time, and the call is silently skipped if the permission is
                    // gone.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call_Phone));
                    if (ActivityCompat.checkSelfPermission(JiaYouZhanWeb.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(intent);
                }
            });
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            // 3. 创建和展示dialog
            builder.build().show();
        }
    }

    @OnClick({R.id.backbutton, R.id.error})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backbutton:
                if (web.canGoBack()) {
                    // LOAD_NO_CACHE is set before going back so the earlier page is requested from
                    // the network. The mode then stays set for all later loads of this WebView.
                    web.getSettings().setCacheMode(
                            WebSettings.LOAD_NO_CACHE);//不加载缓存数据
                    web.getSettings().setDomStorageEnabled(true);
                    web.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.error:
                // A retry happens only when ApplicationUtils reports the network open; otherwise
                // the error layout stays and nothing loads.
                if (ApplicationUtils.isOpenNetwork()) {
                    error.setVisibility(View.GONE);
                    web.setVisibility(View.VISIBLE);
                    web.loadUrl(mUrl);
                }
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while the WebView has history, and it goes back with
        // caching off, as the back button does. Otherwise the default key handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
            if (web.canGoBack()) {
                web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存数据
                web.getSettings().setDomStorageEnabled(true);
                web.goBack();
            } else {
                finish();
            }
            return true;
        } else return super.onKeyDown(keyCode, event);
    }
}
