/*
 * Shows one product's details inside a host ProductDetailsActivity. ButterKnife fills the view
 * fields in onCreateView and clears them in onDestroyView. On its first pass, onInit makes the
 * image area square, reads the product id and rating counts from the host activity's intent, and
 * starts two requests. The details reply fills the title, price, sales, image pager and package
 * list. The comments reply refills the list behind the comment adapter. Cart count, comment counts
 * and the comment-list click are passed to the host activity through casts to
 * ProductDetailsActivity.
 */
package com.android.bsch.lhproject.frament;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.PackagedetailspageActivity;
import com.android.bsch.lhproject.activity.mallsmodular.ProductDetailsActivity;
import com.android.bsch.lhproject.adapter.CommentAdppter;
import com.android.bsch.lhproject.adapter.PackageAdppter;
import com.android.bsch.lhproject.adapter.ViewPagerAdapter;
import com.android.bsch.lhproject.base.BaseFragment;
import com.android.bsch.lhproject.model.GoodsDetails;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.ShopComment;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.NoScrollListView;
import com.android.bsch.lhproject.ui.viewpager.CircleIndicator;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */

public class CommodityFrament extends BaseFragment {
    /**
     * These fields are set by ButterKnife.bind in onCreateView and reset to null by unbind in
     * onDestroyView, so they are usable only between those calls.
     */
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.indicator)
    CircleIndicator indicator;
    @Bind(R.id.package_list)
    NoScrollListView packageList;
    @Bind(R.id.comment_list)
    NoScrollListView commentList;
    @Bind(R.id.frame_viewpager)
    FrameLayout frameViewpager;
    @Bind(R.id.commodity_title_tv)
    TextView commodityTitleTv;
    @Bind(R.id.commodity_price_tv)
    TextView commodityPriceTv;
    @Bind(R.id.commodity_sales_num_tv)
    TextView commoditySalesNumTv;
    @Bind(R.id.commodity_comment_num_tv)
    TextView commodityCommentNumTv;
    @Bind(R.id.commodity_praise_percentage_tv)
    TextView commodityPraisePercentageTv;
    @Bind(R.id.discount_package_top_line)
    View discountPackageTopLine;
    @Bind(R.id.discount_package_bottom_line)
    View discountPackageBottomLine;
    @Bind(R.id.sh_lin)
    LinearLayout sh_lin;
    @Bind(R.id.ziti_lon)
    LinearLayout ziti_lon;
    @Bind(R.id.mianfei)
    LinearLayout mianfei;
   private PopupWindow popAddressWindow = null;

    /**
     * Product id taken from the intent extra "id" and sent with both the details and the comments
     * request.
     */
    private String commoditty;
    private String rates_num;
    private String scores_num;
    private PackageAdppter packageAdppter;
    /**
     * Holds the image frame's layout params, and doubles as the flag that onInit's setup has
     * already run.
     */
    ViewGroup.LayoutParams para;
    List<String> list = new ArrayList<>();
    CommentAdppter commentAdppter;
    /**
     * The same list instance is handed to commentAdppter, so getShop must refill it in place
     * rather than replace it.
     */
    List<ShopComment> comment_list = new ArrayList<>();
    /**
     * Stays null until the details reply arrives; the package-list click handler reads it.
     */
    GoodsDetails MGoodsDetails;
    ViewPagerAdapter viewPagerAdapter;
    TextView lx_gw;

    @Override
    protected int getRootViewId() {
        return R.layout.frament_commodity;
    }
    private PopupWindow popAddressWindow1 = null;
    private PopupWindow popAddressWindow2 = null;
    @Override
    protected void onInitView(Bundle savedInstanceState, View rootView) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding right after the base class returns the root view fills the @Bind fields and
        // hooks the four click views.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which the details callback checks for before
        // touching any view.
        ButterKnife.unbind(this);
    }

    //获取商品评论
    public void getShop(String commodityId) {
        // Sends the token, user id, product id, three null arguments, the fixed "1" and the
        // device/version strings, then loads the returned comments into the list.
        ApiService.newInstance().getApiInterface().getcomList(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), commodityId, null, null, null, "1", VersionCode.getsystemtype(), VersionCode.getversion(getActivity()), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<ShopComment>>>(getActivity()) {
            @Override
            public void onSuccess(ResultModel<List<ShopComment>> model) {
                // Clearing and then adding keeps the list object that commentAdppter holds, so
                // notifyDataSetChanged shows exactly the new reply.
                comment_list.clear();
                comment_list.addAll(model.getInfo());
                commentAdppter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onInit() {
        // para is null only before the first pass, so this setup runs once per fragment instance
        // even if onInit is called again.
        if (para == null) {
            para = frameViewpager.getLayoutParams();
            // Width and height both come from BaseApplication.getWidth(), so a width of 1080 makes
            // a 1080x1080 image area.
            para.width = BaseApplication.getWidth();
            para.height = BaseApplication.getWidth();
            frameViewpager.setLayoutParams(para);
            // The adapter must exist before getShop is called below, because its reply calls
            // commentAdppter.notifyDataSetChanged.
            commentAdppter = new CommentAdppter(getActivity(), comment_list);
            commentList.setAdapter(commentAdppter);

            //获取传递过来的商品ID和包含多少评价
            Intent intent = getActivity().getIntent();
            commoditty = intent.getStringExtra("id");
            rates_num = intent.getStringExtra("rates_num");
            scores_num = intent.getStringExtra("scores_num");
            // Values are shown as raw text: rates_num "12" gives "(12)" and scores_num "98" gives
            // "(98%)". A missing extra concatenates as "(null)".
            commodityCommentNumTv.setText("(" + rates_num + ")");
            commodityPraisePercentageTv.setText("(" + scores_num + "%)");
            getgoodsIntro();//获取商品详情

            getShop(commoditty);
            packageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), PackagedetailspageActivity.class);
                    // position indexes MGoodsDetails' package list, the same list given to
                    // PackageAdppter. The adapter is set only in the details reply, after
                    // MGoodsDetails is assigned, so rows exist only once that field is filled.
                    intent.putExtra("id", (MGoodsDetails.getPackageList().get(position).getPackageInfo().getId()));
                    intent.putExtra("rates_num", MGoodsDetails.getGoodInfo().getRates_num());
                    intent.putExtra("scores_num", MGoodsDetails.getGoodInfo().getScores_num());
                    intent.putExtra("intro", MGoodsDetails.getGoodInfo().getIntro());
                    // Fixed flags are passed to the package page as strings, with the product's
                    // rating counts and intro copied from the loaded details.
                    intent.putExtra("IsPackage", "1");
                    intent.putExtra("not_sale", "0");
                    intent.putExtra("MARK", "putong");
                    getActivity().startActivity(intent);
                }
            });
        }
    }

    //获取商品详情
    public void getgoodsIntro() {
        ApiService.newInstance().getApiInterface().getgoodsIntro(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), commoditty, VersionCode.getsystemtype(), VersionCode.getversion(getActivity()),VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<GoodsDetails>>(getActivity()) {
            @Override
            public void onSuccess(ResultModel<GoodsDetails> model) {
                // The bound views are null once the view has been unbound.
                if (commodityTitleTv == null) {
                    return;
                }
                // Kept for the package-list click handler, which builds its intent from this
                // object.
                MGoodsDetails = model.getInfo();
                commodityTitleTv.setText(model.getInfo().getGoodInfo().getBrief());
                commodityPriceTv.setText(model.getInfo().getGoodInfo().getPrice());
                commoditySalesNumTv.setText(model.getInfo().getGoodInfo().getSalesVolume());
                // With a null or empty package list, both divider lines are hidden and the package
                // list is left without an adapter.
                if (model.getInfo().getPackageList() == null || model.getInfo().getPackageList().size() == 0) {
                    discountPackageTopLine.setVisibility(View.GONE);
                    discountPackageBottomLine.setVisibility(View.GONE);
                } else {

                    packageAdppter = new PackageAdppter(getActivity(), model.getInfo().getPackageList());
                    packageList.setAdapter(packageAdppter);
                }
                viewPagerAdapter = new ViewPagerAdapter(model.getInfo().getGoodInfo().getImageUrlList(), getActivity());
                viewpager.setAdapter(viewPagerAdapter);
                indicator.setViewPager(viewpager);
                // Falls back to "0" when the reply has no cart count, so the host activity always
                // receives a string.
                String CartNumNum = "0";
                if (model.getInfo().getCart_num() != null) {
                    CartNumNum = model.getInfo().getCart_num();
                }
                ((ProductDetailsActivity) getActivity()).CartNum(CartNumNum);

                // The comment counts reach the host only when both rates and comment are present
                // in the reply.
                if (model.getInfo().getRates() != null && model.getInfo().getComment() != null) {
                    ((ProductDetailsActivity) getActivity()).commentNum(model.getInfo().getRates(), model.getInfo().getComment());
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.sh_lin, R.id.comment_num_linear, R.id.ziti_lon, R.id.mianfei})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sh_lin:
                break;
            case R.id.comment_num_linear:
                ((ProductDetailsActivity) getActivity()).commentListView();
                break;
            case R.id.ziti_lon:
                break;
            case R.id.mianfei:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
