/*
 * Shows the details of one package: image carousel, name, prices, points, included goods, gifts
 * and comments. onInitView reads the package id and rating counts from the host activity's intent;
 * onInit then builds the gift and comment adapters and starts two network requests with that id.
 * The package response fills the views and passes rating data to the host, which must be a
 * PackagedetailspageActivity; the comment response refills the list the comment adapter reads.
 * Taps on the service rows show text popups anchored below the tapped row.
 */
package com.android.bsch.lhproject.frament;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.PackagedetailspageActivity;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.PackageInageListAdapter;
import com.android.bsch.lhproject.adapter.CommentAdppter1;
import com.android.bsch.lhproject.adapter.PackageGoodsAdpter;
import com.android.bsch.lhproject.base.BaseFragment;
import com.android.bsch.lhproject.model.PackageDetails;
import com.android.bsch.lhproject.model.PackageGoods;
import com.android.bsch.lhproject.model.PromcomList;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.NoScrollListView;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.ui.viewpager.CircleIndicator;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CommodityFrament1 extends BaseFragment {

    @Bind(R.id.goods_rl)
    ScrollView goods_rl;
    @Bind(R.id.package_name_tv)
    TextView packageNameTv;
    @Bind(R.id.commodity_comment_num_tv)
    TextView commodity_comment_num_tv;
    @Bind(R.id.commodity_praise_percentage_tv)
    TextView commodity_praise_percentage_tv;

    @Bind(R.id.commodity_title_tv)
    TextView commodity_title_tv;
    @Bind(R.id.commodity_price_tv)
    TextView commodity_price_tv;
    @Bind(R.id.linear1)
    LinearLayout linear1;
    @Bind(R.id.package_price_tv)
    TextView packagePriceTv;
    @Bind(R.id.package_original_price_tv)
    TextView packageOriginalPriceTv;
    @Bind(R.id.package_integral_tv)
    TextView packageIntegralTv;
    @Bind(R.id.package_recyler)
    RecyclerView packageRecyler;
    @Bind(R.id.activity_package)
    RelativeLayout activityPackage;
    PackageInageListAdapter viewPagerAdapter;
    /**
     * Created in onInit and refreshed with the gift list when the package response arrives, so it
     * must exist before getgoodsIntro is called.
     */
    PackageGoodsAdpter packageGoodsAdpter;
    @Bind(R.id.viewpager)
    ViewPager viewpager;//轮播图
    @Bind(R.id.indicator)
    CircleIndicator indicator;

    @Bind(R.id.comment_list)
    NoScrollListView commentList;
    /**
     * Wraps promcomLists; getShop's response changes that list and then notifies this adapter.
     */
    private CommentAdppter1 commentAdppter;
    @Bind(R.id.comment_num_linear)
    LinearLayout comment_num_linear;
    @Bind(R.id.commodity_sales_num_tv)
    TextView commodity_sales_num_tv;
    @Bind(R.id.sh_lin)
    LinearLayout sh_lin;
    @Bind(R.id.ziti_lon)
    LinearLayout ziti_lon;
    @Bind(R.id.mianfei)
    LinearLayout mianfei;

    @Override
    protected int getRootViewId() {
        // Every id the binder looks up must be present in this layout, or binding fails.
        return R.layout.activity_package;
    }

    /**
     * These three popups are built on the first tap of their row and then reused; null means not
     * built yet.
     */
    private PopupWindow popAfterSaleWindow = null;
    private PopupWindow popPickUpWindow = null;
    private PopupWindow popFreeShippingWindow = null;
    /**
     * Holds the text view of whichever popup was built last; each builder overwrites it.
     */
    TextView lx_gw;

    /**
     * Used as the package id for both the details and the comments request.
     */
    String pid;//套餐编号
    String haop;//好评条数
    String haplv;//好评率

    @Override
    protected void onInitView(Bundle savedInstanceState, View view) {
        // Data comes from the activity's intent, not fragment arguments; a missing extra is null,
        // and the concatenation then shows "(null)". Example: rates_num "12" and scores_num "98"
        // give "(12)" and "(98%)".
        Intent in = getActivity().getIntent();
        pid = in.getStringExtra("id");
        haop = in.getStringExtra("rates_num");
        haplv = in.getStringExtra("scores_num");
        commodity_comment_num_tv.setText("(" + haop + ")");
        commodity_praise_percentage_tv.setText("(" + haplv + "%)");
    }

    PackageDetails packageDetails;

    /**
     * 获取套餐信息
     */
    public void getgoodsIntro() {
        // Sends the token, user id, pid and device and version info; enqueue returns at once and
        // the answer is handled later in onSuccess.
        ApiService.newInstance().getApiInterface().getpackageByPid(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), pid, VersionCode.getsystemtype(), VersionCode.getversion(getActivity()), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<PackageDetails>>(getActivity()) {
                    @Override
                    public void onSuccess(ResultModel<PackageDetails> models) {
                        // The screen was left before the answer came.
                        if (getActivity() == null) {
                            return;
                        }
                        // Rating data goes to the host only when present; the cast requires the
                        // host activity to be a PackagedetailspageActivity.
                        if (models.getInfo().getRates() != null) {
                            ((PackagedetailspageActivity) getActivity()).commentNum(models.getInfo().getRates(), models.getInfo().getComment());
                        }
                        // This local shadows the field of the same name, which stays unchanged
                        // here.
                        PackageDetails packageDetails = models.getInfo();
                        // A null sales volume is shown as "0".
                        commodity_sales_num_tv.setText(packageDetails.getPackageInfo().getSalesProVolume() != null ? packageDetails.getPackageInfo().getSalesProVolume() : "0");
                        commodity_title_tv.setText(packageDetails.getPackageInfo().getIntro());
                        commodity_price_tv.setText(packageDetails.getPackageInfo().getAmount());
                        // A new carousel adapter is built per response; the indicator is attached
                        // after setAdapter so it reads that adapter's page count.
                        viewPagerAdapter = new PackageInageListAdapter(packageDetails.getPackageInfo().getImageListUrl(), getActivity());
                        viewpager.setAdapter(viewPagerAdapter);
                        indicator.setViewPager(viewpager);
                        packageNameTv.setText(packageDetails.getPackageInfo().getName() != null ? packageDetails.getPackageInfo().getName() : "");//名称
                        // Example: amount "199" shows "¥199", a null amount shows "¥0"; the
                        // original price below follows the same rule.
                        packagePriceTv.setText("¥" + (packageDetails.getPackageInfo().getAmount() != null ? packageDetails.getPackageInfo().getAmount() : "0"));//售价
                        packageOriginalPriceTv.setText("¥" + (packageDetails.getPackageInfo().getGoodsPrice() != null ? packageDetails.getPackageInfo().getGoodsPrice() : "0"));//原价
                        // The points line is shown only for a non-null value other than "0"; "0"
                        // or null hides it and frees its space.
                        if (packageDetails.getPackageInfo().getPoint() != null && !packageDetails.getPackageInfo().getPoint().equals("0")) {
                            packageIntegralTv.setVisibility(View.VISIBLE);
                            packageIntegralTv.setText("获得积分：" + (packageDetails.getPackageInfo().getPoint() != null ? packageDetails.getPackageInfo().getPoint() : ""));
                        } else {
                            packageIntegralTv.setVisibility(View.GONE);
                        }
                        // Gifts go into the recycler adapter built in onInit.
                        packageGoodsAdpter.refresh(packageDetails.getPackageGifts());
                        // Each included item gets its own inflated row appended to linear1; rows
                        // are added, not replaced, so every successful response adds more rows.
                        for (PackageGoods goodsIntroBean : packageDetails.getPackageGoods()) {
                            View view = LayoutInflater.from(context).inflate(R.layout.item_package, null);
                            ImageView img = (ImageView) view.findViewById(R.id.package_img);
                            TextView num = (TextView) view.findViewById(R.id.package_num_tv);
                            Glide.with(context).load(goodsIntroBean.getImageUrl() != null ? goodsIntroBean.getImageUrl() : "").asBitmap().placeholder(R.mipmap.default_commodity_img).into(img);
                            // Example: num "3" shows "3支"; a null num shows "0支".
                            num.setText(goodsIntroBean.getNum() != null ? goodsIntroBean.getNum() + "支" : "0支");
                            linear1.addView(view);
                        }

                    }
                });
    }

    /**
     * 获取套餐评论
     *
     * @param packageCode 套餐编号
     */
    public void getShop(String packageCode) {
        // Passes null for the three optional parameters between the package code and the device
        // info.
        ApiService.newInstance().getApiInterface().promcomList(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), packageCode, null, null, null, VersionCode.getsystemtype(), VersionCode.getversion(getActivity()), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<List<PromcomList>>>(getActivity()) {
                    @Override
                    public void onSuccess(ResultModel<List<PromcomList>> models) {
                        // Clearing and refilling keeps the same list object the adapter holds, so
                        // notifyDataSetChanged sees the new items; assigning a new list would
                        // leave the adapter on the old one.
                        promcomLists.clear();
                        promcomLists.addAll(models.getInfo());
                        commentAdppter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onInit() {
        // The strike-through is added to the paint's flags, so anti-aliasing stays.
        packageOriginalPriceTv.getPaint().setFlags(packageOriginalPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // Must be created before getgoodsIntro runs, because its response calls refresh on this
        // adapter.
        packageGoodsAdpter = new PackageGoodsAdpter();
        packageRecyler.setLayoutManager(new LinearLayoutManager(getActivity()));
        packageRecyler.setAdapter(packageGoodsAdpter);
        packageRecyler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.split_line)
                .sizeResId(R.dimen.dp_1)
                .build());
        // where is the text of the tapped gift; an empty string shows nothing, and unlike the
        // three service popups a new window is built on each tap.
        packageGoodsAdpter.setCallback1(new PackageGoodsAdpter.Callback() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void callbackll(String where, View view) {
                if (!where.equals("")) {
                    //设置弹出文本框
                    LayoutInflater inflater = (LayoutInflater) getActivity()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View contentView = inflater.inflate(R.layout.text_xuanfu_item, null);
                    lx_gw = (TextView) contentView.findViewById(R.id.lx_gw);
                    // The leading full-width spaces indent the first line of the popup text.
                    lx_gw.setText("　　" + where);
                    popGiftWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    popGiftWindow.setFocusable(true);
                    popGiftWindow.setOutsideTouchable(true);
                    // Without a background drawable the outside-touchable setting does not dismiss
                    // the window on older platform versions.
                    popGiftWindow.setBackgroundDrawable(new BitmapDrawable());
                    // The showAsDropDown overload with a gravity needs API 19, hence the KITKAT
                    // annotations; the window sits 10 px right of the tapped view.
                    popGiftWindow.showAsDropDown(view, 10, 0, Gravity.CENTER_HORIZONTAL);
                }
            }
        });
        // Built over promcomLists before getShop starts, so its response always has an adapter to
        // notify.
        commentAdppter = new CommentAdppter1(getActivity(), promcomLists);
        commentList.setAdapter(commentAdppter);
        // Both requests start together and their responses may come back in either order; they
        // touch separate views.
        getgoodsIntro();
        getShop(pid);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.comment_num_linear, R.id.mianfei, R.id.sh_lin ,R.id.ziti_lon})
    public void onClick(View view) {
        // The ids handled here must match the ones the binder attaches listeners to; an unlisted
        // id does nothing.
        switch (view.getId()) {
            case R.id.comment_num_linear://评论
                ((PackagedetailspageActivity) getActivity()).commentListView();

                break;
            case R.id.sh_lin://售后服务
                // Built on the first tap only; later taps re-show the same window and text.
                if (popAfterSaleWindow == null) {
                    //设置弹出文本框
                    LayoutInflater inflater = (LayoutInflater) getActivity()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View contentView = inflater.inflate(R.layout.text_xuanfu_item, null);
                    lx_gw = (TextView) contentView.findViewById(R.id.lx_gw);
                    lx_gw.setText("　　购买的相关产品由恒达发货，并提供售后服务，但套餐内所含的相关服务需前往恒达爱车健康驿站（即恒达合作汽修厂）享受服务。");
                    //创建弹出框
                    popAfterSaleWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                //获得焦点
                popAfterSaleWindow.setFocusable(true);
                popAfterSaleWindow.setOutsideTouchable(true);
                // 需要设置一下此参数，点击外边可消失
                popAfterSaleWindow.setBackgroundDrawable(new BitmapDrawable());
                //show the window
                popAfterSaleWindow.showAsDropDown(sh_lin, 100, 0, Gravity.CENTER_HORIZONTAL);
                break;
            case R.id.mianfei://包邮
                // Same build-once pattern as the after-sale popup, with its own text.
                if (popFreeShippingWindow == null) {
                    //设置弹出文本框
                    LayoutInflater inflater = (LayoutInflater) getActivity()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View contentView = inflater.inflate(R.layout.text_xuanfu_item, null);
                    lx_gw = (TextView) contentView.findViewById(R.id.lx_gw);
                    lx_gw.setText("全程免费");
                    //创建弹出框
                    popFreeShippingWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                //获得焦点
                popFreeShippingWindow.setFocusable(true);
                popFreeShippingWindow.setOutsideTouchable(true);
                // 需要设置一下此参数，点击外边可消失
                popFreeShippingWindow.setBackgroundDrawable(new BitmapDrawable());
                //show the window
                popFreeShippingWindow.showAsDropDown(mianfei, 0, 0, Gravity.BOTTOM);
                break;
            case R.id.ziti_lon://自提服务
                // Same build-once pattern as the other service popups.
                if (popPickUpWindow == null) {
                    //设置弹出文本框
                    LayoutInflater inflater = (LayoutInflater) getActivity()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View contentView = inflater.inflate(R.layout.text_xuanfu_item, null);
                    lx_gw = (TextView) contentView.findViewById(R.id.lx_gw);
                    lx_gw.setText("　　购买的相关产品您可以选择在距离您最近的恒达爱车健康驿站（即恒达合作汽修厂）自行提货");
                    //创建弹出框
                    popPickUpWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                //获得焦点
                popPickUpWindow.setFocusable(true);
                popPickUpWindow.setOutsideTouchable(true);
                // 需要设置一下此参数，点击外边可消失
                popPickUpWindow.setBackgroundDrawable(new BitmapDrawable());
                //show the window
                popPickUpWindow.showAsDropDown(ziti_lon, -100, 0, Gravity.CENTER_HORIZONTAL);
                break;
        }
    }


    List<String> list = new ArrayList<>();
    /**
     * Replaced on every gift tap, so it holds only the most recent gift popup.
     */
    private PopupWindow popGiftWindow = null;
    /**
     * Created with the fragment so it exists before onInit hands it to the comment adapter; the
     * adapter and getShop share this one instance.
     */
    private List<PromcomList> promcomLists = new ArrayList<>();



}
