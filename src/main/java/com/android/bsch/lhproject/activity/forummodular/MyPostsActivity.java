/*
 * Lists the signed-in user's forum posts, favourites or likes, chosen by the "type" intent extra
 * ("1", "2" or "3"), in a paged XRecyclerView that getData fills. Edit mode, toggled from edit_tv,
 * lets the adapter tick rows into deleteList. linear_news then asks for confirmation and sends the
 * joined ids to the delete endpoint that matches type; on success edit mode is reset and the list
 * refreshed. Row taps open ForumDetailsActivity, like taps toggle th_num through the server, and
 * image taps overlay a PreviewLayout that a back press shrinks first. Comment counts come back
 * through EventBus into the listed items.
 */
package com.android.bsch.lhproject.activity.forummodular;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.forummodular.forumdetails.ForumDetailsActivity;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.other.DecimalUtil;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.adapter.MyForumAdapter;
import com.android.bsch.lhproject.base.BaseListActivity;
import com.android.bsch.lhproject.model.CardList;
import com.android.bsch.lhproject.model.MessageForumEvent;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiServiceForForum;
import com.android.bsch.lhproject.net.ListResponseListener;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.ninegridview.ImageInfo;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.ui.seeviewpager.PreviewLayout;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class MyPostsActivity extends BaseListActivity {
    private MyForumAdapter myForumAdapter;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.edit_tv)
    TextView editTv;
    @Bind(R.id.linear_news)
    LinearLayout linearNews;
    /**
     * Drives the title, the query in getData, the delete endpoint and the dialog text; a value
     * other than "1" to "3" leaves the title empty.
     */
    protected String type;//1我的帖子2我的收藏3我的点赞

    /**
     * Rows ticked in edit mode, kept in sync by the adapter's add and delete callbacks; emptied on
     * entering edit mode and after a successful delete.
     */
    public List<CardList> deleteList = new ArrayList<>();

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // type is assigned before super.onCreateView so that it is already set when any hook the
        // base calls from there, such as setText or getData, reads it.
        type = getIntent().getStringExtra("type");
        super.onCreateView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onInit.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageForumEvent messageForumEvent) {
        // Only events of type "2" are handled. Their position is the string index that onItemClick
        // passes to ForumDetailsActivity, so a non-numeric value throws NumberFormatException.
        // DecimalUtil.add adds the event's getCommentPosition value to that item's re_num.
        if (messageForumEvent != null && "2".equals(messageForumEvent.getType())) {
            myForumAdapter.list.get(Integer.parseInt(messageForumEvent.getPosition()))
                    .setRe_num(DecimalUtil.add(myForumAdapter.list.get(Integer.parseInt(messageForumEvent.getPosition())).getRe_num(), messageForumEvent.getCommentPosition()));
            // The notified position is one past the list index used above. For example, item 3 is
            // updated and position 4 is refreshed.
            myForumAdapter.notifyItemChanged(Integer.parseInt(messageForumEvent.getPosition()) + 1);

        }
    }

    @Override
    protected void getAdapter(XRecyclerView xNewsList) {
        // Puts a white 10dp gap between rows.
        xNewsList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.white)
                .sizeResId(R.dimen.dp_10)
                .build());
        // onInit installs its callbacks on this adapter, so the adapter must be created here
        // before onInit runs.
        myForumAdapter = new MyForumAdapter();
        xNewsList.setAdapter(myForumAdapter);
        myForumAdapter.notifyDataSetChanged();
    }

    @Override
    protected void getData(final int page, final XRecyclerView xRecyclerView) {

        // The page number is sent as a decimal string, with type selecting posts, favourites or
        // likes.
        ApiServiceForForum.newInstance().getApiInterface().getMyCartList(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), type, page + "", null)
                .enqueue(new ListResponseListener<ResultModel<List<CardList>>>(xRecyclerView, pageModel) {
                    @Override
                    public void onSuccess(ResultModel<List<CardList>> data) {
                        // Paging and list filling are left to the ListResponseListener built with
                        // xRecyclerView and pageModel; the print only logs the server's info text.
                        super.onSuccess(data);
                        System.out.println("输出数据" + data.getInfo());

                    }

                    @Override
                    public void onFailure(Call<ResultModel<List<CardList>>> call, Throwable t) {
                        super.onFailure(call, t);
                    }
                });
    }


    /**
     * Picks the endpoint by type. Only type "1" also sends type and the image ids; favourites and
     * likes send the item ids alone.
     */
    protected void deleteMyCartList(String ids, String imageIds) {
        //先判断用的是帖子的我的收藏的还是我的点赞的借口
        Call<ResultModel<Object>> observable = null;
        if ("1".equals(type)) {
            observable = ApiServiceForForum.newInstance().getApiInterface().deleteMyCartList(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                    type, ids, imageIds);
        } else if ("2".equals(type)) {
            observable = ApiServiceForForum.newInstance().getApiInterface().deletecollectDn(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                    ids);
        } else if ("3".equals(type)) {
            observable = ApiServiceForForum.newInstance().getApiInterface().deleteThumbDn(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                    ids);
        }

        OnResponseListener<ResultModel<Object>> onResponseListener = new OnResponseListener<ResultModel<Object>>(this) {
            @Override
            public void onSuccess(ResultModel<Object> data) {
                // Local state changes only after the server reports success; on failure edit mode
                // and the ticked rows stay as they were.
                deleteSuccess();
            }
        };
        observable.enqueue(onResponseListener);
    }

    /**
     * Empties the selection, reloads through headRefresh, and switches the screen and adapter back
     * out of edit mode.
     */
    public void deleteSuccess() {
        deleteList.clear();
        headRefresh();
        editTv.setText("编辑");
        linearNews.setVisibility(View.GONE);
        myForumAdapter.setIs_delete(false);
        myForumAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onInit() {
        EventBus.getDefault().register(this);
        // Image previews are added on top of this content frame, and onBackPressed inspects it.
        mContentContainer = (FrameLayout) findViewById(android.R.id.content);
        setText();
        myForumAdapter.setOnForumDeleteClick(new MyForumAdapter.OnForumDeleteClick() {
            @Override
            public void deleteCardList(CardList cardList) {
                deleteList.remove(cardList);
            }

            @Override
            public void addCardList(CardList cardList) {
                deleteList.add(cardList);
            }

            @Override
            public void onImg(View view, String urls) {
                // A single-image list, opened at index 0.
                List<String> imgList = new ArrayList<>();
                imgList.add(urls);
                imgDetails(imgList, 0, view);
            }
        });
        myForumAdapter.setOnItemClickListener(new BaseRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CardList cardList = myForumAdapter.getItem(position);
                // NoDoubleClickUtils drops a second tap in quick succession, so two detail screens
                // cannot open.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // type "2" and the list position as a string go with the post id; onEvent
                    // parses that same position back when an update arrives.
                    startActivity(new Intent(MyPostsActivity.this, ForumDetailsActivity.class)
                            .putExtra("id", cardList.getId())
                            .putExtra("type", "2")
                            .putExtra("position", position + ""));
                }
            }

        });

        myForumAdapter.setOnitemZanClickListener(new MyForumAdapter.OnitemZanClickListener() {
            @Override
            public void OnitemZan(final CardList cardList, final int position) {
                final MyPostsActivity myPostsActivity = MyPostsActivity.this;
                // th_num "0" means not liked and "1" means liked; any other value does nothing.
                // The flag is flipped only in the success callback, so a failed request leaves the
                // row unchanged.
                if (myForumAdapter.list.get(position).getTh_num().equals("0")) {
                    ApiServiceForForum.newInstance().getApiInterface().addthumbUp(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), cardList.getId()).enqueue(new OnResponseListener<ResultModel<Object>>(myPostsActivity) {
                        @Override
                        public void onSuccess(ResultModel<Object> data) {
                            myForumAdapter.list.get(position).setTh_num("1");
                            ToastUtils.showToastShort(myPostsActivity, "点赞成功");
                            myForumAdapter.notifyDataSetChanged();
                        }
                    });
                } else if (myForumAdapter.list.get(position).getTh_num().equals("1")) {
                    ApiServiceForForum.newInstance().getApiInterface().deletethumbDn(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), cardList.getId()).enqueue(new OnResponseListener<ResultModel<Object>>(myPostsActivity) {
                        @Override
                        public void onSuccess(ResultModel<Object> data) {
                            myForumAdapter.list.get(position).setTh_num("0");
                            ToastUtils.showToastShort(myPostsActivity, "取消点赞成功");
                            myForumAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_my_posts;
    }

    protected void setText() {
        String typeStr = "";
        if ("1".equals(type)) {
            typeStr = "我的帖子";
        } else if ("2".equals(type)) {
            typeStr = "我的收藏";
        } else if ("3".equals(type)) {
            typeStr = "我的点赞";
        }
        titleTv.setText(typeStr);
        editTv.setText("编辑");
        linearNews.setVisibility(View.GONE);
    }

    @Override
    protected int getxRecyclerView() {
        return R.id.my_posts_xrecyle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    // ---------------------- IMG ----------------------
    private PreviewLayout mPreviewLayout;
    private FrameLayout mContentContainer;

    /**
     * Each call builds a new overlay and keeps only the latest in mPreviewLayout, which
     * onBackPressed animates.
     */
    public void imgDetails(List<String> url, int position, View view) {
        mPreviewLayout = new PreviewLayout(this);
        mPreviewLayout.setData(url, position, view);
        mPreviewLayout.startScaleUpAnimation();
        mContentContainer.addView(mPreviewLayout);
    }

    @Override
    public void onBackPressed() {
        // If the topmost child of the content frame is a preview, back shrinks it instead of
        // leaving the screen.
        if (mContentContainer.getChildAt(mContentContainer.getChildCount() - 1) instanceof PreviewLayout) {
            mPreviewLayout.startScaleDownAnimation();
        } else {
            super.onBackPressed();
        }
    }

    public void deleteDialog() {
        String str = "";
        // Favourites and likes share the same confirmation text.
        if ("1".equals(type)) {
            str = getString(R.string.forum_detele_toast_1);
        } else if ("2".equals(type)) {
            str = getString(R.string.forum_detele_toast_2);
        } else if ("3".equals(type)) {
            str = getString(R.string.forum_detele_toast_2);
        }
        final String finalStr = str;
        if (!NoDoubleClickUtils.isDoubleClick()) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setMessage(finalStr);
            // The negative button carries the confirm label and performs the delete; the positive
            // button only cancels.
            builder.setNegativeButton(getString(R.string.forum_detele_confirm), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //获取数据的id组织删除接口
                    String ids = "";
                    String imageIds = "";
                    // Each id is quoted and followed by a comma. For example, ids 12 and 15 give
                    // "12","15", with the last comma removed below. Image ids are collected only
                    // for type "1".
                    for (CardList cardList : deleteList) {
                        ids += "\"" + cardList.getId() + "\",";
                        if (cardList.getPic_params() != null && "1".equals(type)) {
                            for (ImageInfo imageInfo : cardList.getPic_params()) {
                                imageIds += "\"" + imageInfo.getImage_id() + "\",";
                            }
                        }
                    }
                    // The only caller, onClick, opens this dialog only when deleteList is
                    // non-empty, so ids ends in a comma to strip here.
                    ids = ids.substring(0, ids.length() - 1);
                    // imageIds can be empty for favourites, likes, or posts without pictures, so
                    // its comma is stripped only when present.
                    if (imageIds.length() > 0) {
                        imageIds = imageIds.substring(0, imageIds.length() - 1);
                    }
                    deleteMyCartList(ids, imageIds);
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton(getString(R.string.forum_detele_cancle), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.build().show();
        }

    }

    @OnClick({R.id.edit_tv, R.id.linear_news})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_tv:
                // Leaving edit mode keeps deleteList as it is; it is cleared only on the next
                // entry or after a delete.
                if (myForumAdapter.is_delete()) {
                    editTv.setText("编辑");
                    linearNews.setVisibility(View.GONE);
                    myForumAdapter.setIs_delete(false);
                    myForumAdapter.notifyDataSetChanged();
                } else {
                    deleteList.clear();
                    editTv.setText("取消");
                    linearNews.setVisibility(View.VISIBLE);
                    myForumAdapter.setIs_delete(true);
                    myForumAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.linear_news:
                // An empty selection shows a toast instead of the confirmation dialog.
                if (deleteList.size() == 0) {
                    ToastUtils.showToastShort(this, getString(R.string.forum_delete));
                } else {
                    deleteDialog();
                }
                break;
        }
    }
}
