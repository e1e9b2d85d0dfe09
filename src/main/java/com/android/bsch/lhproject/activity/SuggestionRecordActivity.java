/*
 * A paged feedback-history list: the overrides give BaseListActivity the layout, the XRecyclerView
 * id and the adapter, and getData fetches one page. Each request carries the token, the user id
 * from BaseApplication.getId and the device and version fields. A ListResponseListener, built with
 * the recycler view and the inherited pageModel, handles the reply.
 */
package com.android.bsch.lhproject.activity;

import android.widget.TextView;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.SuggestionRecordAdapter;
import com.android.bsch.lhproject.base.BaseListActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.SuggestionRecordModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.ListResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 反馈记录: the user's earlier feedback, page by page from user/responseList.
 */
public class SuggestionRecordActivity extends BaseListActivity {

    @Override
    protected int getRootViewId() {
        return R.layout.activity_screens_list;
    }

    @Override
    protected int getxRecyclerView() {
        return R.id.screens_list;
    }

    @Override
    protected void getAdapter(XRecyclerView recyclerView) {
        recyclerView.setAdapter(new SuggestionRecordAdapter());
    }

    @Override
    protected void getData(int page, XRecyclerView recyclerView) {
        // The page number is sent as text, so page 2 goes out as "2"; getId falls back to the
        // stored login when the cached id is empty.
        ApiService.newInstance().getApiInterface().responseList(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                page + "", VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new ListResponseListener<ResultModel<List<SuggestionRecordModel>>>(recyclerView, pageModel) {
                });
    }

    @Override
    protected void onInit() {
        ((TextView) findViewById(R.id.title_tv)).setText("反馈记录");
    }
}
