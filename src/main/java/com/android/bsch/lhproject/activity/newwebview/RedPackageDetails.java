/*
 * Shows a red packet's amount, expiry date, days left, descriptive text and the goods it can be
 * spent on. onInit reads the intent extras, fills the header texts, sets up the recycler view,
 * adapter callbacks and refresh listener, then calls search. search sends the packet id with the
 * session token, user id and device details, and its success callback fills the remaining views
 * and sets up item navigation. The adapter's confirm callback opens order confirmation for a good,
 * while tapping a row opens that good's detail page.
 */
package com.android.bsch.lhproject.activity.newwebview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.ordrerconfir.GoodsOrderConfirm;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.base.RedFlagshipAdapter;
import com.android.bsch.lhproject.model.Commodity;
import com.android.bsch.lhproject.model.HongbaoDetails;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RedPackageDetails extends BaseActivity {

    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.value_time)
    TextView value_time;
    @Bind(R.id.goods)
    TextView goods;
    @Bind(R.id.top_ly)
    LinearLayout top_ly;
    @Bind(R.id.redpack_scl)
    ScrollView redpack_scl;
    @Bind(R.id.rv_frag)
    XRecyclerView rv_frag;
    @Bind(R.id.value_longtime)
    TextView value_longtime;

    RedFlagshipAdapter flagshipAdapter;

    @Bind(R.id.xxxxx)
    LinearLayout xxxxx;
    @Bind(R.id.three)
    TextView three;
    @Bind(R.id.two)
    TextView two;
    @Bind(R.id.one)
    TextView one;

    @Override
    protected void onInit() {
        String price = getIntent().getStringExtra("amount");
        String time = getIntent().getStringExtra("valuetime");
        // Declared final because the refresh runnable captures it and passes it to search again.
        final String id=getIntent().getStringExtra("id");
        money.setText(price);
        value_time.setText("有效期至："+time);

        // A one-dp divider drawn with the order_line drawable goes between the rows.
        rv_frag.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .drawable(R.drawable.order_line)
                .sizeResId(R.dimen.dp_1)
                .build());
        rv_frag.setLayoutManager(new LinearLayoutManager(this));
        rv_frag.setRefreshProgressStyle(22);
        rv_frag.setLoadingMoreProgressStyle(7);
        rv_frag.setArrowImageView(R.drawable.iconfont_downgrey);
        // The adapter is created and attached before the first search, because the success
        // callback refreshes this same instance.
        flagshipAdapter=new RedFlagshipAdapter();
        rv_frag.setAdapter(flagshipAdapter);
        flagshipAdapter.setOnClickConfirmItem(new RedFlagshipAdapter.OnClickConfirmItem() {
            @Override
            public void confirm(String GoodsId) {
                // Opens order confirmation for the chosen good, with an empty tradesn and FLAG set
                // to order.
                Intent intent =new Intent(RedPackageDetails.this, GoodsOrderConfirm.class);
                intent.putExtra("GoodsId",GoodsId);
                intent.putExtra("tradesn","");
                intent.putExtra("FLAG", "order");
                startActivity(intent);
            }
        });
        rv_frag.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                top_ly.setVisibility(View.VISIBLE);
                // After a 2000 ms delay the id is queried again. refreshComplete runs right after
                // search enqueues the request, so the refresh indicator stops before the response
                // arrives.
                rv_frag.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("++++++++refesh++++++++");
                        search(id);
                        rv_frag.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                // Load-more only clears its indicator after 2000 ms; it asks for no extra data.
                rv_frag.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rv_frag.loadMoreComplete();
                    }
                }, 2000);
            }
        });

        // The first load, using the id from the intent.
        search(id);


    }

        /**
         * The request is enqueued and returns at once. The listener is built with this activity,
         * and its onSuccess runs once a result arrives.
         */
        private void search( String id){

            ApiService.newInstance().getApiInterface().hongbaoDetails(SharedPreferenceUtil.getInstance().getToken(),
                    BaseApplication.getId(), id, VersionCode.getsystemtype(), VersionCode.getversion(this),
                    VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<HongbaoDetails>>(RedPackageDetails.this) {

                @Override
                public void onSuccess(final ResultModel<HongbaoDetails> shopInfoResultModel) {
                    // A left_days value of 3, for example, gives the text 还有3天过期.
                    value_longtime.setText("还有"+shopInfoResultModel.getInfo().getLeft_days()+"天过期");
                    flagshipAdapter.refresh(shopInfoResultModel.getInfo().getGoods());
                    flagshipAdapter.notifyDataSetChanged();
                    // The item listener is set again on every success. It reads the position from
                    // this response's goods list, so after a refresh it indexes the newest list.
                    flagshipAdapter.setOnItemClickListener(new BaseRecyAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Commodity goodsmodel = shopInfoResultModel.getInfo().getGoods().get(position);
                            Intent intent = new Intent(RedPackageDetails.this, GoodsDetailsWebView.class);

                                // Each field of the tapped good is passed under the key the detail
                                // screen reads, and type is passed as an empty string.
                                intent.putExtra("GOODSID", goodsmodel.getId());
                                intent.putExtra("CARTID", goodsmodel.getCart_id());
                                intent.putExtra("QUANTITY", goodsmodel.getQuantity());
                                intent.putExtra("SHOPID", goodsmodel.getShop_id());
                                intent.putExtra("type", "");
                            startActivity(intent);
                        }
                    });
                    one.setText(shopInfoResultModel.getInfo().getContent().getTitle());
                    // Every slash in the content starts a new bulleted line, so "A/B" becomes
                    // "·A", a newline, then "·B".
                    goods.setText("·"+shopInfoResultModel.getInfo().getContent().getContent().replace("/","\n"+"·"));
                }
            });

        }
    /**
     * Clicks on both back_button and goods reach this method, but only back_button matches a
     * branch. It closes the screen with finish.
     */
    @OnClick({R.id.back_button, R.id.goods})
    public void OnClick(View view) {
        if (view.getId() == R.id.back_button) {
               finish();
        }

    }
    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    protected int getRootViewId() {
        // This layout must contain every id that the binder requires, or bind fails.
        return R.layout.red_package_details;
    }


}
