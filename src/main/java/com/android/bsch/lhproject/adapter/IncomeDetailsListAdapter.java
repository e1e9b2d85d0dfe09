/*
 * Shows IncomeListModel entries as rows with a balance, a time, a note and a signed, coloured
 * amount. One shared click listener on every row's ry view reads the row position back from a
 * string tag, fetches the model with getItem and passes its id to the OnClickOrderItem callback.
 * setContext and setOnClickOrderItem must both be called before rows are bound or tapped, because
 * bindView reads colours through the context and the listener calls the callback without a null
 * check.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.IncomeListModel;

public class IncomeDetailsListAdapter extends BaseRecyAdapter<incomHolder, IncomeListModel> {


    /**
     * Receives the id of a tapped row's model; it is called without a null check, so it must be
     * set before any row can be clicked.
     */
    private IncomeDetailsListAdapter.OnClickOrderItem onClickOrderItem;

    public void setOnClickOrderItem(IncomeDetailsListAdapter.OnClickOrderItem onClickOrderItem) {
        this.onClickOrderItem = onClickOrderItem;
    }

    /**
     * Used only to read the blue and red colours while binding, so it must be set before the first
     * bind.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }


    /**
     * A single listener instance serves every row; it finds its row through the position tag
     * instead of capturing a position.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ry:
                    // The tag holds the position as text, e.g. "3" becomes 3, which then selects
                    // the model through getItem.
                    int index = Integer.parseInt(v.getTag().toString());
                    IncomeListModel model = getItem(index);
                    onClickOrderItem.nextDeatils(model.getId());
                    break;
            }
        }
    };


    @Override
    protected void bindView(incomHolder holder, IncomeListModel model, int position) {
        // Tag and listener are reset on every bind, so a recycled row always reports its current
        // position.
        holder.ry.setTag(position + "");
        holder.ry.setOnClickListener(onClickListener);
        holder.left.setText("余额：" + model.getMyamount());
        holder.time.setText(model.getAdd_time());
        // Type "0" gets a plus sign and blue text; any other value gets a minus sign and red text.
        // getType must not return null, since equals is called on it.
        if (model.getType().equals("0")) {
            holder.title.setText(model.getNote());
            holder.detail.setText("+" + model.getAmount());
            holder.title.setTextColor(context.getResources().getColor(R.color.blue));
            holder.detail.setTextColor(context.getResources().getColor(R.color.blue));
        } else {
            holder.title.setText(model.getNote());
            holder.detail.setText("-" + model.getAmount());
            holder.title.setTextColor(context.getResources().getColor(R.color.red));
            holder.detail.setTextColor(context.getResources().getColor(R.color.red));
        }
    }

    @Override
    protected incomHolder getHolder(View viewItem) {
        return new incomHolder(viewItem);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.income_details_list_item;
    }

    /**
     * Callback for row taps; nextDeatils receives the id of the tapped row's model.
     */
    public interface OnClickOrderItem {
        void nextDeatils(String id);
    }
}
