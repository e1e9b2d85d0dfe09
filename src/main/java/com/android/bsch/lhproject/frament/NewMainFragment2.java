/*
 * Shows a pull-to-refresh list whose content comes from the index3 request. onInit starts a
 * location presenter, runs search once and then starts an automatic refresh, which runs search
 * again through the refresh listener. LocationSuccess stores the coordinates and city in fields,
 * and every later search sends them. The more icon opens a lazily built popup with sign, scan and
 * message rows; each row opens login instead when LoginCheck fails. The scan row goes through
 * EasyPermissions camera handling, and cameraTask is called again once the permission is granted.
 */
package com.android.bsch.lhproject.frament;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.main.ZxingActivity;
import com.android.bsch.lhproject.activity.usermodular.InformationCentreActivity;
import com.android.bsch.lhproject.activity.usermodular.WealCenterActivity;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.adapter.NewMainAdapter;
import com.android.bsch.lhproject.base.BaseFragment;
import com.android.bsch.lhproject.interfaces.LocationView;
import com.android.bsch.lhproject.model.BaiduPositioning;
import com.android.bsch.lhproject.model.NewMainFragmentModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.LocationPresenter;
import com.android.bsch.lhproject.presenter.LocationPresenterImpl;
import com.android.bsch.lhproject.utils.DpPx;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.baidu.mapapi.model.LatLng;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class NewMainFragment2 extends BaseFragment implements EasyPermissions.PermissionCallbacks, LocationView {


    @Bind(R.id.main_more)
    ImageView main_more;

    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @Bind(R.id.rv_vip_area)
    RecyclerView rv_vip_area;

    NewMainAdapter newMainAdapter;
    PopupWindow popupWindow;

    LinearLayout sign;
    LinearLayout scan;
    LinearLayout message;
    /**
     * The first LocationSuccess sets this to 1, so getDatas runs once per fragment instance even
     * when location results arrive repeatedly.
     */
    int dataRequested = 0;// flag to indicate if data is requested already


    LocationPresenter locationPresenter;
    /**
     * mCurrentLat and mCurrentLon are set with String.valueOf from the location result and stay
     * null until LocationSuccess runs; search sends whatever they hold at that moment.
     */
    String mCurrentLat;
    String mCurrentLon;
    String city, loc;
    LatLng currentLatLng;
    String id;

    //开始页面
    NewMainFragmentModel newMainList;

    @Override
    protected int getRootViewId() {
        return R.layout.newmain_fragment2;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState, View view) {

    }

    @Override
    protected void onInit() {

        // The list is vertical, and nested scrolling is turned off for it.
        rv_vip_area.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_vip_area.setNestedScrollingEnabled(false);

        // With load-more off, the layout offers only pull-to-refresh, and each pull reruns search.
        refresh_layout.setEnableLoadMore(false);

        // The presenter is given this fragment as its LocationView, so results come back through
        // LocationSuccess or LocationFail.
        locationPresenter = new LocationPresenterImpl(getActivity(), this);
        locationPresenter.onlocation();

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Every pull reads the current mCurrentLat, mCurrentLon and city, so coordinates
                // that arrived since the last request are sent from here.
                search();
            }
        });

        //新的首页
        search();

        // autoRefresh plays the refresh animation and fires the listener above, so on start index3
        // is requested twice: once directly and once from here.
        refresh_layout.autoRefresh();

    }

    /**
     * Sends the token, user id, coordinates, city, system type, app version and phone type to
     * index3. On success it builds a new adapter from the shuffling, function, activity and
     * recommend lists. Success, server error and network error all end with finishRefresh, so the
     * spinner stops in each of the three outcomes.
     */
    private void search() {
        ApiService.newInstance().getApiInterface().index3(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),mCurrentLat,mCurrentLon,city,
                VersionCode.getsystemtype(),
                VersionCode.getversion(getActivity()),
                VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<NewMainFragmentModel>>(getActivity()) {
            @Override
            public void onSuccess(ResultModel<NewMainFragmentModel> model) {
                newMainList = model.getInfo();

                // A new adapter is made for each response instead of updating the old one, so each
                // refresh replaces the whole list. getInfo() and getRecommend() must be non-null,
                // because both are dereferenced before finishRefresh.
                newMainAdapter = new NewMainAdapter(getActivity(),newMainList.getShuffling(),newMainList.getFunction(),
                        newMainList.getActivity(),newMainList.getRecommend().getValue());
                rv_vip_area.setAdapter(newMainAdapter);
                newMainAdapter.notifyDataSetChanged();

                refresh_layout.finishRefresh();

                System.out.println("========newMainList11:" + newMainList);
            }

            @Override
            protected void dealError(ResultModel<NewMainFragmentModel> model) {
                // Runs the base listener's error handling first, then stops the spinner so the
                // user can pull again.
                super.dealError(model);
                refresh_layout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                // The network error path also ends the refresh for the same reason.
                super.onError(e);
                refresh_layout.finishRefresh();
            }
        });
    }

    @OnClick({R.id.main_more})
    public void onClick(View view) {

        // main_more is the only id bound to this handler, so the one case opens the popup menu.
        switch (view.getId()) {
            case R.id.main_more:
                showMenue();
                break;
        }
    }


    /**
     * The popup view and its three rows are inflated and found only on the first call, then kept
     * in fields. Later calls reuse the same window and views. The settings and the three click
     * listeners are applied again on every call, and each new listener replaces the previous one.
     */
    private void showMenue() {
        if (popupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.mainfragment_more_menue, null);
            sign = (LinearLayout) view.findViewById(R.id.sign);
            scan = (LinearLayout) view.findViewById(R.id.scan);
            message = (LinearLayout) view.findViewById(R.id.message);

            // The width is 130dp converted to pixels for the current screen, and the height wraps
            // the menu content.
            popupWindow = new PopupWindow(view,
                    DpPx.Dp2Px(getActivity(), 130.0F), LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable so that a touch outside the
        // popup dismisses it. On older platform versions, PopupWindow ignores outside touches when
        // it has no background.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // The popup opens directly below the more icon.
        popupWindow.showAsDropDown(main_more);
        sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When logged in, this opens WealCenterActivity and closes the menu. When not
                // logged in, it opens the login screen and leaves the popup showing.
                if (LoginCheck.checkLogin()) {
                    launch(WealCenterActivity.class);
                    popupWindow.dismiss();
                } else {
                    launch(LoginPhoneActivity.class);
                }
            }
        });
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginCheck.checkLogin()) {
                    // cameraTask either opens the scanner at once or starts a permission request.
                    // The menu is dismissed in both cases.
                    cameraTask();
                    popupWindow.dismiss();
                } else {
                    startActivity(new Intent(getActivity(), LoginPhoneActivity.class));
                }
            }
        });
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the same login gate as the sign row and opens
                // InformationCentreActivity.
                if (LoginCheck.checkLogin()) {
                    launch(InformationCentreActivity.class);
                    popupWindow.dismiss();
                } else {
                    launch(LoginPhoneActivity.class);
                }

            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and, when the camera is granted, calls the @AfterPermissionGranted
        // method cameraTask again.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    /**
     * The runtime request, the annotation on cameraTask and the settings dialog all use this
     * request code, so the three must stay the same value.
     */
    public static final int REQUEST_CAMERA_PERM = 101;

    // 打开扫码页面，没有相机权限时先申请
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask() {
        // With the camera granted, this starts ZxingActivity with the Flag extra set to MAIN.
        // Otherwise it asks for the permission, and a later grant comes back into this method
        // through the annotation.
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
            //相机

            Intent intent = new Intent(getActivity(), ZxingActivity.class);
            intent.putExtra("Flag", "MAIN");
            getActivity().startActivity(intent);
        } else {
            //没有权限则申请
            EasyPermissions.requestPermissions(this, "需要请求camera权限", REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    /**
     * Left empty because a grant resumes the scan through the annotated cameraTask.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only when the user has permanently refused, because the
        // system no longer shows its own prompt then; a plain denial does nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this, "当前App需要申请camera权限,需要打开设置页面么?")
                    .setTitle("权限申请")
                    .setPositiveButton("确认")
                    .setNegativeButton("取消", null)
                    .setRequestCode(REQUEST_CAMERA_PERM)
                    .build()
                    .show();
        }
    }

    @Override
    public void LocationSuccess(BaiduPositioning result) {
        mCurrentLon = String.valueOf(result.getLongitude());
        mCurrentLat = String.valueOf(result.getLatitude());
        city = result.getCity();
        loc = result.getAddress();
        currentLatLng = new LatLng(
                result.getLatitude(),
                result.getLongitude());

        System.out.println("==========mCurrentLon:" + mCurrentLon);
        System.out.println("==========mCurrentLat:" + mCurrentLat);
        System.out.println("==========city:" + city);
        System.out.println("=====latlng1:" + currentLatLng);

        // This guard limits getDatas to the first fix. For example, if three results arrive, only
        // the first calls getDatas.
        if (dataRequested == 0) {
            getDatas();// get data
            dataRequested = 1; // yes, it has requested data
        }

        new Thread() {
            public void run() {
                try {
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    Message msg = new Message();
                    msg.what = -1;

                    handler.sendMessage(msg);
                    e.printStackTrace();
                }
            }
        }.start();

    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    @Override
    public void LocationFail() {

    }


    protected void getDatas() {
        // Each coordinate is checked for being empty and for being null. With mCurrentLat null,
        // "".equals returns false and the null test returns true, so the toast appears. The method
        // continues in both cases.
        if (("".equals(mCurrentLat)) || (mCurrentLat == null)
                || ("".equals(mCurrentLon)) || (mCurrentLon == null)) {
            Toast.makeText(getActivity(), "定位失败请重试", Toast.LENGTH_SHORT).show();
        }
        new Thread(new Runnable() {

            public void run() {
                Message msg = new Message();
                msg.what = 100;
                mHandler.sendMessage(msg);
            }
        }).start();

    }


    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

}
