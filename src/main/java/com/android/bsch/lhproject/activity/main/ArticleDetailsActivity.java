/*
 * Displays one article, picked by the "id" intent extra, in a WebView with its view and like
 * counts, and lets the user like, unlike and share it. getArticleInfo fetches the article into
 * articleDetailsModel, and the share, like and unlike paths all read that model, so they return
 * early until it has arrived. Sharing goes from the share window through a background thread that
 * posts message 2 to hand, which builds the ShareAction on the main thread; a successful share
 * posts message 4, which reports the share to the server. The like state is the model's if_re flag
 * ("1" liked, "0" not), which each successful like or unlike flips together with the icon and
 * count.
 */
package com.android.bsch.lhproject.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.other.DecimalUtil;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ArticleDetailsModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.ShareWindowImpl;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import retrofit2.Call;

public class ArticleDetailsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.title_text)
    TextView titleTv;
    @Bind(R.id.back_button)
    ImageView backImage;
    @Bind(R.id.webview)
    WebView webview;
    TextView articleAccount;
    TextView articleGoodAccount;
    ImageView shareImage;
    ImageView articlePraise;
    LinearLayout articlePraiseLayout;
    private String title;
    private String id;
    private String password;
    private String username;
    /**
     * Id of the article being shared. It is copied from the model when a platform is chosen and
     * sent with the share record in message 4.
     */
    private String article_id;
    private String shareUrl;
    ArticleDetailsModel articleDetailsModel;
    /**
     * Holds the most recently created instance, set in onCreateView and cleared in onDestroy.
     */
    public static ArticleDetailsActivity INSTENTS;
    /**
     * Created on the first share click and reused afterwards, so its platform listener is attached
     * once.
     */
    private ShareWindowImpl shareWindow;
    int nowArticleGoodAccount = 0;
    @Override
    protected int getRootViewId() {
        return R.layout.activity_article_details;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        BaseApplication.getInstance().addActivity(this);
        INSTENTS = this;
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    @Override
    protected void onInit() {
        articleAccount = (TextView) findViewById(R.id.article_account);
        articleGoodAccount = (TextView) findViewById(R.id.article_good_account);
        shareImage = (ImageView) findViewById(R.id.share_image);
        articlePraise = (ImageView) findViewById(R.id.article_praise);
        articlePraiseLayout = (LinearLayout) findViewById(R.id.article_praise_layout);
        // These settings are applied before getArticleInfo loads the URL, so they are in force for
        // the page from its first load.
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        //不显示缩放按钮
        webSettings.setBuiltInZoomControls(false);

        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // The request starts before the click listeners are set. Like or share clicks that come
        // before the response are ignored by the null checks on articleDetailsModel.
        getArticleInfo();
        shareImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        articlePraiseLayout.setOnClickListener(this);

        backImage.setOnClickListener(this);
    }

    /**
     * Requests the article for the current id with the session token, user id and device details.
     * On success it fills the two counts, loads html_url (an empty string when null) and sets the
     * like icon from if_re.
     */
    public void getArticleInfo() {
        System.out.println("+++++++++++id+++++++++++" + id);
        ApiService.newInstance().getApiInterface()
                .getArticleInfo(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                        id,
                        VersionCode.getsystemtype(), VersionCode.getversion(ArticleDetailsActivity.this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<ArticleDetailsModel>>(this) {
                    @Override
                    public void onSuccess(ResultModel<ArticleDetailsModel> result) {
                        // onDestroy nulls webview, so a response that arrives after the activity
                        // is destroyed is dropped here instead of touching released views.
                        if (webview == null) {
                            return;
                        }
                        articleDetailsModel = result.getInfo();
                        articleAccount.setText(articleDetailsModel.getBr_num());
                        articleGoodAccount.setText(articleDetailsModel.getRe_num());
                        webview.loadUrl(articleDetailsModel.getHtml_url() != null ? articleDetailsModel.getHtml_url() : "");
                        // Any value other than "1", null included, is normalised to "0", so later
                        // checks only need to compare with "1".
                        if ("1".equals(articleDetailsModel.getIf_re())) {
                            articlePraise.setImageResource(R.mipmap.forum_praise_imh_true);
                            articleDetailsModel.setIf_re("1");
                        } else {
                            articlePraise.setImageResource(R.mipmap.forum_praise_img);
                            articleDetailsModel.setIf_re("0");
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_image:
                if (shareWindow == null) {
                    shareWindow = new ShareWindowImpl(getWindow(), ArticleDetailsActivity.this);
                    shareWindow.setOnShareOnClick(new ShareWindowImpl.OnShareOnClick() {
                        @Override
                        public void OnShare(SHARE_MEDIA share_media) {
                            // The share window can be opened before the article has loaded;
                            // choosing a platform then does nothing.
                            if (articleDetailsModel == null) {
                                return;
                            }
                            username = SharedPreferenceUtil.getInstance().getUserSharedPre("username");
                            password = SharedPreferenceUtil.getInstance().getUserSharedPre("password");
                            article_id = articleDetailsModel.getId();
                            share1 = share_media;
                            shareUrl = articleDetailsModel.getHtml_url();
                            // The thread only posts message 2. hand was created on the main
                            // thread, so the share itself is built and started there.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Message msg = new Message();
                                    msg.what = 2;
                                    hand.sendMessage(msg);
                                }
                            }).start();
                        }
                    });
                }
                shareWindow.showPopWindow();
                break;
            case R.id.back_button:
                finish();
                break;
            // Toggles the like: a logged-in user unlikes when if_re is "1" and likes otherwise,
            // and anyone else is sent to the phone login screen. Nothing happens before the
            // article has loaded.
            case R.id.article_praise_layout:
                //点赞 取消点赞
                if (LoginCheck.checkLogin()) {
                    if (articleDetailsModel == null) {
                        break;
                    }
                    if ("1".equals(articleDetailsModel.getIf_re())) {
                        deletethumbDn();

                    } else {
                        addthumbUp();
                    }

                } else {
                    startActivity(new Intent(ArticleDetailsActivity.this, LoginPhoneActivity.class));

                }
                break;
        }
    }

    /**
     * Picks the share image: WEIXIN and WEIXIN_CIRCLE get the bundled cs image, and every other
     * platform, WEIXIN_FAVORITE included, uses the stored "head" value when it contains "http:",
     * otherwise the default head image. For example, a head value that starts with "https:" does
     * not contain "http:" and falls back to the default.
     */
    private UMImage getShareImg(SHARE_MEDIA media) {
        String mainImg = "";
        UMImage mm = null;
        if (media.name().equals("WEIXIN") || media.name().equals("WEIXIN_CIRCLE")) {
            mm = new UMImage(this, R.mipmap.cs);
        } else {
            mainImg = SharedPreferenceUtil.getInstance().getUserSharedPre("head");
            if (mainImg.contains("http:")) {
                mm = new UMImage(this, mainImg);
            } else {
                mainImg = "";
            }
            // Reached both for an empty stored value and for one without "http:", because the
            // branch above blanks mainImg.
            if ("".equals(mainImg) || mainImg == null) {
                mm = new UMImage(this, R.mipmap.user_head_img);
            }
        }
        mm.setThumb(mm);
        return mm;
    }

    /**
     * Created on the main thread along with the activity, so messages posted from the worker
     * threads in the share listener and in umShareListener are handled there. what 2 starts a
     * share and what 4 records a finished one.
     */
    public Handler hand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {//分享
                    // For the three WEIXIN platforms a fixed address prefix in the link is swapped
                    // for another host before sharing; other platforms keep the link unchanged.
                    if (share1.name().equals("WEIXIN") || share1.name().equals("WEIXIN_CIRCLE") || share1.name().equals("WEIXIN_FAVORITE")) {
                        shareUrl = shareUrl.replace("http://203.0.113.17", "mobile-share.example");

                    }
                 // Both branches build the same share: the brief is URL-decoded as UTF-8 for the
                 // text, the title and link come from the model, the image from getShareImg, and
                 // umShareListener receives the outcome.
                 if (share1.name().equals("SINA")) {
                    try {
                        new ShareAction(ArticleDetailsActivity.this).setPlatform(share1)
                                .withText(URLDecoder.decode(articleDetailsModel.getBrief(), "UTF-8")).withTitle(articleDetailsModel.getTitle())
                                .withTargetUrl(shareUrl)
                                .withMedia(getShareImg(share1)).setCallback(umShareListener).share();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    System.out.println("+++++++shareUrlshareUrl++++++++++" + shareUrl);
                    try {
                        new ShareAction(ArticleDetailsActivity.this).setPlatform(share1)
                                .withText(URLDecoder.decode(articleDetailsModel.getBrief(), "UTF-8")).withTitle(articleDetailsModel.getTitle())
                                .withTargetUrl(shareUrl)
                                .withMedia(getShareImg(share1)).setCallback(umShareListener).share();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            } else if (msg.what == 4) {//分享成功后提交文章记录
                // The share is recorded only for a logged-in user, using the article_id saved when
                // the platform was chosen; otherwise the login screen opens. The response body is
                // ignored.
                if (LoginCheck.checkLogin()) {
                    ApiService.newInstance().getApiInterface()
                            .article(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                                    article_id,
                                    VersionCode.getsystemtype(), VersionCode.getversion(ArticleDetailsActivity.this), VersionCode.getphonetype())
                            .enqueue(new OnResponseListener<ResultModel<Object>>(ArticleDetailsActivity.this) {
                                @Override
                                public void onSuccess(ResultModel<Object> result) {
                                }
                            });
                } else {
                    Intent intent = new Intent(ArticleDetailsActivity.this, LoginPhoneActivity.class);
                    startActivity(intent);
                }
            }
        }
    };
    /**
     * Platform chosen in the share window. It is set before message 2 is posted and read by hand.
     */
    private SHARE_MEDIA share1;
    /**
     * Receives share outcomes from the SDK: success shows a toast and posts message 4 to record
     * the share, error shows a failure toast, and cancel shows a toast except for QQ and QZONE.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToastShort(ArticleDetailsActivity.this, " 分享成功啦");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 4;
                    hand.sendMessage(msg);
                }
            }).start();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToastShort(ArticleDetailsActivity.this, " 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (!platform.name().equals("QQ") && !platform.name().equals("QZONE")) {
                ToastUtils.showToastShort(ArticleDetailsActivity.this, " 分享取消啦");
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI, so the share SDK receives the results of screens it
        // started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    //点赞
    public void addthumbUp() {
        // Sends a like for the loaded article. On success it turns the icon on, adds one to re_num
        // and sets if_re to "1"; a null count is read as "0", so it becomes the sum of "0" and
        // "1". On failure only a toast is shown and the state stays as it was.
        ApiService.newInstance().getApiInterface().addarticlethumbUp(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), articleDetailsModel.getId(), VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                    @Override
                    public void onSuccess(ResultModel<Object> result) {
                        articlePraise.setImageResource(R.mipmap.forum_praise_imh_true);
                        ToastUtils.showToastShort(ArticleDetailsActivity.this, "点赞成功");

                        articleDetailsModel.setRe_num(DecimalUtil.add((articleDetailsModel.getRe_num() != null ? articleDetailsModel.getRe_num() : "0"), "1"));
                        articleGoodAccount.setText(articleDetailsModel.getRe_num());
                        articleDetailsModel.setIf_re("1");
                    }

                    @Override
                    public void onFailure(Call<ResultModel<Object>> call, Throwable t) {
                        super.onFailure(call, t);
                        ToastUtils.showToastShort(ArticleDetailsActivity.this, "点赞失败");

                    }
                });

    }

    //取消点赞
    public void deletethumbDn() {
        // Counterpart of addthumbUp: on success it turns the icon off, sets if_re to "0" and
        // subtracts one from re_num, again reading null as "0".
        ApiService.newInstance().getApiInterface().deletearticlethumbDn(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), articleDetailsModel.getId(), VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                    @Override
                    public void onSuccess(ResultModel<Object> result) {
                        articlePraise.setImageResource(R.mipmap.forum_praise_img);
                        ToastUtils.showToastShort(ArticleDetailsActivity.this, "取消点赞");
                        articleDetailsModel.setIf_re("0");
                        //re_num是点赞数
                        articleDetailsModel.setRe_num(DecimalUtil.sub((articleDetailsModel.getRe_num() != null ? articleDetailsModel.getRe_num() : "0"), "1"));
                        articleGoodAccount.setText(articleDetailsModel.getRe_num());
                    }

                    @Override
                    public void onFailure(Call<ResultModel<Object>> call, Throwable t) {
                        super.onFailure(call, t);
                        ToastUtils.showToastShort(ArticleDetailsActivity.this, "取消点赞失败");
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields once super.onCreate has returned; a required view that is missing
        // makes the binding throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed and the field nulled, so late responses in getArticleInfo
        // return early.
        webview.destroy();
        webview = null;
        // Cleared only if this activity is still the stored one, so destroying an older instance
        // does not clear a newer instance's reference.
        if (INSTENTS == this) {
            INSTENTS = null;
        }
        super.onDestroy();

    }
}
