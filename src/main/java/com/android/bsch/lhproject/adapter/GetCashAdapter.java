/*
 * Keeps the checked state in checkedIds, keyed by item id, rather than in the recycled check
 * boxes, so a row scrolled out and back in shows its own state. Each bind detaches the old
 * listener, restores the state from the set, then attaches a new listener that updates the set and
 * notifies the caller.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.GetCashListResponse;

import java.util.HashSet;
import java.util.Set;

/**
 * Withdrawable items, each with a check box. Checking or unchecking a row reports its amount,
 * "1" or "0", its id and its position to the OnClickCashItem listener.
 */
public class GetCashAdapter extends BaseRecyAdapter<GetCashAdapter.Holder, GetCashListResponse> {

    public interface OnClickCashItem {
        void checked(String positive_money, String isChecked, String id, int position);
    }

    private final Context context;
    /**
     * Ids of the checked items. The set survives rebinding and also refresh, which replaces the
     * rows without clearing it, so an id that comes back in new rows is shown checked.
     */
    private final Set<String> checkedIds = new HashSet<>();
    private OnClickCashItem onClickCashItem;

    public GetCashAdapter(Context context) {
        this.context = context;
    }

    public void setOnClickCashItem(OnClickCashItem onClickCashItem) {
        this.onClickCashItem = onClickCashItem;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_get_cash;
    }

    @Override
    protected Holder getHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected void bindView(Holder holder, final GetCashListResponse item, final int position) {
        holder.name.setText(item.getName());
        holder.money.setText("¥" + item.getPositive_money());
        // Detaching first matters: setChecked on a recycled box would otherwise fire the previous
        // row's listener, toggling and reporting that item's id.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(checkedIds.contains(item.getId()));
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkedIds.add(item.getId());
                } else {
                    checkedIds.remove(item.getId());
                }
                if (onClickCashItem != null) {
                    // The amount is passed as the raw string. For example, checking an item whose
                    // positive_money is "20.00" reports ("20.00", "1", its id, its position), and
                    // unchecking it reports "0".
                    onClickCashItem.checked(item.getPositive_money(), isChecked ? "1" : "0", item.getId(), position);
                }
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView name;
        final TextView money;

        Holder(View view) {
            super(view);
            check = (CheckBox) view.findViewById(R.id.get_cash_check);
            name = (TextView) view.findViewById(R.id.get_cash_name);
            money = (TextView) view.findViewById(R.id.get_cash_money);
        }
    }
}
