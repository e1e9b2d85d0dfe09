/*
 * Lets the user review an ordered item by rating it on three star bars, writing text and attaching
 * photos, then sends all of it in one multipart request. The order arrives as a serialized extra
 * and is read both in onInit, for the product image, and in putTransfer, for the request ids.
 * Photos come from the picker popup (result 2) or the camera (result 100) into mSelectPath, which
 * the grid adapter shows. Submitting checks the text, compresses every selected path on a worker
 * thread into fileList, and the handler then either uploads that list or reports failure.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.ReleasePhotoAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.OrderDetails;
import com.android.bsch.lhproject.model.OrderDetailsEvent;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.PhotoWindowImpl;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.LoadingDialog;
import com.android.bsch.lhproject.ui.NoScrollGridView;
import com.android.bsch.lhproject.ui.StarBarView;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.android.bsch.lhproject.utils.luban.Luban;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class MyOrderCommentActivity extends BaseActivity {

    @Bind(R.id.photo_grid)
    NoScrollGridView photoGrid;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.comment_et)
    EditTextContent commentEt;
    @Bind(R.id.starbar_comment)
    StarBarView starbarComment;
    @Bind(R.id.starbar_service)
    StarBarView starbarService;
    @Bind(R.id.starbar_speed)
    StarBarView starbarSpeed;
    @Bind(R.id.commodity_img)
    ImageView commodityImg;
    private ReleasePhotoAdapter releasePhotoAdapter;
    /**
     * Absolute paths of attached photos. The same list is passed to the grid adapter and to the
     * popup, so changes made here appear in the grid after notifyDataSetChanged.
     */
    private ArrayList<String> mSelectPath;
    private int maxNum = 9;
    private PhotoWindowImpl photoWindow;
    private OrderDetails orderDetails;

    /**
     * The compression thread fills this list and the handler reads it after message 100. It is
     * cleared at each submit, so a second attempt does not resend files from an earlier one.
     */
    final List<File> fileList = new ArrayList<>();//压缩后的图片文件
    private LoadingDialog lodingdialog;

    /**
     * Created with no Looper argument on the thread that builds the activity, so the dialog, toast
     * and upload start all run there. The worker thread only posts a what code.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 50: //文件压缩失败
                    lodingdialog.dismiss();
                    ToastUtils.showToastShort(MyOrderCommentActivity.this, getString(R.string.compress_success));
                    break;
                case 100: //文件压成功
                    // The upload starts from the main thread; enqueue performs the network call in
                    // the background and reports back through the listener.
                    putTransfer(fileList);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Created here because startCompression shows this dialog, and both the handler and the
        // upload callbacks dismiss it.
        lodingdialog = new LoadingDialog(this);
        titleTv.setText(getString(R.string.my_order_comment_title));
        // Both onInit and putTransfer dereference orderDetails, so the launching intent must carry
        // this extra.
        orderDetails = (OrderDetails) getIntent().getSerializableExtra("orderDetails");
    }

    @Override
    protected void onInit() {
        mSelectPath = new ArrayList<>();
        Glide.with(this).load(orderDetails.getShop_info().getOrderList().getUrl() != null ? orderDetails.getShop_info().getOrderList().getUrl() : "").asBitmap().placeholder(R.drawable.forum_default_img).into(commodityImg);
        releasePhotoAdapter = new ReleasePhotoAdapter(this, mSelectPath);
        releasePhotoAdapter.setMaxNum(maxNum);
        photoGrid.setAdapter(releasePhotoAdapter);
        photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the cell at index mSelectPath.size(), one past the last photo, opens the
                // picker. With three photos that is position 3; taps on the photo cells do nothing
                // here.
                if (position == mSelectPath.size()) {
                    // The popup is built on first use and then reused. The permission and camera
                    // result handlers below call it, so they depend on it having been built here.
                    if (photoWindow == null) {
                        photoWindow = new PhotoWindowImpl(getWindow(), MyOrderCommentActivity.this);
                        photoWindow.setMaxNum(maxNum);
                    }
                    photoWindow.setmSelectPath(mSelectPath);
                    photoWindow.showPopWindow();
                }
            }
        });

        releasePhotoAdapter.setOndeleteItemOnClick(new ReleasePhotoAdapter.OndeleteItemOnClick() {
            @Override
            public void deleteItem(final int position) {

                if (!NoDoubleClickUtils.isDoubleClick()) {
                    new CustomDialog.Builder(MyOrderCommentActivity.this)
                            .setMessage(MyOrderCommentActivity.this.getResources().getString(R.string.delete_img))
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // position is the index captured when the delete icon was
                                    // tapped. Removing it shifts the later photos down by one, and
                                    // the adapter refresh redraws the grid.
                                    mSelectPath.remove(position);
                                    releasePhotoAdapter.notifyDataSetChanged();
                                }
                            })

                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .build()
                            .show();
                }
            }
        });
    }


    /**
     * Builds one part per compressed file and posts the parts together with the order ids, trimmed
     * text and the three ratings as strings. The parts are named by index, so two files become
     * fileName0 and fileName1, each typed image/png. The loading dialog shown by startCompression
     * stays up during the request and is closed in each of the three callbacks below.
     */
    public void putTransfer(List<File> fileList) {
        List<MultipartBody.Part> partList = new ArrayList<>(fileList.size());
        for (int i = 0; i < fileList.size(); i++) {
            //每个文件作为一个表单部分上传
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), fileList.get(i));
            partList.add(MultipartBody.Part.createFormData("fileName" + i, fileList.get(i).getName(), requestBody));
        }
        ApiService.newInstance().getApiInterface().putcommentAdd(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                orderDetails.getOrder_id(), orderDetails.getTrade_id(),
                orderDetails.getShop_info().getShop_id(), commentEt.getText().toString().trim(),
                starbarService.getStarRating() + "", starbarSpeed.getStarRating() + "", starbarComment.getStarRating() + "",
                orderDetails.getPromotion_id(), orderDetails.getGoods_id(), partList,
                VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(this) {

            @Override
            protected boolean needLoadingDialog() {
                // The listener's own loading dialog is turned off because lodingdialog is already
                // showing.
                return false;
            }

            @Override
            protected void dealError(ResultModel<Object> body) {
                // The base handling of the error runs first; the dialog is then dismissed so the
                // screen is usable again.
                super.dealError(body);
                lodingdialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResultModel<Object>> call, Throwable t) {
                super.onFailure(call, t);
                lodingdialog.dismiss();
            }

            @Override
            public void onSuccess(ResultModel<Object> result) {
                lodingdialog.dismiss();
                ToastUtils.showToastShort(MyOrderCommentActivity.this, result.getMessage());
                // Posting OrderDetailsEvent lets subscribers refresh their order data before this
                // screen closes.
                EventBus.getDefault().post(new OrderDetailsEvent());
                finish();
            }
        });
    }

    /**
     * startCompression
     * 压缩图片
     */
    private void startCompression() {
        // The dialog is shown before the thread starts. It is closed by the handler on failure, or
        // by the upload callbacks otherwise.
        lodingdialog.show();
        fileList.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                try {
                    // Files are compressed one at a time in selection order, so fileList and the
                    // part names follow mSelectPath. Any exception ends the loop with code 50, and
                    // the files already compressed are not uploaded. With no photos the loop is
                    // skipped and code 100 uploads an empty list.
                    for (String strFile : mSelectPath) {
                        File file = new File(strFile);
                        //压缩
                        fileList.add(Luban.get(MyOrderCommentActivity.this).putGear(3)
                                .load(file)
                                .getFile());
                    }
                    message.what = 100;
                } catch (Exception e) {
                    message.what = 50;
                }
                mHandler.sendMessage(message);
            }
        }).start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Requests 103 and 101 go on to the camera action or the picker only when the first
        // grant result is granted. Both use photoWindow, which exists only once the
        // picker has been opened.
        switch (requestCode) {
            case 103:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    photoWindow.showCameraAction();
                }
                break;
            case 101:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    photoWindow.pickImage();
                }
                break;
        }
    }

    /**
     * 返回图片
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with no Intent return here, before super is called, except camera results,
        // which write to a preset file and may carry no Intent.
        if (data == null && requestCode != 100) return;
        // Reached only when an Intent is present or the result is from the camera.
        super.onActivityResult(requestCode, resultCode, data);
        // 选择图片返回
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // The picker returns the whole selection, so the list is replaced instead of added to.
            mSelectPath.clear();
            mSelectPath.addAll(data.getStringArrayListExtra("select_result"));
            releasePhotoAdapter.notifyDataSetChanged();
        }
        // 拍照返回
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) { // 拍照成功
                // mTmpFile is the file the popup prepared for the camera. The media scanner
                // broadcast makes the new photo visible to other apps, and its path is then added
                // to the selection.
                if (photoWindow.mTmpFile != null) {
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(photoWindow.mTmpFile)));
                    mSelectPath.add(photoWindow.mTmpFile.getAbsolutePath());
                    releasePhotoAdapter.notifyDataSetChanged();
                }
            } else {
                // On a cancelled or failed capture, the prepared file is removed through
                // deleteFlie.
                photoWindow.deleteFlie();
            }
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_my_order_comment;
    }


    @OnClick(R.id.edit_tv)
    public void onClick() {
        // Text that is empty or only whitespace stops the submit with a toast. Photos are
        // optional, so no check is made on mSelectPath.
        if (commentEt.getText().toString().trim().length() == 0) {
            ToastUtils.showToastShort(MyOrderCommentActivity.this, getString(R.string.comment_name));
            return;
        }
        startCompression();
    }
}
