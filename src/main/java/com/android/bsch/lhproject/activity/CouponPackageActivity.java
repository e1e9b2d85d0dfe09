/*
 * Shows the user's red packets and vouchers in a paged list, with tabs for usable and expired
 * ones. In order mode it lets the user pick several of them and hand them back to the caller. The
 * intent extras decide the mode and supply the car and goods ids sent with each request. getData
 * fetches a page, tags each item as hongbao or daijin and resets its selection flags before
 * handing the list to RedPackageAdapter. Confirm callbacks from the adapter pass a cap check
 * against the order in mOrderConfirmNewModel, then setSelectDate or removeSelectDate keep
 * selectList and each item's can_use_status in step; the confirm button returns selectList as the
 * activity result.
 */
package com.android.bsch.lhproject.activity;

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
import com.android.bsch.lhproject.activity.newwebview.RedPackageDetails;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.adapter.RedPackageAdapter;
import com.android.bsch.lhproject.base.BaseListActivity;
import com.android.bsch.lhproject.model.OrderConfirmNewModel;
import com.android.bsch.lhproject.model.RedPackageListModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.MyDiolog;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CouponPackageActivity extends BaseListActivity {

    /**
     * Page number sent with each request; it is reset to 1 on refresh, on tab change and on
     * resume, and this class only ever sets it to 1.
     */
    private int mPage = 1;
    @Bind(R.id.canuse_txt)
    TextView canuse_txt;
    @Bind(R.id.outdate_txt)
    TextView outdate_txt;
    @Bind(R.id.confirm)
    TextView confirm;
    @Bind(R.id.canuse_line)
    View canuse_line;
    @Bind(R.id.outdate_line)
    View outdate_line;
    @Bind(R.id.xrecycler_view)
    XRecyclerView xrecyclerView;

    /**
     * Items currently shown. After the first successful response this field points at the same
     * object as listfox, so clearing one clears the other.
     */
    List<RedPackageListModel> list = new ArrayList<>();
    List<RedPackageListModel> list111 = new ArrayList<>();
    List<RedPackageListModel> listfox = new ArrayList<>();
    /**
     * Scratch copy that removeSelectDate uses while rebuilding list.
     */
    List<RedPackageListModel> list2 = new ArrayList<>();
    /**
     * Items the user has picked, in pick order. They are returned on confirm and emptied whenever
     * the list is reloaded or the tab changes.
     */
    List<RedPackageListModel> selectList = new ArrayList<>();
    RedPackageListModel selectRedPackageListModel;
    RedPackageAdapter mRedPackageAdapter;
    /**
     * Tab filter sent as a request parameter: "1" for usable, "2" for expired, and null until a
     * tab is clicked.
     */
    String mTag;
    /**
     * Value of the "FLAG" extra. "order" shows the confirm button, while any other value lets a
     * tap open red packet details instead. The extra must be present, because equals is called on
     * it.
     */
    String intentFlag;
    String clearFlag = "0";
    String carId;
    String goodsId;
    OrderConfirmNewModel mOrderConfirmNewModel;
    /**
     * Set to 1 by the first successful response, so onResume reloads only after data has been
     * shown once and not on the first start.
     */
    int searchFlag=0;

    @Override
    protected int getRootViewId() {
        return R.layout.red_package;
    }

    @Override
    protected int getxRecyclerView() {
        return R.id.xrecycler_view;
    }

    @Override
    protected void getAdapter(XRecyclerView xRecyclerView) {
        // The adapter is built with intentFlag, so the extras must be read before it is
        // constructed.
        intentFlag = getIntent().getStringExtra("FLAG");
        carId = getIntent().getStringExtra("carId");
        goodsId = getIntent().getStringExtra("Str");
        // The order being confirmed. Without it a selection does nothing in the confirm callback,
        // while a deselection still goes through.
        mOrderConfirmNewModel = (OrderConfirmNewModel) getIntent().getSerializableExtra("GOODS");
        mRedPackageAdapter = new RedPackageAdapter(this, intentFlag);
        xRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .colorResId(R.color.white)
                        .sizeResId(R.dimen.dp_10)
                        .build());
        xRecyclerView.setAdapter(mRedPackageAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the screen after a successful load drops the shown items and the
        // selections, then requests page 1 again with the current tab filter.
        if (searchFlag == 1) {
            list.clear();
            selectList.clear();
            mPage = 1;
            mRedPackageAdapter.refresh(list);
            mRedPackageAdapter.notifyDataSetChanged();
            getData(1, xrecyclerView);
            xrecyclerView.refreshComplete();
        }
    }

    @Override
    protected void getData(int pagerNo, final XRecyclerView recyclerView) {
        //红包优惠券列表
        ApiService.newInstance().getApiInterface().hongbaoListV2(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                mPage + "", mTag, pageModel.getPageSize() + "", carId, goodsId, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<RedPackageListModel>>>(CouponPackageActivity.this) {
            @Override
            public void onSuccess(ResultModel<List<RedPackageListModel>> listResultModel) {
                searchFlag = 1;
                List<RedPackageListModel> modellist = new ArrayList<>();
                // Tags each item from type1: "0" marks a red packet (hongbao) and anything else a
                // voucher (daijin). is_default and can_use_status are reset to "0", so a reload
                // drops any earlier selection marks.
                for (RedPackageListModel response : listResultModel.getInfo()) {
                    if (response.getType1().equals("0")) {
                        response.setAllType("hongbao");
                    } else {
                        response.setAllType("daijin");
                    }
                    response.setIs_default("0");
                    response.setCan_use_status("0");
                    modellist.add(response);
                }
                // On the first response list is still its own empty ArrayList; after that list and
                // listfox are one object. This clear therefore also empties listfox, and the
                // addAll leaves only the new reply. Example: a reply of 3 items followed by a
                // reload of 5 shows 5, not 8.
                list.clear();
                listfox.addAll(modellist);
                list = listfox;
                list111 = list;
                if (list != null && list.size() != 0) {
                    // On refresh, load-more is turned on first and then off again when the page is
                    // short. With a page size of 10, a reply of 4 items disables it.
                    if (pageModel.isRefresh()) {
                        mRedPackageAdapter.refresh(list);
                        mRedPackageAdapter.notifyDataSetChanged();
                        recyclerView.refreshComplete();
                        recyclerView.setLoadingMoreEnabled(true);
                        if (list.size() < pageModel.getPageSize()) {
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                    } else {
                        // On load-more the threshold is the page size. With a page size of 10,
                        // 9 or fewer items turn load-more off, and 10 keeps it on.
                        if (list.size() < pageModel.getPageSize()) {
                            mRedPackageAdapter.loadMore(list);
                            mRedPackageAdapter.notifyDataSetChanged();
                            recyclerView.setLoadingMoreEnabled(false);
                        } else {
                            mRedPackageAdapter.loadMore(list);
                        }
                        recyclerView.loadMoreComplete();
                    }
                } else {
                    // An empty reply only stops the refresh indicator; the adapter is not given a
                    // new list here.
                    recyclerView.refreshComplete();
                }
            }

            @Override
            protected void dealError(ResultModel<List<RedPackageListModel>> response) {
                // Both error paths stop the refresh indicator after the base handling, so the
                // pull-to-refresh spinner does not stay on.
                super.dealError(response);
                recyclerView.refreshComplete();
            }

            @Override
            public void onFailure(Call<ResultModel<List<RedPackageListModel>>> call, Throwable t) {
                super.onFailure(call, t);
                recyclerView.refreshComplete();
            }
        });
    }

    @Override
    protected void onInit() {
        intentFlag = getIntent().getStringExtra("FLAG");
        carId = getIntent().getStringExtra("carId");
        goodsId = getIntent().getStringExtra("Str");
        // The confirm button exists only to return selections, so it is shown only in order mode.
        if (intentFlag.equals("order")) {
            confirm.setVisibility(View.VISIBLE);
        } else {
            confirm.setVisibility(View.GONE);
        }
        carId = getIntent().getStringExtra("carId");
        // Highlights the usable tab at start; mTag stays null until a tab is clicked.
        setCanuseTab();
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1 and clears selectList. refreshComplete runs right
                // after the request is queued, before its reply arrives.
                pageModel.setRefresh(true);
                mPage = 1;
                getData(mPage, xrecyclerView);
                xrecyclerView.refreshComplete();
                mRedPackageAdapter.notifyDataSetChanged();
                selectList.clear();
            }

            @Override
            public void onLoadMore() {
                // Load-more only marks the next reply as a load-more and closes the footer; it
                // starts no request.
                pageModel.setRefresh(false);
                recyclerView.loadMoreComplete();
            }
        });

        // Status "2" first asks in a dialog, whose message says the item is already used in
        // another unpaid order. Status "1" runs the same steps directly, and any other status is
        // ignored. An is_default of "0" means the item is being deselected.
        mRedPackageAdapter.setOnClickConfirmItem(new RedPackageAdapter.OnClickConfirmItem() {
            @Override
            public void confirm(RedPackageListModel response) {
                if (response.getStatus().equals("2")) {
                    // The positive button only dismisses; the negative button carries the deselect
                    // or select logic.
                    new MyDiolog.Builder(CouponPackageActivity.this).setMessage("您选择的红包已在其他未支付订单中被使用，是否继续?\n").setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            if (response.getIs_default().equals("0")) {
                                removeSelectDate(response);
                            } else {
                                if (mOrderConfirmNewModel != null) {
                                    double max_discount = 0;
                                    double selectMax_discount = 0;
                                    // Sums the amounts already in selectList; the clicked item's
                                    // own amount is added in the checks below. With 8 selected and
                                    // a cap of 10, a further item of 3 is refused.
                                    for (RedPackageListModel selectRedPackageListModel : selectList) {
                                        selectMax_discount += Double.parseDouble(selectRedPackageListModel.getAmount());
                                    }
                                    // Example: goods at price 50, quantity 2 and max_discount 5,
                                    // plus goods at price 30, quantity 1 and no max_discount, give
                                    // max_discount 10 and productTotal 130. Goods without
                                    // max_discount add nothing to the cap. Amount, price and
                                    // quantity strings must parse as numbers, or
                                    // Double.parseDouble throws.
                                    double productTotal = 0;
                                    for (OrderConfirmNewModel.Goods goods : mOrderConfirmNewModel.getGoods()) {
                                        if (goods.getMax_discount() != null && !goods.getMax_discount().isEmpty()) {
                                            max_discount += (Double.parseDouble(goods.getMax_discount()) * Double.parseDouble(goods.getQuantity()));
                                        }
                                        productTotal += (Double.parseDouble(goods.getPrice()) * Double.parseDouble(goods.getQuantity()));
                                    }

                                    // Red packets are capped by the summed max_discount, and
                                    // vouchers by the product total. When the item would pass the
                                    // cap, it is set back to unselected and the cap is shown with
                                    // two decimals.
                                    if (response.getType1().equals("0")) {
                                        if (selectMax_discount + Double.parseDouble(response.getAmount()) > max_discount) {
                                            response.setIs_default("0");
                                            mRedPackageAdapter.notifyDataSetChanged();
                                            Toast.makeText(CouponPackageActivity.this, "最大可抵扣金额：\u00A5" + String.format("%.2f", max_discount), Toast.LENGTH_SHORT).show();
                                        } else {
                                            setSelectDate(response);
                                        }
                                    } else {
                                        if (selectMax_discount + Double.parseDouble(response.getAmount()) > productTotal) {
                                            response.setIs_default("0");
                                            mRedPackageAdapter.notifyDataSetChanged();
                                            Toast.makeText(CouponPackageActivity.this, "商品总金额为：\u00A5" + String.format("%.2f", productTotal), Toast.LENGTH_SHORT).show();
                                        } else {
                                            setSelectDate(response);
                                        }
                                    }
                                }

                            }
                        }
                    }).build().show();
                } else if (response.getStatus().equals("1")) {
                    // The same deselect, cap and select steps as the dialog's confirm button, run
                    // without asking.
                    if (response.getIs_default().equals("0")) {
                        removeSelectDate(response);
                    } else {
                        if (mOrderConfirmNewModel != null) {
                            double max_discount = 0;
                            double selectMax_discount = 0;
                            for (RedPackageListModel selectRedPackageListModel : selectList) {
                                selectMax_discount += Double.parseDouble(selectRedPackageListModel.getAmount());
                            }
                            double productTotal = 0;
                            for (OrderConfirmNewModel.Goods goods : mOrderConfirmNewModel.getGoods()) {
                                if (goods.getMax_discount() != null && !goods.getMax_discount().isEmpty()) {
                                    max_discount += (Double.parseDouble(goods.getMax_discount()) * Double.parseDouble(goods.getQuantity()));
                                }
                                productTotal += (Double.parseDouble(goods.getPrice()) * Double.parseDouble(goods.getQuantity()));
                            }

                            if (response.getType1().equals("0")) {
                                // Only a sum above the cap is refused. With 8 already selected and
                                // a cap of 10, an item of 2 reaches exactly 10 and is accepted.
                                if (selectMax_discount + Double.parseDouble(response.getAmount()) > max_discount) {
                                    response.setIs_default("0");
                                    mRedPackageAdapter.notifyDataSetChanged();
                                    Toast.makeText(CouponPackageActivity.this, "最大可抵扣金额：\u00A5" + String.format("%.2f", max_discount), Toast.LENGTH_SHORT).show();
                                } else {
                                    setSelectDate(response);
                                }
                            } else {
                                if (selectMax_discount + Double.parseDouble(response.getAmount()) > productTotal) {
                                    response.setIs_default("0");
                                    mRedPackageAdapter.notifyDataSetChanged();
                                    Toast.makeText(CouponPackageActivity.this, "商品总金额为：\u00A5" + String.format("%.2f", productTotal), Toast.LENGTH_SHORT).show();
                                } else {
                                    setSelectDate(response);
                                }
                            }
                        }
                    }
                }
            }
        });

        mRedPackageAdapter.setOnItemClickListener(new BaseRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Details open only outside order mode, and only for usable red packets (status
                // "1", type1 "0"). The amount, invalid time and id are passed to the details
                // screen.
                if (!intentFlag.equals("order")) {
                    if (list.get(position).getStatus().equals("1")) {
                        if (list.get(position).getType1().equals("0")) {
                            Intent intent = new Intent(CouponPackageActivity.this, RedPackageDetails.class);
                            intent.putExtra("amount", list.get(position).getAmount());
                            intent.putExtra("valuetime", list.get(position).getInvalid_time());
                            intent.putExtra("id", list.get(position).getId());
                            startActivity(intent);
                        }
                    }
                }
            }
        });

    }

    /**
     * 删除数据
     */
    private void removeSelectDate(RedPackageListModel response) {
        // The size check is made before removal, so size 1 means the item being removed is the
        // last selection. In that case every item's can_use_status goes back to "0" and the
        // adapter is refreshed, so both kinds show as usable again.
        selectRedPackageListModel = response;
        if (selectList.size() == 1) {
            list2.clear();
            List<RedPackageListModel> modellist = new ArrayList<>();
            for (RedPackageListModel model : list) {
                if (model.getType1().equals("0")) {
                    model.setAllType("hongbao");
                } else {
                    model.setAllType("daijin");
                }
                model.setCan_use_status("0");
                modellist.add(model);
            }
            list2.addAll(modellist);
            list.clear();
            list.addAll(list2);
            mRedPackageAdapter.refresh(list);
            mRedPackageAdapter.notifyDataSetChanged();
            selectList.remove(selectRedPackageListModel);
        } else {
            // With other selections left, only this item is removed and the current can_use_status
            // marks stay. The removal uses equals, so an item not in selectList leaves the list
            // unchanged.
            selectList.remove(selectRedPackageListModel);
        }
    }

    /**
     * 设置选择时实现数据
     */
    private void setSelectDate(RedPackageListModel response) {
        // Adds the item, then for each selected entry marks items of that entry's kind with
        // can_use_status "0" and the other kind with "1". Because the pass repeats for every
        // entry, the kind of the last entry decides the final marks. Example: after picking a
        // hongbao, every daijin is marked "1".
        selectRedPackageListModel = response;
        selectList.add(selectRedPackageListModel);
        for (RedPackageListModel mResponse : selectList) {
            if (mResponse.getAllType().equals("daijin")) {
                List<RedPackageListModel> modellist2 = new ArrayList<>();
                for (RedPackageListModel model : list) {
                    if (model.getAllType().equals("daijin")) {
                        model.setCan_use_status("0");
                        modellist2.add(model);
                    } else {
                        model.setCan_use_status("1");
                        modellist2.add(model);
                    }
                }
                list.clear();
                list.addAll(modellist2);
                mRedPackageAdapter.refresh(list);
                mRedPackageAdapter.notifyDataSetChanged();
            } else if (mResponse.getAllType().equals("hongbao")) {
                List<RedPackageListModel> modellist2 = new ArrayList<>();
                for (RedPackageListModel model : list) {
                    if (model.getAllType().equals("hongbao")) {
                        model.setCan_use_status("0");
                        modellist2.add(model);
                    } else {
                        model.setCan_use_status("1");
                        modellist2.add(model);
                    }
                }
                list.clear();
                list.addAll(modellist2);
                mRedPackageAdapter.refresh(list);
                mRedPackageAdapter.notifyDataSetChanged();
            }

        }


    }


    @OnClick({R.id.back_button, R.id.canuse_lay, R.id.outdate_lay, R.id.confirm})
    public void OnClick(View v) {
        // Wired to these four views by the generated view binder.
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            //可用
            case R.id.canuse_lay:
                // Switching tabs sets the filter and resets to page 1. It also empties the shown
                // list before the request, so old items disappear at once, and drops selections
                // made on the other tab.
                setCanuseTab();
                mTag = "1";
                mPage = 1;
                list.clear();
                mRedPackageAdapter.refresh(list);
                mRedPackageAdapter.notifyDataSetChanged();
                getData(1, xrecyclerView);
                selectList.clear();
                break;
            case R.id.outdate_lay:
                setOutDateTab();
                mTag = "2";
                list.clear();
                mPage = 1;
                mRedPackageAdapter.refresh(list);
                mRedPackageAdapter.notifyDataSetChanged();
                getData(1, xrecyclerView);
                selectList.clear();
                break;
            case R.id.confirm:
                if (selectList.size() > 0) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // selectList is an ArrayList, so the cast to Serializable holds. The caller
                    // receives it under "SELECT_GOODS" with result code 1.
                    bundle.putSerializable("SELECT_GOODS", (Serializable) selectList);
                    intent.putExtras(bundle);
                    setResult(1, intent);
                    finish();
                } else {
                    // With nothing selected, a toast asks the user to choose a voucher and the
                    // screen stays open.
                    Toast.makeText(this, "请选择抵用券", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 设置可用选中
     */
    public void setCanuseTab() {
        // Only the active tab's label is black and only its underline is visible; setOutDateTab
        // sets the reverse.
        canuse_txt.setTextColor(getResources().getColor(R.color.black));
        outdate_txt.setTextColor(getResources().getColor(R.color.comm_font_gray));
        canuse_line.setVisibility(View.VISIBLE);
        outdate_line.setVisibility(View.GONE);
    }

    /**
     * 设置过期选中
     */
    public void setOutDateTab() {
        // Called when the expired tab is clicked, just before mTag becomes "2".
        canuse_txt.setTextColor(getResources().getColor(R.color.comm_font_gray));
        outdate_txt.setTextColor(getResources().getColor(R.color.black));
        canuse_line.setVisibility(View.GONE);
        outdate_line.setVisibility(View.VISIBLE);
    }

}
