/*
 * Shows a server page in a WebView and turns special links in that page into native actions.
 * onInit reads the page address from shared preferences and picks the top-right button's role from
 * keywords in it. It then configures the WebView and installs a client whose
 * shouldOverrideUrlLoading matches substrings of each clicked URL to open screens, drive page
 * audio, share, go back or log out. A share runs from a chooser window through a worker thread
 * that posts message 2 to hand, which builds the Umeng ShareAction. A network receiver, registered
 * in onStart and removed in onStop, pauses page audio when Wi-Fi drops.
 */
package com.android.bsch.lhproject;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.activity.mallsmodular.confirmorder.ConfirmOrderActivity;
import com.android.bsch.lhproject.activity.newwebview.CouponAwardDetails;
import com.android.bsch.lhproject.activity.newwebview.GoodsDetailsWebView;
import com.android.bsch.lhproject.activity.newwebview.RedPackageActivity;
import com.android.bsch.lhproject.activity.newwebview.ShopHomeWeb;
import com.android.bsch.lhproject.activity.ordrerconfir.GoodsOrderConfirm;
import com.android.bsch.lhproject.activity.usermodular.AddRefereeActivity;
import com.android.bsch.lhproject.activity.usermodular.BookingCarInspection;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.CheckHuijiModel;
import com.android.bsch.lhproject.model.GyszRecruitModel;
import com.android.bsch.lhproject.model.MsgNumModel;
import com.android.bsch.lhproject.model.OrderResponsexd;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.ShareWindowImpl;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.utils.ApplicationUtils;
import com.android.bsch.lhproject.utils.ConnectionChangeReceiver;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.Time;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 网页加载
 */
public class ViewWebView extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.error)
    RelativeLayout error;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.sumbit_tv)
    TextView sumbit_tv;
    /**
     * carid starts from the launching intent and is overwritten by any car_check link; shareType
     * holds the platform name that hand sends to addTimes.
     */
    String carid, shareType;
    private AlertDialog alertDialog;
    /**
     * Set once the user agrees in the dialog to play track A over mobile data. After that, track A
     * links opened off Wi-Fi are consumed without pausing or asking again.
     */
    private boolean mobileAudioAllowed;
    /**
     * Consent flag for track B (the bbb links), kept apart from track A's flag.
     */
    private boolean mobileOtherAudioAllowed;
    /**
     * Set when track A was started on Wi-Fi, so the network receiver knows to pause it once the
     * connection is no longer Wi-Fi.
     */
    private boolean audioAPlayedOnWifi;
    /**
     * Same flag for track B, read by the network receiver.
     */
    private boolean audioBPlayedOnWifi;
    /**
     * 是否正在显示错误页面
     */
    boolean mIsErrorPage;
    /**
     * Platform chosen in the share window; hand reads it when the share message arrives.
     */
    private SHARE_MEDIA shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
    private ShareWindowImpl shareWindow;
    /**
     * mUrl is the current page address. Its keywords (superPlan, piggyBank, applyCheck, user_id)
     * steer the submit button and the share text, and a next_step link can replace it. flag_msg
     * comes from the launching intent.
     */
    String mUrl, flag_msg = "";
    String is_huiji, send_vouchar;
    private String shareUrl;
    /**
     * Link that last triggered a share while mUrl had no user_id. The share callback reads it at
     * share time, so the most recent link is the one shared.
     */
    private String pageShareUrl;
    /**
     * Error view inflated once by initErrorPage and reused for later errors.
     */
    private View mErrorView;
    /**
     * 实现网络变化的广播接收器
     */
    private ConnectionChangeReceiver myReceiver;

    /**
     * Installs a chrome client that copies each received page title into the header, except when
     * the title is empty or is contained in the page address.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // 创建并实例化WebChromeClient对象
        WebChromeClient mWebChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if(!TextUtils.isEmpty(title) && !view.getUrl().contains(title)){
                    titleTv.setText(title);
                }
            }
        };
        webView.setWebChromeClient(mWebChromeClient);  // 把WebChromeClient对象设置给WebView
    }

    /**
     * 注册广播接收器
     */
    private void registerReceiver() {
        // Builds a fresh receiver on every call, so the field points to the one registered last,
        // which is the one unregisterReceiver removes.
        IntentFilter filter = new IntentFilter(
                "android.net.conn.CONNECTIVITY_CHANGE");
        myReceiver = new ConnectionChangeReceiver() {
            @Override
            public void changeNetStatus(boolean netStatus) {
                // A true status only shows a toast asking the user to check the network. On false,
                // if the connection is not Wi-Fi, each track that was started on Wi-Fi is paused
                // through its page script function.
                if (netStatus) {
                    Toast.makeText(ViewWebView.this, "请检查你的网络设置", Toast.LENGTH_LONG).show();
                } else {
                    if (!Time.isWifiConnected(ViewWebView.this)) {
                        if (audioAPlayedOnWifi) {
                            webView.loadUrl("javascript:pauses()");
                        }
                        if (audioBPlayedOnWifi) {
                            webView.loadUrl("javascript:pauseother()");
                        }
                    }
                }
            }
        };
        // Registered on the application context, so unregisterReceiver must remove it from that
        // same context.
        this.getApplicationContext().registerReceiver(myReceiver, filter);
    }
    /**
     * 显示错误页面
     */
    protected void showErrorPage(){
        // Requires the WebView's parent to be a LinearLayout. Every child except the last is
        // removed, then the error view is inserted at index 0 and fills the parent; for example,
        // children [A, webView] become [error view, webView].
        LinearLayout webParentView = (LinearLayout) webView.getParent();
        initErrorPage();//初始化自定义页面

        while (webParentView.getChildCount() > 1) {
            webParentView.removeViewAt(0);
        }
        LinearLayout.LayoutParams layoutParams2=new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webParentView.addView(mErrorView,0,layoutParams2);
        mIsErrorPage =true;
    }
    /**
     * 初始化自定义错误页面
     */
    protected void initErrorPage(){
        // The error layout is inflated only on the first call and reused afterwards. Its retry
        // area detaches the error view, restores the header text from titles and reloads the page,
        // but only when ApplicationUtils reports an open network; otherwise the tap does nothing.
        if(mErrorView==null){
            mErrorView=View.inflate(this,R.layout.acativity_html_error,null);
            final RelativeLayout errorLayout = (RelativeLayout) mErrorView.findViewById(R.id.error);
            RelativeLayout topLayout= (RelativeLayout) mErrorView.findViewById(R.id.top);
            final TextView errorTitleTv= (TextView) mErrorView.findViewById(R.id.title_tv);
            errorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ApplicationUtils.isOpenNetwork()){
                        LinearLayout webParentView = (LinearLayout) webView.getParent();
                        webParentView.removeView(mErrorView);
                        errorTitleTv.setText(titles);
                        webView.reload();
                    }
                }
            });
            // setOnClickListener makes the view clickable even when the listener is null, so the
            // error view consumes touches instead of passing them to the views beneath it.
            mErrorView.setOnClickListener(null);//防止穿透
        }
    }
    /**
     * 取消广播注册
     */
    private void unregisterReceiver() {
        // The null check covers an onStop with no earlier registration; otherwise each onStop
        // removes the receiver that its matching onStart registered.
        if (myReceiver != null)
            this.getApplicationContext().unregisterReceiver(myReceiver);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairing registration here with removal in onStop limits network callbacks to the time
        // the activity is visible.
        registerReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the page every time the activity returns to the foreground, for example after a
        // native screen opened from a link is closed, so the page is fetched again.
        webView.reload();
    }

    /**
     * Header text restored when the user retries from the error view.
     */
    String titles;

    /**
     * Reads the address, sets up the submit button and WebView settings, starts loading the page,
     * and then installs the WebViewClient that intercepts the special links.
     */
    @Override
    protected void onInit() {
        webView = (WebView) findViewById(R.id.webView);
        // carid from the intent; a later car_check link replaces it.
        carid = getIntent().getStringExtra("carid");
        String url = SharedPreferenceUtil.getInstance().getUserSharedPre("wenjian_url");
        flag_msg=getIntent().getStringExtra("flag_msg");
        // A non-empty flag_msg triggers a request for the admin flags that can reveal the submit
        // button; both null and empty skip the request.
        if (flag_msg!=null&&!flag_msg.equals("")){
            getMsgNum();
        }
        mUrl = url;
        // Keywords are tested in this order and only the first match applies. onClick tests the
        // same keywords in the same order, so the two must change together. For applyCheck the
        // button becomes a share icon and app_type=1 is appended, so '...?id=5' is loaded as
        // '...?id=5&app_type=1'.
        if (mUrl.contains("superPlan")) {
            sumbit_tv.setVisibility(View.VISIBLE);
            sumbit_tv.setText("×");
        }else  if (mUrl.contains("piggyBank")) {
            sumbit_tv.setVisibility(View.VISIBLE);
            sumbit_tv.setText("储蓄明细");
        } else if (mUrl.contains("applyCheck")){
            sumbit_tv.setBackground(getResources().getDrawable(R.mipmap.share));
            mUrl = url+"&app_type=1";
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);//支持File域下内容的去读取。
        settings.setBuiltInZoomControls(false);//设置是否支持缩放
        settings.setAllowContentAccess(true);//设置是否使用内容提供器
        settings.setAllowFileAccess(true);
        // Even with file access on, scripts in file URLs may not read other files or content from
        // other origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//js在打开窗口时，是否允许随意打开。
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setBlockNetworkImage(false);
        // 5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.loadUrl(mUrl);
        webView.setWebViewClient(new WebViewClient() {
            // Returning true means the link was handled natively and the WebView does not
            // navigate; returning false lets it load. Branches are tried top to bottom with
            // substring or suffix tests, so the first match wins: a URL that contains both share
            // and toBack is treated as a share.
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                if (url.contains("car_check")) {
                    // Takes everything after car_check= (10 characters): '...?car_check=123' gives
                    // carid '123', which is passed to the inspection booking screen.
                    carid = url.substring(url.indexOf("car_check=") + 10);
                    Intent intent = new Intent(ViewWebView.this, BookingCarInspection.class);
                    intent.putExtra("carid", carid);
                    startActivity(intent);
                    return true;
                } else if (url.contains("buy_piblic")) {
                    Intent intent = new Intent(ViewWebView.this, GoodsOrderConfirm.class);
                    intent.putExtra("GoodsId", "9");
                    intent.putExtra("tradesn", "");
                    intent.putExtra("FLAG", "960");
                    intent.putExtra("id", "");
                    startActivity(intent);
                    return true;
                //移动网络播放音频
                } else if (url.endsWith("aaa")) {
                    // On Wi-Fi the page's plays() runs, and the flag lets the receiver pause it if
                    // Wi-Fi is lost. Off Wi-Fi, unless consent was already given, the audio is
                    // paused first and a dialog asks whether to use mobile data. Its confirm
                    // button, registered as the negative button, plays and records consent, while
                    // cancel keeps the audio paused. The double-click check stops rapidly repeated
                    // links from stacking dialogs.
                    if (Time.isWifiConnected(ViewWebView.this)) {
                        webView.loadUrl("javascript:plays()");
                        audioAPlayedOnWifi = true;
                    } else {
                        if (!mobileAudioAllowed) {
                            webView.loadUrl("javascript:pauses()");
                            if (!NoDoubleClickUtils.isDoubleClick()) {
                                new CustomDialog
                                        .Builder(ViewWebView.this)
                                        .setMessage("当前未连接wifi，是否用数据流量继续播放？")
                                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                webView.loadUrl("javascript:plays()");
                                                mobileAudioAllowed = true;
                                            }
                                        })
                                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                webView.loadUrl("javascript:pauses()");
                                            }
                                        }).build().show();
                            }
                        }
                    }
                    return true;
                    //移动数据网络播放
                } else if (url.endsWith("bbb")) {
                    // Same flow as the aaa branch for the second track, with its own script
                    // functions and flags, so consent given for one track does not cover the
                    // other.
                    if (Time.isWifiConnected(ViewWebView.this)) {
                        webView.loadUrl("javascript:playother()");
                        audioBPlayedOnWifi = true;
                    } else {
                        if (!mobileOtherAudioAllowed) {
                            webView.loadUrl("javascript:pauseother()");
                            if (!NoDoubleClickUtils.isDoubleClick()) {
                                new CustomDialog
                                        .Builder(ViewWebView.this)
                                        .setMessage("当前未连接wifi，是否用数据流量继续播放？")
                                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                webView.loadUrl("javascript:playother()");
                                                mobileOtherAudioAllowed = true;
                                            }
                                        })
                                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                webView.loadUrl("javascript:pauseother()");
                                            }
                                        }).build().show();
                            }
                        }
                    }
                    return true;
                } else if (url.endsWith("next_step")) {
                    // Calls checkHuiji. Ident 1 replaces mUrl with the certificate page carrying
                    // the user id and login token and loads it; because mUrl now contains user_id,
                    // later shares use the campaign text and the stripped mUrl. Any other ident
                    // calls gyszRecruit: success reloads the page, and an error response opens
                    // AddRefereeActivity with the car id and licence taken from that error's info.
                    ApiService.newInstance().getApiInterface().checkHuiji(
                            SharedPreferenceUtil.getInstance().getToken(),
                            BaseApplication.getId(),
                            VersionCode.getsystemtype(),
                            VersionCode.getversion(ViewWebView.this),
                            VersionCode.getphonetype()

                    ).enqueue(new OnResponseListener<ResultModel<CheckHuijiModel>>(ViewWebView.this) {
                        @Override
                        public void onSuccess(ResultModel<CheckHuijiModel> mode) {
                            if (mode.getInfo().getIdent().equals("1")) {
                                mUrl = com.android.bsch.lhproject.ui.Constants.SERVER_URL+"phoneweb/certificate/messenger.html?"
                                        + "&user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken();
                                webView.loadUrl(mUrl);
                            } else {
                                ApiService.newInstance().getApiInterface().gyszRecruit(
                                        SharedPreferenceUtil.getInstance().getToken(),
                                        BaseApplication.getId(),
                                        VersionCode.getsystemtype(),
                                        VersionCode.getversion(ViewWebView.this),
                                        VersionCode.getphonetype()
                                ).enqueue(new OnResponseListener<ResultModel<GyszRecruitModel>>(ViewWebView.this) {
                                    @Override
                                    protected void dealError(ResultModel<GyszRecruitModel> mode) {
                                        super.dealError(mode);
                                        Intent intent = new Intent(ViewWebView.this, AddRefereeActivity.class);
                                        intent.putExtra("CRAID", mode.getInfo().getCar_id());
                                        intent.putExtra("CRALINCE", mode.getInfo().getLicence());
                                        intent.putExtra("FLAG", "web");
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onSuccess(ResultModel<GyszRecruitModel> gyszRecruitModelResultModel) {
                                        webView.reload();
                                    }
                                });
                            }
                        }
                    });
                    return true;
                } else if (url.contains("share")) {
                    // When mUrl carries user_id, the shared address is mUrl itself; otherwise it
                    // is the clicked link. The share window is created once and reused, so the
                    // listener attached at creation stays in effect for later shares until the
                    // submit button replaces the window.
                    if (mUrl.contains("user_id")){
                        if (shareWindow == null) {
                            shareWindow = new ShareWindowImpl(getWindow(), ViewWebView.this);
                            shareWindow.setOnShareOnClick(new ShareWindowImpl.OnShareOnClick() {
                                @Override
                                public void OnShare(SHARE_MEDIA share_media) {
                                    shareMedia = share_media;
                                    // Removes the login token and tags the link:
                                    // '...?user_id=7&login_token=abc' becomes
                                    // '...?user_id=7&tag=web'.
                                    shareUrl = stripLoginToken(mUrl)+"&tag=web";
                                    // The message is posted from a worker thread, but hand was
                                    // created with the activity on the main thread, so the share
                                    // itself is built in handleMessage on the main thread.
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
                    } else{
                        // Stored before the window is shown, so the callback, which reads
                        // pageShareUrl at share time, sends this link.
                        pageShareUrl = url;
                        if (shareWindow == null) {
                            shareWindow = new ShareWindowImpl(getWindow(), ViewWebView.this);
                            shareWindow.setOnShareOnClick(new ShareWindowImpl.OnShareOnClick() {
                                @Override
                                public void OnShare(SHARE_MEDIA share_media) {
                                    shareMedia = share_media;
                                    shareUrl = pageShareUrl;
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
                    }
                    return true;
                } else if (url.contains("toBack")) {
                    // Goes back in page history with caching off, or closes the activity when
                    // there is no history. The cache mode set here stays on the WebView for all
                    // later loads.
                    if (webView.canGoBack()) {
                        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                        webView.getSettings().setDomStorageEnabled(true);
                        webView.goBack();
                    } else {
                        finish();
                    }
                    return true;
                } else if (url.contains("ask_back")) {
                    // Handled exactly like toBack.
                    if (webView.canGoBack()) {
                        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                        webView.getSettings().setDomStorageEnabled(true);
                        webView.goBack();
                    } else {
                        finish();
                    }
                    return true;
                } else if (url.contains("otherLogin")) {
                    // Credentials and id are blanked first, so nothing from this login remains
                    // stored once System.exit ends the process.
                    SharedPreferenceUtil.getInstance().saveUsername("");
                    SharedPreferenceUtil.getInstance().savePassword("");
                    SharedPreferenceUtil.getInstance().saveId("");
                    Intent intent = new Intent(ViewWebView.this, LoginPhoneActivity.class);
                    intent.putExtra("EXIT", "exit");
                    startActivity(intent);
                    System.exit(0);
                    return true;
                } else if (url.contains("download_app")) {
                    bindingDialog();
                    return true;
                } else if (url.contains("red_package")) {
                    Intent intent = new Intent(ViewWebView.this, RedPackageActivity.class);
                    intent.putExtra("FLAG", "user");
                    intent.putExtra("carId", "");
                    intent.putExtra("Str", "");
                    startActivity(intent);
                    return true;
                } else if (url.contains("have_goods_id")) {
                    // Parses the part after have_goods_id=. For
                    // '...have_goods_id=1&goods_id=42&shopid=9', url1 is '1&goods_id=42&shopid=9',
                    // goodId is '42' and shop is '9'. When goods_id is present, &shopid must
                    // follow it, or the end index is -1 and substring throws. Without goods_id the
                    // shop home opens, with an empty id for market links and 1 otherwise.
                    String url1 = url.substring(url.indexOf("have_goods_id=") + "have_goods_id=".length());
                    if (url1.contains("goods_id")) {
                        Intent intent = new Intent(ViewWebView.this, GoodsDetailsWebView.class);
                        String goodId = url1.substring(url1.indexOf("&goods_id=") + "&goods_id=".length(), url1.indexOf("&shopid"));
                        String shop = url1.substring(url1.indexOf("shopid=") + "shopid=".length());
                        intent.putExtra("GOODSID", goodId);
                        intent.putExtra("SHOPID", shop);
                        intent.putExtra("id", "");
                        intent.putExtra("type", "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(ViewWebView.this, ShopHomeWeb.class);
                        if (url1.contains("market")) {
                            intent.putExtra("id", "");
                        } else {
                            intent.putExtra("id", "1");
                        }
                        startActivity(intent);
                    }
                    return true;
                }
                // Any other URL loads normally in this WebView.
                return false;
            }

            // Turns automatic image loading back on if it was off, as after intt on releases
            // before KitKat. It then shows the finished page's title, or clears the header when
            // there is no title.
            @Override
            public void onPageFinished(WebView view, String url) {
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
                if (view.getTitle() != null && view.getTitle() != "") {
                    titleTv.setText(view.getTitle());
                } else {
                    titleTv.setText("");
                }
            }

            // Only failures of the main page swap the WebView for the error panel; failed images
            // or scripts are ignored. Clicking the panel in onClick reverses the swap. This
            // overload is called only on API 23 and later.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    ViewWebView.this.error.setVisibility(View.VISIBLE);
                    ViewWebView.this.webView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Removes login_token and its value, together with the preceding & when there is one.
     * 'a?user_id=7&login_token=abc&x=1' becomes 'a?user_id=7&x=1', while
     * 'a?login_token=abc&user_id=7' becomes 'a?&user_id=7'.
     */
    private static String stripLoginToken(String url) {
        return url.replaceAll("&?login_token=[^&]*", "");
    }

    /**
     * Requests the unread message count but uses only the admin flags: when both is_huiji and
     * send_vouchar are '1', the submit button is shown with no text.
     */
    private void getMsgNum(){
        ApiService.newInstance().
                getApiInterface().
                getUnreadMsgNum(
                        SharedPreferenceUtil.getInstance().getToken(),
                        BaseApplication.getId(),
                        VersionCode.getsystemtype(),
                        VersionCode.getversion(ViewWebView.this),
                        VersionCode.getphonetype(),
                        ""
                ).enqueue(new OnResponseListener<ResultModel<MsgNumModel>>(this) {
            @Override
            public void onSuccess(ResultModel<MsgNumModel> msgModelResultModel) {
                is_huiji=msgModelResultModel.getCommonParams().getAdminInfo().getIs_huiji();
                send_vouchar=msgModelResultModel.getCommonParams().getAdminInfo().getSend_vouchar();
                if (is_huiji.equals("1")&&send_vouchar.equals("1")){
                    sumbit_tv.setVisibility(View.VISIBLE);
                    sumbit_tv.setText("");
                }
            }

            @Override
            protected void dealError(ResultModel<MsgNumModel> mode) {
                super.dealError(mode);
            }
        });

    }

    /**
     * Builds a new dialog on each download_app link and stores it in alertDialog, which the click
     * listeners below read.
     */
    private void bindingDialog() {
        alertDialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.zige_dialog, null);
        final ImageView closeView = (ImageView) view.findViewById(R.id.close);
        final TextView download = (TextView) view.findViewById(R.id.download);
        alertDialog.setView(view, 0, 0, 0, 0);
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Once the dialog is showing, the soft keyboard is requested for the download
                // text.
                InputMethodManager imm = (InputMethodManager) BaseApplication.getContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(download, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        alertDialog.show();

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.show();
            }
        });
        // Opens the APK address in whatever app handles ACTION_VIEW for it, then dismisses the
        // dialog.
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://bucket.oss.example/APK/business.apk");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                ViewWebView.this.startActivity(intent);
                alertDialog.dismiss();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

    }


    /**
     * Reports a share to the server with the platform name as its type; the response is not used.
     */
    private void addTimes(String type) {
        ApiService.newInstance().getApiInterface().shareActivity(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                type, VersionCode.getsystemtype(), VersionCode.getversion(ViewWebView.this), VersionCode.getphonetype()
        ).enqueue(new OnResponseListener<ResultModel<Object>>(this) {
            @Override
            protected void dealError(ResultModel<Object> mode) {
                super.dealError(mode);
            }

            @Override
            public void onSuccess(ResultModel<Object> objectResultModel) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards activity results to the Umeng share API, which needs them to complete shares
        // that run through other apps.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * share image url  分享图片链接
     *
     * @param shareMedia
     * @return
     */
    private UMImage getShareImg(SHARE_MEDIA shareMedia) {
        // Uses the app head image both as the shared image and as its own thumbnail, for every
        // platform.
        UMImage image;
        if (shareMedia.name().equals("WEIXIN") || shareMedia.name().equals("WEIXIN_CIRCLE")) {
            image = new UMImage(ViewWebView.this, R.mipmap.blh_head_img);
        } else {
            image = new UMImage(ViewWebView.this, R.mipmap.blh_head_img);
        }
        image.setThumb(image);
        return image;
    }

    /**
     * Runs on the main thread and acts only on what 2. The share text depends on mUrl: applyCheck
     * pages and pages without user_id get the package text, while pages with user_id get the
     * campaign text and are first counted with addTimes. For SINA the applyCheck case is not
     * tested, so user_id alone decides.
     */
    public Handler hand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                shareType = shareMedia.name();
                // For the three WeChat platforms, one server address prefix in shareUrl is swapped
                // for another host before sharing; other platforms get shareUrl unchanged.
                if (shareMedia.name().equals("WEIXIN") || shareMedia.name().equals("WEIXIN_CIRCLE") || shareMedia.name().equals("WEIXIN_FAVORITE")) {
                    shareUrl = shareUrl.replace("http://203.0.113.17", "wx.shop.example");
                }
                if (shareMedia.name().equals("SINA")) {
                    try {
                        if (mUrl.contains("user_id")) {
                            addTimes(shareType);
                            new ShareAction(ViewWebView.this).setPlatform(shareMedia).withText(URLDecoder.decode("线上89折，线下折上折。让有信用的人享受更美好的车生活", "UTF-8")).withTitle("现在报名“超级优汇计划”，抽新年红包").withTargetUrl(shareUrl)
                                    .withMedia(getShareImg(shareMedia)).setCallback(umShareListener).share();
                        } else {
                            new ShareAction(ViewWebView.this).setPlatform(shareMedia).withText(URLDecoder.decode("亲，您有1份“待取包裹”！你有车、我放心！开车带上我，省钱又省心", "UTF-8"))
                                    .withTitle("爱车必备！手慢无！").withTargetUrl(shareUrl)
                                    .withMedia(getShareImg(shareMedia)).setCallback(umShareListener).share();
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    System.out.println("+++++++shareUrlshareUrl++++++++++" + shareUrl);
                    try {
                        if (mUrl.contains("applyCheck")){
                            new ShareAction(ViewWebView.this).setPlatform(shareMedia).withText(URLDecoder.decode("亲，您有1份“待取包裹”！你有车、我放心！开车带上我，省钱又省心", "UTF-8"))
                                    .withTitle("爱车必备！手慢无！").withTargetUrl(shareUrl).withMedia(getShareImg(shareMedia)).setCallback(umShareListener).share();
                        }else if (mUrl.contains("user_id")) {
                            addTimes(shareType);
                            new ShareAction(ViewWebView.this).setPlatform(shareMedia).withText(URLDecoder.decode("线上89折，线下折上折。让有信用的人享受更美好的车生活", "UTF-8")).withTitle("现在报名“超级优汇计划”，抽新年红包").withTargetUrl(shareUrl)
                                    .withMedia(getShareImg(shareMedia)).setCallback(umShareListener).share();
                            if (shareMedia.name().equals("QQ") || shareMedia.name().equals("QZONE") || shareMedia.name().equals("WEIXIN")
                                    || shareMedia.name().equals("WEIXIN_CIRCLE") || shareMedia.name().equals("WEIXIN_FAVORITE")) {

                            }
                        } else {
                            new ShareAction(ViewWebView.this).setPlatform(shareMedia).withText(URLDecoder.decode("亲，您有1份“待取包裹”！你有车、我放心！开车带上我，省钱又省心", "UTF-8"))
                                    .withTitle("爱车必备！手慢无！").withTargetUrl(shareUrl).withMedia(getShareImg(shareMedia)).setCallback(umShareListener).share();
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Shows a short toast when any share started by hand succeeds, fails or is cancelled.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToastShort(ViewWebView.this, " 分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToastShort(ViewWebView.this, " 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToastShort(ViewWebView.this, " 分享取消啦");
        }
    };
    /**
     * Uploads an order number, then opens order confirmation with the returned info, an empty
     * if_info and FLAG 960, using request code 1001. The screen is skipped when NoDoubleClickUtils
     * reports a double click.
     */
    public void uploadOrder(String ordersn){

        ApiService.newInstance().getApiInterface().uploadOrder(SharedPreferenceUtil.getInstance().getToken(),BaseApplication.getId(),
                ordersn,
                VersionCode.getsystemtype(),
                VersionCode.getversion(ViewWebView.this),
                VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<OrderResponsexd>>(this) {
            @Override
            public void onSuccess(ResultModel<OrderResponsexd> orderResponsexdResultModel) {
                if (!NoDoubleClickUtils.isDoubleClick()){
                    Intent intent1 = new Intent();
                    intent1.setClass(ViewWebView.this, ConfirmOrderActivity.class);
                    Bundle bundle= new Bundle();
                    bundle.putSerializable("orderrespnse", orderResponsexdResultModel.getInfo());
                    bundle.putString("if_info", "");
                    bundle.putString("FLAG", "960");
                    intent1.putExtras(bundle);
                    startActivityForResult(intent1,1001);
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        // The WebView is destroyed and the field nulled before the base class finishes; after this
        // point webView is null.
        webView.destroy();
        webView = null;
        super.onDestroy();
    }

    /**
     * Click handler that the view binder wires to the back button, the error panel and the submit
     * text. Back steps through page history like the toBack link, or closes the activity. The
     * error panel is hidden and the page reloaded only when the network is open, undoing
     * onReceivedError. The submit text acts on the same mUrl keywords that onInit used to label
     * it.
     */
    @OnClick({R.id.error, R.id.backbutton, R.id.sumbit_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backbutton:
                if (webView.canGoBack()) {
                    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    webView.getSettings().setDomStorageEnabled(true);
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.error:
                if (ApplicationUtils.isOpenNetwork()) {
                    error.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    webView.reload();
                }
                break;
            case R.id.sumbit_tv:
                if (mUrl.contains("superPlan")) {
                    finish();
                } else if (mUrl.contains("piggyBank")) {
                    startActivity(new Intent(ViewWebView.this, CouponAwardDetails.class));
                } else if (mUrl.contains("applyCheck")) {
                    // A new share window replaces any stored one, so later share links reuse this
                    // window and its listener. That listener shares a fixed share page with the
                    // user id appended instead of the clicked link.
                    shareWindow = new ShareWindowImpl(getWindow(), ViewWebView.this);
                    shareWindow.setOnShareOnClick(new ShareWindowImpl.OnShareOnClick() {
                        @Override
                        public void OnShare(SHARE_MEDIA share_media) {
                            shareMedia = share_media;
                            shareUrl = "http://wx.shop.example/bsp/phoneweb/share/envoy.html?"
                                    + "user_id=" + BaseApplication.getId();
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
                    shareWindow.showPopWindow();
                }

                break;
        }
    }

    /**
     * WebView返回监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back through page history while any is left; otherwise the key goes
        // to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            if (webView.canGoBack()) {
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                webView.getSettings().setDomStorageEnabled(true);
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 默认初始化配置
     */
    public void intt() {
        // Before KitKat, images are not loaded automatically until onPageFinished turns loading
        // back on, so text appears first. From Honeycomb on, the WebView renders in a software
        // layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.web_view;
    }

}
