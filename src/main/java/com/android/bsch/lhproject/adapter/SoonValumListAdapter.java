/*
 * Binds ForumSoonList posts to rows that show the avatar, name, time, decoded content, like count
 * and like icon. Rows are inflated once and then reused through a holder kept as the view tag.
 * Every row's like icon shares one click listener, which reads the row position from the icon's
 * tag and passes the item and position to the registered OnitemzanClickListener. setData swaps the
 * backing list and redraws.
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
import com.android.bsch.lhproject.model.ForumSoonList;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 类备注：页面的AListView适配器
 */
public class SoonValumListAdapter extends BaseAdapter{
    Context context;
    List<ForumSoonList> aList;
    LayoutInflater inflater;

    public SoonValumListAdapter(Context context,List<ForumSoonList> aList){
        this.context=context;
        this.aList=aList;
        this.inflater=LayoutInflater.from(context);
    }
    /**
     * Callback for taps on the like icon; while it is unset, those taps do nothing.
     */
    OnitemzanClickListener onitemzanClickListener;
    public void setOnitemzanClickListener(OnitemzanClickListener onitemzanClickListener) {
        this.onitemzanClickListener = onitemzanClickListener;
    }
    public interface OnitemzanClickListener{
        void Onitemzan(ForumSoonList list,int pos);
    }

    @Override
    public int getCount() {
        return aList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Keeps the passed list itself, so later changes to that list appear on the next redraw.
     */
    public void setData(ArrayList<ForumSoonList> aList) {
        this.aList=aList;

        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoler holer = null;
        if(convertView == null)
        {
            convertView = inflater.inflate(R.layout.main_soon_valum_item, null);
            holer = new ViewHoler();
            holer.userHeadImg= (RoundedImageView) convertView.findViewById(R.id.user_head_img);
            holer.commentNameTv= (TextView) convertView.findViewById(R.id.comment_name_tv);
            holer.commentContentTv= (TextView) convertView.findViewById(R.id.comment_content_tv);
            holer.forum_time_tv= (TextView) convertView.findViewById(R.id.forum_time_tv);
            holer.zan_user_head_img= (RoundedImageView) convertView.findViewById(R.id.zan_user_head_img);
            holer.valum_soon= (ImageView) convertView.findViewById(R.id.valum_soon);
            holer.zan= (ImageView) convertView.findViewById(R.id.zan);
            holer.zannum= (TextView) convertView.findViewById(R.id.zannum);
            // The listener is attached only when the row is first inflated. It reads the position
            // from the tag rather than from a captured variable, so it stays correct when the row
            // is reused.
            holer.zan.setOnClickListener(onClickzanListener);
            convertView.setTag(holer);
        }
        else
        {
            holer = (SoonValumListAdapter.ViewHoler) convertView.getTag();
        }
        // Must be refreshed on every bind so that a reused row reports its current position. For
        // example, a row moved from position 3 to 10 gets the tag "10", which onClickzanListener
        // parses back to 10.
        holer.zan.setTag(position+"");
        ForumSoonList listSoon=aList.get(position);
        holer.zannum.setText(listSoon.getFabulous_num());
        // A th_num of "0" means the current user has not liked the post and shows the empty icon.
        // Any other value, such as "1", shows the filled icon.
        if(listSoon.getTh_num().equals("0")){
            //未点赞
            holer.zan.setImageResource(R.mipmap.menue_zan_off);
        }else {
            //点赞
            holer.zan.setImageResource(R.mipmap.menue_zan_on);
        }
        holer.forum_time_tv.setText(listSoon.getAdd_time());
        holer.commentNameTv.setText(listSoon.getUsername()!=null?listSoon.getUsername():"");
        try {
            // The content arrives URL-encoded, so "a%20b" decodes to "a b". If decoding throws,
            // the text view keeps whatever it showed before.
            String decode = URLDecoder.decode(listSoon.getContents(), "UTF-8");
            holer.commentContentTv.setText((decode==null?"":decode));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //加载头像
        Glide.with(holer.userHeadImg.getContext())
                .load("" + listSoon.getImg_url())
                .asBitmap()
                .placeholder(R.mipmap.default_avatar)
                .into(holer.userHeadImg);
        return convertView;
    }
    //点赞按钮的监听器
    private View.OnClickListener onClickzanListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reverses the tag set in getView: the tag "7" parses to 7, which indexes aList
            // directly.
            int pos= Integer.parseInt(String.valueOf(view.getTag()));
            if(onitemzanClickListener!=null){
                onitemzanClickListener.Onitemzan(aList.get(pos),pos);
            }
        }
    };

    class ViewHoler
    {
        RoundedImageView userHeadImg;
        TextView commentNameTv;
        TextView commentContentTv;
        TextView forum_time_tv;
        RoundedImageView zan_user_head_img;
        ImageView valum_soon;
        ImageView zan;
        TextView zannum;
    }
}
