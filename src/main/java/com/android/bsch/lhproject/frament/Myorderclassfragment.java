/*
 * Shows a paged list of the user's orders, filtered by the "status" string in the fragment
 * arguments, and handles the actions its adapter reports for each row. getData feeds
 * requestMyOrder, which hands each page to a list listener, and onInit wires up the adapter
 * callbacks. Those callbacks lead to a phone call behind a runtime permission, a payment screen, a
 * reorder that uploads the items and opens order confirmation, or a cancel dialog. The cancel flow
 * keeps the trade id, row position and chosen reason in fields, which bindingDialog, the reason
 * listener, isCheck and cancellationOfOrde all share.
 */
package com.android.bsch.lhproject.frament;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.mallsmodular.confirmorder.ConfirmOrderActivity;
import com.android.bsch.lhproject.activity.mallsmodular.payment.PaymentActivity;
import com.android.bsch.lhproject.adapter.MyOrderAdapter;
import com.android.bsch.lhproject.base.BaseListFragment;
import com.android.bsch.lhproject.model.MyOrder;
import com.android.bsch.lhproject.model.OrderList;
import com.android.bsch.lhproject.model.OrderResponsexd;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.SubmitOrder;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.ListResponseListener;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Myorderclassfragment extends BaseListFragment {
    MyOrderAdapter myOrderAdapter;
    /**
     * Request code for the CALL_PHONE permission; onRequestPermissionsResult matches on it to
     * resume CallPhone.
     */
    protected static final int DYNAMIC_CALL_PHONE = 101;
    /**
     * Last number reported by the adapter. CallPhone reads it directly, and again when it is
     * re-entered after a permission grant.
     */
    private String call_Phone;
    private RelativeLayout buxiang, tianxie, quehou, qita, tongc;
    private TextView no, ok;
    private AlertDialog alertDialog;
    private TextView text1, text2, text3, text4, text5;
    private ToggleButton service_provider_select, service_provider_select1, service_provider_select2, service_provider_select3, service_provider_select4;
    /**
     * Text of the chosen cancel reason, or null when none is chosen; the dialog's ok button
     * refuses to cancel while it is null.
     */
    private String cancelReason;
    /**
     * tradeid and cancelPosition are stored by addCpmment and read later by the dialog's ok
     * button.
     */
    private String tradeid;
    private int cancelPosition;
    /**
     * The bundle must carry a "status" string, since getData reads it from the arguments on every
     * page request.
     */
    public static Fragment getInstance(Bundle bundle) {
        Myorderclassfragment myorderclassfragment=new Myorderclassfragment();
        myorderclassfragment.setArguments(bundle);
        return myorderclassfragment;
    }
    @Override
    protected int getRootViewId() {
        return R.layout.fragmnet_forum;
    }
    @Override
    protected int getxRecyclerView() {
        return R.id.forum_recycler;
    }

    @Override
    protected void getAdapter(XRecyclerView xRecyclerView) {
        // The adapter exists only after this runs, and both onInit and onResume dereference it.
        myOrderAdapter = new MyOrderAdapter();
        myOrderAdapter.setContext(getActivity());
        xRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.colorPrimary).sizeResId(R.dimen.dp_10).build());
        xRecyclerView.setAdapter(myOrderAdapter);
    }

    @Override
    protected void getData(int index, XRecyclerView xRecyclerView) {
     // index is the page number; the status filter comes from the arguments set in getInstance.
     requestMyOrder(index, getArguments().getString("status"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the current rows each time the fragment resumes; no new request is made here.
        myOrderAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onInit() {
        myOrderAdapter.setOnClickOrderItem(new MyOrderAdapter.OnClickOrderItem() {
            @Override
            public void callPhone(String call_phone) {
                // Stored first so that CallPhone, and its re-entry after a permission grant, sees
                // this number.
                call_Phone = call_phone;
                // Null and empty both count as no number and only show a toast.
                if (call_Phone == null || "".equals(call_Phone)) {
                    ToastUtils.showToastShort(getActivity(), getActivity().getString(R.string.no_phone_num));
                } else {
                    CallPhone(); //调用打电话的方法
                }

            }

            @Override
            public void addCpmment(int position, String trade_id) {
                // Remembered for the dialog's ok button, which runs after this method has
                // returned.
                tradeid = trade_id;
                cancelPosition = position;
                bindingDialog();

            }

            @Override
            public void toPayment(int position, String money, String trades_n, String statuss, String discount_amount) {
                // FLAG is passed as an empty string; the other extras are the row's amount, trade
                // number, position, discount and status as given by the adapter.
                startActivity(new Intent(getActivity(), PaymentActivity.class).putExtra("FLAG", "").putExtra("money", money).putExtra("tradesn", trades_n).putExtra("position", position).putExtra("discountmoney", discount_amount).putExtra("status", statuss));
            }

            @Override
            public void toAgenbuy(int position, List<OrderList> orderList) {
                // Builds one SubmitOrder per order line, each marked as a repeat purchase with
                // Again "1" and carrying the current user id.
                List<SubmitOrder> list = new ArrayList<>();
                for (int i = 0; i < orderList.size(); i++) {
                    SubmitOrder submitOrder = new SubmitOrder();
                    // If_up "1" makes the line use its promotion id as the id; any other value,
                    // null included, uses the goods id. E.g. a line with If_up "1", promotion id P
                    // and goods id G is submitted with id P.
                    if ("1".equals(orderList.get(i).getIf_up())) {
                        submitOrder.setId(orderList.get(i).getPromotion_id());
                        submitOrder.setQuantity(orderList.get(i).getNum());
                        submitOrder.setUser_id(BaseApplication.getId());
                        submitOrder.setAgain("1");
                        submitOrder.setIf_up(orderList.get(i).getIf_up());
                        list.add(submitOrder);
                    } else {
                        submitOrder.setId(orderList.get(i).getGoods_id());
                        submitOrder.setQuantity(orderList.get(i).getNum());
                        submitOrder.setUser_id(BaseApplication.getId());
                        submitOrder.setAgain("1");
                        submitOrder.setIf_up(orderList.get(i).getIf_up());
                        list.add(submitOrder);
                    }

                }
                // The whole list goes to the server as one JSON string in the upload call.
                Gson gson = new Gson();
                String order = gson.toJson(list);
                ApiService.newInstance().getApiInterface().uploadOrder(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), order, VersionCode.getsystemtype(), VersionCode.getversion(getActivity()), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<OrderResponsexd>>(getActivity()) {
                    @Override
                    public void onSuccess(ResultModel<OrderResponsexd> content) {
                        // On success the returned order info is passed to ConfirmOrderActivity
                        // under the key "orderrespnse", with FLAG set to the repeat-purchase
                        // label.
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ConfirmOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("orderrespnse", content.getInfo());
                        bundle.putString("FLAG", "再次购买");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        });

    }

    /**
     * 我的订单
     *
     * @param page
     */
    private void requestMyOrder(final int page, String status) {
        System.out.println("+++++++++++++++++++++++++++++++++++++++++++" + BaseApplication.getUserName() + "+" + BaseApplication.getId() + "+" + page);

        // The page number is sent as a string. The listener gets the inherited recyclerView and
        // pageModel and adds no behaviour of its own, so loading and paging the rows is left to
        // it.
        ApiService.newInstance().getApiInterface().getMyOrder(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), page + "", status, VersionCode.getsystemtype(), VersionCode.getversion(getActivity()), VersionCode.getphonetype()).enqueue(new ListResponseListener<ResultModel<List<MyOrder>>>(recyclerView, pageModel) {

        });
    }

    /**
     * Without the permission it requests it and returns; onRequestPermissionsResult calls back in
     * only on a grant, so a denial just ends the flow.
     */
    public void CallPhone() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, DYNAMIC_CALL_PHONE);
            return;
        }
        // Comes after the permission check, so a repeat tap is filtered only once permission is
        // held.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage("客服电话:" + call_Phone);
        // The negative button places the call through ACTION_CALL with a tel: URI built from the
        // stored number; the positive one only dismisses.
        builder.setNegativeButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call_Phone)));
                    }
                });
        builder.setPositiveButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.build().show();
    }

    /**
     * 取消订单
     *
     * @param trades_n
     * @param position
     * @param reason
     */
    public void cancellationOfOrde(String trades_n, final int position, String reason) {
        // On success only the local row is updated; the list is not reloaded from the server.
        ApiService.newInstance().getApiInterface().cancellationOfOrde(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), trades_n, reason, VersionCode.getsystemtype(), VersionCode.getversion(getActivity()), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(getActivity()) {
            @Override
            public void onSuccess(ResultModel<Object> content) {
                // position is the index stored when the dialog opened, and it must still point at
                // the same order in the adapter list when the reply arrives. The position passed
                // to notifyItemChanged is that index plus one.
                myOrderAdapter.list.get(position).setStatus_member("TRADE_CLOSED_BY_SYSTEM");
                myOrderAdapter.notifyItemChanged(position+1);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes other than DYNAMIC_CALL_PHONE fall through with no action.
        switch (requestCode) {
            case DYNAMIC_CALL_PHONE:
                // Only a granted result goes back into CallPhone.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CallPhone();
                }
                break;

        }
    }

    public void bindingDialog() {
        // Each call builds a new dialog and new views, replacing the fields from any earlier
        // dialog. isCheck works on these toggles, so it must not run before this.
        alertDialog = new AlertDialog.Builder(getActivity()).create();
        View view = View.inflate(getActivity(), R.layout.tuhuan_item, null);
        buxiang = (RelativeLayout) view.findViewById(R.id.buxiang);
        tianxie = (RelativeLayout) view.findViewById(R.id.tianxie);
        quehou = (RelativeLayout) view.findViewById(R.id.quehou);
        qita = (RelativeLayout) view.findViewById(R.id.qita);
        tongc = (RelativeLayout) view.findViewById(R.id.tongc);
        no = (TextView) view.findViewById(R.id.no);
        ok = (TextView) view.findViewById(R.id.ok);
        text1 = (TextView) view.findViewById(R.id.text1);
        text2 = (TextView) view.findViewById(R.id.text2);
        text3 = (TextView) view.findViewById(R.id.text3);
        text4 = (TextView) view.findViewById(R.id.text4);
        text5 = (TextView) view.findViewById(R.id.text5);
        service_provider_select = (ToggleButton) view.findViewById(R.id.service_provider_select);
        service_provider_select1 = (ToggleButton) view.findViewById(R.id.service_provider_select1);
        service_provider_select2 = (ToggleButton) view.findViewById(R.id.service_provider_select2);
        service_provider_select3 = (ToggleButton) view.findViewById(R.id.service_provider_select3);
        service_provider_select4 = (ToggleButton) view.findViewById(R.id.service_provider_select4);

        alertDialog.setView(view, 0, 0, 0, 0); // 此处可设置dialog显示的View
        // cancelReason outlives each dialog. A reason picked earlier and not cleared with the "no"
        // button is ticked again here. Each string must match the text of text1 to text5, or
        // nothing gets ticked.
        if (cancelReason != null) {
            if (cancelReason.equals("本次不需要了")) {
                isCheck(0);
            } else if (cancelReason.equals("信息填写错误，重新下单")) {
                isCheck(1);
            } else if (cancelReason.equals("卖家缺货")) {
                isCheck(2);
            } else if (cancelReason.equals("同城见面交易")) {
                isCheck(3);
            } else if (cancelReason.equals("其他")) {
                isCheck(4);
            }
        }
        // Once the dialog is shown, it asks for the soft keyboard with tongc as the target view.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(tongc, InputMethodManager.SHOW_IMPLICIT);
            }
        });


        buxiang.setOnClickListener(onClickListener);
        tianxie.setOnClickListener(onClickListener);
        quehou.setOnClickListener(onClickListener);
        qita.setOnClickListener(onClickListener);
        tongc.setOnClickListener(onClickListener);

        // Clears the reason as well as closing, so the next dialog opens with nothing ticked.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelReason = null;
                alertDialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is cancelled only once a reason is chosen; otherwise a toast asks for
                // one and the dialog stays open.
                if (cancelReason != null) {
                    cancellationOfOrde(tradeid, cancelPosition, cancelReason);
                    alertDialog.dismiss();
                } else {
                    ToastUtils.showToastShort(getActivity(), "请选择取消订单的理由");

                }
            }
        });
        // Shown only after every row and button listener is attached.
        alertDialog.show();
    }

    /**
     * One listener serves all five reason rows. Each row ticks its own toggle and takes the reason
     * from its matching label, so the stored reason is the text shown on screen.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.buxiang:
                    isCheck(0);
                    cancelReason = text1.getText().toString();
                    break;
                case R.id.tianxie:
                    isCheck(1);
                    cancelReason = text2.getText().toString();
                    break;
                case R.id.quehou:
                    isCheck(2);
                    cancelReason = text3.getText().toString();
                    break;
                // tongc maps to index 3 and text4, and qita to index 4 and text5. bindingDialog
                // uses the same indexes when it restores these reasons.
                case R.id.tongc:
                    isCheck(3);
                    cancelReason = text4.getText().toString();
                    break;
                case R.id.qita:
                    isCheck(4);
                    cancelReason = text5.getText().toString();
                    break;
            }
        }
    };
    private String studes = "0";

    /**
     * Ticks the toggle at index f (0 to 4) and unticks the other four, so at most one reason shows
     * as chosen. Any other value of f unticks all five. E.g. f = 2 ticks service_provider_select2
     * only.
     */
    public void isCheck(int f) {
        if (f == 0) {
            service_provider_select.setChecked(true);
        } else {
            service_provider_select.setChecked(false);
        }
        if (f == 1) {
            service_provider_select1.setChecked(true);
        } else {
            service_provider_select1.setChecked(false);
        }
        if (f == 2) {
            service_provider_select2.setChecked(true);
        } else {
            service_provider_select2.setChecked(false);
        }
        if (f == 3) {
            service_provider_select3.setChecked(true);
        } else {
            service_provider_select3.setChecked(false);
        }
        if (f == 4) {
            service_provider_select4.setChecked(true);
        } else {
            service_provider_select4.setChecked(false);
        }

    }

}
