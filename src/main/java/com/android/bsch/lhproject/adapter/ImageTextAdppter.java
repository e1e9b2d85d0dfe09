/*
 * Builds its rows in code instead of inflating a layout. A new ImageView takes the full width, and
 * adjustViewBounds with a wrap_content height lets the picture's aspect ratio set the row height.
 * Recycled views keep these settings, so each call changes only the padding and the picture.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.bsch.lhproject.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The picture-and-text description of a goods item: one full-width picture per address, in list
 * order. setBorderWidth(true) joins the pictures edge to edge; otherwise each gets a small margin.
 */
public class ImageTextAdppter extends BaseAdapter {
    private final Context context;
    private final List<String> list;
    private boolean fullWidth;

    public ImageTextAdppter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setBorderWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
        // Redraws at once, so every visible row gets the new padding.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new ImageView(context);
            image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            image.setAdjustViewBounds(true);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // 5 dp in pixels; for example density 2.0 gives 10 px on each side, and density 1.5 gives
        // 7, because the cast truncates 7.5.
        int pad = fullWidth ? 0 : (int) (5 * context.getResources().getDisplayMetrics().density);
        image.setPadding(pad, pad, pad, pad);
        Glide.with(context).load(list.get(position)).placeholder(R.drawable.forum_default_img).into(image);
        return image;
    }
}
