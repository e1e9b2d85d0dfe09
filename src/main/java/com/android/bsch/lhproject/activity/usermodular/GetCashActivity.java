/*
 * Lets the user pick withdrawable entries and submit them as one withdrawal request. getData loads
 * the entries into GetCashAdapter, and the adapter's checked callback keeps a running total in
 * mAllGetCashMoney and one request per list position in mRequestList. Submitting turns the queued
 * requests into comma-separated id and amount strings for getCash. When getCash succeeds, it opens
 * GetCashResultActivity with the total and closes this screen.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.other.DecimalUtil;
import com.android.bsch.lhproject.adapter.GetCashAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.GetCashItemRequest;
import com.android.bsch.lhproject.model.GetCashListResponse;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 提现界面
 */
public class GetCashActivity extends BaseActivity {
    @Bind(R.id.recycler_view)
    XRecyclerView xrecyclerView;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.title_tv1)
    TextView titleTv1;
    @Bind(R.id.get_cash_total_text)
    TextView getCashTotalText;
    @Bind(R.id.get_cash_button)
    Button getCashButton;
    private GetCashAdapter mAdapter;//布置适配器
    private String mAllGetCashMoney = "0";//要提现的总金额
    private List<GetCashItemRequest> mRequestList;//每一项提现集合
    /**
     * idList and moneyList are rebuilt on each submit and stay index-aligned, so the amount at
     * index i belongs to the id at index i.
     */
    private List<String> idList;
    private List<String> moneyList;
    /**
     * Set in onCreate to the newest instance so that GetCashResultActivity can finish this screen
     * when it closes.
     */
    public static GetCashActivity instance = null;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_get_cash;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 获取数据
     */
    protected void getData() {
        // Sends the saved token, the user id and device and version details; a null or empty
        // result leaves the list as it was.
        ApiService.newInstance().getApiInterface().getWithdrawInfo(SharedPreferenceUtil.getInstance().getToken()
                , BaseApplication.getId(), VersionCode.getsystemtype(),
                VersionCode.getversion(this), VersionCode.getphonetype()
        ).enqueue(new OnResponseListener<ResultModel<List<GetCashListResponse>>>(this) {
            @Override
            public void onSuccess(ResultModel<List<GetCashListResponse>> model) {
                List<GetCashListResponse> list = model.getInfo();
                if (list == null || list.size() <= 0) {
                    return;
                }
                mAdapter.refresh(list);
            }
        });
    }

    @Override
    protected void onInit() {
        titleTv.setText("提现");
        titleTv1.setText("提现规则");
        mAdapter = new GetCashAdapter(this);
        xrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xrecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.colorPrimary)
                .sizeResId(R.dimen.dp_2)
                .build());
        xrecyclerView.setAdapter(mAdapter);
        mRequestList = new ArrayList<>();
        // isChecked is the string "1" when the row becomes selected; any other value is treated as
        // a deselect.
        mAdapter.setOnClickCashItem(new GetCashAdapter.OnClickCashItem() {
            @Override
            public void checked(String positive_money, String isChecked, String id, int position) {
                if ("1".equals(isChecked)) {//选中添加进总的提现金额
                    mAllGetCashMoney = DecimalUtil.add(mAllGetCashMoney, positive_money);
                    // Removing any earlier request for the same position first keeps at most one
                    // request per position, even if a row reports selected twice.
                    Iterator<GetCashItemRequest> it = mRequestList.iterator();
                    while (it.hasNext()) {
                        GetCashItemRequest request = it.next();
                        if (position == request.getPosition()) {
                            it.remove();
                        }
                    }
                    GetCashItemRequest request = new GetCashItemRequest(position, id, positive_money);
                    // Zero amounts, written as "0" or "0.00", still go into the total but are not
                    // queued. Example: selecting position 2 with "10.50" raises the total by 10.50
                    // and queues one request for position 2.
                    if (!"0".equals(positive_money) && !"0.00".equals(positive_money)) {
                        mRequestList.add(request);
                    }

                } else {//取消选中从总的提现金额中减去
                    // Deselecting subtracts the amount and drops that position's queued request,
                    // if there is one.
                    mAllGetCashMoney = DecimalUtil.sub(mAllGetCashMoney, positive_money);
                    Iterator<GetCashItemRequest> it = mRequestList.iterator();
                    while (it.hasNext()) {
                        GetCashItemRequest request = it.next();
                        if (position == request.getPosition()) {
                            it.remove();
                        }
                    }
                }
                getCashTotalText.setText("当前提现总额：" + mAllGetCashMoney);
            }
        });
    }

    //提现
    @OnClick({R.id.get_cash_button, R.id.title_tv1})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.get_cash_button:
                idList = new ArrayList<>();
                moneyList = new ArrayList<>();
                // Only amounts that parse above 0 are sent, and an empty amount counts as 0.
                // Example: "5" for id "7" and "3.2" for id "9" give ids "7,9" and amounts "5,3.2".
                for (GetCashItemRequest request : mRequestList) {
                    double num = Double.parseDouble((TextUtils.isEmpty(request.getAmount())) ? "0" : request.getAmount());
                    if (num > 0) {
                        idList.add(request.getCashid());
                        moneyList.add(request.getAmount());
                    }
                }
                if (idList.size() > 0 && moneyList.size() > 0) {
                    getCash(toListString(idList), toListString(moneyList));
                } else {
                    ToastUtils.showToastShort(this, "请至少选择一笔提现");
                }

                break;
            case R.id.title_tv1:
                ToastUtils.showToastShort(this, "待开发");
                // Shows a not-yet-available toast, then passes the result screen class to launch
                // without the total extra.
                launch(GetCashResultActivity.class);
                break;
        }
    }
    /**
     * 提现申请
     *
     */
    protected void getCash(String ids, String cashAmount) {
        // Posts the joined ids and amounts in matching order, together with the token, the user id
        // and device details.
        ApiService.newInstance().getApiInterface().getCash(SharedPreferenceUtil.getInstance().getToken()
                , BaseApplication.getId(), ids, cashAmount, VersionCode.getsystemtype(),
                VersionCode.getversion(GetCashActivity.this), VersionCode.getphonetype()
        ).enqueue(new OnResponseListener<ResultModel<Object>>(GetCashActivity.this) {
            @Override
            public void onSuccess(ResultModel<Object> model) {
                Intent intent = new Intent(GetCashActivity.this, GetCashResultActivity.class);
                // The result screen shows the client-side running total rather than a value from
                // the response; finishing here takes the submitted form off the back stack.
                intent.putExtra(GetCashResultActivity.EXTRA_TOTAL_MONEY,mAllGetCashMoney);
                startActivity(intent);
                finish();
            }

            @Override
            protected void dealError(ResultModel<Object> model) {
                // Shows the server's message first, then lets OnResponseListener's own error
                // handling run.
                ToastUtils.showToastShort(GetCashActivity.this, model.getMessage());
                super.dealError(model);
            }
        });
    }

    //拼接用逗号分开
    private String toListString(List<String> data) {
        // Needs a non-empty list, which OnClick ensures. Each item gets a leading comma and
        // substring(1) drops the first one, so ["7","9"] gives ",7,9" and then "7,9".
        String joined = "";
        for (String s : data) {
            joined = joined + "," + s;
        }
        joined = joined.substring(1, joined.length());
        return joined;
    }
}
