/*
 * Recycler adapter that draws one row per oil-subsidy package and lets the user pick one package
 * as the default. bindView loads the image, writes the subsidy cap and optional expiry text from
 * the package type, covers unusable packages with an overlay, and shows a checked or unchecked
 * marker from is_default. Tapping the marker rewrites is_default across the list, redraws every
 * row and reports the position to OnClickConfirmItem. The list is the caller's own object, so
 * these flag changes reach the caller's models.
 */
package com.android.bsch.lhproject.activity.oil;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.base.BaseViewHolder;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class OiSubisdyAdapter extends BaseRecyAdapter<OiSubisdyAdapter.VoucherHolder, OilSubsidyModel> {
    private Context context;
    int mPosition;
    OilSubsidyModel mOilSubsidyListModel;


    List<OilSubsidyModel>oilSubsidylist=new ArrayList<OilSubsidyModel>();
    /**
     * 选中接口
     */
    public interface OnClickConfirmItem {
        /**
         * 一定返回position
         *
         * @param position
         */
        void confirm(int position);
    }

    OnClickConfirmItem onClickConfirmItem;

    public void setOnClickConfirmItem(OnClickConfirmItem onClickConfirmItem) {
        this.onClickConfirmItem = onClickConfirmItem;
    }

    public OiSubisdyAdapter(Context context, List<OilSubsidyModel> oilSubsidylist) {
        this.context = context;
        this.oilSubsidylist = oilSubsidylist;
    }

    @Override
    protected VoucherHolder getHolder(View view) {
        return new VoucherHolder(view);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.oil_subsidy_package_item;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void bindView(VoucherHolder holder, OilSubsidyModel mOilSubsidyListModel, int position) {
        Glide.with(context).load(mOilSubsidyListModel.getImg_url()).asBitmap().dontAnimate().into(holder.oil_subsidy_img);
        String invalid_time = mOilSubsidyListModel.getInvalid_time();
        // The package type picks the text: "1" shows 50 and "2" shows 100 with the date hidden,
        // while "3" shows 25 and an expiry date.
        if (mOilSubsidyListModel.getVouch_gifprom().equals("1")) {
            holder.voucherGetTime.setVisibility(View.GONE);
            holder.voucherCarNumber.setText("最高补贴：" + "¥50");
        } else if (mOilSubsidyListModel.getVouch_gifprom().equals("2")) {
            holder.voucherGetTime.setVisibility(View.GONE);
            holder.voucherCarNumber.setText("最高补贴：" + "¥100");
        }else if(mOilSubsidyListModel.getVouch_gifprom().equals("3")){
            // Splitting on one or more spaces keeps only the text before the first gap, so a value
            // "D T" is shown as "D".
            String string[] = invalid_time.split(" {1,}");
            holder.voucherGetTime.setText("有效期至：" + string[0]);
            holder.voucherGetTime.setVisibility(View.VISIBLE);
            holder.voucherCarNumber.setText("最高补贴：" + "¥25");
        }
        // canUse "0" means usable, so the overlay is hidden; any other value shows it over the
        // row.
        if (mOilSubsidyListModel.getCanUse().equals("0")) {
            holder.transparent_img.setVisibility(View.GONE);
        } else {
            holder.transparent_img.setVisibility(View.VISIBLE);
        }
        // The check state is read from the adapter's list at this position, the same objects the
        // click handler rewrites.
        if(oilSubsidylist.get(position).getIs_default().equals("1")){
            holder.tv_upper.setBackground(context.getResources().getDrawable(R.drawable.redpackage_check));
        }else{
            holder.tv_upper.setBackground(context.getResources().getDrawable(R.drawable.renpackage_nor));
        }
        this.mOilSubsidyListModel = mOilSubsidyListModel;
        holder.tv_upper.setTag(position + "");
        holder.tv_upper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Radio-style selection: only the tapped position becomes "1" and all others "0".
                // Tapping row 2 of four leaves 0,0,1,0.
                for (int q = 0; q < oilSubsidylist.size(); q++) {
                    if (position == q) {
                        oilSubsidylist.get(q).setIs_default("1");
                    }else{
                        oilSubsidylist.get(q).setIs_default("0");
                    }
                }
                // Redrawing every row is what moves the check marker, because bindView picks each
                // row's drawable from is_default.
                notifyDataSetChanged();
                // A listener must be set through setOnClickConfirmItem before the first tap.
                onClickConfirmItem.confirm(position);
            }
        });
    }

    class VoucherHolder extends BaseViewHolder {
        @Bind(R.id.card_coupon)
        RelativeLayout card_coupon;
        @Bind(R.id.tv_upper)
        ImageView tv_upper;
        @Bind(R.id.transparent_img)
        ImageView transparent_img;
        @Bind(R.id.oil_subsidy_img)
        ImageView oil_subsidy_img;
        @Bind(R.id.voucher_get_time)
        TextView voucherGetTime;
        @Bind(R.id.voucher_car_number)
        TextView voucherCarNumber;


        public VoucherHolder(View itemView) {
            super(itemView);
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_upper) {
                onClickConfirmItem.confirm(mPosition);
            }
        }
    };
}
