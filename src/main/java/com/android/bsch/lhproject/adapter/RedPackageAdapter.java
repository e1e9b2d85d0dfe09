/*
 * Binds voucher rows whose look depends on several inputs: the mode flag given at construction and
 * each record's status, can-use status, type and default marker. In "order" mode a selectable
 * tv_upper image lets the user flip a record's is_default between "1" and "0". Each flip changes
 * the model in place, asks for every row to be redrawn, and passes the record to the
 * OnClickConfirmItem callback. Row backgrounds are loaded from the record's image URL through
 * Glide and applied to the root layout.
 */
package com.android.bsch.lhproject.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;
import com.android.bsch.lhproject.model.RedPackageListModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

public class RedPackageAdapter extends BaseRecyAdapter<RedPackageAdapter.VoucherHolder, RedPackageListModel> {

        /**
         * Used both for Glide requests and for loading the two check-mark drawables.
         */
        private Context context;

    /**
     * Compared with "order" in every bind; it must not be null, since equals is called on it, and
     * any other value hides the selection image.
     */
    String flag;

    public RedPackageAdapter(Context context, String flag) {
        this.context = context;
        this.flag = flag;
    }

    /**
     * Called after every selection flip and must be set before tv_upper is tapped.
     */
    OnClickConfirmItem onClickConfirmItem;

    public void setOnClickConfirmItem(OnClickConfirmItem onClickConfirmItem) {
        this.onClickConfirmItem = onClickConfirmItem;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void bindView(final VoucherHolder holder, final RedPackageListModel mResponse, int position) {
        // In "order" mode, status "1" or "2" with can_use_status "0" shows a clickable selection
        // image and hides the overlay. The same statuses with any other can_use_status show the
        // overlay instead. Every other status also shows the overlay. Example: status "1" with
        // can_use_status "1" makes the overlay visible and tv_upper gone.
        if (flag.equals("order")) {
            if (mResponse.getStatus().equals("1") || mResponse.getStatus().equals("2")) {
                if (mResponse.getCan_use_status().equals("0")) {
                    holder.transparent_img.setVisibility(View.GONE);
                    holder.tv_upper.setClickable(true);
                    holder.tv_upper.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_upper.setClickable(false);
                    holder.transparent_img.setVisibility(View.VISIBLE);
                    holder.tv_upper.setVisibility(View.GONE);
                }
            } else {
                holder.tv_upper.setVisibility(View.GONE);
                holder.transparent_img.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tv_upper.setVisibility(View.GONE);
        }


        // Type "0" shows the title, amount, use-state text and yuan icon. Type "5" shows the same
        // but hides the use-state text. Any other type hides all five. The license view is hidden
        // in every branch.
        if (mResponse.getType1().equals("0")) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText("抵用券");
            holder.num.setVisibility(View.VISIBLE);
            holder.voucher_use_view.setVisibility(View.VISIBLE);
            holder.license.setVisibility(View.GONE);
            holder.yuanicon.setVisibility(View.VISIBLE);
        } else if (mResponse.getType1().equals("5")) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText("现金券");
            holder.num.setVisibility(View.VISIBLE);
            holder.voucher_use_view.setVisibility(View.GONE);
            holder.license.setVisibility(View.GONE);
            holder.yuanicon.setVisibility(View.VISIBLE);
        } else {
            holder.title.setVisibility(View.GONE);
            holder.num.setVisibility(View.GONE);
            holder.voucher_use_view.setVisibility(View.GONE);
            holder.license.setVisibility(View.GONE);
            holder.yuanicon.setVisibility(View.GONE);
        }
        // A custom ViewTarget makes the loaded image the RelativeLayout's background rather than
        // an ImageView source; setBackground is why the method carries the JELLY_BEAN TargetApi
        // annotation.
        Glide.with(context).load(mResponse.getImg_url()).into(new ViewTarget<View, GlideDrawable>(holder.root_view) {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                this.view.setBackground(resource.getCurrent());
            }
        });
        // The selection image mirrors is_default: "1" draws the checked drawable, and any other
        // value draws the normal one.
        if (mResponse.getIs_default().equals("1")) {
            holder.tv_upper.setBackground(context.getResources().getDrawable(R.drawable.redpackage_check));
        } else {
            holder.tv_upper.setBackground(context.getResources().getDrawable(R.drawable.renpackage_nor));
        }
        // Keeps the most recently bound record, which follows the order rows are bound, not which
        // row was tapped.
        mRedPackageListModel = mResponse;
        holder.tv_upper.setTag(position+"");
        // A new listener is made per bind so it captures this row's model; the tag holds the
        // position as a string.
        holder.tv_upper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: is_default "1" becomes "0" and the rebind shows the normal drawable;
                // any other value becomes "1" and the checked drawable shows.
                if (mResponse.getIs_default().equals("1")) {
                    mResponse.setIs_default("0");
                    notifyDataSetChanged();
                }else{
                    mResponse.setIs_default("1");
                    notifyDataSetChanged();
                }
                onClickConfirmItem.confirm(mResponse);
            }
        });
        // These texts are set after the visibility rules, so hidden views still receive their
        // values.
        holder.title.setText(mResponse.getTitle());
        holder.num.setText(mResponse.getAmount());
        holder.voucher_get_time.setText("有效期至：" + mResponse.getInvalid_time());
        holder.license.setText("车牌号：" + mResponse.getLicence());

        // Status "2" overrides the order-mode choice above, hiding both the selection image and
        // the overlay and turning clicks off. Statuses "1", "4" and "5" only set the label, and
        // any other status leaves whatever label the recycled view already had.
        if (mResponse.getStatus().equals("1")) {
            holder.voucher_use_view.setText("未使用");
        } else if (mResponse.getStatus().equals("2")) {
            holder.tv_upper.setClickable(false);
            holder.transparent_img.setVisibility(View.GONE);
            holder.tv_upper.setVisibility(View.GONE);
            holder.voucher_use_view.setText("使用中");
        } else if (mResponse.getStatus().equals("4")) {
            holder.voucher_use_view.setText("已使用");
        } else if (mResponse.getStatus().equals("5")) {
            holder.voucher_use_view.setText("已失效");
        }
    }

    @Override
    protected VoucherHolder getHolder(View view) {
        return new VoucherHolder(view);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.red_package_item;
    }


    class VoucherHolder extends BaseViewHolder {

        @Bind(R.id.transparent_img)
        ImageView transparent_img;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.num)
        TextView num;
        @Bind(R.id.voucher_get_time)
        TextView voucher_get_time;
        @Bind(R.id.voucher_use_view)
        TextView voucher_use_view;
        @Bind(R.id.license)
        TextView license;
        @Bind(R.id.root_view)
        RelativeLayout root_view;
        @Bind(R.id.yuanicon)
        TextView yuanicon;
        @Bind(R.id.tv_upper)
        ImageView tv_upper;

        public VoucherHolder(View itemView) {
            super(itemView);
        }
    }
    RedPackageListModel mRedPackageListModel;
    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id=view.getId();
            switch (id){
                case R.id.tv_upper://使用
                    onClickConfirmItem.confirm(mRedPackageListModel);
                    break;
            }
        }
    };

    /**
     * Receives the record whose is_default was just flipped, already holding its new value.
     */
    public interface OnClickConfirmItem{
        void confirm(RedPackageListModel listModel);
    }
}
