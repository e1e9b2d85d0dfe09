/*
 * Binds WorksMole station types to cards that can expand to show their sub-stations. The item's
 * type field serves as the expanded flag: "0" means collapsed, and any other value means expanded
 * and starts a network fetch whose result fills a nested MyListView. Tapping the header flips the
 * flag and redraws every row. The edit, delete and start buttons pass the item, or its id, to the
 * Stationbjonclic callback, which must be set before any of them is tapped.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.WorksMole;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

import java.util.ArrayList;
import java.util.List;

public class StationtypesettingAdapter extends BaseRecyAdapter<Stationtypesettinghodle, WorksMole> {
    public Stationbjonclic getStationbjonclic() {
        return stationbjonclic;
    }

    public void setStationbjonclic(Stationbjonclic stationbjonclic) {
        this.stationbjonclic = stationbjonclic;
    }

    private Stationbjonclic stationbjonclic;
    MyListAdapter myListAdapter;
    /**
     * A single list shared by all rows. It holds the sub-stations of the most recent successful
     * fetch, so each fetch replaces the previous row's entries.
     */
    List<WorksMole> list1=new ArrayList<>();
    @Override
    protected int getItemLayout() {
        return R.layout.stationtypesettinghodle_item;
    }

    @Override
    protected Stationtypesettinghodle getHolder(View rootView) {
        return new Stationtypesettinghodle(rootView);
    }

    @Override
    protected void bindView(final Stationtypesettinghodle holder, final WorksMole wrksMole, final int position) {
        // Null fields still show their label. For example, a null work time shows only "预计时间段："
        // instead of "预计时间段：nullh".
        holder.gw_name.setText(wrksMole.getName()!=null?"工位类型名称："+wrksMole.getName():"工位类型名称：");
        holder.gw_ms1.setText(wrksMole.getDescription()!=null?wrksMole.getDescription():"");
        holder.gw_time.setText(wrksMole.getWork_time()!=null?"预计时间段："+wrksMole.getWork_time()+"h":"预计时间段：");
        // Tagging the nested list with the bound item lets the asynchronous response check whether
        // this holder still shows the same item.
        holder.list_view.setTag(wrksMole);
        if(wrksMole.getType().equals("0")){
            holder.list_view.setVisibility(View.GONE);
            holder.img.setImageResource(R.mipmap.towards_the_right);
        }else {
            holder.list_view.setVisibility(View.VISIBLE);
            holder.img.setImageResource(R.mipmap.white_down_arrow);
            // Runs on every bind of an expanded row, so each notifyDataSetChanged fetches the
            // sub-stations of every expanded row again.
            ApiService.newInstance().getApiInterface()
                    .stationList(SharedPreferenceUtil.getInstance().getToken()
                            , BaseApplication.getId()
                            , wrksMole.getId(), VersionCode.getsystemtype(),VersionCode.getversion(holder.img.getContext()), VersionCode.getphonetype())
                    .enqueue(new OnResponseListener<ResultModel<List<WorksMole>>>(holder.img.getContext()) {
                        @Override
                        public void onSuccess(final ResultModel<List<WorksMole>> model) {
                            // Drops the response if the holder was rebound to a different item
                            // while the request was running, or if the item was collapsed in the
                            // meantime.
                            if(holder.list_view.getTag()!=wrksMole||wrksMole.getType().equals("0")){ return;}
                            if(list1!=null){ list1.clear();}
                            list1.addAll(model.getInfo());
                            holder.list_view.setVisibility(View.VISIBLE);
                            holder.list_view.setDividerHeight(10);
                            myListAdapter = new MyListAdapter(model.getInfo(), holder.img.getContext(), list,position);
                            holder.list_view.setAdapter(myListAdapter);
                        }
                    });
        }

// Flips the flag in the model, not in the view, so the state survives view recycling.
// notifyDataSetChanged then rebinds the row, which either hides the list or starts the fetch.
holder.gw_relay.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        if(wrksMole.getType().equals("0")){
            wrksMole.setType("1");
            notifyDataSetChanged();
        }else {
            wrksMole.setType("0");
            notifyDataSetChanged();

        }


    }
});
holder.bj.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
stationbjonclic.edit(wrksMole);
    }
});
holder.sc.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        stationbjonclic.delete(wrksMole.getId(),position);
    }
});

        holder.button_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stationbjonclic.starict(wrksMole.getId());
            }
        });

    }

    public interface Stationbjonclic{
        void delete(String id,int position);
        void edit(WorksMole wrksMole);
        void starict(String id);
    }
}
