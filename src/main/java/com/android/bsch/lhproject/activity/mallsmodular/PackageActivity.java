/*
 * Shows one package of goods and fills its widgets from two server requests. onInitView reads the
 * package id from the host activity's intent. onInit builds the adapters, then starts
 * getgoodsIntro and getDetailIntor and shows the goods scroll view. getgoodsIntro fills the title,
 * prices, image pager, gift list and a row of goods thumbnails. getDetailIntor refills the shared
 * detail list. getShop adds the package to the cart and then reloads the details, and every
 * request sends pid with the stored token and the device fields.
 */
package com.android.bsch.lhproject.activity.mallsmodular;

import android.annotation.TargetApi;
import android.content.Context;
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.PackagedetailspageActivity;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.PackageInageListAdapter;
import com.android.bsch.lhproject.adapter.ImageTextAdppter;
import com.android.bsch.lhproject.adapter.PackageGoodsAdpter;
import com.android.bsch.lhproject.base.BaseFragment;
import com.android.bsch.lhproject.model.PackageDetail;
import com.android.bsch.lhproject.model.PackageDetails;
import com.android.bsch.lhproject.model.PackageGoods;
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

public class PackageActivity extends BaseFragment {


    /**
     * Each annotated field is filled by the companion view binder from the id given here, so the
     * field type must match the view in the layout or the binder's cast fails.
     */
    @Bind(R.id.goods_rl)
    ScrollView goods_rl;
    @Bind(R.id.comment_list)
    NoScrollListView details_list;
    @Bind(R.id.package_name_tv)
    TextView packageNameTv;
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
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.indicator)
    CircleIndicator indicator;

    /**
     * Handed to imageTextAdppter in onInit; afterwards it is only cleared and refilled, never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    List<String> list = new ArrayList<>();
    ImageTextAdppter imageTextAdppter;
    PackageGoodsAdpter packageGoodsAdpter;
    /**
     * A new popup is built on every tap that has a name; this field holds only the most recent
     * one.
     */
    private PopupWindow popAddressWindow1 = null;

    PackageDetails packageDetails;
    PackageInageListAdapter viewPagerAdapter;
    /**
     * Set from the "id" intent extra in onInitView; it is null when the extra is missing, and that
     * value is still sent with every request.
     */
    String pid;

    /**
     * The success callback uses imageTextAdppter and packageGoodsAdpter, so this must run only
     * after onInit has created them, as onInit does by calling it last.
     */
    public void getgoodsIntro() {
        System.out.println("++++++++pid+++++++++++" + pid);
        ApiService.newInstance().getApiInterface().getpackageByPid(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                pid, VersionCode.getsystemtype(), VersionCode.getversion(getActivity()), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<PackageDetails>>(getActivity()) {
            @Override
            public void onSuccess(ResultModel<PackageDetails> model) {
                // The screen was left before the answer came.
                if (getActivity() == null) {
                    return;
                }
                // When rates are present they go to the host together with the comment; the cast
                // requires the host to be a PackagedetailspageActivity.
                if (model.getInfo().getRates() != null) {
                    ((PackagedetailspageActivity) getActivity()).commentNum(model.getInfo().getRates(), model.getInfo().getComment());
                }
                commodity_title_tv.setText(model.getInfo().getPackageInfo().getIntro());
                commodity_price_tv.setText(model.getInfo().getPackageInfo().getAmount());
                // A fresh pager adapter is made from the image URL list on every response, and the
                // indicator is attached only after the pager has its adapter.
                viewPagerAdapter = new PackageInageListAdapter(model.getInfo().getPackageInfo().getImageListUrl(), getActivity());
                viewpager.setAdapter(viewPagerAdapter);
                indicator.setViewPager(viewpager);
                imageTextAdppter.notifyDataSetChanged();

                // Null fields fall back to text: an amount of "99" shows "¥99", a null amount
                // "¥0", and a null point leaves only the "积分：" label.
                packageNameTv.setText(model.getInfo().getPackageInfo().getName() != null ? model.getInfo().getPackageInfo().getName() : "");
                packagePriceTv.setText("¥" + (model.getInfo().getPackageInfo().getAmount() != null ? model.getInfo().getPackageInfo().getAmount() : "0"));
                packageOriginalPriceTv.setText("¥" + (model.getInfo().getPackageInfo().getGoodsPrice() != null ? model.getInfo().getPackageInfo().getGoodsPrice() : "0"));
                packageIntegralTv.setText("积分：" + (model.getInfo().getPackageInfo().getPoint() != null ? model.getInfo().getPackageInfo().getPoint() : ""));

                // Gifts go to the recycler adapter, while the goods below are inflated by hand
                // into linear1.
                packageGoodsAdpter.refresh(model.getInfo().getPackageGifts());
                // One item_package row is appended to linear1 for each goods entry; linear1 is not
                // cleared here, so rows from every call add up.
                for (PackageGoods packageGoods : model.getInfo().getPackageGoods()) {
                    View commentView = LayoutInflater.from(context).inflate(R.layout.item_package, null);
                    ImageView package_img = (ImageView) commentView.findViewById(R.id.package_img);
                    TextView package_num_tv = (TextView) commentView.findViewById(R.id.package_num_tv);
                    // A null URL is passed as an empty string rather than null, and the default
                    // commodity image serves as the placeholder.
                    Glide.with(context).load(packageGoods.getImageUrl()!=null?packageGoods.getImageUrl():"").asBitmap().placeholder(R.mipmap.default_commodity_img).into(package_img);
                    // A num of 3 shows "3支"; a null num shows "0支".
                    package_num_tv.setText(packageGoods.getNum()!=null?packageGoods.getNum()+"支":"0支");
                    linear1.addView(commentView);
                }
            }
        });
    }


    @Override
    protected void onInit() {
        imageTextAdppter = new ImageTextAdppter(getActivity(), list);
        imageTextAdppter.setBorderWidth(true);
        details_list.setAdapter(imageTextAdppter);

        // The strike-through is added to the paint's flags, so anti-aliasing stays.
        packageOriginalPriceTv.getPaint().setFlags(packageOriginalPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        packageGoodsAdpter = new PackageGoodsAdpter();

        // The gift list is vertical, with a 1dp split_line divider between rows.
        packageRecyler.setLayoutManager(new LinearLayoutManager(getActivity()));
        packageRecyler.setAdapter(packageGoodsAdpter);
        packageRecyler.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .colorResId(R.color.split_line)
                        .sizeResId(R.dimen.dp_1)
                        .build());

        packageGoodsAdpter.setCallback1(new PackageGoodsAdpter.Callback() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void callbackll(String name, View view) {
                // An empty name shows no popup; any other name opens a popup below the tapped
                // view.
                if (!name.equals("")) {
                    LayoutInflater layoutInflater =
                            (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View contentView = layoutInflater.inflate(R.layout.text_xuanfu_item, null);
                    //显示内容的view
                    ((TextView) contentView.findViewById(R.id.lx_gw)).setText("　　" + name);
                    //创建PopupWindow对象，下边的两个参数是窗口的宽度和高度
                    popAddressWindow1 = new PopupWindow(contentView,
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    //点击外部消失
                    popAddressWindow1.setFocusable(true);
                    popAddressWindow1.setOutsideTouchable(true);
                    // On older Android a popup closes on an outside touch only if it has a
                    // background, hence the empty BitmapDrawable.
                    popAddressWindow1.setBackgroundDrawable(new BitmapDrawable());
                    // The gravity overload of showAsDropDown needs API 19, which is why the method
                    // carries the KITKAT annotations; the popup is shifted 10 px to the right.
                    popAddressWindow1.showAsDropDown(view, 10, 0, Gravity.CENTER_HORIZONTAL);
                }
            }
        });
        getgoodsIntro();
        getDetailIntor();
        // Starts on the goods view, with the detail list hidden.
        setGoodsView();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_package;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState, View contentView) {

        // pid is read here because the requests started in onInit send it, so this must have run
        // before them.
        pid = getActivity().getIntent().getStringExtra("id");
    }

    /**
     * Runs without a loading dialog and refills list from the package detail entries, and getShop
     * calls it again after adding to the cart.
     */
    private void getDetailIntor() {
        ApiService.newInstance().getApiInterface().packageDetaillll(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                pid,
                VersionCode.getsystemtype(), VersionCode.getversion(getActivity()), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<PackageDetail>>(getActivity()) {

            @Override
            public void onSuccess(ResultModel<PackageDetail> model) {
                model.getInfo().getCart_num();
                // Replaces the items, so a reload shows each item once.
                list.clear();
                list.addAll(model.getInfo().getPackageDetail());
                imageTextAdppter.notifyDataSetChanged();
            }

            @Override
            protected boolean needLoadingDialog() {
                return false;
            }
        });

    }

    /**
     * Adds this package to the cart by pid and, on success, reloads the detail list.
     */
    public void getShop() {
        ApiService.newInstance().getApiInterface().addCart(
                SharedPreferenceUtil.getInstance().getToken(),
                "",
                pid,
                BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(getActivity()), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(getActivity()) {
            @Override
            public void onSuccess(ResultModel<Object> model) {
                // The screen was left before the answer came.
                if (getActivity() == null) {
                    return;
                }
                getDetailIntor();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(getActivity());
    }

    /**
     * Together with setGoodsView this keeps exactly one of the goods scroll view and the detail
     * list visible.
     */
    private void setDetailsView() {
        goods_rl.setVisibility(View.GONE);
        details_list.setVisibility(View.VISIBLE);
    }

    private void setGoodsView() {
        goods_rl.setVisibility(View.VISIBLE);
        details_list.setVisibility(View.GONE);

    }

}
