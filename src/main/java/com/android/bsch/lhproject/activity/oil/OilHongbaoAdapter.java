/*
 * Shows Coupon entries in a list and lets the user mark exactly one of them as the default by
 * tapping its check image. bindView loads the background and icon through Glide, fills in amount,
 * title, expiry and an optional spend-threshold line, and picks the check drawable from the
 * is_default flag in mCoupon. A tap rewrites is_default across all of mCoupon, redraws every row,
 * and passes the tapped coupon and position to the OnClickConfirmItem. mCoupon is the caller's own
 * list reference, so these flag changes are visible to the caller.
 */
package com.android.bsch.lhproject.activity.oil;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.base.BaseViewHolder;
import com.android.bsch.lhproject.model.Coupon;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class OilHongbaoAdapter extends BaseRecyAdapter<OilHongbaoAdapter.VoucherHolder,Coupon> {

    private Context context;
    String flag;
    /**
     * Position of the last tapped row; written in the tap handler and passed on by
     * onClickListener.
     */
    int mPosition;
    /**
     * The coupon bound most recently by bindView, which is not always the tapped one.
     */
    Coupon mCouponListModel;
    /**
     * Replaced in the constructor by the caller's list; its is_default flags drive the check
     * images.
     */
    List<Coupon> mCoupon = new ArrayList<>();
    OnClickConfirmItem onClickConfirmItem;
    /**
     * Must be called before any tap, because the tap handler calls the listener without a null
     * check.
     */
    public void setOnClickConfirmItem(OnClickConfirmItem onClickConfirmItem){
        this.onClickConfirmItem = onClickConfirmItem;
    }


    public OilHongbaoAdapter(Context context,String flag,List<Coupon> mCoupon) {
        this.context = context;
        this.flag = flag;
        this.mCoupon = mCoupon;
    }


    /**
     * TargetApi marks the code for Jelly Bean because View.setBackground, used for the check
     * image, needs that API level. Both images show forum_default_img until Glide finishes
     * loading.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void bindView(VoucherHolder holder, final Coupon mResponse, final int position) {
        mResponse.getUse_state();
        mResponse.getType_en();

        String backImageUrl = mResponse.getBackImage_url();
        Glide.with(context)
                .load(backImageUrl)
                .asBitmap()
                .dontAnimate()
                .placeholder(R.drawable.forum_default_img)
                .into(holder.bgb_image);

        String imageUrl = mResponse.getImg_url();
        Glide.with(context)
                .load(imageUrl)
                .asBitmap()
                .dontAnimate()
                .placeholder(R.drawable.forum_default_img)
                .into(holder.img);

        // canUse "0" hides the overlay image and any other value shows it. canUse must not be
        // null, because equals is called on it.
        if (mResponse.getCanUse().equals("0")){
            holder.transparent_img.setVisibility(View.GONE);
        }else {
            holder.transparent_img.setVisibility(View.VISIBLE);
        }
        /** 普通红包 */
        holder.coupon_zhekou.setVisibility(View.GONE);
        // Every row is drawn as a fixed-amount coupon: the discount text and zhe are hidden, while
        // yuan and money are shown.
        holder.zhe.setVisibility(View.GONE);
        holder.yuan.setVisibility(View.VISIBLE);
        holder.money.setVisibility(View.VISIBLE);
        holder.money.setText(mResponse.getAmount());
        holder.name_use.setText(mResponse.getTitle());
        holder.coupon_time.setText("有效期:"+mResponse.getExpiry_time());
        // An in_goods value that is empty or "all" hides the threshold line. Otherwise,
        // full_amount "100" with amount "10" shows the full-minus text built from 100 and 10.
        // in_goods must not be null.
        if (mResponse.getIn_goods().equals("") || mResponse.getIn_goods().equals("all")){
            holder.name.setVisibility(View.GONE);
        }else {
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText("满"+mResponse.getFull_amount()+
                    "减"+mResponse.getAmount());
        }
        // The check state is read from mCoupon at this position, the same list the tap handler
        // rewrites. That way the redraw after notifyDataSetChanged shows the new choice. position
        // must be smaller than mCoupon.size().
        if (mCoupon.get(position).getIs_default().equals("1")){
            holder.tv_upper.setBackground(context.getResources().getDrawable(R.drawable.redpackage_check));
        }else {
            holder.tv_upper.setBackground(context.getResources().getDrawable(R.drawable.renpackage_nor));
        }
        mCouponListModel = mResponse;
        holder.tv_upper.setTag(""+position);
        holder.tv_upper.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // With three coupons and a tap on position 1, the flags become "0", "1", "0", so
                // only one stays marked.
                for (int i = 0;i<mCoupon.size();i++){
                    if (position==i){
                        System.out.println("=====position:"+position);
                        System.out.println("=====i:"+i);
                        mCoupon.get(i).setIs_default("1");
                    }else {
                        mCoupon.get(i).setIs_default("0");
                    }
                }
                // Rebinds all rows so each check image follows the updated flags.
                notifyDataSetChanged();
                mPosition = position;
                // mResponse and position are the values captured when this row was bound.
                onClickConfirmItem.confirm(mResponse,position);
            }
        });
    }


    @Override
    protected VoucherHolder getHolder(View view) {
        return new VoucherHolder(view);
    }

    /**
     * The layout must contain every id that VoucherHolder binds, or the row fails to bind.
     */
    @Override
    protected int getItemLayout() {
        return R.layout.coupon_package_item;
    }



    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_upper:
                    onClickConfirmItem.confirm(mCouponListModel,mPosition);
                    break;
            }

        }
    };


    /**
     * Receives the chosen coupon and its row position after the flags have been updated.
     */
    public  interface OnClickConfirmItem{
        void confirm(Coupon mCouponListModel,int mPosition);
    }



    /**
     * Its fields are filled by OilHongbaoAdapter$VoucherHolder$$ViewBinder.bind and stay null
     * until that call runs.
     */
    class VoucherHolder extends BaseViewHolder{

        @Bind(R.id.card_coupon)
        RelativeLayout card_coupon;
        @Bind(R.id.coupon_zhekou)
        TextView coupon_zhekou;
        @Bind(R.id.money)
        TextView money;
        @Bind(R.id.name_use)
        TextView name_use;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.coupon_time)
        TextView coupon_time;
        @Bind(R.id.use)
        TextView use;
        @Bind(R.id.zhe)
        TextView zhe;
        @Bind(R.id.yuan)
        TextView yuan;
        @Bind(R.id.staut_use)
        TextView staut_use;
        @Bind(R.id.tv_upper)
        ImageView tv_upper;
        @Bind(R.id.transparent_img)
        ImageView transparent_img;
        @Bind(R.id.ly_zhekou)
        LinearLayout ly_zhekou;
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.bgb_image)
        ImageView bgb_image;

        public VoucherHolder(View itemView) {
            super(itemView);

        }
    }

}
