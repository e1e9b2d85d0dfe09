/*
 * Shows one forum comment with its replies and lets the user like or unlike the comment or any
 * reply, or open a reply screen. onCreateView reads the reply count, comment id and forum id from
 * the intent, and onInit puts the count in the title. Each onResume calls search, which fetches
 * the details into mData and rebuilds the header, the image grid and the reply list. Every like or
 * unlike request, whether from onClick or from the reply adapter through valumZan, is chosen by
 * the current th_num and is followed by a fresh search, so the screen always redraws from the
 * server.
 */
package com.android.bsch.lhproject.activity.forummodular.forumdetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.adapter.SoonValumListAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ForumPicParams;
import com.android.bsch.lhproject.model.ForumSoonDetails;
import com.android.bsch.lhproject.model.ForumSoonList;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiServiceForForum;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.AllListView;
import com.android.bsch.lhproject.ui.BackButton;
import com.android.bsch.lhproject.ui.ninegridview.ImageInfo;
import com.android.bsch.lhproject.ui.ninegridview.NineGridView;
import com.android.bsch.lhproject.ui.ninegridview.NineGridViewClickAdapter;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class ForumSoonValumMain extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.back)
    BackButton back;
    @Bind(R.id.button)
    TextView button;
    @Bind(R.id.comment_name_tv)
    TextView comment_name_tv;
    @Bind(R.id.forum_time_tv)
    TextView forum_time_tv;
    @Bind(R.id.comment_content_tv)
    TextView comment_content_tv;
    @Bind(R.id.nineGrid)
    NineGridView nineGrid;/*九宫格图片*/
    @Bind(R.id.zan)
    ImageView zan;/*点赞*/
    @Bind(R.id.valum_soon)
    ImageView valum_soon;
    @Bind(R.id.zannum)
    TextView zannum;/*点赞数量*/
    @Bind(R.id.button_valum)
    TextView button_valum;
    @Bind(R.id.user_head_img)
    RoundedImageView user_head_img;
    @Bind(R.id.serivice_address)
    AllListView serivice_address;
    private String mNum;
    /**
     * Comment id from the "ID" extra; it is sent to collectInfo and passed on to the reply screen.
     */
    private String mId;
    /**
     * Forum id from the "FORUMID" extra; it goes with every request made here.
     */
    private String mForumId;
    /**
     * Details from the latest successful search. It stays null until the first response arrives,
     * and while it is null the zan, button_valum and valum_soon taps do nothing.
     */
    ForumSoonDetails mData;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        BaseApplication.getInstance().addActivity(this);
        mNum = getIntent().getStringExtra("NUM");
        mId = getIntent().getStringExtra("ID");
        mForumId = getIntent().getStringExtra("FORUMID");
    }

    @Override
    protected void onInit() {
        // For example, NUM "5" gives the title "5条回复".
        title_tv.setText(mNum + "条回复");
    }

    /**
     * search runs on every resume and not just on creation, so coming back from the reply screen
     * or from login reloads the comment and its replies.
     */
    @Override
    protected void onResume() {
        super.onResume();
        search();
    }

    /**
     * Sends the token, the user id from BaseApplication, mId, mForumId and an empty string to
     * collectInfo. On success both adapters are built again from the new data instead of being
     * updated.
     */
    private void search() {
        ApiServiceForForum.newInstance().getApiInterface().collectInfo(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), mId, mForumId, "").enqueue(new OnResponseListener<ResultModel<ForumSoonDetails>>(this) {
            @Override
            public void onSuccess(final ResultModel<ForumSoonDetails> result) {
                // mData is stored first so that later taps use this response's th_num and id.
                mData = result.getInfo();
                // Appending "" always gives Glide a non-null string ("null" when the url is
                // missing), and default_avatar shows as the placeholder.
                Glide.with(user_head_img.getContext()).load(result.getInfo().getImg_url() + "").asBitmap().placeholder(
                        R.mipmap.default_avatar).into(user_head_img);
                comment_name_tv.setText(result.getInfo().getUsername());
                forum_time_tv.setText(result.getInfo().getAdd_time());
                try {
                    // The contents are URL-decoded, which matches the URLEncoder step that
                    // ForumSoonValumeActivity applies to posted text. For example, "a+b%21"
                    // becomes "a b!".
                    String content = URLDecoder.decode(result.getInfo().getContents(), "UTF-8");
                    comment_content_tv.setText(content == null ? "" : content);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                zannum.setText(result.getInfo().getFabulous_num());
                // th_num "0" selects zan_on1 and makes a tap on zan send addValumthumbUp; any
                // other value selects zan_off1 and makes the tap send deleteValumthumbDn.
                if (result.getInfo().getTh_num().equals("0")) {
                    zan.setImageResource(R.mipmap.zan_on1);
                } else {
                    zan.setImageResource(R.mipmap.zan_off1);
                }
                // Each ForumPicParams becomes an ImageInfo that carries only its image id and url,
                // and the grid adapter gets a copy of those entries; an empty pic_params gives an
                // empty grid.
                List<ImageInfo> imageList = new ArrayList<>();
                final List<ImageInfo> list = new ArrayList<>();
                for (final ForumPicParams url : result.getInfo().getPic_params()) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setImage_id(url.getImage_id());
                    imageInfo.setImgurl(url.getImgurl());
                    list.add(imageInfo);
                }
                imageList.addAll(list);
                NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(nineGrid.getContext(), imageList);
                nineGrid.setAdapter(nineGridViewClickAdapter);
                SoonValumListAdapter soonValumListAdapter = new SoonValumListAdapter(ForumSoonValumMain.this, result.getInfo().getList());
                serivice_address.setAdapter(soonValumListAdapter);
                // The tapped reply is looked up by position in the same list the adapter was
                // given, taken from the response this closure captured and not from the field
                // mData.
                soonValumListAdapter.setOnitemzanClickListener(new SoonValumListAdapter.OnitemzanClickListener() {
                    @Override
                    public void Onitemzan(ForumSoonList mData, int position) {
                        // If the user is logged in, the reply is liked or unliked; if not, the
                        // login screen opens, and the search in onResume reloads the data on
                        // return.
                        if (LoginCheck.checkLogin()) {
                            valumZan(result.getInfo().getList().get(position).getTh_num(), result.getInfo().getList().get(position).getId());
                            return;
                        }
                        Intent i = new Intent(ForumSoonValumMain.this, LoginPhoneActivity.class);
                        startActivity(i);
                    }
                });
            }
        });
    }

    /**
     * Likes the reply with id mid when th_num is "0" and unlikes it otherwise, always under
     * mForumId. On success it calls search again so the icons and counts come from the server, and
     * then shows a toast.
     */
    private void valumZan(String th_num, String mid) {
        if (th_num.equals("0")) {
            ApiServiceForForum.newInstance().getApiInterface().addValumthumbUp(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), mForumId, mid)
                    .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                        @Override
                        public void onSuccess(ResultModel<Object> result) {
                            search();
                            ToastUtils.showToastShort(ForumSoonValumMain.this, "点赞成功");
                        }
                    });
        } else {
            ApiServiceForForum.newInstance().getApiInterface().deleteValumthumbDn(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), mForumId, mid)
                    .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                        @Override
                        public void onSuccess(ResultModel<Object> result) {
                            search();
                            ToastUtils.showToastShort(ForumSoonValumMain.this, "取消点赞成功");
                        }
                    });
        }
    }

    /**
     * This layout must contain every id that ForumSoonValumMain$$ViewBinder looks up, or binding
     * throws.
     */
    @Override
    protected int getRootViewId() {
        return R.layout.forum_soon_valum_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds views in this activity's window, so it can only succeed once the
        // layout has been set; here it runs after super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves five ids, and back and button both just close the screen.
     */
    @OnClick({R.id.valum_soon, R.id.button, R.id.zan, R.id.button_valum,R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                finish();
                break;
            case R.id.zan:
                // These are the same requests as valumZan, but made with the comment's own th_num
                // and id from mData.
                if (LoginCheck.checkLogin()) {
                    if (mData == null) {
                        // Leaves the switch while details are still loading, so the tap is
                        // ignored.
                        break;
                    }
                    if (mData.getTh_num().equals("0")) {
                        ApiServiceForForum.newInstance().getApiInterface().addValumthumbUp(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), mForumId, mData.getId())
                                .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                                    @Override
                                    public void onSuccess(ResultModel<Object> result) {
                                        search();
                                        ToastUtils.showToastShort(ForumSoonValumMain.this, "点赞成功");
                                    }
                                });
                    } else {
                        ApiServiceForForum.newInstance().getApiInterface().deleteValumthumbDn(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), mForumId, mData.getId())
                                .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                                    @Override
                                    public void onSuccess(ResultModel<Object> result) {
                                        search();
                                        ToastUtils.showToastShort(ForumSoonValumMain.this, "取消点赞成功");
                                    }
                                });
                    }
                } else {
                    Intent i = new Intent(ForumSoonValumMain.this, LoginPhoneActivity.class);
                    startActivity(i);
                }
                break;
            // button_valum and valum_soon do the same thing: they open the reply screen with the
            // comment id, the forum id and the comment author's name, and that screen shows the
            // name in its hint.
            case R.id.button_valum:
                if (LoginCheck.checkLogin()) {
                    if (mData == null) {
                        break;
                    }
                    Intent intent = new Intent(this, ForumSoonValumeActivity.class);
                    intent.putExtra("ID", mId);
                    intent.putExtra("FORUMID", mForumId);
                    intent.putExtra("NAME", mData.getUsername());
                    startActivity(intent);
                } else {
                    Intent i = new Intent(this, LoginPhoneActivity.class);
                    startActivity(i);
                }
                break;
            case R.id.valum_soon:
                if (LoginCheck.checkLogin()) {
                    if (mData == null) {
                        break;
                    }
                    Intent intent = new Intent(this, ForumSoonValumeActivity.class);
                    intent.putExtra("ID", mId);
                    intent.putExtra("FORUMID", mForumId);
                    intent.putExtra("NAME", mData.getUsername());
                    startActivity(intent);
                } else {
                    Intent i = new Intent(this, LoginPhoneActivity.class);
                    startActivity(i);
                }
                break;
        }
    }
}
