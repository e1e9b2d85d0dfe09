/*
 * Shows a paged list of fuel subsidy coupons fetched from the server and returns the user's choice
 * to the calling activity. pageModel, recyclerView and context come from BaseListActivity. onInit
 * connects pull-to-refresh and load-more to getData. Each successful response creates a new
 * OiSubisdyAdapter, appends the page to list1 and points list at that accumulated list. It turns
 * load-more on or off by comparing the page size with pageModel's card page size, and shows a
 * dialog with the server message when a page is empty. The confirm button returns selectList under
 * "OIL_SUBSIDY" with result code 11, or shows a toast when nothing is chosen.
 */
package com.android.bsch.lhproject.activity.oil;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseListActivity;
import com.android.bsch.lhproject.model.GetOilInfoResult;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class OilSubsidyActivity extends BaseListActivity {
    @Bind(R.id.confirm)
    TextView confirm;

    /**
     * Created again on every successful response.
     */
    OiSubisdyAdapter oilSubisdyAdapter ;
    @Bind(R.id.xrecycler_view)
    XRecyclerView xrecyclerView;
    /**
     * Number of the last page requested. onLoadMore increases it before the request, and a failure
     * on that page moves it back.
     */
    private int mPage = 1;

    GetOilInfoResult mGetOilInfoResult;
    int searchFlag = 0;//是否查询

    /**
     * Holds only the raw info of the latest response.
     */
    List<OilSubsidyModel> oillist = new ArrayList<OilSubsidyModel>();

    @Override
    protected int getRootViewId() {
        return R.layout.oil_subsidy_package;
    }

    @Override
    protected int getxRecyclerView() {
        return R.id.xrecycler_view;
    }

    /**
     * Creates no adapter; the adapter is set in getData once data arrives. This method only reads
     * the OILSUBSIDY extra and adds white dp_6 dividers.
     */
    @Override
    protected void getAdapter(XRecyclerView recyclerView) {
        mGetOilInfoResult = (GetOilInfoResult) getIntent().getSerializableExtra("OILSUBSIDY");
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.white)
                .sizeResId(R.dimen.dp_6)
                .build());

    }

    @Override
    protected void getData(int page, final XRecyclerView recyclerView) {

        // The page number is sent as a string along with the token, user id, system type, app
        // version and phone type. The result arrives later through the callback below.
        ApiService.newInstance().getApiInterface().getJycouponlist(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), ""+page, VersionCode.getsystemtype(),VersionCode.getversion(this),
                VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<OilSubsidyModel>>>(this) {
            @Override
            public void onSuccess(ResultModel<List<OilSubsidyModel>> model) {
                searchFlag = 1;
                String message =  model.getMessage();
                // info must be a non-null list, because it is iterated a few lines below.
                oillist = model.getInfo();
                System.out.println("=====oillist:"+oillist);
                oilSubisdyAdapter = new OiSubisdyAdapter(OilSubsidyActivity.this,oillist);
                recyclerView.setAdapter(oilSubisdyAdapter);
                oilSubisdyAdapter.setOnClickConfirmItem(new OiSubisdyAdapter.OnClickConfirmItem() {
                    @Override
                    public void confirm(int mPosition) {
                        // selectList is cleared and then given the row at mPosition in list, so it
                        // holds exactly that one coupon. mPosition indexes the accumulated list,
                        // not only the latest page.
                        selectList.clear();
                        selectList.add(list.get(mPosition));
                        if (selectList.size()>1){
                            for (int i = 0;i<selectList.size();i++){
                                if (list.get(mPosition).getId().equals(selectList.get(i).getId())){
                                    selectList.remove(list.get(i));
                                }

                            }

                        }
                    }
                });
                // A copy of just this page's items; its size decides whether more pages exist.
                List<OilSubsidyModel> list=new ArrayList<>();
                for (OilSubsidyModel gasCardModel : model.getInfo()) {
                    list.add(gasCardModel);
                }
                list1.addAll(list);
                // After the first success, list, list1 and list2 all refer to the same object.
                // That is why onRefresh's list.clear() also empties the accumulated pages before
                // page 1 is requested again.
                OilSubsidyActivity.this.list = list1;
                list2 = OilSubsidyActivity.this.list;

                System.out.println("*******page:"+mPage);
                System.out.println("*******list:"+OilSubsidyActivity.this.list);
                // An empty page shows the server message in a dialog and still refreshes the
                // adapter with the accumulated list.
                if (list.size() == 0) {
                    new CustomDialog.Builder(context)
                            .setTitle("温馨提示")
                            .setMessage(message)
                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .build()
                            .show();
                    oilSubisdyAdapter.refresh(OilSubsidyActivity.this.list);
                    recyclerView.refreshComplete();
                } else {
                    // onInit sets refresh to true for both pull and load-more, so pages loaded
                    // there take this branch and show the whole accumulated list.
                    if (pageModel.isRefresh()) {
                        oilSubisdyAdapter.refresh(OilSubsidyActivity.this.list);
                        recyclerView.refreshComplete();
                        recyclerView.setLoadingMoreEnabled(true);
                        System.out.println("*******mPage1:"+mPage);
                        System.out.println("*******list1:"+OilSubsidyActivity.this.list);
                        // With a page size of 10, a page of 7 turns load-more off and a full page
                        // of 10 leaves it on.
                        if (list.size() < pageModel.getCardPageSize()) {
                            System.out.println("*******list3:"+OilSubsidyActivity.this.list);
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                    } else {
                        oilSubisdyAdapter.loadMore(OilSubsidyActivity.this.list);
                        recyclerView.setLoadingMoreEnabled(true);
                        System.out.println("*******mPage2:"+mPage);
                        System.out.println("*******list2:"+OilSubsidyActivity.this.list);
                        if (list.size() < pageModel.getCardPageSize()) {
                            System.out.println("*******list4:"+OilSubsidyActivity.this.list);
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                        recyclerView.loadMoreComplete();
                    }
                }
            }

            // Moves mPage back only when the failing page is the one load-more moved to. For
            // example, if page 3 fails while mPage is 3, mPage becomes 2 and the next load-more
            // asks for page 3 again. A failed page 1 leaves mPage unchanged.
            @Override
            public void onFailure(Call<ResultModel<List<OilSubsidyModel>>> call, Throwable t) {
                super.onFailure(call, t);
                if (page > 1 && mPage == page) {
                    mPage = page - 1;
                }
                recyclerView.refreshComplete();
            }

            // Applies the same page rollback when the server reports an error instead of the
            // transport failing.
            @Override
            protected void dealError(ResultModel<List<OilSubsidyModel>> model) {
                super.dealError(model);
                if (page > 1 && mPage == page) {
                    mPage = page - 1;
                }
                recyclerView.refreshComplete();
            }
        });


    }

    /**
     * Rows shown by the adapter; after the first success this is the same object as list1.
     */
    List<OilSubsidyModel> list  = new ArrayList<>();
    /**
     * Accumulates every page received; only list.clear() in onRefresh empties it.
     */
    List<OilSubsidyModel> list1  = new ArrayList<>();
    List<OilSubsidyModel> list2  = new ArrayList<>();
    /**
     * The coupons chosen through the adapter callback and returned by the confirm button.
     */
    List<OilSubsidyModel> selectList = new ArrayList<>();
    @Override
    protected void onInit() {
        mGetOilInfoResult = (GetOilInfoResult) getIntent().getSerializableExtra("OILSUBSIDY");
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Starts again from page 1 with no selection and no rows, then requests the first
                // page.
                pageModel.setRefresh(true);
                mPage = 1;
                selectList.clear();
                list.clear();
                getData(1, xrecyclerView);
                // Called right away, before the response arrives; the response handlers call it
                // again.
                xrecyclerView.refreshComplete();

            }

            @Override
            public void onLoadMore() {
                pageModel.setRefresh(true);
                // Pre-increment means that with mPage at 1, page 2 is requested and mPage becomes
                // 2 first.
                getData(++mPage, xrecyclerView);
                recyclerView.loadMoreComplete();
            }
        });

    }


    /**
     * Only the confirm id is handled. selectList is an ArrayList of Serializable models, so the
     * cast to Serializable holds.
     */
    @OnClick({R.id.confirm})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.confirm:
                if(selectList.size()>0){
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("OIL_SUBSIDY",(Serializable) selectList);
                    intent.putExtras(bundle);
                    // The calling activity must check for result code 11 to read the "OIL_SUBSIDY"
                    // extra.
                    setResult(11,intent);
                    finish();
                }else {
                    Toast.makeText(this,"请选择优惠券",Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

}
