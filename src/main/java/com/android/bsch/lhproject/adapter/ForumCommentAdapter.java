/*
 * Binds reply entries (CardList) to comment rows: a "回复：" header built from the title, URL-decoded
 * contents, the time, a fixed background, the current user's avatar and a picture grid. The avatar
 * URL is read from shared preferences under "head" and cached in headImg, so every row shows the
 * same avatar.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.CardList;
import com.android.bsch.lhproject.ui.ninegridview.ImageInfo;
import com.android.bsch.lhproject.ui.ninegridview.NineGridViewClickAdapter;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class ForumCommentAdapter extends BaseRecyAdapter<CommentHolder, CardList> {

    String headImg;//当前用户头像
    @Override
    protected void bindView(CommentHolder holder, CardList cardList, int position) {
        // The avatar is re-read on each bind while it is still null or empty, so a value saved
        // after the first bind is still picked up.
        if (headImg == null || "".equals(headImg)) {
            headImg = SharedPreferenceUtil.getInstance().getUserSharedPre("head");
        }
        holder.commentNameTv.setText(cardList.getTitle() != null ? "回复：" + cardList.getTitle().toString() : "回复：");
        try {
            // %XX sequences decode as UTF-8 and '+' becomes a space, for example "hello+world"
            // shows as "hello world". Only UnsupportedEncodingException is caught here.
            String str = cardList.getContents();
           String content=URLDecoder.decode(str,"UTF-8");
            holder.commentContentTv.setText(content!=null?content:"");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        holder.forumTimeTv.setText(cardList.getAdd_time()!=null?cardList.getAdd_time().toString():"");
        holder.linear.setBackgroundResource(R.drawable.shoping_cart2);
        Glide.with(holder.userHeadImg.getContext()).load(headImg).asBitmap().centerCrop().placeholder(R.mipmap.default_avatar).centerCrop().into(holder.userHeadImg);
       List<ImageInfo> imageInfoAll=new ArrayList<>();
        List<ImageInfo> imageInfoList=new ArrayList<>();
        // Each picture is copied field by field (image id, imgurl, url) into a new ImageInfo. A
        // null getPic_params makes this loop throw NullPointerException.
        for (ImageInfo image:cardList.getPic_params()){
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setImage_id(image.getImage_id());
                imageInfo.setImgurl(image.getImgurl());
                imageInfo.setUrl(image.getUrl());
                imageInfoList.add(imageInfo);
        }
        imageInfoAll.addAll(imageInfoList);
        holder.nineGrid.setAdapter(new NineGridViewClickAdapter(holder.nineGrid.getContext(), imageInfoList));
    }

    @Override
    protected CommentHolder getHolder(View view) {
        return new CommentHolder(view);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.my_comment_item;
    }
}
