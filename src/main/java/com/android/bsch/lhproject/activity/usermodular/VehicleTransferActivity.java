/*
 * Collects a vehicle transfer form, one driving licence photo and up to nine supporting photos,
 * then submits them through a chain of steps. onInit reads a car model and an optional plate
 * number from the launching Intent and wires the photo grid. Both pickers share one
 * PhotoWindowImpl, and their results return in onActivityResult, where isDrivingLicense decides
 * which path list receives them. On submit, verificationCar gates the chain: the licence image is
 * compressed and uploaded, its returned Picparams is kept, the other photos are compressed on a
 * background thread, and the Handler then calls putTransfer on the main thread. The loading dialog
 * shown at submit is dismissed by the error handlers here and after the final request succeeds.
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
 * 车辆转让界面.
 */
public class VehicleTransferActivity extends BaseActivity {
    @Bind(R.id.photo_grid)
    NoScrollGridView photoGrid;
    /**
     * Paths of the supporting photos. The same list object goes to the adapter and to the photo
     * window, so it is cleared and refilled in place to keep both in step.
     */
    private ArrayList<String> mSelectPath;
    private ReleasePhotoAdapter releasePhotoAdapter;
    private PhotoWindowImpl photoWindow;
    /**
     * Limit passed to the photo window for the grid picker; the licence picker uses 1 instead.
     */
    private int maxNum = 9;
    private String Driving_license_picture = null;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.driving_license_picture_img)
    ImageView drivingLicensePictureImg;
    /**
     * Path of the licence photo. It is cleared before each new pick, and putCompress reads only
     * element 0.
     */
    private ArrayList<String> mDrivingLicensePath;
    /**
     * Set by whichever picker was opened last and read in onActivityResult to route the chosen
     * images.
     */
    private boolean isDrivingLicense = false;
    @Bind(R.id.et_vehicle_transfer_name)
    EditTextContent etVehicleTransferName;
    @Bind(R.id.et_vehicle_transfer_phone)
    EditTextContent etVehicleTransferPhone;
    @Bind(R.id.et_vehicle_transfer_car_num)
    EditTextContent etVehicleTransferCarNum;
    @Bind(R.id.et_vehicle_transfer_id_num)
    EditTextContent etVehicleTransferIdNum;
    @Bind(R.id.et_vehicle_reason_id_num)
    EditTextContent etVehicleReasonIdNum;
    /**
     * Taken from the launching Intent; putTransfer sends its getCat_id.
     */
    private CarIdModel carIdModel;
    private LoadingDialog lodingdialog;
    /**
     * Compressed supporting photos, filled by the thread in startCompression and read by
     * putTransfer when message 100 arrives.
     */
    final List<File> fileList = new ArrayList<>();
    // 上传图片服务器返回属性
    private Picparams picparams = null;
    /**
     * Built with no Looper argument inside a field initializer, so it binds to the thread creating
     * the activity. The compression thread posts here, which lets putTransfer, the toast and
     * dialog changes run on that thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Every photo compressed: submit the form together with them.
                case 100:
                    putTransfer(fileList);
                    break;
                // A photo failed to compress: the chain stops here and the dialog is released.
                case 50:
                    lodingdialog.dismiss();
                    ToastUtils.showToastShort(VehicleTransferActivity.this, getString(R.string.compress_success));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated view fields and hooks onClick through the generated binder.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_vehicle_transfer;
    }

    @OnClick({R.id.btn_cancle, R.id.driving_license_picture_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.driving_license_picture_img://驾驶证照
                // The photo window is created lazily and shared with the grid picker, so its max
                // count, target list and isDrivingLicense are reset on every open.
                if (photoWindow == null) {
                    photoWindow = new PhotoWindowImpl(getWindow(), this);
                }
                photoWindow.setMaxNum(1);
                isDrivingLicense = true;
                photoWindow.setmSelectPath(mDrivingLicensePath);
                photoWindow.showPopWindow();
                break;
            case R.id.btn_cancle:
                // Only a fully valid form starts the chain; the dialog created here is the one the
                // later steps dismiss.
                if (verificationCar()) {
                    lodingdialog = new LoadingDialog(this);
                    lodingdialog.show();
                    putCompress();
                }
                break;
        }
    }

    @Override
    protected void onInit() {
        // car_id must carry a CarIdModel, because putTransfer calls getCat_id on it.
        carIdModel = (CarIdModel) getIntent().getSerializableExtra("car_id");
        String mCardId = getIntent().getStringExtra("mCardId");
        titleTv.setText(getString(R.string.vehicle_transfer));
        mSelectPath = new ArrayList<>();
        mDrivingLicensePath = new ArrayList<>();
        releasePhotoAdapter = new ReleasePhotoAdapter(this, mSelectPath);
        photoGrid.setAdapter(releasePhotoAdapter);
        photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the list size is the cell after the last photo, which the
                // adapter must supply. Only that cell opens the picker; taps on photos do nothing
                // here.
                if (position == mSelectPath.size()) {
                    if (photoWindow == null) {
                        photoWindow = new PhotoWindowImpl(getWindow(), VehicleTransferActivity.this);
                    }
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
                // Taps that NoDoubleClickUtils judges to be double clicks are dropped, so only one
                // confirm dialog opens.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    new CustomDialog.Builder(VehicleTransferActivity.this)
                            .setMessage(getResources().getString(R.string.delete_img))
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                            // position is the one captured when delete was tapped;
                                            // removing it from the shared list and notifying
                                            // redraws the grid.
                                            mSelectPath.remove(position);
                                            releasePhotoAdapter.notifyDataSetChanged();
                                        }
                                    })
                            .setPositiveButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).build().show();
                }
            }
        });
        //判断传进来的车牌号是否为空，不为空则赋值
        if (!TextUtils.isEmpty(mCardId)) {
            // A plate passed in is filled and locked, though verificationCar still validates it.
            etVehicleTransferCarNum.setText(mCardId);
            etVehicleTransferCarNum.setEnabled(false);
        }
    }

    /**
     * 压缩图片
     */
    public void putCompress() {
        // Compresses only the first licence path with putGear(3). Success passes the file to
        // putUpload, and an error ends the chain.
        Luban.get(this)
                .putGear(3)
                .load(new File(mDrivingLicensePath.get(0)))
                .launch()
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        putUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        lodingdialog.dismiss();
                        ToastUtils.showToastShort(VehicleTransferActivity.this, getString(R.string.compress_success));
                    }
                });
    }

    /**
     * 上传驾驶证照片
     */
    public void putUpload(File file) {
        // The file is sent as a single multipart part named fileName with type image/png,
        // alongside the token, user id and device info.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("fileName", file.getName(), requestBody);
        ApiService.newInstance().getApiInterface().putHeadImg(SharedPreferenceUtil.getInstance().getToken()
                        , BaseApplication.getId(), body, VersionCode.getsystemtype(), VersionCode.getversion(this)
                        , VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Picparams>>(this) {
                    @Override
                    public void onSuccess(ResultModel<Picparams> result) {
                        // picparams must be stored before startCompression runs, because
                        // putTransfer reads picparams.getImage_id().
                        picparams = result.getInfo();
                        startCompression();
                    }

                    @Override
                    protected void dealError(ResultModel<Picparams> result) {
                        super.dealError(result);
                        lodingdialog.dismiss();
                    }

                    @Override
                    protected boolean needLoadingDialog() {
                        // The chain relies on lodingdialog, created in onClick, rather than on any
                        // dialog the listener could show.
                        return false;
                    }
                });
    }

    /**
     * 车辆转让上传
     */
    public void putTransfer(List<File> fileList) {

        // Each photo becomes its own part named with its index. Three files give fileName0,
        // fileName1 and fileName2, and an empty list sends no parts.
        List<MultipartBody.Part> bodyList = new ArrayList<>(fileList.size());
        for (int i = 0; i < fileList.size(); i++) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), fileList.get(i));
            MultipartBody.Part body = MultipartBody.Part.createFormData("fileName" + i, fileList.get(i).getName(), requestBody);
            bodyList.add(body);
        }
        // Field values are trimmed, as verificationCar checked them. picparams and carIdModel must
        // be non-null by this point.
        ApiService.newInstance().getApiInterface().puttransfer(SharedPreferenceUtil.getInstance().getToken()
                , BaseApplication.getId(), etVehicleTransferName.getText().toString().trim(), etVehicleTransferPhone.getText().toString().trim(),
                etVehicleTransferCarNum.getText().toString().trim(), etVehicleTransferIdNum.getText().toString().trim(), etVehicleReasonIdNum.getText().toString().trim()
                , picparams.getImage_id(), carIdModel.getCat_id(), bodyList
                , VersionCode.getsystemtype(), VersionCode.getversion(this)
                , VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                    @Override
                    public void onSuccess(ResultModel<Object> result) {
                        lodingdialog.dismiss();
                        // The dialog is dismissed before finish closes the screen.
                        finish();
                    }

                    @Override
                    protected void dealError(ResultModel<Object> result) {
                        super.dealError(result);
                        lodingdialog.dismiss();
                    }

                    @Override
                    protected boolean needLoadingDialog() {
                        return false;
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without an Intent is ignored, except a camera result for requestCode 100.
        if (data == null && requestCode != 100) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        // Request 2 returns the picker's list under select_result, which replaces the target list.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (isDrivingLicense) {
                mDrivingLicensePath.clear();
                mDrivingLicensePath.addAll(data.getStringArrayListExtra("select_result"));
                // Glide shows the first licence path in the image view, with the add-photo
                // placeholder until it loads.
                Glide.with(this).load(mDrivingLicensePath.get(0)).asBitmap().placeholder(R.mipmap.single_graph_addition).into(drivingLicensePictureImg);
            } else {
                mSelectPath.clear();
                mSelectPath.addAll(data.getStringArrayListExtra("select_result"));
                releasePhotoAdapter.notifyDataSetChanged();

            }
        }
        // Request 100 uses the temp file the photo window created. On success the file is passed
        // to the media scanner and then stored: it replaces the licence path, or it is appended to
        // the grid list. On any other result the file is deleted.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (photoWindow.mTmpFile != null) {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(photoWindow.mTmpFile);
                    intent.setData(uri);
                    sendBroadcast(intent);
                    if (isDrivingLicense) {
                        mDrivingLicensePath.clear();
                        mDrivingLicensePath.add(photoWindow.mTmpFile.getAbsolutePath());
                        Glide.with(this).load(mDrivingLicensePath.get(0)).asBitmap().placeholder(R.mipmap.single_graph_addition).into(drivingLicensePictureImg);
                    } else {
                        mSelectPath.add(photoWindow.mTmpFile.getAbsolutePath());
                        releasePhotoAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                photoWindow.deleteFlie();
            }
        }
    }

    //后台压缩所选图片，完成后通知上传
    private void startCompression() {
        // Clears the files from an earlier run so that a retry does not send them twice.
        fileList.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // One Message serves both outcomes, and it is sent only once because the error
                // branch returns.
                Message message = new Message();
                for (String s : mSelectPath) {
                    try {
                        // getFile compresses on this worker thread. Files keep the mSelectPath
                        // order, so fileNameN in putTransfer matches the Nth grid photo.
                        fileList.add(Luban.get(VehicleTransferActivity.this).putGear(3).load(new File(s)).getFile());
                    } catch (Exception e) {
                        message.what = 50;
                        mHandler.sendMessage(message);
                        return;
                    }
                }
                message.what = 100;
                mHandler.sendMessage(message);
            }
        }).start();
    }

    /**
     * 校验车辆数据
     */
    public boolean verificationCar() {
        // Checks run in a fixed order and stop at the first failure, showing one toast: name,
        // phone, plate, ID number, reason, licence photo, then supporting photos.
        if (etVehicleTransferName.getText().toString().trim().isEmpty()) {
            ToastUtils.showToastShort(VehicleTransferActivity.this, getString(R.string.user_name_null));
            return false;
        } else if (!TextValidate.ValidatePhone(etVehicleTransferPhone.getText().toString().trim())) {
            ToastUtils.showToastShort(VehicleTransferActivity.this, getString(R.string.phone_confirm));
            return false;
        } else if (!TextValidate.ValidateCarNum(etVehicleTransferCarNum.getText().toString().trim())) {
            ToastUtils.showToastShort(VehicleTransferActivity.this, getString(R.string.car_num));
            return false;
        } else if (!TextValidate.ValidateIdNum(etVehicleTransferIdNum.getText().toString().trim())) {
            ToastUtils.showToastShort(VehicleTransferActivity.this, getString(R.string.id_num));
            return false;
        } else if (etVehicleReasonIdNum.getText().toString().trim().length() == 0) {
            ToastUtils.showToastShort(VehicleTransferActivity.this, getString(R.string.reason_num));
            return false;
        } else if (mDrivingLicensePath.size() == 0) {
            ToastUtils.showToastShort(VehicleTransferActivity.this, getString(R.string.driving_license));
            return false;
        } else if (mSelectPath.size() == 0) {
            ToastUtils.showToastShort(VehicleTransferActivity.this, getString(R.string.buying_and_selling_certificates));
            return false;
        } else {
            return true;
        }
    }
}
