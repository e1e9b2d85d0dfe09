/*
 * Shows member records in a list, one row per MyVipModel, with area, name, licence, points, phone
 * and a rounded avatar loaded by Glide. getView reuses each row's holder through the view tag.
 * setData swaps the list but does not refresh, so the caller must call notifyDataSetChanged
 * afterward.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.MyVipModel;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的会员
 */
public class MyVipAdapter extends BaseAdapter  {

    Context context;
    List<MyVipModel> aList;
    LayoutInflater inflater;

    public MyVipAdapter(Context context, List<MyVipModel> aList) {
        this.context = context;
        this.aList = aList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must not be null, because its size is read directly.
        return aList.size();
    }

    @Override
    public Object getItem(int i) {
        // Always returns null, so callers must read members from the list.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Replaces the list without notifying; rows keep the old data until notifyDataSetChanged is
     * called.
     */
    public void setData(ArrayList<MyVipModel> aList) {
        this.aList = aList;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHoler holer;
        if (view == null) {
            view = inflater.inflate(R.layout.myvip_item, null);
            holer = new ViewHoler();
            holer.raea = (TextView) view.findViewById(R.id.raea);
            holer.name = (TextView) view.findViewById(R.id.name);
            holer.jifen = (TextView) view.findViewById(R.id.jifen);
            holer.car_jifen = (TextView) view.findViewById(R.id.car_jifen);
            holer.phone = (TextView) view.findViewById(R.id.phone);
            holer.gift_center_img=(RoundedImageView)view.findViewById(R.id.gift_center_img);
            view.setTag(holer);
        } else {
            holer = (ViewHoler) view.getTag();
        }
        MyVipModel infoModel = aList.get(i);
        holer.raea.setText(infoModel.getCar_area());
        holer.name.setText(infoModel.getUsername());
        // The field named jifen shows the licence value, not points.
        holer.jifen.setText(infoModel.getLicence());
        // A null or empty car point value is shown as "0"; any other value is shown as it is.
        if (infoModel.getCar_point()!=null) {
            if (infoModel.getCar_point().equals("")) {
                holer.car_jifen.setText("0");
            } else {
                holer.car_jifen.setText(infoModel.getCar_point());
            }
        }else {
            holer.car_jifen.setText("0");
        }
        holer.phone.setText(infoModel.getPhone());
        String url=infoModel.getUrl();
        Glide.with(holer.gift_center_img.getContext())
                .load(url==null?"":url)
                .placeholder(R.mipmap.user_head_img)
                .into(holer.gift_center_img);

        return view;
    }

    class ViewHoler {
        TextView raea, name, jifen, car_jifen, phone;
        RoundedImageView gift_center_img;
    }
}
