/*
 * Screen for writing and publishing a forum post: the user picks a category tag, enters a title
 * and body, attaches photos from the album or camera, optionally picks a location, and submits.
 * Categories arrive in the launching intent and are filtered and turned into tags. Photo paths
 * collect in mSelectPath, which the grid adapter shows and which picker results add to. Location
 * permissions are requested in a chain that ends by starting the location presenter, and its
 * success or failure sets mark, which decides whether the address picker can open. Submitting
 * checks the fields, compresses the non-gif photos on a background task, then sends everything as
 * one multipart request and closes the screen on success.
 */
package com.android.bsch.lhproject.activity.forummodular;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.ReleasePhotoAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.interfaces.LocationView;
import com.android.bsch.lhproject.model.BaiduPositioning;
import com.android.bsch.lhproject.model.Cates;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiServiceForForum;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.LocationPresenter;
import com.android.bsch.lhproject.presenter.LocationPresenterImpl;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.LoadingDialog;
import com.android.bsch.lhproject.ui.NoScrollGridView;
import com.android.bsch.lhproject.ui.optionlayout.Tag;
import com.android.bsch.lhproject.ui.optionlayout.TagListView;
import com.android.bsch.lhproject.utils.ApplicationUtils;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.PhotoListWindowImpl;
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

/**
 * Serves as its own LocationView, receiving location results from locationPresenter, and as the
 * touch listener of the body field.
 */
public class ReleaseActivity extends BaseActivity implements LocationView, View.OnTouchListener {


    @Bind(R.id.forum_position_img)
    ImageView forumPositionImg;

    @Bind(R.id.ll_bar)
    LinearLayout llBar;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.top_line)
    View topLine;
    @Bind(R.id.tagview)
    TagListView tagview;
    //                    发帖
    @Bind(R.id.forum_release_bt)
    Button forumReleaseBt;
    @Bind(R.id.activity_release)
    RelativeLayout activityRelease;
    @Bind(R.id.recepic_title_et)
    EditTextContent recepicTitleEt;
    @Bind(R.id.recepic_content_et)
    EditText recepicContentEt;
    /**
     * Paths of the attached photos in display order. The list is passed to the adapter and the
     * photo window and is only changed in place, each change followed by notifyDataSetChanged.
     */
    private ArrayList<String> mSelectPath;
    private PhotoListWindowImpl photoWindow;
    private ReleasePhotoAdapter releasePhotoAdapter;
    private File mTmpFile;
    @Bind(R.id.photo_grid)
    NoScrollGridView photoGrid;
    //    发帖位置
    @Bind(R.id.forum_position_tv)
    TextView forumPositionTv;
    private LoadingDialog lodingdialog;
    private LocationPresenter locationPresenter;
    /**
     * Request code for the location and storage permission chain; its result calls getPersimmions
     * again.
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    private String permissionInfo;
    private BaiduPositioning baiduPositioning;
    /**
     * Stored region of the form province/city/district, read in onCreateView and split in onInit.
     */
    private String area;
    /**
     * URL-encoded body text, set in addForum just before the request is built.
     */
    String encodedContent;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
//        获取传过来的分类集合
        ArrayList<Cates> tempList = getIntent().getParcelableArrayListExtra("cates");
        // Walks from the end so that removing an entry does not shift the indices still to be
        // visited. Entries with id "0" or "99999" are dropped, and the rest are the selectable
        // categories.
        for (int i = tempList.size() - 1; i >= 0; i--) {
            if (tempList.get(i).getId().equals("0")) {
                tempList.remove(i);
            } else if (tempList.get(i).getId().equals("99999")) {
                tempList.remove(i);
            }
        }
        // addForum later indexes this list by tag position, so its order must match the mTags
        // built from it in setUpData.
        tagList.addAll(tempList);

        locationPresenter = new LocationPresenterImpl(ReleaseActivity.this, this);
        baiduPositioning = new BaiduPositioning();
        lodingdialog = new LoadingDialog(ReleaseActivity.this);
        area = SharedPreferenceUtil.getInstance().getUserSharedPre("area");
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the body field can still scroll, the parent is asked not to intercept touches, so
        // drags scroll the text rather than the page. On ACTION_UP interception is allowed again.
        if (v.getId() == R.id.recepic_content_et) {
            if (canVerticalScroll(recepicContentEt)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false lets the EditText handle the event as usual.
        return false;
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText
     * @return true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Example: content of 500 px in a 300 px view with 20 px top and bottom padding gives an
        // extent of 260 and a difference of 240, and scrollY 0 passes 0 < 239, so the result is
        // true. Content that fits gives a difference of zero or less, and with scrollY 0 the
        // result is false.
        if (scrollDifference == 0) {
            return false;
        }
        // Any positive scrollY counts as scrollable, so a field scrolled to the bottom still
        // returns true.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    protected void onInit() {
        recepicContentEt.setOnTouchListener(this);
        // Splits at the first and last slash, so A/B/C gives province A, city B and district C.
        // The stored value is expected to hold at least two slashes.
        if (area != null && !"".equals(area)) {
            baiduPositioning.setProvince(area.substring(0, area.indexOf("/")));
            baiduPositioning.setCity(area.substring(area.indexOf("/") + 1, area.lastIndexOf("/")));
            baiduPositioning.setDistrict(area.substring(area.lastIndexOf("/") + 1));
        }
        // Starts the permission chain, which ends by starting location.
        getPersimmions();
        // The list must exist before the adapter is built and before any picker result comes back.
        mSelectPath = new ArrayList<>();
        releasePhotoAdapter = new ReleasePhotoAdapter(ReleaseActivity.this, mSelectPath);
        photoGrid.setAdapter(releasePhotoAdapter);
        titleTv.setText("发布");
        //判断标签是否有数据
        if (tagList != null && tagList.size() > 0) {
            setUpData();
        } else {
            if (!ApplicationUtils.isOpenNetwork()) {
                ToastUtils.showToastShort(ReleaseActivity.this, BaseApplication.getInstance().getString(R.string.network_close));
            }
        }
        tagview.setTags(mTags);
        //        设置标签点击事件
        tagview.setOnChick(0);
        photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the cell just past the selected photos opens the picker; taps on existing
                // photos do nothing here. The window is created once, reused, and handed the
                // current list each time.
                if (position == mSelectPath.size()) {
                    if (photoWindow == null) {
                        photoWindow = new PhotoListWindowImpl(getWindow(), ReleaseActivity.this);
                    }
                    photoWindow.setmSelectPath(mSelectPath);
                    photoWindow.showPopWindow();
                    photoWindow.setMaxNum(20);
                }
            }
        });
        releasePhotoAdapter.setOndeleteItemOnClick(new ReleasePhotoAdapter.OndeleteItemOnClick() {
            @Override
            public void deleteItem(final int position) {
                // The double-click guard keeps one burst of taps from opening a second dialog.
                // position is fixed when delete is pressed, and the 确定 button, set as the negative
                // button, removes that path.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    new CustomDialog.Builder(ReleaseActivity.this)
                            .setMessage(getResources().getString(R.string.delete_img))
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    mSelectPath.remove(position);
                                    releasePhotoAdapter.notifyDataSetChanged();
                                }
                            })
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).build().show();
                }
            }
        });
    }

    /**
     * Tags shown in tagview, one per entry in tagList and in the same order.
     */
    List<Tag> mTags = new ArrayList<>();
    /**
     * Categories left after filtering; the selected tag's position indexes this list when posting.
     */
    ArrayList<Cates> tagList = new ArrayList<>();

    private void setUpData() {
        Tag tag;
        for (int i = 0; i < tagList.size(); i++) {
            tag = new Tag();
            // The tag id is the index into tagList, so the third category gets id 2.
            tag.setId(i);
            tag.setChecked(true);
            tag.setTitle(tagList.get(i).getName().toString());
            mTags.add(tag);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request code matches a different request: 101 for the album, 103 for the camera,
        // and SDK_PERMISSION_REQUEST for the location and storage chain.
        switch (requestCode) {
            case 101:
                //相册
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    photoWindow.pickImage();
                }
                break;

            // Camera permission. The camera opens only when the first result is a grant.
            case 103:
                //摄像头
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    photoWindow.showCameraAction();
                }
                break;
            case SDK_PERMISSION_REQUEST:
                //获取权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A grant moves the chain on to its next check; a denial ends it without
                    // starting location.
                    getPersimmions();
                }
                break;
            default:
                break;

        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the address picker that onClick starts with code 1000. An empty address shows
        // 不显示位置 and is sent as an empty position when posting.
        if (requestCode == 1000) {
            mAddress = data.getStringExtra("ADDRESS");
            if (TextUtils.isEmpty(mAddress)) {
                forumPositionTv.setText("不显示位置");
            } else {
                forumPositionTv.setText(mAddress);
            }
        }
//        选择图片(相册)
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Album picks are appended, so photos from several picks build up in one list.
            mSelectPath.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
            releasePhotoAdapter.notifyDataSetChanged();

        }
//        选择图片(相机)
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (photoWindow.mTmpFile != null) {
                    // The media scanner broadcast registers the new camera file before its path is
                    // attached.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(photoWindow.mTmpFile)));
                    mSelectPath.add(photoWindow.mTmpFile.getAbsolutePath());
                    releasePhotoAdapter.notifyDataSetChanged();
                }
            } else {
                // On any other result the photo window's deleteFlie is called and nothing is
                // attached.
                photoWindow.deleteFlie();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // photoWindow exists only after the grid's add cell was tapped, hence the null check.
        if (photoWindow != null) {
            photoWindow.deleteFlie();
        }
    }

    /**
     * Position text sent with the post; it stays empty unless the address picker returns one.
     */
    String mAddress = "";

    //       添加帖子
    public void addForum(List<File> list) {
        // Each file becomes a form part named fileName0, fileName1 and so on in list order, and
        // all of them are declared as image/png.
        List<MultipartBody.Part> part = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), list.get(i));
            part.add(MultipartBody.Part.createFormData("fileName" + i, list.get(i).getName(), requestFile));
        }
        try {
            // Only the body is URL-encoded as UTF-8; the title is sent trimmed but not encoded.
            encodedContent = URLEncoder.encode(recepicContentEt.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        System.out.println("++++++++++++++id++++++++++++++" + tagList.get(tagview.getCurrentPosition()).getId());
        // The category id is read from tagList at the tag view's current position, which relies on
        // setUpData using each index as the tag id.
        ApiServiceForForum.newInstance().getApiInterface().addForum
                (SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), tagList.get(tagview.getCurrentPosition()).getId(), recepicTitleEt.getText().toString().trim()
                        , encodedContent, mAddress, part)
                .enqueue(new OnResponseListener<ResultModel<Object>>(ReleaseActivity.this) {

                    @Override
                    protected boolean needLoadingDialog() {
                        return false;
                    }

                    @Override
                    public void onFailure(Call<ResultModel<Object>> call, Throwable e) {
                        // The failure and error paths both dismiss the loading dialog and show the
                        // same 发布失败 notice. The screen stays open with its entered data.
                        super.onFailure(call, e);
                        if (lodingdialog != null) {
                            lodingdialog.dismiss();
                        }
                        new CustomDialog
                                .Builder(ReleaseActivity.this)
                                .setTitle("温馨提示！")
                                .setMessage("发布失败")
                                .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                }).build().show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (lodingdialog != null) {
                            lodingdialog.dismiss();
                        }
                        new CustomDialog
                                .Builder(ReleaseActivity.this)
                                .setTitle("温馨提示！")
                                .setMessage("发布失败")
                                .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                }).build().show();
                    }

                    @Override
                    public void onSuccess(ResultModel<Object> model) {
                        ToastUtils.showToastShort(ReleaseActivity.this, getString(R.string.forum_release_success));
                        // finish does not stop this method, so the loading dialog is still
                        // dismissed after it.
                        finish();
                        if (lodingdialog != null) {
                            lodingdialog.dismiss();
                        }


                    }


                });


    }

    /**
     * Files to upload, refilled on each submit by the background task and then read in
     * onPostExecute.
     */
    final List<File> fileList = new ArrayList<>();

    private void startCompression() {
        // Clearing first keeps files from an earlier attempt out of this one. With no photos, the
        // post goes out straight away with an empty list.
        fileList.clear();
        lodingdialog.show();
        if (mSelectPath.size() == 0) {
            addForum(fileList);
        } else {
            //开始压缩
            new AsyncTask<Boolean, Void, Boolean>() {

                @Override
                protected Boolean doInBackground(Boolean... params) {
                    //开始压缩
                    for (String s : mSelectPath) {
                        // Gif paths are sent unchanged. Every other photo is compressed with Luban
                        // at gear 3, and the output file is sent in its place.
                        if (s.endsWith(".gif")) {
                            fileList.add(new File(s));
                        } else {
                            try {
                                //压缩
                                fileList.add(Luban.get(ReleaseActivity.this).putGear(3).load(new File(s)).getFile());
                            } catch (Exception e) {
                                // Any compression error stops the whole batch, so only a complete
                                // set of photos is posted.
                                return false;
                            }
                        }
                    }
                    return true;
                }

                @Override
                protected void onPostExecute(Boolean success) {
                    if (success) {
                        addForum(fileList);
                    } else {
                        // On failure the loading dialog is closed, a toast is shown, and nothing
                        // is posted.
                        lodingdialog.dismiss();
                        ToastUtils.showToastShort(ReleaseActivity.this, getString(R.string.compress_success));
                    }
                }
            }.execute();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding runs after super.onCreate, so the @Bind fields are null until this point.
        ButterKnife.bind(ReleaseActivity.this);


    }

    @TargetApi(23)
    private void getPersimmions() {
        // Permissions are asked one at a time: fine location, then coarse location, then storage.
        // Each grant re-enters here, so on API 23+ positioning starts only when all three are
        // granted. Below 23 they are granted at install, so positioning starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        /***
         * 定位权限为必须权限，用户如果禁止，则每次进入都会申请
         */
            // 定位精确位置
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, SDK_PERMISSION_REQUEST);

            } else if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, SDK_PERMISSION_REQUEST);
            } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, SDK_PERMISSION_REQUEST);
            } else {
                locationPresenter.onlocation();

            }

        } else {
            locationPresenter.onlocation();

        }
    }

    @Override
    public void LocationSuccess(BaiduPositioning baiduPositioning) {
        // Replaces the position that onInit parsed from the stored area.
        this.baiduPositioning = baiduPositioning;

        // A worker thread posts message 2, so unlocation runs on mhande's thread rather than
        // inside this callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 2;
                mhande.sendMessage(msg);

            }
        }).start();
        // mark 0 lets the position text open the address picker.
        mark = "0";
    }

    @Override
    public void LocationFail() {
        locationPresenter.unlocation();
        // mark 1 makes a tap on the position text show 定位失败 instead of opening the picker.
        mark = "1";
    }

    /**
     * Created without a Looper argument, so it uses the looper of the thread that builds the
     * activity. Message 2 stops location, and other codes are ignored.
     */
    public Handler mhande = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    locationPresenter.unlocation();
                    break;

                default:
                    break;
            }
        }

        ;
    };
    /**
     * Starts at 0, so the address picker can open before any location result arrives.
     */
    String mark = "0";

    @OnClick({R.id.activity_release, R.id.forum_position_tv, R.id.forum_release_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_release:
                break;

            case R.id.forum_position_tv:
                // Opens the address picker only while mark is 0 and the tap is not a repeat; the
                // result comes back with code 1000.
                if (mark.equals("0")) {
                    Intent addIntent = new Intent(ReleaseActivity.this, ReleseAddressActivity.class);
                    if (!NoDoubleClickUtils.isDoubleClick()) {
                        startActivityForResult(addIntent, 1000);
                    }
                } else {
                    ToastUtils.showToastShort(this, "定位失败");
                }
                break;
            //发布
            case R.id.forum_release_bt:
                // The checks run in order and stop at the first failure: an empty title, a trimmed
                // title over 20 characters (21 fails, 20 passes), then an empty body. Compression
                // and posting begin only when all three pass.
                if (recepicTitleEt.getText().toString().trim().length() == 0) {
                    new CustomDialog
                            .Builder(this)
                            .setTitle("温馨提示！")
                            .setMessage("标题长度不能为空")
                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).build().show();
                } else if (recepicTitleEt.getText().toString().trim().length() > 20) {
                    new CustomDialog
                            .Builder(this)
                            .setTitle("温馨提示！")
                            .setMessage("标题长度不能超过20字")
                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).build().show();
                } else if (recepicContentEt.getText().toString().trim().length() <= 0) {
                    new CustomDialog
                            .Builder(this)
                            .setTitle("温馨提示！")
                            .setMessage("内容长度不能为空")
                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).build().show();
                } else {
                    startCompression();
                }


                break;

        }
    }

    @Override
    protected int getRootViewId() {
        // Layout whose ids the ViewBinder looks up.
        return R.layout.activity_release;
    }

    @Override
    public void onDestroyView() {

    }

}
