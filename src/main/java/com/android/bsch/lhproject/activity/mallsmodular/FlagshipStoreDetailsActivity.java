/*
 * Shows a flagship store detail page in an embedded WebView. onInit configures the view, loads a
 * fixed page under SERVER_URL and attaches two clients: one keeps navigation inside the view and
 * copies each finished page's title into title_tv, and the other drives the progress bar.
 * onDestroy tears the WebView down.
 */
package com.android.bsch.lhproject.activity.mallsmodular;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.makeramen.roundedimageview.RoundedImageView;

public class FlagshipStoreDetailsActivity extends BaseActivity {
    private String url;
    private String count;
    private String shopcount;

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.flagship_store_img)
    RoundedImageView flagship_store_img;
    @Bind(R.id.second_level)
    TextView second_level;
    @Bind(R.id.pb)
    ProgressBar pb;
    @Bind(R.id.webView)
    WebView webView;

    @Override
    public void onCreateView(Bundle bundle) {

    }

    @Override
    protected void onInit() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setBuiltInZoomControls(false);
        webView.setWebViewClient(new webViewClient());
        webView.setWebChromeClient(new WebViewClientg());
        webView.loadUrl(com.android.bsch.lhproject.ui.Constants.SERVER_URL + "template/phone/bai/flagship_detail.html");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // setLayerType exists only from Honeycomb (API 11), hence the version check; from that
            // level on the page is drawn with a software layer instead of hardware acceleration.
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }




    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the url in this view and returning true keeps every link inside this WebView
            // instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // title_tv shows the page's own title once loading ends, so it follows whatever page
            // the user has navigated to.
            titleTv.setText(view.getTitle());
        }

    }

    private class WebViewClientg extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            pb.setProgress(newProgress);
            // At 100 the bar is hidden, and nothing in this class makes it visible again for later
            // pages.
            if (newProgress == 100) {
                pb.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }


    @Override
    protected int getRootViewId() {
        return R.layout.activity_flagship_store;
    }

    @Override
    protected void onDestroy() {

        // The field is nulled after destroy because a destroyed WebView must not be used again.
        webView.destroy();//释放webView
        webView = null;//gc回收
        super.onDestroy();
    }
}
