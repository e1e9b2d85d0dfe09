/*
 * Provides rows for a NoticeView without being an Android Adapter. getView inflates an empty row,
 * and setItem fills in the article title and makes the row open ArticleDetailsActivity with the
 * article's id and title. The two calls must be made in that order for each row.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.main.ArticleDetailsActivity;
import com.android.bsch.lhproject.model.ArticleModel;
import com.android.bsch.lhproject.ui.NoticeView;

import java.util.List;

public class NoticeAdapter {

    private List<ArticleModel> mDatas;
    private Context mContext;

    public NoticeAdapter(Context context, List<ArticleModel> data) {
        mDatas = data;
        mContext = context;
    }

    public int getCount() {
        // A null list counts as empty, so a notice view built with no data shows nothing rather
        // than failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    public ArticleModel getItem(int position) {
        // Unlike getCount, this does not guard against a null list or an out-of-range position.
        return mDatas.get(position);
    }

    /**
     * Don't forget to call {@link #setItem(View, ArticleModel)} after call this method.
     */
    public View getView(NoticeView noticeView) {
        // Inflates from the notice view's own context, passing no parent, so no layout params come
        // from a container.
        return LayoutInflater.from(noticeView.getContext()).inflate(R.layout.new_shouye_list_item, null);
    }

    /**
     * set the item's data to item view
     */
    public void setItem(View view, final ArticleModel data) {
        ((TextView) view.findViewById(R.id.note_text)).setText(data.getTitle());

        // The listener captures this row's data, so reusing the view with a later setItem call
        // replaces both its title and its target.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ArticleDetailsActivity.class);

                intent.putExtra("id", data.getId());
                intent.putExtra("title", data.getTitle());
                mContext.startActivity(intent);
            }
        });
    }
}
