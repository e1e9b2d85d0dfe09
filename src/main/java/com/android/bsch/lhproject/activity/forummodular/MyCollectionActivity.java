package com.android.bsch.lhproject.activity.forummodular;

import android.os.Bundle;
import android.view.View;

/**
 * Reuses the MyPostsActivity screen, changing the header texts and hiding linearNews.
 */
public class MyCollectionActivity extends MyPostsActivity {
    @Override
    protected void setText() {
        titleTv.setText("我的收藏");
        editTv.setText("删除");
        linearNews.setVisibility(View.GONE);
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // MyPostsActivity reads its type from the intent: this screen always lists the collections.
        getIntent().putExtra("type", "2");
        super.onCreateView(savedInstanceState);
    }
}
