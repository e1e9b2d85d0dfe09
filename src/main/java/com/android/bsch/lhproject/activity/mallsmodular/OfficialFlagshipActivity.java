/*
 * Shows one shop's goods list with sort tabs, brand and attribute filters, a cart summary bar and
 * contact actions for the shop. The shop id comes from the launching intent. getShop fills the
 * header and caches the phone, QQ and description strings, and getBrind caches the filter options.
 * getGoods sends the current price, salesVolume, brand, attribute and recommend fields as query
 * parameters, so tab taps and popup buttons only change those fields and then call getGoods.
 * Adding to or removing from the cart goes to the server first. Then getCart refreshes the totals
 * and the local goods list is updated with the quantity the server returned.
 */
package com.android.bsch.lhproject.activity.mallsmodular;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.newwebview.GoodsDetailsWebView;
import com.android.bsch.lhproject.activity.newwebview.ServiceCenterWeb;
import com.android.bsch.lhproject.activity.ordrerconfir.GoodsOrderConfirm;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.adapter.AttributeAdapter;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.adapter.BrindAdapter;
import com.android.bsch.lhproject.adapter.ShopCartAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.base.FlagshipAdapter;
import com.android.bsch.lhproject.model.Attribute;
import com.android.bsch.lhproject.model.Brand;
import com.android.bsch.lhproject.model.BrindModel;
import com.android.bsch.lhproject.model.Commodity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.ShopInfo;
import com.android.bsch.lhproject.model.ShoppingCartDelModel;
import com.android.bsch.lhproject.model.ShoppingCartModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.AllListView;
import com.android.bsch.lhproject.ui.BackButton;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 官方旗舰店
 */

public class OfficialFlagshipActivity extends BaseActivity {

    @Bind(R.id.official_flagship)
    LinearLayout official_flagship;
    @Bind(R.id.shop_img)
    ImageView shopImg;
    @Bind(R.id.selete_type_1)
    TextView seleteType1;
    @Bind(R.id.selete_type_linear_1)
    LinearLayout seleteTypeLinear1;
    @Bind(R.id.selete_type_2)
    TextView seleteType2;
    @Bind(R.id.selete_type_linear_2)
    LinearLayout seleteTypeLinear2;
    @Bind(R.id.selete_type_3)
    TextView seleteType3;
    @Bind(R.id.selete_type_linear_3)
    LinearLayout seleteTypeLinear3;
    @Bind(R.id.shop_sign)
    TextView shopSign;
    @Bind(R.id.shop_name)
    TextView shopName;
    @Bind(R.id.cart_num)
    TextView cart_num;
    @Bind(R.id.go_next)
    TextView go_next;
    @Bind(R.id.phone)
    ImageView phone;
    @Bind(R.id.cart_img)
    ImageView cart_img;
    @Bind(R.id.cart_amount)
    TextView cart_amount;
    @Bind(R.id.search_et)
    EditTextContent searchEt;
    @Bind(R.id.qq)
    ImageView qq;
    @Bind(R.id.back_bt)
    BackButton back_bt;

    @Bind(R.id.search_right_btn)
    ImageView search_right_btn;

    @Bind(R.id.cart)
    RelativeLayout cart;

    @Bind(R.id.toprly)
    RelativeLayout toprly;
    /**
     * Price-order popup. showPriceSelect builds it once and reuses it, and tapping the third tab
     * dismisses it before the brand popup opens.
     */
    private PopupWindow popPriceWindow;

    /**
     * Looked up with findViewById in onInit rather than through the binder, so it stays null until
     * onInit has run.
     */
    XRecyclerView rv_frag;
    /**
     * Copied from the launching intent in onInit and only forwarded to ServiceDetailsActivity.
     */
    private String mDistance;

    /**
     * The shop whose details and goods are requested. When it is null or empty, onInit skips
     * getShop and its first getGoods. The value "1" sends the QQ and shop-header taps to different
     * screens.
     */
    String shopId;
    FlagshipAdapter flagshipAdapter;
    /**
     * The brand and cart popups are both built on first use. getCart also dismisses the cart popup
     * when the cart turns out to be empty.
     */
    private PopupWindow popBrandSeleWindow, popCartWindow;
    /**
     * Recommend filter sent to getGoods. It is "1" or "2" after the yes or no choice in the brand
     * popup, and "" after reset.
     */
    private String recommend = "";
    /**
     * These views live inside the cart popup. They are assigned the first time showCart inflates
     * it and are null before that.
     */
    ImageView clear;
    AllListView cart_goods;
    RelativeLayout wtf;

    TextView pop_nexe;
    /**
     * Shop description and scope from getShop, forwarded to whichever shop details screen opens.
     */
    private String count;
    private String shopcount;


    /**
     * Sort parameters for getGoods, each null, "" or "1"/"2". isClick alternates them between "1"
     * and "2", and choosing one sort clears the other.
     */
    String price = null;
    String salesVolume = null;
    /**
     * Ids picked in the brand popup's two grids. "" sends no brand or attribute filter.
     */
    String brand = "";
    String attribute = "";
    /**
     * Filter options returned by getBrind. showBrandSelePop does nothing until this has arrived.
     */
    BrindModel mBrindModel;
    GridView brandGrid, valumGrid;
    /**
     * Phone number from getShop, shown and dialed by the phone dialog. It is "" when the shop has
     * none.
     */
    private String shopTheMain;
    /**
     * QQ number from getShop. An empty value makes the QQ tap show a toast instead of the dialog.
     */
    private String qqnamw;
    /**
     * The recommend choice buttons inside the brand popup, assigned when that popup is first
     * built.
     */
    TextView yes, no;
    private String url;
    /**
     * The goods currently listed. Each getGoods response replaces it, and cartAdd and cartDele
     * update its quantities in place.
     */
    List<Commodity> mListResultModel = new ArrayList<>();
    /**
     * The last cart returned by getCart. cartAdd checks it to decide whether to send a cart id.
     */
    ShoppingCartDelModel mShoppingCartDelModel;
    /**
     * Sent as the SERVICE extra to the search screen. Nothing shown here changes it from "ELSE".
     */
    String flag = "ELSE";
    String mServices, mTime;
    /**
     * The cart lines shown in the cart popup. getCart replaces them only when the cart is
     * non-empty.
     */
    List<ShoppingCartDelModel.CartData> cartData = new ArrayList<>();


    @Override
    protected int getRootViewId() {
        return R.layout.activity_official_flagship;
    }


    @Override
    protected void onInit() {
        BaseApplication.getInstance().addActivity(this);
        cart.setVisibility(View.GONE);
        back_bt.setVisibility(View.VISIBLE);


        // Any of these extras is null when the launcher did not supply it.
        mDistance = getIntent().getStringExtra("DISTANCE");
        shopId = getIntent().getStringExtra("id");
        mServices = getIntent().getStringExtra("Services");
        mTime = getIntent().getStringExtra("Time");
        System.out.println("+++++++++flag++++++++++++" + flag);


        rv_frag = (XRecyclerView) findViewById(R.id.rv_frag);
        // The list uses a vertical linear layout with a one-dp divider drawable between rows.
        rv_frag.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .drawable(R.drawable.order_line).sizeResId(R.dimen.dp_1).build());
        rv_frag.setLayoutManager(new LinearLayoutManager(this));
        rv_frag.setRefreshProgressStyle(22);
        rv_frag.setLoadingMoreProgressStyle(7);
        rv_frag.setArrowImageView(R.drawable.iconfont_downgrey);
        flagshipAdapter = new FlagshipAdapter();
        rv_frag.setAdapter(flagshipAdapter);
        // Adapter rows call back here with the goods, spec and cart ids. A user who is not logged
        // in is sent to the login screen, and this screen finishes.
        flagshipAdapter.setOnClickAddItem(new FlagshipAdapter.OnClickAddItem() {
            @Override
            public void add(String goodsId, String specId, String cartId) {

                if (LoginCheck.checkLogin()) {

                    cartAdd(goodsId, specId, cartId);

                } else {
                    Intent intent = new Intent(OfficialFlagshipActivity.this, LoginPhoneActivity.class);
                    intent.putExtra("EXIT", "exit");
                    startActivity(intent);
                    finish();
                }
            }
        });

        flagshipAdapter.setOnClickDeleItem(new FlagshipAdapter.OnClickDeleItem() {
            @Override
            public void dele(String goodsId, String specId, String cartId) {
                if (LoginCheck.checkLogin()) {

                    cartDele(goodsId, specId, cartId);

                } else {
                    Intent intent = new Intent(OfficialFlagshipActivity.this, LoginPhoneActivity.class);
                    intent.putExtra("EXIT", "exit");
                    startActivity(intent);
                    finish();
                }
            }
        });
        // The "99" branch and the else branch put the same extras, including SHOPID and an empty
        // tradesn, so every goods id reaches GoodsOrderConfirm the same way.
        flagshipAdapter.setOnClickConfirmItem(new FlagshipAdapter.OnClickConfirmItem() {
            @Override
            public void confirm(String goodsId) {
                if (LoginCheck.checkLogin()) {
                    if (goodsId.equals("99")) {
                        Intent intent = new Intent(OfficialFlagshipActivity.this, GoodsOrderConfirm.class);
                        intent.putExtra("GoodsId", goodsId);
                        intent.putExtra("tradesn", "");
                        intent.putExtra("SHOPID", shopId);
                        intent.putExtra("FLAG", "order");
                        intent.putExtra("id", "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(OfficialFlagshipActivity.this, GoodsOrderConfirm.class);
                        intent.putExtra("GoodsId", goodsId);
                        intent.putExtra("tradesn", "");
                        intent.putExtra("FLAG", "order");
                        intent.putExtra("SHOPID", shopId);
                        intent.putExtra("id", "");
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(OfficialFlagshipActivity.this, LoginPhoneActivity.class);
                    intent.putExtra("EXIT", "exit");
                    startActivity(intent);
                    finish();
                }
            }
        });
        // getShop is only called for a real id, because it would otherwise request a shop with an
        // empty or null id.
        if (shopId != null && !shopId.equals("")) {
            getShop(shopId);
        }


        rv_frag.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reload starts two seconds after the pull. refreshComplete is called as soon
                // as the request is queued, not when the server answers.
                rv_frag.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("++++++++refesh++++++++");

                        getGoods();

                        rv_frag.refreshComplete();
                    }
                }, 2000);

            }

            @Override
            public void onLoadMore() {
                // Load-more requests nothing. After two seconds it only ends the footer spinner,
                // and the list is unchanged.
                rv_frag.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rv_frag.loadMoreComplete();
                    }
                }, 2000);
            }
        });


        // Keyboard search does the same as the search icon. It hides the keyboard first, then
        // either warns about empty input or opens the search screen for this shop.
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action. Any other action returns false and
                // keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) searchEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(OfficialFlagshipActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    if (TextUtils.isEmpty(searchEt.getText().toString())) {
                        Toast.makeText(OfficialFlagshipActivity.this, "请输入搜索内容", Toast.LENGTH_LONG).show();
                    } else {
                        System.out.println("+++++++++++++++++OfficialFlagshipSearchActivity+++++++++++++++++++");
                        startActivity(new Intent(OfficialFlagshipActivity.this, OfficialFlagshipSearchActivity.class)
                                .putExtra("shopId", shopId)
                                .putExtra("TXT", searchEt.getText().toString())
                                .putExtra("SERVICE", flag)
                        );

                    }

                    return true;
                }
                return false;
            }
        });

        // The filter options are loaded once per creation. Goods are loaded only when a shop id is
        // present.
        getBrind();
        if (shopId != null && !shopId.equals("")) {
            getGoods();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        getCart();
        getGoods();
    }

    /**
     * Stores the brand and attribute options for the brand popup. Nothing else happens on success.
     */
    private void getBrind() {

        ApiService.newInstance().getApiInterface().brandattribute(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()
        ).enqueue(new OnResponseListener<ResultModel<BrindModel>>(this) {
            @Override
            public void onSuccess(ResultModel<BrindModel> model) {

                mBrindModel = model.getInfo();

            }

        });
    }


    /**
     * Sends the current filter fields with shopId and refills the list. A null sort value is
     * passed as null and a cleared one as "".
     */
    private void getGoods() {

        System.out.println("+++++++++333++++++++" + shopId + "++  ++" + price + "++" + salesVolume + "++" + brand + "+" + attribute + "+" + recommend);

        ApiService.newInstance().getApiInterface().getListByShop(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), shopId, "", price, salesVolume, brand, attribute, recommend,
                VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<Commodity>>>(this) {
            @Override
            public void onSuccess(final ResultModel<List<Commodity>> result) {

                // The same response list feeds both the adapter and mListResultModel, which the
                // cart callbacks later update.
                mListResultModel = result.getInfo();
                flagshipAdapter.refresh(result.getInfo());
                flagshipAdapter.notifyDataSetChanged();
                // The click listener is set again on every response. It captures that response, so
                // a tapped position indexes the list that was shown at that time.
                flagshipAdapter.setOnItemClickListener(new BaseRecyAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        Commodity commodity = result.getInfo().get(position);
                        Intent intent = new Intent(OfficialFlagshipActivity.this, GoodsDetailsWebView.class);
                        intent.putExtra("GOODSID", commodity.getId())
                                .putExtra("CARTID", commodity.getCart_id())
                                .putExtra("QUANTITY", commodity.getQuantity())
                                .putExtra("SHOPID", shopId);
                        startActivity(intent);


                    }
                });

            }

        });
    }


    /**
     * Loads the shop header. The fields it stores are read later by the phone, QQ and shop-detail
     * taps, so those taps see null or earlier values until the answer arrives.
     */
    public void getShop(String id) {

        ApiService.newInstance().getApiInterface().getShop(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), id,
                VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<ShopInfo>>(this) {
            @Override
            public void onSuccess(ResultModel<ShopInfo> model) {

                // A missing name, phone or QQ becomes "", so later checks and dialog text don't
                // see null.
                shopName.setText(model.getInfo().getShop_name() != null ? model.getInfo().getShop_name() : "");
                shopTheMain = model.getInfo().getCtel() != null ? model.getInfo().getCtel() : "";
                qqnamw = model.getInfo().getQq() != null ? model.getInfo().getQq() : "";
                url = model.getInfo().getImageUrl();
                shopcount = model.getInfo().getScope();
                count = model.getInfo().getShop_descript();
                Glide.with(OfficialFlagshipActivity.this).load("" + model.getInfo().getImageUrl()).asBitmap()
                        .placeholder(R.drawable.forum_default_img).into(shopImg);

            }

            @Override
            protected void dealError(ResultModel<ShopInfo> model) {
                super.dealError(model);
            }
        });
    }


    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    /**
     * Sets the sort fields and highlights the chosen tab, but does not reload. Case 1 clears both
     * sorts. Case 2 clears price and flips salesVolume: null gives "1", "1" gives "2" and "2"
     * gives "1". Case 3 does the same flip for price and clears salesVolume. The chosen tab gets
     * the first color and the other two get the second.
     */
    public void isClick(int i) {
        if (i == 1) {
            price = null;
            salesVolume = null;
            seleteType1.setTextColor(Color.parseColor("#6380b8"));
            seleteType2.setTextColor(Color.parseColor("#0646b0"));
            seleteType3.setTextColor(Color.parseColor("#0646b0"));
        } else if (i == 2) {
            price = null;
            if (salesVolume != null && salesVolume.equals("1")) {
                salesVolume = "2";
            } else {
                salesVolume = "1";
            }
            seleteType1.setTextColor(Color.parseColor("#0646b0"));
            seleteType2.setTextColor(Color.parseColor("#6380b8"));
            seleteType3.setTextColor(Color.parseColor("#0646b0"));
        } else if (i == 3) {
            salesVolume = null;
            if (price != null && price.equals("1")) {
                price = "2";
            } else {
                price = "1";
            }
            seleteType1.setTextColor(Color.parseColor("#0646b0"));
            seleteType2.setTextColor(Color.parseColor("#0646b0"));
            seleteType3.setTextColor(Color.parseColor("#6380b8"));
        }
    }

    /**
     * One handler serves every click bound in the view binder. The official_flagship and right_img
     * ids have no case, so their taps fall through to default.
     */
    @OnClick({R.id.official_flagship, R.id.cart_img, R.id.go_next, R.id.qq,
            R.id.search_right_btn, R.id.relative_shop, R.id.phone, R.id.selete_type_linear_1, R.id.selete_type_linear_2, R.id.selete_type_linear_3, R.id.right_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cart_img:
                // The cart popup needs a login. Without one the login screen opens and this screen
                // finishes.
                if (LoginCheck.checkLogin()) {


                    showCart();

                } else {
                    Intent intent = new Intent(OfficialFlagshipActivity.this, LoginPhoneActivity.class);
                    intent.putExtra("EXIT", "exit");
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.go_next:
                goConfirm();
                break;

            case R.id.qq:
                // For shop "1" the QQ tap opens the service-center web page. Any other shop gets
                // the QQ dialog, or a toast when no QQ number is known.
                if ("1".equals(shopId)) {
                    Intent intent = new Intent(OfficialFlagshipActivity.this, ServiceCenterWeb.class);
                    intent.putExtra("type", "8");
                    startActivity(intent);
                } else {
                    if (qqnamw != null && !qqnamw.equals("")) {

                        // isDoubleClick guards against a second tap opening a second dialog.
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            new CustomDialog.Builder(this)
                                    .setMessage("客服QQ:" + qqnamw)
                                    .setNegativeButton("确定", new
                                            DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();


                                                    // The chat link is only fired when a QQ package is
                                                    // installed. Otherwise the user gets a toast.
                                                    if (isQQClientAvailable(OfficialFlagshipActivity.this)) {

                                                        final String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqnamw + "&version=1";
                                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));

                                                    } else {

                                                        Toast.makeText(OfficialFlagshipActivity.this, "你还没有安装QQ客户端！", Toast.LENGTH_LONG).show();
                                                    }

                                                }
                                            })
                                    .setPositiveButton("取消", new DialogInterface
                                            .OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    })
                                    .build()
                                    .show();

                        }
                    } else {
                        ToastUtils.showToastShort(this, "暂未开通QQ客服");
                    }
                    break;
                }

                break;
            case R.id.relative_shop:
                // Shop "1" opens the flagship details screen with the image URL, description and
                // scope. Other shops open the service details screen, which also receives the id,
                // distance, services and time from the launching intent.
                if ("1".equals(shopId)) {
                    startActivity(new Intent(this, FlagshipStoreDetailsActivity.class)
                            .putExtra("url", url)
                            .putExtra("count", count)
                            .putExtra("shopcount", shopcount)
                    );
                } else {
                    startActivity(new Intent(this, ServiceDetailsActivity.class)
                            .putExtra("id", shopId)
                            .putExtra("DISTANCE", mDistance)
                            .putExtra("count", count)
                            .putExtra("Services", mServices)
                            .putExtra("Time", mTime)
                            .putExtra("shopcount", shopcount));
                }
                break;


            case R.id.phone:

                // Shows the phone number and, on confirm, starts a call action with a tel: URI
                // built from shopTheMain.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    //避免重复点击事件
                    new CustomDialog.Builder(OfficialFlagshipActivity.this)
                            .setMessage("客服电话:" + shopTheMain)
                            .setNegativeButton("确定", new
                                    DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Intent myIntentDial = new Intent();
                                            myIntentDial.setAction("android.intent.action.CALL");
                                            myIntentDial.setData(Uri.parse("tel:" + shopTheMain));
                                            startActivity(myIntentDial); // 启动！
                                        }
                                    })
                            .setPositiveButton("取消", new DialogInterface
                                    .OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            })
                            .build()
                            .show();
                }
                break;
            case R.id.search_right_btn:
                // Same rule as keyboard search: empty input shows a toast, and anything else opens
                // the search screen with shopId, the text and flag.
                if (TextUtils.isEmpty(searchEt.getText().toString())) {
                    Toast.makeText(OfficialFlagshipActivity.this, "请输入搜索内容", Toast.LENGTH_LONG).show();
                } else {
                    startActivity(new Intent(OfficialFlagshipActivity.this, OfficialFlagshipSearchActivity.class)
                            .putExtra("shopId", shopId).putExtra("TXT", searchEt.getText().toString()).putExtra("SERVICE", flag));


                }
                break;


            case R.id.selete_type_linear_1:
                // The brand popup is closed first so that only one filter popup is open. The price
                // popup then sets price to "1" or "2" through clickListener.
                if (popBrandSeleWindow != null) {

                    popBrandSeleWindow.dismiss();
                }
                showPriceSelect();
                break;

            case R.id.selete_type_linear_2:
                // price is cleared to "" here, and isClick(2) then sets it to null and flips
                // salesVolume. Brand and attribute filters are dropped before the reload.
                price = "";
                brand = "";
                attribute = "";

                isClick(2);
                getGoods();
                break;

            case R.id.selete_type_linear_3:
                // Opening the brand filter clears all four query fields but does not reload. The
                // list changes only when the popup's complete or reset button calls getGoods.
                if (popPriceWindow != null) {

                    popPriceWindow.dismiss();
                }
                price = "";
                brand = "";
                attribute = "";
                salesVolume = "";
                showBrandSelePop();
                break;

            default:
                break;
        }
    }


    /**
     * Shows the cart popup at the bottom of the screen, inflating it on first use. Its list,
     * clear, backdrop and next actions are wired from the current cartData.
     */
    private void showCart() {
        if (popCartWindow == null) {

            LayoutInflater inflater1 = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = inflater1.inflate(R.layout.offcial_pop, null);
            clear = (ImageView) view.findViewById(R.id.clear);
            cart_goods = (AllListView) view.findViewById(R.id.cart_goods);
            wtf = (RelativeLayout) view.findViewById(R.id.wtf);
            pop_nexe = (TextView) view.findViewById(R.id.pop_nexe);
            clear.setOnClickListener(clickListener);

            popCartWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            view.measure(0, 0);
        }

        // With an empty cartData no new adapter is set, so the list keeps whatever adapter it had
        // before.
        if (cartData.size() > 0) {
            ShopCartAdapter adapter = new ShopCartAdapter(this, cartData);

            cart_goods.setAdapter(adapter);

            adapter.setOnClickAddItem(new ShopCartAdapter.OnClickAddItem() {
                @Override
                public void add(String goodsId, String specId, String cartId) {

                    cartAdd(goodsId, specId, cartId);

                }
            });

            adapter.setOnClickDeleItem(new ShopCartAdapter.OnClickDeleItem() {
                @Override
                public void dele(String goodsId, String specId, String cartId) {

                    cartDele(goodsId, specId, cartId);

                }
            });

        }
        // This replaces the shared clickListener attached when the popup was built. The clear
        // button empties the whole cart on the server, then reloads the cart and goods and closes
        // the popup.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiService.newInstance().getApiInterface().shoppingCartDel(SharedPreferenceUtil.getInstance().getToken()
                        , BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(OfficialFlagshipActivity.this),
                        VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(OfficialFlagshipActivity.this) {
                    @Override
                    public void onSuccess(ResultModel<Object> model) {
                        getCart();
                        getGoods();
                        popCartWindow.dismiss();

                    }
                });


            }
        });

        // A tap on the backdrop area only closes the popup.
        wtf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popCartWindow.dismiss();
            }
        });

        pop_nexe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before moving on, so it is not left showing when the order
                // screen opens.
                popCartWindow.dismiss();
                goConfirm();

            }
        });
        // The popup is focusable, closes on outside touch and has a background drawable, which is
        // what makes taps outside it dismiss it.
        popCartWindow.setFocusable(true);
        popCartWindow.setOutsideTouchable(true);
        popCartWindow.setBackgroundDrawable(new BitmapDrawable());
        popCartWindow.showAtLocation(cart, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Uses the same shoppingCart call as cartAdd, but always passes cartId as given. The server's
     * reply sets the new quantity.
     */
    private void cartDele(final String goodsId, final String specId, final String cartId) {
        ApiService.newInstance().getApiInterface().shoppingCart(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), goodsId, specId,
                cartId, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()
        ).enqueue(new OnResponseListener<ResultModel<ShoppingCartModel>>(this) {
            @Override
            public void onSuccess(ResultModel<ShoppingCartModel> model) {
                // getCart runs alongside the local update so the totals bar also reflects the
                // change.
                getCart();

                List<Commodity> list = new ArrayList<Commodity>();

                for (Commodity commodity : mListResultModel) {
                    if (commodity.getId().equals(goodsId)) {
                        // A null quantity counts as "0". The value passes through parseInt, so a
                        // non-numeric quantity throws here.
                        commodity.setQuantity(String.valueOf(Integer.parseInt(model.getInfo().getQuantity() != null ? model.getInfo().getQuantity() : "0")));
                    }
                    list.add(commodity);
                }
                // The items are gathered into a new list first, so clearing mListResultModel does
                // not lose them before addAll puts them back.
                mListResultModel.clear();
                mListResultModel.addAll(list);
                flagshipAdapter.refresh(mListResultModel);
                flagshipAdapter.notifyDataSetChanged();

            }

        });

    }

    /**
     * Adds one unit of a goods spec through the server and updates that goods' quantity and cart
     * id in the list.
     */
    private void cartAdd(final String goodsId, final String specId, String cartId) {

        String id;
        // With no cart loaded yet, or an empty one, the row's cartId is ignored and "" is sent.
        // Otherwise the row's cartId is passed on.
        if (mShoppingCartDelModel == null || mShoppingCartDelModel.getCartData().size() == 0) {

            id = "";
        } else {
            id = cartId;
        }
        ApiService.newInstance().getApiInterface().shoppingCart(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), goodsId, specId,
                id, VersionCode.getsystemtype(), VersionCode.getversion(this),
                VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<ShoppingCartModel>>(this) {
            @Override
            public void onSuccess(ResultModel<ShoppingCartModel> model) {

                getCart();

                List<Commodity> list = new ArrayList<Commodity>();

                for (Commodity commodity : mListResultModel) {
                    if (commodity.getId().equals(goodsId)) {
                        commodity.setQuantity(String.valueOf(Integer.parseInt(model.getInfo().getQuantity() != null ? model.getInfo().getQuantity() : "0")));
                        // The returned cart id is stored on the goods, so the next add or remove
                        // for that row sends it.
                        commodity.setCart_id(model.getInfo().getCart_id());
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


    /**
     * Shared handler for buttons inside the price and brand popups. Each case sets the query
     * fields, and only the price, complete and reset buttons reload the list.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @SuppressLint("NewApi")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // price_down sets price "1" and price_up sets "2". Each clears the other filters
                // and reloads at once.
                case R.id.price_down:
                    if (popPriceWindow != null) {
                        popPriceWindow.dismiss();
                    }
                    price = "1";
                    brand = "";
                    attribute = "";
                    salesVolume = "";
                    getGoods();


                    break;
                case R.id.price_up:
                    if (popPriceWindow != null) {
                        popPriceWindow.dismiss();
                    }
                    price = "2";
                    brand = "";
                    attribute = "";
                    salesVolume = "";
                    getGoods();

                    break;


                // Complete keeps the brand, attribute and recommend chosen in the popup and clears
                // the sorts before reloading. It also resets the yes and no highlights.
                case R.id.complete:
                    if (popBrandSeleWindow != null) {

                        popBrandSeleWindow.dismiss();
                    }

                    yes.setBackgroundColor(getResources().getColor(R.color.white));
                    no.setBackgroundColor(getResources().getColor(R.color.white));
                    price = "";
                    salesVolume = "";

                    getGoods();
                    break;

                // Reset clears every query field, including recommend, and reloads the unfiltered
                // list.
                case R.id.reset:
                    if (popBrandSeleWindow != null) {

                        popBrandSeleWindow.dismiss();

                    }
                    yes.setBackgroundColor(getResources().getColor(R.color.white));
                    no.setBackgroundColor(getResources().getColor(R.color.white));
                    price = "";
                    salesVolume = "";
                    brand = "";
                    attribute = "";
                    recommend = "";
                    getGoods();

                    break;

                // Yes and no only set recommend to "1" or "2" and highlight the choice. The value
                // takes effect when complete is pressed.
                case R.id.yes:
                    yes.setBackgroundColor(getResources().getColor(R.color.brind_select));
                    no.setBackgroundColor(getResources().getColor(R.color.white));
                    recommend = "1";
                    break;

                case R.id.no:
                    no.setBackgroundColor(getResources().getColor(R.color.brind_select));
                    yes.setBackgroundColor(getResources().getColor(R.color.white));
                    recommend = "2";
                    break;
                default:
                    break;
            }

        }

    };

    /**
     * Opens the brand and attribute filter below the third tab. It returns without showing
     * anything until getBrind has answered.
     */
    @SuppressLint("NewApi")
    private void showBrandSelePop() {
        if (mBrindModel == null) {
            return;
        }
        if (popBrandSeleWindow == null) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.setvice_brand_select_pop, null);
            brandGrid = (GridView) view.findViewById(R.id.brand);
            valumGrid = (GridView) view.findViewById(R.id.valum);
            TextView reset = (TextView) view.findViewById(R.id.reset);
            TextView complete = (TextView) view.findViewById(R.id.complete);
            yes = (TextView) view.findViewById(R.id.yes);
            no = (TextView) view.findViewById(R.id.no);
            yes.setOnClickListener(clickListener);
            no.setOnClickListener(clickListener);
            reset.setOnClickListener(clickListener);
            complete.setOnClickListener(clickListener);

            popBrandSeleWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

        }

        // New adapters are made from the cached model on every show and set on the grids that were
        // created once.
        final BrindAdapter mBrindAdapter = new BrindAdapter(this, mBrindModel.getBrand());
        brandGrid.setAdapter(mBrindAdapter);
        final AttributeAdapter mAttributeAdapter = new AttributeAdapter(this, mBrindModel.getAttribute());
        valumGrid.setAdapter(mAttributeAdapter);

        brandGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                brandGrid.getAnimation();
                // 通过改变颜色表示状态
                for (int backgroundcolor = 0; backgroundcolor < parent.getCount(); backgroundcolor++) {

                    View child = parent.getChildAt(backgroundcolor);

                    if (position == backgroundcolor) {

                        view.setBackgroundColor(getResources().getColor(R.color.brind_select));

                    } else if (child != null) {

                        child.setBackgroundColor(getResources().getColor(R.color.white));

                    }
                }

                // Only the selected brand id is stored here. The query runs when complete is
                // pressed.
                brand = mBrindModel.getBrand().get(position).getId();
                mBrindAdapter.notifyDataSetChanged();
                price = "";
                salesVolume = "";

            }
        });

        valumGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                valumGrid.getAnimation();
                // 通过改变颜色表示状态
                for (int backgroundcolor = 0; backgroundcolor < parent.getCount(); backgroundcolor++) {

                    View child = parent.getChildAt(backgroundcolor);

                    if (position == backgroundcolor) {

                        view.setBackgroundColor(getResources().getColor(R.color.brind_select));

                    } else if (child != null) {

                        child.setBackgroundColor(getResources().getColor(R.color.white));

                    }
                }

                // Only the selected attribute id is stored, with the sorts cleared as for the
                // brand grid.
                attribute = mBrindModel.getAttribute().get(position).getId();
                mAttributeAdapter.notifyDataSetChanged();
                price = "";
                salesVolume = "";

            }
        });

        popBrandSeleWindow.setFocusable(true);
        popBrandSeleWindow.setOutsideTouchable(true);
        popBrandSeleWindow.setBackgroundDrawable(new BitmapDrawable());
        popBrandSeleWindow.showAsDropDown(seleteTypeLinear3, 0, 0, 5);
    }

    /**
     * Shows the price-order popup below the first tab, building it once. Its two buttons are
     * handled by clickListener.
     */
    @SuppressLint("NewApi")
    private void showPriceSelect() {
        if (popPriceWindow == null) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.service_price_select_pop, null);
            TextView priceDown = (TextView) view.findViewById(R.id.price_down);
            TextView priceUp = (TextView) view.findViewById(R.id.price_up);
            priceDown.setOnClickListener(clickListener);
            priceUp.setOnClickListener(clickListener);
            popPriceWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        popPriceWindow.setFocusable(true);
        popPriceWindow.setOutsideTouchable(true);
        popPriceWindow.setBackgroundDrawable(new BitmapDrawable());
        popPriceWindow.showAsDropDown(seleteTypeLinear1, 0, 0, 3);
    }

    /**
     * Scans the installed packages for either QQ package name, ignoring case. It returns false
     * when the package list is null or nothing matches.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fetches the cart and sets the bottom bar from it. An empty cart disables the cart icon and
     * the next button and closes an open cart popup. A non-empty cart shows the count and amount
     * and stores the lines for showCart.
     */
    public void getCart() {
        ApiService.newInstance().getApiInterface().shoppingCartList(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<ShoppingCartDelModel>>(this) {
            @Override
            public void onSuccess(ResultModel<ShoppingCartDelModel> model) {

                mShoppingCartDelModel = model.getInfo();

                // In the empty case cart_num is set to "0" and hidden, and the amount text becomes
                // a single space.
                if (mShoppingCartDelModel.getCartData().size() == 0) {
                    cart_img.setClickable(false);
                    cart_img.setImageResource(R.mipmap.cart_package);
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


            }

        });

    }

    /**
     * Opens order confirmation for the whole cart, with empty GoodsId and tradesn and no SHOPID.
     * Without a login it opens the login screen and finishes this screen.
     */
    private void goConfirm() {
        if (LoginCheck.checkLogin()) {
            Intent intent = new Intent(OfficialFlagshipActivity.this, GoodsOrderConfirm.class);
            intent.putExtra("GoodsId", "").putExtra("tradesn", "");
            intent.putExtra("FLAG", "order");
            startActivity(intent);
        } else {
            Intent intent = new Intent(OfficialFlagshipActivity.this, LoginPhoneActivity.class);
            intent.putExtra("EXIT", "exit");
            startActivity(intent);
            finish();
        }
    }

}
