/*
 * RecyclerView adapter built on BaseRecyAdapter that shows one DistributorsUserodel per row.
 * bindView loads the item's image with Glide and shows one of two buttons, chosen by whether the
 * row position is even or odd. Both buttons report the item and its position to the
 * OnClickConfirmItem callback set by the activity. getHolder and getItemLayout supply the row
 * holder and the dietributors_user_item layout.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.base.BaseViewHolder;
import com.android.bsch.lhproject.model.DistributorsUserodel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class DistributorsUserAdapter extends BaseRecyAdapter<DistributorsUserAdapter.DistributorsUser, DistributorsUserodel> {
    List<DistributorsUserodel> list = new ArrayList<>();

    class DistributorsUser extends BaseViewHolder {
        @Bind(R.id.distributors_user_img2)
        ImageView distributors_user_img2;
        @Bind(R.id.image_url)
        RelativeLayout image_url;
        @Bind(R.id.year_boton)
        RelativeLayout year_boton;
        @Bind(R.id.year_boton2)
        RelativeLayout year_boton2;

        public DistributorsUser(View view) {
            super(view);


        }
    }

    int mPosition;
    /**
     * Must be set through setOnClickConfirmItem before any button is tapped, since the click
     * listeners call it without a null check.
     */
    OnClickConfirmItem onClickConfirmItem;

    public void setOnClickConfirmItem(OnClickConfirmItem onClickConfirmItem) {
        this.onClickConfirmItem = onClickConfirmItem;
    }

    DistributorsUserodel mCouponListModel;
    String flag;

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void bindView(DistributorsUser holder, final DistributorsUserodel mResponse, final int position) {
        // A null image URL is replaced by an empty string so that Glide always receives a non-null
        // String; the placeholder is shown while the image loads.
        Glide.with(holder.distributors_user_img2.getContext())
                .load(mResponse.getImage_url() != null ? mResponse.getImage_url() : "")
                .placeholder(R.mipmap.official_flagship_img)
                .into(holder.distributors_user_img2);
        // Only one button shows per row: position 3 gives 3 % 2 = 1 and shows year_boton2, while
        // position 4 gives 0 and shows year_boton. Both visibilities are set on every bind because
        // RecyclerView reuses holders, which would otherwise keep the previous row's state.
        if (position % 2 != 0) {//奇数
            holder.year_boton2.setVisibility(View.VISIBLE);
            holder.year_boton.setVisibility(View.GONE);
        } else {//偶数
            holder.year_boton.setVisibility(View.VISIBLE);
            holder.year_boton2.setVisibility(View.GONE);
        }


        mCouponListModel = mResponse;

        // Each bind installs new listeners that capture this row's item and position. These
        // replace the listeners left by an earlier bind of the same holder.
        holder.year_boton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a tap, mPosition holds the position of the most recently tapped row.
                mPosition = position;
                onClickConfirmItem.confirm(mResponse, position);


            }
        });
        holder.year_boton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = position;
                onClickConfirmItem.confirm(mResponse, position);
            }
        });



    }


    @Override
    protected DistributorsUser getHolder(View view) {
        return new DistributorsUser(view);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.dietributors_user_item;
    }

    /**
     * Implemented by the hosting activity to react to a tap on either button of a row.
     */
    public interface OnClickConfirmItem {
        void confirm(DistributorsUserodel mResponse, int position);
    }

}
