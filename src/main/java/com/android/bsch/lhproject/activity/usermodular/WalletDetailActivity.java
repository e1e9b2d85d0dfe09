/*
 * Shows a web page inside the activity under a heading, taking both from the intent extras that
 * getCallingIntent writes. onInit sets the title, enables JavaScript and file access, keeps link
 * navigation inside the WebView and loads the URL. While the activity is alive, other code can
 * reach it through the static instance field. The hardware back key and the on-screen back button
 * both step back through the page history first. The button closes the activity once there is no
 * earlier page.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;

public class WalletDetailActivity extends BaseActivity {
    public static final String TAG = "WalletDetailActivity";
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_TITLE = "extra_title";
    /**
     * Set in onCreate and cleared in onDestroy only when it still points to the closing activity,
     * so a newer activity stored here is not wiped when an older one ends later.
     */
    public static WalletDetailActivity instance = null;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.sumbit_tv)
    TextView sumbitTv;

    public static Intent getCallingIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WalletDetailActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        instance=this;
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


    @Override
    protected void onInit() {
        // Both extras are null when the activity is started without getCallingIntent.
        String url = getIntent().getStringExtra(EXTRA_URL);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        titleTv.setText(title);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(false);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load the requested link itself instead of
                // passing it to another app.
                return false;
            }
        });
        webview.loadUrl(url);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_my_wallet_2;
    }

    /**
     * 拦截返回物理按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press with no repeats counts, so holding the key does not skip several
        // pages. With no history left, the default back handling runs.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getRepeatCount() == 0)) {
            if (webview.canGoBack()) {
                webview.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.backbutton, })
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.backbutton:  //返回键
                // Mirrors the back key, but finishes directly instead of deferring to the
                // superclass.
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
                break;
        }
    }
}
