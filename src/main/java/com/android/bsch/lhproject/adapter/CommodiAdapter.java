/*
 * Shows Commoditylist items in rows of the xrecycler_view_adapte_xml layout. The three overrides
 * give the base adapter the row layout, a CommodiAdapterHolder for each inflated row, and the code
 * that fills a holder from one item.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import com.android.bsch.lhproject.R;
import com.bumptech.glide.Glide;

public class CommodiAdapter extends BaseRecyAdapter<CommodiAdapterHolder, Commoditylist> {
    @Override
    protected int getItemLayout() {
        return R.layout.xrecycler_view_adapte_xml;
    }

    @Override
    protected CommodiAdapterHolder getHolder(View root) {
        return new CommodiAdapterHolder(root);
    }

    @Override
    protected void bindView(CommodiAdapterHolder holder, Commoditylist item, int position) {
        // Glide loads the item's image as a bitmap into shop_img and shows the placeholder
        // drawable until it arrives.
        Glide.with(holder.shop_img.getContext())
                .load(""+item.getUrl())
                .asBitmap()
                .placeholder(R.drawable.forum_default_img)
                .into(holder.shop_img);
        // Both branches set the text because a reused holder still shows the previous item's name;
        // for example, title Rice with quantity 2 gives "Rice X 2".
        if (item.getQuantity() !=null){
            holder.shop_name.setText(item.getTitle()+" X "+item.getQuantity());
        }else{
            holder.shop_name.setText(item.getTitle());
        }

        holder.money_shop.setText("¥"+item.getPrice());
        // Visibility is set on both paths so that a recycled row which showed a weight hides it
        // for an item without one; weight 5 shows "5kg".
        if (item.getWeight() !=null){
            holder.kg_shop.setVisibility(View.VISIBLE);
            holder.kg_shop.setText(item.getWeight()+"kg");
        }else{
            holder.kg_shop.setVisibility(View.GONE);
        }

    }
}
