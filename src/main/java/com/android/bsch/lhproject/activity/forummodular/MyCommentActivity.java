/*
 * Shows the current user's forum comments as a paged list and opens the related post when a row is
 * tapped. BaseListActivity drives it: getAdapter sets up the recycler view, getxRecyclerView names
 * it, and getData fetches each page through a ListResponseListener that works with the inherited
 * pageModel. onInit uses the adapter created in getAdapter, so getAdapter must run first.
 */
package com.android.bsch.lhproject.activity.forummodular;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.forummodular.forumdetails.ForumDetailsActivity;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.adapter.ForumCommentAdapter;
import com.android.bsch.lhproject.base.BaseListActivity;
import com.android.bsch.lhproject.model.CardList;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiServiceForForum;
import com.android.bsch.lhproject.net.ListResponseListener;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class MyCommentActivity extends BaseListActivity {
    @Bind(R.id.title_tv)
    TextView titleTv;
    ForumCommentAdapter forumCommentAdapter;

    @Override
    protected void getAdapter(XRecyclerView xRecyclerView) {
        // Created here and not at declaration, so forumCommentAdapter is null until the base class
        // calls this method; onInit depends on that order.
        forumCommentAdapter = new ForumCommentAdapter();
        xRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.white)
                .sizeResId(R.dimen.dp_10)
                .build());
        xRecyclerView.setAdapter(forumCommentAdapter);
    }

    @Override
    protected void getData(int page, XRecyclerView xRecyclerView) {
        // Requests the given page with the fixed list type "4" and no final filter argument; the
        // page number is sent as a string, so page 2 is sent as "2".
        ApiServiceForForum.newInstance().getApiInterface().getMyCartList(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), "4", page + "", null).enqueue(new ListResponseListener<ResultModel<List<CardList>>>(xRecyclerView, pageModel) {
            @Override
            public void onSuccess(ResultModel<List<CardList>> model) {
                // The superclass callback handles the returned page with the recycler view and
                // pageModel; the line after it only logs the info field.
                super.onSuccess(model);
                System.out.println("评论数据：" + model.getInfo());


            }
        });
    }

    @Override
    protected int getxRecyclerView() {
        return R.id.my_cemment_xrecyle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onInit() {
        titleTv.setText("我的评论");
        forumCommentAdapter.setOnItemClickListener(new BaseRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item is read before the double-click check; only its posts id is passed on,
                // under the extra key "id".
                final CardList item = forumCommentAdapter.getItem(position);
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    startActivity(new Intent(MyCommentActivity.this, ForumDetailsActivity.class)
                            .putExtra("id", item.getPosts_id()));
                }
            }
        });
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_my_comment;
    }

}
