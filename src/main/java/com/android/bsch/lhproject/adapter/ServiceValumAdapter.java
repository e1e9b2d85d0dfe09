/*
 * Fills one shop-review row from the item at position in the adapter's list: user name, text, star
 * score, order and review dates, service title and avatar. It also shows a horizontal strip of
 * review pictures, which is hidden when there are none.
 */
package com.android.bsch.lhproject.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.ShopComment;
import com.bumptech.glide.Glide;

public class ServiceValumAdapter extends BaseRecyAdapter<SeriviceCommentListHolder, ShopComment> {


    public ServiceValumAdapter() {
    }

    @Override
    protected void bindView(SeriviceCommentListHolder holder, ShopComment model, int position) {
        holder.commentCommentTv.setText(model.getContent());

        // A new horizontal layout manager is set on every bind, because recycled rows keep their
        // nested RecyclerView.
        LinearLayoutManager mLM = new LinearLayoutManager(holder.userHeadImg.getContext());
        mLM.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.imgRecyclerview.setLayoutManager(mLM);

        // With no pictures (a null or empty list) the strip is hidden; visibility changes only
        // when it differs from the current state.
        if (list.get(position).getRate_pic() == null
                || list.get(position).getRate_pic().size() == 0) {
            if (holder.imgRecyclerview.getVisibility() == View.VISIBLE) {
                holder.imgRecyclerview.setVisibility(View.GONE);
            }
        } else {
            if (holder.imgRecyclerview.getVisibility() == View.GONE) {
                holder.imgRecyclerview.setVisibility(View.VISIBLE);
            }
            // Each bind creates a fresh picture adapter and passes it this review's picture list.
            ImgCommentAdppter imgCommentAdppter = new ImgCommentAdppter();
            holder.imgRecyclerview.setAdapter(imgCommentAdppter);
            imgCommentAdppter.refresh(list.get(position).getRate_pic());
        }

        holder.commentNameTv.setText(list.get(position).getUsername());
        holder.commentCommentTv.setText(list.get(position).getContent() != null ? list.get(position).getContent() : "");

        // A missing score shows one star, while a non-numeric score makes parseFloat throw.
        holder.sbvStarbar.setStarRating(Float.parseFloat(list.get(position).getGoods_desc_score() != null ? list.get(position).getGoods_desc_score() : "1"));

        holder.orderTimeTv.setText(list.get(position).getAdd_time() != null ? list.get(position).getAdd_time() : "");
        holder.commentTimeTv.setText("评价日期：" + (list.get(position).getTrade_time() != null ? list.get(position).getTrade_time() : ""));

        holder.serivice_name.setText("服务：" + list.get(position).getGoods_title());

        // The avatar loads as a bitmap; a null URL becomes an empty string so the default avatar
        // placeholder shows.
        Glide.with(holder.userHeadImg.getContext()).load(list.get(position).getImg_url() != null ? list.get(position).getImg_url() : "").asBitmap().placeholder(R.mipmap.default_avatar).into(holder.userHeadImg);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.service_comment_list_item;
    }

    @Override
    protected SeriviceCommentListHolder getHolder(View v) {
        return new SeriviceCommentListHolder(v);
    }
}
