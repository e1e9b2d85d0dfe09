/*
 * Shows the result page for a gas station payment and lets the user share it. onInit loads
 * payInfoShow2 when the stored JIAYOUJIEGUOfLAG is "order" and payInfoShow otherwise, passing the
 * trade number and station id that GasPay saved. A WebViewClient treats "submit" links as a back
 * step and "shareString" links as a request to open the share popup. The chosen platform goes into
 * share, a background thread posts message 2, and the handler rewrites url and sends it with a
 * title, text and image through the Umeng share API. Backing out with no web history also finishes
 * GasPay and JiaYouZhanWeb.
 */
package com.android.bsch.lhproject.activity.newwebview;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.presenter.ShareWindowImpl;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class GasPayRusult extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.web)
    WebView web;

    /**
     * url holds the loaded page address; the share handler rewrites it in place, so later shares
     * start from the already rewritten value. shareType keeps the name of the last platform used.
     */
    String url,shareType;


    /**
     * Replaced by the popup's choice before message 2 is sent, so the handler reads the platform
     * just picked.
     */
    private SHARE_MEDIA share=SHARE_MEDIA.WEIXIN_CIRCLE;
    /**
     * Built on the first share link and reused for later ones.
     */
    private ShareWindowImpl shareWindow;


    @Override
    public void onCreateView(Bundle savedInstanceState) {

        // Puts the page title in the header unless it is empty or a substring of the current URL,
        // such as a title that is only the address.
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)){
                    if (!view.getUrl().contains(title)) {
                        title_tv.setText(title);
                    }
                }
            }
        };
        web.setWebChromeClient(chromeClient);
    }

    @Override
    protected void onInit() {
        // Both branches build the same query except for act, and both take order_sn from the
        // stored tradSn and gas_id from the stored gas_id.
        if ((SharedPreferenceUtil.getInstance().getUserSharedPre("JIAYOUJIEGUOfLAG")).equals("order")){
      url = Constants.SERVER_URL + "phone.php?app=oilStation&act=payInfoShow2&user_id="+BaseApplication.getId()+"&login_token="+SharedPreferenceUtil.getInstance().getToken()+"&order_sn="+SharedPreferenceUtil.getInstance().getUserSharedPre("tradSn")+"&gas_id="+SharedPreferenceUtil.getInstance().getUserSharedPre("gas_id");
        }else {
            url = Constants.SERVER_URL + "phone.php?app=oilStation&act=payInfoShow&user_id="+BaseApplication.getId()+"&login_token="+SharedPreferenceUtil.getInstance().getToken()+"&order_sn="+SharedPreferenceUtil.getInstance().getUserSharedPre("tradSn")+"&gas_id="+SharedPreferenceUtil.getInstance().getUserSharedPre("gas_id");
        }
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setBuiltInZoomControls(false); //不显示内置缩放控件
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //允许JavaScript自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        web.loadUrl(url);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A submit link never loads: it steps back in history or closes the screen, and
                // returning true stops the WebView from following it.
                if(url.contains("submit")){//加油站页面 返回加油站页面
                   if (web.canGoBack()) {
                    web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    web.getSettings().setDomStorageEnabled(true);
                    web.goBack();
                   }else {
                    finish();
                }

                    return true;
                }if(url.contains("shareString")){ //分享
                    // A shareString link opens the popup instead of loading; its choice listener
                    // is set only once, together with the popup.
                    if (shareWindow == null) {
                        shareWindow = new ShareWindowImpl(getWindow(),GasPayRusult.this);
                        shareWindow.setOnShareOnClick(new ShareWindowImpl.OnShareOnClick() {
                            @Override
                            public void OnShare(SHARE_MEDIA type) {
                                share=type;
                                // The platform reaches the handler as a message to hand, which was
                                // created on the main thread, so handleMessage, the share call and
                                // web.getTitle() run there.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Message msg = new Message();
                                        msg.what = 2;
                                        hand.sendMessage(msg);
                                    }
                                }).start();
                            }
                        });
                    }
                    shareWindow.showPopWindow();

                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Acts only on what 2, which is sent after a share platform is picked.
     */
    public Handler hand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 2) {
                shareType = share.name();
                // For the three WeChat platforms the address prefix is swapped for another host;
                // the replacement matches only that exact text.
                if (share.name().equals("WEIXIN")||share.name().equals("WEIXIN_CIRCLE")||share.name().equals("WEIXIN_FAVORITE")){
                    String temp=url;
                    temp=temp.replace("http://203.0.113.17","wx.example");
                    url=temp;
                }
                // Strips the login token and its value. For example,
                // "&user_id=5&login_token=ab&order_sn=9" becomes "&user_id=5&order_sn=9", so the
                // token is not in the shared link.
                url = url.replaceAll("&login_token=[^&]*", "");
                // 分享文字，图片和超链接
                if (share.name().equals("SINA")) { // 新浪微博
                    try {
                        // With user_id in the address the share carries the promotional text;
                        // otherwise the text is empty. Title, target link, image and callback are
                        // the same in both cases.
                        if (url.contains("user_id")) {
                            new ShareAction(GasPayRusult.this).setPlatform(share)
                                    .withText(URLDecoder.decode("线上89折，线下折上折。让有信用的人享受更美好的车生活","UTF-8"))
                                    .withTitle(web.getTitle())
                                    .withTargetUrl(url)
                                    .withMedia(getShareImg(share))
                                    .setCallback(umShareListener)//回调监听器
                                    .share();
                        } else {
                            new ShareAction(GasPayRusult.this).setPlatform(share)
                                    .withText(URLDecoder.decode("","UTF-8"))
                                    .withTitle(web.getTitle())
                                    .withTargetUrl(url)
                                    .withMedia(getShareImg(share))
                                    .setCallback(umShareListener)//回调监听器
                                    .share();

                        }

                    } catch (UnsupportedEncodingException e) {
                        // decode declares a checked exception for unknown charsets; UTF-8 is one
                        // that every Java platform supports.
                        e.printStackTrace();
                    }

                } else { // 其余平台
                    try {
                        // Same share as the SINA branch, sent to whichever other platform was
                        // chosen.
                        if (url.contains("user_id")) {
                            new ShareAction(GasPayRusult.this).setPlatform(share)
                                    .withText(URLDecoder.decode("线上89折，线下折上折。让有信用的人享受更美好的车生活","UTF-8"))
                                    .withTitle(web.getTitle())
                                    .withTargetUrl(url)
                                    .withMedia(getShareImg(share))
                                    .setCallback(umShareListener)//回调监听器
                                    .share();
                            if (share.name().equals("QQ")){

                            }else if (share.name().equals("QZONE")){

                            }else if (share.name().equals("WEIXIN")){

                            }else if (share.name().equals("WEIXIN_CIRCLE")){

                            }else if (share.name().equals("WEIXIN_FAVORITE")){

                            }
                        } else {
                            new ShareAction(GasPayRusult.this).setPlatform(share)
                                    .withText(URLDecoder.decode("","UTF-8"))
                                    .withTitle(web.getTitle())
                                    .withTargetUrl(url)
                                    .withMedia(getShareImg(share))
                                    .setCallback(umShareListener)//回调监听器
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
     * Returns an image of blh_head_img for every platform, with the image as its own thumbnail.
     */
    private UMImage getShareImg(SHARE_MEDIA shareType) {
       UMImage imageShare;

        if (shareType.name().equals("WEIXIN") || shareType.name().equals("WEIXIN_CIRCLE")) {
            imageShare = new UMImage(GasPayRusult.this, R.mipmap.blh_head_img);
        } else {
            imageShare = new UMImage(GasPayRusult.this, R.mipmap.blh_head_img);
        }
        imageShare.setThumb(imageShare);

        return imageShare;

    }
    /**
     * Reports the share outcome with a short toast for success, error or cancel.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToastShort(GasPayRusult.this, " 分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToastShort(GasPayRusult.this, " 分享失败啦");

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToastShort(GasPayRusult.this, " 分享取消啦");
        }
    };
    @OnClick({R.id.backbutton})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.backbutton:
                // With no web history the back button also finishes the station list and detail
                // screens through their static references, each checked for null, and then
                // finishes this screen.
                if (web.canGoBack()) {
                    web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    web.getSettings().setDomStorageEnabled(true);
                    web.goBack();
                } else {
                    /**
                     * 关闭两个加油站页面
                     */
                    if (JiaYouZhanWeb.mJiaYouZhanWeb!=null){
                        JiaYouZhanWeb.mJiaYouZhanWeb.finish();
                    }
                    if (GasPay.mGasPay!=null){
                        GasPay.mGasPay.finish();
                    }
                    finish();
                }
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back only through web history; with none it falls through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()) {
            if (web.canGoBack()) {
                web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                web.getSettings().setDomStorageEnabled(true);
                web.goBack();
            }else {
                /**
                 * 关闭两个加油站页面
                 */
                if (JiaYouZhanWeb.mJiaYouZhanWeb!=null){
                    JiaYouZhanWeb.mJiaYouZhanWeb.finish();
                }
                if (GasPay.mGasPay!=null){
                    GasPay.mGasPay.finish();
                }
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getRootViewId() {
        // Uses the same order_center layout as GasPay.
        return R.layout.order_center;
    }

}
