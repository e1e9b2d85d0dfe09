package com.android.bsch.lhproject.adapter;

import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.Order;
import com.bumptech.glide.Glide;

/**
 * Order rows with an image, title, amount stepper and a select toggle.
 */
public class ShoppingOrderAdapter extends BaseRecyAdapter<ShoppingOrderlHolder, Order> {
    private OnItemCheckListener mOnItemClickListener;

    @Override
    protected void bindView(final ShoppingOrderlHolder holder, Order model, final int position) {
        // getUrl and getTitle must be non-null, and getQuantity must parse as an int.
        Glide.with(holder.orderImg.getContext()).load(model.getUrl().toString()).asBitmap().placeholder(R.drawable.dian_pu).into(holder.orderImg);
        holder.shopName.setText(model.getTitle().toString());
        holder.mountView.setAmount(Integer.parseInt(model.getQuantity()));
        // is_checked "1" marks the model and toggle selected. Any other value clears the toggle
        // and leaves the model flag as it was.
        if ("1".equals(model.getIs_checked())) {
            model.setIsChildSelected(true);
            holder.shopSelect.setChecked(true);
        } else {
            holder.shopSelect.setChecked(false);
        }
        holder.shopSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the toggle's new state, using the position from bind time.
                // setOnItemCheckListener must have been called first.
                mOnItemClickListener.onItemClick(position, holder.shopSelect.isChecked());

            }
        });
    }

    @Override
    protected ShoppingOrderlHolder getHolder(View v) {
        return new ShoppingOrderlHolder(v);
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        mOnItemClickListener = onItemCheckListener;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_order_receyl;
    }

    public interface OnItemCheckListener {
        void onItemClick(int position, boolean state);
    }
}
