/*
 * Shows nutrient-solution records as a two-level expandable list using the
 * BaseMultiItemQuickAdapter library. MyNutrition items are headers and MyNutritionDetails items
 * are their child rows. The constructor maps each level to its own layout, and convert fills a row
 * according to its view type. Tapping a header expands or collapses its children through the
 * library, which inserts or removes the child rows. times turns a string of seconds into a
 * yyyy-MM-dd date.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.MyNutrition;
import com.android.bsch.lhproject.model.MyNutritionDetails;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyNutrientSolutionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public MyNutrientSolutionAdapter(List<MultiItemEntity> data) {
        super(data);
        // convert casts type-0 rows to MyNutrition and type-1 rows to MyNutritionDetails, so each
        // item's type must match its class.
        addItemType(TYPE_LEVEL_0, R.layout.item_my_nutrient_solution);
        addItemType(TYPE_LEVEL_1, R.layout.item_my_nutrient_solution_item);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                int row = holder.getLayoutPosition() % 2;
                int arrowRes = R.mipmap.towards_the_right;
                switch (row) {
                    case 0:
                        holder.setImageResource(R.id.arrow_img, R.mipmap.towards_the_right);
                        break;
                    case 1:
                        holder.setImageResource(R.id.arrow_img, R.mipmap.towards_the_right);
                        break;


                }
                final MyNutrition lv0 = (MyNutrition) item;
                holder.setText(R.id.name, lv0.getTitle())
                        .setText(R.id.pick_up_num, lv0.getNum())
                        .setText(R.id.use_quantity_tv, lv0.getDetail_use())
                        .setText(R.id.order_time_tv, lv0.getTrade_time());
                // A use_status of "1" labels the usage line as water-tank care fluid. Any other
                // value, null included, labels it as nutrient solution.
                if ("1".equals(lv0.getUse_status())) {
                    holder.setText(R.id.yyyname, "水箱护理液使用情况");
                } else {
                    holder.setText(R.id.yyyname, "营养液使用情况");
                }
                Glide.with(BaseApplication.getAppActivity()).load(lv0.getUrl()).into((ImageView) holder.getView(R.id.user_head_img));
                // Expanded headers show a down arrow and collapsed ones the right arrow.
                holder.setImageResource(R.id.arrow_img, lv0.isExpanded() ? R.mipmap.white_down_arrow : arrowRes);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time because expanding or collapsing
                        // another header shifts the rows below it.
                        int pos = holder.getAdapterPosition();
                        if (lv0.isExpanded()) {
                            collapse(pos, true);
                        } else {
                            expand(pos, true);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final MyNutritionDetails lv1 = (MyNutritionDetails) item;
                holder.setText(R.id.save, lv1.getSave_date());
                // is_use must be non-null. "0" shows the unused label, and any other value shows
                // the modify time.
                if (lv1.getIs_use().equals("0")) {
                    holder.setText(R.id.use_date_time_tv, "未使用");
                } else {
                    holder.setText(R.id.use_date_time_tv, lv1.getModify_time());
                }
                break;
        }
    }

    /**
     * Reads time as whole seconds within int range and formats the date in the default time zone.
     * For example, "86400" becomes 86,400,000 ms, which is 1970-01-02 when the zone is UTC. The
     * 1000L factor makes the product a long, so values near the int limit do not overflow. A
     * non-numeric or out-of-range string throws NumberFormatException.
     */
    public static String times(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Long.valueOf(time);
        int seconds = Integer.parseInt(time);
//秒转毫秒
        return format.format(new Date(seconds * 1000L));
    }

}
