package com.android.bsch.lhproject.activity.newwebview;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.cart.CartActivity;
import com.android.bsch.lhproject.activity.ordrerconfir.EquitySecuritiesOrderConfirm;
import com.android.bsch.lhproject.activity.ordrerconfir.GoodsOrderConfirm;
import com.android.bsch.lhproject.activity.ordrerconfir.OilXiaGoodsOrderConfirm;
import com.android.bsch.lhproject.activity.ordrerconfir.OilXiaGoodsOrderConfirm2;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.adapter.ShopCartAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.ShoppingCartDelModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.ShareWindowImpl;
import com.android.bsch.lhproject.presenter.ShareWindowImpl2;
import com.android.bsch.lhproject.ui.AllListView;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.utils.ApplicationUtils;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsWebView extends BaseActivity {

    @Bind(R.id.cart_img)
    ImageView cart_img;
    @Bind(R.id.cart_amount)
    TextView cart_amount;
    @Bind(R.id.cart_num)
    TextView cart_num;
    @Bind(R.id.go_next)
    TextView go_next;
    @Bind(R.id.shopping_cart)
    TextView shopping_cart;
    @Bind(R.id.web)
    WebView web;
    @Bind(R.id.cart)
    RelativeLayout cart;
    @Bind(R.id.go_next2)
    RelativeLayout go_next2;
    @Bind(R.id.cart_ly)
    RelativeLayout cart_ly;
    @Bind(R.id.errors)
    RelativeLayout errors;
    @Bind(R.id.shar)
    ImageView shar;

    String mCartId;
    String mUrl;
    String mQuantity;
    String mGoodsId;
    String cat_2nd;
    String shopId;
    String add;
    String del;
    /**
     * Number of vouchers returned by getqy. It stays 0 until that call answers, and go_next offers
     * the voucher screen only when it is above zero.
     */
    int qi_num;
    /**
     * First entry of the getqy result, cast to String, and passed on as VOUCHERID.
     */
    String vocherId;
    Object array;
    String shareType;
    String price;
    String set_meal;
    String distributors_userId;
    String from;

    /**
     * Last cart answer from getCart. It is null until the first answer arrives, and onClick treats
     * null differently from an empty cart.
     */
    ShoppingCartDelModel mShoppingCartDelModel;
    private PopupWindow popCartWindow;
    ImageView clear;
    RelativeLayout wtf;
    TextView pop_nexe;
    AllListView cart_goods;
    ShopCartAdapter mShopCartAdapter;
    private ShareWindowImpl shareWindow;
    private ShareWindowImpl2 shareWindow2;
    /**
     * Media chosen in the most recent share popup. The popup callbacks write it and hand reads it
     * when the share message runs. It defaults to WEIXIN_CIRCLE.
     */
    private SHARE_MEDIA share1 = SHARE_MEDIA.WEIXIN_CIRCLE;
    String mId;
    /**
     * getCart replaces this list only when the cart is non-empty. After the cart empties, it still
     * holds the previous items.
     */
    List<ShoppingCartDelModel.CartData> cartData = new ArrayList<>();

    /**
     * Installs a title check that shows the error panel only below API level M. The request-based
     * onReceivedError set in onInit is the callback that reports main-frame failures from M on.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {

        WebChromeClient wvcc = new WebChromeClient() {


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Matches the title against 404, 500, Error and two Chinese "page cannot be
                // opened" phrases. A normal page whose title contains one of these also switches
                // to the error panel.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("找不到网页") || title.contains("网页无法打开"))) {
                    web.setVisibility(View.GONE);
                    errors.setVisibility(View.VISIBLE);
                }
            }
        };
        web.setWebChromeClient(wvcc);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.web_goods_details;
    }

    @Override
    protected void onInit() {
        // mGoodsId is dereferenced with equals right below, so the intent must carry GOODSID. The
        // other extras may be absent; they are then null and concatenate into the URL as the text
        // null.
        mGoodsId = getIntent().getStringExtra("GOODSID");
        mCartId = getIntent().getStringExtra("CARTID");
        mQuantity = getIntent().getStringExtra("QUANTITY");
        shopId = getIntent().getStringExtra("SHOPID");
        price = getIntent().getStringExtra("price");
        mId = getIntent().getStringExtra("id");
        // For mId set_meal or one of the listed goods ids, go_next2 becomes the only checkout
        // control. The cart bar, the add-to-cart button and go_next are hidden.
        if ("set_meal".equals(mId) || mGoodsId.equals("2065") || mGoodsId.equals("2066") || mGoodsId.equals("2069") || mGoodsId.equals("2070") || mGoodsId.equals("2092")) {
            go_next2.setVisibility(View.VISIBLE);
            cart_ly.setVisibility(View.GONE);
            shopping_cart.setVisibility(View.GONE);
            go_next.setVisibility(View.GONE);
        }

        // distributors_userId is read for all three of these mId values. from and set_meal are
        // each read only for their own mId, and goConfirm forwards them later.
        if ("distributors_userId".equals(mId) || "from".equals(mId) || "set_meal".equals(mId)) {
            distributors_userId = getIntent().getStringExtra("distributors_userId");
            if ("from".equals(mId)) {
                from = getIntent().getStringExtra("from");
            } else if ("set_meal".equals(mId)) {
                set_meal = getIntent().getStringExtra("set_meal");
            }
        }
        // mId 1 keeps cat_2nd for goConfirm and leaves shopId out of the URL; every other mId
        // appends shopId. The URL embeds the user id and login token, which is why the share path
        // strips the token.
        if ("1".equals(mId)) {
            cat_2nd = getIntent().getStringExtra("cat_2nd");
            mUrl = Constants.SERVER_URL + "phone.php?app=cart&act=goodsDetails" + "&user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken() + "&goods_id=" + mGoodsId + "&cart_id=" + mCartId;
        } else {
            mUrl = Constants.SERVER_URL + "phone.php?app=cart&act=goodsDetails" + "&user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken() + "&goods_id=" + mGoodsId + "&cart_id=" + mCartId + "&shopId=" + shopId;

        }
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowContentAccess(true);// 是否可访问Content Provider的资源

        webSettings.setAllowFileAccess(true);    // 是否可访问本地文件
        // 是否允许通过file url加载的Javascript读取本地文件
        webSettings.setAllowFileAccessFromFileURLs(false);

        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持js打开新窗口
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        web.loadUrl(mUrl);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.equals("lh://add")) {
                    // When the user is not logged in, the login screen opens with EXIT set and
                    // this activity finishes instead of waiting for a result.
                    if (LoginCheck.checkLogin()) {
                        Add(mGoodsId, shopId);
                    } else {
                        Intent intent = new Intent(GoodsDetailsWebView.this, LoginPhoneActivity.class);
                        intent.putExtra("EXIT", "exit");
                        startActivity(intent);
                        finish();
                    }
                    return true;
                } else if (url.equals("lh://del")) {
                    if (LoginCheck.checkLogin()) {
                        del(mGoodsId, shopId);
                    } else {
                        Intent intent = new Intent(GoodsDetailsWebView.this, LoginPhoneActivity.class);
                        intent.putExtra("EXIT", "exit");
                        startActivity(intent);
                        finish();
                    }

                    return true;

                } else if (url.contains("shareString")) {
                    // The share popup is built once and then reused. Its callback stores the
                    // chosen media in share1 and sends message 2 to hand, so the share itself runs
                    // in handleMessage on the handler's thread.
                    if (shareWindow == null) {
                        shareWindow = new ShareWindowImpl(getWindow(), GoodsDetailsWebView.this);
                        shareWindow.setOnShareOnClick(new ShareWindowImpl.OnShareOnClick() {
                            @Override
                            public void OnShare(SHARE_MEDIA media) {
                                share1 = media;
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

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the main frame swaps in the error panel. A failed image or
                // script request leaves the page visible.
                if (request.isForMainFrame()) {
                    web.setVisibility(View.GONE);
                    errors.setVisibility(View.VISIBLE);
                }
            }
        });
        // Fetches the voucher count alongside the page load. A go_next tap that comes before the
        // answer sees qi_num as 0 and skips the voucher prompt.
        getqy();
    }

    /**
     * Message 2 shares the current page chosen from inside the WebView; message 3 shares a fixed
     * promotion from the shar button. Other what values do nothing. URLDecoder.decode declares
     * UnsupportedEncodingException, which is the only reason for the catch.
     */
    public Handler hand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == 2) {
                    shareType = share1.name();
                    if (share1.name().equals("WEIXIN") || share1.name().equals("WEIXIN_CIRCLE") || share1.name().equals("WEIXIN_FAVORITE")) {
                        // For the three WEIXIN media names the host prefix is replaced and written
                        // back into mUrl. Later retries from the error panel therefore load the
                        // replaced address as well.
                        mUrl = mUrl.replace("http://203.0.113.17", "wx.shop.example");
                    }
                    // Only the shared link loses login_token; mUrl itself keeps the token for
                    // reloads.
                    String shareUrl = removeLoginToken(mUrl);
                    // In each branch the text is the promotion line when mUrl contains user_id and
                    // empty otherwise. The title is the page's current title, and the image comes
                    // from getShareImg.
                    if (share1.name().equals("SINA")) {
                        if (mUrl.contains("user_id")) {
                            new ShareAction(GoodsDetailsWebView.this).setPlatform(share1).withText(URLDecoder.decode("线上89折，线下折上折。让有信用的人享受更美好的车生活", "UTF-8")).withTitle(web.getTitle()).withTargetUrl(shareUrl).withMedia(getShareImg(share1)).setCallback(umShareListener).share();

                        } else {
                            new ShareAction(GoodsDetailsWebView.this).setPlatform(share1).withText(URLDecoder.decode("", "UTF-8")).withTitle(web.getTitle()).withTargetUrl(shareUrl).withMedia(getShareImg(share1)).setCallback(umShareListener).share();

                        }

                    } else {
                        if (mUrl.contains("user_id")) {
                            new ShareAction(GoodsDetailsWebView.this).setPlatform(share1).withText(URLDecoder.decode("线上89折，线下折上折。让有信用的人享受更美好的车生活", "UTF-8")).withTitle(web.getTitle()).withTargetUrl(shareUrl).withMedia(getShareImg(share1)).setCallback(umShareListener).share();
                            if (share1.name().equals("QQ") || share1.name().equals("QZONE") || share1.name().equals("WEIXIN") || share1.name().equals("WEIXIN_CIRCLE") || share1.name().equals("WEIXIN_FAVORITE")) {

                            }
                        } else {

                            new ShareAction(GoodsDetailsWebView.this).setPlatform(share1).withText(URLDecoder.decode("", "UTF-8")).withTitle(web.getTitle()).withTargetUrl(shareUrl).withMedia(getShareImg(share1)).setCallback(umShareListener).share();

                        }
                    }
                } else if (msg.what == 3) {
                    shareType = share1.name();
                    // This share ignores the current page entirely: text, title and target link
                    // are all fixed literals.
                    new ShareAction(GoodsDetailsWebView.this).setPlatform(share1).withText(URLDecoder.decode("星途商城今夏重磅超值回馈，千元油卡，美酒佳酿，蚕丝家纺，爱车养护，个人抑菌防护，你想要的这里都有！", "UTF-8")).withTitle("星途商城“油汇一夏”超值礼包，现已上架！").withTargetUrl("https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri=http%3a%2f%2fwx.shop.example%2fbsp%2fphoneweb%2fmarket%2fwxappdouble.html%3fdistributors_userId%3d&response_type=code&scope=snsapi_userinfo&state=STATE#wechat_redirect").withMedia(getShareImg(share1)).setCallback(umShareListener).share();

                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Reports the share result as a short toast for success, failure or cancel; no other state
     * changes.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showToastShort(GoodsDetailsWebView.this, " 分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showToastShort(GoodsDetailsWebView.this, " 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showToastShort(GoodsDetailsWebView.this, " 分享取消啦");
        }
    };

    /**
     * Cuts the &login_token= parameter up to the next ampersand, or up to the end when it is last.
     * Example: a?user_id=5&login_token=t&goods_id=9 finds start at &login_token and end at
     * &goods_id, giving a?user_id=5&goods_id=9. If the token directly follows ? it carries no
     * leading ampersand, so it is not found and the URL is returned unchanged.
     */
    private static String removeLoginToken(String url) {
        int start = url.indexOf("&login_token=");
        if (start < 0) {
            return url;
        }
        // The search starts one past start so that it skips the ampersand at start itself.
        int end = url.indexOf('&', start + 1);
        return end < 0 ? url.substring(0, start) : url.substring(0, start) + url.substring(end);
    }

    /**
     * Both branches build an image from the same resource, and that image is set as its own
     * thumbnail before it is returned.
     */
    private UMImage getShareImg(SHARE_MEDIA media) {
        UMImage thumb = null;
        if (media.name().equals("WEIXIN") || media.name().equals("WEIXIN_CIRCLE")) {
            thumb = new UMImage(this, R.mipmap.blh_head_img);
        } else {
            thumb = new UMImage(this, R.mipmap.blh_head_img);
        }
        thumb.setThumb(thumb);
        return thumb;

    }

    /**
     * Refreshes the cart bar each time the screen comes back to the foreground, for example after
     * CartActivity or after adding from the page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCart();
    }

    /**
     * Stores the voucher count in qi_num. When there is at least one voucher, it takes the first
     * entry as vocherId and dismisses the listener's dialog; an empty answer leaves the dialog as
     * it is.
     */
    public void getqy() {
        ApiService.newInstance().getApiInterface().getqyVoucherNum(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<List<Object>>>(this) {
            @Override
            public void onSuccess(ResultModel<List<Object>> model) {

                qi_num = model.getInfo().size();
                if (model.getInfo().size() > 0) {
                    dialog.dismiss();
                    List<Object> str = model.getInfo();
                    System.out.println("======str:" + str);
                    array = str.get(0);
                    vocherId = (String) array;
                    System.out.println("======vocherId:" + vocherId);
                }
            }
        });
    }

    /**
     * All bound clicks arrive here and are dispatched by view id.
     */
    @OnClick({R.id.backbutton, R.id.cart_img, R.id.shopping_cart, R.id.go_next, R.id.go_next2, R.id.errors, R.id.shar})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.backbutton:
                finish();
                break;
            case R.id.shar:
                // The second share popup is also built once. Its callback sets share1 and sends
                // message 3, which shares the fixed promotion.
                if (shareWindow2 == null) {
                    shareWindow2 = new ShareWindowImpl2(getWindow(), this);
                    shareWindow2.setOnShareOnClick(new ShareWindowImpl2.OnShareOnClick() {
                        @Override
                        public void OnShare(SHARE_MEDIA media) {
                            share1 = media;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Message msg = new Message();
                                    msg.what = 3;
                                    hand.sendMessage(msg);
                                }
                            }).start();
                        }
                    });
                }
                shareWindow2.showPopWindow();
                break;
            case R.id.cart_img:
                if (LoginCheck.checkLogin()) {
                    // A null model, meaning the cart has not loaded yet, goes straight to
                    // CartActivity. Only a loaded empty cart shows the notice dialog.
                    if (mShoppingCartDelModel != null && mShoppingCartDelModel.getCartData().size() == 0) {
                        new CustomDialog.Builder(this).setTitle("温馨提示！").setMessage("购物车暂无商品，请去添加").setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).build().show();

                    } else {
                        Intent intent = new Intent(this, CartActivity.class);
                        intent.putExtra("", mId);
                        startActivity(intent);
                    }


                } else {
                    Intent intent = new Intent(this, LoginPhoneActivity.class);
                    intent.putExtra("EXIT", "exit");
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.shopping_cart:
                if (LoginCheck.checkLogin()) {
                    Add(mGoodsId, shopId);
                } else {
                    Intent intent = new Intent(this, LoginPhoneActivity.class);
                    intent.putExtra("EXIT", "exit");
                    startActivity(intent);
                    finish();
                }

                break;
            case R.id.go_next2:
                goConfirm();
                break;
            case R.id.errors:
                // Retries only when the network is reported open. Otherwise the error panel stays
                // and the tap does nothing.
                if (ApplicationUtils.isOpenNetwork()) {
                    errors.setVisibility(View.GONE);
                    web.setVisibility(View.VISIBLE);
                    web.loadUrl(mUrl);
                }
                break;
            case R.id.go_next:
                // For goods 15 with at least one voucher, the confirm button opens
                // EquitySecuritiesOrderConfirm with vocherId and the cancel button falls back to
                // goConfirm. Other goods, or no vouchers, go straight to goConfirm.
                if (mGoodsId.equals("15")) {
                    if (qi_num > 0) {
                        new CustomDialog.Builder(this).setMessage("您有未使用的权益券，是否立即去使用").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(GoodsDetailsWebView.this, EquitySecuritiesOrderConfirm.class);
                                intent.putExtra("VOUCHERID", vocherId);
                                intent.putExtra("id", "quanyiquan");
                                intent.putExtra("FLAG", "order");
                                startActivity(intent);
                            }
                        }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                goConfirm();
                            }
                        }).build().show();
                    } else {
                        goConfirm();
                    }
                } else {
                    goConfirm();
                }
                break;
        }
    }

    /**
     * Inflates the cart popup and caches its inner views in fields on the first call only. Every
     * call rebinds the list and listeners, then shows the popup at the bottom over cart. A new
     * adapter is created on each call when cartData is non-empty, and getCart later pushes fresh
     * data into it.
     */
    private void showCart() {
        if (popCartWindow == null) {
            // 获取LayoutInflater实例
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // 获取popupwindow的界面
            View rootView = inflater.inflate(R.layout.offcial_pop, null);
            cart_goods = (AllListView) rootView.findViewById(R.id.cart_goods);
            clear = (ImageView) rootView.findViewById(R.id.clear);
            wtf = (RelativeLayout) rootView.findViewById(R.id.wtf);
            pop_nexe = (TextView) rootView.findViewById(R.id.pop_nexe);
            // 创建PopupWindow实例
            popCartWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        }
        // With an empty cartData the list keeps whatever adapter it already had, or none on the
        // first show.
        if (cartData.size() > 0) {
            mShopCartAdapter = new ShopCartAdapter(this, cartData);
            cart_goods.setAdapter(mShopCartAdapter);
            mShopCartAdapter.setOnClickAddItem(new ShopCartAdapter.OnClickAddItem() {
                @Override
                public void add(String goodsId, String shopId, String quantity) {

                }
            });
            mShopCartAdapter.setOnClickDeleItem(new ShopCartAdapter.OnClickDeleItem() {
                @Override
                public void dele(String goodsId, String shopId, String quantity) {
                }
            });
        }
        // Clearing empties the server-side cart, then refreshes the counters, reloads the page and
        // closes the popup, in that order.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiService.newInstance().getApiInterface().shoppingCartDel(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(GoodsDetailsWebView.this), VersionCode.getphonetype())
                        .enqueue(new OnResponseListener<ResultModel<Object>>(GoodsDetailsWebView.this) {
                    @Override
                    public void onSuccess(ResultModel<Object> model) {
                        getCart();
                        web.reload();
                        popCartWindow.dismiss();
                    }
                });

            }
        });
        wtf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popCartWindow.dismiss();
            }
        });
        // Checkout from the popup closes it first, then goes through the same routing as the page
        // buttons.
        pop_nexe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popCartWindow.dismiss();
                goConfirm();
            }
        });
        // 点击其他地方消失
        popCartWindow.setFocusable(true);
        popCartWindow.setOutsideTouchable(true);
        // 点击空白处时，隐藏掉pop窗口
        popCartWindow.setBackgroundDrawable(new BitmapDrawable());
        popCartWindow.showAtLocation(cart, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sends add and del both as 0 to getaddReduceCart. On success it refreshes the cart bar, then
     * loads a rebuilt URL that uses the shop_id key and no cart_id, unlike the URL built in
     * onInit.
     */
    private void del(String goodsId, String shopKey) {
        add = "0";
        del = "0";
        ApiService.newInstance().getApiInterface().getaddReduceCart(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), goodsId, shopKey, add, del, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<List<Object>>>(this) {
            @Override
            public void onSuccess(ResultModel<List<Object>> model) {
                getCart();
                mUrl = Constants.SERVER_URL + "phone.php?app=cart&act=goodsDetails" + "&user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken() + "&goods_id=" + mGoodsId + "&shop_id=" + shopId;
                web.loadUrl(mUrl);

            }
        });
    }

    /**
     * Sends add 1 and del 0 with mGoodsId and shopId. On success it refreshes the cart, reloads,
     * and then loads the same rebuilt URL form that del uses, so the later loadUrl replaces the
     * reload.
     */
    private void Add(String goodsId, String shopKey) {
        add = "1";
        del = "0";
        ApiService.newInstance().getApiInterface().getaddReduceCart(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), mGoodsId, shopId, add, del, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<List<Object>>>(this) {
            @Override
            public void onSuccess(ResultModel<List<Object>> model) {
                getCart();
                web.reload();
                mUrl = Constants.SERVER_URL + "phone.php?app=cart&act=goodsDetails" + "&user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken() + "&goods_id=" + mGoodsId + "&shop_id=" + shopId;
                web.loadUrl(mUrl);

            }
        });
    }

    /**
     * Updates the cart bar from the server cart. An empty cart shows the empty icon, hides and
     * zeroes the count, blanks the amount and closes any open popup. A non-empty cart shows the
     * count, the amount prefixed with the yuan sign and replaces cartData. go_next ends up
     * clickable in both cases.
     */
    public void getCart() {
        ApiService.newInstance().getApiInterface().shoppingCartList(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<ShoppingCartDelModel>>(this) {
            @Override
            public void onSuccess(ResultModel<ShoppingCartDelModel> model) {
                mShoppingCartDelModel = model.getInfo();
                if (mShoppingCartDelModel.getCartData().size() == 0) {
                    cart_img.setClickable(true);
                    cart_img.setImageResource(R.mipmap.cart_package_nogoods);
                    cart_num.setText("0");
                    cart_num.setVisibility(View.GONE);
                    cart_amount.setText(" ");
                    go_next.setClickable(true);
                    go_next.setBackgroundColor(getResources().getColor(R.color.login));
                    go_next.setTextColor(getResources().getColor(R.color.white));
                    if (popCartWindow != null) {
                        popCartWindow.dismiss();
                    }
                } else if (mShoppingCartDelModel.getCartData().size() > 0) {
                    cart_img.setClickable(true);
                    cart_img.setImageResource(R.mipmap.cart_package);
                    cart_num.setText(mShoppingCartDelModel.getTotalNum());
                    cart_num.setVisibility(View.VISIBLE);
                    cart_amount.setText("￥" + mShoppingCartDelModel.getAmount());
                    cartData = mShoppingCartDelModel.getCartData();
                    go_next.setClickable(true);
                    go_next.setBackgroundColor(getResources().getColor(R.color.login));
                    go_next.setTextColor(getResources().getColor(R.color.white));
                }
                // The adapter exists only after showCart has run with items. It then receives
                // cartData, which is still the old list when the cart has just emptied.
                if (mShopCartAdapter != null) {
                    mShopCartAdapter.setData(cartData);
                    mShopCartAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Picks the confirm screen in priority order. mId set_meal goes to OilXiaGoodsOrderConfirm2.
     * Three of the listed goods ids, or mId from, go to OilXiaGoodsOrderConfirm, and everything
     * else to GoodsOrderConfirm. The extras then depend on mId 1 first and goods 99 second; for
     * example, mId 1 with goods 99 takes the first branch and sends no SHOPID.
     */
    private void goConfirm() {
        if (LoginCheck.checkLogin()) {
            Intent intent;
            if ("set_meal".equals(mId)) {
                intent = new Intent(this, OilXiaGoodsOrderConfirm2.class);
                intent.putExtra("distributors_userId", distributors_userId);
                intent.putExtra("id", mId);
                intent.putExtra("SHOPID", shopId);
                intent.putExtra("set_meal", set_meal);
                intent.putExtra("GoodsId", mGoodsId);
                intent.putExtra("tradesn", "");
                intent.putExtra("FLAG", "order");
                startActivity(intent);
                // Only this route finishes the details screen; the other routes leave it on the
                // back stack.
                finish();
                return;
            } else if (mGoodsId.equals("2069") || mGoodsId.equals("2070") || mGoodsId.equals("2092") || "from".equals(mId)) {
                intent = new Intent(this, OilXiaGoodsOrderConfirm.class);
            } else {
                intent = new Intent(this, GoodsOrderConfirm.class);
            }

            intent.putExtra("GoodsId", mGoodsId);
            intent.putExtra("tradesn", "");
            intent.putExtra("FLAG", "order");
            if ("1".equals(mId)) {
                intent.putExtra("cat_2nd", cat_2nd);
                intent.putExtra("id", mId);
                startActivity(intent);
            } else if (mGoodsId.equals("99")) {
                intent.putExtra("id", "");
                intent.putExtra("SHOPID", shopId);
                startActivity(intent);
            } else if ("distributors_userId".equals(mId) || ("from".equals(mId))) {
                intent.putExtra("id", mId);
                intent.putExtra("SHOPID", shopId);
                intent.putExtra("distributors_userId", distributors_userId);
                if ("from".equals(mId)) {
                    intent.putExtra("from", from);
                }
                startActivity(intent);
            } else {
                intent.putExtra("id", "");
                startActivity(intent);
            }
        } else {
            // When the user is not logged in, this shows the same login redirect used elsewhere,
            // and this screen finishes.
            Intent intent = new Intent(this, LoginPhoneActivity.class);
            intent.putExtra("EXIT", "exit");
            startActivity(intent);
            finish();
        }
    }
}
