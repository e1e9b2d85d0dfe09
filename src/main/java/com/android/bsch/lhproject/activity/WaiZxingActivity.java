package com.android.bsch.lhproject.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.utils.ToastUtils;

public class WaiZxingActivity extends BaseActivity{

    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.web_id)
    WebView web_id;

    @Override
        public void onCreateView(Bundle savedInstanceState) {
        }

    @Override
    protected int getRootViewId() {
        return R.layout.waizxinf_item;
    }

    String result;

    @Override
    protected void onInit() {

        result = getIntent().getStringExtra("zxing");
        if (result.startsWith("http://")) {
            // contains is used rather than a prefix test, so the host may appear anywhere in the
            // string.
            if (result.contains("http://weixin.qq.com")) {
                text.setVisibility(View.VISIBLE);
                text.setText(result);
                try {
                    // The intent names WeChat's launcher component explicitly and carries the
                    // scanned URL as data. If that component cannot be started, startActivity
                    // throws, and the catch shows the toast.
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    ComponentName cmp = new ComponentName("com.tencent.mm",
                            "com.tencent.mm.ui.LauncherUI");
                    intent.setData(Uri.parse(result));
                    intent.setPackage("com.tencent.mm");
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToastShort(WaiZxingActivity.this, "请检查是否安装微信");
                }
            } else if (result.contains("http://u.wechat.com")) {
                text.setVisibility(View.VISIBLE);
                text.setText(result);
                try {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    ComponentName cmp = new ComponentName("com.tencent.mm",
                            "com.tencent.mm.ui.LauncherUI");
                    intent.setData(Uri.parse(result));
                    intent.setPackage("com.tencent.mm");
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToastShort(WaiZxingActivity.this, "请检查是否安装微信");
                }
            } else if (result.contains("http://qm.qq.com")) {
                text.setVisibility(View.VISIBLE);
                text.setText(result);
                try {
                    // getLaunchIntentForPackage returns null when the package is not installed.
                    // Starting with that fails, and the failure is caught here.
                    startActivity(getPackageManager()
                            .getLaunchIntentForPackage("com.tencent.mobileqq"));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToastShort(WaiZxingActivity.this, "请检查是否安装qq");
                }

            } else {
                web_id.setVisibility(View.VISIBLE);
                WebSettings webSiteing = web_id.getSettings();

                // JavaScript is turned on for the page, while file access and file-URL
                // cross-origin access are turned off.
                webSiteing.setJavaScriptEnabled(true);
                webSiteing.setAllowFileAccess(false);
                webSiteing.setAllowFileAccessFromFileURLs(false);
                webSiteing.setAllowUniversalAccessFromFileURLs(false);
                webSiteing.setBuiltInZoomControls(true);
                web_id.loadUrl(result);
                // With this client set, later link taps load inside this WebView instead of in
                // another app.
                web_id.setWebViewClient(new webViewClient());
            }
        } else {
            text.setVisibility(View.VISIBLE);
            text.setText(result);
        }

    }

    /**
     * Loads every requested URL in the same view and returns true, which tells the WebView that
     * the navigation has been handled.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 当内核由webView加载url时候会调用此方法
            view.loadUrl(url);
            return true;
        }
    }

}
