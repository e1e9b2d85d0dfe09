/*
 * Shows the pickup-store page inside a WebView. onInit enables JavaScript and DOM storage, keeps
 * page loads inside the view, and builds the query from the user id, token, MainActivity's stored
 * coordinates and the "set_meal" extra. The back key steps back through the page history first and
 * leaves the screen only when there is none.
 */
package com.android.bsch.lhproject.activity.newwebview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.utils.Constants;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;

/**
 * 自提门店: the stores where the goods of an order can be picked up, the server's store page for
 * the user's last known position and the order's "set_meal".
 */
public class StoreSelfMentionList extends BaseActivity {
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
        ((TextView) findViewById(R.id.title_tv)).setText("自提门店");
        web = (WebView) findViewById(R.id.screens_web);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        // Without a WebViewClient, links would be handed to an outside browser instead of loading
        // in this view.
        web.setWebViewClient(new WebViewClient());
        // A missing extra becomes an empty value, so the query ends in "set_meal=" rather than
        // "set_meal=null".
        String setMeal = getIntent().getStringExtra("set_meal");
        web.loadUrl(Constants.SERVER_URL + "phoneweb/market/store.html?user_id=" + BaseApplication.getId()
                + "&login_token=" + SharedPreferenceUtil.getInstance().getToken() + "&lat=" + MainActivity.LATITUDE
                + "&lng=" + MainActivity.LONGITUDE + "&set_meal=" + (setMeal != null ? setMeal : ""));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // web is assigned in onInit, which must have run before a key event arrives.
        if (keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()) {
            web.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
