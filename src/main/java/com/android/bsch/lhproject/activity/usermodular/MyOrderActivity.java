/*
 * Lists the user's orders page by page in an XRecyclerView supplied by BaseListActivity, and
 * handles actions from each order row. getAdapter installs the MyOrderAdapter. getData requests
 * one page from the API and leaves filling the list to ListResponseListener with the shared
 * pageModel. onInit registers for EventBus events and wires the row callbacks for calling a phone
 * number, cancelling an order and starting payment. A received OrderEvent or a successful
 * cancellation changes one row's status string and refreshes that row. The back button and the
 * back key both leave the screen, opening MainActivity first when the intent flag is "10001".
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.mallsmodular.payment.PaymentActivity;
import com.android.bsch.lhproject.adapter.MyOrderAdapter;
import com.android.bsch.lhproject.base.BaseListActivity;
import com.android.bsch.lhproject.model.MyOrder;
import com.android.bsch.lhproject.model.OrderEvent;
import com.android.bsch.lhproject.model.OrderList;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.ListResponseListener;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.BackButton;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyOrderActivity extends BaseListActivity {
    /**
     * Request code given to requestPermissions for CALL_PHONE and matched again in
     * onRequestPermissionsResult.
     */
    protected static final int DYNAMIC_CALL_PHONE = 101;
    MyOrderAdapter myOrderAdapter;
    /**
     * onCreate overwrites this default with the FINI_FLAG extra, which is null when the extra is
     * absent. Only "10001" changes the back behaviour; any other value, including null, just
     * finishes.
     */
    String mFlag = "10000";
    @Bind(R.id.back)
    BackButton back;
    /**
     * Keeps the number between the callPhone callback and CallPhone, so it is still there when a
     * permission grant calls CallPhone again.
     */
    private String call_Phone;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected int getxRecyclerView() {
        return R.id.my_order_xrecycler;
    }

    @Override
    protected void getAdapter(XRecyclerView xRecyclerView) {
        myOrderAdapter = new MyOrderAdapter();
        myOrderAdapter.setContext(this);
        // Adds a divider in the primary colour, sized by dp_10, between order rows.
        xRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.colorPrimary)
                .sizeResId(R.dimen.dp_10)
                .build());
        xRecyclerView.setAdapter(myOrderAdapter);
    }

    @Override
    protected void getData(final int page, final XRecyclerView xRecyclerView) {
        System.out.println("+++++++++++++++++++++++++++++++++++++++++++" + BaseApplication.getUserName() + "+" + BaseApplication.getId() + "+" + page);
        // The page number is sent as its decimal string. The anonymous ListResponseListener
        // overrides nothing, so it uses xRecyclerView and pageModel to handle the response itself.
        ApiService.newInstance().getApiInterface().getMyOrder(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), page + "", "",VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new ListResponseListener<ResultModel<List<MyOrder>>>(xRecyclerView, pageModel) {
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onInit, so EventBus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(OrderEvent event){
        // The list index and the adapter position differ by one: for an event position of 2, list
        // entry 2 is changed and item 3 is notified.
        myOrderAdapter.list.get(event.getPosition()).setStatus_member("WAIT_SELLER_SEND_GOODS");//状态改为等待发货

        myOrderAdapter.notifyItemChanged(event.getPosition() + 1);
    }
    /**
     * Asks the API to cancel the order with this trade number; on success the row at position is
     * marked TRADE_CLOSED_BY_SYSTEM and refreshed with the same +1 offset used in onEvent.
     */
    public void cancellationOfOrde(final String tradeSn, final int position){
        ApiService.newInstance().getApiInterface().cancellationOfOrde(SharedPreferenceUtil.getInstance().getToken(),BaseApplication.getId(), tradeSn,"",VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(this) {
            @Override
            public void onSuccess(ResultModel<Object> objectResultModel) {

                myOrderAdapter.list.get(position).setStatus_member("TRADE_CLOSED_BY_SYSTEM");

                myOrderAdapter.notifyItemChanged(position + 1);
            }
        });
    }

    @Override
    protected void onInit() {
        EventBus.getDefault().register(this);
        myOrderAdapter.setOnClickOrderItem(new MyOrderAdapter.OnClickOrderItem() {
            @Override
            public void toAgenbuy(int position, List<OrderList> list) {

            }

            @Override
            public void callPhone(String phone) {//拨打电话
                call_Phone = phone;
                // A null or empty number only shows a toast and places no call.
                if (call_Phone != null && !"".equals(call_Phone)){
                    CallPhone();
                }else{
                    ToastUtils.showToastShort(MyOrderActivity.this,MyOrderActivity.this.getString(R.string.no_phone_num));
                }
            }

            @Override
            public void addCpmment(int position, String tradeSn) {//取消订单
                cancellationOfOrde(tradeSn,position);
            }

            @Override
            public void toPayment(final int position, String money, String tradeSn,String status,String discountMoney) {//立即付款
                // PaymentActivity receives the amount, trade number, row position, discount and
                // status as extras, with FLAG set to an empty string.
                startActivity(new Intent(MyOrderActivity.this,PaymentActivity.class).putExtra("FLAG","").putExtra("money",money).putExtra("tradesn",tradeSn).putExtra("position",position).putExtra("discountmoney",discountMoney).putExtra("status",status));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // getStringExtra returns null when FINI_FLAG is missing, replacing the "10000" default.
        mFlag = getIntent().getStringExtra("FINI_FLAG");
    }

    @OnClick(R.id.back)
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.back:
            // The same flag test as in onKeyDown, so the button and the key leave the screen the
            // same way.
            if ("10001".equals(mFlag)) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
                break;
        }
    }

    /**
     * 点击回退键出发的事件
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same rule as the back button.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if ("10001".equals(mFlag)){
                Intent intent = new Intent(MyOrderActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }else{
                finish();
            }
            // The back key is handled here, and super.onKeyDown is not called for it.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void CallPhone() {
        // Without CALL_PHONE the call waits for the user's answer, which arrives in
        // onRequestPermissionsResult; with the permission, the stored number is dialled at once
        // through ACTION_CALL.
        if (ActivityCompat.checkSelfPermission(MyOrderActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MyOrderActivity.this, new String[]{Manifest.permission.CALL_PHONE}, DYNAMIC_CALL_PHONE);
        } else {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call_Phone)));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case DYNAMIC_CALL_PHONE:
                // Android delivers an empty grantResults when the request is cancelled, so the
                // length check comes before reading index 0; a denial places no call.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CallPhone();
                }
                break;
            default:
                break;
        }
    }
}
