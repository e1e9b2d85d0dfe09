/*
 * Shows service-provider shops as selectable rows. Each row has the shop's name, phone and
 * address, and, when the shop's latitude is nonzero, its distance from the location held in
 * MainActivity.LATITUDE/LONGITUDE. One row at a time is the selected default. Tapping a row's
 * xuanzhong area records its position, tells the OnSelectDefaultListener and redraws every row, so
 * only that row shows the open toggle. getShopId reads the id of the shop at the selected position
 * from the base class's list.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.model.ServiceProviderModel;

public class PhysicalExaminationAdapter extends BaseRecyAdapter<PhysicalExaminationHolder, ServiceProviderModel> {

    private boolean isDefault;
    /**
     * Starts at 0, so the first shop counts as selected until a tap selects another row.
     */
    private int isSelectedPosition;
    private Double lat = 0.0;
    private Double lang = 0.0;
    private OnSelectDefaultListener onSelectDefaultListener;

    public PhysicalExaminationAdapter() {
        isDefault = true;
    }

    /**
     * Called with the tapped row's position, before the rows are redrawn.
     */
    public interface OnSelectDefaultListener {
        void defaultItrm(int position);
    }

    public void setOnSelectDefaultListener(OnSelectDefaultListener onSelectDefaultListener) {
        this.onSelectDefaultListener = onSelectDefaultListener;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public int getIsSelectedPosition() {
        return isSelectedPosition;
    }
    /**
     * The list must hold at least isSelectedPosition + 1 items.
     */
    public String getShopId(){
        return list.get(isSelectedPosition).getId();
    }
    @Override
    protected int getItemLayout() {
        return R.layout.item_physical_examination;
    }

    public int getCount() {
        return 1;
    }

    @Override
    protected void bindView(PhysicalExaminationHolder holder, ServiceProviderModel serviceProviderModel, int position) {
        // Both coordinates are parsed from strings, so they must hold numbers even when the
        // latitude is 0 and the distance goes unused.
        double distance = GetDistance(MainActivity.LATITUDE, MainActivity.LONGITUDE, Double.parseDouble(serviceProviderModel.getLat()), Double.parseDouble(serviceProviderModel.getLng()));
        if (Double.valueOf(serviceProviderModel.getLat()) != 0) {
            if (holder.distanceTv.getVisibility() == View.GONE) {
                holder.distanceTv.setVisibility(View.VISIBLE);
            }
            // Above 1000 m the value is shown in km, cut (not rounded) to two decimals. For
            // example, 1234.5679 m gives "1.2345679", the cut ends at indexOf(".") + 3 = 4, and
            // the text is "1.23". Math.min keeps short strings such as "2.0" whole.
            if (distance > 1000) {
                holder.distanceTv.setText("(距你 " + String.valueOf(distance / 1000).substring(0, Math.min(String.valueOf(distance / 1000).length(), String.valueOf(distance / 1000).indexOf(".") + 3)) + "Km)");
            } else {
                serviceProviderModel.getCompany_area();
                holder.distanceTv.setText("(距你 " + String.valueOf(distance) + "m)");
            }

        } else {
            if (holder.distanceTv.getVisibility() == View.VISIBLE) {
                holder.distanceTv.setVisibility(View.GONE);
            }
        }
        // isDefault is rewritten on every bind, so it ends up matching the distance visibility of
        // the row bound most recently.
        if (holder.distanceTv.getVisibility() == View.VISIBLE) {
            isDefault = true;
        } else {
            isDefault = false;
        }
        // The toggle shows open only on the selected row, and only while isDefault is true.
        if (isDefault && isSelectedPosition == position) {
            holder.defaultSelect.setImageResource(R.mipmap.shopping_toggle_open);
        } else {
            holder.defaultSelect.setImageResource(R.mipmap.shopping_toggle_close);
        }
        // The position is stored as a string tag so the one shared click listener can tell which
        // row was tapped.
        holder.xuanzhong.setTag(position + "");
        holder.xuanzhong.setOnClickListener(onClickListener);
        holder.serviceNameTv.setText(serviceProviderModel.getShop_name() != null ? serviceProviderModel.getShop_name() : "");
        holder.servicePhoneTv.setText(serviceProviderModel.getCmobile() != null ? serviceProviderModel.getCmobile() : "");
        holder.serviceAddressTv.setText(serviceProviderModel.getCompany_addr() != null ? serviceProviderModel.getCompany_addr() : "");
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tapping the row that is already selected while isDefault is true does nothing, so
            // the callback and the redraw are skipped.
            int position = Integer.parseInt(String.valueOf(v.getTag()));
            if (position == isSelectedPosition && isDefault) {
                return;
            } else {
                isDefault = true;
                isSelectedPosition = position;
            }
            if (onSelectDefaultListener != null) {
                onSelectDefaultListener.defaultItrm(position);
            }
            notifyDataSetChanged();
        }
    };

    @Override
    protected PhysicalExaminationHolder getHolder(View v) {
        return new PhysicalExaminationHolder(v);
    }

    /**
     * 计算两点之间距离
     *
     * @return 米
     */
    public static double GetDistance(double lat1, double lng1, double lat2, double lng2) {
        double EARTH_RADIUS = 6378137.0;
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds to four decimals, e.g. 1234.56789 → 12345678.9 → 12345679 → 1234.5679.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }
}
