/*
 * Sends the request from the constructor, so the list is empty, and the ListView shows no rows,
 * until the response arrives. The callback appends the info list and notifies the view. Only page
 * 1 is ever requested, and nothing clears the list, so the rows are those of that single response.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.ReservationOrder;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's ordinary pick-up appointments (PuTongYueActivity's first tab). It loads the first
 * page of user/pick_appointment itself when created and shows title, order number and time.
 */
public class PtYueAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Filled only by the response callback; final, so the adapter keeps this one list for its
     * whole life.
     */
    private final List<ReservationOrder> list = new ArrayList<>();

    public PtYueAdapter(Context context) {
        this.context = context;
        // Sends the stored token, the user id, three empty strings and page 1.
        ApiService.newInstance().getApiInterface().getYuyue(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), "", "", "", 1)
                .enqueue(new OnResponseListener<ResultModel<List<ReservationOrder>>>(context) {
                    @Override
                    public void onSuccess(ResultModel<List<ReservationOrder>> result) {
                        // A null info leaves the list empty and the view unchanged.
                        if (result.getInfo() != null) {
                            list.addAll(result.getInfo());
                            notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pt_yue, parent, false);
        }
        ReservationOrder item = list.get(position);
        ((TextView) convertView.findViewById(R.id.pt_yue_title)).setText(item.getSub_title());
        ((TextView) convertView.findViewById(R.id.pt_yue_sn)).setText("预约单号：" + (item.getOrdersn() != null ? item.getOrdersn() : ""));
        ((TextView) convertView.findViewById(R.id.pt_yue_time)).setText(item.getAdd_time());
        return convertView;
    }
}
