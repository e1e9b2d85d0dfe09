/*
 * Lists the users who liked a forum post, with each row showing a username and an avatar loaded
 * through Glide. The list given to the constructor or to setData is kept by reference, not copied.
 * getView reads that list by position and reuses a ViewHoler cached in each row's tag.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.ForumZanListModel;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class ZanNameListAdapter extends BaseAdapter {
    Context context;
    List<ForumZanListModel> aList;
    LayoutInflater inflater;


    public ZanNameListAdapter(Context context, List<ForumZanListModel> alis) {
        this.context = context;
        this.aList=alis;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // aList must be non-null, both as passed to the constructor and after setData.
        return aList.size();
    }

    public void setData(ArrayList<ForumZanListModel> dataList) {
        this.aList=dataList;
        // notifyDataSetChanged makes the attached list view ask getCount and getView again, this
        // time against the new list.
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHoler holer;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.zanname_list, null);
            holer = new ViewHoler();
            holer.name = (TextView) convertView.findViewById(R.id.name);
            holer.zan_user_head_img = (RoundedImageView) convertView.findViewById(R.id.zan_user_head_img);
            convertView.setTag(holer);
        } else {
            holer = (ViewHoler) convertView.getTag();
        }

        ForumZanListModel zan = aList.get(position);
        holer.name.setText(zan.getUsername());
        String img_url = zan.getImg_url();
        // String concatenation turns a null img_url into the text "null" rather than passing null
        // to Glide; asBitmap decodes the image as a bitmap, and the default avatar shows until it
        // loads.
        Glide.with(holer.zan_user_head_img.getContext()).load(""+img_url)
                .asBitmap().placeholder(R.mipmap.default_avatar)
                .into(holer.zan_user_head_img);
        return convertView;
    }

    class ViewHoler {
        TextView name;
        RoundedImageView zan_user_head_img;

    }
}
