/*
 * Binds each IntegralGoodsList to its title, its points followed by 积分, and a picture loaded by
 * Glide. The row's click handler is set here in bindView. The base class sets its own itemView
 * listener in onBindViewHolder just before bindView runs, so this handler replaces it, and a
 * listener passed to setOnItemClickListener is never called.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.IntegralGoodsList;
import com.bumptech.glide.Glide;

/**
 * Gifts to exchange for points: picture, title and points. A tap on a row hands its id and
 * points to OnClickOrderItem.nextDeatils.
 */
public class GiftCenterAdapter extends BaseRecyAdapter<GiftCenterAdapter.Holder, IntegralGoodsList> {

    public interface OnClickOrderItem {
        void nextDeatils(String id, String jf);
    }

    /**
     * Optional; when it is null, Glide is given the row view's context instead.
     */
    private Context context;
    private OnClickOrderItem onClickOrderItem;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setOnClickOrderItem(OnClickOrderItem onClickOrderItem) {
        this.onClickOrderItem = onClickOrderItem;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_gift_center;
    }

    @Override
    protected Holder getHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected void bindView(Holder holder, final IntegralGoodsList item, int position) {
        holder.title.setText(item.getTitle());
        // getPoint is concatenated as it is, so a null point shows as "null积分".
        holder.point.setText(item.getPoint() + "积分");
        // A null image address is replaced by an empty string, so load is never given null.
        Glide.with(context != null ? context : holder.itemView.getContext()).load(item.getImageUrl() != null ? item.getImageUrl() : "")
                .placeholder(R.drawable.forum_default_img).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickOrderItem != null) {
                    // Both values are passed as the raw strings from the model, unparsed.
                    onClickOrderItem.nextDeatils(item.getId(), item.getPoint());
                }
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView point;

        Holder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.gift_img);
            title = (TextView) view.findViewById(R.id.gift_title);
            point = (TextView) view.findViewById(R.id.gift_point);
        }
    }
}
