/*
 * Lists workstation entries (WorksMole) in a ListView adapter, one row per item with its number
 * and three tap targets. Tapping the row opens StationdetailsActivity with the item id. The edit
 * area opens NewSavegwActivity with the item, the list2 entry at selectedIndex and the whole of
 * list2. The delete area asks for confirmation and then calls the stationdrop API. The list is
 * shared by reference with the caller, and a successful delete removes the item from it and
 * redraws the rows.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.NewSavegwActivity;
import com.android.bsch.lhproject.activity.StationdetailsActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.WorksMole;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;

import java.io.Serializable;
import java.util.List;

/**
 * 工位适配器
 */

public class MyListAdapter extends BaseAdapter {
    /**
     * Rows shown; the caller's list is used directly rather than copied.
     */
    List<WorksMole> list;
    private int selectedIndex;
    private Context context;
    public Delert delert;
    /**
     * Sent whole to the edit screen. selectedIndex picks the entry sent as "modle", so it must be
     * a valid index into this list when edit is tapped.
     */
    List<WorksMole> list2;

    public Delert getDelert() {
        return delert;
    }

    public void setDelert(Delert delert) {
        this.delert = delert;
    }

    public MyListAdapter(List<WorksMole> list, Context context, List<WorksMole> list2, int selectedIndex) {
        this.list = list;
        this.context = context;
        this.list2 = list2;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        // The row count is the list size, so an empty list shows no rows; list must not be null.
        if (list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the WorksMole at it, and getItemId also returns
        // the position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Vholder vholder;
        // A recycled row reuses the Vholder kept in its tag instead of finding its views again;
        // only new rows are inflated.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.my_liem_lisr, null);
            vholder = new Vholder();
            vholder.relay = (RelativeLayout) view.findViewById(R.id.relay);
            vholder.bj = (LinearLayout) view.findViewById(R.id.bj);
            vholder.sc = (LinearLayout) view.findViewById(R.id.sc);
            vholder.text = (TextView) view.findViewById(R.id.text);
            view.setTag(vholder);
        } else {
            vholder = (Vholder) view.getTag();
        }
        // With no sn the row shows just the label.
        vholder.text.setText(list.get(position).getSn() != null ? "编号：" + list.get(position).getSn() : "编号：");
        // Listeners are set again on every call, so a recycled row acts on its current position
        // and not on the one it was first built for.
        vholder.bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //编辑

                Intent intent = new Intent(context, NewSavegwActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("modle", list2.get(selectedIndex));
                intent.putExtra("int", "" + selectedIndex);
                intent.putExtra("list0", list.get(position));
                // The cast needs list2's runtime class to be Serializable, such as ArrayList, and
                // the other extras need WorksMole to fit in an Intent.
                intent.putExtra("list", (Serializable) list2);
                context.startActivity(intent);
            }
        });
        vholder.relay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转详情
                Intent intent = new Intent(context, StationdetailsActivity.class);
                intent.putExtra("id", list.get(position).getId());
                context.startActivity(intent);
            }
        });

        vholder.sc.setTag("" + position);
        vholder.sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that NoDoubleClickUtils counts as a double click are ignored, so rapid
                // repeat taps do not open more dialogs.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    //删除
                    new CustomDialog.Builder(context)
                            .setMessage("您确定是否删除")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The confirm label is on the dialog's negative button and the
                                    // cancel label on its positive one; only the negative handler
                                    // sends the request.
                                    dialogInterface.dismiss();
                                    // The item is captured before the request so the success
                                    // handler removes that exact object even if rows have shifted
                                    // during the call. Removal happens only in onSuccess.
                                    final WorksMole item = list.get(position);
                                    // Sends the stored token, the app id, the item id and the
                                    // system type, app version and phone type.
                                    ApiService.newInstance().getApiInterface().stationdrop(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), list.get(position).getId(),
                                            VersionCode.getsystemtype(), VersionCode.getversion(context), VersionCode.getphonetype())
                                            .enqueue(new OnResponseListener<ResultModel<Object>>(context) {
                                                @Override
                                                public void onSuccess(ResultModel<Object> model) {
                                                    // Shows the server's message, then removes the item
                                                    // by identity and redraws the rows.
                                                    ToastUtils.showToastShort(context, model.getMessage());
                                                    list.remove(item);
                                                    notifyDataSetChanged();
                                                }
                                            });
                                }
                            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).build().show();
                }
            }
        });
        return view;
    }

    public interface Delert {
        void deel(int position);
    }

    /**
     * Caches the three tap targets and the number text of one row.
     */
    class Vholder {
        RelativeLayout relay;
        LinearLayout bj, sc;
        TextView text;
    }
}
