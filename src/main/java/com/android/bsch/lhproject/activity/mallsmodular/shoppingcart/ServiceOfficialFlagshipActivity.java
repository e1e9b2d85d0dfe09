/*
 * Shows one shop's goods list with sort and filter controls, plus contact and shop-detail
 * shortcuts. onInit reads the intent extras, sets up the list and starts three requests: getShop
 * fills the header and keeps the phone, QQ and description values that onClick uses later;
 * getBrind caches the brand and attribute choices that the filter popup needs; and getGoods loads
 * the list. The filter state lives in price, salesVolume, brand, attribute and recommend. The tab
 * clicks, isClick, the two popups and clickListener change these fields, and every getGoods call
 * sends their current values. Tapping an item opens a package or product detail screen, depending
 * on the commodity.
 */
package com.android.bsch.lhproject.activity.mallsmodular.shoppingcart;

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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.MemberContactusActivity;
import com.android.bsch.lhproject.activity.PackagedetailspageActivity;
import com.android.bsch.lhproject.activity.mallsmodular.FlagshipStoreDetailsActivity;
import com.android.bsch.lhproject.activity.mallsmodular.OfficialFlagshipSearchActivity;
import com.android.bsch.lhproject.activity.mallsmodular.ProductDetailsActivity;
import com.android.bsch.lhproject.activity.mallsmodular.ServiceDetailsActivity;
import com.android.bsch.lhproject.adapter.AttributeAdapter;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.adapter.BrindAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.base.FlagshipAdapter;
import com.android.bsch.lhproject.model.BrindModel;
import com.android.bsch.lhproject.model.Commodity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.ShopInfo;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.BackButton;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.KeyBoardUtils;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class ServiceOfficialFlagshipActivity extends BaseActivity {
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
    @Bind(R.id.phone)
    ImageView phone;
    @Bind(R.id.search_et)
    EditTextContent searchEt;
    @Bind(R.id.qq)
    ImageView qq;
    XRecyclerView rv_frag;
    @Bind(R.id.back_bt)
    BackButton back_bt;
    FlagshipAdapter flagshipAdapter;
    /**
     * Both popups are built on their first show and then reused, so dismissing one is guarded by a
     * null check in case it was never opened.
     */
    private PopupWindow popBrandSeleWindow;
    private PopupWindow popPriceWindow;
    GridView brandGrid;
    GridView valumGrid;
    String shopId;
    TextView no;
    TextView yes;
    /**
     * price and salesVolume hold null for no sort, "1" or "2" for the two directions, and "" after
     * a filter reset; getGoods sends whichever value is current.
     */
    String price = null;
    String salesVolume = null;
    private String qqnamw;
    private String shopcount;
    BrindModel mBrindModel;
    private String url;
    private String shopTheMain;
    /**
     * "" means no preference, "1" is set by the yes label and "2" by the no label; only reset puts
     * it back to "".
     */
    private String recommend = "";
    String brand = "";
    String attribute = "";
    private String count;
    /**
     * onInit replaces this with the "SERVICE" extra, so it is null when the caller passes none; it
     * is forwarded unchanged to the search and product-detail screens.
     */
    String flag = "ELSE";
    /**
     * mDistance, mServices and mTime are read from the intent only to be passed on to
     * ServiceDetailsActivity.
     */
    private String mDistance;
    String mServices;
    String mTime;


    @Override
    protected void onInit() {
        BaseApplication.getInstance().addActivity(this);
        back_bt.setVisibility(View.VISIBLE);

        flag = getIntent().getStringExtra("SERVICE");
        mDistance = getIntent().getStringExtra("DISTANCE");
        mServices = getIntent().getStringExtra("Services");
        mTime = getIntent().getStringExtra("Time");
        System.out.println("+++++++++flagflagflagflag++++++++++++"+flag);
        rv_frag = (XRecyclerView) findViewById(R.id.rv_frag);
        rv_frag.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).drawable
                        (R.drawable.order_line).
                        sizeResId(R.dimen.dp_1).
                        build()
        );
        rv_frag.setLayoutManager(new LinearLayoutManager(this));
        rv_frag.setRefreshProgressStyle(22); //设置下拉进度条的Style
        rv_frag.setLoadingMoreProgressStyle(7); //设置上拉的Style
        rv_frag.setArrowImageView(R.drawable.iconfont_downgrey); //设置进度图片
        flagshipAdapter = new FlagshipAdapter();
        rv_frag.setAdapter(flagshipAdapter);
        // Uses shopId, which getRootViewId reads from the "id" extra rather than onInit.
        getShop(shopId);

        // Pull-to-refresh and load-more fetch nothing; each one only stops its indicator after
        // 2000 ms, so the list changes only when a filter action calls getGoods again.
        rv_frag.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                rv_frag.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rv_frag.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                rv_frag.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rv_frag.loadMoreComplete();
                    }
                }, 2000);
            }
        });
        //监听键盘的搜索键
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Matching only ACTION_UP gives one search per Enter press, because the key is
                // delivered once on down and once on up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    KeyBoardUtils.closeKeybord(searchEt, ServiceOfficialFlagshipActivity.this);
                    // An empty box shows a toast instead of opening the search screen; otherwise
                    // the query, shopId and flag go along as extras.
                    if (TextUtils.isEmpty(searchEt.getText().toString())) {
                        Toast.makeText(ServiceOfficialFlagshipActivity.this, "请输入搜索内容", Toast.LENGTH_LONG).show();
                    } else {
                        startActivity(new Intent(ServiceOfficialFlagshipActivity.this, OfficialFlagshipSearchActivity.class).
                                putExtra("shopId", shopId).putExtra("TXT", searchEt.getText().toString()).putExtra("SERVICE",flag)
                            );
                    }
                }
                // Returning false leaves the key event unconsumed, so the edit text still handles
                // it too.
                return false;
            }
        });
        // getShop, getGoods and getBrind are enqueued one after another and may answer in any
        // order; each one writes different state.
        getGoods();
        getBrind();
    }

    /**
     * Stores the brand and attribute lists in mBrindModel; until this answers, showBrandSelePop
     * builds its popup but does not show it.
     */
    private void getBrind() {

        ApiService.newInstance().getApiInterface().brandattribute(SharedPreferenceUtil.getInstance().getToken(),BaseApplication.getId(), VersionCode.getsystemtype(),VersionCode.getversion(this),VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<BrindModel>>(ServiceOfficialFlagshipActivity.this) {
                    @Override
                    public void onSuccess(ResultModel<BrindModel> model) {
                        mBrindModel = model.getInfo();
                    }
                });
    }

    private void getGoods(){
        // The argument after shopId is a fixed empty string; the filter arguments are the live
        // field values, so after price_up the request carries price "2", brand, attribute and
        // salesVolume "", and recommend as last set.
        ApiService.newInstance().getApiInterface().getListByShop(SharedPreferenceUtil.getInstance().getToken(),BaseApplication.getId(),shopId,"",price,salesVolume,brand,attribute,recommend,VersionCode.getsystemtype(),VersionCode.getversion(this),VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<List<Commodity>>>(ServiceOfficialFlagshipActivity.this) {
                    @Override
                    public void onSuccess(final ResultModel<List<Commodity>> listResultModel1) {
                        flagshipAdapter.refresh(listResultModel1.getInfo());
                        flagshipAdapter.notifyDataSetChanged();

                        // The listener is set again on each successful load and captures this
                        // response, so a tap's position indexes the list from the latest load.
                        flagshipAdapter.setOnItemClickListener(new BaseRecyAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View v, int position) {
                                Commodity commodity = listResultModel1.getInfo().get(position);

                                // Only "1" opens the package page; any other value opens the
                                // product page, which alone also receives flag under "SERVICE".
                                // Both screens get MARK "SERVICE" and the rating and not_sale
                                // values.
                                if (commodity.getIsPackage().equals("1")){
                                    Intent intent = new Intent(ServiceOfficialFlagshipActivity.this, PackagedetailspageActivity.class);
                                    intent.putExtra("id",commodity.getId());
                                    intent.putExtra("rates_num",commodity.getRates_num());
                                    intent.putExtra("scores_num",commodity.getScores_num());
                                    intent.putExtra("not_sale",commodity.getNot_sale());
                                    intent.putExtra("MARK","SERVICE");

                                    System.out.println("+++++++++not_sale1++++++++"+commodity.getNot_sale());
                                    startActivity(intent);
                                }else {
                                    System.out.println("+++++++++flag1++++++++"+flag);
                                    startActivity(new Intent(ServiceOfficialFlagshipActivity.this, ProductDetailsActivity.class).
                                            putExtra("id",
                                                    commodity.getId())
                                            .putExtra("rates_num", commodity.getRates_num())
                                            .putExtra("scores_num", commodity.getScores_num())
                                            .putExtra("SERVICE", flag).putExtra("MARK","SERVICE")
                                            .putExtra("not_sale",commodity.getNot_sale()));

                                    System.out.println("+++++++++not_sale2++++++++"+commodity.getNot_sale());
                                }
                            }
                        });
                    }
                });
    }

    @Override
    protected int getRootViewId() {
        // Runs before the layout is set up, so shopId is filled here; getShop, getGoods, the
        // search screen and the detail screens all read it.
        shopId = getIntent().getStringExtra("id");
        return R.layout.activity_official_flagship;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    /**
     * The response sets the shop name and stores ctel, qq, image url, scope and description in
     * fields that onClick later passes to the dialogs and detail screens. A null name, ctel or qq
     * becomes "", while url, shopcount and count keep whatever the model holds. Until this
     * answers, those fields are null.
     */
    public void getShop(String id) {
        ApiService.newInstance().getApiInterface().getShop(SharedPreferenceUtil.getInstance().getToken(),BaseApplication.getId(),id,VersionCode.getsystemtype(),VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<ShopInfo>>(ServiceOfficialFlagshipActivity.this) {
                    @Override
                    public void onSuccess(ResultModel<ShopInfo> model) {
                        shopName.setText(model.getInfo().getShop_name()!=null?model.getInfo().getShop_name():"");
                        shopTheMain = model.getInfo().getCtel()!=null?model.getInfo().getCtel():"";
                        qqnamw = model.getInfo().getQq()!=null?model.getInfo().getQq():"";
                        url = model.getInfo().getImageUrl();
                        shopcount = model.getInfo().getScope();
                        count = model.getInfo().getShop_descript();
                        // Concatenating with "" always passes a String to load, so a null url
                        // becomes the text "null"; the placeholder shows until the bitmap arrives.
                        Glide.with(ServiceOfficialFlagshipActivity.this).load(""+model.getInfo().getImageUrl()).asBitmap().placeholder(R.drawable.forum_default_img).into(shopImg);
                    }

                    @Override
                    protected void dealError(ResultModel<ShopInfo> model) {
                        // Only defers to the base listener's error handling.
                        super.dealError(model);
                    }
                });
    }

    /**
     * The chosen tab gets #6380b8 and the other two #0646b0. Type 1 clears both sorts, type 2
     * clears price and toggles salesVolume, type 3 clears salesVolume and toggles price; any other
     * type changes nothing. This method only sets state, and the caller decides whether to reload.
     */
    public void isClick(int type) {
        if (type == 1) {
            price = null;
            salesVolume = null;
            seleteType1.setTextColor(Color.parseColor("#6380b8"));
            seleteType2.setTextColor(Color.parseColor("#0646b0"));
            seleteType3.setTextColor(Color.parseColor("#0646b0"));
        } else if (type == 2) {
            price = null;
            // Only "1" switches to "2"; null, "" and "2" all become "1". Starting from null,
            // successive taps give "1", "2", "1".
            if (salesVolume!=null&&salesVolume.equals("1")) {
                salesVolume = "2";
            }else {
                salesVolume = "1";
            }
            seleteType1.setTextColor(Color.parseColor("#0646b0"));
            seleteType2.setTextColor(Color.parseColor("#6380b8"));
            seleteType3.setTextColor(Color.parseColor("#0646b0"));
        } else if (type == 3) {
            salesVolume = null;
            if (price!=null&&price.equals("1")) {
                price = "2";
            }else {
                price = "1";
            }
            seleteType1.setTextColor(Color.parseColor("#0646b0"));
            seleteType2.setTextColor(Color.parseColor("#0646b0"));
            seleteType3.setTextColor(Color.parseColor("#6380b8"));
        }
    }

    @OnClick({R.id.selete_type_linear_1, R.id.selete_type_linear_2, R.id.selete_type_linear_3,
            R.id.relative_shop, R.id.qq, R.id.phone, R.id.right_img, R.id.official_flagship})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selete_type_linear_1:
                // Each tab dismisses the other tab's popup before showing its own, so at most one
                // of them stays open.
                if (popBrandSeleWindow != null) {
                    popBrandSeleWindow.dismiss();
                }
                showPriceSelect();
                break;
            case R.id.selete_type_linear_2:
                // price is set to "" here, but isClick(2) then sets it to null, so the reload
                // sends price null, empty brand and attribute, and the toggled salesVolume.
                price = "";
                brand = "";
                attribute = "";
                isClick(2);
                getGoods();
                break;
            case R.id.selete_type_linear_3:
                if (popPriceWindow != null) {
                    popPriceWindow.dismiss();
                }
                // All four filters are cleared before the popup opens, so an earlier brand or
                // attribute choice is not sent by the next getGoods unless it is picked again;
                // recommend is kept.
                price = "";
                brand = "";
                attribute = "";
                salesVolume = "";
                showBrandSelePop();
                break;
            case R.id.phone:
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(this);
                    builder.setMessage("客服电话:"+shopTheMain);
                    // The confirm label sits on the negative button, and that button dials
                    // shopTheMain through ACTION_CALL; the positive button only closes the dialog.
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.CALL");
                            intent.setData(Uri.parse("tel:" + shopTheMain));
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
                break;
            case R.id.qq:
                // Shop "1" opens MemberContactusActivity instead of a QQ dialog, and break leaves
                // the switch.
                if (shopId.equals("1")) {
                    launch(MemberContactusActivity.class);
                    break;
                }
                // An empty or not-yet-loaded QQ number shows a toast and returns, ending onClick
                // at once.
                if (qqnamw == null || qqnamw.equals("")) {
                    ToastUtils.showToastShort(this, "暂未开通QQ客服");
                    return;
                } else {
                    if (!NoDoubleClickUtils.isDoubleClick()) {
                        CustomDialog.Builder builder1 = new CustomDialog.Builder(this);
                        builder1.setMessage("客服QQ:"+ qqnamw);
                        builder1.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The install check runs when confirm is tapped; without a
                                // matching package, the chat URI is not started and a toast is
                                // shown.
                                if (isQQClientAvailable(ServiceOfficialFlagshipActivity.this)) {
                                    String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqnamw + "&version=1";
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
                                } else {
                                    Toast.makeText(ServiceOfficialFlagshipActivity.this, "你还没有安装QQ客户端！", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                        builder1.setPositiveButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder1.build().show();
                    }
                }

                break;
            case R.id.relative_shop:
                // "1".equals keeps a null shopId on the else branch. Shop "1" goes to
                // FlagshipStoreDetailsActivity with the image url, description and scope; any
                // other shop goes to ServiceDetailsActivity with its id and this screen's
                // distance, services and time extras.
                if ("1".equals(shopId)){
                    startActivity(new Intent(ServiceOfficialFlagshipActivity.this,FlagshipStoreDetailsActivity.class).putExtra("url",url)
                            .putExtra("count",count).putExtra("shopcount",shopcount));
                }else {
                    startActivity(new Intent(ServiceOfficialFlagshipActivity.this, ServiceDetailsActivity.class).putExtra("id", shopId).putExtra("DISTANCE",mDistance)
                        .putExtra("count",count).putExtra("shopcount",shopcount).putExtra("Services",mServices).putExtra("Time",mTime));
                }

                break;
        }
    }


    /**
     * 品牌选择窗口
     */
    @SuppressLint("NewApi")
    private void showBrandSelePop() {
        // The view, grids, yes/no labels and listeners are created once and kept in fields, so
        // later calls reuse them.
        if (popBrandSeleWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.setvice_brand_select_pop, null);
            brandGrid = (GridView) popupView.findViewById(R.id.brand);
            valumGrid = (GridView) popupView.findViewById(R.id.valum);
            TextView reset = (TextView) popupView.findViewById(R.id.reset);
            TextView complete = (TextView) popupView.findViewById(R.id.complete);
            yes = (TextView) popupView.findViewById(R.id.yes);
            no = (TextView) popupView.findViewById(R.id.no);
            yes.setOnClickListener(clickListener);
            no.setOnClickListener(clickListener);
            reset.setOnClickListener(clickListener);
            complete.setOnClickListener(clickListener);
            popBrandSeleWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }

        if (mBrindModel == null) {
            return;
        }
        // New adapters are created from mBrindModel each time the popup is shown.
        final BrindAdapter mBrindAdapter = new BrindAdapter(this, mBrindModel.getBrand());
        brandGrid.setAdapter(mBrindAdapter);

        final AttributeAdapter mAttributeAdapter = new AttributeAdapter(this, mBrindModel.getAttribute());
        valumGrid.setAdapter(mAttributeAdapter);
        brandGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                brandGrid.getAnimation();
                // Walks only the visible children, where child i holds position firstVisible + i.
                // With first visible 4 and a tap on index 6, child i = 2 is the tapped one: the
                // tapped view is highlighted and every other visible child is set to white.
                for (int i = 0; i < adapterView.getChildCount(); i++) {
                    View view1 = adapterView.getChildAt(i);
                    if (index == adapterView.getFirstVisiblePosition() + i) {
                        view.setBackgroundColor(getResources().getColor(R.color.brind_select));
                    } else {
                        view1.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }
                // Only the chosen id is stored, and the list reloads when complete is tapped;
                // price and salesVolume are cleared so the next request carries no sort with the
                // brand.
                brand = mBrindModel.getBrand().get(index).getId();
                mBrindAdapter.notifyDataSetChanged();
                price = "";
                salesVolume = "";
            }
        });

        valumGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                valumGrid.getAnimation();
                for (int i = 0; i < adapterView.getChildCount(); i++) {
                    View view1 = adapterView.getChildAt(i);
                    if (index == adapterView.getFirstVisiblePosition() + i) {
                        view.setBackgroundColor(getResources().getColor(R.color.brind_select));
                    } else {
                        view1.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }
                // Same as the brand grid, but it records the attribute id.
                attribute = mBrindModel.getAttribute().get(index).getId();
                mAttributeAdapter.notifyDataSetChanged();
                price = "";
                salesVolume = "";
            }
        });
        // Focusable and outside-touchable with a background drawable let a tap outside the popup
        // close it.
        popBrandSeleWindow.setFocusable(true);
        popBrandSeleWindow.setOutsideTouchable(true);
        popBrandSeleWindow.setBackgroundDrawable(new BitmapDrawable());
        popBrandSeleWindow.showAsDropDown(seleteTypeLinear3, 0, 0, 5);
    }

    /**
     * 品牌及价格选择窗口点击监听
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @SuppressLint("NewApi")
        @Override
        public void onClick(View view) {
            // Serves both popups: reset, yes, no and complete come from the brand popup, and
            // price_down and price_up come from the price popup.
            switch (view.getId()) {
                // Closes the brand popup, clears the yes/no highlight and all five filters, then
                // reloads the unfiltered list.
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
                // yes and no only record recommend and swap the highlight; nothing reloads until
                // complete.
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
                // Keeps brand, attribute and recommend, clears the sort fields and reloads; the
                // yes/no highlight is cleared even though recommend keeps its value.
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
                // price_down sets price "1" and price_up sets "2"; both clear brand, attribute and
                // salesVolume and reload, leaving recommend and the tab colors as they were.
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
            }
        }
    };

    /**
     * 价格菜单窗体
     */
    @SuppressLint("NewApi")
    private void showPriceSelect() {
        // Built once and reused; its two rows share clickListener with the brand popup.
        if (popPriceWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.service_price_select_pop, null);
            TextView priceDown = (TextView) popupView.findViewById(R.id.price_down);
            TextView priceUp = (TextView) popupView.findViewById(R.id.price_up);
            priceDown.setOnClickListener(clickListener);
            priceUp.setOnClickListener(clickListener);
            popPriceWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
        popPriceWindow.setFocusable(true);
        popPriceWindow.setOutsideTouchable(true);
        popPriceWindow.setBackgroundDrawable(new BitmapDrawable());
        popPriceWindow.showAsDropDown(seleteTypeLinear1, 0, 0, 3);
    }

    /**
     * Scans the installed packages and returns true at the first name that matches either listed
     * package, ignoring case; a null list or no match returns false. The flag 0 asks for no extra
     * package details.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite")
                        || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }



}
