/*
 * Shows a mall web page inside an activity and lays a native shopping-cart bar and popup over it.
 * onInit picks the page URL from the "id" extra, sets up and loads the WebView, and catches
 * product links so they open GoodsDetailsWebView or another copy of this screen instead. onInit
 * also fetches the cart, and onResume fetches it again. getCart is the one place that refreshes
 * the bar, the cached cart lines and the popup adapter, and the add, delete and clear actions all
 * end by calling it. A failed page, found either by its title or by a main-frame error, is
 * replaced by a tap-to-retry panel.
 */
package com.android.bsch.lhproject.activity.newwebview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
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
import com.android.bsch.lhproject.activity.ordrerconfir.GoodsOrderConfirm;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.adapter.ShopCartAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.Commodity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.ShoppingCartDelModel;
import com.android.bsch.lhproject.model.ShoppingCartModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.AllListView;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.utils.ApplicationUtils;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

import java.util.ArrayList;
import java.util.List;

public class ShopHomeWeb extends BaseActivity {
    /**
     * Entry code from the intent. "2" and "34" select fixed mall pages, and any other value uses
     * the saved welfare URL. It is also passed on to the detail screen.
     */
    String id = "";

    @Bind(R.id.web)
    WebView web;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.cart_img)
    ImageView cart_img;
    @Bind(R.id.cart_num)
    TextView cart_num;
    @Bind(R.id.cart_amount)
    TextView cart_amount;
    @Bind(R.id.go_next)
    TextView go_next;
    @Bind(R.id.cart)
    RelativeLayout cart;
    @Bind(R.id.error)
    RelativeLayout error;
    /**
     * Chosen in onInit, and loaded again by onCreateView and by the retry panel.
     */
    String mUrl;
    /**
     * Local product list whose quantity and cart id are rewritten after add and delete. Only those
     * callbacks touch it in this class, so with an empty list their loops do nothing.
     */
    List<Commodity> mListResultModel = new ArrayList<>();
    /**
     * Created on the first showCart and reused afterwards. It is null until then, which is why
     * getCart checks it before dismissing.
     */
    private PopupWindow popCartWindow;
    ShopCartAdapter mShopCartAdapter;
    AllListView cart_goods;
    ImageView clear;
    RelativeLayout wtf;
    /**
     * Cart lines from the latest non-empty cart response. An empty response leaves the previous
     * lines in place, and showCart builds an adapter only while this list has entries.
     */
    List<ShoppingCartDelModel.CartData> cartData = new ArrayList<>();
    /**
     * Latest cart response from getCart. cartAdd reads it, so a cart fetch must have succeeded
     * before any add.
     */
    ShoppingCartDelModel mShoppingCartDelModel;
    TextView pop_nexe;
    /**
     * Second-level category, read from the intent only when id is "34".
     */
    String cat_2nd;
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String gettitle) {
                super.onReceivedTitle(view, gettitle);
                // Titles found inside the current URL, such as a URL shown as its own title, are
                // skipped. Only other non-empty titles replace the header text.
                if (!TextUtils.isEmpty(gettitle) && !view.getUrl().contains(gettitle))
                    title_tv.setText(gettitle);
                // Error pages are spotted by words in their title (a status code, "Error" or one
                // of the two error phrases), and the WebView is swapped for the retry panel.
                if (gettitle.contains("404") || gettitle.contains("500") || gettitle.contains("Error") || gettitle.contains("网页无法打开") || gettitle.contains("找不到网页")) {
                    web.setVisibility(View.GONE);
                    error.setVisibility(View.VISIBLE);
                }
            }
        };
        web.setWebChromeClient(wvcc);
        //加载url
        web.loadUrl(mUrl);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.order_center;
    }

    @Override
    protected void onInit() {
        // Hides the native cart bar. getCart still updates the views inside it, and showCart
        // anchors the popup to it.
        cart.setVisibility(View.GONE);
        id = getIntent().getStringExtra("id");
        String w = SharedPreferenceUtil.getInstance().getUserSharedPre("welfare_url");
        // Example: id "34" with cat_2nd "12" gives SERVER_URL +
        // "phoneweb/welfareMall/goodsList.html?&cat_2nd=12".
        if ("2".equals(id)) {//福利商城点击部分
            mUrl = Constants.SERVER_URL + "phoneweb/welfareMall/goodsIndex.html";
        } else if ("34".equals(id)) {//商品列表
            cat_2nd = getIntent().getStringExtra("cat_2nd");
            mUrl = Constants.SERVER_URL + "phoneweb/welfareMall/goodsList.html?&cat_2nd=" + cat_2nd;
        } else {//商城
            // Any other id falls back to the URL stored under "welfare_url", including a null id
            // when the extra is missing.
            mUrl = w;
        }
        WebSettings webSettings = web.getSettings();
//支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        // Plain file access stays on, but scripts in file URLs may not read other files or other
        // origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
//支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
//支持DOM存储
        webSettings.setDomStorageEnabled(true);
//启用数据库
        webSettings.setDatabaseEnabled(true);
        web.loadUrl(mUrl);
//        Construct the Web Client
        web.setWebViewClient(new WebViewClient() {
            // Returning true cancels the WebView navigation because a native screen opens instead;
            // returning false lets the page load as usual.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("goGoodsDetail")) {
                    Intent intent = new Intent(ShopHomeWeb.this, GoodsDetailsWebView.class);
                    // For "...goGoodsDetail?goods_id=15&shop_id=3&price=9.9" this gives goods id
                    // "15", shop id "3" and price "9.9". The offsets 9, 8 and 6 are the lengths of
                    // "goods_id=", "shop_id=" and "price=". The three parameters must appear in
                    // that order, or substring throws.
                    String goodsId = url.substring(url.indexOf("goods_id=") + 9, url.indexOf("&shop_id"));//截取 goodsId
                    String shop_id = url.substring(url.indexOf("shop_id=") + 8, url.indexOf("&price"));//截取 shop_id
                    String price = url.substring(url.indexOf("price=") + 6);
                    intent.putExtra("GOODSID", goodsId);
                    intent.putExtra("CARTID", "");
                    intent.putExtra("QUANTITY", "");
                    intent.putExtra("SHOPID", shop_id);
                    intent.putExtra("price", price);
                    intent.putExtra("id", id);
                    intent.putExtra("type", "");
                    // Only the category list page (id "34") passes its category; every other entry
                    // passes an empty string.
                    if ("34".equals(id)) {
                        intent.putExtra("cat_2nd", cat_2nd);
                    } else {
                        intent.putExtra("cat_2nd", "");
                    }
                    startActivity(intent);
                    return true;
                } else if (url.contains("have_goods_id")) {
                    // Everything after "have_goods_id=" (14 characters) decides the target. A
                    // nested goods_id opens the detail screen; anything else opens another copy of
                    // this activity.
                    String haveGoodsId = url.substring(url.indexOf("have_goods_id=") + 14);//截取 goodsId

                    if (haveGoodsId.contains("goods_id")) {
                        Intent intent = new Intent(ShopHomeWeb.this, GoodsDetailsWebView.class);
                        // The last "goods_id=" match is used, since the first one falls inside
                        // "have_goods_id=" itself. For example,
                        // "have_goods_id=goods_id=7&shopid=5" gives "7" and shop id "5".
                        String goodsId = url.substring(url.lastIndexOf("goods_id=") + 9, url.indexOf("&shopid"));
                        // Everything after "shopid=" (7 characters) is taken as the shop id.
                        String shopid = url.substring(url.indexOf("shopid=") + 7);
                        intent.putExtra("GOODSID", goodsId);
                        intent.putExtra("SHOPID", shopid);
                        intent.putExtra("id", "");
                        intent.putExtra("type", "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(ShopHomeWeb.this, ShopHomeWeb.class);
                        // Both "" and "1" miss the "2" and "34" branches in onInit, so either way
                        // the new screen loads the stored welfare URL.
                        if (haveGoodsId.contains("market")) {
                            intent.putExtra("id", "");
                        } else {
                            intent.putExtra("id", "1");
                        }
                        startActivity(intent);
                    }

                    return true;
                }
                return false;
            }

            @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the top-level page brings up the retry panel; failing
                // sub-resources such as images are ignored. The field is qualified because the
                // parameter named error hides it.
                if (request.isForMainFrame()) {
                    web.setVisibility(View.GONE);
                    ShopHomeWeb.this.error.setVisibility(View.VISIBLE);
                }
            }

        });
        getCart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the cart again each time the screen comes back to the front, so changes made
        // while another screen was on top show up in the bar.
        getCart();
    }

    @OnClick({R.id.backbutton, R.id.cart_img, R.id.error, R.id.go_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backbutton:
                // Back steps through the web history first, switching to no-cache so the previous
                // page is fetched fresh. Only when there is no history does it close the activity.
                if (web.canGoBack()) {
                    web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    web.getSettings().setDomStorageEnabled(true);
                    web.goBack();
                } else {
                    finish();
                }

                break;
            case R.id.cart_img:
                // A user who is not logged in is sent to login and this screen is finished, so
                // returning from login does not land here.
                if (LoginCheck.checkLogin()) {
                    showCart();
                } else {
                    Intent intent = new Intent(this, LoginPhoneActivity.class);
                    intent.putExtra("EXIT", "exit");
                    startActivity(intent);
                    finish();
                }

                break;
            case R.id.go_next:
                goConfirm();
                break;
            case R.id.error:
                // Retries only when a network is open; otherwise the panel stays and the tap does
                // nothing.
                if (ApplicationUtils.isOpenNetwork()) {
                    error.setVisibility(View.GONE);
                    web.setVisibility(View.VISIBLE);
                    web.loadUrl(mUrl);
                }
                break;
        }
    }

    private void showCart() {
        // The popup and its child views are built once and reused on later calls.
        if (popCartWindow == null) {
            View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.offcial_pop, null);

            clear = (ImageView) contentView.findViewById(R.id.clear);
            cart_goods = (AllListView) contentView.findViewById(R.id.cart_goods);
            wtf = (RelativeLayout) contentView.findViewById(R.id.wtf);
            pop_nexe = (TextView) contentView.findViewById(R.id.pop_nexe);
            // 创建弹出窗口
            popCartWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A spec of 0 means MeasureSpec.UNSPECIFIED with size 0, so the content is measured at
            // its natural size.
            contentView.measure(0, 0);
        }

        // A new adapter is made on every showCart that has lines, and it replaces the one getCart
        // later refreshes. When the list is empty no adapter is made.
        if (cartData.size() > 0) {//有数据
            mShopCartAdapter = new ShopCartAdapter(this, cartData);
            cart_goods.setAdapter(mShopCartAdapter);
            mShopCartAdapter.setOnClickAddItem(new ShopCartAdapter.OnClickAddItem() {
                @Override
                public void add(String id, String shopId, String cartId) {
                    cartAdd(id, shopId, cartId);
                }
            });
            mShopCartAdapter.setOnClickDeleItem(new ShopCartAdapter.OnClickDeleItem() {
                @Override
                public void dele(String id, String shopId, String cartId) {
                    cartDele(id, shopId, cartId);
                }
            });
        }
        // Listeners are set again on each call, replacing the earlier ones. Clear calls the
        // cart-delete endpoint with no item arguments, refreshes the cart, and closes the popup
        // only after the server replies with success.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferenceUtil spUtil = SharedPreferenceUtil.getInstance();
                ApiService.newInstance().getApiInterface().shoppingCartDel(spUtil.getToken(), BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(ShopHomeWeb.this), VersionCode.getphonetype()).
                        enqueue(new OnResponseListener<ResultModel<Object>>(ShopHomeWeb.this) {
                            @Override
                            public void onSuccess(ResultModel<Object> model) {
                                getCart();
                                popCartWindow.dismiss();
                            }
                        });
            }
        });
        wtf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popCartWindow.dismiss();
            }
        });
        pop_nexe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popCartWindow.dismiss();
                goConfirm();
            }
        });
        // Focusable together with outside-touchable lets a tap outside the popup close it.
        popCartWindow.setFocusable(true);
        popCartWindow.setOutsideTouchable(true);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        popCartWindow.setBackgroundDrawable(new BitmapDrawable());
        // Shown full width at the bottom of the window that holds the cart bar.
        popCartWindow.showAtLocation(cart, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sends the goods, shop and cart ids to the same shoppingCart endpoint cartAdd uses. On
     * success it refreshes the cart through getCart and updates the matching local product.
     */
    private void cartDele(final String goodsId, String mproId, String cartid) {
        SharedPreferenceUtil spUtil = SharedPreferenceUtil.getInstance();
        ApiService.newInstance().getApiInterface().shoppingCart(spUtil.getToken(), BaseApplication.getId(), goodsId, mproId, cartid, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<ShoppingCartModel>>(this) {
                    @Override
                    public void onSuccess(ResultModel<ShoppingCartModel> model) {
                        //刷新cart数量
                        getCart();
                        List<Commodity> temp = new ArrayList<>();
                        for (Commodity mCommodity : mListResultModel) {
                            if (mCommodity.getId().equals(goodsId)) {
                                // A null quantity counts as "0". Parsing and then formatting
                                // normalises the number, so "007" becomes "7"; text that is not a
                                // number makes parseInt throw.
                                mCommodity.setQuantity(String.valueOf(Integer.parseInt(model.getInfo().getQuantity() == null ? "0" : model.getInfo().getQuantity())));
                            }
                            temp.add(mCommodity);
                        }
                        // The list is rebuilt from temp with the same objects in the same order,
                        // so only the updated fields change.
                        mListResultModel.clear();
                        mListResultModel.addAll(temp);
                    }
                });
    }

    private void cartAdd(final String goodsId, String mproId, String cartid) {
        // When the last fetched cart is empty, an empty cart id is sent in place of whatever the
        // adapter passed.
        if (mShoppingCartDelModel.getCartData().size() == 0) {
            cartid = "";
        }
        SharedPreferenceUtil spUtil = SharedPreferenceUtil.getInstance();
        ApiService.newInstance().getApiInterface().shoppingCart(spUtil.getToken(), BaseApplication.getId(), goodsId, mproId, cartid, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<ShoppingCartModel>>(this) {
                    @Override
                    public void onSuccess(ResultModel<ShoppingCartModel> model) {
                        //刷新cart数量
                        getCart();
                        List<Commodity> temp = new ArrayList<>();
                        for (Commodity mCommodity : mListResultModel) {
                            if (mCommodity.getId().equals(goodsId)) {
                                mCommodity.setQuantity(String.valueOf(Integer.parseInt(model.getInfo().getQuantity() == null ? "0" : model.getInfo().getQuantity())));
                                // The cart id from the response is stored as well, so later calls
                                // for this product carry it.
                                mCommodity.setCart_id(model.getInfo().getCart_id());
                            }
                            temp.add(mCommodity);
                        }
                        mListResultModel.clear();
                        mListResultModel.addAll(temp);
                    }
                });
    }

    public void getCart() {
        SharedPreferenceUtil spUtil = SharedPreferenceUtil.getInstance();
        ApiService.newInstance().getApiInterface().shoppingCartList(spUtil.getToken(), BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).
                enqueue(new OnResponseListener<ResultModel<ShoppingCartDelModel>>(this) {
                    @Override
                    public void onSuccess(ResultModel<ShoppingCartDelModel> model) {
                        mShoppingCartDelModel = model.getInfo();
                        //底部cart

                        if (mShoppingCartDelModel.getCartData().size() == 0) {
                            cart_img.setClickable(false);
                            cart_img.setImageResource(R.mipmap.cart_package_nogoods);
                            cart_num.setText("0");
                            cart_num.setVisibility(View.GONE);
                            cart_amount.setText(" ");
                            go_next.setClickable(false);
                            go_next.setBackgroundColor(getResources().getColor(R.color.click_white));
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
                        //popcart
                        if (mShopCartAdapter != null) {
                            mShopCartAdapter.setData(cartData);
                            mShopCartAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void goConfirm() {
        // Logged-in users go to order confirmation with an empty goods id and trade number and
        // FLAG "order". Others are sent to login and this screen is finished.
        if (LoginCheck.checkLogin()) {
            Intent intent = new Intent(this, GoodsOrderConfirm.class);
            intent.putExtra("GoodsId", "");
            intent.putExtra("tradesn", "");
            intent.putExtra("FLAG", "order");
            startActivity(intent);

        } else {
            Intent intent = new Intent(this, LoginPhoneActivity.class);
            intent.putExtra("EXIT", "exit");
            startActivity(intent);
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history, where it steps back just as the
        // on-screen back button does. With no history the default handling runs.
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

}
