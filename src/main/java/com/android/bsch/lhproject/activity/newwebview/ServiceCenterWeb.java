/*
 * Shows the service center page in a WebView and turns certain links in it into native actions.
 * onInit builds the page URL from the type extra, asks the server for the contact phone, WeChat id
 * and email, then configures and loads the WebView. Its client's shouldOverrideUrlLoading matches
 * substrings of each clicked URL and opens a WeChat dialog, an email composer, the suggestion
 * screen, a phone dialog or a share window. A platform picked in the share window is stored in
 * share1, and hand shares the page title and mUrl on the main thread. A page error hides the
 * WebView behind the errors layout, which reloads mUrl when tapped.
 */
package com.android.bsch.lhproject.activity.newwebview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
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
import com.android.bsch.lhproject.activity.SuggestionDetailsActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.CallServiceModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.ShareWindowImpl;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.utils.ApplicationUtils;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ServiceCenterWeb extends BaseActivity {
    @Bind(R.id.web)
    WebView web;
    @Bind(R.id.errors)
    RelativeLayout errors;
    @Bind(R.id.title_tv)
    TextView title_tv;
    /**
     * mTel, mWx and mEmail stay null until the callService response arrives, so the WeChat dialog
     * opened before then shows "null" (the call and email links do nothing until then).
     */
    String type, mUrl, mTel, mEmail, mWx, shareType;
    /**
     * Created on the first share link and reused afterwards, so its platform listener is
     * registered only once.
     */
    private ShareWindowImpl shareWindow;
    /**
     * Holds the platform last picked in the share window. It is written before message 2 is posted
     * and read by hand when that message arrives.
     */
    private SHARE_MEDIA share1 = SHARE_MEDIA.WEIXIN_CIRCLE;
    /**
     * Acts only on what == 2. For the three WEIXIN platforms it first replaces the fixed host
     * prefix in mUrl, and the rewrite stays in mUrl for later shares and for the error layout's
     * reload. It then shares the page title, mUrl and the image from getShareImg. Fixed
     * promotional text is added only when mUrl contains user_id.
     */
    public Handler hand = new Handler() {
        @Override
        public void handleMessage(Message msgs) {
            super.handleMessage(msgs);
            if (msgs.what == 2) {
                shareType = share1.name();
                if (share1.name().equals("WEIXIN") || share1.name().equals("WEIXIN_CIRCLE") || share1.name().equals("WEIXIN_FAVORITE")) {
                    mUrl = mUrl.replace("http://203.0.113.10", "wx.share.example");
                }
                // SINA takes its own branch, but it builds the share the same way as the other
                // platforms.
                if (share1.name().equals("SINA")) {
                    try {
                        if (mUrl.contains("user_id")) {
                            new ShareAction(ServiceCenterWeb.this)
                                    .setPlatform(share1)
                                    .withText(URLDecoder.decode("线上89折，线下折上折。让有信用的人享受更美好的车生活", "UTF-8"))
                                    .withTitle(web.getTitle())
                                    .withTargetUrl(mUrl)
                                    .withMedia(getShareImg(share1))
                                    .setCallback(umShareListener)//回调监听器
                                    .share();
                        } else {
                            new ShareAction(ServiceCenterWeb.this)
                                    .setPlatform(share1)
                                    .withText(URLDecoder.decode("", "UTF-8"))
                                    .withTitle(web.getTitle())
                                    .withTargetUrl(mUrl)
                                    .withMedia(getShareImg(share1))
                                    .setCallback(umShareListener)//回调监听器
                                    .share();
                        }

                    } catch (UnsupportedEncodingException e) {
                        // UTF-8 is a charset every Java platform must support, so this catch only
                        // satisfies the checked exception.
                        e.printStackTrace();
                    }
                } else {
                    try {
                        if (mUrl.contains("user_id")) {
                            new ShareAction(ServiceCenterWeb.this)
                                    .setPlatform(share1)
                                    .withText(URLDecoder.decode("线上89折，线下折上折。让有信用的人享受更美好的车生活", "UTF-8"))
                                    .withTitle(web.getTitle())
                                    .withTargetUrl(mUrl)
                                    .withMedia(getShareImg(share1))
                                    .setCallback(umShareListener)//回调监听器
                                    .share();
                            if (share1.name().equals("QQ") || share1.name().equals("QZONE")) {
                            } else if (share1.name().equals("WEIXIN") || share1.name().equals("WEIXIN_CIRCLE")) {
                            } else if (share1.name().equals("WEIXIN_FAVORITE")) {
                            }
                        } else {
                            new ShareAction(ServiceCenterWeb.this)
                                    .setPlatform(share1)
                                    .withText(URLDecoder.decode("", "UTF-8"))
                                    .withTitle(web.getTitle())
                                    .withTargetUrl(mUrl)
                                    .withMedia(getShareImg(share1))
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
     * Reports the outcome of each share started by hand with a short toast for success, failure or
     * cancellation.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToastShort(ServiceCenterWeb.this, " 分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToastShort(ServiceCenterWeb.this, " 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToastShort(ServiceCenterWeb.this, " 分享取消啦");
        }
    };

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Only the chrome client is set here; onInit installs the WebViewClient separately.
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title that is empty, or that appears inside the current URL, leaves the header
                // unchanged, so an address-like title does not replace a readable one.
                if(!TextUtils.isEmpty(title) && !view.getUrl().contains(title)){
                    title_tv.setText(title);
                }
                // The request-based onReceivedError overload is only called from API 23, so older
                // releases detect error pages by words in the title, such as 404, 500 or the
                // WebView's own error-page wording.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("找不到网页") || title.contains("网页无法打开")) {
                        web.setVisibility(View.GONE);
                        errors.setVisibility(View.VISIBLE);
                    }
                }
            }

        };
        web.setWebChromeClient(wvcc);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onInit() {
        // The caller must pass a type extra: it goes into the URL and is compared below, and a
        // null type would throw there.
        type = getIntent().getStringExtra("type");
        // Example: type 4 gives SERVER_URL +
        // "phoneweb/service/serviceCenter.html?type=4&isAndriod=1".
        mUrl = Constants.SERVER_URL + "phoneweb/service/serviceCenter.html?type=" + type + "&isAndriod=1";
        (type.equals("4") || type.equals("5")
                ? ApiService.newInstance().getApiInterface().callService(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                : ApiService.newInstance().getApiInterface().callService1(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()))
                .enqueue(new OnResponseListener<ResultModel<CallServiceModel>>(this) {
            // Types 4 and 5 use callService and all other types use callService1, with the same
            // token, id and device arguments. Only a successful response fills mTel, mWx and
            // mEmail, which the link handlers read later.
            @Override
            public void onSuccess(ResultModel<CallServiceModel> model) {
                mTel = model.getInfo().getPhone();
                mWx = model.getInfo().getWx();
                mEmail = model.getInfo().getEmail();
            }
        });
        // Settings are applied before loadUrl, so the first page already runs with JavaScript and
        // DOM storage. File access is on, but file URLs cannot reach other files or origins.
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

        // Navigation callbacks arrive later on the main thread, so setting the client just after
        // loadUrl still covers this load's links.
        web.loadUrl(mUrl);
        web.setWebViewClient(new WebViewClient() {
            // Substrings are tested in this order and may appear anywhere in the URL, so a URL
            // containing both online and email opens the WeChat dialog. Returning true stops the
            // WebView from loading the link; any other URL returns false and loads normally.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("online")) {//微信客服
                    // Rapid repeat taps are filtered so that two dialogs do not stack. A filtered
                    // tap still returns true and loads nothing.
                    if (!NoDoubleClickUtils.isDoubleClick()) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(ServiceCenterWeb.this);
                        builder.setMessage("微信服务号：" + mWx);
                        builder.setNegativeButton("去关注", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                try {
                                    //打开微信
                                    Intent intent = new Intent("android.intent.action.MAIN");
                                    // Starts the WeChat launcher activity directly by package and
                                    // class name. If the app is missing, startActivity throws and
                                    // the catch shows a toast.
                                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                    intent.setPackage("com.tencent.mm");
                                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setComponent(cmp);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.showToastShort(ServiceCenterWeb.this, "请检查是否安装微信");
                                }
                            }
                        });

                        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        });

                        builder.build().show();
                    }
                    return true;
                } else if (url.contains("email")) {//邮箱
                    // With no email from the server yet, the link is consumed and nothing opens.
                    if (mEmail == null) {
                        return true;
                    }
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    // mEmail is parsed as the whole SENDTO URI, so it must already carry a mailto:
                    // scheme for an email app to match. The subject and body are fixed text.
                    intent.setData(Uri.parse(mEmail));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "这是标题");
                    intent.putExtra(Intent.EXTRA_TEXT, "这是内容");
                    // If no app handles the URI, the failure is only logged and the link is still
                    // consumed.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (url.contains("suggestion")) {//提交建议
                    Intent intent = new Intent(ServiceCenterWeb.this, SuggestionDetailsActivity.class);
                    startActivity(intent);
                    return true;
                } else if (url.contains("callphone")) {//拨打电话
                    CallPhone();
                    return true;
                } else if (url.contains("shareString")) {//分享
                    if (shareWindow == null) {//分享窗
                        shareWindow = new ShareWindowImpl(getWindow(), ServiceCenterWeb.this);
                        shareWindow.setOnShareOnClick(new ShareWindowImpl.OnShareOnClick() {
                            @Override
                            public void OnShare(SHARE_MEDIA shareMedia) {
                                share1 = shareMedia;
                                // The message is sent from a new thread, but hand was created on
                                // the main thread, so the share itself runs there.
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
                    return true;
                }
                return false;
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // From API 23 this fires for failed subresources as well as the main page; only a
                // main page failure swaps in the error layout.
                super.onReceivedError(view, request, error);
                if (!request.isForMainFrame()) {
                    return;
                }
                web.setVisibility(View.GONE);
                errors.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Both branches load the same app image, so every platform gets it. The image is set as its
     * own thumbnail before it is returned.
     */
    private UMImage getShareImg(SHARE_MEDIA shareMedia) {
        UMImage image = null;
        if (shareMedia.name().equals("WEIXIN") || shareMedia.name().equals("WEIXIN_CIRCLE")) {
            image = new UMImage(this, R.mipmap.blh_head_img);
        } else {
            image = new UMImage(this, R.mipmap.blh_head_img);
        }
        image.setThumb(image);
        return image;
    }

    /**
     * Request code that ties the CALL_PHONE request to its result in onRequestPermissionsResult.
     */
    protected static final int DYNAMIC_CALL_PHONE = 101;

    /**
     * Without CALL_PHONE this only requests the permission and returns. The number dialog follows
     * from onRequestPermissionsResult once the permission is granted.
     */
    public void CallPhone() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE},
                    DYNAMIC_CALL_PHONE);
            return;
        } else {
            // Without a number from callService there is nothing to dial, so the link does
            // nothing.
            if (mTel == null) {
                return;
            }
            if (!NoDoubleClickUtils.isDoubleClick()) {
                CustomDialog.Builder builder = new CustomDialog.Builder(ServiceCenterWeb.this);
                builder.setMessage("客服电话：" + mTel);
                builder.setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mTel));
                                //检查权限
                                if (ActivityCompat.checkSelfPermission(ServiceCenterWeb.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                startActivity(intent);
                            }
                        });

                builder.setPositiveButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                builder.build().show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted first result for this request code runs CallPhone again, which now passes
        // its check and shows the dialog. A denial does nothing.
        if (requestCode == DYNAMIC_CALL_PHONE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            CallPhone();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the WebView's back-forward history into the bundle; nothing in this class calls
        // restoreState.
        web.saveState(outState);
    }

    @OnClick({R.id.backbutton, R.id.errors})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backbutton:
                // Back walks the WebView history first and finishes the activity only at the first
                // page. LOAD_NO_CACHE makes the previous page, and later loads, come from the
                // network.
                if (web.canGoBack()) {
                    web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    web.getSettings().setDomStorageEnabled(true);
                    web.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.errors:
                // With no network the errors layout stays up, so an offline tap does nothing.
                // Otherwise it reloads mUrl, including any rewrite hand made for WEIXIN.
                if (ApplicationUtils.isOpenNetwork()) {
                    errors.setVisibility(View.GONE);
                    web.setVisibility(View.VISIBLE);
                    web.loadUrl(mUrl);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only while there is history to go back to; at the first page the
        // default handling runs instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()) {
            if (web.canGoBack()) {
                web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                web.getSettings().setDomStorageEnabled(true);
                web.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getRootViewId() {
        // Layout id supplied to BaseActivity. It must contain the web, errors, title_tv and
        // backbutton ids the binder requires.
        return R.layout.service_center_web;
    }


}
