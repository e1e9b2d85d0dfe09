/*
 * Pairs two picture lists into rows, where row n shows list[n] in img_1 and list2[n] in img_2. The
 * row count is the size of the longer list, so the shorter side runs out first and its cells are
 * cleared or hidden. Each image opens IntentUtils.startPhoneDetails with its own list and the row
 * position. Rows are recycled through a ViewHolder stored in the convertView tag.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.Picparams;
import com.android.bsch.lhproject.ui.SquaredImageView;
import com.android.bsch.lhproject.utils.IntentUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class IndexAdapter extends BaseAdapter {

    Context context;
    List<Picparams> list = new ArrayList<>();
    List<Picparams> list2 = new ArrayList<>();

    public IndexAdapter(Context context, List<Picparams> list, List<Picparams> list2) {
        this.context = context;
        this.list = list;
        this.list2 = list2;
    }

    /**
     * Both branches return the larger size; sizes 5 and 3 give 5, and equal sizes 4 and 4 give 4.
     */
    public int getCount() {
        if (list.size() > list2.size()) {
            return list.size() > list2.size() ? list.size() : list2.size();
        } else {
            return list.size() < list2.size() ? list2.size() : list.size();
        }
    }

    /**
     * Reads from the longer list, and from list when the sizes are equal, so a position past the
     * end of the shorter list is only read from the longer one.
     */
    public Object getItem(int position) {
        if (list.size() > list2.size()) {
            return list.size() > list2.size() ? list.get(position) : list2.get(position);
        } else {
            return list.size() < list2.size() ? list2.get(position) : list.get(position);
        }
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null)    // 如果不复用，则要配置（setView）一个View到相应的ViewHolder中，然后返回一个View塞给Adapter
        {
            //new出一个convertView
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview_index, null);
            //new 一个holder实例
            holder = new ViewHolder();
            //获取控件
            holder.img_1 = (SquaredImageView) convertView.findViewById(R.id.img_1);
            holder.img_2 = (SquaredImageView) convertView.findViewById(R.id.img_2);
            holder.view_center = convertView.findViewById(R.id.view_center);
            //设置tag，使设置到view去
            convertView.setTag(holder);
        } else {
            //复用的话就取出来
            holder = (ViewHolder) convertView.getTag();
        }
        //--------------------------------------------
        if (list.size() >= position && list.size() != 0) {
            if (position < list.size()) {
                Glide.with(context).load(list.get(position).getImgurl()).asBitmap().placeholder(R.drawable.forum_default_img)//预览图
                        .into(holder.img_1);
            } else {
                Glide.with(context).load("").into(holder.img_1);
            }

            // A recycled row may have had this cell hidden for an earlier position, so visibility
            // is restored here.
            if (holder.img_1.getVisibility() == View.GONE) {
                holder.img_1.setVisibility(View.VISIBLE);
                holder.view_center.setVisibility(View.VISIBLE);
            }
        } else {
            // view_center is shared by both columns and the second block runs after this one, so
            // its final state depends on both blocks in order.
            holder.img_1.setVisibility(View.GONE);
            holder.view_center.setVisibility(View.GONE);
        }
        //--------------------------------------------
        if (list2.size() >= position && list2.size() != 0) {
            if (position < list2.size()) {
                Glide.with(context)
                        .load(list2.get(position).getImgurl())
                        .asBitmap()
                        .placeholder(R.drawable.forum_default_img)//预览图
                        .into(holder.img_2);
            } else {
                Glide.with(context).load("").asBitmap().into(holder.img_2);
            }

            if (holder.img_2.getVisibility() == View.GONE) {
                holder.img_2.setVisibility(View.VISIBLE);
                holder.view_center.setVisibility(View.VISIBLE);
            }
        } else {
            holder.img_2.setVisibility(View.GONE);
            holder.view_center.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind, so a recycled view always opens the list at its
        // current row's position.
        holder.img_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.startPhoneDetails(context, list, position, holder.img_1);
            }
        });
        holder.img_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.startPhoneDetails(context, list2, position, holder.img_2);
            }
        });
        return convertView;
    }


    /**
     * Caches the three views of item_gridview_index so recycled rows skip findViewById.
     */
    static class ViewHolder {
        SquaredImageView img_1;
        View view_center;
        SquaredImageView img_2;
    }
}
