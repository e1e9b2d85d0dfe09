/*
 * Shows a RecyclerView of article cover images from a list of ArticleModel, one item per article,
 * each loaded with Glide. Tapping an image opens ArticleDetailsActivity with that article's id and
 * title as extras.
 */
package com.android.bsch.lhproject.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.main.ArticleDetailsActivity;
import com.android.bsch.lhproject.model.ArticleModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class MainFramentAdapter extends RecyclerView.Adapter<MainFramentAdapter.MainHolder> {

    private Activity activity;
    /**
     * Public and stored without copying, so the caller can change it. The adapter must then be
     * notified, since getItemCount reads the list's size directly.
     */
    public  List<ArticleModel> list;

    public MainFramentAdapter(Activity activity, List<ArticleModel> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so RecyclerView attaches the view itself while the
        // parent's layout params still apply.
        return new MainHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_frament_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MainHolder holder, final int position) {

        // Glide is bound to the activity, so these loads follow that activity's lifecycle.
        Glide.with(activity)
                .load(list.get(position).getImg_url())
                .asBitmap()
                .placeholder(R.drawable.forum_default_img)
                .into(holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ArticleDetailsActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("title",list.get(position).getTitle());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MainHolder extends RecyclerView.ViewHolder{

        ImageView imageView;

        public MainHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_mainframent_item_img);
        }
    }
}
