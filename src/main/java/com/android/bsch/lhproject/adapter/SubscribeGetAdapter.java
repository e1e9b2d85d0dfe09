/*
 * Shows MypickAppointment records as pickup-order rows with type, phone, time, address, goods
 * title, count and goods picture. Rows are reused through a holder that is set as the tag at the
 * end of each bind. setData replaces the list and triggers a redraw. Pictures load through a
 * NormalLoadPictrue loader created on every bind.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.MypickAppointment;
import com.android.bsch.lhproject.ui.NormalLoadPictrue;

import java.util.ArrayList;

public class SubscribeGetAdapter extends BaseAdapter {
    Context context;
    ArrayList<MypickAppointment> aList;
    LayoutInflater inflater;

    public SubscribeGetAdapter(Context context, ArrayList<MypickAppointment> aList) {
        this.context = context;
        this.aList = aList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Reads the current list, so after setData the row count follows the new list.
        return aList.size();
    }

    public void setData(ArrayList<MypickAppointment> aList) {
        this.aList = aList;
        notifyDataSetChanged();
    }

    /**
     * Returns the position, not the record; the data stays in aList.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoler holer = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mypick_appointment, null);
            holer = new ViewHoler();
            holer.ran_name = (TextView) convertView.findViewById(R.id.ran_name);
            holer.type = (TextView) convertView.findViewById(R.id.type);
            holer.phone = (TextView) convertView.findViewById(R.id.phone);
            holer.time = (TextView) convertView.findViewById(R.id.time);
            holer.addr = (TextView) convertView.findViewById(R.id.addr);
            holer.goods_name = (TextView) convertView.findViewById(R.id.goods_name);
            holer.goods_num = (TextView) convertView.findViewById(R.id.goods_num);
            holer.goods_pic = (ImageView) convertView.findViewById(R.id.goods_pic);
            holer.rhy_type = (TextView) convertView.findViewById(R.id.rhy_type);
            holer.rly= (RelativeLayout) convertView.findViewById(R.id.rly);
        } else {
            holer = (SubscribeGetAdapter.ViewHoler) convertView.getTag();
        }
        MypickAppointment item = aList.get(position);
        holer.type.setText(item.getType());
        holer.phone.setText(item.getPhone());
        holer.time.setText(item.getAdd_time());
        // Joins the two address parts with no separator, so "North" and "Gate 2" show as
        // "NorthGate 2".
        holer.addr.setText(item.getAddree()+item.getCompany_addr());
        holer.goods_name.setText(item.getTitle());
        // Appends the unit 支 to the count, so a num of 3 shows "3支".
        holer.goods_num.setText(item.getNum()+"支");
        holer.ran_name.setText(item.getOrdersn());
        String goodsPicUrl= item.getUrl();
        //加载商品图片
        NormalLoadPictrue loader = new NormalLoadPictrue();
        loader.getPicture(goodsPicUrl, holer.goods_pic);
        // Stored after binding so a newly inflated row carries its holder when it comes back as
        // convertView.
        convertView.setTag(holer);
        return convertView;
    }

    class ViewHoler {
        TextView ran_name, type, phone, time, addr, goods_name, goods_num,rhy_type;
        ImageView goods_pic;
        RelativeLayout rly;

    }
}
