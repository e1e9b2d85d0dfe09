/*
 * Lets the user write a reply to a forum comment and post it. onCreateView reads the comment id,
 * the forum id and the replied-to user's name from the intent and creates a loading dialog. onInit
 * shows the stored nickname and a hint naming the replied-to user. Tapping fabu with non-empty
 * text shows the dialog and calls startCompression, which URL-encodes the text and sends it with
 * an empty file list. Success shows a toast and closes the screen; failure or error dismisses the
 * dialog and shows a toast while the text stays in place.
 */
package com.android.bsch.lhproject.activity.forummodular.forumdetails;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ForumCommentDetalis;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiServiceForForum;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.LoadingDialog;
import com.android.bsch.lhproject.utils.MyEditText;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;

public class ForumSoonValumeActivity extends BaseActivity {
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.fabu)
    TextView fabu;
    @Bind(R.id.recepic_content_et)
    MyEditText recepic_content_et;
    /**
     * Comment id from the "ID" extra, sent as the last argument of addSonnForumComment.
     */
    private String mID;
    private LoadingDialog lodingdialog;
    private String petName;
    private String mForumID;
    /**
     * Holds the URL-encoded text of the latest post attempt, and each tap on fabu computes it
     * again.
     */
    private String encodedContent;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        mID = getIntent().getStringExtra("ID");
        mForumID = getIntent().getStringExtra("FORUMID");
        petName = getIntent().getStringExtra("NAME");
        lodingdialog = new LoadingDialog(this);
    }

    @Override
    protected void onInit() {
        name.setText(SharedPreferenceUtil.getInstance().getUserSharedPre("nickname") + "");
        // For example, NAME "Tom" gives the hint "回复：Tom".
        recepic_content_et.setHint("回复：" + petName);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.forum_soon_valume;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cancel, R.id.fabu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.fabu:
                // Only an empty field is rejected; text made only of spaces is still posted.
                if (TextUtils.isEmpty(recepic_content_et.getText().toString())) {
                    ToastUtils.showToastShort(this, "请输入评论内容");
                } else {
                    // The dialog is shown here because this request's listener returns false from
                    // needLoadingDialog and handles dismissal itself.
                    lodingdialog.show();
                    startCompression();
                }
                break;
        }
    }

    private void startCompression() {
        // 上传到服务器
        final List<String> list = new ArrayList<>();
        // list is always empty, so files is an empty list and the request carries no image parts.
        ArrayList<MultipartBody.Part> files = new ArrayList<>(list.size());
        /*转换中文*/
        try {
            // URLEncoder turns a space into "+" and multi-byte UTF-8 characters into %XX triples,
            // which the URLDecoder step in ForumSoonValumMain reverses.
            encodedContent = URLEncoder.encode(recepic_content_et.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        ApiServiceForForum.newInstance().getApiInterface().addSonnForumComment(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), encodedContent, mForumID, files, mID)
                .enqueue(new OnResponseListener<ResultModel<ForumCommentDetalis>>(this) {
                    @Override
                    public void onSuccess(ResultModel<ForumCommentDetalis> result) {
                        ToastUtils.showToastShort(ForumSoonValumeActivity.this, "发布成功");
                        // finish() only schedules the close, so the dismiss below still runs while
                        // this activity's window exists.
                        ForumSoonValumeActivity.this.finish();
                        if (lodingdialog != null) {
                            lodingdialog.dismiss();
                        }
                    }

                    @Override
                    protected boolean needLoadingDialog() {
                        return false;
                    }

                    @Override
                    public void onFailure(Call<ResultModel<ForumCommentDetalis>> call, Throwable e) {
                        // Both failure paths call super first, then dismiss the dialog and show a
                        // toast; the screen stays open so the user can tap fabu again.
                        super.onFailure(call, e);
                        if (lodingdialog != null) {
                            lodingdialog.dismiss();
                        }
                        ToastUtils.showToastShort(ForumSoonValumeActivity.this, "发布失败");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (lodingdialog != null) {
                            lodingdialog.dismiss();
                        }
                        ToastUtils.showToastShort(ForumSoonValumeActivity.this, "发布失败");
                    }
                });
    }
}
