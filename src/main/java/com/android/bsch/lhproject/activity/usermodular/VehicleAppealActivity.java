/*
 * Collects a vehicle-mark transfer appeal (name, phone, plate, reason number, one driving-licence
 * photo and a grid of supporting photos) and submits it as a chain of asynchronous steps. Submit
 * validates the form, opens one loading dialog, compresses and uploads the licence photo, stores
 * the returned Picparams, compresses the grid photos on a worker thread and posts to mHandler,
 * which sends the appeal with that image id and the car id from the intent. isDrivingLicense
 * records which picker was opened last so onActivityResult routes a result into the matching path
 * list. Each failure handler shown dismisses the dialog; success also finishes the activity.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.ReleasePhotoAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.CarIdModel;
import com.android.bsch.lhproject.model.Picparams;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.PhotoWindowImpl;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.LoadingDialog;
import com.android.bsch.lhproject.ui.NoScrollGridView;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.TextValidate;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.android.bsch.lhproject.utils.luban.Luban;
import com.android.bsch.lhproject.utils.luban.OnCompressListener;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 车辆标志移交申诉
 */
public class VehicleAppealActivity extends BaseActivity {

    @Bind(R.id.photo_grid)
    NoScrollGridView photoGrid;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.et_vehicle_transfer_name)
    EditTextContent etVehicleTransferName;
    @Bind(R.id.et_vehicle_transfer_phone)
    EditTextContent etVehicleTransferPhone;
    @Bind(R.id.et_vehicle_transfer_car_num)
    EditTextContent etVehicleTransferCarNum;
    @Bind(R.id.et_vehicle_reason_id_num)
    EditTextContent etVehicleReasonIdNum;
    @Bind(R.id.driving_license_picture_img)
    ImageView drivingLicensePictureImg;
    /**
     * Read from the "car_id" extra; its getCat_id is sent with the appeal, so a missing extra
     * surfaces only at submission.
     */
    private CarIdModel carIdModel;

    /**
     * Picker cap for the supporting-photo grid; the licence picker is capped at 1 instead.
     */
    private int maxNum = 9;
    private PhotoWindowImpl photoWindow;
    /**
     * The same list object is handed to the adapter and the photo window, so edits here show in
     * the grid after notifyDataSetChanged.
     */
    private ArrayList<String> mSelectPath;
    private ArrayList<String> mDrivingLicensePath; //行驶证的照片
    private ReleasePhotoAdapter releasePhotoAdapter;
    private String Driving_license_picture = null;

    /**
     * Set true by the licence-image click and false by the grid add cell; onActivityResult reads
     * it to pick the destination list.
     */
    private boolean isDrivingLicense = false;
    /**
     * Filled by the worker thread in startCompression and read on the main thread by putTransfer
     * after the 100 message.
     */
    final List<File> fileList = new ArrayList<>();
    private LoadingDialog lodingdialog;//加载的框
    /**
     * Filled by the licence upload's success callback; putTransfer reads its image id, so it must
     * only run after that upload.
     */
    private Picparams picparams =null;

    /**
     * Built without a Looper argument on the main thread, so handleMessage runs there and can
     * touch the dialog and start the request.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Ends the chain: grid compression failed partway, so no appeal is sent.
                case 50://压缩失败
                    lodingdialog.dismiss();
                    ToastUtils.showToastShort(VehicleAppealActivity.this, getString(R.string.compress_success));
                    break;

                // fileList is complete at this point; the worker thread sends this only after
                // every grid path compressed.
                case 100://压缩完成,提交申诉
                    putTransfer(fileList);
                    break;
            }
        }
    };


    @Override
    protected void onInit() {
        // Everything in onInit relies on the views already being bound.
        carIdModel = (CarIdModel) getIntent().getSerializableExtra("car_id");
        titleTv.setText(getString(R.string.vehicle_appeal));
        mSelectPath = new ArrayList<>();
        mDrivingLicensePath = new ArrayList<>();
        releasePhotoAdapter = new ReleasePhotoAdapter(this, mSelectPath);
        photoGrid.setAdapter(releasePhotoAdapter);
        photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() { //GridView子项点击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The add cell sits after the last photo, so with 3 photos it is position 3; taps
                // on existing photos do nothing here.
                if (position == mSelectPath.size()) { //如果点击的下标和图片总数相同,即+号
                    if (photoWindow == null) {
                        photoWindow = new PhotoWindowImpl(getWindow(), VehicleAppealActivity.this);
                    }
                    // The window is shared with the licence picker, so cap, flag and target list
                    // are reset on every open.
                    photoWindow.setMaxNum(maxNum);
                    isDrivingLicense = false;
                    photoWindow.setmSelectPath(mSelectPath);
                    photoWindow.showPopWindow();
                }
            }
        });

        releasePhotoAdapter.setOndeleteItemOnClick(new ReleasePhotoAdapter.OndeleteItemOnClick() {
            @Override
            public void deleteItem(final int position) {
                // NoDoubleClickUtils blocks a second dialog from a rapid repeat tap.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    new CustomDialog.Builder(VehicleAppealActivity.this).setMessage(getResources().getString(R.string.delete_img)).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {//在确定按钮里删除该图片
                            dialog.dismiss();
                            // The "确定" button is registered as the negative button yet performs
                            // the removal; position is the index captured when the delete was
                            // tapped.
                            mSelectPath.remove(position);
                            releasePhotoAdapter.notifyDataSetChanged();
                        }
                    }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {//在取消按钮里只关闭对话框
                            dialog.dismiss();
                        }
                    }).build().show();
                }
            }
        });

        // A plate passed in as "mCardId" is filled in and locked against editing; an empty or
        // missing one leaves the field editable.
        String mCardId=getIntent().getStringExtra("mCardId");
        if (!TextUtils.isEmpty(mCardId)){
            etVehicleTransferCarNum.setText(mCardId);
            etVehicleTransferCarNum.setClickable(false);
            etVehicleTransferCarNum.setFocusable(false);
        }

    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    public void putCompress(){
        // Only index 0 of the licence list is compressed and uploaded; verificationCar has already
        // ensured the list is not empty.
        Luban.get(this)
                .putGear(3)
                .load(new File(mDrivingLicensePath.get(0))).launch().setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {

                  // Success continues the chain with the compressed file instead of the original
                  // path.
                  putUpload(file);
            }

            @Override
            public void onError(Throwable e) {
                // A licence compression error ends the chain before any upload.
                lodingdialog.dismiss();
                ToastUtils.showToastShort(VehicleAppealActivity.this, getString(R.string.compress_success));
            }
        });
    }


    public void putUpload( File file) {
        // Sent as image/png whatever the file's actual format, in a single part named "fileName".
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("fileName", file.getName(), requestBody);
        ApiService.newInstance().getApiInterface().putHeadImg(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), part, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Picparams>>(this) {
            @Override
            public void onSuccess(ResultModel<Picparams> model) {
                // Stores the upload result before startCompression, whose chain ends in
                // putTransfer reading picparams.
                picparams = model.getInfo();
                startCompression();
            }
            @Override
            protected boolean needLoadingDialog() {
                return false;
            }

            @Override
            protected void dealError(ResultModel<Picparams> model) {
                // Default error handling runs first, then the shared dialog is closed so the user
                // can retry.
                super.dealError(model);
                lodingdialog.dismiss();
            }


        });
    }

    public void putTransfer(List<File> files) {
        // Capacity matches the file count, which came from the grid paths one to one.
        List<MultipartBody.Part> filePartList = new ArrayList<>(files.size());
        for (int i = 0; i < files.size(); i++) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), files.get(i));
            // Part names carry the index: three files become fileName0, fileName1 and fileName2.
            MultipartBody.Part part = MultipartBody.Part.createFormData("fileName" + i, files.get(i).getName(), requestBody);
            filePartList.add(part);
        }
        // Field texts are trimmed to match what verificationCar checked; carIdModel and picparams
        // must both be non-null here.
        ApiService.newInstance().getApiInterface().putComplain(SharedPreferenceUtil.getInstance().getToken(),BaseApplication.getId(),etVehicleTransferName.getText().toString().trim(), etVehicleTransferPhone.getText().toString().trim(), etVehicleTransferCarNum.getText().toString().trim(),etVehicleReasonIdNum.getText().toString().trim(),picparams.getImage_id(),carIdModel.getCat_id(), filePartList,VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype() ).enqueue(new OnResponseListener<ResultModel<Object>>(this) {
            @Override
            public void onSuccess(ResultModel<Object> model) {
                // Success is the only path that finishes the activity.
                lodingdialog.dismiss();
                VehicleAppealActivity.this.finish();
            }
            @Override
            protected boolean needLoadingDialog() {
                return false;
            }

            @Override
            protected void dealError(ResultModel<Object> model) {
                super.dealError(model);
                lodingdialog.dismiss();
            }


        });
    }



    /**
     * A null Intent ends handling before any of the branches below, except for a camera result,
     * which may arrive without one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null && requestCode != 100) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request 2 carries the chosen paths in "select_result" and replaces the
        // target list rather than appending.
        if (requestCode == 2 && resultCode == RESULT_OK) {

            if (isDrivingLicense) {
                mDrivingLicensePath.clear();
                mDrivingLicensePath.addAll(data.getStringArrayListExtra("select_result"));
                // Only the first licence path is displayed, matching the single path later
                // uploaded.
                Glide.with(this).load( mDrivingLicensePath.get(0)).asBitmap().placeholder(R.mipmap.single_graph_addition).into(drivingLicensePictureImg);
            } else {
                mSelectPath.clear();
                mSelectPath.addAll(data.getStringArrayListExtra("select_result"));
                releasePhotoAdapter.notifyDataSetChanged();
            }
        }

        // Request 100 uses the photo window's temp file, so photoWindow must already exist, which
        // it does once either picker was opened.
        if (requestCode == 100) {

            if (resultCode == RESULT_OK) {
                if (photoWindow.mTmpFile != null) {
                    // The media-scanner broadcast makes the new photo visible to other apps.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(photoWindow.mTmpFile)));

                    if (isDrivingLicense) {
                        mDrivingLicensePath.clear();
                        mDrivingLicensePath.add(photoWindow.mTmpFile.getAbsolutePath());

                        Glide.with(this).load(mDrivingLicensePath.get(0)).asBitmap().placeholder(R.mipmap.single_graph_addition).into(drivingLicensePictureImg);
                    } else {
                        // A photo taken for the grid is appended, unlike a picker result, which
                        // replaces the list.
                        mSelectPath.add(photoWindow.mTmpFile.getAbsolutePath());
                        releasePhotoAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Any non-OK result for request 100 deletes the temp file through the window.
                photoWindow.deleteFlie();
            }
        }
    }
    /**
     * 开始压缩
     */
    private void startCompression() {
        // Cleared on the main thread before the worker starts, so a retry does not send files from
        // an earlier attempt.
        fileList.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A single Message is sent exactly once per run, either on the first failure or
                // after the loop.
                Message msg = new Message();
                // The worker iterates the same list the UI edits; the loading dialog is shown
                // during the run.
                for (String imgS : mSelectPath) {

                    try {
                        File mfile = Luban.get(VehicleAppealActivity.this)
                                .putGear(3).load(new File(imgS)).getFile();
                        fileList.add(mfile);

                    } catch (Exception e) {
                        // Returns at the first failure, so fileList may hold a partial set, which
                        // is discarded on the next attempt.
                        msg.what = 50;
                        mHandler.sendMessage(msg);
                        return;
                    }

                }

                msg.what = 100;
                mHandler.sendMessage(msg);
            }
        }).start();

    }
    /**
     * 监测车辆标志移交申诉必填项
     **/
    public boolean verificationCar() {
        // Checks stop at the first failure and show one toast; the order is name, phone, plate,
        // licence photo, reason number, grid photos.
        if (etVehicleTransferName.getText().toString().trim().isEmpty()) {
            ToastUtils.showToastShort(this, getString(R.string.user_name_null));
            return false;
        } else if (!TextValidate.ValidatePhone(etVehicleTransferPhone.getText().toString().trim())) {  //验证电话号码 判断手机号码的正确性
            ToastUtils.showToastShort(this, getString(R.string.phone_confirm));
            return false;
        } else if (!TextValidate.ValidateCarNum(etVehicleTransferCarNum.getText().toString().trim())) {  //验证车牌号的正确性
            ToastUtils.showToastShort(this, getString(R.string.car_num));
            return false;
        } else if (mDrivingLicensePath.size() == 0) {
            ToastUtils.showToastShort(this, getString(R.string.please_upload_the_complaint_pictures));
            return false;
        } else if (etVehicleReasonIdNum.getText().toString().trim().length() == 0) {
            ToastUtils.showToastShort(this, getString(R.string.reason_num));
            return false;
        } else if (mSelectPath.size() == 0) {
            ToastUtils.showToastShort(this, getString(R.string.buying_and_selling_certificates));
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_appeal_transfer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.driving_license_picture_img, R.id.btn_cancle})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_cancle:
                // Submits only if every field passes, then opens a fresh dialog each time before
                // starting the chain.
                if (verificationCar()) {
                    lodingdialog = new LoadingDialog(this);
                    lodingdialog.show();
                    putCompress();
                    }
                break;
            case R.id.driving_license_picture_img:
                if (photoWindow == null) {
                    photoWindow = new PhotoWindowImpl(getWindow(), VehicleAppealActivity.this);
                }
                // Caps the shared window at one photo and points it at the licence list, so the
                // result replaces the licence image.
                photoWindow.setMaxNum(1);
                isDrivingLicense = true;
                photoWindow.setmSelectPath(mDrivingLicensePath);
                photoWindow.showPopWindow();
                break;
        }
    }
}
