/*
 * Shows forum posts that match either a keyword or a date range, and lets the user like, share,
 * open or preview them. onInit reads the STATUS extra to choose the mode, sets up the list and its
 * adapter callbacks, and asks the server for posts. Typing in the search box or confirming a date
 * range sends a new request, and each reply replaces the adapter's list. Item callbacks and
 * EventBus events change entries of the adapter's list in place and then notify it. Sharing stores
 * the chosen post and platform in fields, then posts a message to mhan, which builds the share on
 * the main thread.
 */
package com.android.bsch.lhproject.activity.forummodular;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.forummodular.forumdetails.ForumDetailsActivity;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.other.DecimalUtil;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.adapter.MyForumAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.CardList;
import com.android.bsch.lhproject.model.MessageForumEvent;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiServiceForForum;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.ShareWindowImpl;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.ui.seeviewpager.PreviewLayout;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.view.DateTimePicker;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchForumActivity extends BaseActivity {


    @Bind(R.id.my_posts_xrecyle)
    RecyclerView myPostsXrecyle;
    @Bind(R.id.search_et)
    EditTextContent searchEt;
    /**
     * The activity's root content frame. Image previews are stacked on top of it, and
     * onBackPressed inspects its last child.
     */
    private FrameLayout mContentContainer;
    /**
     * The most recent preview added by imgDetails; a back press animates this one away.
     */
    private PreviewLayout mPreviewLayout;
    @Bind(R.id.search)
    LinearLayout search;
    @Bind(R.id.time_search)
    LinearLayout time_search;
    @Bind(R.id.start_time)
    TextView start_time;
    @Bind(R.id.end_time)
    TextView end_time;
    @Bind(R.id.confirm)
    TextView confirm;
    private String searchTxt;
    private MyForumAdapter myForumAdapter;
    /**
     * Value of the STATUS extra, which is sent with every list request; "5" selects the date-range
     * mode.
     */
    private String mSelectStatus;
    private String startTime;
    private String endTime;
    /**
     * The picker, its two buttons and the popup are created together on the first setpops call and
     * reused afterwards.
     */
    DateTimePicker dateTimePicker;
    Button button;
    Button cancel;
    PopupWindow timePopupWindow;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_search_forum;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onInit, so the bus stops delivering events once the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageForumEvent event) {
        if (event != null) {
            // Only type "3" is handled. The position is the list index as a string, the same form
            // this activity puts in the "position" extra when it opens ForumDetailsActivity with
            // type "3". For example, position "2", re_num "4" and comment value "1" store
            // DecimalUtil's sum of "4" and "1" in entry 2, and then only that row is redrawn.
            if ("3".equals(event.getType())) {
                myForumAdapter.list.get(Integer.parseInt(event.getPosition())).setRe_num(DecimalUtil.add(myForumAdapter.list.get(Integer.parseInt(event.getPosition())).getRe_num(), event.getCommentPosition()));
                myForumAdapter.notifyItemChanged(Integer.parseInt(event.getPosition()));
            }
        }
    }

    @Override
    protected void onInit() {
        mSelectStatus = getIntent().getStringExtra("STATUS");
        // Mode "5" shows the date bar and loads by the STARTTIME and ENDTIME extras with no
        // keyword. Every other value shows the search bar and loads by the MSG keyword.
        if (mSelectStatus.equals("5")) {
            startTime = getIntent().getStringExtra("STARTTIME");
            endTime = getIntent().getStringExtra("ENDTIME");
            search.setVisibility(View.GONE);
            time_search.setVisibility(View.VISIBLE);
            start_time.setText(startTime);
            end_time.setText(endTime);
            getMyCartList("", startTime, endTime);
        } else {
            searchTxt = getIntent().getStringExtra("MSG");
            search.setVisibility(View.VISIBLE);
            time_search.setVisibility(View.GONE);
            getMyCartList(searchTxt, "", "");
        }


        // Registered here and unregistered in onDestroy; while registered, onEvent receives
        // MessageForumEvent posts.
        EventBus.getDefault().register(this);
        mContentContainer = (FrameLayout) findViewById(android.R.id.content);

        myForumAdapter = new MyForumAdapter();

        // Separates rows with a white divider sized by the dp_10 dimension.
        myPostsXrecyle.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.white)
                .sizeResId(R.dimen.dp_10)
                .build());
        myPostsXrecyle.setLayoutManager(new LinearLayoutManager(this));
        myPostsXrecyle.setAdapter(myForumAdapter);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-empty edit sends a new keyword request with no time bounds. Clearing
                // the box sends nothing, so the last results stay on screen.
                if (s.toString().length() > 0) {
                    getMyCartList(s.toString(), "", "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        myForumAdapter.setOnItemClickListener(new BaseRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CardList cardlist = myForumAdapter.getItem(position);
                // Taps inside NoDoubleClickUtils' repeat window are ignored. The post id, type "3"
                // and the row index as a string are passed; onEvent expects the index in this same
                // form.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    startActivity(new Intent(SearchForumActivity.this, ForumDetailsActivity.class)
                            .putExtra("id", cardlist.getId()).putExtra("type", "3").putExtra("position", position + ""));
                }
            }
        });

        myForumAdapter.setOnitemZanClickListener(new MyForumAdapter.OnitemZanClickListener() {
            @Override
            public void OnitemZan(final CardList cardList, final int position) {
                // Without a login the user is sent to the login screen and no request is made.
                if (LoginCheck.checkLogin()) {
                    // Th_num acts as a like flag. "0" sends addthumbUp and "1" sends
                    // deletethumbDn, and the flag is flipped only in onSuccess; any other value
                    // does nothing.
                    if (myForumAdapter.list.get(position).getTh_num().equals("0")) {
                        ApiServiceForForum.newInstance().getApiInterface().addthumbUp(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), cardList.getId()).enqueue(new OnResponseListener<ResultModel<Object>>(SearchForumActivity.this) {
                            @Override
                            public void onSuccess(ResultModel<Object> model) {
                                myForumAdapter.list.get(position).setTh_num("1");
                                ToastUtils.showToastShort(SearchForumActivity.this, "点赞成功");
                                myForumAdapter.notifyDataSetChanged();
                            }
                        });
                    } else if (myForumAdapter.list.get(position).getTh_num().equals("1")) {
                        ApiServiceForForum.newInstance().getApiInterface().deletethumbDn(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), cardList.getId()).enqueue(new OnResponseListener<ResultModel<Object>>(SearchForumActivity.this) {
                            @Override
                            public void onSuccess(ResultModel<Object> model) {
                                myForumAdapter.list.get(position).setTh_num("0");
                                ToastUtils.showToastShort(SearchForumActivity.this, "取消点赞成功");
                                myForumAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } else {
                    Intent intent = new Intent(SearchForumActivity.this, LoginPhoneActivity.class);
                    startActivity(intent);
                }

            }
        });

        myForumAdapter.setOnForumDeleteClick(new MyForumAdapter.OnForumDeleteClick() {
            @Override
            public void onImg(View view, String imagePath) {
                List<String> info = new ArrayList<>();
                // A tapped image is previewed alone, as a one-item list starting at index 0.
                info.add(imagePath);
                imgDetails(info, 0, view);
            }

            @Override
            public void addCardList(CardList cardList) {

            }

            @Override
            public void deleteCardList(CardList cardList) {

            }

        });
        myForumAdapter.setOnitemArrowClickListener(new MyForumAdapter.OnitemArrowClickListener() {
            @Override
            public void OnitemArrow(final CardList cardList, int position) {
                // A new share window is built on each tap. Its callback only records the choice;
                // the share itself runs later in mhan.
                ShareWindowImpl impl = new ShareWindowImpl(getWindow(), SearchForumActivity.this);
                impl.setOnShareOnClick(new ShareWindowImpl.OnShareOnClick() {
                    @Override
                    public void OnShare(SHARE_MEDIA share_media) {
                        SharedPreferenceUtil.getInstance().getUserSharedPre("username");
                        SharedPreferenceUtil.getInstance().getUserSharedPre("password");
                        // mhan and umShareListener read these fields, so they must be set before
                        // the message is sent. A later share overwrites them.
                        shareCardList = cardList;
                        posts_id = cardList.getId();
                        SearchForumActivity.this.share_media = share_media;
                        shareUrl = Constants.FORUM_URL + "phone.php?app=forum&act=info&posts_id=" + posts_id + "&if_show=1";
                        // The worker thread only sends message 1 to mhan. mhan was created during
                        // activity construction, so the message is handled on the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Message message = new Message();
                                message.what = 1;
                                mhan.sendMessage(message);
                            }
                        }).start();
                    }
                });
                impl.showPopWindow();
            }
        });
    }

    SHARE_MEDIA share_media;
    /**
     * Handles what == 1 by sharing shareCardList to share_media with shareUrl; other message codes
     * are ignored.
     */
    public Handler mhan = new android.os.Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    // For the three WEIXIN platforms, the fixed address prefix in shareUrl is
                    // swapped for a different host before sharing.
                    if (share_media.name().equals("WEIXIN") || share_media.name().equals("WEIXIN_CIRCLE")
                            || share_media.name().equals("WEIXIN_FAVORITE")) {
                        shareUrl = shareUrl.replace("http://203.0.113.10", "wx.forum.example");
                    }
                    // The post content is URL-decoded as UTF-8, with null content treated as empty
                    // text. A malformed escape throws IllegalArgumentException, which is caught
                    // below, so no share starts.
                    new ShareAction(SearchForumActivity.this)
                            .setPlatform(share_media)
                            .withText(URLDecoder.decode(shareCardList.getContent() != null ? shareCardList.getContent() : "", "UTF-8"))
                            .withTitle(shareCardList.getTitle())
                            .withTargetUrl(shareUrl)
                            .withMedia(getShareImg(share_media))
                            .setCallback(umShareListener)
                            .share();

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    String shareUrl;
    String posts_id;
    CardList shareCardList;
    /**
     * Reports the share outcome. Success shows a toast and sends posts_id, the post recorded when
     * the platform was chosen, to the server's shareForum call, whose reply is not used.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            ToastUtils.showToastShort(SearchForumActivity.this, "分享成功啦");
            ApiServiceForForum.newInstance().getApiInterface().shareForum(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), posts_id).
                    enqueue(new OnResponseListener<ResultModel<Object>>(SearchForumActivity.this) {
                        @Override
                        public void onSuccess(ResultModel<Object> model) {
                        }
                    });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToastShort(SearchForumActivity.this, " 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancel from QQ or QZONE shows no toast; other platforms show one.
            if (!platform.name().equals("QQ") && !platform.name().equals("QZONE"))
                ToastUtils.showToastShort(SearchForumActivity.this, " 分享取消啦");
        }
    };

    private UMImage getShareImg(SHARE_MEDIA share_media) {
        UMImage image;
        // WEIXIN and WEIXIN_CIRCLE always get the bundled cs image. Other platforms use the saved
        // "head" value when it contains "http:", or else the default user head image.
        if (share_media.name().equals("WEIXIN") || share_media.name().equals("WEIXIN_CIRCLE")) {
            image = new UMImage(this, R.mipmap.cs);
        } else {
            String content = SharedPreferenceUtil.getInstance().getUserSharedPre("head");
            // Any value without "http:" is blanked, so the bundled fallback image is used.
            if (!content.contains("http:")) {
                content = "";
            }
            if (!"".equals(content) && content != null) {
                image = new UMImage(this, content);
            } else {
                image = new UMImage(this, R.mipmap.user_head_img);
            }
        }
        return image;
    }


    /**
     * Turns yyyy-MM-dd text into epoch milliseconds as a decimal string, using the default time
     * zone. Text that fails to parse, such as the empty string passed in keyword mode, is logged
     * and yields null.
     */
    public static String getTime(String user_time) {
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d;
        try {
            d = sdf.parse(user_time);
            re_time = String.valueOf(d.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return re_time;
    }

    /**
     * trim is the keyword, and st and et are yyyy-MM-dd texts or empty. Both dates are converted
     * by getTime, so an empty bound goes out as null. The last argument is always the constant
     * "1".
     */
    public void getMyCartList(String trim, String st, String et) {
        System.out.println("++++++++++++++++++" + getTime(st) + "++++" + getTime(et));

        ApiServiceForForum.newInstance().getApiInterface().getCartList(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), null, trim, mSelectStatus, getTime(st), getTime(et), "1").enqueue(new OnResponseListener<ResultModel<List<CardList>>>(this) {
            @Override
            public void onSuccess(ResultModel<List<CardList>> model) {
                // Each reply replaces the adapter's whole list with the server's info list.
                myForumAdapter.refresh(model.getInfo());
            }

            @Override
            protected boolean needLoadingDialog() {
                // The loading dialog is suppressed, because a request can fire on every keystroke.
                return false;
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated view binder. Code that touches those views,
        // such as onInit, needs this binding in place first.
        ButterKnife.bind(this);
    }

    public void imgDetails(List<String> info, int position, View beginView) {
        // Each call builds a new preview layer on top of the content frame and animates it up from
        // beginView.
        mPreviewLayout = new PreviewLayout(SearchForumActivity.this);
        mPreviewLayout.setData(info, position, beginView);
        mPreviewLayout.startScaleUpAnimation();
        mContentContainer.addView(mPreviewLayout);


    }

    @Override
    public void onBackPressed() {
        // When a preview is the topmost child, back runs its scale-down animation instead of
        // leaving; otherwise the normal back handling runs.
        if (mContentContainer.getChildAt(mContentContainer.getChildCount() - 1) instanceof PreviewLayout) {
            mPreviewLayout.startScaleDownAnimation();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.confirm, R.id.ll_bar, R.id.end_time, R.id.start_time})
    public void onClick(View view) {
        // One handler serves the four views wired in the binder; the ll_bar case does nothing.
        switch (view.getId()) {
            case R.id.ll_bar:
                break;
            //确定
            case R.id.confirm:
                // Confirm requires both dates, checking the start first, then reloads by range
                // with an empty keyword.
                if (TextUtils.isEmpty(start_time.getText().toString())) {
                    Toast.makeText(SearchForumActivity.this, "请选择起始时间", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(end_time.getText().toString())) {
                    Toast.makeText(SearchForumActivity.this, "请结束时间", Toast.LENGTH_SHORT).show();
                } else {
                    if (!TextUtils.isEmpty(start_time.getText().toString()) && !TextUtils.isEmpty(end_time.getText().toString())) {
                        getMyCartList("", start_time.getText().toString(), end_time.getText().toString());
                    }
                }
                break;


            case R.id.end_time:
                String end_time_year = "";
                String end_time_month = "";
                String end_time_day = "";
                String end_time_txt = end_time.getText().toString();
                if (!TextUtils.isEmpty(end_time_txt)) {
                    // The text is expected in yyyy-MM-dd form: characters 0 to 3 are the year, 5
                    // to 6 the month and 8 to 9 the day. Non-empty text shorter than ten
                    // characters makes substring throw.
                    end_time_year = end_time_txt.substring(0, 4);
                    end_time_month = end_time_txt.substring(5, 7);
                    end_time_day = end_time_txt.substring(8, 10);
                }
                // Empty parts are passed when the field has no text, and end_time is the view that
                // receives the chosen date.
                setpops(end_time_year, end_time_month, end_time_day, end_time);
                break;

            case R.id.start_time:
                String start_time_year = "";
                String start_time_month = "";
                String start_time_day = "";
                String start_time_txt = start_time.getText().toString();
                if (!TextUtils.isEmpty(start_time_txt)) {
                    start_time_year = start_time_txt.substring(0, 4);
                    start_time_month = start_time_txt.substring(5, 7);
                    start_time_day = start_time_txt.substring(8, 10);
                }
                // Same parsing as the end field, but the chosen date is written to start_time.
                setpops(start_time_year, start_time_month, start_time_day, start_time);

                break;
        }
    }

    /**
     * start is the TextView that receives the picked date, either start_time or end_time.
     */
    public void setpops(String year, String month, String day, final TextView start) {
        // The popup is built only once. Later calls reuse it and only reset its date, display
        // settings and listeners.
        if (timePopupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_main, null);
            button = (Button) view.findViewById(R.id.button);
            cancel = (Button) view.findViewById(R.id.cancel);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layout);
            dateTimePicker = new DateTimePicker(this);
            linearLayout.removeAllViews();
            linearLayout.addView(dateTimePicker);
            WindowManager wm = getWindowManager();
            wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();
            // The popup spans the full width and 40% of the display height, for example 768 px on
            // a display 1920 px tall.
            timePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * 0.4));
        }
        // Called on every opening, so the picker starts at the date already in the field that
        // opened it.
        dateTimePicker.setCurrentDate(year, month, day);

        View box_btn = new View(SearchForumActivity.this);
        timePopupWindow.setOutsideTouchable(true);
        timePopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        // 更新view的状态
        timePopupWindow.update();
        // 是否具有触摸的能力
        timePopupWindow.setTouchable(true);
        timePopupWindow.setFocusable(true);
        // 点击窗口以外的地方销毁窗口
        timePopupWindow.setBackgroundDrawable(new BitmapDrawable());

        timePopupWindow.showAtLocation(box_btn, Gravity.BOTTOM, 0, 0);
        timePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                timePopupWindow.dismiss();
            }
        });

        // The listener is replaced on every call, so confirm writes to whichever field opened the
        // popup this time. The text is joined as year-month-day from the picker's strings.
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                timePopupWindow.dismiss();
                String year = dateTimePicker.getYear();
                String month = dateTimePicker.getMonth();
                String day = dateTimePicker.getDay();
                start.setText(year + "-" + month + "-" + day);
            }
        });
        // Cancel closes the popup without changing the field's text.
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                timePopupWindow.dismiss();
            }
        });
    }
}
