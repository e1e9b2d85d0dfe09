/*
 * Shows a shop's goods filtered by search text and keeps a shopping-cart bar in step with the
 * server. In onInit the intent's shopId and TXT extras seed the search; after that, each non-blank
 * edit of the search field reloads the list through getData. getCart runs on every resume and
 * after each cart change. It redraws the cart bar and caches mShoppingCartDelModel and cartData,
 * which cartAdd and showCart then read. cartAdd and cartDele post a quantity change, then patch
 * the matching Commodity in mListResultModel and redraw the adapter. Most cart and checkout
 * actions first check login; users who are not logged in are sent to the login screen and this
 * activity finishes.
 */
package com.android.bsch.lhproject.activity.mallsmodular;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.newwebview.GoodsDetailsWebView;
import com.android.bsch.lhproject.activity.ordrerconfir.GoodsOrderConfirm;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.adapter.FlagshipAdapter;
import com.android.bsch.lhproject.adapter.ShopCartAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.Commodity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.ShoppingCartDelModel;
import com.android.bsch.lhproject.model.ShoppingCartModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.AllListView;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 官方旗舰店搜索
 */

public class OfficialFlagshipSearchActivity extends BaseActivity {
    /**
     * Its text is the search query that getData sends.
     */
    @Bind(R.id.search_et)
    EditTextContent searchEt;
    /**
     * Not bound by ButterKnife; onInit looks it up by id.
     */
    XRecyclerView rvFrag;
    private FlagshipAdapter flagshipAdapter;
    @Bind(R.id.cart_img)
    ImageView cart_img;
    @Bind(R.id.cart_amount)
    TextView cart_amount;
    @Bind(R.id.cart_num)
    TextView cart_num;
    @Bind(R.id.go_next)
    TextView go_next;
    /**
     * Shop id from the launching intent. It scopes every search and is passed on to the detail
     * screen and to one order-confirm path.
     */
    private String shopId;
    /**
     * Created on the first showCart call and reused after that. It stays null until then, which is
     * why getCart checks it before dismissing.
     */
    private PopupWindow popCartWindow;
    /**
     * These four views live in the popup layout and stay null until showCart first inflates it.
     */
    ImageView clear;
    AllListView cart_goods;
    RelativeLayout popMask;
    TextView pop_nexe;
    /**
     * Latest cart snapshot stored by getCart. It is null until the first cart response arrives,
     * and cartAdd reads it.
     */
    ShoppingCartDelModel mShoppingCartDelModel;
    @Bind(R.id.cart)
    RelativeLayout cart;
    /**
     * Cart lines from the last non-empty getCart response. An empty response leaves it unchanged.
     */
    List<ShoppingCartDelModel.CartData> cartData = new ArrayList<>();
    /**
     * Current search results. Cart replies update quantities in this list, which is then handed
     * back to the adapter.
     */
    List<Commodity> mListResultModel = new ArrayList<>();
    String flag = "ELSE";

    @Override
    protected int getRootViewId() {
        return R.layout.activity_official_flagship_search;
    }

    @Override
    public void onCreateView(Bundle savedInstanseState) {
        BaseApplication.getInstance().addActivity(this);
        // Each text change that is not blank after trimming sends a new search. A blank or cleared
        // field leaves the current list on screen.
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ("".equals(s.toString().trim())) {

                } else {
                    getData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onInit() {
        // Looked up here by id, unlike the fields the ViewBinder fills.
        rvFrag = (XRecyclerView) findViewById(R.id.rv_frag);
        rvFrag.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .drawable(R.drawable.order_line)
                .sizeResId(R.dimen.dp_1)
                .build());
        rvFrag.setLayoutManager(new LinearLayoutManager(this));
        rvFrag.setRefreshProgressStyle(22);
        rvFrag.setLoadingMoreProgressStyle(7);
        rvFrag.setArrowImageView(R.drawable.iconfont_downgrey);
        flagshipAdapter = new FlagshipAdapter();
        rvFrag.setAdapter(flagshipAdapter);
        // shopId scopes the search, TXT prefills the search field, and SERVICE is stored in flag.
        shopId = getIntent().getStringExtra("shopId");
        String txt = getIntent().getStringExtra("TXT");
        flag = getIntent().getStringExtra("SERVICE");
        searchEt.setText(txt);
        // Explicit first load using the prefilled text and shopId.
        getData();
        // Plus taps on list rows reach cartAdd only when the user is logged in. Otherwise the
        // login screen opens with EXIT set to exit, and this activity finishes.
        flagshipAdapter.setOnClickAddItem(new FlagshipAdapter.OnClickAddItem() {
            @Override
            public void add(String goodsid, String quantity, String cartid) {
                if (LoginCheck.checkLogin()) {
                    cartAdd(goodsid, quantity, cartid);
                } else {
                    //未登录提示去登陆
                    Intent i = new Intent(OfficialFlagshipSearchActivity.this, LoginPhoneActivity.class);
                    i.putExtra("EXIT", "exit");
                    startActivity(i);
                    finish();
                }
            }
        });
        // Minus taps follow the same login gate before reaching cartDele.
        flagshipAdapter.setOnClickDeleItem(new FlagshipAdapter.OnClickDeleItem() {
            @Override
            public void dele(String goodsId, String quantity, String cartid) {
                if (LoginCheck.checkLogin()) {
                    cartDele(goodsId, quantity, cartid);
                } else {
                    //未登录提示去登陆
                    Intent i = new Intent(OfficialFlagshipSearchActivity.this, LoginPhoneActivity.class);
                    i.putExtra("EXIT", "exit");
                    startActivity(i);
                    finish();
                }
            }
        });
        // Opens order confirmation for one goods id. The id "99" sends the same extras plus
        // SHOPID; any other id is sent without a shop id.
        flagshipAdapter.setOnClickConfirmItem(new FlagshipAdapter.OnClickConfirmItem() {
            @Override
            public void confirm(String goodsId) {
                if (LoginCheck.checkLogin()) {
                    if (goodsId.equals("99")) {
                        Intent intent = new Intent(OfficialFlagshipSearchActivity.this, GoodsOrderConfirm.class);
                        intent.putExtra("GoodsId", goodsId);
                        intent.putExtra("tradesn", "");
                        intent.putExtra("id", "");
                        intent.putExtra("FLAG", "order");
                        intent.putExtra("SHOPID", shopId);
                        startActivity(intent);
                    } else {


                        Intent intent = new Intent(OfficialFlagshipSearchActivity.this, GoodsOrderConfirm.class);
                        intent.putExtra("GoodsId", goodsId);
                        intent.putExtra("tradesn", "");
                        intent.putExtra("FLAG", "order");
                        intent.putExtra("id", "");
                        startActivity(intent);
                    }

                } else {
                    //未登录提示去登陆
                    Intent i = new Intent(OfficialFlagshipSearchActivity.this, LoginPhoneActivity.class);
                    i.putExtra("EXIT", "exit");
                    startActivity(i);
                    finish();
                }

            }
        });
    }

    /**
     * Requests this shop's goods that match the current search text, with fixed literal values for
     * the other query arguments. On success it replaces the adapter contents. needLoadingDialog
     * returns false, so the request asks for no loading dialog even though it fires on every edit.
     */
    protected void getData() {
        ApiService.newInstance().getApiInterface().getListByShop(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                shopId,
                searchEt.getText().toString(),
                "1",
                "1",
                "",
                "",
                "",
                VersionCode.getsystemtype(),
                VersionCode.getversion(this),
                VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<Commodity>>>(this) {
            @Override
            public void onSuccess(final ResultModel<List<Commodity>> listResultModel) {
                // Keeps the result list so that cartAdd and cartDele can patch quantities in it
                // later.
                mListResultModel = listResultModel.getInfo();
                flagshipAdapter.refresh(listResultModel.getInfo());
                flagshipAdapter.notifyDataSetChanged();
                // Row clicks look up the commodity by position in this response's list. They open
                // GoodsDetailsWebView with its id, cart id, quantity and the shop id. The listener
                // is replaced after each successful search.
                flagshipAdapter.setOnItemClickListener(new BaseRecyAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        Commodity commodity = listResultModel.getInfo().get(position);
                        Intent intent = new Intent(OfficialFlagshipSearchActivity.this, GoodsDetailsWebView.class);
                        intent.putExtra("GOODSID", commodity.getId());
                        intent.putExtra("CARTID", commodity.getCart_id());
                        intent.putExtra("QUANTITY", commodity.getQuantity());
                        intent.putExtra("SHOPID", shopId);
                        startActivity(intent);

                    }
                });
            }


            @Override
            protected boolean needLoadingDialog() {
                return false;
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder once super.onCreate has
        // returned.
        ButterKnife.bind(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cart on each resume, so changes made while this screen was hidden show up in
        // the bar.
        getCart();
    }

    @OnClick({R.id.cart_img, R.id.go_next})
    public void onClick(View view) {
        // The cart icon opens the popup only for logged-in users. go_next goes straight to
        // goConfirm, which does its own login check.
        switch (view.getId()) {
            case R.id.cart_img:
                if (LoginCheck.checkLogin()) {
                    showCart();
                } else {
                    //未登录提示去登陆
                    Intent i = new Intent(this, LoginPhoneActivity.class);
                    i.putExtra("EXIT", "exit");
                    startActivity(i);
                    finish();
                }
                break;
            case R.id.go_next:
                goConfirm();
                break;
        }
    }

    /**
     * Inflates the popup the first time only. On each call it rebuilds the list adapter from
     * cartData when that list has entries, resets the clear, mask and checkout listeners, and
     * shows the window at the bottom, anchored on the cart bar.
     */
    private void showCart() {
        if (popCartWindow == null) {
            final View popView;
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            popView = inflater.inflate(R.layout.offcial_pop, null);
            clear = (ImageView) popView.findViewById(R.id.clear);
            cart_goods = (AllListView) popView.findViewById(R.id.cart_goods);
            popMask = (RelativeLayout) popView.findViewById(R.id.wtf);
            pop_nexe = (TextView) popView.findViewById(R.id.pop_nexe);

            popCartWindow = new PopupWindow(popView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // measure(0, 0) passes unspecified size specs, so the popup view takes its natural
            // size.
            popView.measure(0, 0);
        }
        //设置购物车goods
        if (cartData.size() > 0) {
            ShopCartAdapter shopCartAdapter = new ShopCartAdapter(this, cartData);
            cart_goods.setAdapter(shopCartAdapter);
            // Inside the popup, plus and minus taps call cartAdd and cartDele directly, without
            // the login check the goods list uses. That is acceptable because showCart itself is
            // reached only after that check.
            shopCartAdapter.setOnClickAddItem(new ShopCartAdapter.OnClickAddItem() {
                @Override
                public void add(String goodsid, String quantity, String cartid) {
                    cartAdd(goodsid, quantity, cartid);
                }
            });
            shopCartAdapter.setOnClickDeleItem(new ShopCartAdapter.OnClickDeleItem() {
                @Override
                public void dele(String goodsId, String quantity, String cartid) {
                    cartDele(goodsId, quantity, cartid);
                }
            });

        }
        // Clearing empties the cart on the server. It then reloads the cart bar and the goods list
        // so row quantities drop, and closes the popup.
        clear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ApiService.newInstance().getApiInterface().shoppingCartDel(SharedPreferenceUtil.getInstance().getToken(),
                        BaseApplication.getId(),
                        VersionCode.getsystemtype(),
                        VersionCode.getversion(OfficialFlagshipSearchActivity.this),
                        VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(OfficialFlagshipSearchActivity.this) {
                    @Override
                    public void onSuccess(ResultModel<Object> resultModel) {
                        getCart();
                        getData();
                        popCartWindow.dismiss();
                    }
                });
            }
        });
        // Taps on the mask area around the cart list close the popup.
        popMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popCartWindow.dismiss();
            }
        });
        //去结算
        pop_nexe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before leaving for checkout, so it is not still showing when
                // the user returns.
                popCartWindow.dismiss();
                goConfirm();
            }
        });
        // Focusable and outside-touchable, together with a background drawable, let taps outside
        // the window and the back key dismiss it.
        popCartWindow.setFocusable(true);
        popCartWindow.setOutsideTouchable(true);

        popCartWindow.setBackgroundDrawable(new BitmapDrawable());

        // showing the popup at the bottom of the screen
        popCartWindow.showAtLocation(cart, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Opens order confirmation for the whole cart: GoodsId is empty here, unlike the single-item
     * path set up in onInit.
     */
    private void goConfirm() {
        //判断是否登陆
        if (LoginCheck.checkLogin()) {

            Intent intent = new Intent(this, GoodsOrderConfirm.class);
            intent.putExtra("GoodsId", "");
            intent.putExtra("tradesn", "");
            intent.putExtra("FLAG", "order");
            startActivity(intent);

        } else {
            //未登录提示去登陆
            Intent i = new Intent(this, LoginPhoneActivity.class);
            i.putExtra("EXIT", "exit");
            startActivity(i);
            finish();
        }

    }

    /**
     * Fetches the cart and redraws the bar. An empty cart disables the icon and the checkout
     * button, hides the count and closes any open popup. A non-empty cart shows the total count
     * and amount, enables both views and stores its lines in cartData.
     */
    public void getCart() {
        ApiService.newInstance().getApiInterface().shoppingCartList(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()
        ).enqueue(new OnResponseListener<ResultModel<ShoppingCartDelModel>>(this) {
            @Override
            public void onSuccess(ResultModel<ShoppingCartDelModel> resultModel) {
                mShoppingCartDelModel = resultModel.getInfo();

                // Sizes are checked as zero or greater than zero, so each response takes exactly
                // one of the two branches.
                if (mShoppingCartDelModel.getCartData().size() == 0) {
                    cart_img.setClickable(false);
                    cart_img.setImageResource(R.mipmap.cart_package_nogoods);
                    cart_num.setText("0");
                    cart_num.setVisibility(View.GONE);
                    cart_amount.setText(" ");
                    go_next.setClickable(false);
                    go_next.setBackgroundColor(getResources().getColor(R.color.click_white));
                    go_next.setTextColor(getResources().getColor(R.color.white));

                    //购物车空就直接dissmiss
                    if (popCartWindow != null) {
                        popCartWindow.dismiss();
                    }
                } else if (mShoppingCartDelModel.getCartData().size() > 0) {
                    cart_img.setClickable(true);
                    cart_img.setImageResource(R.mipmap.cart_package);
                    cart_num.setText(mShoppingCartDelModel.getTotalNum());
                    cart_num.setVisibility(View.VISIBLE);
                    cart_amount.setText("\uffe5" + mShoppingCartDelModel.getAmount());
                    cartData = mShoppingCartDelModel.getCartData();
                    go_next.setClickable(true);
                    go_next.setBackgroundColor(getResources().getColor(R.color.login));
                    go_next.setTextColor(getResources().getColor(R.color.white));
                }

            }
        });
    }

    /**
     * Posts the new quantity for one goods line through the same shoppingCart endpoint that
     * cartAdd uses, then reloads the cart bar. The matching commodity takes the quantity the
     * server returns, or 0 when the server returns none.
     */
    private void cartDele(String goodsId, String quantity, String cartid) {
        ApiService.newInstance().getApiInterface().shoppingCart(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), goodsId, quantity, cartid, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<ShoppingCartModel>>(this) {
            @Override
            public void onSuccess(ResultModel<ShoppingCartModel> resultModel) {
                getCart();
                List<Commodity> list = new ArrayList<>();
                for (Commodity commodity : mListResultModel) {
                    if (commodity.getId().equals(goodsId)) {
                        // Example: a null quantity becomes "0", and "3" parses to 3 and is written
                        // back as "3". A non-numeric string would make parseInt throw
                        // NumberFormatException.
                        String q = (resultModel.getInfo().getQuantity() != null) ? resultModel.getInfo().getQuantity() : "0";
                        int quantitys = Integer.parseInt(q);
                        commodity.setQuantity(String.valueOf(quantitys));
                    }
                    list.add(commodity);
                }
                // Refills the same list object with every element in its original order, so
                // mListResultModel keeps the reference that refresh receives.
                mListResultModel.clear();
                mListResultModel.addAll(list);

                flagshipAdapter.refresh(mListResultModel);
                flagshipAdapter.notifyDataSetChanged();

            }
        });
    }
    /**
     * Works like cartDele, but it also stores the cart id from the reply on the matching
     * commodity, so later plus or minus taps on that row send it.
     */
    private void cartAdd(String goodsId, String quantity, String cartid) {

        // Reads the snapshot from the last getCart call, so one must have arrived. An empty cart
        // blanks cartid, so no earlier cart id is sent.
        if (mShoppingCartDelModel.getCartData().size() == 0) {
            cartid = "";
        }
        ApiService.newInstance().getApiInterface().shoppingCart(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), goodsId, quantity, cartid, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<ShoppingCartModel>>(this) {
            @Override
            public void onSuccess(ResultModel<ShoppingCartModel> resultModel) {
                getCart();
                List<Commodity> list = new ArrayList<>();
                for (Commodity commodity : mListResultModel) {
                    if (commodity.getId().equals(goodsId)) {
                        String q = (resultModel.getInfo().getQuantity() != null) ? resultModel.getInfo().getQuantity() : "0";
                        int quantitys = Integer.parseInt(q);
                        commodity.setQuantity(String.valueOf(quantitys));
                        // Links this row to the cart line the server returned.
                        commodity.setCart_id(resultModel.getInfo().getCart_id());
                    }
                    list.add(commodity);
                }
                mListResultModel.clear();
                mListResultModel.addAll(list);

                flagshipAdapter.refresh(mListResultModel);
                flagshipAdapter.notifyDataSetChanged();

            }
        });
    }

}
