/*
 * Shows the user's appointments in two tabs, pickup and health check. The tab is chosen at start
 * by the "flag" extra and afterwards by tapping either tab view. Each selection restyles both tab
 * views, shows one ListView and hides the other, then fetches that tab's list from the server and
 * installs a new adapter when the list arrives. Tapping a health-check row opens TiJianOrderDetail
 * with that row's id and lube value.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.SubscribeExaminationAdapter;
import com.android.bsch.lhproject.adapter.SubscribeGetAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.MyCheckLists;
import com.android.bsch.lhproject.model.MypickAppointment;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

import java.util.ArrayList;
import java.util.List;

public class MySubscribeActivity extends BaseActivity {

    @Bind(R.id.title_tv)
    TextView titleTv;
    /**
     * 取货
     */
    private TextView txtGet;
    /**
     * 体检
     */
    private TextView txtExamination;
    /**
     * Unlike titleTv, these views are found with findViewById in onCreateView, and getBeSelect and
     * getExamination dereference them.
     */
    private ListView subscribe_recycler;
    private SubscribeGetAdapter mSubscribeGetAdapter;
    private SubscribeExaminationAdapter mSubscribeExaminationAdapter;
    private ListView examination_recycler;
    /**
     * onClick sets this to 1000 for the pickup tab and 1001 for the health-check tab.
     */
    private int mSearchFlag = 1000;
    /**
     * Chooses the starting tab by matching one of the two Chinese tab names. Any other value loads
     * nothing. equals is called on it, so the extra must be present.
     */
    String flag;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onInit() {
        titleTv.setText("我的预约");
        flag = getIntent().getStringExtra("flag");
        // Makes the same tab choice as onCreateView, from the same extra.
        if (flag.equals("取货")) {
            getBeSelect();
        } else if (flag.equals("体检")) {
            getExamination();
        }
    }

    /**
     * 取货
     */
    public void getBeSelect() {
        // The selected tab gets white text on the selected background, and the other tab gets blue
        // text on the unselected background; getExamination applies the reverse.
        txtGet.setTextColor(getResources().getColor(R.color.text_white));
        txtExamination.setTextColor(getResources().getColor(R.color.text_blue));
        txtGet.setBackgroundResource(R.drawable.subscribe_select_btn);
        txtExamination.setBackgroundResource(R.drawable.subscribe_unselect_btn);
        subscribe_recycler.setVisibility(View.VISIBLE);
        examination_recycler.setVisibility(View.GONE);
        // The list is fetched again on every selection, so switching tabs also refreshes the data.
        searchGet();
    }

    private void searchGet() {
        ApiService.newInstance().getApiInterface().getSubscribe(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<MypickAppointment>>>(this) {

            @Override
            public void onSuccess(ResultModel<List<MypickAppointment>> listResultModel) {
                // Each response is copied into a new ArrayList, and a new adapter replaces the
                // previous one instead of updating it.
                ArrayList<MypickAppointment> data = new ArrayList<>();
                data.addAll(listResultModel.getInfo());
                mSubscribeGetAdapter = new SubscribeGetAdapter(MySubscribeActivity.this, data);
                subscribe_recycler.setAdapter(mSubscribeGetAdapter);

            }
        });
    }

    /**
     * 体检
     */
    public void getExamination() {
        txtGet.setTextColor(getResources().getColor(R.color.text_blue));
        txtExamination.setTextColor(getResources().getColor(R.color.text_white));
        txtGet.setBackgroundResource(R.drawable.subscribe_unselect_btn);
        txtExamination.setBackgroundResource(R.drawable.subscribe_select_btn);
        subscribe_recycler.setVisibility(View.GONE);
        examination_recycler.setVisibility(View.VISIBLE);
        searchExamination();
    }

    private void searchExamination() {
        ApiService.newInstance().getApiInterface().getExamination(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<MyCheckLists>>>(this) {

            @Override
            public void onSuccess(final ResultModel<List<MyCheckLists>> listResultModel) {
                ArrayList<MyCheckLists> data = new ArrayList<>();
                data.addAll(listResultModel.getInfo());
                mSubscribeExaminationAdapter = new SubscribeExaminationAdapter(MySubscribeActivity.this, data);
                examination_recycler.setAdapter(mSubscribeExaminationAdapter);
                // The row listener is replaced on each load and reads from this response's list,
                // so position indexes the same data the adapter shows.
                examination_recycler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        Intent intent = new Intent(context, TiJianOrderDetail.class);
                        intent.putExtra("extra_flag", "体检订单");
                        // extra_flag carries a fixed label for the health-check order; the id and
                        // lube are taken from the tapped row.
                        intent.putExtra("extra_appointment_id", listResultModel.getInfo().get(position).getId());
                        intent.putExtra("LUBU", listResultModel.getInfo().get(position).getLube());
                        startActivity(intent);
                    }
                });

            }
        });
    }

    @OnClick({R.id.txt_get, R.id.txt_examination})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_get:
                mSearchFlag = 1000;
                getBeSelect();
                break;
            case R.id.txt_examination:
                mSearchFlag = 1001;
                getExamination();
                break;
        }
    }

    @Override
    public void onCreateView(Bundle bundle) {
        // The four views must be found before getBeSelect or getExamination uses them, which is
        // why the tab choice comes after the lookups.
        flag = getIntent().getStringExtra("flag");
        txtGet = (TextView) findViewById(R.id.txt_get);
        txtExamination = (TextView) findViewById(R.id.txt_examination);
        subscribe_recycler = (ListView) findViewById(R.id.subscribe_recycler);
        examination_recycler = (ListView) findViewById(R.id.examination_recycler);
        if (flag.equals("取货")) {
            getBeSelect();
        } else if (flag.equals("体检")) {
            getExamination();
        }

    }
    @Override
    protected int getRootViewId() {
        return R.layout.activity_my_subscribe;
    }
}
