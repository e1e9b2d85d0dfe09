/*
 * Renders voucher rows through BaseRecyAdapter, binding each VoucherResponse.ListBean into a
 * VoucherHolder inflated from item_voucher_view_2. bindView first shows the overlay image and sets
 * a status label. It then resets the views that only some voucher types change, and picks a
 * background and the visible parts by the type code. Last, it fills the date, licence and subsidy
 * texts. Holders are reused, so each branch must set or reset every view it relies on.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;
import com.android.bsch.lhproject.model.VoucherResponse;

public class VoucherInvalidAdapter extends BaseRecyAdapter<VoucherInvalidAdapter.VoucherHolder, VoucherResponse.ListBean> {
    private Context context;

    public VoucherInvalidAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_voucher_view_2;
    }

    @Override
    protected VoucherHolder getHolder(View view) {
        return new VoucherHolder(view);
    }

    @Override
    protected void bindView(VoucherHolder holder, VoucherResponse.ListBean listBean, int position) {
        // Status and type are string codes compared as literal.equals(code), so a null code
        // matches no branch instead of throwing.
        String vouch_vstate = listBean.getStatus();
        String vouch_type = listBean.getType();

        // The overlay image is shown on every row of this adapter, whatever its status or type.
        holder.transparentImg.setVisibility(View.VISIBLE);
        // Statuses 4 and 6 get their label here; statuses 1 and 2 are labelled after the type
        // block below.
        if ("4".equals(vouch_vstate)) {
            holder.voucherUseView.setText("失效");
        } else if ("6".equals(vouch_vstate)) {
            holder.voucherUseView.setText("已使用");
        }

        // The gas notice is hidden by default, and only the type 2 branch turns it back on.
        holder.tv_itemvouvher_gasnot.setVisibility(View.GONE);
        // Reset what type 4 changes, so a reused holder starts from the default layout.
        holder.line_img.setVisibility(View.VISIBLE);
        holder.yyy_lay.setVisibility(View.GONE);

        if ("1".equals(vouch_type)) {
            holder.youtong.setVisibility(View.GONE);
            holder.voucherGetTime.setVisibility(View.VISIBLE);
            holder.rootView.setBackgroundResource(R.mipmap.newmember_ticket_bg);
            holder.voucherEndTimeView.setText("车牌号：" + listBean.getLicence());
        } else if ("4".equals(vouch_type)) {
            holder.voucherGetTime.setVisibility(View.GONE);
            holder.line_img.setVisibility(View.GONE);
            // Within type 4, material code GE_01 shows the yyy_lay block with the item's num on
            // the yyy_unuse background, and any other code gets the huli_unuse background;
            // getMaterial_code must be non-null for type 4 rows because equals is called on it.
            if (listBean.getMaterial_code().equals("GE_01")) {
                holder.yyy_lay.setVisibility(View.VISIBLE);
                holder.youtong.setVisibility(View.GONE);
                holder.num.setText(listBean.getNum());
                holder.rootView.setBackgroundResource(R.mipmap.yyy_unuse);
                holder.nojh_bg.setVisibility(View.GONE);
                holder.oil_num.setVisibility(View.GONE);
            } else {
                holder.youtong.setVisibility(View.GONE);
                holder.yyy_lay.setVisibility(View.GONE);
                holder.rootView.setBackgroundResource(R.mipmap.huli_unuse);
                holder.nojh_bg.setVisibility(View.GONE);
                holder.oil_num.setVisibility(View.GONE);
            }
        } else if ("2".equals(vouch_type)) {
            //加油
            holder.youtong.setVisibility(View.GONE);
            holder.voucherGetTime.setVisibility(View.GONE);
            holder.tv_itemvouvher_gasnot.setVisibility(View.VISIBLE);
            holder.rootView.setBackgroundResource(R.mipmap.addoil_ticket_bg);
        } else if ("3".equals(vouch_type)) {
            //保养
            holder.voucherGetTime.setVisibility(View.GONE);
            holder.rootView.setBackgroundResource(R.mipmap.baoyang_ticket_bg);
        }

        if ("1".equals(vouch_vstate)) {
            holder.voucherUseView.setText("未使用");
        } else if ("2".equals(vouch_vstate)) {
            holder.voucherUseView.setText("领取未使用");
        }

        // This runs for every type, including those whose branch hid this view; getAdd_time must
        // not be null because String.concat throws on a null argument.
        holder.voucherGetTime.setText("生成日期：".concat(listBean.getAdd_time()));

        //加油有车牌号
        if ("2".equals(vouch_type)) {
            //加油
            holder.voucherEndTimeView.setVisibility(View.VISIBLE);
            holder.voucherCarNumber.setVisibility(View.VISIBLE);
            holder.voucherCarNumber.setText("车牌号：" + listBean.getLicence());

            // vouch_gifprom selects the subsidy cap: 1 gives ¥50, 2 gives ¥100, and any other
            // value, null included, leaves no amount after the label.
            String vouch_gifprom = listBean.getVouch_gifprom();
            String vouch_gif = "";
            if ("1".equals(vouch_gifprom)) {
                //50
                vouch_gif = "¥50";
            } else if ("2".equals(vouch_gifprom)) {
                //100
                vouch_gif = "¥100";
            }

            holder.voucherEndTimeView.setText("最高补贴：" + vouch_gif);
        } else {
            // For type 1 this writes the same licence text set above again; for other types, a
            // null licence leaves the end-time text as it was.
            holder.voucherCarNumber.setVisibility(View.GONE);
            if (listBean.getLicence() != null) {
                holder.voucherEndTimeView.setText("车牌号：" + listBean.getLicence());
            }
        }
    }

    class VoucherHolder extends BaseViewHolder {
        @Bind(R.id.youtong)
        ImageView youtong;
        @Bind(R.id.voucher_car_number)
        TextView voucherCarNumber;
        @Bind(R.id.voucher_end_time_view)
        TextView voucherEndTimeView;
        @Bind(R.id.voucher_use_view)
        TextView voucherUseView;
        @Bind(R.id.voucher_get_time)
        TextView voucherGetTime;
        @Bind(R.id.root_view)
        RelativeLayout rootView;
        @Bind(R.id.transparent_img)
        ImageView transparentImg;
        @Bind(R.id.tv_itemvouvher_gasnot)
        TextView tv_itemvouvher_gasnot;
        @Bind(R.id.line_img)
        ImageView line_img;
        @Bind(R.id.yyy_lay)
        LinearLayout yyy_lay;
        @Bind(R.id.num)
        TextView num;
        @Bind(R.id.oil_num)
        TextView oil_num;
        @Bind(R.id.nojh_bg)
        RelativeLayout nojh_bg;

        public VoucherHolder(View itemView) {
            super(itemView);
        }
    }
}
