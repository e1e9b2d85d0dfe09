/*
 * Binds gift items into item_package_goods rows through BaseRecyAdapter, showing a center-cropped
 * image, the name and the specification. Tapping a row passes that gift's description and the
 * tapped layout to the Callback set with setCallback1. A callback must be set before rows are
 * tapped, because the click calls it directly.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.PackageGifts;
import com.bumptech.glide.Glide;

public class PackageGoodsAdpter extends BaseRecyAdapter<PackageGoodsHolder, PackageGifts> {

    private Callback callback1;

    public Callback getCallback1() {
        return callback1;
    }

    public void setCallback1(Callback callback1) {
        this.callback1 = callback1;
    }

    @Override
    protected void bindView(final PackageGoodsHolder holder, final PackageGifts mBean, final int position) {
        if (mBean.getGiftImageUrl() != null) {
            Glide.with(holder.packageImg.getContext()).load(mBean.getGiftImageUrl().toString()).asBitmap().centerCrop().into(holder.packageImg);
        }
        holder.packageTitleTv.setText(mBean.getGiftName().toString());
        holder.packageDetailTv.setText(mBean.getSpecification().toString());
        holder.lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the description in the inherited list at the position captured at bind
                // time, not from mBean.
                callback1.callbackll(list.get(position).getDescription(), holder.lin);
            }
        });
    }

    @Override
    protected PackageGoodsHolder getHolder(View view) {
        return new PackageGoodsHolder(view);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_package_goods;
    }

    public interface Callback {
        void callbackll(String description, View view);
    }
}
