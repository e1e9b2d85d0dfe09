/*
 * Shows the user's gift redemption history as a list. onCreateView sets the title, finds the
 * ListView and calls search, which sends one request with the stored token, the user id and the
 * device and version details. The success callback appends the returned records to listData and
 * attaches a new GiftRecordAdapter over that list. The title is set through title_tv, so that
 * field must be bound before onCreateView runs.
 */
package com.android.bsch.lhproject.activity.growingtree;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.GiftRecordAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.GiftRecordModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

import java.util.ArrayList;
import java.util.List;

public class GiftRecordActivity extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView title_tv;
    ListView record_list;
   GiftRecordAdapter mGiftRecordAdapter;
   /**
    * Holds records across responses: search appends rather than replaces, so each further call
    * adds its results after the ones already shown.
    */
   List<GiftRecordModel> listData = new ArrayList<>();
    @Override
    protected int getRootViewId() {
        return R.layout.gift_record_activity;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        title_tv.setText("礼品兑换记录");
        record_list = (ListView) findViewById(R.id.record_list);
        search();
    }

    private void search() {
        ApiService.newInstance().getApiInterface().integralExchangeList(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<GiftRecordModel>>>(this) {
            @Override
            public void onSuccess(ResultModel<List<GiftRecordModel>> result) {
                     listData.addAll(result.getInfo());

                mGiftRecordAdapter =new GiftRecordAdapter(GiftRecordActivity.this,listData);
                record_list.setAdapter(mGiftRecordAdapter);
                mGiftRecordAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Left empty; all setup happens in onCreateView.
     */
    @Override
    protected void onInit() {

    }



}
