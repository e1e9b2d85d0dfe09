package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.utils.Constants;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;

/**
 * 福利中心 (daily sign-in and rewards), a page of the server. The home menu stores its address
 * under "sign_url" before opening this screen; until it has, the welfare page of the server is
 * used. Links open in the same view, and back steps back through the pages first.
 */
public class WealCenterActivity extends BaseActivity {
    private WebView web;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_screens_web;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    protected void onInit() {
        final TextView title = (TextView) findViewById(R.id.title_tv);
        title.setText("福利中心");
        web = (WebView) findViewById(R.id.screens_web);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.setWebViewClient(new WebViewClient());
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String t) {
                if (!TextUtils.isEmpty(t) && view.getUrl() != null && !view.getUrl().contains(t)) {
                    title.setText(t);
                }
            }
        });
        String url = SharedPreferenceUtil.getInstance().getUserSharedPre("sign_url");
        if (TextUtils.isEmpty(url)) {
            url = Constants.SERVER_URL + "phoneweb/welfare/index.html?user_id=" + BaseApplication.getId()
                    + "&login_token=" + SharedPreferenceUtil.getInstance().getToken();
        }
        web.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()) {
            web.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
