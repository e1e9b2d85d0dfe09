/*
 * Shows a vehicle examination report in a WebView and lets the user share it through the social
 * share library. onInit builds the report URL from the user id, login token and exam id, then
 * loads it. It also installs a view client that hands links containing show_CarDetail to the
 * native PhysicalExaminationDetailsActivity with the same Intent extras. Tapping details opens
 * ShareWindowImpl; the chosen platform is stored in share1 and a message is posted to hand, whose
 * handleMessage builds and sends the share with the token stripped from the link. Failed main-page
 * loads swap the WebView for the errors panel, which retries the URL when tapped.
 */
package com.android.bsch.lhproject.activity.newwebview;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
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

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.usermodular.PhysicalExaminationDetailsActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.presenter.ShareWindowImpl;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.utils.ApplicationUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class PhysicalExaminationDetailsActivity2 extends BaseActivity {

    @Bind(R.id.title_tv) TextView title_tv;
    @Bind(R.id.web) WebView web;
    @Bind(R.id.errors) RelativeLayout errors;

    String mUrl="";
    /**
     * Copied from the Intent in onInit so they can be forwarded unchanged when a show_CarDetail
     * link opens the native details screen.
     */
    private String exam_id,username,engine_mode,licence,time,model;
    /**
     * Set to the chosen platform's enum name at each share.
     */
    String shareType;
    /**
     * Created lazily on the first details tap and then kept, so its share listener is registered
     * only once.
     */
    private ShareWindowImpl shareWindow;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        WebChromeClient webChromeClient = new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles that are part of the current URL, such as the URL itself for a page with
                // no title, are skipped, so the header keeps its previous text.
                if (!TextUtils.isEmpty(title)&&!view.getUrl().contains(title)){
                    title_tv.setText(title);
                }

                // Below API 23 the request-based onReceivedError is never called, so failed loads
                // are detected by error words or Chinese page-not-found titles.
                if (Build.VERSION.SDK_INT  <Build.VERSION_CODES.M
                        && (title.contains("404") || title.contains("500")||title.contains("Error")|| title.contains("网页无法打开") || title.contains("找不到网页"))) {
                    web.setVisibility(View.GONE);
                    errors.setVisibility(View.VISIBLE);
                }
            }
        };
        web.setWebChromeClient(webChromeClient);

    }

    @Override
    protected void onInit() {

        // All six extras are read as strings. Any missing extra stays null, and a null exam_id
        // becomes the text null in the URL.
        exam_id=getIntent().getStringExtra("id");
        username=getIntent().getStringExtra("username");
        engine_mode=getIntent().getStringExtra("engine_mode");
        licence=getIntent().getStringExtra("licence");
        time=getIntent().getStringExtra("time");
        model=getIntent().getStringExtra("model");

        mUrl = Constants.SERVER_URL+"phoneweb/cart/VPhysicalExaminationReport.html?user_id="+BaseApplication.getId()+"&login_token=" + SharedPreferenceUtil.getInstance().getToken() + "&exam_id=" + exam_id;
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        web.loadUrl(mUrl);
        web.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels the WebView navigation and opens the native screen
                // instead, passing along the six extras. Any other URL returns false, so the
                // WebView loads it itself.
                if (url.contains("show_CarDetail")){
                    Intent intent=    new Intent(PhysicalExaminationDetailsActivity2.this, PhysicalExaminationDetailsActivity.class);
                    intent.putExtra("id",exam_id);
                    intent.putExtra("username",username);
                    intent.putExtra("engine_mode",engine_mode);
                    intent.putExtra("licence",licence);
                    intent.putExtra("time",time);
                    intent.putExtra("model",model);
                    startActivity(intent);
                    return true;
                }else{
                    return false;
                }
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Only main-frame failures show the error panel; failed sub-resources leave the
                // page in place.
                if (webResourceRequest.isForMainFrame()) {
                    web.setVisibility(View.GONE);
                    errors.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @OnClick({R.id.backbutton,R.id.errors,R.id.details})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.backbutton:
                // Going back sets LOAD_NO_CACHE first so the earlier page is fetched again; that
                // cache mode stays set for every later load.
                if (web.canGoBack()) {
                    web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    web.getSettings().setDomStorageEnabled(true);
                    web.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.errors:
                // Retries the stored mUrl only when the network is reported open. By then mUrl may
                // carry the host swapped in by an earlier WeChat share.
                if (ApplicationUtils.isOpenNetwork()) {
                    errors.setVisibility(View.GONE);
                    web.setVisibility(View.VISIBLE);
                    web.loadUrl(mUrl);
                }
                break;
            case R.id.details:
                // The window and its listener are built once and reused on later taps.
                if (shareWindow==null){
                    shareWindow = new ShareWindowImpl(this.getWindow(),PhysicalExaminationDetailsActivity2.this);
                    shareWindow.setOnShareOnClick(new ShareWindowImpl.OnShareOnClick() {
                        @Override
                        public void OnShare(final SHARE_MEDIA s) {
                            // share1 must be set before the message is sent, because handleMessage
                            // reads the platform from this field rather than from the message.
                            share1 = s;
                            // The worker thread only posts what = 2 to hand; the actual share is
                            // built and sent in handleMessage on the thread hand belongs to.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Message message = new Message();
                                    message.what = 2;
                                    hand.sendMessage(message);
                                }
                            }).start();
                        }
                    });
                }
                shareWindow.showPopWindow();
                break;
        }
    }

    /**
     * Defaults to WeChat Moments, but every share path sets it from the user's choice first.
     */
    private SHARE_MEDIA share1 = SHARE_MEDIA.WEIXIN_CIRCLE;
    /**
     * A Handler built without a Looper binds to the thread that creates the activity, which is the
     * main thread, so the share dialogs and toasts below run there.
     */
    public Handler hand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {

                // For the three WeChat platforms the server host in mUrl is swapped for a share
                // host. mUrl itself is reassigned, so the change persists for later shares and
                // retries.
                shareType = share1.name();
                if (share1.name().equals("WEIXIN")||share1.name().equals("WEIXIN_CIRCLE")||share1.name().equals("WEIXIN_FAVORITE")){
                    mUrl=mUrl.replace("http://203.0.113.17","wx.share.example");
                }
                // shareUrl is derived after the host swap, so WeChat links carry the swapped host
                // and no token.
                String shareUrl = getShareUrl(mUrl);

                // SINA and the other platforms build the same ShareAction. In each case, a URL
                // holding user_id gets the promotional text and any other URL gets an empty text.
                if (share1.name().equals("SINA") ){//新浪
                       // URLDecoder.decode declares UnsupportedEncodingException, hence the try.
                       // The UTF-8 text has no percent or plus signs, so it comes back unchanged.
                       try {
                           if (mUrl.contains("user_id")){
                               // The title comes from the page currently shown, which after
                               // in-page navigation may not be the report itself.
                               new ShareAction(PhysicalExaminationDetailsActivity2.this).setPlatform(share1)
                                       .withText(URLDecoder.decode("线上89折，线下折上折。让有信用的人享受更美好的车生活","UTF-8"))
                                       .withTitle(web.getTitle())
                                       .withTargetUrl(shareUrl)
                                       .withMedia(getShareImg(share1))
                                       .setCallback(umShareListener)
                                       .share();
                           }else{
                               new ShareAction(PhysicalExaminationDetailsActivity2.this).setPlatform(share1)
                                       .withText(URLDecoder.decode("","UTF-8"))
                                       .withTitle(web.getTitle())
                                       .withTargetUrl(shareUrl)
                                       .withMedia(getShareImg(share1))
                                       .setCallback(umShareListener)
                                       .share();
                           }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                } else {
                    try {
                        if (mUrl.contains("user_id")){
                            new ShareAction(PhysicalExaminationDetailsActivity2.this).setPlatform(share1)
                                    .withText(URLDecoder.decode("线上89折，线下折上折。让有信用的人享受更美好的车生活","UTF-8"))
                                    .withTitle(web.getTitle())
                                    .withTargetUrl(shareUrl)
                                    .withMedia(getShareImg(share1))
                                    .setCallback(umShareListener)
                                    .share();
                            if (share1.name().equals("QQ")||share1.name().equals("QZONE")||share1.name().equals("WEIXIN")||share1.name().equals("WEIXIN_CIRCLE")||share1.name().equals("WEIXIN_FAVORITE")){
                            }
                        }else{
                            new ShareAction(PhysicalExaminationDetailsActivity2.this).setPlatform(share1)
                                    .withText(URLDecoder.decode("","UTF-8"))
                                    .withTitle(web.getTitle())
                                    .withTargetUrl(shareUrl)
                                    .withMedia(getShareImg(share1))
                                    .setCallback(umShareListener)
                                    .share();
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    };

    /**
     * Reports each share's outcome with a short toast for success, failure or cancellation.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToastShort(PhysicalExaminationDetailsActivity2.this, " 分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToastShort(PhysicalExaminationDetailsActivity2.this, " 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToastShort(PhysicalExaminationDetailsActivity2.this, " 分享取消啦");
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is taken over only while the WebView has history; it then goes back with
        // LOAD_NO_CACHE like the back button. Otherwise the superclass handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()) {
            if (web.canGoBack()){
                web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                web.getSettings().setDomStorageEnabled(true);
                web.goBack();
            }else{
                finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Removes the login_token parameter and its trailing ampersand while keeping the preceding ?
     * or &. Example: a?user_id=1&login_token=x&exam_id=2 becomes a?user_id=1&exam_id=2. When the
     * token is the last parameter, a trailing & remains.
     */
    private String getShareUrl(String url){
        return url.replaceAll("([?&])login_token=[^&]*&?", "$1");
    }

    /**
     * 获取分享图标。保存在本地，方便调用，
     */
    private UMImage getShareImg(SHARE_MEDIA s){
        // Returns the app head icon for any platform, with the image set as its own thumbnail.
        UMImage umImage;
        if (s.name().equals("WEIXIN")||s.name().equals("WEIXIN_CIRCLE")){
            umImage = new UMImage(this, R.mipmap.blh_head_img);
        }else{
            umImage = new UMImage(this, R.mipmap.blh_head_img);
        }
        umImage.setThumb(umImage);
        return umImage;
    }

    @Override
    public void onResume(){
        super.onResume();
        // Reloads the current page each time the activity resumes, including after returning from
        // the share sheet or the native details screen.
        web.reload();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.phsical_examination_details2;
    }

}
