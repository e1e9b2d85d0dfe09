/*
 * RecyclerView adapter over ShopComment items, built on BaseRecyAdapter. getHolder wraps each
 * item_comment row in a CommentListHolder, and bindView fills in the name, text, star rating,
 * order and trade times, avatar and an optional horizontal picture strip. Most fields are read
 * from the inherited list at the bound position.
 */
package com.android.bsch.lhproject.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.ShopComment;
import com.bumptech.glide.Glide;

public class CommentListAdapter extends BaseRecyAdapter<CommentListHolder,ShopComment> {



    @Override
    protected void bindView(CommentListHolder holder, ShopComment shopComment, int position) {
        holder.commentCommentTv.setText(shopComment.getContent());
        // The context comes from the avatar view, and each bind sets a new horizontal layout
        // manager on the strip.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.userHeadImg.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.imgRecyclerview.setLayoutManager(linearLayoutManager);
        // Pictures are shown only for a non-empty rate_pic; otherwise the strip is hidden so that
        // a reused holder does not keep the last item's pictures.
        if (list.get(position).getRate_pic()!=null&&list.get(position).getRate_pic().size()!=0){
            if (holder.imgRecyclerview.getVisibility()==View.GONE){
                holder.imgRecyclerview.setVisibility(View.VISIBLE);
            }
            ImgCommentAdppter mAdapter = new ImgCommentAdppter();
            holder.imgRecyclerview.setAdapter(mAdapter);
            mAdapter.refresh(list.get(position).getRate_pic());
        }else {
            if((holder.imgRecyclerview.getVisibility()==View.VISIBLE)){
                holder.imgRecyclerview.setVisibility(View.GONE);
            }
        }

        holder.commentNameTv.setText(list.get(position).getUsername());
        // A null content becomes an empty string here.
        holder.commentCommentTv.setText(list.get(position).getContent() != null ? list.get(position).getContent() : "");
        // A missing score becomes "1", so one star; a non-numeric score makes parseFloat throw
        // NumberFormatException.
        holder.sbvStarbar.setStarRating(Float.parseFloat(list.get(position).getGoods_desc_score()!=null?list.get(position).getGoods_desc_score():"1"));
        // add_time fills orderTimeTv and trade_time fills commentTimeTv, and a null in either
        // becomes an empty string.
        holder.orderTimeTv.setText(list.get(position).getAdd_time() != null ? list.get(position).getAdd_time() : "");
        holder.commentTimeTv.setText(list.get(position).getTrade_time() != null ? list.get(position).getTrade_time() : "");

        // A null avatar URL is replaced by an empty string, and default_avatar shows while the
        // image loads.
        Glide.with(holder.userHeadImg.getContext())
                .load(list.get(position).getImg_url()!=null?list.get(position).getImg_url():"")
                .asBitmap()
                .placeholder(R.mipmap.default_avatar)
                .into(holder.userHeadImg);
    }

    @Override
    protected CommentListHolder getHolder(View view) {
        return new CommentListHolder(view);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_comment;
    }
}
