/*
 * Binds each LbModle record into a recycled InformationCentreHolde row from libao_item, filling
 * car name, user name, licence, phone, a fixed gift-pack label, the add time as yyyy-MM-dd and a
 * Glide-loaded picture. Tapping the row flips the record's type between "0" and "1" and redraws
 * the list, while tapping the xingqi view hands the bound position to the OnSelectDefaultListener
 * registered through the setter.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.LbModle;
import com.android.bsch.lhproject.utils.Time;
import com.bumptech.glide.Glide;

public class LbModleAdapter extends BaseRecyAdapter<InformationCentreHolde, LbModle> {
    private OnSelectDefaultListener onSelectDefaultListener;

    public void setOnSelectDefaultListener(OnSelectDefaultListener onSelectDefaultListener) {
        this.onSelectDefaultListener = onSelectDefaultListener;
    }

    public interface OnSelectDefaultListener {
        /**
         * 设置默认
         *
         * @param position 当前条目所在的位置
         */
        void defaultItrm(int position);
    }

    @Override
    protected void bindView(final InformationCentreHolde holder, final LbModle m, final int position) {
        holder.ry.setTag(position + "");
        holder.piat_name.setText(m.getCar_name());
        holder.ry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any type other than "0" counts as selected here, so a value such as "2" is reset
                // to "0". The model is changed in place, and notifyDataSetChanged then rebinds
                // every visible row from the changed models.
                if( m.getType().equals("0")){
                    m.setType("1");
                    notifyDataSetChanged();
                }else{
                    m.setType("0");
                    notifyDataSetChanged();
                }
            }
        });
        holder.xingqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectDefaultListener.defaultItrm(position);//更换默认车辆
            }
        });
        holder.car_name.setText(m.getCar_name());
        // This adapter hides the no_physical_examination_tv view on every bind, whatever the
        // record holds.
        holder.no_physical_examination_tv.setVisibility(View.GONE);
        holder.car_name_tv.setText(m.getUsername());
        holder.mileage_num_tv.setText("入门大礼包");
        holder.frame_number_tv.setText(Time.getDateTimeByMillisecond(m.getAdd_time(), "yyyy-MM-dd"));
        holder.car_num_tv.setText(m.getLicence());
        holder.phone_tv.setText(m.getPhone());
        Glide.with(holder.driving_license_picture_img.getContext())
                .load(m.getPic_url().getUrl())
                .asBitmap()
                .placeholder(R.drawable.forum_default_img)
                .into(holder.driving_license_picture_img);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.libao_item;
    }

    @Override
    protected InformationCentreHolde getHolder(View view) {
        return new InformationCentreHolde(view);
    }

}
