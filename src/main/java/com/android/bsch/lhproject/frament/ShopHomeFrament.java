/*
 * Shows the shop web page inside a WebView under a fixed title, with the back button hidden.
 * onInit builds the URL from Constants.SERVER_URL, shows a loading dialog, sets up the WebView and
 * loads the page. The WebViewClient closes the dialog when a page finishes. It also turns
 * goods-detail links into a GoodsDetailsWebView screen instead of loading them in the page.
 */
package com.android.bsch.lhproject.frament;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.newwebview.GoodsDetailsWebView;
import com.android.bsch.lhproject.base.BaseFragment;
import com.android.bsch.lhproject.ui.BackButton;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.ui.LoadingDialog;

public class ShopHomeFrament extends BaseFragment {


    @Bind(R.id.web)
    WebView web;
    @Bind(R.id.title_tv)
    TextView title_tv;
    String mUrl;
    @Bind(R.id.backbutton)
    BackButton backbutton;

    @Override
    protected void onInitView(Bundle bundle, View view) {

    }

    @Override
    protected void onInit() {
        title_tv.setText("商城");
        mUrl = Constants.SERVER_URL + "phoneweb/market/#/shop";
        backbutton.setVisibility(View.GONE);
        // A new dialog is created on each onInit; only onPageFinished dismisses it, so it stays
        // visible until the page finishes loading.
        loading = new LoadingDialog(getActivity());
        loading.show();
        //设置浏览器属性
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setBuiltInZoomControls(false);//是否设置缩放按钮
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        webSettings.setAllowFileAccess(true);    // 是否可访问本地文件
        webSettings.setAllowFileAccessFromFileURLs(false); //file协议页面中的ajax请求不可跨域
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//应用可以打开窗口
        //启动数据库
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setBlockNetworkImage(false);

        // setMixedContentMode exists only from API 21, which is why the version is checked.
        // ALWAYS_ALLOW lets an https page load http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        web.loadUrl(mUrl);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loading.dismiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The ids are cut from the URL, which must contain goods_id=, &shop_id, shop_id=,
                // &price and price= in that order, or substring throws. For example,
                // ...goGoodsDetail?goods_id=12&shop_id=3&price=9.9 gives 12, 3 and 9.9, and price
                // takes everything after price=.
                if (url.contains("goGoodsDetail")) {
                    String goods_id = url.substring(url.indexOf("goods_id=") + 9, url.indexOf("&shop_id"));
                    String shop_id = url.substring(url.indexOf("shop_id=") + 8, url.indexOf("&price"));
                    String price = url.substring(url.indexOf("price=") + 6);
                    Intent intent = new Intent(getActivity(),GoodsDetailsWebView.class);
                    intent.putExtra("GOODSID",goods_id);
                    intent.putExtra("CARTID","");
                    intent.putExtra("QUANTITY","");
                    intent.putExtra("SHOPID",shop_id);
                    intent.putExtra("price",price);
                    intent.putExtra("id","");
                    intent.putExtra("type","");
                    startActivity(intent);
                    // Returning true stops the WebView from loading the link itself. Any other URL
                    // returns false and loads in place.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Assigned in onInit and used from the WebViewClient, so it is set before any page can finish.
     */
    private LoadingDialog loading;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.frament_shope;
    }
}
