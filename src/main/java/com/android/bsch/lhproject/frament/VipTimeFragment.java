/*
 * Shows a three-column grid of time slots for one station tab and keeps it in step with the
 * server. loadStationDetail sends the stored token, the app id, the gwtypeid and title arguments,
 * and the day held in VipstationdetailsActivity.timeyeartime. Its reply sends header text to the
 * host activity through FragmentCallBack, and sends the slot list and current date to the adapter.
 * When the adapter fires its Shuaxing callback, an operate request is sent; on success the same
 * detail request runs again, so the grid shows the new state. The host activity must implement
 * FragmentCallBack, and the arguments must carry string values for title and gwtypeid.
 */
package com.android.bsch.lhproject.frament;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.VipstationdetailsActivity;
import com.android.bsch.lhproject.adapter.SpaceItemDecoration;
import com.android.bsch.lhproject.adapter.VipTimefragmentAdaoter;
import com.android.bsch.lhproject.interfaces.FragmentCallBack;
import com.android.bsch.lhproject.model.FuwushangModle;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class VipTimeFragment extends Myfragment {
    XRecyclerView forum_recycler;
    private int mCurIndex = -1;//tab 位置
    private VipTimefragmentAdaoter vipTimefragmentAdaoter;
    private View fview;//缓存Fragment view
    /**
     * Set in onAttach by casting the host activity; every successful detail reply calls it.
     */
    private FragmentCallBack fragmentCallBack;
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    public static Fragment getInstance(Bundle args){
        VipTimeFragment fragment = new VipTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fview = inflater.inflate(R.layout.fragmnet_forum, container,false);
        forum_recycler = (XRecyclerView)fview.findViewById(R.id.forum_recycler);
        // Three columns per row; the adapter gets its data later, when the detail request returns.
        forum_recycler.setLayoutManager(new GridLayoutManager(getActivity(),3));
        forum_recycler.setRefreshProgressStyle(22);
        forum_recycler.setLoadingMoreProgressStyle(7);
        forum_recycler.setArrowImageView(R.drawable.iconfont_downgrey);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space);
        forum_recycler.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        vipTimefragmentAdaoter=new VipTimefragmentAdaoter();
        forum_recycler.setAdapter(vipTimefragmentAdaoter);
        if(forum_recycler==null){
            Bundle bundle = getArguments();
            if (bundle != null) {
                mCurIndex = Integer.parseInt(bundle.getString("position"));
            }
            isPrepared = true;
            lazyLoad();
        }
        // A View can have only one parent, so the view is taken out of any parent before it is
        // returned for the fragment to attach.
        ViewGroup parent = (ViewGroup) fview.getParent();
        if (parent != null) {
            parent.removeView(fview);
        }

        // Pull-to-refresh and load-more only close their indicators; neither sends a request.
        forum_recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                forum_recycler.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                forum_recycler.loadMoreComplete();
            }
        });


        vipTimefragmentAdaoter.setShuaxing(new VipTimefragmentAdaoter.Shuaxing() {
            @Override
            public void shuaxing(String entid, String ident, String timeArr, String num) {
                // The four values from the adapter pass through unchanged, after the token and app
                // id and before the device fields.
                ApiService.newInstance().getApiInterface().operate(SharedPreferenceUtil.getInstance().getToken(),BaseApplication.getId(),entid,ident,timeArr,num,VersionCode.getsystemtype(),VersionCode.getversion(getActivity()),VersionCode.getphonetype())
                        .enqueue(new OnResponseListener<ResultModel<Object>>(getActivity()) {
                            @Override
                            public void onSuccess(ResultModel<Object> data) {
                                   // Reloads with the same day and title, so the adapter shows the
                                   // slots as they stand after the operation.
                                   loadStationDetail(VipstationdetailsActivity.timeyeartime,getArguments().getString("title"));
                            }

                        });
            }
        });
        return fview;
    }

    @Override
    protected void lazyLoad() {
        // Uses the day currently held in the activity's static field, so the request reflects
        // whatever the activity last stored there.
        loadStationDetail(VipstationdetailsActivity.timeyeartime,getArguments().getString("title"));
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException at attach time if the activity does not implement
        // FragmentCallBack, rather than later when a reply arrives.
        fragmentCallBack= (FragmentCallBack) activity;
    }

    /**
     * The day and title are sent alongside the gwtypeid argument; getInfo() of the reply must be
     * non-null, since every value used below is read from it.
     */
    private  void   loadStationDetail(String day,String title){
        ApiService.newInstance().getApiInterface()
                .stationDetail(SharedPreferenceUtil.getInstance().getToken(),BaseApplication.getId(),getArguments().getString("gwtypeid"),day,title,
                        VersionCode.getsystemtype(),VersionCode.getversion(getContext()),VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<FuwushangModle>>(getActivity()) {
                    @Override
                    public void onSuccess(ResultModel<FuwushangModle> data) {
                        fragmentCallBack.getMode(data.getInfo().getShop_name(),data.getInfo().getDescription(),
                                data.getInfo().getNum1(),data.getInfo().getNum2(),data.getInfo().getNum3(),data.getInfo().getName());
                        // List and date are both set before notifyDataSetChanged, so the single
                        // rebind sees both together.
                        vipTimefragmentAdaoter.refresh(data.getInfo().getLists());
                        vipTimefragmentAdaoter.setTimedate(data.getInfo().getCur_date());
                        vipTimefragmentAdaoter.notifyDataSetChanged();
                    }
                });
    }
}
