/*
 * Shows the user's vouchers in a paged pull-to-refresh list and lets some of them be booked as
 * orders. getData requests one page. mPage and pageModel's refresh flag decide whether the rows
 * replace the adapter's contents or are appended. Pull-to-refresh, load-more, onResume, any
 * MessageEvent and a successful booking all go through getData, and pageFailed steps mPage back
 * when a load-more page fails. getAdapter must have created mAdapter before onResume or a page
 * response uses it.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.main.ZxingActivity;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.adapter.VoucherAdapter;
import com.android.bsch.lhproject.base.BaseListActivity;
import com.android.bsch.lhproject.event.MessageEvent;
import com.android.bsch.lhproject.model.CreatOrderModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.VoucherResponse;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class VoucherActivity extends BaseListActivity implements EasyPermissions.PermissionCallbacks{

    /**
     * Filled by the view binder from activity_voucher; every bound id must be present in that
     * layout.
     */
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.xrecycler_view)
    XRecyclerView xrecyclerView;
    @Bind(R.id.invalid_tv)
    TextView invalidTv;
    @Bind(R.id.help_view)
    TextView helpView;
    @Bind(R.id.no_more_layout)
    LinearLayout noMoreLayout;
    @Bind(R.id.iv_title_right_buttom)
    TextView iv_title_right_buttom;

    public static final int REQUEST_CAMERA_PERM = 101;//请求camera权限的返回码
    /**
     * Re-read from the intent's "FLAG" extra on every getData call. "User" picks the branch that
     * never reveals the right title button.
     */
    String mFlag = "";
    /**
     * Assigned in onCreate, so it points at the most recently created instance until that
     * instance is destroyed.
     */
    public static VoucherActivity mVoucherActivity;

    @Override
    protected int getRootViewId() {
        // Layout and list id that BaseListActivity receives from this activity.
        return R.layout.activity_voucher;
    }

    @Override
    protected int getxRecyclerView() {
        return R.id.xrecycler_view;
    }
    /**
     * Created in getAdapter; it holds the rows shown and is read back by position in the item
     * click handler.
     */
    private VoucherAdapter mAdapter;
    /**
     * 1-based page number sent to the server. Every refresh path resets it to 1, load-more
     * increments it, and pageFailed can take it back by one.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVoucherActivity = this;
    }

    @Override
    protected void onInit() {
        titleTv.setText("卡券");
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh flag makes onSuccess replace the rows instead of appending them.
                pageModel.setRefresh(true);
                mPage = 1;
                getData(mPage, xrecyclerView);
                // The pull header is closed as soon as the request is queued; onSuccess closes it
                // again when rows arrive.
                xrecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                pageModel.setRefresh(false);
                // Incremented before the request. If this page fails, pageFailed restores the
                // previous value so the same page is asked for next time.
                mPage++;
                getData(mPage, xrecyclerView);
                xrecyclerView.refreshComplete();
            }
        });
        // Paired with unregister in onDestroy; onMoonEvent only receives events while registered.
        EventBus.getDefault().register(this);
    }

    /**
     * Any MessageEvent reloads page 1, replacing the current items and resetting mPage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event){
        pageModel.setRefresh(true);
        mPage = 1;
        getData(mPage,xrecyclerView);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the adapter with the empty list and reloading page 1 means returning from a
        // launched screen always shows fresh data starting at the top.
        list.clear();
        mAdapter.refresh(list);
        mAdapter.notifyDataSetChanged();
        pageModel.setRefresh(true);
        mPage = 1;
        getData(mPage, xrecyclerView);
    }

    @Override
    protected void onDestroy() {
        // Only clears the static if it still points at this instance, so a newer instance's
        // reference survives this one's teardown.
        if (mVoucherActivity == this) {
            mVoucherActivity = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void getAdapter(XRecyclerView xRecyclerView) {
        mAdapter = new VoucherAdapter(this);
        // Adds a white, dp_10-high divider between voucher rows.
        xRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.white).sizeResId(R.dimen.dp_10).build());
        xRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // 类型为4且状态为1的卡券可直接预约下单
                VoucherResponse.ListBean item = mAdapter.getItem(position);
                if (item.getType().equals("4")){
                    if (item.getStatus().equals("1")) {
                        // Books the voucher by passing only its id to creatOrder; all other order
                        // fields are sent as empty strings.
                        ApiService.newInstance().getApiInterface().creatOrder(SharedPreferenceUtil.getInstance().getToken(),
                                BaseApplication.getId(), "", "", "", "","", "",item.getId(),
                                VersionCode.getsystemtype(), VersionCode.getversion(VoucherActivity.this), VersionCode.getphonetype())
                                .enqueue(new OnResponseListener<ResultModel<CreatOrderModel>>(VoucherActivity.this) {
                                    @Override
                                    public void onSuccess(ResultModel<CreatOrderModel> model) {
                                        ToastUtils.showToastShort(context, "预约成功");
                                        // Reloads page 1 so the booked voucher's new state
                                        // replaces the old rows.
                                        pageModel.setRefresh(true);
                                        mPage = 1;
                                        getData(mPage, xrecyclerView);
                                        xrecyclerView.refreshComplete();
                                    }
                                    @Override
                                    protected void dealError(ResultModel<CreatOrderModel> model) {
                                        super.dealError(model);
                                        // Shows the server's message after the base listener's own
                                        // error handling.
                                        ToastUtils.showToastShort(context, model.getMessage());
                                    }
                                });
                    }
                }
            }
        });
    }
    /**
     * Stays empty: onResume passes it to the adapter to clear the rows. The click handler reads
     * the clicked row from the adapter.
     */
    List<VoucherResponse.ListBean> list = new ArrayList<>();

    /** A failed load-more page is asked for again on the next load-more. */
    private void pageFailed(int page, XRecyclerView recyclerView) {
        // Example: load-more raised mPage to 3 and page 3 fails, so mPage drops to 2 and the next
        // load-more requests 3 again. Page 1 is never stepped back. A failure for a page that is
        // no longer current, such as after a refresh reset mPage, leaves mPage alone.
        if (page > 1 && page == mPage) {
            mPage--;
        }
        // Closes the load-more footer whether or not mPage changed.
        recyclerView.loadMoreComplete();
    }

    @Override
    protected void getData(final int page, final XRecyclerView recyclerView) {
        mFlag = getIntent().getStringExtra("FLAG");

        if ("User".equals(mFlag)){
            // Page number and page size are sent as strings along with the token, user id and
            // device/version details.
            ApiService.newInstance().getApiInterface().voucherList(SharedPreferenceUtil.getInstance().getToken(),
                    BaseApplication.getId(), "" + page, "" + pageModel.getPageSize(), VersionCode.getsystemtype(),
                    VersionCode.getversion(this), VersionCode.getphonetype())
                    .enqueue(new OnResponseListener<ResultModel<VoucherResponse>>(VoucherActivity.this) {
                        @Override
                        public void onSuccess(ResultModel<VoucherResponse> model) {
                            // Assumes getInfo() is present whenever onSuccess runs; only the list
                            // itself is checked for null.
                            List<VoucherResponse.ListBean> list = model.getInfo().getList();
                            // An empty or null page leaves the adapter's current items in place,
                            // ends loading and shows the no-more footer.
                            if (list == null || list.size() == 0) {
                                recyclerView.refreshComplete();
                                recyclerView.loadMoreComplete();
                                recyclerView.setLoadingMoreEnabled(false);
                                noMoreLayout.setVisibility(View.VISIBLE);
                            } else {
                                // Refresh example with pageSize 10: 7 rows replace the list,
                                // load-more is turned off and the no-more footer shows. 10 rows
                                // leave load-more on and hide the footer.
                                if (pageModel.isRefresh()) {
                                    mAdapter.refresh(list);
                                    recyclerView.refreshComplete();
                                    // Load-more is re-enabled first because an earlier short or
                                    // empty page may have turned it off; the size check just below
                                    // can turn it off again.
                                    recyclerView.setLoadingMoreEnabled(true);
                                    if (list.size() < pageModel.getPageSize()) {
                                        recyclerView.setLoadingMoreEnabled(false);
                                        noMoreLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        noMoreLayout.setVisibility(View.GONE);
                                    }

                                } else {
                                    // Load-more uses pageSize as its limit. With pageSize 10,
                                    // a page of 10 items keeps load-more on; 9 or fewer turns it
                                    // off.
                                    if (list.size() < pageModel.getPageSize()) {
                                        mAdapter.loadMore(list);
                                        recyclerView.setLoadingMoreEnabled(false);
                                        noMoreLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        mAdapter.loadMore(list);
                                    }
                                    recyclerView.loadMoreComplete();
                                }

                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // onError covers a failed call. dealError covers a response the base
                            // listener treats as an error. Both roll back the page.
                            pageFailed(page, recyclerView);
                        }

                        @Override
                        protected void dealError(ResultModel<VoucherResponse> model) {
                            super.dealError(model);
                            pageFailed(page, recyclerView);
                        }
                    });
        } else {
            // Same request and paging rules as the "User" branch; the only difference is revealing
            // the right title button when a page comes back empty.
            ApiService.newInstance().getApiInterface().voucherList(SharedPreferenceUtil.getInstance().getToken(),
                    BaseApplication.getId(), "" + page, "" + pageModel.getPageSize(), VersionCode.getsystemtype(),
                    VersionCode.getversion(this), VersionCode.getphonetype())
                    .enqueue(new OnResponseListener<ResultModel<VoucherResponse>>(VoucherActivity.this) {
                        @Override
                        public void onSuccess(ResultModel<VoucherResponse> model) {
                            List<VoucherResponse.ListBean> list = model.getInfo().getList();
                            if (list == null || list.size() == 0) {
                                recyclerView.refreshComplete();
                                recyclerView.loadMoreComplete();
                                recyclerView.setLoadingMoreEnabled(false);
                                noMoreLayout.setVisibility(View.VISIBLE);
                                // Outside this empty-page case the button keeps whatever
                                // visibility it already has.
                                iv_title_right_buttom.setVisibility(View.VISIBLE);

                            } else {
                                if (pageModel.isRefresh()) {
                                    mAdapter.refresh(list);
                                    recyclerView.refreshComplete();
                                    recyclerView.setLoadingMoreEnabled(true);
                                    if (list.size() < pageModel.getPageSize()) {
                                        recyclerView.setLoadingMoreEnabled(false);
                                        noMoreLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        noMoreLayout.setVisibility(View.GONE);
                                    }

                                } else {
                                    if (list.size() < pageModel.getPageSize()) {
                                        mAdapter.loadMore(list);
                                        recyclerView.setLoadingMoreEnabled(false);
                                        noMoreLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        mAdapter.loadMore(list);
                                    }
                                    recyclerView.loadMoreComplete();
                                }


                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            pageFailed(page, recyclerView);
                        }

                        @Override
                        protected void dealError(ResultModel<VoucherResponse> model) {
                            super.dealError(model);
                            pageFailed(page, recyclerView);
                        }
                    });
        }


    }

    @OnClick({R.id.invalid_tv, R.id.help_view,R.id.iv_title_right_buttom})
    public void OnClick(View view) {
        // Dispatches on the clicked view's id. The view binder attaches this handler to the three
        // ids listed in the annotation.
        switch (view.getId()) {
            case R.id.invalid_tv:
                launch(VoucherInvalidActivity.class);
                break;
            case R.id.help_view:
                launch(VoucherHelpActivity.class);
                break;
            case R.id.iv_title_right_buttom:
                // Opens WalletDetailActivity with a title and a server page URL that carries the
                // user id and login token as query parameters.
                startActivity(WalletDetailActivity.getCallingIntent(VoucherActivity.this, "加油明细", Constants.SERVER_URL + "phone.php?app=mywallet&act=getGasInfo" +
                        "&user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken()));

                break;
        }
    }
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask() {
        // With camera permission, opens ZxingActivity with Flag "MAIN". Without it, asks for the
        // permission under REQUEST_CAMERA_PERM, and @AfterPermissionGranted runs this method again
        // once that request is granted.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            //有权限
            Intent intent = new Intent(VoucherActivity.this, ZxingActivity.class);
            intent.putExtra("Flag", "MAIN");
            startActivity(intent);

        } else {
            //没有权限，申请camera权限
            EasyPermissions.requestPermissions(this,"需要请求camera权限", REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    /**
     * Left empty; a grant for REQUEST_CAMERA_PERM is acted on by the annotated cameraTask instead.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Some permissions have been denied
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Shown only when the denial is permanent; a denial the user can still retry does
            // nothing here. The dialog offers to open the app's settings page and reports back
            // under REQUEST_CAMERA_PERM.
            new AppSettingsDialog
                    .Builder(this, "当前App需要申请camera权限,需要打开设置页面么?")
                    .setTitle("权限申请")
                    .setPositiveButton("确认")
                    .setNegativeButton("取消", null /* click listener */)
                    .setRequestCode(REQUEST_CAMERA_PERM)
                    .build()
                    .show();
        }
    }


}
