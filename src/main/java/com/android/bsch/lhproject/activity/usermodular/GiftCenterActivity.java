/*
 * Shows a paged list of gifts that can be redeemed with points, plus a header link to the
 * redemption record screen. getRootViewId and getxRecyclerView name the layout and recycler,
 * getAdapter installs the adapter, and getData requests one page from the server. onInit sets up
 * the header and the adapter's item callback, which opens GiftDetailsActivity with the gift id and
 * its point cost. onInit dereferences giftCenterAdapter, so it relies on getAdapter having run
 * first.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.growingtree.GiftRecordActivity;
import com.android.bsch.lhproject.adapter.GiftCenterAdapter;
import com.android.bsch.lhproject.base.BaseListActivity;
import com.android.bsch.lhproject.model.IntegralGoodsList;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.ListResponseListener;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼品中心
 */

public class GiftCenterActivity extends BaseListActivity {
    @Bind(R.id.title_tv)
    TextView      titleTv;
    @Bind(R.id.sumbit_tv)
    TextView      sumbit_tv;
    GiftCenterAdapter giftCenterAdapter;
    ArrayList<IntegralGoodsList> giftList = new ArrayList<>();


    @Override
    protected int getRootViewId() {
        return R.layout.activity_gift_center;
    }

    @Override
    protected int getxRecyclerView() {
        return R.id.gift_center_recycler;
    }

    @Override
    protected void getAdapter(XRecyclerView mXrecyclerview) {

        giftCenterAdapter = new GiftCenterAdapter();
        giftCenterAdapter.setContext(this);
        // Puts a colorPrimary divider, dp_10 thick, between rows.
        mXrecyclerview.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.colorPrimary).sizeResId
                        (R.dimen.dp_10).build());
        mXrecyclerview.setAdapter(giftCenterAdapter);
    }

    /**
     * The page number goes to the server as a string, along with the token, user id and device
     * fields. The response is handed to ListResponseListener with the recycler and pageModel; the
     * anonymous subclass adds no behavior of its own.
     */
    @Override
    protected void getData(int page, final XRecyclerView mRecyclerView) {

        ApiService.newInstance().getApiInterface().getJifenList(SharedPreferenceUtil.getInstance()
                .getToken(), BaseApplication.getId(), page+"", VersionCode.getsystemtype(), VersionCode
                .getversion(this), VersionCode.getphonetype()).enqueue(
                new ListResponseListener<ResultModel<List<IntegralGoodsList>>>(mRecyclerView, pageModel) {
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onInit() {
        sumbit_tv.setVisibility(View.VISIBLE);
        sumbit_tv.setTextColor(getResources().getColor(R.color.white));
        sumbit_tv.setText("兑换记录");
        titleTv.setText(getString(R.string.gift_center));

        // GiftDetailsActivity reads the same extra keys "ID" and "jifen", so the keys must match
        // on both sides.
        giftCenterAdapter.setOnClickOrderItem(new GiftCenterAdapter.OnClickOrderItem() {
            @Override
            public void nextDeatils(String id, String jf) {
                Intent intent = new Intent(GiftCenterActivity.this, GiftDetailsActivity.class);
                intent.putExtra("ID",id);
                intent.putExtra("jifen",jf);
                startActivity(intent);
            }

        });
    }

    /**
     * The view binder calls this for taps on sumbit_tv, and it opens the gift redemption record
     * screen.
     */
    @OnClick({R.id.sumbit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sumbit_tv:
                startActivity(new Intent(this, GiftRecordActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects titleTv and sumbit_tv to the views in the content view set up by the base
        // onCreate.
        ButterKnife.bind(this);
    }
}
