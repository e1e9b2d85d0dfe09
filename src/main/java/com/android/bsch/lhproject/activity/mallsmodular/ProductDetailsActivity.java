/*
 * Product-detail screen with three tabs (product, details, comments) in a ViewPager, plus
 * add-to-cart, buy-now and cart buttons. It reads the product id, the "MARK" and "not_sale" extras
 * and others from the launching intent. Add-to-cart and buy-now post to the API using the stored
 * token and user id. On success they either raise the cart badge or open the order confirmation
 * screen with the server's order info. The tab fragments call back into the public methods to set
 * the cart count, pass comment data to the comment tab, or jump to it. Logged-out users are sent
 * to the login screen instead.
 */
package com.android.bsch.lhproject.activity.mallsmodular;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.mallsmodular.confirmorder.ConfirmOrderActivity;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.ShoppingCartActivity;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.other.DecimalUtil;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.frament.CommentFrament;
import com.android.bsch.lhproject.frament.CommodityFrament;
import com.android.bsch.lhproject.frament.DetailsFrament;
import com.android.bsch.lhproject.frament.DetailsFrament1;
import com.android.bsch.lhproject.model.OrderResponsexd;
import com.android.bsch.lhproject.model.Rates;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.SubmitOrder;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsActivity extends BaseActivity {
    @Bind(R.id.ll_bar)
    LinearLayout llBar;
    @Bind(R.id.cloud_tab)
    TabLayout cloudTab;
    @Bind(R.id.linear_news)
    LinearLayout linearNews;
    @Bind(R.id.cloud_viewpage)
    ViewPager cloudViewpage;
    @Bind(R.id.shopping_bt)
    Button shoppingBt;
    @Bind(R.id.shopping_accounts_bt)
    Button shoppingAccountsBt;
    @Bind(R.id.cart_num_tv)
    TextView cartNumTv;

    /**
     * The fragments are created once in onInit and the pager adapter hands back these same
     * instances, so public methods such as commentNum can reach the fragment that is on screen.
     */
    private CommodityFrament commodityFrament;
    /**
     * This field holds a DetailsFrament1, while detailsFrament1 below holds a DetailsFrament;
     * getItem chooses between them by the MARK extra.
     */
    private DetailsFrament1 detailsFrament;
    private DetailsFrament detailsFrament1;
    private CommentFrament commentFrament;
    /**
     * getCount returns this array's length, so the pager has exactly three pages, and getPageTitle
     * indexes it with the page position.
     */
    private String titls[] = new String[]{"商品", "详情", "评价"};
    /**
     * This is the product id from the intent's "id" extra, sent as-is in the add-to-cart and
     * buy-now requests.
     */
    public String commoditty;
    String flag = "ELSE";
    String mintro;
    /**
     * "0" means the item is for sale; onInit replaces this with the intent's "not_sale" extra, and
     * onClick only adds to cart or buys when the value is exactly "0".
     */
    String notSale = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call, so onInit and the click handler rely on it.
        ButterKnife.bind(this);
    }

    String mark;
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        BaseApplication.getInstance().addActivity(this);
        Intent i = getIntent();
        commoditty=i.getStringExtra("id");
        flag = getIntent().getStringExtra("SERVICE");
        mintro = i.getStringExtra("intro");
        mark = i.getStringExtra("MARK");
    }

    @Override
    protected void onInit() {
        notSale = getIntent().getStringExtra("not_sale");
        System.out.println("+++++++notSale2++++++"+notSale);
        System.out.println("+++++++mark++++++"+mark);
        commodityFrament = new CommodityFrament();
        detailsFrament = new DetailsFrament1();
        detailsFrament1 = new DetailsFrament();
        commentFrament = new CommentFrament();
        // getItem is called lazily as pages are needed, so mark must already hold the MARK extra
        // when the pager first asks for page 1.
        cloudViewpage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return commodityFrament;
                } else if (position == 1) {
                    // For example, with MARK set to "SERVICE", page 1 shows detailsFrament1 (a
                    // DetailsFrament); with any other value it shows detailsFrament (a
                    // DetailsFrament1).
                    if(mark.equals("SERVICE")){
                        return detailsFrament1;
                    }else{
                        return detailsFrament;
                    }
                } else {
                    return commentFrament;
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titls[position];
            }

            @Override
            public int getCount() {
                return titls.length;
            }
        });
        cloudViewpage.setCurrentItem(0);
        // A limit of 2 with three pages keeps every fragment alive from any position, so switching
        // tabs does not destroy and rebuild them.
        cloudViewpage.setOffscreenPageLimit(2);
        // The tab labels come from getPageTitle, so they follow the titls array.
        cloudTab.setupWithViewPager(cloudViewpage);
        // Only the value "1" greys out the buttons and labels the buy button as not for sale. Any
        // value other than "0" or "1" leaves them looking enabled, but onClick still ignores
        // presses on them.
        if (notSale.equals("1")){
            shoppingBt.setClickable(false);
            shoppingBt.setBackgroundResource(R.color.__picker_item_photo_border_n);
            shoppingAccountsBt.setClickable(false);
            shoppingAccountsBt.setText("非卖品");
        }

    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_product_details;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code and the result code must both be 1006. The displayed count text and "1"
        // are passed to DecimalUtil.add, and its result replaces the badge text.
        if (requestCode == 1006 && resultCode == 1006) {
            cartNumTv.setText(DecimalUtil.add(cartNumTv.getText().toString(), "1"));
        }
    }

    /**
     * 添加商品到购物车
     */
    public void getShop() {
        // The empty string is sent in the third argument's place. The user id and the three
        // VersionCode values go with the token, as in the other requests here.
        ApiService.newInstance().getApiInterface().addCart(SharedPreferenceUtil.getInstance().getToken(),
                commoditty,"", BaseApplication.getId(),
                VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                    @Override
                    public void onSuccess(ResultModel<Object> result) {
                        ToastUtils.showToastShort(ProductDetailsActivity.this, result.getMessage());
                        // The badge is raised in place from its current text rather than reloaded,
                        // so it is only as accurate as the value it already showed.
                        cartNumTv.setText(DecimalUtil.add(cartNumTv.getText().toString(), "1"));
                    }
                });
    }

    /**
     * 立即购买提交订单
     */
    public void uploadOrder(String jsonStr) {
        ApiService.newInstance().getApiInterface().uploadOrder(SharedPreferenceUtil.getInstance().getToken()
                , BaseApplication.getId(),jsonStr,
                VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<OrderResponsexd>>(this) {
                    @Override
                    public void onSuccess(ResultModel<OrderResponsexd> result) {
                        // The bundle keys "orderrespnse", "if_info" and "FLAG" carry the server's
                        // order info, an empty string and a fixed label to the confirmation
                        // screen, so changing them here means changing what that screen reads.
                        Intent intent = new Intent();
                        intent.setClass(ProductDetailsActivity.this, ConfirmOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("orderrespnse",result.getInfo());
                        bundle.putString("if_info","");
                        bundle.putString("FLAG","立即");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
    }

    /**
     * This sets the badge text exactly as given; onActivityResult and getShop later add to
     * whatever text is shown.
     */
    public void CartNum(String n) {
        cartNumTv.setText(n);
    }

    public void commentNum(Rates rates, List<String> list) {
        // The comment fragment is only updated when both the rates and the list are present;
        // otherwise the call does nothing.
        if (rates != null && list != null) {
            commentFrament.setComent(rates, list);
        }
    }

    public void commentListView(){
        // Index 2 is the comment tab, the last entry of titls.
        cloudViewpage.setCurrentItem(2);
    }

    @OnClick({R.id.shopping_bt, R.id.shopping_accounts_bt, R.id.shopping_cart_relat})
    public void onClick(View view) {
        SharedPreferenceUtil.getInstance().getUserSharedPre("status");
        switch (view.getId()) {
            case R.id.shopping_bt:
                // Each of the three buttons sends logged-out users to LoginPhoneActivity instead
                // of acting.
                if (LoginCheck.checkLogin()) {
                    if (notSale.equals("0")){
                        getShop();
                    }
                } else {
                    startActivity(new Intent(ProductDetailsActivity.this, LoginPhoneActivity.class));
                }
                break;
            case R.id.shopping_accounts_bt:
                if (LoginCheck.checkLogin()) {
                    //立即购买，直接结算
                    if (notSale.equals("0")){
                        // Buy now always orders one unit of this product. The single SubmitOrder
                        // is wrapped in a list, so Gson serializes it as a JSON array with one
                        // element, the shape uploadOrder sends as its order string.
                        List<SubmitOrder> submitOrderList = new ArrayList<>();
                        SubmitOrder submitOrder = new SubmitOrder();
                        submitOrder.setId(commoditty);
                        submitOrder.setQuantity("1");
                        submitOrder.setNotice("1");
                        submitOrder.setUser_id(BaseApplication.getId());
                        submitOrderList.add(submitOrder);
                        Gson gson = new Gson();
                        uploadOrder(gson.toJson(submitOrderList));
                    }

                } else {
                    startActivity(new Intent(ProductDetailsActivity.this, LoginPhoneActivity.class));
                }
                break;
            case R.id.shopping_cart_relat:
                //购物车
                if (LoginCheck.checkLogin()) {
                    // Opening the cart is allowed even for items not for sale, since this branch
                    // does not check notSale.
                    launch(ShoppingCartActivity.class);
                } else {
                    startActivity(new Intent(ProductDetailsActivity.this, LoginPhoneActivity.class));
                }
                break;
        }
    }
}
