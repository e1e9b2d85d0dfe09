/*
 * Shows feedback images as rows. Each row pairs the image from the model's URL with the current
 * user's avatar, read from shared preferences. Rows reuse a holder saved as the view tag after
 * each bind, and both images load through Glide with the default avatar as placeholder. The list
 * size is printed to standard output in the constructor and on every getCount call.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.SuggestionRetroactionUrlModel;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SuggestionImageAdapter extends BaseAdapter{
    Context context;
    List<SuggestionRetroactionUrlModel> aList;
    LayoutInflater inflater;

    public SuggestionImageAdapter(Context context,List<SuggestionRetroactionUrlModel> aList){
        this.context=context;
        this.aList=aList;
        System.out.println("++++++++++aList.size()++++++++++++++++++"+aList.size());
        this.inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
       System.out.println("++++++++++size()++++++++++++++++++"+aList.size());
        return aList.size();

    }

    @Override
    public Object getItem(int i) {
        // Returns the position rather than the model object.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoler holer = null;
        if(convertView == null)
        {
            convertView = inflater.inflate(R.layout.sugg_image, null);
            holer = new ViewHoler();
            holer.img= (ImageView) convertView.findViewById(R.id.img);
            holer.user_head_img_two= (RoundedImageView) convertView.findViewById(R.id.user_head_img_two);
        }
        else
        {
            holer = (SuggestionImageAdapter.ViewHoler) convertView.getTag();
        }
        // The position must be below aList.size(), which is the value getCount reports.
        SuggestionRetroactionUrlModel mBean=aList.get(position);
        System.out.println("++++++++++mBean.getImage_url()++++++++++++++++++"+mBean.getImage_url());
        // A null or empty URL skips the load and clears the image of a reused row. Inside
        // this branch the URL is never null.
        if(mBean.getImage_url()!=null&&!mBean.getImage_url().equals("")) {
            Glide.with(context)
                    .load(mBean.getImage_url() != null ? mBean.getImage_url() : "")
                    .asBitmap()
                    .placeholder(R.mipmap.default_avatar)
                    .into(holer.img);
        } else {
            Glide.clear(holer.img);
            holer.img.setImageDrawable(null);
        }
        // Every row loads the same stored "head" value. A missing preference becomes an empty
        // string instead of null before it reaches Glide.
        Glide.with(context)
                .load(SharedPreferenceUtil.getInstance().getUserSharedPre("head") != null ? SharedPreferenceUtil.getInstance().getUserSharedPre("head") : "")
                .asBitmap()
                .placeholder(R.mipmap.default_avatar)
                .into(holer.user_head_img_two);
        // Set after binding so a newly inflated row carries its holder when it returns as
        // convertView; reused rows just store the same holder again.
        convertView.setTag(holer);
        return convertView;
    }
    class ViewHoler
    {
        ImageView img;
        RoundedImageView user_head_img_two;

    }
}
