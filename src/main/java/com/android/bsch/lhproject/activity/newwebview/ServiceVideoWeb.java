/*
 * Shows a fixed server page under a fixed header in a WebView. onInit sets the title, builds mUrl,
 * configures the settings and loads the page. A failure, seen by the main-frame error callback or,
 * before API 23, by error words in the page title, hides the WebView and shows the error layout,
 * which reloads mUrl when tapped. The lifecycle overrides pause the WebView on stop, resume it on
 * restart and destroy it with the activity.
 */
package com.android.bsch.lhproject.activity.newwebview;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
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

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.ui.Constants;

public class ServiceVideoWeb extends BaseActivity {
    @Bind(R.id.web)
    WebView web;
    @Bind(R.id.error)
    RelativeLayout error;
    @Bind(R.id.title_tv)
    TextView title_tv;
    String mUrl = "";

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The request-based onReceivedError below is only called from API 23, so older
                // releases match error words in the title instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("找不到网页") || title.contains("网页无法打开")) {
                        web.setVisibility(View.GONE);
                        error.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        web.setWebChromeClient(wvcc);
    }

    @Override
    protected void onInit() {
        title_tv.setText("加油必读");
        mUrl = Constants.SERVER_URL + "phoneweb/gasStation/gasRead.html?";
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);//支持localStorage
        webSettings.setDatabaseEnabled(true);//用来开启数据库存储功能
        web.loadUrl(mUrl);
        web.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the page itself swaps in the error layout; failed images or
                // scripts leave the page showing.
                if (request.isForMainFrame()) {
                    web.setVisibility(View.GONE);
                    // The qualified this is needed because the callback's error parameter hides
                    // the field.
                    ServiceVideoWeb.this.error.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    @OnClick({R.id.backbutton, R.id.error})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backbutton:
                // Unlike the service center page, this button does not walk the WebView history;
                // it always finishes the activity.
                finish();
                break;

            case R.id.error:
                // The retry does not check the network first. If the reload fails, the error
                // callbacks bring the layout back.
                error.setVisibility(View.GONE);
                web.setVisibility(View.VISIBLE);
                web.loadUrl(mUrl);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super returns and must not be used after this point.
        web.destroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with onResume in onRestart, so paused work such as animations stops while the
        // activity is not visible.
        web.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        web.onResume();
    }

    @Override
    protected int getRootViewId() {
        // Layout id supplied to BaseActivity. It must contain web, error, title_tv and backbutton.
        return R.layout.order_center;
    }
}
