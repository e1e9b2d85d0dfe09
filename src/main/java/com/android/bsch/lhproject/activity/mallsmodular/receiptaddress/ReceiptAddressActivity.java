/*
 * Shows the user's saved delivery addresses in a list and lets them delete an address, edit one,
 * set one as default or add a new one. Each change goes to the server through the shared API
 * service, and the list is then reloaded with postReceiptAddress. Whenever a default address is
 * found, chosen or deleted, it is broadcast under ConfirmOrderActivity.DEFAULT_ADRESS with an
 * existence flag, so a listening order screen can follow it. The id of the current default is kept
 * in a field and handed back to the caller as the result when the back image is pressed.
 */
package com.android.bsch.lhproject.activity.mallsmodular.receiptaddress;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.mallsmodular.confirmorder.ConfirmOrderActivity;
import com.android.bsch.lhproject.activity.mallsmodular.newaddress.NewAddressActivity;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.adapter.ReceiptAddressAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ReceiptAddress;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

import java.util.List;

public class ReceiptAddressActivity extends BaseActivity {
    @Bind(R.id.activity_receipt_address)
    LinearLayout activityReceiptAddress;
    @Bind(R.id.title_tv)
    TextView titleTv;
    private ReceiptAddressAdapter receiptAddressAdapter;
    /**
     * Id of the address whose def_addr is "1" in the latest fetched list; it is reset to null on
     * every successful fetch and stays null if no address is the default.
     */
    String id;
    @Bind(R.id.edit_tv)
    TextView editTv;
    @Bind(R.id.linear_news)
    LinearLayout linearNews;
    @Bind(R.id.receipt_address_recyclerview)
    RecyclerView receiptAddressRecyclerview;
    @Bind(R.id.new_address_bt)
    Button newAddressBt;
    /**
     * Value of the "flag" intent extra read in onInit.
     */
    private String mFlag;
    private ImageView back;
    private RelativeLayout back_layout;
    private RelativeLayout title_ly;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_receipt_address;
    }

    @Override
    public void onCreateView(Bundle view) {

    }

    @Override
    protected void onInit() {
        // A missing extra leaves mFlag null, which the isEmpty check below accepts without calling
        // equals on null.
        mFlag = getIntent().getStringExtra("flag");
        titleTv.setText("收货地址");
        back = (ImageView) findViewById(R.id.new_back_img);
        back_layout = (RelativeLayout) findViewById(R.id.back_layout);
        title_ly = (RelativeLayout) findViewById(R.id.title_ly);
        // Both branches show the back layout and hide the title layout, so the flag does not
        // change what is shown here.
        if(!TextUtils.isEmpty(mFlag)&& mFlag.equals("GIFT_DETAILS_FLAG")){
            back_layout.setVisibility(View.VISIBLE);
            title_ly.setVisibility(View.GONE);
        }else {
            back_layout.setVisibility(View.VISIBLE);
            title_ly.setVisibility(View.GONE);
        }
        back.setOnClickListener(new View.OnClickListener() {//返回键
            @Override
            public void onClick(View view) {
                // The caller receives the current default id under "addressId" with result code
                // 1001; it is null if no default was loaded.
                Intent i = new Intent();
                i.putExtra("addressId", id);
                setResult(1001, i);
                finish();
            }
        });
        editTv.setVisibility(View.GONE);
        linearNews.setVisibility(View.GONE);
        receiptAddressRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        receiptAddressAdapter = new ReceiptAddressAdapter();
        receiptAddressRecyclerview.setAdapter(receiptAddressAdapter);
        // Adds a 15-size divider in the primary colour between address rows.
        receiptAddressRecyclerview.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .colorResId(R.color.colorPrimary)
                        .size(15)
                        .build());
        // The first fetch is started before the adapter listeners below are set; the response
        // arrives asynchronously, so the listeners are in place before the rows can be tapped.
        postReceiptAddress();
        receiptAddressAdapter.setOnReceiptAddressChangeListener(new ReceiptAddressAdapter.OnReceiptAddressChangeListener() {
            @Override
            public void onDelete(final int position, final ReceiptAddress receiptAddress) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // Deletion needs confirmation: the button labelled "是" is wired as the
                    // negative button and runs deleteAddress, while the other button only closes
                    // the dialog.
                    new CustomDialog.Builder(ReceiptAddressActivity.this)
                            .setMessage("确定要删除该地址？")
                            .setNegativeButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    deleteAddress(position, receiptAddress.getId());
                                }
                            }).setPositiveButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).build().show();
                }

            }

            @Override
            public void onEdit(int position, ReceiptAddress address) {
                Intent intent = new Intent(ReceiptAddressActivity.this, NewAddressActivity.class);
                intent.putExtra("receiptAddress", address);
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // Uses request code 1001, so onActivityResult reloads the list when the edit
                    // screen answers with result code 1001.
                    startActivityForResult(intent, 1001);
                }
            }

            @Override
            public void onDefault(int position, ReceiptAddress address) {
                // Unlike delete and edit, this path has no double-click guard.
                setDefault(position, address.getId());
            }
        });
        receiptAddressAdapter.setOnItemClickListener(new BaseRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    /**
     * Requests the address list with the stored token, the user id and the device and version
     * fields; on success the adapter is refilled with the returned list, then that list is scanned
     * for defaults.
     */
    public void postReceiptAddress() {
        ApiService.newInstance().getApiInterface().postReceiptAddress(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), VersionCode.getsystemtype(),
                VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<ReceiptAddress>>>(this) {
                              @Override
                              public void onSuccess(ResultModel<List<ReceiptAddress>> model) {
                                  id=null;
                                  receiptAddressAdapter.refresh(model.getInfo());
                                  // Every address whose def_addr is "1" is marked as existing and
                                  // broadcast; if several are flagged, each is broadcast and id
                                  // ends as the last one's id.
                                  for (ReceiptAddress a : model.getInfo()){
                                      if(a.getDef_addr().equals("1")){
                                          id=a.getId();
                                          a.setExistence(true);
                                          Intent intent = new Intent(ConfirmOrderActivity.DEFAULT_ADRESS);
                                          intent.putExtra("receiptAddress",a);
                                          sendBroadcast(intent);

                                      }
                                  }
                              }
                          }
        );
    }


    /**
     * After the server accepts the new default, the list is both refetched and updated locally so
     * the change shows at once without waiting for the reload.
     */
    public void setDefault(final int position, final String addressId) {
        ApiService.newInstance().getApiInterface().putDefaultAddress(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), addressId, VersionCode.getsystemtype(),
                VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                              @Override
                              public void onSuccess(ResultModel<Object> model) {
                                  postReceiptAddress();
                                  // Makes position the only default in the local list: with three
                                  // rows and position 1, the flags become "0", "1", "0".
                                  for (int i = 0; i < receiptAddressAdapter.list.size(); i++) {

                                      if (i == position) {
                                          receiptAddressAdapter.list.get(i).setDef_addr("1");
                                      } else {
                                          receiptAddressAdapter.list.get(i).setDef_addr("0");
                                      }
                                  }
                                  receiptAddressAdapter.notifyDataSetChanged();
                                  // The chosen address is broadcast with existence true so a
                                  // listening order screen can switch to it.
                                  ReceiptAddress receiptAddress = receiptAddressAdapter.list.get(position);
                                  receiptAddress.setExistence(true);
                                  Intent intent = new Intent(ConfirmOrderActivity.DEFAULT_ADRESS);
                                  intent.putExtra("receiptAddress",receiptAddress);
                                  sendBroadcast(intent);
                              }
                          }
        );
    }


    /**
     * Deletes the address on the server, then drops the row at position from the adapter and
     * reloads the list.
     */
    public void deleteAddress(final int position, String addressId) {
        ApiService.newInstance().getApiInterface().deleteAddress(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), addressId, VersionCode.getsystemtype(),
                VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                              @Override
                              public void onSuccess(ResultModel<Object> model) {
                                  // The row is read before deleteItem runs, because after removal
                                  // position would point at the following address; only a deleted
                                  // default is broadcast, with existence false, so listeners learn
                                  // the default is gone.
                                  if("1".equals(receiptAddressAdapter.list.get(position).getDef_addr())){
                                      receiptAddressAdapter.notifyDataSetChanged();
                                      ReceiptAddress receiptAddress = receiptAddressAdapter.list.get(position);
                                      receiptAddress.setExistence(false);
                                      Intent intent = new Intent(ConfirmOrderActivity.DEFAULT_ADRESS);
                                      intent.putExtra("receiptAddress",receiptAddress);
                                      sendBroadcast(intent);
                                  }
                                  receiptAddressAdapter.deleteItem(position);
                                  // Refetching after the local removal lets the server's list,
                                  // including any new default it reports, replace the local one.
                                  postReceiptAddress();
                              }
                          }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the new-address and edit screens are started with request code 1001, and the list
        // is reloaded only when they also answer with result code 1001.
        if (requestCode == 1001 && resultCode == 1001) {
            postReceiptAddress();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call binds them through the generated binder.
        ButterKnife.bind(this);

    }

    /**
     * All five bound ids route here, but only the new-address button does anything; clicks on the
     * other views match no case and are ignored.
     */
    @OnClick({R.id.title_tv, R.id.edit_tv, R.id.linear_news, R.id.receipt_address_recyclerview, R.id.new_address_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_address_bt:
                Intent intent = new Intent(this, NewAddressActivity.class);
                // The double-click check keeps a fast second tap from opening a second new-address
                // screen.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    startActivityForResult(intent, 1001);
                }
                break;
        }
    }

}
