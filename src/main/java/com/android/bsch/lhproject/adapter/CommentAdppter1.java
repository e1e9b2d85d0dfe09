/*
 * Shows the same two-row comment list as CommentAdppter, but reads content, username, score and
 * rate_pic from PromcomList items. Rows inflate item_comment_list and cache their views in
 * CommentAdppter.ViewHolder, so every bind sets text, rating and picture-strip visibility again.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.PromcomList;
import com.android.bsch.lhproject.ui.StarBarView;

import java.util.List;

public class CommentAdppter1 extends BaseAdapter {

    Context context;
    List<PromcomList> list;

    public CommentAdppter1(Context context, List<PromcomList> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        // At most two rows are shown: three items give 2, two give 2 and an empty list gives 0.
        return list.size()<=2?list.size():2;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are held in CommentAdppter.ViewHolder, so the tag cast on a recycled row matches
        // what was stored when it was inflated.
        CommentAdppter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_list, null);
            holder = new CommentAdppter.ViewHolder();
            holder.img_recyclerview = (RecyclerView) convertView.findViewById(R.id.img_recyclerview);
            holder.sbv_starbar = (StarBarView) convertView.findViewById(R.id.sbv_starbar);
            holder.comment_name_tv = (TextView) convertView.findViewById(R.id.comment_name_tv);
            holder.comment_content_tv = (TextView) convertView.findViewById(R.id.comment_content_tv);
            convertView.setTag(holder);
        } else {
            holder = (CommentAdppter.ViewHolder) convertView.getTag();
        }
        // Each bind sets a new horizontal layout manager on the picture strip.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.img_recyclerview.setLayoutManager(linearLayoutManager);
        holder.comment_content_tv.setText(list.get(position).getContent()!= null ? list.get(position).getContent() : "");
        holder.comment_name_tv.setText(list.get(position).getUsername());
        // A missing score becomes "1", so 1.0 stars; a score that is not a number makes parseFloat
        // throw.
        holder.sbv_starbar.setStarRating(Float.parseFloat(list.get(position).getGoods_desc_score() != null ? list.get(position).getGoods_desc_score() : "1"));
        // Pictures appear only for a non-null, non-empty rate_pic, with a new ImgCommentAdppter
        // receiving them through refresh.
        if (list.get(position).getRate_pic() != null && list.get(position).getRate_pic().size() != 0) {
            if (holder.img_recyclerview.getVisibility() == View.GONE)
                holder.img_recyclerview.setVisibility(View.VISIBLE);
            ImgCommentAdppter mAdapter = new ImgCommentAdppter();
            holder.img_recyclerview.setAdapter(mAdapter);
            mAdapter.refresh(list.get(position).getRate_pic());
        } else {
            // A reused row that showed pictures for an earlier item is hidden here.
            if ((holder.img_recyclerview.getVisibility() == View.VISIBLE))
                holder.img_recyclerview.setVisibility(View.GONE);
        }


        return convertView;
    }

    /**
     * Has the same four view fields as CommentAdppter.ViewHolder.
     */
    static class ViewHolder {
        RecyclerView img_recyclerview;
        StarBarView sbv_starbar;
        TextView comment_name_tv;
        TextView comment_content_tv;
    }
}
