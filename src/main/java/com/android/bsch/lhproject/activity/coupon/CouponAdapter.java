/*
 * Turns a list of Coupon items into selectable coupon rows. Each row has a background and a
 * picture loaded by Glide, a discount, full-reduction or exchange layout chosen by the coupon's
 * English type, an overlay driven by canUse, and a check image that marks the default coupon.
 * bindView fills one VoucherHolder and attaches a listener to the check image. That listener
 * reports the row's coupon and position to the OnClickConfirmItem registered through
 * setOnClickConfirmItem. The adapter keeps the last bound coupon in mCouponListModel and the last
 * tapped position in mPosition, and the onClickListener field reads both.
 */
package com.android.bsch.lhproject.activity.coupon;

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

public class CouponAdapter extends BaseRecyAdapter<CouponAdapter.VoucherHolder, Coupon> {
    /**
     * Used for the Glide requests and to load the two check drawables.
     */
    private Context context;
    String flag;
    /**
     * Holds the coupon passed to the most recent bindView call, which is not necessarily the
     * coupon the user tapped.
     */
    Coupon mCouponListModel;
    /**
     * The row listener calls this without a null test, so it must be set before the first tap on a
     * check image.
     */
    OnClickConfirmItem onClickConfirmItem;
    /**
     * Written by the row listener with the position of the most recently tapped row.
     */
    int mPosition;

    public CouponAdapter(Context context, String flag) {
        this.context = context;
        this.flag = flag;
    }

    public void setOnClickConfirmItem(OnClickConfirmItem onClickConfirmItem) {
        this.onClickConfirmItem = onClickConfirmItem;
    }

    /**
     * Sets the overlay, the type-specific views and the check image on every call, because a
     * reused holder still shows its previous row. A type_en other than the three handled leaves
     * the type-specific views as the last row left them. canUse, type_en and is_default are
     * compared with equals directly, so none of them may be null.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void bindView(final VoucherHolder holder, final Coupon mResponse, final int position) {
        mResponse.getUse_state();
        final String type = mResponse.getType_en();
        //设置代金券背景图片
        Glide.with(context).load(mResponse.getBackImage_url()).asBitmap().dontAnimate()
                .placeholder(R.drawable.forum_default_img).into(holder.bgb_image);
        Glide.with(context).load(mResponse.getImg_url()).asBitmap().dontAnimate()
                .placeholder(R.drawable.forum_default_img).into(holder.img);
        // canUse "0" hides the overlay. Any other value, including an empty string, shows it over
        // the card.
        if (mResponse.getCanUse().equals("0")) {  //优惠券是否可以用
            holder.transparent_img.setVisibility(View.GONE);
        } else {
            holder.transparent_img.setVisibility(View.VISIBLE);
        }
//判断订单显示不同的代金券
        {
            if (type.equals("zhekouquan")) {
                //处理折扣含有小数点2位和1位的情况
                String discount = mResponse.getAmount();//折扣
                double t = Double.parseDouble(mResponse.getAmount()) * 10;
                if (discount.length() == 3) {
                    holder.coupon_zhekou.setText(String.format("%.0f", t));
                } else {
                    holder.coupon_zhekou.setText(String.format("%.1f", t));
                }
                holder.coupon_zhekou.setVisibility(View.VISIBLE);
                holder.zhe.setVisibility(View.VISIBLE);
                holder.yuan.setVisibility(View.GONE);
                holder.money.setVisibility(View.GONE);
                holder.name_use.setText(mResponse.getTitle());
                holder.name.setVisibility(View.GONE);
                holder.coupon_time.setText("有效期:" + mResponse.getExpiry_time());
            } else if (type.equals("manjianquan")) {//满减券
                holder.coupon_zhekou.setVisibility(View.GONE);
                holder.zhe.setVisibility(View.GONE);
                holder.yuan.setVisibility(View.VISIBLE);
                holder.money.setVisibility(View.VISIBLE);
                holder.money.setText(mResponse.getAmount());
                holder.name_use.setText(mResponse.getTitle());
                holder.coupon_time.setText("有效期:" + mResponse.getExpiry_time());
                // An empty or "all" in_goods hides the threshold line. Otherwise the line reads
                // 满<full_amount>减<amount>, so full_amount 100 and amount 20 give 满100减20.
                if (mResponse.getIn_goods().equals("") || mResponse.getIn_goods().equals("all")) {
                    holder.name.setVisibility(View.GONE);
                } else {
                    holder.name.setVisibility(View.VISIBLE);
                    holder.name.setText("满" + mResponse.getFull_amount() + "减" + mResponse.getAmount());
                }
            } else if (type.equals("duihuanquan")) {
                // Exchange coupons show the amount without the currency label, and the title
                // appears in both name_use and name.
                holder.coupon_zhekou.setVisibility(View.GONE);
                holder.zhe.setVisibility(View.GONE);
                holder.yuan.setVisibility(View.GONE);
                holder.money.setVisibility(View.VISIBLE);
                holder.money.setText(mResponse.getAmount());
                holder.name_use.setText(mResponse.getTitle());
                holder.name.setVisibility(View.VISIBLE);
                holder.name.setText(mResponse.getTitle());
                holder.coupon_time.setText("有效期:" + mResponse.getExpiry_time());
            }
            // is_default "1" shows the checked drawable. Every other value shows the unchecked
            // one, which also resets a reused row.
            if (mResponse.getIs_default().equals("1")) {  //默认选中
                holder.tv_upper.setBackground(context.getResources().
                        getDrawable(R.drawable.redpackage_check));
            } else {
                holder.tv_upper.setBackground(context.getResources().
                        getDrawable(R.drawable.renpackage_nor));
            }
            mCouponListModel = mResponse;
            // The tag keeps the row position in string form on the check image.
            holder.tv_upper.setTag("" + position);
            // The listener captures this row's coupon and position, so a tap reports the right
            // coupon even after mCouponListModel has moved on to a later row. Rebinding the holder
            // replaces the listener.
            holder.tv_upper.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mPosition = position;
                    onClickConfirmItem.confirm(mResponse, position);
                }
            });
        }
    }

    @Override
    protected int getItemLayout() {
        // The row layout must contain every id that VoucherHolder's binder looks up.
        return R.layout.coupon_package_item;
    }

    @Override
    protected VoucherHolder getHolder(View view) {
        return new VoucherHolder(view);
    }

    class VoucherHolder extends BaseViewHolder {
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

    /**
     * When the clicked view is the check image, this listener reports mCouponListModel and
     * mPosition, which are the last bound coupon and the last tapped position.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_upper) {
                onClickConfirmItem.confirm(mCouponListModel, mPosition);
            }

        }
    };

    /**
     * Called with the coupon and the adapter position of the row whose check image was tapped.
     */
    public interface OnClickConfirmItem {
        void confirm(Coupon couponListModel, int position);
    }

}
