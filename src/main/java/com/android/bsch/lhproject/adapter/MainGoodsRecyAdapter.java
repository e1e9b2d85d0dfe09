/*
 * Lays out recommended goods two per ListView row, so the row count is half the item count rounded
 * up, and each row takes a subList slice of at most two items. The left half gets the slice's
 * first item. The right half is shown only when a second item exists and its title is not empty;
 * otherwise it is set INVISIBLE. A tap on either half opens GoodsDetailsWebView with that item's
 * goods and shop ids and empty cart and quantity extras. Views are reused through a ViewHolder
 * stored as the row's tag.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.newwebview.GoodsDetailsWebView;
import com.android.bsch.lhproject.model.NewMainFragmentModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class MainGoodsRecyAdapter extends BaseAdapter {

    Context context;
    List<NewMainFragmentModel.RecommendmentModel.ValueModel> aList;
    LayoutInflater inflater;

    /**
     * Unsuffixed fields belong to the row's left item, and fields ending in 1 belong to the right
     * item.
     */
    public static class ViewHolder {
        ImageView mImageView;
        TextView name;
        TextView price;
        TextView saleamount;
        RelativeLayout relay;
        ImageView mImageView1;
        TextView name1;
        TextView price1;
        TextView saleamount1;
        RelativeLayout relay1;

    }

    public MainGoodsRecyAdapter(Context context, List<NewMainFragmentModel.RecommendmentModel.ValueModel> aList) {
        this.context = context;
        this.aList = aList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // For example, 5 items give 5 % 2 = 1, so 5/2 + 1 = 3 rows. Four items give 2 rows, and an
        // empty list gives 0.
        int n = aList.size();
        if (n % 2 > 0) {
            return aList.size() / 2 + 1;
        } else {
            return aList.size() / 2;
        }
    }

    @Override
    public Object getItem(int position) {
        return aList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.goods_recy_item, null);
            holder = new ViewHolder();
            holder.mImageView = (ImageView) convertView.findViewById(R.id.squared_img);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            holder.saleamount = (TextView) convertView.findViewById(R.id.saleamount);
            holder.relay = (RelativeLayout) convertView.findViewById(R.id.relay);
            holder.mImageView1 = (ImageView) convertView.findViewById(R.id.squared_img1);
            holder.name1 = (TextView) convertView.findViewById(R.id.name1);
            holder.price1 = (TextView) convertView.findViewById(R.id.price1);
            holder.saleamount1 = (TextView) convertView.findViewById(R.id.saleamount1);
            holder.relay1 = (RelativeLayout) convertView.findViewById(R.id.relay1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        int n = aList.size();
        // Row r starts at item 2r, and length drops to 1 when fewer than two items remain. With 5
        // items, row 2 starts at index 4 and has length 5 - 4 = 1, giving subList(4, 5).
        int index = position * 2;
        int length = 2;
        if (n - index < 2) {
            length = n - index;
        }

        // Declared final so the click listeners below can capture the slice.
        final List<NewMainFragmentModel.RecommendmentModel.ValueModel> itemList = aList.subList(index, index + length);

        if (itemList.size() > 0) {
            Glide.with(context)
                    .load(itemList.get(0).getImg() != null ? itemList.get(0).getImg() : "")
                    .asBitmap()
                    .placeholder(R.drawable.forum_default_img)
                    .into(holder.mImageView);

            holder.name.setText(itemList.get(0).getTitle());
            holder.price.setText("\u00a5" + itemList.get(0).getPrice());
            holder.saleamount.setText("销量：" + itemList.get(0).getSalesVolume());
            holder.relay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodsDetailsWebView.class);
                    intent.putExtra("GOODSID", itemList.get(0).getGoods_id());
                    intent.putExtra("CARTID", "");
                    intent.putExtra("QUANTITY", "");
                    intent.putExtra("SHOPID", itemList.get(0).getShop_id());
                    context.startActivity(intent);
                }
            });

            // Visibility is set in both branches, because a recycled row may have shown or hidden
            // its right half for a different slice.
            if (itemList.size() > 1) {
                holder.relay1.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(itemList.get(1).getImg() != null ? itemList.get(1).getImg() : "")
                        .asBitmap()
                        .placeholder(R.drawable.forum_default_img)
                        .into(holder.mImageView1);
                holder.name1.setText(itemList.get(1).getTitle());
                holder.price1.setText("\u00a5" + itemList.get(1).getPrice());
                holder.saleamount1.setText("销量：" + itemList.get(1).getSalesVolume());
                holder.relay1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, GoodsDetailsWebView.class);
                        intent.putExtra("GOODSID", itemList.get(1).getGoods_id());
                        intent.putExtra("CARTID", "");
                        intent.putExtra("QUANTITY", "");
                        intent.putExtra("SHOPID", itemList.get(1).getShop_id());
                        // Only the right-hand click adds the empty "type" extra; the left one
                        // omits it.
                        intent.putExtra("type", "");
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.relay1.setVisibility(View.INVISIBLE);
            }

            // This check runs after binding, so a second item whose title is empty also hides the
            // right half, even though it was just made visible.
            if (TextUtils.isEmpty(holder.name1.getText().toString())) {
                holder.relay1.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }
}
