/*
 * Supplies rows for a popup list. Each row shows the title at its position in items and the icon
 * at the same position in imgItems. Inflated rows keep a ViewHolder in their tag, so recycled rows
 * skip the findViewById lookups.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.bsch.lhproject.R;

public class PopuoWindowsAdapter extends BaseAdapter {


    /**
     * 上下文对象
     */
    Context context;
    /**
     * 数据集合
     */
    String[] items;


    /**
     * 集合
     */
    int[] imgItems = {R.mipmap.popupwindow_post_img1, R.mipmap.popupwindow_collection_img, R.mipmap.popupwindow_praise_img, R.mipmap.popupwindow_measse_img1, R.mipmap.popupwindow_share_img};
    public PopuoWindowsAdapter(Context context,String[] items){
        this.context=context;
        this.items=items;
    }
    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means a new row, which is inflated and has its views cached;
        // otherwise the cached holder is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popuwindos, null);
            viewHolder=new ViewHolder();
            viewHolder.popopwindos_img= (ImageView) convertView.findViewById(R.id.popopwindos_img);
            viewHolder.popopwindos_title_tv= (TextView) convertView.findViewById(R.id.popopwindos_title_tv);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder) convertView.getTag();
        }
        viewHolder.popopwindos_title_tv.setText(items[position]);

        // Icons are paired with titles by index, so items may hold at most five entries; a sixth
        // position would index past the end of imgItems.
        viewHolder.popopwindos_img.setImageResource(imgItems[position]);

        return convertView;
    }



    static class ViewHolder {
        ImageView popopwindos_img;
        TextView popopwindos_title_tv;
    }
}
