/*
 * Lets the user write text, attach at most two photos from the gallery or camera, and post them as
 * a comment on the post whose id arrives in the "ID" extra. Selected photo paths live in
 * mSelectPath, which the grid adapter, the photo window and the permission and result callbacks
 * all read or change. Tapping fabu compresses each photo off the main thread into fileList, then
 * addForum sends the text and files as one multipart request. One loading dialog stays up from the
 * start of compression until the request succeeds or fails.
 */
package com.android.bsch.lhproject.activity.forummodular;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.ReleasePhotoAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ForumCommentDetalis;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiServiceForForum;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.PhotoWindowImpl;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.LoadingDialog;
import com.android.bsch.lhproject.ui.NoScrollGridView;
import com.android.bsch.lhproject.utils.MyEditText;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.luban.Luban;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class ForumValumeActivity extends BaseActivity {
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.fabu)
    TextView fabu;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.photo_grid)
    NoScrollGridView photoGrid;
    @Bind(R.id.recepic_content_et)
    MyEditText recepic_content_et;
    /**
     * Absolute paths of the chosen photos, in display order; the same list object is handed to the
     * adapter and the photo window, so changes made here are seen by both.
     */
    private ArrayList<String> mSelectPath;
    private ReleasePhotoAdapter releasePhotoAdapter;
    private PhotoWindowImpl photoWindow;

    private LoadingDialog lodingdialog;
    private final int SDK_PERMISSION_REQUEST = 127;
    /**
     * Filled by the background compression task and read by addForum afterwards; it is cleared at
     * the start of each attempt so a retry does not resend old files.
     */
    final List<File> fileList = new ArrayList<File>();
    private String mID;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Post id sent with the comment in addForum; null if the starting intent had no "ID"
        // extra.
        mID = getIntent().getStringExtra("ID");
        lodingdialog = new LoadingDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // photoWindow is only created once the user opens the picker, so there may be no temporary
        // camera file to delete.
        if (photoWindow != null) {
            photoWindow.deleteFlie();
        }

    }

    @Override
    protected void onInit() {

        mSelectPath = new ArrayList<>();
        name.setText(SharedPreferenceUtil.getInstance().getUserSharedPre("nickname") + "");
        releasePhotoAdapter = new ReleasePhotoAdapter(this, mSelectPath);
        photoGrid.setAdapter(releasePhotoAdapter);
        photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap on the position just past the last selected path opens the picker;
                // taps on photo cells do nothing here. With one photo chosen, position 1 opens it.
                if (position == mSelectPath.size()) {
                    if (photoWindow == null) {
                        photoWindow = new PhotoWindowImpl(getWindow(), ForumValumeActivity.this);
                    }
                    photoWindow.setmSelectPath(mSelectPath);
                    photoWindow.showPopWindow();
                    // The cap of two photos matches the size < 2 checks in
                    // onRequestPermissionsResult.
                    photoWindow.setMaxNum(2);
                }
            }
        });

        releasePhotoAdapter.setOndeleteItemOnClick(new ReleasePhotoAdapter.OndeleteItemOnClick() {
            @Override
            public void deleteItem(final int position) {
                // The double-click guard keeps a fast repeat tap from stacking two confirm dialogs
                // for the same photo.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    new CustomDialog.Builder(ForumValumeActivity.this)
                            .setMessage(getResources().getString(R.string.delete_img))
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // position is the index captured when the dialog opened; the
                                    // list must not change before the user confirms, or a
                                    // different photo is removed.
                                    mSelectPath.remove(position);
                                    releasePhotoAdapter.notifyDataSetChanged();
                                }
                            }).setPositiveButton("取消",

                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).build().show();
                }
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields, which onInit, onClick and addForum read.
        ButterKnife.bind(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101://从相册选取
                // The picker or camera only opens once the first permission is granted and fewer
                // than two photos are chosen; a denial leaves the screen unchanged.
                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (mSelectPath.size() < 2)) {
                    photoWindow.pickImage();
                }

                break;
            case 103://相机权限处理
                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (mSelectPath.size() < 2)) {
                    photoWindow.showCameraAction();
                }

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 2 replaces the whole selection with the "select_result" list,
        // rather than adding to it, so photos deselected in the picker disappear here.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            mSelectPath.clear();
            mSelectPath.addAll(data.getStringArrayListExtra("select_result"));
            releasePhotoAdapter.notifyDataSetChanged();
        }
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // A camera result only counts if the temporary file exists; the media scan
                // broadcast makes the new photo visible to other gallery apps before its path is
                // appended.
                if (photoWindow.mTmpFile != null) {
                    sendBroadcast(
                            new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(photoWindow.mTmpFile)));
                    mSelectPath.add(photoWindow.mTmpFile.getAbsolutePath());
                    releasePhotoAdapter.notifyDataSetChanged();
                }
            } else {
                // A cancelled or failed capture deletes the temporary file so it does not linger.
                photoWindow.deleteFlie();
            }
        }
    }

    private void startCompression() {
        fileList.clear();
        lodingdialog.show();
        // With no photos the request goes out at once with an empty list, skipping the background
        // task.
        if (mSelectPath.size() == 0) {
            addForum(fileList);
            return;
        }
        new AsyncTask<Boolean, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Boolean... params) {
                // Compression runs in doInBackground, so the network call in addForum begins only
                // after onPostExecute is back on the main thread.
                for (String s : mSelectPath) {
                    try {

                        File file = Luban.get(ForumValumeActivity.this)
                                .putGear(3)
                                .load(new File(s))
                                .getFile();
                        fileList.add(file);
                    } catch (Exception e) {
                        // The first failure aborts the loop; fileList may already hold some
                        // compressed files, but they are discarded because nothing is posted and
                        // the next attempt clears the list.
                        return false;
                    }
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean b) {
                // On success every selected path has a compressed file in fileList, in the same
                // order as mSelectPath.
                if (b) {
                    addForum(fileList);
                } else {
                    lodingdialog.dismiss();
                    ToastUtils.showToastShort(ForumValumeActivity.this, getString(R.string.compress_success));
                }
            }
        }.execute();
    }


    @Override
    protected int getRootViewId() {
        return R.layout.activity_forum_valume;
    }

    @OnClick({R.id.cancel, R.id.fabu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.fabu:
                // Only an empty string is rejected; text made of spaces passes and is posted.
                if (TextUtils.isEmpty(recepic_content_et.getText().toString())) {
                    ToastUtils.showToastShort(this, "请输入评论内容");
                    return;
                } else {
                    startCompression();
                }
                break;
        }
    }

    private String encodedContent = "";

    public void addForum(List<File> file) {
        List<MultipartBody.Part> parts = new ArrayList<>(file.size());
        for (int i = 0; i < file.size(); i++) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file.get(i));
            // Each file becomes its own form part named by its index: two photos give parts
            // "fileName0" and "fileName1", both sent as image/png whatever their real format.
            MultipartBody.Part fileItemPart = MultipartBody.Part.createFormData("fileName" + i, file.get(i).getName(), fileBody);
            parts.add(fileItemPart);
        }
        try {

            // The text is URL-encoded as UTF-8 before sending, so a space becomes "+". If encoding
            // threw, encodedContent would keep its previous value, which is empty on first use.
            encodedContent = URLEncoder.encode(recepic_content_et.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Sends the token, the user id from BaseApplication, the encoded text, the post id and the
        // photo parts; the reply arrives on the listener below.
        ApiServiceForForum.newInstance().getApiInterface().addForumComment(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), encodedContent, mID, parts).enqueue(new OnResponseListener<ResultModel<ForumCommentDetalis>>(this) {
            @Override
            public void onSuccess(ResultModel<ForumCommentDetalis> model) {
                ToastUtils.showToastShort(ForumValumeActivity.this, "发布成功");
                // The dialog is dismissed after finish() as well, so it does not stay attached to
                // a finishing activity.
                finish();
                if (lodingdialog!=null){
                    lodingdialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (lodingdialog!=null){
                    lodingdialog.dismiss();
                }
                ToastUtils.showToastShort(ForumValumeActivity.this, "发布失败");
            }

            @Override
            public void onFailure(Call<ResultModel<ForumCommentDetalis>> call, Throwable t) {
                super.onFailure(call, t);
                if (lodingdialog!=null){
                    lodingdialog.dismiss();
                }
                ToastUtils.showToastShort(ForumValumeActivity.this, "发布失败");
            }

            @Override
            protected boolean needLoadingDialog() {
                return false;
            }
        });
    }

}
