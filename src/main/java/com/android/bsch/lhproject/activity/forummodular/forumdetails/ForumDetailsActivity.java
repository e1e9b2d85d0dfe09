/*
 * Shows one forum post with its images, comments and likers, and lets the user like, collect,
 * comment, report and share it. The post id and list context come from the launching Intent.
 * onInit builds a recycler with an inflated header, and every onResume calls getcateList.
 * getcateList fetches the post and refills the shared image, comment and liker lists, the header
 * texts, the like and collect icons, and a fresh cardList of counts. Each like, unlike, collect,
 * uncollect, comment and comment-like request calls getcateList again on success, so the screen
 * follows server state. isZan and isCollect from the last fetch decide whether a tap adds or
 * removes, and leaving returns cardList to the caller with result code 4.
 */
package com.android.bsch.lhproject.activity.forummodular.forumdetails;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.forummodular.ForumValumeActivity;
import com.android.bsch.lhproject.activity.forummodular.ReportActivity;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.adapter.ForumDetailsAdapter;
import com.android.bsch.lhproject.adapter.ValumListAdapter;
import com.android.bsch.lhproject.adapter.ZanNameListAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.CardList;
import com.android.bsch.lhproject.model.ForumCommentDetalis;
import com.android.bsch.lhproject.model.ForumDetails;
import com.android.bsch.lhproject.model.ForumDetailsModel;
import com.android.bsch.lhproject.model.ForumZanListModel;
import com.android.bsch.lhproject.model.Picparams;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiServiceForForum;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.ShareWindowImpl;
import com.android.bsch.lhproject.ui.AllListView;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.ui.seeviewpager.PreviewLayout;
import com.android.bsch.lhproject.ui.wraprecyclerview.WrapRecyclerView;
import com.android.bsch.lhproject.utils.IntentUtils;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;

public class ForumDetailsActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.recepic_title_et)
    EditText recepicTitleEt;
    @Bind(R.id.xrecycler_list)
    WrapRecyclerView xrecyclerList;
    @Bind(R.id.add_comment_linear)
    LinearLayout addCommentLinear;
    @Bind(R.id.tv_forum_details_more)
    TextView tv_forum_details_more;

    /**
     * Taken from the "id" extra. It is sent in the details request and passed to the comment-list
     * screen, while the like, collect and comment calls use mTieId from the response instead.
     */
    private String forum_id;

    private ShareWindowImpl shareWindow;
    private ForumDetailsAdapter forumDetailsAdapter;
    private LinearLayoutManager linearLayoutManager;
    private FrameLayout mContentContainer;
    private PreviewLayout mPreviewLayout;

    private int commentPosition = 0;

    /**
     * Starts as an empty model and is replaced by the server's post data on each successful fetch.
     * The share callback reads its id, title and content, so sharing before the first fetch uses
     * empty values.
     */
    private ForumDetailsModel forumDetailsModel;

    /**
     * These three lists are handed by reference to ForumDetailsAdapter in onInit. getcateList
     * clears and refills the same instances, so the adapter sees new data after
     * notifyDataSetChanged without being rebuilt; replacing a list object would detach it from the
     * adapter.
     */
    private List<ForumCommentDetalis> mCommentList;
    private List<ForumZanListModel> mForumZanListModel;

    private List<Picparams> mImgList;

    /**
     * Header copy of the share bar, found in the inflated header view. The bound
     * forum_share_linear1 below is the copy in the activity layout under the same id, and both
     * open the bottom popup through clickListener.
     */
    private LinearLayout forum_share_linear;
    @Bind(R.id.forum_share_linear)
    LinearLayout forum_share_linear1;
    private RoundedImageView user_head_img;
    private TextView forum_name_tv, forum_time_tv, forum_title_tv, forum_content_tv;
    ImageView collection_img;

    /**
     * Hold the server's string flags. The icon logic treats "0" as not yet liked or collected and
     * "1" as done. The tap handlers compare with "0".equals and "1".equals, so a null or any other
     * value makes a tap send nothing.
     */
    private String isZan;//是否点过赞
    private String isCollect;//是否收藏
    private PopupWindow popupWindow;
    /**
     * Post id and title from the last fetch. They are null until getcateList succeeds, and like,
     * collect, comment and report requests send them as they stand.
     */
    private String mTieId;
    private String mTieTitle;

    /**
     * Rebuilt on every fetch: valumAdapter lists comments and adapter lists likers.
     * serivice_address swaps between them, and both are null until the first response arrives.
     */
    ValumListAdapter valumAdapter;
    ZanNameListAdapter adapter;
    /**
     * First read from the "CardList" extra in onInit. Each fetch then replaces it with a new
     * CardList holding only the three counts, and feedBack returns whichever object is current.
     */
    CardList cardList;
    /**
     * plNum goes to the adapter's constructor; position and type fill the adapter's
     * messageForumEvent.
     */
    private String plNum,position,type;

    @Bind(R.id.valum)
    LinearLayout valum;
    @Bind(R.id.serivice_address)
    AllListView serivice_address;
    @Bind(R.id.zan_lay)
    LinearLayout zan_lay;
    @Bind(R.id.btn_zan)
    ImageView btn_zan;
    @Bind(R.id.zan_num)
    TextView zan_num;
    @Bind(R.id.share)
    LinearLayout share;
    @Bind(R.id.layout)
    ScrollView layout;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Registers this screen in the application-wide activity list kept by BaseApplication.
        BaseApplication.getInstance().addActivity(this);
        //获取带过来的数据类型和数据数目亲
        Intent intent = getIntent();
        // All four extras are strings and may be null if the caller did not put them.
        forum_id = intent.getStringExtra("id");
        position = intent.getStringExtra("position");
        type = intent.getStringExtra("type");
        plNum = intent.getStringExtra("num");
        // onInit passes these lists and this model to the adapter, so they must exist before
        // onInit runs.
        mImgList = new ArrayList<>();//图片
        forumDetailsModel = new ForumDetailsModel();
        mCommentList = new ArrayList<>();//评论
        mForumZanListModel = new ArrayList<>();//点赞
    }

    /**
     * 初始化View
     */
    @Override
    protected void onInit() {

        // Stays null if the caller supplied no "CardList" extra, until the first fetch creates
        // one.
        cardList = (CardList) getIntent().getSerializableExtra("CardList");
        // The window's content frame hosts full-screen image previews. onBackPressed inspects its
        // topmost child to decide between shrinking a preview and leaving.
        mContentContainer = (FrameLayout) findViewById(android.R.id.content);
        linearLayoutManager = new LinearLayoutManager(this);
        xrecyclerList.setLayoutManager(linearLayoutManager);
        xrecyclerList.setHasFixedSize(true);
        titleTv.setText("帖子详情");
        forumDetailsAdapter = new ForumDetailsAdapter(mImgList, mCommentList, mForumZanListModel, this,plNum);
        //设置广播消息需要用到的数据
        forumDetailsAdapter.messageForumEvent.setPosition(""+position);
        forumDetailsAdapter.messageForumEvent.setType(type);
        forumDetailsAdapter.setForumDetailsModel(forumDetailsModel);
        // The header is inflated with no parent, so its views exist only inside this view. They
        // must be found through it and not through the activity.
        View view = LayoutInflater.from(this).inflate(R.layout.header_forum_details, null);
        forum_share_linear = (LinearLayout) view.findViewById(R.id.forum_share_linear);
        collection_img = (ImageView) view.findViewById(R.id.collection_img);
        // Header share bar and collect icon go to clickListener, not to the bound onClick, because
        // they are not in the activity layout.
        forum_share_linear.setOnClickListener(clickListener);
        collection_img.setOnClickListener(clickListener);
        forum_share_linear1.setOnClickListener(clickListener);
        user_head_img = (RoundedImageView) view.findViewById(R.id.user_head_img);
        forum_name_tv = (TextView) view.findViewById(R.id.forum_name_tv);
        forum_time_tv = (TextView) view.findViewById(R.id.forum_time_tv);
        forum_title_tv = (TextView) view.findViewById(R.id.forum_title_tv);
        forum_content_tv = (TextView) view.findViewById(R.id.forum_content_tv);
        xrecyclerList.setAdapter(forumDetailsAdapter);
        xrecyclerList.addHeaderView(view);
        // The lists are still empty here; real rows appear after getcateList refills them and
        // notifies again.
        forumDetailsAdapter.notifyDataSetChanged();
        forumDetailsAdapter.setOnItemTypeOnclick(new ForumDetailsAdapter.OnItemTypeOnclick() {
            @Override
            public void imgClick(int pos, View view) {
                //将照片展开全屏
                List<String> stringList = new ArrayList<>();
                // Builds the url list in image order, so pos from the adapter indexes the same
                // picture in the viewer.
                for (Picparams picparams : mImgList) {
                    stringList.add(picparams.getImgurl());
                }
                //将本页文章转入到图片展示页面
                IntentUtils.startPhoneDetails(ForumDetailsActivity.this, stringList, pos, view);
            }

            @Override
            public void commentClick(boolean isClick, ImageView collection_img) {
            }
        });
        forumDetailsAdapter.setOnItemValumOnclick(new ForumDetailsAdapter.OnItemValumOnclick() {
            @Override
            public void valumClick(int pos, View view) {
                // Shows the comment list again. valumAdapter is null until a fetch has completed.
                serivice_address.setAdapter(valumAdapter);
            }
        });
        forumDetailsAdapter.setOnItemZanOnclick(new ForumDetailsAdapter.OnItemZanOnclick() {
            @Override
            public void zanClick(int pos, View view) {
                System.out.println("++valumZan+valumZan++");
                // Shows the liker list instead of comments; the liker adapter is likewise null
                // before the first fetch.
                serivice_address.setAdapter(adapter);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume refreshes counts and flags after returning from the comment,
        // reply, report or login screens.
        getcateList();
    }

    //打开图片进行全屏浏览
    public void imgDetails(List<String> strings, int position, View view) {
        // Each call creates a new preview on top of the content frame. mPreviewLayout keeps only
        // the latest one, which onBackPressed later shrinks.
        mPreviewLayout = new PreviewLayout(ForumDetailsActivity.this);
        mPreviewLayout.setData(strings, position, view);
        mPreviewLayout.startScaleUpAnimation();

        mContentContainer.addView(mPreviewLayout);
    }
    /**
     * 从服务器获取帖子详情
     */
    public void getcateList() {
        System.out.println("+++++" + BaseApplication.getUserName() + "+" + forum_id);
        // The request carries the stored token, the user id and forum_id; all UI work happens in
        // the callback once the response arrives.
        ApiServiceForForum.newInstance().getApiInterface().getForumDetails(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),forum_id)
                .enqueue(new OnResponseListener<ResultModel<ForumDetails>>(this) {
                    @Override
                    public void onSuccess(ResultModel<ForumDetails> postBaseModelResponse) {
                        // Missing post data is taken to mean the post no longer exists, so the
                        // screen shows a toast and closes instead of rendering.
                        if(postBaseModelResponse.getInfo().getData() == null) {
                            ToastUtils.showToastLong(context, R.string.this_forum_is_del);
                            finish();
                            return;
                        }
                        System.out.println("++stringBaseCommonModel+++" + postBaseModelResponse.getInfo().getData().getTh_num());
                        // A fresh CardList holds only th_num, fabulous_num and re_num, so the
                        // caller gets counts from this response rather than from the object it
                        // passed in.
                        cardList = new CardList();
                        cardList.setTh_num(postBaseModelResponse.getInfo().getData().getTh_num());
                        cardList.setFabulous_num(postBaseModelResponse.getInfo().getData().getFabulous_num());
                        cardList.setRe_num(postBaseModelResponse.getInfo().getData().getRe_num());
                        // The scroll layout is made visible only once data is present.
                        layout.setVisibility(View.VISIBLE);
                        // posts feeds the liker list and list feeds the comment list; the comment
                        // list is shown by default after every fetch.
                        adapter = new ZanNameListAdapter(ForumDetailsActivity.this, postBaseModelResponse.getInfo().getPosts());
                        valumAdapter = new ValumListAdapter(ForumDetailsActivity.this, postBaseModelResponse.getInfo().getList());
                        serivice_address.setAdapter(valumAdapter);
                        valumAdapter.setOnitemArrowClickListener(new ValumListAdapter.OnitemArrowClickListener() {
                            @Override
                            public void OnitemArrow(ForumCommentDetalis data, int pos) {
                                if (LoginCheck.checkLogin()) {
                                    Intent intent = new Intent(ForumDetailsActivity.this, ForumSoonValumeActivity.class);
                                    // The listeners read from the response captured in this
                                    // callback, so pos refers to this fetch's comment list, and
                                    // the comment id and author name go to the reply screen.
                                    intent.putExtra("ID", postBaseModelResponse.getInfo().getList().get(pos).getId());
                                    intent.putExtra("FORUMID", postBaseModelResponse.getInfo().getData().getId());
                                    intent.putExtra("NAME", postBaseModelResponse.getInfo().getList().get(pos).getUsername());
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(ForumDetailsActivity.this, LoginPhoneActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                        valumAdapter.setOnitemzanClickListener(new ValumListAdapter.OnitemzanClickListener() {
                            @Override
                            public void Onitemzan(ForumCommentDetalis data, int pos) {
                                System.out.println("++valumZan+++");
                                if (LoginCheck.checkLogin()) {
                                    valumZan(postBaseModelResponse.getInfo().getList().get(pos).getTh_num(),
                                            postBaseModelResponse.getInfo().getList().get(pos).getId());
                                } else {
                                    Intent intent = new Intent(ForumDetailsActivity.this, LoginPhoneActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                        valumAdapter.setOnitemnumClickListener(new ValumListAdapter.OnitemnumClickListener() {
                            @Override
                            public void Onitemnum(ForumCommentDetalis data, int pos) {
                                Intent intent = new Intent(ForumDetailsActivity.this, ForumSoonValumMain.class);
                                // NUM is the size of that comment's reply list as text; for
                                // example, three replies give "3".
                                intent.putExtra("NUM", postBaseModelResponse.getInfo().getList().get(pos).getData().size() + "");
                                intent.putExtra("ID", postBaseModelResponse.getInfo().getList().get(pos).getId());
                                intent.putExtra("FORUMID", postBaseModelResponse.getInfo().getData().getId());
                                startActivity(intent);
                            }
                        });
                        // The same th_num value is stored as a count in cardList above and used
                        // here as the like flag.
                        isZan = postBaseModelResponse.getInfo().getData().getTh_num();
                        isCollect = postBaseModelResponse.getInfo().getData().getCl_num();
                        // Values other than "0" or "1" leave the collect icon as it was.
                        if (isCollect.equals("0")) {
                            collection_img.setImageResource(R.mipmap.meune_collec_off);
                        } else if (isCollect.equals("1")) {
                            collection_img.setImageResource(R.mipmap.menue_collec_on);
                        }
                        // "0" shows zan_on1 and "1" shows zan_off1; the label text is the same in
                        // both cases.
                        if (isZan.equals("0")) {
                            btn_zan.setImageResource(R.mipmap.zan_on1);
                            zan_num.setText("赞");
                        } else if (isZan.equals("1")) {
                            btn_zan.setImageResource(R.mipmap.zan_off1);
                            zan_num.setText("赞");
                        }
                        mTieId = postBaseModelResponse.getInfo().getData().getId();
                        mTieTitle = postBaseModelResponse.getInfo().getData().getTitle();
                        // Image, comment and liker lists are emptied before the refill so repeated
                        // loads do not stack entries.
                        mImgList.clear();
                        mCommentList.clear();
                        mForumZanListModel.clear();
                        // The model is swapped for the new data object, but the adapter was given
                        // the same object through setForumDetailsModel a few lines below.
                        forumDetailsModel = postBaseModelResponse.getInfo().getData();
                        if (postBaseModelResponse.getInfo().getData().getPic_params() != null) {
                            mImgList.addAll(postBaseModelResponse.getInfo().getData().getPic_params());
                            // Lets the recycler keep as many spare views of type 0 as there are
                            // images; for example, five images allow five recycled views of that
                            // type.
                            xrecyclerList.getRecycledViewPool().setMaxRecycledViews(0, mImgList.size());
                        }
                        mCommentList.addAll(postBaseModelResponse.getInfo().getList());
                        mForumZanListModel.addAll(postBaseModelResponse.getInfo().getPosts());
                        if (mCommentList.size() != 0) {
                            // A 1-pixel bottom padding is added only when there are comments; it
                            // is never reset to zero on a later fetch.
                            xrecyclerList.setPadding(0, 0, 0, 1);
                        }
                        // The comment count arrives on the outer info object and is copied onto
                        // the post data before the adapter reads it.
                        postBaseModelResponse.getInfo().getData().setCo_num(postBaseModelResponse.getInfo().getCo_num());
                        forumDetailsAdapter.setForumDetailsModel(postBaseModelResponse.getInfo().getData());
                        forumDetailsAdapter.notifyDataSetChanged();
                        //默认背景图
                        Glide.with(getBaseContext()).load(postBaseModelResponse.getInfo().getData().getImg_url() != null ? postBaseModelResponse.getInfo().getData().getImg_url() : "").asBitmap()
                                .placeholder(R.mipmap.user_head_img).into(user_head_img);
                        forum_name_tv.setText(postBaseModelResponse.getInfo().getData().getUsername() != null ? postBaseModelResponse.getInfo().getData().getUsername() : "");
                        forum_time_tv.setText(postBaseModelResponse.getInfo().getData().getAdd_time() != null ? postBaseModelResponse.getInfo().getData().getAdd_time() : "");
                        forum_title_tv.setText(postBaseModelResponse.getInfo().getData().getTitle() != null ? postBaseModelResponse.getInfo().getData().getTitle() : "");
                        // Carriage returns become newlines, then the text is URL-decoded; for
                        // example, "a%20b+c" becomes "a b c". A malformed escape such as a
                        // trailing "100%" throws IllegalArgumentException, and the undecoded text
                        // is shown instead.
                        String content = (postBaseModelResponse.getInfo().getData().getContent() != null ? postBaseModelResponse.getInfo().getData().getContent() : "").replace("\r", "\n");
                        try {
                            String decodedContent = URLDecoder.decode(content, "UTF-8");
                            forum_content_tv.setText(decodedContent == null ? "" : decodedContent);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            forum_content_tv.setText(content);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultModel<ForumDetails>> call, Throwable t) {
                        // Failures are left to the base listener's handling; the screen keeps
                        // whatever it last showed.
                        super.onFailure(call, t);
                    }
                });

    }

    /**
     * th_num is that comment's own like flag: "0" adds a like, and any other value removes one.
     * Both calls send the post id mTieId and the comment id, and on success refetch the whole
     * post.
     */
    private void valumZan(String th_num, String tie_id) {
        if (th_num.equals("0")) {
            ApiServiceForForum.newInstance().getApiInterface()
                    .addValumthumbUp(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                            mTieId,tie_id)
                    .enqueue(new OnResponseListener<ResultModel<Object>>(
                            ForumDetailsActivity.this) {
                        @Override
                        public void onSuccess(ResultModel<Object> postBaseModelResponse) {
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                            getcateList();
                            ToastUtils.showToastShort(ForumDetailsActivity.this, "点赞成功");

                        }
                    });

        } else {
            ApiServiceForForum.newInstance().getApiInterface()
                    .deleteValumthumbDn(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), mTieId,tie_id)
                    .enqueue(new OnResponseListener<ResultModel<Object>>(ForumDetailsActivity.this) {
                        @Override
                        public void onSuccess(ResultModel<Object> postBaseModelResponse) {
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                            getcateList();
                            ToastUtils.showToastShort(ForumDetailsActivity.this, "取消点赞成功");
                        }
                    });

        }
    }

    /**
     * The text is URL-encoded as UTF-8 (a space becomes "+") to match the URL-decoding applied
     * when comments are displayed, and an empty image part list is sent. On success the input is
     * cleared and the post is reloaded. onClick rejects blank text before calling this.
     */
    public void addForumComment() {
        try {
            ApiServiceForForum.newInstance().getApiInterface().addForumComment(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                    URLEncoder.encode(recepicTitleEt.getText().toString(), "UTF-8"), mTieId, new ArrayList<MultipartBody.Part>())
                    .enqueue(new OnResponseListener<ResultModel<ForumCommentDetalis>>(this) {
                        @Override
                        public void onSuccess(ResultModel<ForumCommentDetalis> model) {
                            recepicTitleEt.setText("");
                            getcateList();
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_forum_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and wires the click handlers through
        // ForumDetailsActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, not auto-repeat, calls feedBack. The method returns false for
        // every key, including back.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            feedBack();
            return false;
        }
        return false;
    }

    /**
     * Returns cardList under "BACK_MODEL" with result code 4, so the calling list can update this
     * post's counts.
     */
    private void feedBack() {
        Intent intent = new Intent();
        intent.putExtra("BACK_MODEL", cardList);
        setResult(4, intent);
        finish();
    }
    @OnClick({R.id.back, R.id.add_comment_linear,R.id.valum,R.id.zan_lay,R.id.share,
            R.id.tv_forum_details_more,R.id.linear_bottom})
    public void onClick(View view ) {
        switch (view.getId()) {
            case R.id.back:
                feedBack();
                break;
            case R.id.add_comment_linear:
                // Whitespace-only input counts as empty: a toast is shown and no request is made.
                if (recepicTitleEt.getText().toString().trim().length() <= 0) {
                    ToastUtils.showToastShort(this, getResources().getString(R.string.forum_comment_conteny));
                    return;
                }
                addForumComment();
                break;
            case R.id.valum:
                if(LoginCheck.checkLogin()) {
                    Intent intent = new Intent(ForumDetailsActivity.this, ForumValumeActivity.class);
                    // The comment-list screen receives forum_id from the Intent, not mTieId from
                    // the response.
                    intent.putExtra("ID", forum_id);
                    startActivity(intent);
                }else{
                    startActivity(new Intent(ForumDetailsActivity.this,LoginPhoneActivity.class));
                }
                break;
            case R.id.zan_lay:
                if (LoginCheck.checkLogin()) {
                    // Same rule as the popup's praise item: "0" likes, "1" unlikes, and on success
                    // the post is refetched so isZan and the icon update.
                    if ("0".equals(isZan)) {
                        ApiServiceForForum.newInstance().getApiInterface()
                                .addthumbUp(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                                        mTieId)
                                .enqueue(new OnResponseListener<ResultModel<Object>>(
                                        ForumDetailsActivity.this) {
                                    @Override
                                    public void onSuccess(ResultModel<Object> postBaseModelResponse) {
                                        if (popupWindow != null) {
                                            popupWindow.dismiss();
                                        }
                                        getcateList();
                                        ToastUtils.showToastShort(ForumDetailsActivity.this, "点赞成功");

                                    }
                                });

                    } else if ("1".equals(isZan)) {
                        ApiServiceForForum.newInstance().getApiInterface()
                                .deletethumbDn(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), mTieId)
                                .enqueue(new OnResponseListener<ResultModel<Object>>(ForumDetailsActivity.this) {
                                    @Override
                                    public void onSuccess(ResultModel<Object> postBaseModelResponse) {
                                        if (popupWindow != null) {
                                            popupWindow.dismiss();
                                        }
                                        getcateList();
                                        ToastUtils.showToastShort(ForumDetailsActivity.this, "取消点赞成功");
                                    }
                                });

                    }
                }else{
                    startActivity(new Intent(ForumDetailsActivity.this,LoginPhoneActivity.class));
                }
                break;
            case R.id.share:
                showShare();
                break;
            case R.id.tv_forum_details_more:
                // isClick belongs to the adapter; only values 1 and 2 produce a toast.
                if(forumDetailsAdapter.isClick == 1){
                    ToastUtils.showToastShort(this, "点击了评论");
                }else if (forumDetailsAdapter.isClick == 2){
                    ToastUtils.showToastShort(this, "点击了赞");
                }
                break;

            default:
                break;
        }
    }
    /**
     * Serves the header share bar, the activity share bar, the header collect icon and the popup's
     * items. The popup window and its views are fields of this listener object, so one popup is
     * shared by all of them.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @SuppressLint("NewApi")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.forum_share_linear:
                    showBottomView();
                    break;
                case R.id.collection_img:
                    if (LoginCheck.checkLogin()) {
                        // "0" collects and "1" uncollects; success refetches, which updates
                        // isCollect and the header icon.
                        if ("0".equals(isCollect)){
                            ApiServiceForForum.newInstance().getApiInterface().addcollectUp(SharedPreferenceUtil.getInstance().getToken(),BaseApplication.getId(),mTieId)
                                    .enqueue(new OnResponseListener<ResultModel<Object>>(ForumDetailsActivity.this) {
                                @Override
                                public void onSuccess(ResultModel<Object> stringBaseModelResponse) {
                                    if (popupWindow !=null){
                                        popupWindow.dismiss();
                                    }
                                    getcateList();
                                    ToastUtils.showToastShort(ForumDetailsActivity.this,"收藏成功");
                                }
                            });
                        }else if ("1".equals(isCollect)){
                            ApiServiceForForum.newInstance().getApiInterface().deletecollectDn(SharedPreferenceUtil.getInstance().getToken(),BaseApplication.getId(),mTieId)
                                    .enqueue(new OnResponseListener<ResultModel<Object>>(ForumDetailsActivity.this) {
                                        @Override
                                        public void onSuccess(ResultModel<Object> stringBaseModelResponse) {
                                            if (popupWindow !=null){
                                                popupWindow.dismiss();
                                            }
                                            getcateList();
                                            ToastUtils.showToastShort(ForumDetailsActivity.this,"取消收藏成功");
                                        }
                                    });
                        }
                    } else {
                        Intent intent = new Intent(ForumDetailsActivity.this, LoginPhoneActivity.class);
                        startActivity(intent);
                    }
                    break;
                // The popup's collect item sends the same requests as the header icon, but
                // dismisses the popup itself on success.
                case R.id.tv_collection:
                    if (LoginCheck.checkLogin()) {
                        if ("0".equals(isCollect)){
                            ApiServiceForForum.newInstance().getApiInterface().addcollectUp(SharedPreferenceUtil.getInstance().getToken(),BaseApplication.getId(),mTieId)
                                    .enqueue(new OnResponseListener<ResultModel<Object>>(ForumDetailsActivity.this) {
                                @Override
                                public void onSuccess(ResultModel<Object> stringBaseModelResponse) {
                                    if (popWindow !=null){
                                        popWindow.dismiss();
                                    }
                                    getcateList();
                                    ToastUtils.showToastShort(ForumDetailsActivity.this,"收藏成功");
                                }
                            });
                        }else if ("1".equals(isCollect)){
                            ApiServiceForForum.newInstance().getApiInterface().deletecollectDn(SharedPreferenceUtil.getInstance().getToken(),BaseApplication.getId(),mTieId)
                                    .enqueue(new OnResponseListener<ResultModel<Object>>(ForumDetailsActivity.this) {
                                        @Override
                                        public void onSuccess(ResultModel<Object> stringBaseModelResponse) {
                                            if (popWindow !=null){
                                                popWindow.dismiss();
                                            }
                                            getcateList();
                                            ToastUtils.showToastShort(ForumDetailsActivity.this,"取消收藏成功");
                                        }
                                    });
                        }
                    } else {
                        Intent intent = new Intent(ForumDetailsActivity.this, LoginPhoneActivity.class);
                        startActivity(intent);
                    }
                    break;
                // The popup's praise item toggles the post like by the same "0"/"1" rule as the
                // bottom like area.
                case R.id.tv_praise:
                    if (LoginCheck.checkLogin()) {
                        if ("0".equals(isZan)){
                            ApiServiceForForum.newInstance().getApiInterface().addthumbUp(SharedPreferenceUtil.getInstance().getToken(),BaseApplication.getId(),mTieId)
                                    .enqueue(new OnResponseListener<ResultModel<Object>>(ForumDetailsActivity.this) {
                                @Override
                                public void onSuccess(ResultModel<Object> stringBaseModelResponse) {
                                    if (popWindow !=null){
                                        popWindow.dismiss();
                                    }
                                    getcateList();
                                    ToastUtils.showToastShort(ForumDetailsActivity.this,"点赞成功");
                                }
                            });
                        }else if ("1".equals(isZan)){
                            ApiServiceForForum.newInstance().getApiInterface().deletethumbDn(SharedPreferenceUtil.getInstance().getToken(),BaseApplication.getId(),mTieId)
                                    .enqueue(new OnResponseListener<ResultModel<Object>>(ForumDetailsActivity.this) {
                                        @Override
                                        public void onSuccess(ResultModel<Object> stringBaseModelResponse) {
                                            if (popWindow !=null){
                                                popWindow.dismiss();
                                            }
                                            getcateList();
                                            ToastUtils.showToastShort(ForumDetailsActivity.this,"取消点赞成功");
                                        }
                                    });
                        }
                    } else {
                        Intent intent = new Intent(ForumDetailsActivity.this, LoginPhoneActivity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.tv_report:
                    // Opens the report screen with the post id and title, then closes the popup;
                    // logged-out users go to login instead.
                    if (LoginCheck.checkLogin()) {
                        startActivity(new Intent(ForumDetailsActivity.this, ReportActivity.class)
                                .putExtra("posts_id", mTieId)
                                .putExtra("title", mTieTitle));
                        if (popWindow !=null){
                            popWindow.dismiss();
                        }
                    } else {
                        Intent intent = new Intent(ForumDetailsActivity.this, LoginPhoneActivity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.tv_share:
                    // Opens the share sheet and then closes the popup.
                    showShare();
                    if (popWindow !=null){
                        popWindow.dismiss();
                    }
                    break;
                default:
                    break;

            }

        }

        TextView tv_cancel,tv_praise,tv_share,tv_collection,tv_report;
        View vPopWindow;
        private PopupWindow popWindow;

        // The first call inflates the popup and wires four items. Every call relabels the praise
        // and collect items from the current flags; for example, isZan "1" shows the cancel-like
        // text.
        private void showBottomView() {
            LayoutInflater inflater = (LayoutInflater) ForumDetailsActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (popWindow == null) {
                //contentView是PopupWindow所要显示的内容
                vPopWindow = inflater.inflate(R.layout.popowindow_forum_list,
                        null, false);
                popWindow = new PopupWindow(vPopWindow,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                tv_share = (TextView) vPopWindow.findViewById(R.id.tv_share);
                tv_collection = (TextView) vPopWindow.findViewById(R.id.tv_collection);
                tv_praise = (TextView) vPopWindow.findViewById(R.id.tv_praise);
                tv_report = (TextView) vPopWindow.findViewById(R.id.tv_report);
                tv_cancel = (TextView) vPopWindow.findViewById(R.id.tv_cancel);
                tv_share.setOnClickListener(clickListener);
                tv_collection.setOnClickListener(clickListener);
                tv_praise.setOnClickListener(clickListener);
                tv_report.setOnClickListener(clickListener);
            }
            if ("1".equals(isZan)) {
                tv_praise.setText("取消点赞");
            } else {
                tv_praise.setText("点赞");
            }
            if ("1".equals(isCollect)) {
                tv_collection.setText("取消收藏");
            } else {
                tv_collection.setText("收藏");
            }
            View parent = new View(ForumDetailsActivity.this);
            popWindow.setBackgroundDrawable(getResources()
                    .getDrawable(R.color.transparent));
            //设置点击屏幕其他地方消失
            popWindow.setOutsideTouchable(true);
            popWindow.update();
            popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popWindow.setFocusable(true);
            popWindow.setTouchable(true);
            popWindow.setAnimationStyle(R.style.PopupAnimation);
            // The cancel listener is set again on each show; it restores window opacity and then
            // dismisses.
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closepopuwindow();
                    popWindow.dismiss();
                }
            });
            //Popupwindow消失时恢复窗口透明度
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    closepopuwindow();
                }
            });
            popWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    };
    /**
     * Sets the activity window's alpha back to 1, fully opaque.
     */
    public void closepopuwindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().setAttributes(params);
    }
    //分享
    private void showShare() {
        // The share window and its callback are created once and reused, so the callback reads
        // forumDetailsModel at share time, not at creation.
        if (shareWindow == null) {
            shareWindow = new ShareWindowImpl(getWindow(), this);
            shareWindow.setOnShareOnClick(new ShareWindowImpl.OnShareOnClick() {
                @Override
                public void OnShare(SHARE_MEDIA shareMedia) {
                    String user =  SharedPreferenceUtil.getInstance().getUserSharedPre("username");
                    String password =  SharedPreferenceUtil.getInstance().getUserSharedPre("password");
                    String id = forumDetailsModel.getId();
                    // Builds the post's web link from the forum base URL; for example, id 42 ends
                    // in "posts_id=42&if_show=1".
                    String url = Constants.FORUM_URL+ "phone.php?app=forum&act=info&posts_id=" + id+"&if_show=1";
                    // For the three WeChat targets the host prefix is swapped for another host
                    // string; the replace changes nothing if the url does not contain it.
                    if (shareMedia.name().equals("WEIXIN") ||
                            shareMedia.name().equals("WEIXIN_CIRCLE") ||
                            shareMedia.name().equals("WEIXIN_FAVORITE")) {
                        url = url.replace("http://203.0.113.10","wx.share.example");
                    }
                    // Every Java platform supports UTF-8, so the UnsupportedEncodingException
                    // branch is not reached in practice.
                    try {
                        // The body is the URL-decoded post content, with a null content sent as an
                        // empty string; the image comes from getShareImg.
                        new ShareAction(ForumDetailsActivity.this).setPlatform(shareMedia)
                                .withText(URLDecoder.decode(forumDetailsModel.getContent() != null ? forumDetailsModel.getContent() : "", "UTF-8")).withTitle(forumDetailsModel.getTitle())
                                .withTargetUrl(url)
                                .withMedia(getShareImg(shareMedia))
                                .setCallback(umShareListener).share();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        try {
                            new ShareAction(ForumDetailsActivity.this).setPlatform(shareMedia)
                                    .withText(URLDecoder.decode(forumDetailsModel.getContent(), "UTF-8")).withTitle(forumDetailsModel.getTitle())
                                    .withTargetUrl(url)
                                    .withMedia(getShareImg(shareMedia))
                                    .setCallback(umShareListener).share();
                        } catch (UnsupportedEncodingException e2) {
                            e2.printStackTrace();

                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        shareWindow.showPopWindow();
    }
    /**
     * Reports the share outcome with toasts; a cancel on QQ or QZONE stays silent.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            //分享结果
            ToastUtils.showToastShort(ForumDetailsActivity.this, " 分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToastShort(ForumDetailsActivity.this, " 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (platform.name().equals("QQ") || platform.name().equals("QZONE")) {
            } else {
                ToastUtils.showToastShort(ForumDetailsActivity.this, " 分享取消啦");
            }
        }
    };
    //获取分享用的图片
    private UMImage getShareImg(SHARE_MEDIA shareMedia) {
        UMImage image;
        // Only WEIXIN and WEIXIN_CIRCLE use the bundled image; WEIXIN_FAVORITE falls into the else
        // branch with the other platforms.
        if (shareMedia.name().equals("WEIXIN")||shareMedia.name().equals("WEIXIN_CIRCLE")) {
            image = new UMImage(this, R.mipmap.cs);
        } else {
            String headUrl = SharedPreferenceUtil.getInstance().getUserSharedPre("head");
            if(!headUrl.contains("http:")){
                headUrl = "";
            }
            if("".equals(headUrl)||headUrl==null){
            image = new UMImage(this, R.mipmap.user_head_img);
        }else{
            image = new UMImage(this, headUrl);
        }
        }
        return image;
    }
    @Override
    public void onBackPressed() {
        //如果最上层是图片预览容器则将图片收缩回去，否则正常返回
        if (mContentContainer.getChildAt(mContentContainer.getChildCount() - 1) instanceof PreviewLayout) {
            mPreviewLayout.startScaleDownAnimation();
        } else {
            super.onBackPressed();
        }
    }

}
