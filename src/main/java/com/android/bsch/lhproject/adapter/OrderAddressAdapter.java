/*
 * Shows delivery addresses in a RecyclerView. Each row gives the name, a masked phone number, a
 * default badge and the joined address, plus an edit button that opens AddAddressActivity filled
 * in from that row. Callers pass the list through setmList, which replaces it and redraws, and
 * removeItem deletes one row from that same list in place. Until a list is set the item count is
 * zero, so no rows bind.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.ordrerconfir.AddAddressActivity;
import com.android.bsch.lhproject.model.AddrListModel;

import java.util.List;

public class OrderAddressAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<AddrListModel> mList;
    private LayoutInflater mInflater;
    private boolean socketList = false;

    public OrderAddressAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so removeItem later changes the
     * caller's list as well.
     */
    public void setmList(List<AddrListModel> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setSocketList(boolean flag) {
        this.socketList = flag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(mInflater.inflate(R.layout.order_address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
        addressViewHolder.name.setText(mList.get(position).getName());
        // 手机号第4到7位用*隐藏
        if (!TextUtils.isEmpty(mList.get(position).getTel()) && mList.get(position).getTel().length() > 6) {
            StringBuilder phone = new StringBuilder();
            for (int i = 0; i < mList.get(position).getTel().length(); i++) {
                char c = mList.get(position).getTel().charAt(i);
                if (i >= 3 && i <= 6) {
                    phone.append('*');
                } else {
                    phone.append(c);
                }
            }
            addressViewHolder.phone.setText(phone.toString());
        } else {
            addressViewHolder.phone.setText("");
        }
        // Only the exact string "1" shows the badge. Every other value hides it, which also resets
        // a recycled row that showed it before.
        if (mList.get(position).getDef_addr().equals("1")) {
            addressViewHolder.defaulttxt.setVisibility(View.VISIBLE);
        } else {
            addressViewHolder.defaulttxt.setVisibility(View.GONE);
        }
        // The parts are joined with no separator, in the order province, city, district, street.
        addressViewHolder.address.setText(mList.get(position).getProvince() + mList.get(position).getCity() + mList.get(position).getDistrict() + mList.get(position).getAddr());
        // The listener captures the position given at bind time and reads mList only when clicked.
        // The extra flag "adapter" marks the intent as coming from this list.
        addressViewHolder.edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                intent.putExtra("ID", mList.get(position).getId());
                intent.putExtra("name", mList.get(position).getName());
                intent.putExtra("phone", mList.get(position).getTel());
                intent.putExtra("province", mList.get(position).getProvince());
                intent.putExtra("city", mList.get(position).getCity());
                intent.putExtra("def_addr", mList.get(position).getDef_addr());
                intent.putExtra("district", mList.get(position).getDistrict());
                intent.putExtra("addr", mList.get(position).getAddr());
                intent.putExtra("flag", "adapter");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (mList != null) ? mList.size() : 0;
    }

    /**
     * Removes by index from the shared list and redraws every row. An index outside the list
     * throws IndexOutOfBoundsException, and a call before setmList throws NullPointerException.
     */
    public void removeItem(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }
}
