/*
 * ListView adapter for the comments on a forum post. getView inflates item_details_comment only
 * for new views and caches their children in a ViewHoler. It then fills in the commenter, the
 * URL-decoded comment text, the fabulous count and zan icon, up to two reply previews and an image
 * grid. Three shared click listeners read the row position from the tag of the tapped view. Each
 * passes that comment and position to the arrow, zan or num callback, if one is set.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.ForumCommentDetalis;
import com.android.bsch.lhproject.model.Picparams;
import com.android.bsch.lhproject.ui.ninegridview.ImageInfo;
import com.android.bsch.lhproject.ui.ninegridview.NineGridView;
import com.android.bsch.lhproject.ui.ninegridview.NineGridViewClickAdapter;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class ValumListAdapter extends BaseAdapter {
    Context context;
    /**
     * Read by getView and by all three click listeners; setData replaces it. getCount needs it to
     * be non-null.
     */
    List<ForumCommentDetalis> aList;
    LayoutInflater inflater;

    public ValumListAdapter(Context context, List<ForumCommentDetalis> aList) {
        this.context = context;
        this.aList = aList;
        inflater = LayoutInflater.from(context);
    }

    public void setOnitemArrowClickListener(OnitemArrowClickListener onitemArrowClickListener) {
        this.onitemArrowClickListener = onitemArrowClickListener;
    }

    public void setOnitemzanClickListener(OnitemzanClickListener onitemzanClickListener) {
        this.onitemzanClickListener = onitemzanClickListener;
    }

    public void setOnitemnumClickListener(OnitemnumClickListener onitemnumClickListener) {
        this.onitemnumClickListener = onitemnumClickListener;
    }

    /**
     * Each callback is optional; while one is null, taps on its view do nothing.
     */
    OnitemArrowClickListener onitemArrowClickListener;
    OnitemzanClickListener onitemzanClickListener;
    OnitemnumClickListener onitemnumClickListener;

    public interface OnitemArrowClickListener {
        void OnitemArrow(ForumCommentDetalis item,int posiont);
    }

    public interface OnitemzanClickListener {
        void Onitemzan(ForumCommentDetalis item,int posiont);
    }

    public interface OnitemnumClickListener {
        void Onitemnum(ForumCommentDetalis item,int posiont);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the row position that getView sets as a string on every bind; it is the
            // only link from a shared listener back to the row.
            int isSelectPosition = Integer.parseInt(String.valueOf(v.getTag()));
            if (onitemArrowClickListener != null) {
                onitemArrowClickListener.OnitemArrow(aList.get(isSelectPosition),isSelectPosition);
            }
        }
    };
    private View.OnClickListener onClickzanListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int isSelectPosition = Integer.parseInt(String.valueOf(v.getTag()));
            if (onitemzanClickListener != null) {
                onitemzanClickListener.Onitemzan(aList.get(isSelectPosition),isSelectPosition);
            }

        }
    };
    private View.OnClickListener onClicknumListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int isSelectPosition = Integer.parseInt(String.valueOf(v.getTag()));
            if (onitemnumClickListener != null) {
                onitemnumClickListener.Onitemnum(aList.get(isSelectPosition),isSelectPosition);
            }
        }
    };

    @Override
    public int getCount() {
        return aList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; the click callbacks hand over the item itself instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Swaps in the new list reference and asks the ListView to rebind all rows.
     */
    public void setData(ArrayList<ForumCommentDetalis> aList) {
        this.aList = aList;

        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoler holer = null;
        // Inflating, finding children and attaching listeners happen only for new views; a
        // recycled view brings its holder back through its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_details_comment, null);
            holer = new ViewHoler();
            holer.userHeadImg = (RoundedImageView) convertView.findViewById(R.id.user_head_img);
            holer.commentNameTv = (TextView) convertView.findViewById(R.id.comment_name_tv);
            holer.commentContentTv = (TextView) convertView.findViewById(R.id.comment_content_tv);
            holer.forumTimeTv = (TextView) convertView.findViewById(R.id.forum_time_tv);
            holer.view_bottom = convertView.findViewById(R.id.view_bottom);
            holer.pl_ly = (RelativeLayout) convertView.findViewById(R.id.pl_ly);
            holer.zan_ly = (RelativeLayout) convertView.findViewById(R.id.zan_ly);
            holer.zan_user_head_img = (RoundedImageView) convertView.findViewById(R.id.zan_user_head_img);
            holer.name = (TextView) convertView.findViewById(R.id.name);
            // zan_ly is hidden once, when the view is created, and nothing in this adapter shows
            // it again.
            holer.zan_ly.setVisibility(View.GONE);
            holer.nineGrid = (NineGridView) convertView.findViewById(R.id.nineGrid);
            holer.soon_ly = (LinearLayout) convertView.findViewById(R.id.soon_ly);
            holer.one = (LinearLayout) convertView.findViewById(R.id.one);
            holer.Two = (LinearLayout) convertView.findViewById(R.id.two);
            holer.pl_sun_name = (TextView) convertView.findViewById(R.id.pl_sun_name);
            holer.pl_sun_txt = (TextView) convertView.findViewById(R.id.pl_sun_txt);
            holer.pl_sun_name1 = (TextView) convertView.findViewById(R.id.pl_sun_name1);
            holer.pl_sun_txt1 = (TextView) convertView.findViewById(R.id.pl_sun_txt1);
            holer.soon_num = (TextView) convertView.findViewById(R.id.soon_num);
            holer.valum_soon = (ImageView) convertView.findViewById(R.id.valum_soon);
            holer.zan = (ImageView) convertView.findViewById(R.id.zan);
            holer.zannum = (TextView) convertView.findViewById(R.id.zannum);
            // The listeners are attached only once per view because they are shared by all rows
            // and find the row through its tag.
            holer.valum_soon.setOnClickListener(onClickListener);
            holer.zan.setOnClickListener(onClickzanListener);
            holer.soon_num.setOnClickListener(onClicknumListener);
            convertView.setTag(holer);
        } else {
            holer = (ViewHoler) convertView.getTag();
        }
        ForumCommentDetalis item = aList.get(position);
        // The tags must be reset on every bind, because a recycled view may now show a different
        // position than before.
        holer.valum_soon.setTag("" + position);
        holer.zan.setTag("" + position);
        holer.soon_num.setTag("" + position);

        String str = null;
        try {
            // Decodes the stored text as URL-encoded UTF-8, so "a+b%21" becomes "a b!". UTF-8 is
            // always supported, so the catch branch is not expected to run.
            str = URLDecoder.decode(item.getContents(), "UTF-8");
            if (str == null) {
                str = "";
            }
            holer.commentContentTv.setText(str);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        holer.zannum.setText(item.getFabulous_num());

        // A Th_num of "0" shows zan_on1; any other value shows zan_off1.
        if (item.getTh_num().equals("0")) {
            holer.zan.setImageResource(R.mipmap.zan_on1);
        } else {
            holer.zan.setImageResource(R.mipmap.zan_off1);
        }


        // Up to two reply previews are shown. Zero hides the reply block, one shows only the first
        // line and two show both. For any larger count no branch runs, so the block keeps the
        // visibility and texts from the view's previous binding.
        if (item.getData().size() == 0) {
            holer.soon_ly.setVisibility(View.GONE);
        } else if (item.getData().size() == 1) {
            holer.soon_ly.setVisibility(View.VISIBLE);
            holer.one.setVisibility(View.VISIBLE);
            holer.Two.setVisibility(View.GONE);
            // getData() is typed as a list of SonPlModel, so a list holding any other type
            // throws ClassCastException here.
            holer.pl_sun_name.setText(item.getData().get(0).getUsername() + ":");
            try {
                str= URLDecoder.decode(item.getData().get(0).getContents(), "UTF-8");
                if (str == null) {
                    str = "";
                }
                holer.pl_sun_txt.setText(str);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The total comes from getRe_num, which may be larger than the number of previews
            // shown.
            holer.soon_num.setText("共" + item.getRe_num() + "条回复 >");
        } else if (item.getData().size() == 2) {
            holer.soon_ly.setVisibility(View.VISIBLE);
            holer.one.setVisibility(View.VISIBLE);
            holer.Two.setVisibility(View.VISIBLE);
            try {
                str= URLDecoder.decode(item.getData().get(0).getContents(), "UTF-8");
                // Both replies are decoded inside one try, so if either call throws, neither reply
                // text is updated.
                String secondReply= URLDecoder.decode(item.getData().get(1).getContents(), "UTF-8");
                if (str == null) {
                    str = "";
                }
                if (secondReply == null) {
                    secondReply = "";
                }
                holer.pl_sun_txt.setText(str);
                holer.pl_sun_txt1.setText(secondReply);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            holer.pl_sun_name.setText(item.getData().get(0).getUsername() + ":");
            holer.pl_sun_name1.setText(item.getData().get(1).getUsername() + ":");
            holer.soon_num.setText("共" + item.getRe_num() + "条回复 >");
        }
        // Copies each Picparams into an ImageInfo and gives the grid a fresh
        // NineGridViewClickAdapter on every bind. getPic_params() must not be null.
        List<ImageInfo> imageInfo = new ArrayList<>();
        List<ImageInfo> imageInfo1 = new ArrayList<>();



        for (Picparams p : item.getPic_params()) {
            ImageInfo info = new ImageInfo();
            info.setImage_id(p.getImage_id());
            info.setImgurl(p.getImgurl());
            info.setUrl(p.getUrl());
            imageInfo1.add(info);
        }
        imageInfo.addAll(imageInfo1);

        holer.nineGrid.setAdapter(new NineGridViewClickAdapter(holer.nineGrid.getContext(), imageInfo));



        holer.commentNameTv.setText(item.getUsername() != null ? item.getUsername() : "");
        holer.forumTimeTv.setText(item.getAdd_time() != null ? item.getAdd_time() : "");
        // Prefixing "" turns a null URL into the text "null" rather than a null model;
        // default_avatar is shown while the image loads.
        Glide.with(holer.userHeadImg.getContext())
                .load("" + item.getImg_url())
                .asBitmap()
                .placeholder(R.mipmap.default_avatar)
                .into(holer.userHeadImg);

        return convertView;
    }

    /**
     * Holds the child views found once per inflated row, so later binds can skip findViewById.
     */
    class ViewHoler {
        RoundedImageView userHeadImg;
        TextView commentNameTv;
        TextView commentContentTv;
        TextView forumTimeTv;
        View view_bottom;
        RelativeLayout pl_ly;
        RelativeLayout zan_ly;
        RoundedImageView zan_user_head_img;
        TextView name;
        NineGridView nineGrid;
        LinearLayout soon_ly;
        LinearLayout one;
        LinearLayout Two;
        TextView pl_sun_name;
        TextView pl_sun_txt;
        TextView pl_sun_name1;
        TextView pl_sun_txt1;
        TextView soon_num;
        ImageView valum_soon;
        ImageView zan;
        TextView zannum;
    }


}
