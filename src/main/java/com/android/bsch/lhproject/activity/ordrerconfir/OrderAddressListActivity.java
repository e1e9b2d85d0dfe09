/*
 * Lets the user pick, delete or add an address from a list loaded from the server. Each onResume
 * reloads the list through addrList and hands it to the adapter, so an address added in
 * AddAddressActivity shows up on return. Tapping a row makes it the default through
 * setDefaultAddr, and only after that succeeds returns its details with result code 2 and closes.
 * A delete action calls deleteAddr, records the id in shared preferences and removes the row at
 * once.
 */
package com.android.bsch.lhproject.activity.ordrerconfir;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.OrderAddressAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.AddrListModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.android.bsch.lhproject.view.OnItemClickListener;
import com.android.bsch.lhproject.view.OrderItemRemoveView;

import java.util.ArrayList;
import java.util.List;

public class OrderAddressListActivity extends BaseActivity {

    @Bind(R.id.imdor_center_xrecycler)
    OrderItemRemoveView imdorCenterXrecycler;

    /**
     * list is replaced by each successful load, so a position reported by the view indexes the
     * most recently loaded addresses.
     */
    List<AddrListModel> list = new ArrayList<>();
    OrderAddressAdapter mOrderAddressAdapter;
    AddrListModel select;

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }


    @Override
    protected void onInit() {
        mOrderAddressAdapter = new OrderAddressAdapter(this);
        imdorCenterXrecycler.setIsLRMove(true);
        imdorCenterXrecycler.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // setDefault only starts the request, so select is assigned before the server
                // answers; the screen closes in the success callback, not here.
                setDefault(list.get(position));
                select = list.get(position);
            }

            @Override
            public void onDeleteClick(int position) {
                // The row's id is read from list for the request, the saved value and the log
                // before removeItem runs for that position; the row goes away without waiting for
                // deleteAddr to answer.
                delete(list.get(position).getId());
                SharedPreferenceUtil.getInstance().saveData("deletList",list.get(position).getId());
                System.out.println("=======deletList:"+list.get(position).getId());

                mOrderAddressAdapter.removeItem(position);
            }
        });

    }

    private void setDefault(final AddrListModel mAddrListModel) {
        ApiService.newInstance().getApiInterface().setDefaultAddr(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                VersionCode.getsystemtype(), VersionCode.getversion(OrderAddressListActivity.this), VersionCode.getphonetype(), mAddrListModel.getId())

                .enqueue(new OnResponseListener<ResultModel<Object>>(this) {


                    @Override
                    public void onSuccess(ResultModel<Object> response) {
                        // The returned address is the province, city, district and street text
                        // joined with no separator, sent back with the ID, name and phone under
                        // result code 2.
                        Intent intent = new Intent();
                        intent.putExtra("ID", mAddrListModel.getId());
                        intent.putExtra("name", mAddrListModel.getName());
                        intent.putExtra("phone", mAddrListModel.getTel());
                        intent.putExtra("address", mAddrListModel.getProvince() + mAddrListModel.getCity() + mAddrListModel.getDistrict() + mAddrListModel.getAddr());
                        setResult(2, intent);
                        finish();
                    }
                });
    }

    private void delete(String id) {
        ApiService.newInstance().getApiInterface().deleteAddr(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                VersionCode.getsystemtype(), VersionCode.getversion(OrderAddressListActivity.this), VersionCode.getphonetype(), id)

                .enqueue(new OnResponseListener<ResultModel<Object>>(this) {


                    @Override
                    public void onSuccess(ResultModel<Object> response) {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once in onInit refreshes the list each time this screen comes
        // back to the front, such as after adding an address.
        searchAddress();
    }

    private void searchAddress() {
        ApiService.newInstance().getApiInterface().addrList(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                VersionCode.getsystemtype(), VersionCode.getversion(OrderAddressListActivity.this), VersionCode.getphonetype())

                .enqueue(new OnResponseListener<ResultModel<List<AddrListModel>>>(this) {


                    @Override
                    public void onSuccess(ResultModel<List<AddrListModel>> response) {
                        // The layout manager and adapter are set again on every response, and the
                        // new list is handed to the adapter before notifyDataSetChanged redraws
                        // the rows.
                        list = response.getInfo();
                        imdorCenterXrecycler.setLayoutManager(new LinearLayoutManager(OrderAddressListActivity.this));
                        mOrderAddressAdapter.setSocketList(true);
                        imdorCenterXrecycler.setAdapter(mOrderAddressAdapter);
                        mOrderAddressAdapter.setmList(list);
                        mOrderAddressAdapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick({R.id.new_back_img, R.id.new_address_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_back_img:
                finish();
                break;
            case R.id.new_address_bt:
                // The flag extra "list" goes to AddAddressActivity; this screen picks up the new
                // address by reloading in onResume, not from a returned result.
                Intent intent_bt = new Intent(this, AddAddressActivity.class);
                intent_bt.putExtra("flag", "list");
                startActivity(intent_bt);
                break;

            default:
                break;
        }
    }



    @Override
    protected int getRootViewId() {
        return R.layout.activity_order_address_list;
    }

}
