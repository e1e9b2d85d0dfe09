/*
 * Lists the user's red packets and vouchers under two tabs, usable and expired, and lets the user
 * pick several of one kind when FLAG is "order". getAdapter reads the launch extras and builds the
 * adapter, and onInit wires pull-to-refresh, the adapter's confirm callback and item taps. getData
 * asks hongbaoListV2 for a page, tags each item as hongbao or daijin and clears its selection
 * flags. A tick is checked against the order from the GOODS extra, and setSelectDate or
 * removeSelectDate then keep selectList and every row's can_use_status in step. Confirm hands
 * selectList back to the caller.
 */
package com.android.bsch.lhproject.activity.newwebview;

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

/**
 * 选择红包页面
 */
public class RedPackageActivity extends BaseListActivity {
    @Bind(R.id.canuse_txt)
    TextView canuse_txt;// 可用红包
    @Bind(R.id.outdate_txt)
    TextView outdate_txt;// 过期红包
    @Bind(R.id.confirm)
    TextView confirm;// 确定
    @Bind(R.id.canuse_line)
    View canuse_line;// 可用红包底线
    @Bind(R.id.outdate_line)
    View outdate_line;// 过期红包底线
    @Bind(R.id.xrecycler_view)
    XRecyclerView xrecyclerView;

    /**
     * Created in getAdapter; onInit, getData and the selection helpers all use it, so getAdapter
     * has to run before them.
     */
    RedPackageAdapter mRedPackageAdapter;
    /**
     * Sent as the page number in every request; this class only ever sets it to 1.
     */
    private int mPage = 1;
    /**
     * Rows the adapter shows. After the first response it is the same object as listfox and
     * list111, so clearing any one of them clears all three.
     */
    List<RedPackageListModel> list = new ArrayList<>();
    List<RedPackageListModel> list111 = new ArrayList<>();
    List<RedPackageListModel> listfox = new ArrayList<>();
    /**
     * Scratch list that removeSelectDate fills before it copies the rows back into list.
     */
    List<RedPackageListModel> list2 = new ArrayList<>();

    /**
     * Items ticked so far, in tap order. They are returned on confirm and emptied on
     * pull-to-refresh, on each tab switch and on a reload in onResume.
     */
    List<RedPackageListModel> selectList = new ArrayList<>();
    RedPackageListModel selectRedPackageListModel;
    /**
     * Stays null until a tab is tapped, because onInit only restyles the usable tab and does not
     * set it.
     */
    String mTag;//1可用红包，2过期红包
    String intentFlag;//类型
    String carId;//车辆id
    String goodsId;//商品id

    String clearFlag = "0";
    /**
     * Set to 1 by the first successful response. onResume reloads only after that, so no fetch
     * starts from onResume before data has loaded once.
     */
    int searchFlag = 0;
    /**
     * Order read from the GOODS extra. When it is null, ticking an item leaves selectList
     * unchanged.
     */
    OrderConfirmNewModel mOrderConfirmNewModel;

    @Override
    protected int getRootViewId() {
        return R.layout.red_package;
    }

    @Override
    protected int getxRecyclerView() {
        return R.id.xrecycler_view;
    }

    @Override
    protected void getAdapter(XRecyclerView recyclerView) {
        // Reads the launch extras, with Str taken as the goods id, and passes FLAG on to the
        // adapter; rows are separated by white dividers of dp_10 height.
        intentFlag = getIntent().getStringExtra("FLAG");
        carId = getIntent().getStringExtra("carId");
        goodsId = getIntent().getStringExtra("Str");
        mOrderConfirmNewModel = (OrderConfirmNewModel) getIntent().getSerializableExtra("GOODS");

        mRedPackageAdapter = new RedPackageAdapter(this, intentFlag);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.white)
                .sizeResId(R.dimen.dp_10)
                .build());
        recyclerView.setAdapter(mRedPackageAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A return to this page after the first load drops the selection and empties the rows so
        // stale entries vanish, then reloads the current tab.
        if (searchFlag == 1) {
            list.clear();
            selectList.clear();
            mPage = 1;
            mRedPackageAdapter.refresh(list);
            mRedPackageAdapter.notifyDataSetChanged();
            getData(1, xrecyclerView);
            // Runs right after the request is queued, not when it answers, so the spinner stops
            // before the data arrives.
            xrecyclerView.refreshComplete();
        }
    }

    @Override
    protected void getData(int page, final XRecyclerView recyclerView) {
        // The page argument is not sent; the request carries mPage, mTag, the page size, carId,
        // the goods id and device details.
        ApiService.newInstance().getApiInterface()
                .hongbaoListV2(SharedPreferenceUtil.getInstance().getToken(),
                        BaseApplication.getId(),
                        mPage + "",
                        mTag,
                        pageModel.getPageSize() + "",
                        carId,
                        goodsId,
                        VersionCode.getsystemtype(),
                        VersionCode.getversion(this),
                        VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<RedPackageListModel>>>(this) {
            @Override
            public void onSuccess(ResultModel<List<RedPackageListModel>> model) {
                searchFlag = 1;
                // Items whose type1 is "0" become hongbao and all others daijin. Both flags are
                // reset to "0", so a reload never carries over earlier ticks or locks.
                List<RedPackageListModel> mlist = new ArrayList<>();
                for (RedPackageListModel mRedPackageListModel : model.getInfo()) {
                    if (mRedPackageListModel.getType1().equals("0")) {//红包
                        mRedPackageListModel.setAllType("hongbao");
                    } else {
                        mRedPackageListModel.setAllType("daijin");
                    }
                    mRedPackageListModel.setIs_default("0");//是否选中
                    mRedPackageListModel.setCan_use_status("0");//0可以选择，1不可选择
                    mlist.add(mRedPackageListModel);
                }

                // From the second response on, list already is listfox, so this clear empties
                // listfox before the new items go in, and list then holds only the latest
                // response. On the first response it clears the initial list, which is then
                // replaced.
                list.clear();
                listfox.addAll(mlist);
                list = listfox;
                list111 = list;
                // An empty response only stops the spinner; the adapter is not refreshed.
                if (list == null || list.size() == 0) {
                    recyclerView.refreshComplete();
                    return;
                }

                // Refresh mode replaces the rows and keeps load-more on only for a full page. With
                // a page size of 10, 7 items turn it off and 10 keep it on.
                if (pageModel.isRefresh()) {
                    mRedPackageAdapter.refresh(list);
                    mRedPackageAdapter.notifyDataSetChanged();
                    recyclerView.refreshComplete();
                    recyclerView.setLoadingMoreEnabled(true);
                    if (list.size() < pageModel.getPageSize()) {
                        recyclerView.setLoadingMoreEnabled(false);
                    }
                } else {
                    // On load-more the threshold is the page size. With a page size of
                    // 10, 9 items turn load-more off and 10 keep it on.
                    if (list.size() < pageModel.getPageSize()) {
                        mRedPackageAdapter.loadMore(list);
                        mRedPackageAdapter.notifyDataSetChanged();
                        recyclerView.setLoadingMoreEnabled(false);
                    } else {
                        mRedPackageAdapter.loadMore(list);
                    }
                    recyclerView.loadMoreComplete();
                }

            }

            @Override
            protected void dealError(ResultModel<List<RedPackageListModel>> model) {
                // Both error paths run the base listener's handling and then stop the refresh
                // spinner, so the list does not stay spinning after a failed request.
                super.dealError(model);
                recyclerView.refreshComplete();
            }

            @Override
            public void onFailure(Call<ResultModel<List<RedPackageListModel>>> call, Throwable e) {
                super.onFailure(call, e);
                recyclerView.refreshComplete();
            }
        });
    }

    @Override
    protected void onInit() {
        // Needs mRedPackageAdapter from getAdapter. FLAG must be present because intentFlag is
        // dereferenced; only "order" shows the confirm button.
        intentFlag = getIntent().getStringExtra("FLAG");
        carId = getIntent().getStringExtra("carId");
        goodsId = getIntent().getStringExtra("Str");

        if (intentFlag.equals("order")) {
            confirm.setVisibility(View.VISIBLE);
        } else {
            confirm.setVisibility(View.GONE);
        }
        carId = getIntent().getStringExtra("carId");
        setCanuseTab();
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from page 1 and drops the selection. The spinner is
                // closed and the adapter notified as soon as the request is queued, before the new
                // rows arrive.
                pageModel.setRefresh(true);
                mPage = 1;
                getData(1, xrecyclerView);
                xrecyclerView.refreshComplete();
                mRedPackageAdapter.notifyDataSetChanged();
                selectList.clear();
            }

            @Override
            public void onLoadMore() {
                // Only switches pageModel into load-more mode and closes the footer; no request is
                // made. The mode stays until the next pull, so a reload from onResume or a tab tap
                // then goes through the load-more branch of getData.
                pageModel.setRefresh(false);
                recyclerView.loadMoreComplete();
            }
        });


        //选择红包及代金券
        mRedPackageAdapter.setOnClickConfirmItem(new RedPackageAdapter.OnClickConfirmItem() {
            @Override
            public void confirm(final RedPackageListModel mResponse) {
                // The adapter calls this after a tap has set is_default, where "0" means the item
                // was unticked. Status "2" items ask before they go on, status "1" items go
                // straight to the same steps, and any other status is ignored.
                if (mResponse.getStatus().equals("2")) {//已在其他未支付订单中使用
                    // The positive button is labelled cancel and only closes the dialog; the
                    // negative button, labelled confirm, carries on with the selection.
                    new MyDiolog.Builder(RedPackageActivity.this)
                            .setMessage("您选择的红包已在其他未支付订单中被使用，是否继续?\n")
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (mResponse.getIs_default().equals("0")) {//取消选择
                                removeSelectDate(mResponse);
                            } else {
                                //判断红包金额与商品抵用金额
                                if (mOrderConfirmNewModel != null) {
                                    // hbAmount sums the items already ticked, maxAmount sums
                                    // max_discount × quantity over goods with a non-empty
                                    // max_discount, and goodsAmount sums price × quantity over all
                                    // goods. Each amount must parse as a number.
                                    double maxAmount = 0.00, hbAmount = 0.00, goodsAmount = 0.00;
                                    for (RedPackageListModel mm : selectList) {
                                        hbAmount = hbAmount + Double.parseDouble(mm.getAmount());
                                    }
                                    for (OrderConfirmNewModel.Goods mGoods : mOrderConfirmNewModel.getGoods()) {
                                        if (mGoods.getMax_discount() != null && !"".equals(mGoods.getMax_discount())) {
                                            maxAmount = maxAmount + Double.parseDouble(mGoods.getMax_discount()) * Double.parseDouble(mGoods.getQuantity());
                                        }
                                        goodsAmount = goodsAmount + Double.parseDouble(mGoods.getPrice()) * Double.parseDouble(mGoods.getQuantity());
                                    }
                                    if (mResponse.getType1().equals("0")) {//红包
                                        // Red packets are capped by the sum of max_discount ×
                                        // quantity. The check adds the tapped item to the amounts
                                        // already in selectList. With a max_discount of
                                        // 5.00 and quantity 2, the cap is 10.00. If 6.00 is
                                        // already chosen, an 8.00 packet is refused, while a
                                        // 4.00 packet is accepted.
                                        if (hbAmount + Double.parseDouble(mResponse.getAmount()) > maxAmount) {
                                            // A refused tick is undone on the model and the list
                                            // is redrawn, so the box does not stay checked.
                                            mResponse.setIs_default("0");
                                            mRedPackageAdapter.notifyDataSetChanged();
                                            Toast.makeText(RedPackageActivity.this, "最大可抵扣金额：¥" + String.format("%.2f", maxAmount), Toast.LENGTH_SHORT).show();
                                        } else {
                                            setSelectDate(mResponse);
                                        }
                                    } else {
                                        // Vouchers are capped by the order total of price ×
                                        // quantity. With a price of 30 and quantity 2, the total
                                        // is 60.00, and taps are refused when the chosen amounts
                                        // plus the tapped item would exceed 60.00.
                                        if (hbAmount + Double.parseDouble(mResponse.getAmount()) > goodsAmount) {
                                            mResponse.setIs_default("0");
                                            mRedPackageAdapter.notifyDataSetChanged();
                                            Toast.makeText(RedPackageActivity.this, "商品总金额为：¥" + String.format("%.2f", goodsAmount), Toast.LENGTH_SHORT).show();
                                        } else {
                                            setSelectDate(mResponse);
                                        }
                                    }
                                }
                            }

                        }
                    }).build().show();
                } else if (mResponse.getStatus().equals("1")) {
                    // Same untick and limit steps as the dialog path, without asking first.
                    if (mResponse.getIs_default().equals("0")) {//取消选择
                        removeSelectDate(mResponse);
                    } else {
                        //判断红包金额与商品抵用金额
                        if (mOrderConfirmNewModel != null) {
                            double maxAmount = 0.00, hbAmount = 0.00, goodsAmount = 0.00;
                            for (RedPackageListModel mm : selectList) {
                                hbAmount = hbAmount + Double.parseDouble(mm.getAmount());
                            }
                            for (OrderConfirmNewModel.Goods mGoods : mOrderConfirmNewModel.getGoods()) {
                                if (mGoods.getMax_discount() != null && !"".equals(mGoods.getMax_discount())) {
                                    maxAmount = maxAmount + Double.parseDouble(mGoods.getMax_discount()) * Double.parseDouble(mGoods.getQuantity());
                                }
                                goodsAmount = goodsAmount + Double.parseDouble(mGoods.getPrice()) * Double.parseDouble(mGoods.getQuantity());
                            }
                            if (mResponse.getType1().equals("0")) {//红包
                                if (hbAmount + Double.parseDouble(mResponse.getAmount()) > maxAmount) {
                                    mResponse.setIs_default("0");
                                    mRedPackageAdapter.notifyDataSetChanged();
                                    Toast.makeText(RedPackageActivity.this, "最大可抵扣金额：¥" + String.format("%.2f", maxAmount), Toast.LENGTH_SHORT).show();
                                } else {
                                    setSelectDate(mResponse);
                                }
                            } else {
                                if (hbAmount + Double.parseDouble(mResponse.getAmount()) > goodsAmount) {
                                    mResponse.setIs_default("0");
                                    mRedPackageAdapter.notifyDataSetChanged();
                                    Toast.makeText(RedPackageActivity.this, "商品总金额为：¥" + String.format("%.2f", goodsAmount), Toast.LENGTH_SHORT).show();
                                } else {
                                    setSelectDate(mResponse);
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
                // Outside the order flow, tapping a usable red packet (status "1", type1 "0")
                // opens RedPackageDetails with its amount, invalid time and id. Vouchers and rows
                // with other statuses open nothing.
                if (!intentFlag.equals("order")) {
                    if (list.get(position).getStatus().equals("1") && list.get(position).getType1().equals("0")) {//可使用
                        Intent intent = new Intent(RedPackageActivity.this, RedPackageDetails.class);
                        intent.putExtra("amount", list.get(position).getAmount());
                        intent.putExtra("valuetime", list.get(position).getInvalid_time());
                        intent.putExtra("id", list.get(position).getId());
                        startActivity(intent);
                    }
                }
            }
        });


    }

    /**
     * Unticks an item. When selectList holds exactly one item, every row's can_use_status first
     * goes back to "0", so both kinds can be chosen again. With more items ticked the item is only
     * removed and the current lock stays. Removal matches by equals.
     */
    private void removeSelectDate(RedPackageListModel mResponse) {
        selectRedPackageListModel = mResponse;
        if (selectList.size() == 1) {
            list2.clear();
            List<RedPackageListModel> mlist = new ArrayList<>();
            for (RedPackageListModel mRedPackageListModel : list) {
                if (mRedPackageListModel.getType1().equals("0")) {//红包
                    mRedPackageListModel.setAllType("hongbao");
                } else {
                    mRedPackageListModel.setAllType("daijin");
                }
                mRedPackageListModel.setCan_use_status("0");//0可以选择，1不可选择
                mlist.add(mRedPackageListModel);
            }
            list2.addAll(mlist);
            list.clear();
            list.addAll(list2);
            mRedPackageAdapter.refresh(list);
            mRedPackageAdapter.notifyDataSetChanged();
            selectList.remove(selectRedPackageListModel);
        } else {
            selectList.remove(selectRedPackageListModel);
        }
    }

    /**
     * Adds the item, then locks the rows to one kind. For each ticked item, rows of the same
     * allType get can_use_status "0" and the rest get "1", and the list is redrawn on each pass.
     * Because each pass rewrites every row, the last item in selectList decides the final marks.
     * Example: after a daijin tick, every hongbao row is "1" and every daijin row is "0".
     */
    private void setSelectDate(RedPackageListModel mResponse) {
        selectRedPackageListModel = mResponse;
        selectList.add(selectRedPackageListModel);
        for (RedPackageListModel mRedPackageListModel : selectList) {
            if (mRedPackageListModel.getAllType().equals("daijin")) {
                List<RedPackageListModel> mlist = new ArrayList<>();
                for (RedPackageListModel mRedPackageListModel11 : list) {
                    if (mRedPackageListModel11.getAllType().equals("daijin")) {
                        mRedPackageListModel11.setCan_use_status("0");//0可以选择，1不可选择
                    } else {
                        mRedPackageListModel11.setCan_use_status("1");//0可以选择，1不可选择
                    }
                    mlist.add(mRedPackageListModel11);
                }
                list.clear();
                list.addAll(mlist);
                mRedPackageAdapter.refresh(list);
                mRedPackageAdapter.notifyDataSetChanged();
            } else if (mRedPackageListModel.getAllType().equals("hongbao")) {
                List<RedPackageListModel> mlist2 = new ArrayList<>();
                for (RedPackageListModel mRedPackageListModel11 : list) {
                    if (mRedPackageListModel11.getAllType().equals("hongbao")) {
                        mRedPackageListModel11.setCan_use_status("0");//0可以选择，1不可选择
                    } else {
                        mRedPackageListModel11.setCan_use_status("1");//0可以选择，1不可选择
                    }
                    mlist2.add(mRedPackageListModel11);
                }
                list.clear();
                list.addAll(mlist2);
                mRedPackageAdapter.refresh(list);
                mRedPackageAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.back_button, R.id.canuse_lay, R.id.outdate_lay, R.id.confirm})
    public void OnClick(View v) {
        // Both tab taps set mTag before getData, so the request carries the new tab: "1" for
        // usable and "2" for expired. Paging, the rows and the selection are reset each time.
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.canuse_lay://可用红包
                setCanuseTab();
                mTag = "1";
                mPage = 1;
                list.clear();
                mRedPackageAdapter.refresh(list);
                mRedPackageAdapter.notifyDataSetChanged();
                getData(1, xrecyclerView);
                selectList.clear();
                break;
            case R.id.outdate_lay://过期红包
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
                // Returns selectList as SELECT_GOODS with result code 1 and closes. With nothing
                // ticked the page stays open and shows a toast.
                if (selectList.size() > 0) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("SELECT_GOODS", (Serializable) selectList);
                    intent.putExtras(bundle);
                    setResult(1, intent);
                    finish();
                } else {
                    Toast.makeText(this, "请选择抵用券", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    // 选择可用红包
    public void setCanuseTab() {
        // Only restyles the tabs: the usable tab gets black text and a visible underline, and the
        // expired tab gets gray text with its line hidden. No data is loaded here.
        canuse_txt.setTextColor(getResources().getColor(R.color.black));
        outdate_txt.setTextColor(getResources().getColor(R.color.comm_font_gray));
        canuse_line.setVisibility(View.VISIBLE);
        outdate_line.setVisibility(View.GONE);
    }

    // 选择过期红包
    public void setOutDateTab() {
        // Mirror of setCanuseTab for the expired tab; it also loads no data.
        canuse_txt.setTextColor(getResources().getColor(R.color.comm_font_gray));
        outdate_txt.setTextColor(getResources().getColor(R.color.black));
        canuse_line.setVisibility(View.GONE);
        outdate_line.setVisibility(View.VISIBLE);

    }


}
