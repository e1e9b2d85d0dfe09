/*
 * Shows a package's details on three swipeable tabs and lets the user add it to the cart, buy it
 * at once, or open the cart. The item id, intro and MARK value come from the launching Intent;
 * MARK picks which fragment fills the first two tabs, and the not_sale extra decides whether the
 * buy buttons act. The cart count in cartNumTv is fetched with the package detail on create, on
 * every resume and after each successful add-to-cart. Buying sends a one-item order list as JSON
 * and, on success, opens the order confirmation screen for a result.
 */
package com.android.bsch.lhproject.activity;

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
import com.android.bsch.lhproject.activity.mallsmodular.PackageActivity;
import com.android.bsch.lhproject.activity.mallsmodular.confirmorder.ConfirmOrderActivity;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.ShoppingCartActivity;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.other.DecimalUtil;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.frament.CommentFrament1;
import com.android.bsch.lhproject.frament.CommodityFrament1;
import com.android.bsch.lhproject.frament.DetailsFrament;
import com.android.bsch.lhproject.frament.DetailsFrament1;
import com.android.bsch.lhproject.model.OrderResponsexd;
import com.android.bsch.lhproject.model.PackageDetail;
import com.android.bsch.lhproject.model.Rates;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.SubmitOrder;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PackagedetailspageActivity extends BaseActivity {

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
     * The package id from the Intent's "id" extra; it is sent with the cart, detail and order
     * requests.
     */
    public String commoditty;

    private CommodityFrament1 commodityFrament;
    private DetailsFrament1 detailsFrament;
    private CommentFrament1 commentFrament;
    /**
     * Returned by the pager as the first tab's Fragment when mark is "putong".
     */
    private PackageActivity commodityFrament1;
    private DetailsFrament detailsFrament1;
    /**
     * One title per page; its length is getCount, so the pager has three pages and getItem returns
     * commentFrament for every index past 1.
     */
    private String[] titls = {"商品", "详情", "评价"};
    String mintro;
    String mark;
    /**
     * onInit replaces this default with the "not_sale" extra, and equals is then called on it, so
     * the launching Intent is expected to carry that extra.
     */
    String notSale = "0";


    @Override
    public void onCreateView(Bundle savedInstanceState) {
        BaseApplication.getInstance().addActivity(this);
        shoppingBt.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        commoditty = intent.getStringExtra("id");
        mintro = intent.getStringExtra("intro");
        mark = intent.getStringExtra("MARK");
        // Fetches the cart count right away; onResume fetches it again each time the screen comes
        // back.
        getDetailIntor();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_product_details;
    }

    @Override
    protected void onInit() {
        notSale = getIntent().getStringExtra("not_sale");
        System.out.println("+++++++mintroqqqq++++++" + mintro);
        System.out.println("+++++++mark++++++" + mark);
        commodityFrament = new CommodityFrament1();
        commodityFrament1 = new PackageActivity();
        detailsFrament = new DetailsFrament1();
        detailsFrament1 = new DetailsFrament();
        commentFrament = new CommentFrament1();
        // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment yet
        // for a position, so the instances created above are what the tabs show.
        cloudViewpage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    // equals is called on the "MARK" extra, so it is expected to be present:
                    // "putong" selects commodityFrament1, any other value commodityFrament.
                    if (mark.equals("putong")) {
                        return commodityFrament1;
                    } else {
                        return commodityFrament;
                    }
                } else if (position == 1) {
                    // "SERVICE" shows detailsFrament1; "putong" and every other value show
                    // detailsFrament, so the last two branches return the same fragment.
                    if (mark.equals("SERVICE")) {
                        return detailsFrament1;
                    } else if (mark.equals("putong")) {
                        return detailsFrament;
                    } else {
                        return detailsFrament;
                    }
                } else {
                    // Any position other than 0 and 1, which with three titles means 2, is the
                    // comment tab.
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
        // Keeps one page on each side of the current one alive, so from the middle tab all three
        // stay created.
        cloudViewpage.setOffscreenPageLimit(1);
        // setupWithViewPager builds the tabs from getPageTitle, so it runs after the adapter is
        // set.
        cloudTab.setupWithViewPager(cloudViewpage);
        // For a not-for-sale item both buttons stop accepting clicks and the buy button reads
        // "非卖品"; onClick also requires notSale to be "0" before acting.
        if (notSale.equals("1")) {
            shoppingBt.setClickable(false);
            shoppingBt.setBackgroundResource(R.color.__picker_item_photo_border_n);
            shoppingAccountsBt.setClickable(false);
            shoppingAccountsBt.setText("非卖品");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the cart count whenever the screen returns to the foreground, such as after the
        // cart or order screens close.
        getDetailIntor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the click listeners through the view binder; those
        // fields are null until this call.
        ButterKnife.bind(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data Intent returns early, before the superclass handler runs.
        if (data == null) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // When both codes are 1006, the current count text and "1" are passed to DecimalUtil.add
        // and the result is shown.
        if (requestCode == 1006 && resultCode == 1006) {
            cartNumTv.setText(DecimalUtil.add(cartNumTv.getText().toString(), "1"));
        }
    }

    /**
     * Adds the package to the cart with an empty second argument and the current user id; on
     * success it re-fetches the package detail instead of incrementing locally, so the count shown
     * is the server's.
     */
    public void getShop() {
        ApiService
                .newInstance()
                .getApiInterface()
                .addCart(SharedPreferenceUtil.getInstance().getToken(), "", commoditty, BaseApplication.getId(), VersionCode.getsystemtype(),
                        VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                    @Override
                    public void onSuccess(ResultModel<Object> data) {
                        getDetailIntor();
                    }
                });
    }

    //购物车商品数量的获取
    private void getDetailIntor() {
        // Only cart_num is used from the response: a null value shows "0". needLoadingDialog
        // returns false, so this refresh shows no loading dialog.
        ApiService
                .newInstance()
                .getApiInterface()
                .packageDetaillll(SharedPreferenceUtil.getInstance().getToken(),
                        BaseApplication.getId(), commoditty, VersionCode.getsystemtype(),
                        VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<PackageDetail>>(this) {
                    @Override
                    public void onSuccess(ResultModel<PackageDetail> data) {
                        if (data.getInfo().getCart_num() != null) {
                            cartNumTv.setText(data.getInfo().getCart_num());
                        } else {
                            cartNumTv.setText("0");
                        }
                    }

                    @Override
                    protected boolean needLoadingDialog() {
                        return false;
                    }
                });
    }

    /**
     * data2 is the JSON order list built in onClick. On success the server's order info goes under
     * "orderrespnse", with "if_info" empty and "FLAG" set to "立即", and ConfirmOrderActivity starts
     * with request code 1001.
     */
    public void uploadOrder(String data2) {
        ApiService.newInstance().getApiInterface()
                .uploadOrder(SharedPreferenceUtil.getInstance().getToken(),
                        BaseApplication.getId(), data2, VersionCode.getsystemtype(),
                        VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<OrderResponsexd>>(this) {
                    @Override
                    public void onSuccess(ResultModel<OrderResponsexd> data) {
                        // NoDoubleClickUtils gates the navigation so two quick successive
                        // successes do not open the confirmation screen twice.
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            Intent intent = new Intent();
                            intent.setClass(PackagedetailspageActivity.this, ConfirmOrderActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("orderrespnse", data.getInfo());
                            bundle.putString("if_info", "");
                            bundle.putString("FLAG", "立即");
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 1001);
                        }
                    }
                });
    }


    /**
     * Public setter for the cart count text, for callers outside this class.
     */
    public void CartNum(String a) {
        cartNumTv.setText(a);
    }

    /**
     * Passes rating data to the comment tab's fragment, whether or not that tab has been shown
     * yet.
     */
    public void commentNum(Rates rates, List<String> pr) {
        commentFrament.setComent(rates, pr);
    }

    /**
     * Switches the pager to the comment tab, index 2.
     */
    public void commentListView() {
        cloudViewpage.setCurrentItem(2);

    }

    @OnClick({R.id.shopping_bt, R.id.shopping_cart_relat, R.id.shopping_accounts_bt})
    public void onClick(View view) {
        SharedPreferenceUtil.getInstance().getUserSharedPre("status");
        switch (view.getId()) {
            // Without login the phone login screen opens; with login the package is added to the
            // cart only when notSale is "0".
            case R.id.shopping_bt:
                if (LoginCheck.checkLogin()) {
                    if (notSale.equals("0")) {
                        getShop();
                    }
                } else {
                    startActivity(new Intent(this, LoginPhoneActivity.class));
                    break;
                }
                break;
            case R.id.shopping_accounts_bt:
                if (LoginCheck.checkLogin()) {
                    if (notSale.equals("0")) {
                        // Builds a one-element list for this package with quantity "1" and the
                        // current user id, serializes it with Gson and sends it through
                        // uploadOrder.
                        List<SubmitOrder> submitOrder = new ArrayList<>();
                        SubmitOrder submitOrder2 = new SubmitOrder();
                        submitOrder2.setId(commoditty);
                        submitOrder2.setQuantity("1");
                        submitOrder2.setNotice("1");
                        submitOrder2.setIf_up("1");
                        submitOrder2.setUser_id(BaseApplication.getId());
                        submitOrder.add(submitOrder2);
                        uploadOrder(new Gson().toJson(submitOrder));
                    }
                } else {
                    startActivity(new Intent(this, LoginPhoneActivity.class));
                }
                break;
            // The cart container opens the shopping cart for a logged-in user and the phone login
            // screen otherwise.
            case R.id.shopping_cart_relat:
                if (LoginCheck.checkLogin()) {
                    launch(ShoppingCartActivity.class);
                } else {
                    startActivity(new Intent(this, LoginPhoneActivity.class));
                }
                break;

        }
    }
}
