/*
 * Full-screen web page that loads a server list for the current user, with a progress bar and the
 * page title in the header. onInit sets up the WebView and starts loading the list URL. It
 * installs a chrome client that drives the progress bar, and a view client that keeps navigation
 * inside the WebView, sets the title once a page finishes and hides the WebView on a load error.
 * intt adjusts image loading and the layer type by API level, and onDestroy tears the WebView
 * down.
 */
package com.android.bsch.lhproject.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.ui.Constants;

public class Locationdetailsactivity extends BaseActivity {
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.pb)
    ProgressBar pb;
    @Bind(R.id.user_massess_img)
    ImageView user_massess_img;
    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected void onInit() {
        user_massess_img.setVisibility(View.VISIBLE);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        // The user id from BaseApplication goes into the query string, so the list is per user.
        webView.loadUrl(Constants.SERVER_URL + "phone.php?app=station&act=stationLists&user_id=" + BaseApplication.getId());
        webView.setWebViewClient(new webViewClient());
        webView.setWebChromeClient(new WebViewClientg());
        intt();

        user_massess_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(Locationdetailsactivity.this,"敬请期待",Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * On KitKat and later, images load at once. On older releases they are held back until
     * onPageFinished turns image loading on after the first page finishes.
     */
    public void intt() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Forces software rendering for this WebView on Honeycomb and later, the releases
            // where layer types exist.
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    private class WebViewClientg extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Example: at 40 the bar shows 40; at 100 it is hidden, and nothing in this class
            // shows it again.
            pb.setProgress(newProgress);
            if (newProgress == 100) {
                pb.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            // Loading the URL here and returning true keeps every link inside this WebView instead
            // of handing it to another app.
            view.loadUrl(url);

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The header shows the title of the page that just finished loading, so it follows
            // in-page navigation.
            title_tv.setText(view.getTitle());

            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            webView.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, and the field is nulled so this
        // activity no longer holds it.
        webView.destroy();
        webView = null;
        super.onDestroy();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.webview_xml;
    }
}
