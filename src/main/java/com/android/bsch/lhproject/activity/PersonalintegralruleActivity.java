/*
 * Shows the points-rule web page from the server in a WebView and opens a two-way script bridge
 * with it. onInit configures the WebView and loads SERVER_URL plus the page path. It also exposes
 * a JsInterface under the name AndroidWebView, so page scripts can ask for a toast. sendInfoToJs
 * goes the other way: it reads the name_tv text and calls the page's showInfoFromJava function
 * with it.
 */
package com.android.bsch.lhproject.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.ui.Constants;

import org.json.JSONObject;

public class PersonalintegralruleActivity extends BaseActivity {
    /**
     * Assigned in onInit by a plain findViewById rather than by the binder; sendInfoToJs relies on
     * it being set.
     */
    WebView webView;

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected void onInit() {
        webView = (WebView) this.findViewById(R.id.webView);
        // The path is appended directly, so SERVER_URL must end with a slash for the address to
        // resolve.
        String url = Constants.SERVER_URL + "phoneweb/welfare/pointRule.html";
        WebSettings webSettings = webView.getSettings();
        //   支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
//        设置出现缩放工具
        webSettings.setBuiltInZoomControls(false);
//        允许访问文件
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        // File access stays on, but pages loaded from file URLs may not read other files or reach
        // other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);


        //加载渲染页面
        webView.loadUrl(url);
        //        支持js交互   参数1：js交互的类，需要在这个类中写具体的功能调用 ；参数2：别名，一般定义成“AndroidWebView” ；
        webView.addJavascriptInterface(new JsInterface(this), "AndroidWebView");


        webView.setWebChromeClient(new WebChromeClient());


    }

    private class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            mContext = context;
        }

        //如果target 大于等于API 17，则需要加上如下注解
        @JavascriptInterface
        public void showInfoFromJs(String name) {
            Toast.makeText(mContext, name, Toast.LENGTH_SHORT).show();
        }

        //        java调用js
        public void     sendInfoToJs(View v) {
            final String msg = ((TextView) findViewById(R.id.name_tv)).getText().toString();
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // 转义为 JS 字符串字面量，防止注入
                    webView.loadUrl("javascript:showInfoFromJava(" + JSONObject.quote(msg) + ")");
                }
            });
        }
    }

    //把数据反馈给网页
    public void sendInfoToJs(View v) {
        // findViewById searches the activity's layout, so name_tv must exist in it. The text is
        // read right away, before the script call is posted.
        final String msg = ((TextView) findViewById(R.id.name_tv)).getText().toString();
        // The call is queued on the WebView's thread. JSONObject.quote wraps msg in double quotes
        // and escapes quotes and backslashes, so a name a"b arrives in script as the single string
        // "a\"b".
        webView.post(new Runnable() {
            @Override
            public void run() {
                // 转义为 JS 字符串字面量，防止注入
                webView.loadUrl("javascript:showInfoFromJava(" + JSONObject.quote(msg) + ")");
            }
        });
    }

    @Override
    protected int getRootViewId() {
        // This layout must contain webView, btn and name_tv, since onInit, the binder and
        // sendInfoToJs all look them up.
        return R.layout.personal_integral_rule;
    }

    @OnClick({R.id.btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                break;
        }
    }

}
