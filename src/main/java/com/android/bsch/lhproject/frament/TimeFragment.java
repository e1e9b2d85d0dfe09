/*
 * Shows station time slots in a three-column grid. lazyLoad calls chooseStation with shopid,
 * getypeid, appoint and title from the fragment's arguments, plus the static
 * StationselectionActivity.timeyear. The host activity must implement FragmentCallBack, because
 * onAttach casts it. After a response, the header values go to the host through getMode. The
 * adapter's default-selection callback then sends gwid, typeid and the service id to the host
 * through getList.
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
import com.android.bsch.lhproject.activity.citycenter.StationselectionActivity;
import com.android.bsch.lhproject.adapter.SpaceItemDecoration;
import com.android.bsch.lhproject.adapter.TimeFragmentAdapter;
import com.android.bsch.lhproject.interfaces.FragmentCallBack;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.XuanzheGwModle;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TimeFragment extends Myfragment {



    private View view;
    XRecyclerView forum_recycler;

    /**
     * Attaches the bundle as arguments. lazyLoad later reads shopid, getypeid, appoint and title
     * from it, and position must be a numeric string because it goes to Integer.parseInt.
     */
    public static Fragment getInstance(Bundle bundle) {
        TimeFragment fragment = new TimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only provides layout parameters, and the
        // fragment manager adds the view itself.
        view = inflater.inflate(R.layout.fragmnet_forum, container, false);
        forum_recycler = (XRecyclerView) view.findViewById(R.id.forum_recycler);
        forum_recycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        forum_recycler.setRefreshProgressStyle(22);
        forum_recycler.setLoadingMoreProgressStyle(7);
        forum_recycler.setArrowImageView(R.drawable.iconfont_downgrey);
        // The gap between grid cells comes from the space dimension resource, already converted to
        // pixels.
        int space = getResources().getDimensionPixelSize(R.dimen.space);
        forum_recycler.addItemDecoration(new SpaceItemDecoration(space));
        if (forum_recycler == null) {
            Bundle args = getArguments();
            if (args != null) {
                // mCurIndex stays -1 unless position is present; a non-numeric value throws
                // NumberFormatException here.
                mCurIndex = Integer.parseInt(args.getString("position"));
            }
            isPrepared = true;
            lazyLoad();
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            ToastUtils.showToastShort(getActivity(), "parent");
            parent.removeView(view);
        }
        // Both refresh and load-more complete immediately without fetching, so the grid changes
        // only when lazyLoad gets a response.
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
        return view;
    }

    private String gwid;
    private String typeid;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        fragmentCallBack = (FragmentCallBack) activity;
    }

    @Override
    protected void lazyLoad() {
        System.out.println("+++++++++++++++"+getArguments().getString("shopid")) ;
        System.out.println("+++++++++++++++"+getArguments().getString("getypeid")) ;
        System.out.println("+++++++++++++++"+getArguments().getString("appoint")) ;
        System.out.println("+++++++++++++++"+ StationselectionActivity.timeyear) ;
        System.out.println("+++++++++++++++"+getArguments().getString("title")) ;

        ApiService.newInstance().getApiInterface().chooseStation(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),getArguments().getString("shopid"),
                getArguments().getString("getypeid"),getArguments().getString("appoint"),
                StationselectionActivity.timeyear,
                getArguments().getString("title"),
                VersionCode.getsystemtype(),
                VersionCode.getversion(getContext()),
                VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<XuanzheGwModle>>(getActivity()){

            @Override
            public void onSuccess(ResultModel<XuanzheGwModle> model) {

                // Each response builds a new adapter, fills it from getLists, sets the current
                // date and replaces the grid's adapter, so earlier selections are dropped.
                timeFragmentAdapter = new TimeFragmentAdapter();
                timeFragmentAdapter.refresh(model.getInfo().getLists());
                timeFragmentAdapter.setTimeDate(model.getInfo().getCur_date());
                forum_recycler.setAdapter(timeFragmentAdapter);
                // The name, work time and three counts go to the host. The last argument is always
                // an empty string.
                fragmentCallBack.getMode(model.getInfo().getName(),model.getInfo().getWork_time(), model.getInfo().getNum1(), model.getInfo().getNum2(),model.getInfo().getNum3(),"");

                // When the adapter reports its default selection, the ids are stored in this
                // fragment and forwarded with the service id to the host through getList.
                timeFragmentAdapter.setOnSelectDefaultListener(new TimeFragmentAdapter.OnSelectDefaultListener() {
                    @Override
                    public void defaultItrm(String gwid, String typeid, String serviceid) {
                        TimeFragment.this.gwid = gwid;
                        TimeFragment.this.typeid = typeid;
                        fragmentCallBack.getList(TimeFragment.this.gwid, TimeFragment.this.typeid, serviceid);

                    }
                });
            }
        });
    }
    TimeFragmentAdapter timeFragmentAdapter;
    FragmentCallBack fragmentCallBack;
    private int mCurIndex = -1;
    private boolean isPrepared;
    private boolean mHasLoadedOnce;

}
