/*
 * Shows the web order list in a WebView and turns the page's navigation URLs into native actions.
 * onInit builds mUrl from the user id and login token, sets up and loads the WebView, and installs
 * a WebViewClient. Its shouldOverrideUrlLoading checks the URL for keywords in a fixed order and,
 * for the first match, reads query values by substring and then starts a payment, detail or result
 * activity, calls the API, opens the share window or cancel dialog, copies text or dials a number.
 * Load errors, found through the main-frame error callback or, below M, through the page title,
 * swap the WebView for a retry layout. Shares go through the hand Handler, while the cancel dialog
 * keeps the chosen reason in stringname for the cancel API call, after which the page reloads.
 */
package com.android.bsch.lhproject.activity.newwebview;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.mallsmodular.payment.PaymentActivity;
import com.android.bsch.lhproject.activity.ordrerconfir.GoodsOrderConfirm;
import com.android.bsch.lhproject.activity.usermodular.ChargingOilPayActivity;
import com.android.bsch.lhproject.activity.usermodular.ConfirmAppointmentResult;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.CreatOrderModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.TiJianOrderDetailResponse;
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

public class OrderCenter extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.error)
    RelativeLayout error;
    @Bind(R.id.web)
    WebView web;
    String shareType;
    String FLAG_1 = "";
    /**
     * Address of the order page: built in onInit, loaded again in onResume and on error retry, and
     * the source of the shared link; the share handler can rewrite its host in place.
     */
    String mUrl = "";
    /**
     * Platform chosen in the share window; OnShare assigns it before it posts the message that
     * starts a share, so the handler reads the user's choice rather than this default.
     */
    private SHARE_MEDIA share1 = SHARE_MEDIA.WEIXIN_CIRCLE;
    private ShareWindowImpl shareWindow;
    private RelativeLayout buxiang, tianxie, quehou, qita, tongc;
    private TextView no, ok;
    private AlertDialog alertDialog;
    /**
     * Phone number taken from a tel: URL and read later by CallPhone and its dialog, possibly
     * after a permission round-trip.
     */
    String mTel;
    /**
     * Cancel reason picked in the dialog, null when none is chosen; the no button clears it but a
     * confirmed cancel does not, so the next dialog opens with the last reason already selected.
     */
    private String stringname;
    private ToggleButton service_provider_select, service_provider_select1, service_provider_select2, service_provider_select3, service_provider_select4;
    private TextView text1, text2, text3, text4, text5;
    /**
     * Static handle to the live instance; onDestroy clears it only while it still points at that
     * instance, so destroying an older instance does not unset a newer one.
     */
    public static OrderCenter mOrderCenter;

    /**
     * Created as a field on the main thread, so handleMessage runs there even though the share
     * window posts from a worker thread; only what == 2 starts a share, other values are ignored.
     */
    public Handler hand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                shareType = share1.name();
                // For the three WeChat platforms the host is replaced in mUrl itself, so later
                // loads of mUrl also use the replaced host.
                if (share1.name().equals("WEIXIN") || (share1.name().equals("WEIXIN_CIRCLE")||share1.name().equals("WEIXIN_FAVORITE"))) {
                    mUrl = mUrl.replace("http://203.0.113.17","wx.share-host.example");
                }
                // Strips the login_token parameter from the shared link; the pattern takes the
                // name and everything up to the next &, so ?user_id=5&login_token=abc&x=1 becomes
                // ?user_id=5&x=1, and a trailing &login_token=abc is removed completely.
                String shareUrl = mUrl.replaceAll("&login_token=[^&]*", "");
                if (share1.name().equals("SINA")) {
                    try {
                        // The mUrl built in onInit always contains user_id, so that URL takes this
                        // branch with the promotional text; decode returns a literal without % or
                        // + unchanged.
                        if (mUrl.contains("user_id")) {
                            new ShareAction(OrderCenter.this)
                                    .setPlatform(share1)
                                    .withText(URLDecoder.decode("线上89折，线下折上折。让有信用的人享受更美好的车生活", "UTF-8"))
                                    .withTitle(web.getTitle())
                                    .withTargetUrl(shareUrl)
                                    .withMedia(getShareImg(share1))
                                    .setCallback(umShareListener)
                                    .share();
                        } else {
                            new ShareAction(OrderCenter.this)
                                    .setPlatform(share1)
                                    .withText(URLDecoder.decode("", "UTF-8"))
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
                    // Other platforms share the same way as SINA: the title is the WebView's
                    // current page title and the image comes from getShareImg.
                    try {
                        if (mUrl.contains("user_id")) {
                            new ShareAction(OrderCenter.this)
                                    .setPlatform(share1)
                                    .withText(URLDecoder.decode("线上89折，线下折上折。让有信用的人享受更美好的车生活", "UTF-8"))
                                    .withTitle(web.getTitle())
                                    .withTargetUrl(shareUrl)
                                    .withMedia(getShareImg(share1))
                                    .setCallback(umShareListener)
                                    .share();

                            if (share1.name().equals("QQ") || share1.name().equals("QZONE")) {

                            } else if (share1.name().equals("WEIXIN") || share1.name().equals("WEIXIN_CIRCLE")) {

                            } else if (share1.name().equals("WEIXIN_FAVORITE")) {

                            }
                        } else {
                            new ShareAction(OrderCenter.this)
                                    .setPlatform(share1)
                                    .withText(URLDecoder.decode("", "UTF-8"))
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
     * Reports the share outcome as a short toast; every ShareAction built in the handler uses this
     * same listener.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToastShort(OrderCenter.this, " 分享成功啦");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToastShort(OrderCenter.this, " 分享失败啦");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToastShort(OrderCenter.this, " 分享取消啦");
        }
    };

    /**
     * Registers the static instance and a WebChromeClient that fills the header from the page
     * title and, below Android M, detects error pages by title.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        mOrderCenter = this;
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //在这里可以通过截取title 中含的 非法字符，来显示错误页面

                if (!TextUtils.isEmpty(title) && !view.getUrl().contains(title)) {
                    title_tv.setText(title);
                }

                // The title is used for error detection only below M; the main-frame error
                // callback in onInit relies on an overload the platform calls from API 23 onward.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                    // A title holding any of these markers, such as a page titled 404, hides the
                    // WebView and shows the error layout, whose click handler retries mUrl.
                    if (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("找不到网页") || title.contains("网页无法打开")) {

                        web.setVisibility(View.GONE);
                        error.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        web.setWebChromeClient(webChromeClient);
    }

    /**
     * Builds mUrl with the user id and token, enables JavaScript plus DOM and database storage for
     * the page, loads it, then installs the client that maps page URLs to native screens.
     */
    @Override
    protected void onInit() {
        mUrl = Constants.SERVER_URL + "phoneweb/market/order2.html?user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken();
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

        // Each handled branch returns true so the WebView does not load that URL itself; checks
        // run top to bottom and the first keyword found wins, so a URL holding both logistics and
        // shareString opens LogisticsDetailsActivity.
        web.setWebViewClient(new WebViewClient() {

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Sub-resource failures such as a missing image are ignored and only a failed page
                // load shows the error layout; the parameter named error hides the field, hence
                // the OrderCenter.this qualifier.
                if (request.isForMainFrame()) {
                    web.setVisibility(View.GONE);
                    OrderCenter.this.error.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The whole URL is handed to LogisticsDetailsActivity as the url extra.
                if (url.contains("logistics")) {
                    Intent intent = new Intent(OrderCenter.this, LogisticsDetailsActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    return true;
                }

                if (url.contains("oil_couponDetail")) {
                    // Takes the text between order_status= (13 characters) and &order_id=, so
                    // ...order_status=WAIT_SELLER_SEND_GOODS&order_id=7&order_sn=S1 gives
                    // WAIT_SELLER_SEND_GOODS; both markers must appear in that order, otherwise
                    // indexOf returns -1 and substring throws.
                    String orderStatus = url.substring(url.indexOf("order_status=")+13,url.indexOf("&order_id="));
                    // Only this status opens ChargingOilPayActivity, passing everything after
                    // order_sn= (9 characters) as TREND_SN, so order_sn has to be the last
                    // parameter; other statuses are consumed with no action.
                    if (orderStatus.equals("WAIT_SELLER_SEND_GOODS")) {

                        Intent intent = new Intent(OrderCenter.this,ChargingOilPayActivity.class);
                        intent.putExtra("TREND_SN",url.substring(url.indexOf("order_sn=")+9));
                        startActivity(intent);
                    }
                    return true;
                }

                if (url.contains("buy_order")) {

                    // indexOf finds the first order=, the one inside buy_order=, so
                    // .../buy_order=T9&price=12.50 yields T9 and 12.50; the price is sent as both
                    // money and discountmoney.
                    String tradsn = url.substring(url.indexOf("order=")+6,url.indexOf("&price="));
                    String price = url.substring(url.indexOf("price=")+6);
                    startActivity(new Intent(OrderCenter.this, PaymentActivity.class).putExtra("money",price).putExtra("tradesn",tradsn).putExtra("discountmoney",price).putExtra("FLAG","order").putExtra("status","").putExtra("gas",""));
                    return true;
                }

                if (url.contains("gas_id")) {
                    // Each value is cut between fixed neighbours, so the query must run trade_id,
                    // order_id, gas_id, order_sn, car_checkOrder in that order;
                    // trade_id=4&order_id=8&gas_id=&order_sn=S2&car_checkOrder=0 gives an empty
                    // gasid.
                    String tradid = url.substring(url.indexOf("trade_id=")+9,url.indexOf("&order_id="));
                    String order_id = url.substring(url.indexOf("order_id=")+9,url.indexOf("&gas_id="));
                    String gasid = url.substring(url.indexOf("gas_id=")+7,url.indexOf("&order_sn="));
                    String ordersn = url.substring(url.indexOf("order_sn=")+9,url.indexOf("&car_checkOrder="));
                    String islogin = url.substring(url.indexOf("car_checkOrder=")+15);
                    // car_checkOrder=1 opens the appointment result for order_id; otherwise a
                    // non-empty gas_id stores gas_id, tradSn and the order flag in shared
                    // preferences before opening GasPayRusult, and an empty one opens the order
                    // details with order_id and trade_id.
                    if (islogin.equals("1")) {
                        Intent intent = new Intent(OrderCenter.this, ConfirmAppointmentResult.class);
                        intent.putExtra("orderid",order_id);
                        startActivity(intent);
                    }else {
                        if (!TextUtils.isEmpty(gasid)) {
                            SharedPreferenceUtil.getInstance().saveData("gas_id",gasid);
                            SharedPreferenceUtil.getInstance().saveData("tradSn",ordersn);
                            SharedPreferenceUtil.getInstance().saveData("JIAYOUJIEGUOfLAG","order");
                            Intent intent = new Intent(OrderCenter.this, GasPayRusult.class);
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(OrderCenter.this, MyOrderDetailsActivity2.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("order_id", order_id);
                            intent.putExtra("Trade_sn", tradid);
                            startActivity(intent);
                        }
                    }
                    return true;
                }

                if (url.contains("again_order")) {
                    // Everything after /again_order= (13 characters) is the trade number;
                    // GoodsOrderConfirm gets an empty GoodsId and FLAG order.
                    String tradsn = url.substring(url.indexOf("/again_order=")+13);
                    Intent intent = new Intent(OrderCenter.this, GoodsOrderConfirm.class);
                    intent.putExtra("GoodsId","");
                    intent.putExtra("tradesn", tradsn);
                    intent.putExtra("FLAG","order");
                    OrderCenter.this.startActivity(intent);
                    return true;
                }
                if (url.contains("cancel_order")) {
                    // Everything after /cancel_order= (14 characters) is the trade number; nothing
                    // is sent until a reason is confirmed in the dialog.
                    String tradsn = url.substring(url.indexOf("/cancel_order=")+14);
                    bindingDialog(tradsn);
                    return true;
                }

                // A quan2_id URL does not match here because of the 2 before the underscore, so
                // the two coupon branches stay separate.
                if (url.contains("quan_id")) {
                    // The coupon id sits between quan_id= and &trade_id=; it is the only order
                    // field filled in the create call, and the others are sent as empty strings.
                    String quanid = url.substring(url.indexOf("quan_id=")+8,url.indexOf("&trade_id="));
                    ApiService.newInstance().getApiInterface().creatOrder(
                            SharedPreferenceUtil.getInstance().getToken(),
                            BaseApplication.getId(), "", "", "", "", "", "",quanid,
                            VersionCode.getsystemtype(), VersionCode.getversion(OrderCenter.this), VersionCode.getphonetype())
                            .enqueue(new OnResponseListener<ResultModel<CreatOrderModel>>(OrderCenter.this) {
                                @Override
                                public void onSuccess(final ResultModel<CreatOrderModel> model) {
                                    ToastUtils.showToastShort(context, "预约成功");

                                    Intent intent = new Intent(OrderCenter.this, MyOrderDetailsActivity2.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("order_id", model.getInfo().getOrder_id());
                                    intent.putExtra("Trade_sn", model.getInfo().getTrade_id());
                                    OrderCenter.this.startActivity(intent);
                                }

                                @Override
                                protected void dealError(ResultModel<CreatOrderModel> model) {
                                    super.dealError(model);
                                    ToastUtils.showToastShort(context, model.getMessage());
                                }
                            });
                    return true;
                }

                if (url.contains("quan2_id")) {
                    URLDecoder urldecode = null; // decode is static; newer Java hosts have no public constructor
                    // The query must run quan2_id, status, car_id, licence with licence last;
                    // quan2_id=C1&status=3&car_id=6&licence=X gives tradsn C1, status 3, carid 6
                    // and lince X.
                    String status = url.substring(url.indexOf("&status=")+8,url.indexOf("&car_id="));
                    final String tradsn = url.substring(url.indexOf("quan2_id=")+9,url.indexOf("&status="));
                    String carid = url.substring(url.indexOf("car_id=")+7,url.indexOf("&licence="));
                    String lince = url.substring(url.indexOf("&licence=")+9);
                    // Status 3 goes straight to SteamRepairList with the URL-decoded licence, and
                    // if decoding fails the intent starts without LINCES; other statuses first
                    // query the voucher status and open TiJianOrderDetail2 only when that call
                    // succeeds.
                    if (status.equals("3")) {
                        Intent intent = new Intent(OrderCenter.this, SteamRepairList.class);
                        intent.putExtra("CARD_ID", tradsn);
                        intent.putExtra("CARID", carid);
                        try {
                            intent.putExtra("LINCES", URLDecoder.decode(lince, "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        OrderCenter.this.startActivity(intent);
                    }else {

                        ApiService.newInstance().getApiInterface().getVoucherStatus(
                                SharedPreferenceUtil.getInstance().getToken()
                                , BaseApplication.getId(), tradsn
                                , VersionCode.getsystemtype(), VersionCode.getversion(OrderCenter.this), VersionCode.getphonetype())
                                .enqueue(new OnResponseListener<ResultModel<TiJianOrderDetailResponse>>(OrderCenter.this) {
                                    @Override
                                    public void onSuccess(final ResultModel<TiJianOrderDetailResponse> model) {

                                        final TiJianOrderDetailResponse response = model.getInfo();

                                        Intent intent = new Intent(OrderCenter.this, TiJianOrderDetail2.class);
                                        intent.putExtra("CARD_ID", tradsn);
                                        OrderCenter.this.startActivity(intent);
                                    }
                                });
                    }
                    return true;
                }
                if (url.contains("shareString")) {
                    // The share window is built once and reused; its OnShare callback stores the
                    // platform in share1 and sends what 2 to hand, which runs the share.
                    if (shareWindow == null) {
                        shareWindow = new ShareWindowImpl(getWindow(), OrderCenter.this);
                        shareWindow.setOnShareOnClick(new ShareWindowImpl.OnShareOnClick() {
                            @Override
                            public void OnShare(SHARE_MEDIA platform) {
                                share1 = platform;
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

                if (url.contains("pasteString")) {
                    // Everything after pasteString= (12 characters) is copied as-is without URL
                    // decoding, so a value that is still encoded in the URL reaches the clipboard
                    // encoded.
                    String str = url.substring(url.indexOf("pasteString=") + 12);

                    android.content.ClipboardManager myClipboard;
                    myClipboard = (android.content.ClipboardManager) OrderCenter.this.getSystemService(Context.CLIPBOARD_SERVICE);
                    android.content.ClipData myClip;
                    myClip = android.content.ClipData.newPlainText("Label", str);
                    myClipboard.setPrimaryClip(myClip);
                    ToastUtils.showToastShort(OrderCenter.this, "复制成功");
                    return true;
                }


                // Numbers are not dialled here; CallPhone first asks for permission or for
                // confirmation.
                if (url.startsWith("tel:")) {
                    mTel = url.substring(url.indexOf("tel:") + 4);
                    CallPhone();
                    return true;
                }
                // Any other URL is loaded normally inside the WebView.
                return false;
            }
        });
    }

    /**
     * Without CALL_PHONE it only requests the permission, and onRequestPermissionsResult calls
     * back here once it is granted, so the dialog shows on that second pass; when
     * NoDoubleClickUtils.isDoubleClick() reports true, nothing is shown.
     */
    public void CallPhone() {
        // 要想启动拨打电话的意图就得需要用户给予拨打电话的权限,于是先来检查是否拥有这一权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, DYNAMIC_CALL_PHONE);
        } else {
            // 如果已经拥有这一权限了,那么就直接启动吧.
            if (NoDoubleClickUtils.isDoubleClick()) {

            } else {
                // The negative-slot button labelled 确定 places the call to mTel, while the
                // positive-slot 取消 only dismisses.
                new CustomDialog.Builder(this)
                        .setMessage("客服电话：" + mTel)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //用intent启动拨打电话
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mTel));
                                // Permission is checked again at click time because it can be
                                // revoked while the dialog is open; in that case the click only
                                // closes the dialog.
                                if (ActivityCompat.checkSelfPermission(OrderCenter.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                startActivity(intent);
                            }
                        }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).build().show();
            }
        }
    }

    /**
     * Both branches build the same mipmap image, which is also set as its own thumbnail.
     */
    private UMImage getShareImg(SHARE_MEDIA platform) {
        UMImage image;
        if (platform.name().equals("WEIXIN") || platform.name().equals("WEIXIN_CIRCLE")) {
            image = new UMImage(this, R.mipmap.blh_head_img);
        } else {
            image = new UMImage(this, R.mipmap.blh_head_img);
        }
        image.setThumb(image);
        return image;
    }

    /**
     * Back steps through the WebView history when it can and otherwise opens MainActivity and
     * finishes; the error layout retries mUrl only when ApplicationUtils reports an open network,
     * so a tap while offline leaves it showing.
     */
    @OnClick({R.id.backbutton, R.id.error})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backbutton:
                if (web.canGoBack()) {
                    WebSettings settings = web.getSettings();
                    // Cache mode is a WebSettings value, so LOAD_NO_CACHE stays in force for every
                    // later load in this WebView, not only this step back.
                    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                    settings.setDomStorageEnabled(true);
                    web.goBack();
                } else {
                    Intent intent = new Intent(OrderCenter.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.error:
                if (ApplicationUtils.isOpenNetwork()) {
                    error.setVisibility(View.GONE);
                    web.setVisibility(View.VISIBLE);
                    web.loadUrl(mUrl);
                }
                break;
        }

    }

    /**
     * Shows the cancel-reason dialog for trade number s; each call builds a new dialog and views,
     * replacing the earlier field references, and all five rows share onClickListener.
     */
    public void bindingDialog(final String s) {
        alertDialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.tuhuan_item, null);
        buxiang = (RelativeLayout) view.findViewById(R.id.buxiang);
        tianxie = (RelativeLayout) view.findViewById(R.id.tianxie);
        quehou = (RelativeLayout) view.findViewById(R.id.quehou);
        qita = (RelativeLayout) view.findViewById(R.id.qita);
        tongc = (RelativeLayout) view.findViewById(R.id.tongc);
        no = (TextView) view.findViewById(R.id.no);
        ok = (TextView) view.findViewById(R.id.ok);
        text1 = (TextView) view.findViewById(R.id.text1);
        text2 = (TextView) view.findViewById(R.id.text2);
        text3 = (TextView) view.findViewById(R.id.text3);
        text4 = (TextView) view.findViewById(R.id.text4);
        text5 = (TextView) view.findViewById(R.id.text5);

        service_provider_select = (ToggleButton) view.findViewById(R.id.service_provider_select);
        service_provider_select1 = (ToggleButton) view.findViewById(R.id.service_provider_select1);
        service_provider_select2 = (ToggleButton) view.findViewById(R.id.service_provider_select2);
        service_provider_select3 = (ToggleButton) view.findViewById(R.id.service_provider_select3);
        service_provider_select4 = (ToggleButton) view.findViewById(R.id.service_provider_select4);
        alertDialog.setView(view, 0, 0, 0, 0);

        // Restores the last choice by matching literal texts whose indices agree with
        // onClickListener, where 3 is tongc and 4 is qita; a stored reason matching none of them
        // selects no toggle, yet ok still sends it.
        if (stringname != null) {
            if (stringname.equals("本次不需要了")) {
                isCheck(0);
            } else if (stringname.equals("信息填写错误，重新下单")) {
                isCheck(1);
            } else if (stringname.equals("卖家缺货")) {
                isCheck(2);
            } else if (stringname.equals("同城见面交易")) {
                isCheck(3);
            } else if (stringname.equals("其他")) {
                isCheck(4);
            }
        }
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(tongc, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        buxiang.setOnClickListener(onClickListener);
        tianxie.setOnClickListener(onClickListener);
        quehou.setOnClickListener(onClickListener);
        qita.setOnClickListener(onClickListener);
        tongc.setOnClickListener(onClickListener);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the reason here makes the next dialog open with nothing selected.
                stringname = null;
                alertDialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reason is required; with none chosen the dialog stays open and shows a toast.
                if (stringname != null) {
                    cancellationOfOrde(s, stringname);
                    alertDialog.dismiss();
                } else {
                    ToastUtils.showToastShort(OrderCenter.this, "请选择取消订单的理由");
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Sends the cancel request with the chosen reason text; on success the WebView reloads its
     * current page so the list shows the new status, and failures are left to OnResponseListener's
     * default handling.
     */
    private void cancellationOfOrde(String s, final String stringname) {
        ApiService.newInstance().getApiInterface().cancellationOfOrde(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                s, stringname, VersionCode.getsystemtype(), VersionCode.getversion(OrderCenter.this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Object>>(OrderCenter.this) {
                    @Override
                    public void onSuccess(ResultModel<Object> model) {
                        web.reload();
                    }
                });
    }

    /**
     * Checks only the toggle at index i and unchecks the other four, so isCheck(2) checks only
     * service_provider_select2, and any value outside 0 to 4 unchecks all five.
     */
    public void isCheck(int i) {
        service_provider_select.setChecked(i == 0);
        service_provider_select1.setChecked(i == 1);
        service_provider_select2.setChecked(i == 2);
        service_provider_select3.setChecked(i == 3);
        service_provider_select4.setChecked(i == 4);
    }

    /**
     * Maps each row to an index and a text: buxiang 0/text1, tianxie 1/text2, quehou 2/text3,
     * tongc 3/text4, qita 4/text5; the reason sent is the row's displayed text.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.buxiang:
                    isCheck(0);
                    stringname = text1.getText().toString();
                    break;
                case R.id.tianxie:
                    isCheck(1);
                    stringname = text2.getText().toString();
                    break;
                case R.id.quehou:
                    isCheck(2);
                    stringname = text3.getText().toString();
                    break;
                case R.id.tongc:
                    isCheck(3);
                    stringname = text4.getText().toString();
                    break;
                case R.id.qita:
                    isCheck(4);
                    stringname = text5.getText().toString();
                    break;
            }
        }
    };

    /**
     * The hardware back key with WebView history steps back with caching off, as the on-screen
     * button does; without history the key goes to default handling, unlike the on-screen button,
     * which opens MainActivity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
            if (web.canGoBack()) {
                WebSettings settings = web.getSettings();
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                settings.setDomStorageEnabled(true);
                web.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Request code that ties requestPermissions in CallPhone to the check in
     * onRequestPermissionsResult.
     */
    protected static final int DYNAMIC_CALL_PHONE = 101;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted result for this code retries CallPhone; a denial or an empty result array
        // does nothing.
        if (requestCode == DYNAMIC_CALL_PHONE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            CallPhone();
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.order_center;
    }

    /**
     * Each resume loads mUrl again, so coming back from a screen started by the URL handlers shows
     * the top order page with fresh data rather than the page that was open before.
     */
    @Override
    protected void onResume() {
        super.onResume();
        web.loadUrl(mUrl);
    }

    @Override
    protected void onDestroy() {
        if (mOrderCenter == this) {
            mOrderCenter = null;
        }
        super.onDestroy();
    }
}
