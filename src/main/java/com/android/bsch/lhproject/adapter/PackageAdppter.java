/*
 * Shows package offers in a ListView. Each row gives the name, the price, an optional points line
 * and a strip of goods, with one small inflated view per good showing its image and count. Row
 * views are reused through a ViewHolder tag, and the goods strip is cleared and rebuilt on every
 * bind. getItemObject returns the same element as getItem, typed as PackageDetails.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.PackageDetails;
import com.android.bsch.lhproject.model.PackageGoods;
import com.bumptech.glide.Glide;

import java.util.List;

public class PackageAdppter extends BaseAdapter {
    Context context;
    List<PackageDetails> list;

    public PackageAdppter(Context context, List<PackageDetails> list) {
        this.context = context;
        this.list = list;
    }

    public PackageDetails getItemObject(int i) {
        return list.get(i);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_package_list, null);
            vh = new ViewHolder();
            vh.package_price_tv = (TextView) view.findViewById(R.id.package_price_tv);
            vh.package_integral_tv = (TextView) view.findViewById(R.id.package_integral_tv);
            vh.linear_list = (LinearLayout) view.findViewById(R.id.linear_list);
            vh.package_name_tv = (TextView) view.findViewById(R.id.package_name_tv);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        // Cleared first because a recycled row still holds the previous package's goods views,
        // which would otherwise pile up.
        vh.linear_list.removeAllViews();
        List<PackageGoods> packageGoods = list.get(i).getPackageGoods();
        for (PackageGoods good : packageGoods) {
            View goodView = LayoutInflater.from(context).inflate(R.layout.item_package, null);
            ImageView package_img = (ImageView) goodView.findViewById(R.id.package_img);
            TextView package_num_tv = (TextView) goodView.findViewById(R.id.package_num_tv);
            // A null URL is passed as an empty string, so load always receives a non-null value.
            Glide.with(context)
                    .load(good.getImageUrl() != null ? good.getImageUrl() : "")
                    .asBitmap()
                    .placeholder(R.drawable.forum_default_img)
                    .into(package_img);
            // The count is shown with the unit 支, so 3 becomes "3支". A missing count shows "0支".
            package_num_tv.setText(good.getNum() != null ? good.getNum() + "支" : "0支");
            vh.linear_list.addView(goodView);
        }
        // The points line is hidden only when the point value prints as exactly "0", so a value
        // printing as "0.0" would still show. Showing it again restores a recycled row; for
        // example, 20 shows "获得积分：20".
        if (list.get(i).getPackageInfo().getPoint().toString().equals("0")) {
            vh.package_integral_tv.setVisibility(View.GONE);
        } else {
            vh.package_integral_tv.setVisibility(View.VISIBLE);
            vh.package_integral_tv.setText("获得积分：" + list.get(i).getPackageInfo().getPoint().toString());
        }
        // Price text is the amount's string form with a yen prefix, for example "¥99".
        vh.package_price_tv.setText("¥" + list.get(i).getPackageInfo().getAmount().toString());
        vh.package_name_tv.setText(list.get(i).getPackageInfo().getName());
        return view;
    }

    static
    class ViewHolder {
        TextView package_integral_tv, package_price_tv, package_name_tv;
        LinearLayout linear_list;
    }
}
