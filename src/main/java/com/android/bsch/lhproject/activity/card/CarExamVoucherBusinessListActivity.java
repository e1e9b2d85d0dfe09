/*
 * Lists the service shops that accept a car-exam voucher, sorted around the user's location, and
 * books the one the user picks. onInit reads the voucher id and type and starts positioning. The
 * first location fix calls getDatas, which loads page 1 through getBiness. Pull-to-refresh,
 * load-more and onResume also call getBiness and feed the adapter. Item taps keep one chosen model
 * in selectList and its shop id in shopId. The confirm button sends voucherId and shopId to the
 * booking API and then opens the appointment screen.
 */
package com.android.bsch.lhproject.activity.card;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.base.BaseListActivity;
import com.android.bsch.lhproject.interfaces.LocationView;
import com.android.bsch.lhproject.model.BaiduPositioning;
import com.android.bsch.lhproject.model.CarBusinessModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.LocationPresenter;
import com.android.bsch.lhproject.presenter.LocationPresenterImpl;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.baidu.mapapi.model.LatLng;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

public class CarExamVoucherBusinessListActivity extends BaseListActivity implements LocationView {
    /**
     * Last page number requested. Load-more raises it before the request, and a failed request for
     * that same page lowers it again.
     */
    private int mPage = 1;
    /**
     * Set to 1 after the first location fix, so later fixes update the coordinates but do not
     * start another load.
     */
    int locationInitialized = 0;
    @Bind(R.id.confirm)
    Button confirm;
    @Bind(R.id.xrecycler_view)
    XRecyclerView xrecyclerView;
    /**
     * After the first successful response, list, list1 and list2 all refer to the same ArrayList.
     * Clearing list then also clears the accumulated results in list1.
     */
    List<CarBusinessModel> list = new ArrayList<>();
    List<CarBusinessModel> list1 = new ArrayList<>();
    List<CarBusinessModel> list2 = new ArrayList<>();
    /**
     * Models picked by the user. clear() drops every entry whose is_default is "0", so only
     * entries with another is_default value stay across taps.
     */
    List<CarBusinessModel> selectList = new ArrayList<>();
    List<CarBusinessModel> delList = new ArrayList<>();
    String mCurrentLat;
    String mCurrentLon;
    /**
     * Becomes 1 after any successful list response. From then on, onResume reloads from page 1.
     */
    int searchFlag;
    String shopId;
    String voucherId;
    String voucherType;
    String flag = "0";
    String mFlage = "0";
    LatLng latlng1;
    CarExamBusinessListAdapter carExamBusinessListAdapter;
    LocationPresenter locationPresenter;
    String city;
    String loc;
    double value;
    String id;
    @Override
    public void onDestroyView() {

    }

    @Override
    protected int getRootViewId() {
        return R.layout.environmental_protection_cart;
    }

    @Override
    protected int getxRecyclerView() {
        return R.id.xrecycler_view;
    }

    @Override
    protected void getData(int page, XRecyclerView xRecyclerView) {

    }

    @Override
    protected void getAdapter(XRecyclerView recyclerView) {
        // Passes the values loc, city and latlng1 hold at this moment. Reassigning these fields
        // later in LocationSuccess does not change the references the adapter already received.
        carExamBusinessListAdapter = new CarExamBusinessListAdapter(this, loc,city,latlng1);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color
                .line_color).sizeResId(R.dimen.dp_4).build());
        recyclerView.setAdapter(carExamBusinessListAdapter);
    }

    /**
     * Requests one page of shops near mCurrentLat/mCurrentLon, filtered by voucherType. Results
     * pile up in list1, which is handed to the adapter whole, not just the new page.
     */
    public void getBiness(final int page, final XRecyclerView recyclerView) {
        ApiService.newInstance().getApiInterface()
                .carExamVoucherBusinessList(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), mCurrentLat,
                        mCurrentLon, page + "", voucherType, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<CarBusinessModel>>>(this) {
            @Override
            public void onSuccess(ResultModel<List<CarBusinessModel>> listResultModel) {
                String msg = listResultModel.getMessage();
                searchFlag = 1;
                List<CarBusinessModel> list0 = new ArrayList<>();
                // Assumes getInfo() is non-null. A null info list would throw here before any
                // refresh-complete call.
                for (CarBusinessModel m : listResultModel.getInfo()) {
                    list0.add(m);
                }
                list1.addAll(list0);
                list = list1;
                list2 = list;
                System.out.println("*******page:"+mPage);
                System.out.println("*******list:"+list);
                // An empty page shows the server's message in a dialog and leaves the adapter and
                // load-more state unchanged.
                if (list0.size() == 0) {
                    new CustomDialog.Builder(context)
                            .setTitle("温馨提示")
                            .setMessage(msg)
                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).build().show();
                    recyclerView.refreshComplete();
                } else {
                    // onLoadMore also sets refresh to true, so load-more responses take this
                    // branch too and the adapter is refreshed with the whole accumulated list.
                    if (pageModel.isRefresh()) {
                        carExamBusinessListAdapter.refresh(list);
                        recyclerView.refreshComplete();
                        recyclerView.setLoadingMoreEnabled(true);
                        // A short page marks the end of the data. For example, with a card page
                        // size of 10, a page of 7 disables load-more.
                        if (list0.size() < pageModel.getCardPageSize()) {
                            System.out.println("*******list3:"+list);
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                    } else {
                        carExamBusinessListAdapter.loadMore(list);
                        recyclerView.setLoadingMoreEnabled(true);
                        System.out.println("*******mPage2:"+mPage);
                        System.out.println("*******list2:"+list);
                        if (list0.size() < pageModel.getCardPageSize()) {
                            System.out.println("*******list4:"+list);

                            recyclerView.setLoadingMoreEnabled(false);
                        }
                        recyclerView.loadMoreComplete();
                    }
                }
            }
            @Override
            public void onFailure(Call<ResultModel<List<CarBusinessModel>>> call, Throwable t) {
                super.onFailure(call, t);
                // Rolls back the page counter only when the failed page is the newest load-more
                // request. For example, with mPage at 3, a failed page 3 sets mPage to 2, so the
                // next onLoadMore asks for page 3 again. Page 1 is never rolled back.
                if (page > 1 && page == mPage) {
                    mPage--;
                }
                recyclerView.refreshComplete();
            }

            @Override
            protected void dealError(ResultModel<List<CarBusinessModel>> listResultModel) {
                super.dealError(listResultModel);
                // Same rollback as onFailure, for responses the server reports as errors.
                if (page > 1 && page == mPage) {
                    mPage--;
                }
                recyclerView.refreshComplete();
            }
        });
    }

    @Override
    protected void onInit() {
        voucherId = getIntent().getStringExtra("VOUCHERID");
        voucherType = getIntent().getStringExtra("type");
        // Positioning runs asynchronously. The first list load waits for LocationSuccess, not for
        // onInit.
        locationPresenter = new LocationPresenterImpl(this, this);
        locationPresenter.onlocation();

        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageModel.setRefresh(true);
                // Clearing list also empties list1, because they share one object after a load.
                // Without it, the refreshed page would be appended to the old results.
                mPage = 1;
                selectList.clear();
                list.clear();
                getBiness(1, xrecyclerView);
                xrecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                pageModel.setRefresh(true);
                getBiness(++mPage, xrecyclerView);
                recyclerView.loadMoreComplete();
            }
        });

        // Relies on getAdapter having created the adapter before onInit runs. Otherwise these
        // listener calls throw NullPointerException.
        carExamBusinessListAdapter.setOnClickConfirmItem(new CarExamBusinessListAdapter.OnClickConfirmItem() {
            @Override
            public void confirm(CarBusinessModel model, int position) {
                // clear() first removes all selections whose is_default is "0". Then the tapped
                // model is removed if its is_default is "0", and getSelect adds it back as the
                // newest selection.
                clear();
                if (list.get(position).getIs_default().equals("0")) {
                    selectList.remove(list.get(position));
                }
                getSelect(position);
            }
        });

        carExamBusinessListAdapter.setOnItemClickListener(new BaseRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int i) {
                clear();
                if (list.get(i).getIs_default().equals("0")) {
                    selectList.remove(list.get(i));
                }
                getSelect(i);
            }
        });
    }

    /**
     * Marks only the model at position as selected and redraws the list. It then appends that
     * model to selectList. The loop leaves shopId set to the shop id of the last entry, which is
     * always the model just added.
     */
    public void getSelect(int position) {
        for (CarBusinessModel model : list) {
            model.setSelected(false);
        }
        list.get(position).setSelected(true);
        carExamBusinessListAdapter.notifyDataSetChanged();
        selectList.add(list.get(position));
        if (selectList.size()>0) {
            Iterator<CarBusinessModel> iterator = selectList.iterator();
            while (iterator.hasNext()) {
                shopId = iterator.next().getShop_id();
            }
        }
    }
    /**
     * Models removed here are also gathered in delList. delList is never emptied, so removeAll
     * also drops any earlier-removed model that is in selectList again.
     */
    private void clear() {
        if (selectList.size() > 0) {
            for (CarBusinessModel model : selectList) {
                if (model.getIs_default().equals("0")) {
                    delList.add(model);
                }
            }
            selectList.removeAll(delList);
            System.out.println("=======selectList："+selectList.size());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only reloads after a list has loaded once. Otherwise the first load is left to the first
        // location fix.
        if (searchFlag == 1) {
            list.clear();
            selectList.clear();
            carExamBusinessListAdapter.refresh(list);
            carExamBusinessListAdapter.notifyDataSetChanged();
            recyclerView.setLoadingMoreEnabled(false);
            mPage = 1;
            getBiness(1, xrecyclerView);
        }
    }
    @OnClick(R.id.confirm)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                // shopId comes from the newest selection. With nothing selected, a toast asks the
                // user to choose a service provider.
                if (selectList.size() > 0) {
                    ApiService.newInstance().getApiInterface().carExamAppointment1(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), voucherId, shopId, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                        @Override
                        public void onSuccess(ResultModel<Object> objectResultModel) {
                            // Opens the appointment screen only after the booking call succeeds,
                            // and passes the same voucher id along.
                            Intent intent = new Intent(CarExamVoucherBusinessListActivity.this, CarBinessAppointmentActivity.class);
                            intent.putExtra("VOUCHERID",voucherId);
                            startActivity(intent);
                        }
                    });
                } else {
                    Toast.makeText(this, "请选择服务商", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    /**
     * A Handler made with the no-argument constructor posts to the looper of the thread that
     * creates the activity. Its handleMessage only defers to the base class.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public void LocationSuccess(BaiduPositioning baiduPositioning) {
        // Coordinates are kept as strings because getBiness sends them as request parameters.
        mCurrentLon= String.valueOf(baiduPositioning.getLongitude());
        mCurrentLat= String.valueOf(baiduPositioning.getLatitude());
        city =  baiduPositioning.getCity();
        loc = baiduPositioning.getAddress();
        latlng1 = new LatLng(baiduPositioning.getLatitude(),baiduPositioning.getLongitude());
        System.out.println("=====latlng1:"+latlng1);
        // Load the list only once, on the first location fix
        if (locationInitialized == 0) {
            getDatas();
            locationInitialized = 1;
        }
        // Sends a message with what = 1 to handler on each fix. handler only passes it to the base
        // Handler.
        new Thread() {
            @Override
            public void run() {
                try {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    Message message = new Message();
                    message.what = -1;
                    handler.sendMessage(message);
                    e.printStackTrace();
                }
            }
        }.start();
    }
    protected void getDatas() {
        // A load starts only when both coordinates are set. Otherwise a toast says positioning
        // failed and asks the user to try again.
        if (mCurrentLat != "" && mCurrentLat != null && mCurrentLon != "" && mCurrentLon != null) {
            // Uses the base class's recyclerView, not the bound xrecyclerView, for
            // refresh-complete and load-more calls.
            getBiness(1,recyclerView);
        } else {
            Toast.makeText(this, "定位失败请重试", Toast.LENGTH_SHORT).show();
        }
        // Posts a message with what = 100 to mHandler from a background thread. mHandler passes it
        // to the base Handler unchanged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 100;
                mHandler.sendMessage(message);
            }
        }).start();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public void LocationFail() {

    }
}
