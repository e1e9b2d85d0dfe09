/*
 * Screen for entering a vehicle's details and photos and sending them as a checkup report, plus a
 * path that fetches earlier check data and hands it to an external detection app. onInit reads the
 * ids from the intent and calls Carinfo, whose reply fills the form and may preset stored image
 * ids in picparams and picparamsYbp. When no stored licence image exists, the upload button runs a
 * chain: validate, compress and upload the licence image, then the second single image, then
 * compress all grid photos on a background task and post everything in one multipart request. One
 * shared PhotoWindowImpl serves all three pickers, and isDrivingLicense records which one is open
 * so onActivityResult stores the result in the right list.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.ReleasePhotoAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.CrInfo;
import com.android.bsch.lhproject.model.FirstCheckModel;
import com.android.bsch.lhproject.model.FirstCheckOneModel;
import com.android.bsch.lhproject.model.Picparams;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.PhotoWindowImpl;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.LoadingDialog;
import com.android.bsch.lhproject.ui.NoScrollGridView;
import com.android.bsch.lhproject.ui.UiButton;
import com.android.bsch.lhproject.utils.EdittextUtils;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.TextValidate;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.android.bsch.lhproject.utils.luban.Luban;
import com.android.bsch.lhproject.utils.luban.OnCompressListener;
import com.android.bsch.lhproject.utils.util.Licenseplateverification;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * @Description 上传体检详情
 */
public class UploadExaminationDetailsActivity extends BaseActivity {

    @Bind(R.id.ll_bar)
    LinearLayout llBar;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.et_examination_brand)
    EditTextContent etExaminationBrand;
    @Bind(R.id.et_examination_num)
    EditTextContent etExaminationNum;
    @Bind(R.id.et_examination_car_xh)
    EditTextContent et_examination_car_xh;
    @Bind(R.id.driving_license_picture_img)
    ImageView drivingLicensePictureImg;
    @Bind(R.id.driving_ybp_picture_img)
    ImageView driving_ybp_picture_img;
    @Bind(R.id.photo_grid)
    NoScrollGridView photoGrid;
    @Bind(R.id.upload_bt)
    UiButton uploadBt;
    @Bind(R.id.go_tj_bt)
    UiButton go_tj_bt;
    @Bind(R.id.activity_vehicle_information)
    RelativeLayout activityVehicleInformation;

    /**
     * Bound to the et_examination_frame_number view and checked with ValidateFramenumber. Carinfo
     * fills it with the record's engine_mode value.
     */
    @Bind(R.id.et_examination_frame_number)
    EditTextContent etExaminationCarNum;
    /**
     * Bound to the et_examination_car_num view and checked with isCarNo. It starts with the
     * car_num extra, and Carinfo replaces and locks it when the record has a licence.
     */
    @Bind(R.id.et_examination_car_num)
    EditTextContent etExaminationFrameNumber;
    /**
     * Read from the launching intent in onInit. car_num also keys the check queries and is passed
     * to the external app.
     */
    private String car_id, id, user_id, car_num;
    /**
     * Photo limit for the report grid. The two single-image buttons set the shared picker window's
     * limit to 1, so the grid branch sets this value again on every open.
     */
    private int maxNum = 9;
    private PhotoWindowImpl photoWindow;
    /**
     * Paths of the report photos. The grid adapter is built on this list and is refreshed with
     * notifyDataSetChanged after each change.
     */
    private ArrayList<String> mSelectPath;
    /**
     * Each list is cleared before a new pick is stored, and only index 0 is shown, compressed and
     * uploaded.
     */
    private ArrayList<String> mDrivingLicensePath, mYbpPath;
    private ReleasePhotoAdapter releasePhotoAdapter;
    /**
     * Set only when the Carinfo reply arrives. verificationCar and the upload branch read its
     * image URLs to decide whether new images are required.
     */
    private CrInfo crInfo;
    /**
     * Created anew on each upload tap. The error callbacks along the chain dismiss it, and so does
     * the final success.
     */
    private LoadingDialog loding_dialog;
    private String Driving_license_picture = null;
    /**
     * Records which picker is open: 0 for the report grid, 1 for the licence image, 2 for the
     * second single image. onActivityResult branches on this value.
     */
    private double isDrivingLicense = 0;
    /**
     * Compressed report photos. startCompression refills the list on a worker thread, and
     * putTransfer reads it after the task finishes.
     */
    final List<File> fileList = new ArrayList<>();
    /**
     * Carries the licence image id sent with the report. Carinfo may preset it, and a successful
     * putUpload replaces it with the server's reply.
     */
    private Picparams picparams = new Picparams();
    private PopupWindow popupSelectWindow;
    /**
     * Entries of the type popup, looked up once when the popup is first inflated.
     */
    TextView one;
    TextView two;
    /**
     * Image id for the second single image. Carinfo may preset it, and putUploadYbp replaces it.
     */
    private Picparams picparamsYbp = new Picparams();
    /**
     * Check type chosen in the popup; it is sent to the server query and to the external app. The
     * value stays "0" until a choice is made.
     */
    String selectType = "0";
    /**
     * Handles the two popup entries. Each records its type, closes the popup, then runs the
     * matching query: type 1 through searchOne, type 2 through search.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @SuppressLint("NewApi")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.one:
                    selectType = "1";
                    if (popupSelectWindow != null) {
                        popupSelectWindow.dismiss();
                    }
                    searchOne();
                    break;
                case R.id.two:
                    selectType = "2";
                    if (popupSelectWindow != null) {
                        popupSelectWindow.dismiss();
                    }
                    search();
                    break;
            }
        }
    };

    @Override
    protected int getRootViewId() {
        return R.layout.activity_upload_examination_details;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected void onInit() {

        titleTv.setText(getString(R.string.upload_examination_details_title));
        mSelectPath = new ArrayList<>();
        mDrivingLicensePath = new ArrayList<>();
        mYbpPath = new ArrayList<>();
        id = getIntent().getStringExtra("id");
        car_id = getIntent().getStringExtra("car_id");
        user_id = getIntent().getStringExtra("user_id");
        car_num = getIntent().getStringExtra("car_num");
        // Shows the passed plate at once; the Carinfo reply may replace it with the stored
        // licence.
        etExaminationFrameNumber.setText(car_num);
        Carinfo();

        releasePhotoAdapter = new ReleasePhotoAdapter(this, mSelectPath);
        photoGrid.setAdapter(releasePhotoAdapter);
        photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only a tap one past the last photo opens the picker. With two photos at
                // positions 0 and 1, that is position 2; taps on existing photos do nothing here.
                if (position == mSelectPath.size()) {
                    if (photoWindow == null) {
                        photoWindow = new PhotoWindowImpl(getWindow(), UploadExaminationDetailsActivity.this);
                    }

                    photoWindow.setMaxNum(maxNum);
                    // Marks the grid as the target, so the picker's result is written to
                    // mSelectPath and not to a single-image list.
                    isDrivingLicense = 0;
                    photoWindow.setmSelectPath(mSelectPath);
                    photoWindow.showPopWindow();//图片选择View
                }

            }
        });
        releasePhotoAdapter.setOndeleteItemOnClick(new ReleasePhotoAdapter.OndeleteItemOnClick() {
            @Override
            public void deleteItem(final int position) {
                // A second tap in quick succession is ignored, so only one confirm dialog opens.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                new CustomDialog.Builder(UploadExaminationDetailsActivity.this)
                        .setMessage(getResources().getString(R.string.delete_img))
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Removes the photo at the index captured when delete was tapped,
                                // then redraws the grid. The button labelled 确定 performs the
                                // delete even though it is set as the negative button.
                                mSelectPath.remove(position);
                                releasePhotoAdapter.notifyDataSetChanged();
                            }
                        })
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .build().show();
            }
        });
    }

    /**
     * First step of the full upload chain. It compresses mDrivingLicensePath.get(0), which
     * verificationCar guarantees exists whenever no stored licence image URL is present, and
     * passes the result to putUpload. A compression error closes the loading dialog and shows a
     * toast, which ends the chain.
     */
    public void putCompress() {

        Luban.get(this)
                .putGear(3)
                .load(new File(mDrivingLicensePath.get(0)))                     //传人要压缩的图片
                .launch()    //启动压缩
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {

                        putUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        loding_dialog.dismiss();
                        ToastUtils.showToastShort(UploadExaminationDetailsActivity.this, getString(R.string.compress_success));

                    }
                });


    }

    /**
     * Third step, called from putUpload's success. It compresses mYbpPath.get(0), so that list
     * needs a path at this point, and hands the file to putUploadYbp. A compression error ends the
     * chain the same way as in putCompress.
     */
    public void putCompressYbp() {

        Luban.get(this)
                .putGear(3)
                .load(new File(mYbpPath.get(0)))                     //传人要压缩的图片
                .launch()    //启动压缩
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {

                        putUploadYbp(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        loding_dialog.dismiss();
                        ToastUtils.showToastShort(UploadExaminationDetailsActivity.this, getString(R.string.compress_success));

                    }
                });


    }

    /**
     * Sends the compressed licence image as a multipart part named "fileName" with an image/png
     * type, together with the token, user id and device details. On success the returned Picparams
     * replaces picparams, whose image id goes into the final report, and the chain continues with
     * putCompressYbp. dealError closes the dialog and stops the chain.
     */
    public void putUpload(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("fileName", file.getName(), requestBody);
        ApiService.newInstance().getApiInterface().putHeadImg(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), part, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Picparams>>(UploadExaminationDetailsActivity.this) {
                    @Override
                    protected void dealError(ResultModel<Picparams> areasModel) {
                        super.dealError(areasModel);
                        loding_dialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResultModel<Picparams> picparamsResultModel) {

                        picparams = picparamsResultModel.getInfo();
                        putCompressYbp();
                    }

                    @Override
                    protected boolean needLoadingDialog() {
                        return false;
                    }
                });
    }

    /**
     * Same request as putUpload, but for the second single image. Its reply goes into
     * picparamsYbp, and the chain moves on to compressing the report photos.
     */
    public void putUploadYbp(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("fileName", file.getName(), requestBody);
        ApiService.newInstance().getApiInterface().putHeadImg(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), part, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Picparams>>(UploadExaminationDetailsActivity.this) {
                    @Override
                    protected void dealError(ResultModel<Picparams> areasModel) {
                        super.dealError(areasModel);
                        loding_dialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResultModel<Picparams> picparamsResultModel) {
                        picparamsYbp = picparamsResultModel.getInfo();
                        startCompression();
                    }

                    @Override
                    protected boolean needLoadingDialog() {
                        return false;
                    }
                });
    }

    /***
     * 上传体检报告
     */
    public void putTransfer(List<File> fileList) {

        // One part per compressed photo, named by index; three files give fileName0, fileName1 and
        // fileName2.
        List<MultipartBody.Part> list = new ArrayList<>(fileList.size());
        for (int i = 0; i < fileList.size(); i++) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), fileList.get(i));

            list.add(MultipartBody.Part.createFormData("fileName" + i, fileList.get(i).getName(), requestBody));

        }


        // Values go in this order: brand, model, mileage, licence image id, the
        // etExaminationCarNum text, the etExaminationFrameNumber text, then the second image id.
        // Both ids come from the uploads or from Carinfo's presets.
        ApiService.newInstance().getApiInterface().putUploadMedica(SharedPreferenceUtil.getInstance().getToken(), id, car_id, user_id,
                etExaminationBrand.getText().toString().trim(), et_examination_car_xh.getText().toString().trim(), etExaminationNum.getText().toString().trim(),
                picparams.getImage_id(), etExaminationCarNum.getText().toString().trim(), etExaminationFrameNumber.getText().toString().trim(),
                picparamsYbp.getImage_id()
                , list, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(UploadExaminationDetailsActivity.this) {
            @Override
            protected void dealError(ResultModel<Object> areasModel) {
                super.dealError(areasModel);
                loding_dialog.dismiss();
            }

            @Override
            public void onSuccess(ResultModel<Object> loginModelResultModel) {
                // Final success: shows a toast, closes the dialog opened on the upload tap and
                // leaves the screen.
                ToastUtils.showToastShort(UploadExaminationDetailsActivity.this, "上传体检报告成功，等待审核中！");
                loding_dialog.dismiss();
                finish();
            }

            @Override
            protected boolean needLoadingDialog() {
                return false;
            }
        });


    }

    /**
     * Stores a picker result in the list chosen by isDrivingLicense. Request code 2 returns a list
     * under "select_result" that replaces the target list. Request code 100 with RESULT_OK uses
     * photoWindow.mTmpFile, which replaces a single-image list but is appended to the grid list.
     * Any other result for request code 100 calls photoWindow.deleteFlie().
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (isDrivingLicense == 1) {
                mDrivingLicensePath.clear();
                mDrivingLicensePath.addAll(data.getStringArrayListExtra("select_result"));
                // Shows index 0, the only path later uploaded, with the add-image placeholder
                // while it loads.
                Glide.with(this).load(mDrivingLicensePath.get(0)).asBitmap()
                        .placeholder(R.mipmap.single_graph_addition).into(drivingLicensePictureImg);

            } else if (isDrivingLicense == 2) {
                mYbpPath.clear();
                mYbpPath.addAll(data.getStringArrayListExtra("select_result"));
                Glide.with(this).load(mYbpPath.get(0)).asBitmap()
                        .placeholder(R.mipmap.single_graph_addition).into(driving_ybp_picture_img);
            } else {
                mSelectPath.clear();
                mSelectPath.addAll(data.getStringArrayListExtra("select_result"));
                releasePhotoAdapter.notifyDataSetChanged();
            }
        }

        if (requestCode == 100) {
            System.out.println("++++++++111+++++");
            if (resultCode == Activity.RESULT_OK) {
                System.out.println("+++++++222++++++");
                if (photoWindow.mTmpFile != null) {
                    System.out.println("++++++333+++++++");
                    if (isDrivingLicense == 1) {
                        mDrivingLicensePath.clear();
                        // Asks the media scanner to index the new file so that it shows up in the
                        // gallery.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(photoWindow.mTmpFile)));
                        mDrivingLicensePath.add(photoWindow.mTmpFile.getAbsolutePath());
                        System.out.println("+++++++++++++" + mDrivingLicensePath.size());
                        Glide.with(this).load(mDrivingLicensePath.get(0)).asBitmap()
                                .placeholder(R.mipmap.single_graph_addition).into(drivingLicensePictureImg);
                    } else if (isDrivingLicense == 2) {
                        mYbpPath.clear();
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(photoWindow.mTmpFile)));
                        mYbpPath.add(photoWindow.mTmpFile.getAbsolutePath());
                        System.out.println("+++++++++++++" + mYbpPath.size());
                        Glide.with(this).load(mYbpPath.get(0)).asBitmap()
                                .placeholder(R.mipmap.single_graph_addition).into(driving_ybp_picture_img);
                    } else {
                        // The grid branch appends instead of clearing, so repeated captures build
                        // up the report photo list.
                        mSelectPath.add(photoWindow.mTmpFile.getAbsolutePath());
                        releasePhotoAdapter.notifyDataSetChanged();
                    }

                }
            } else {
                photoWindow.deleteFlie();
            }
        }
    }

    /**
     * Last compression step of the chain. It clears fileList, then compresses every grid path on
     * an AsyncTask worker thread. The first exception stops the loop and returns false, and
     * onPostExecute then closes the dialog and shows a toast on the main thread. A true result
     * sends fileList to putTransfer. With an empty mSelectPath the loop does nothing, and the
     * report is sent with no photo parts.
     */
    private void startCompression() {
        fileList.clear();
        new AsyncTask<Boolean, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Boolean... booleans) {

                for (String path : mSelectPath) {
                    try {
                        // getFile returns the compressed file directly, so the photos are
                        // compressed one after another on the worker thread, and their order in
                        // fileList matches mSelectPath.
                        fileList.add(Luban.get(UploadExaminationDetailsActivity.this)
                                .putGear(3)
                                .load(new File(path)).getFile());
                    } catch (Exception e) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {

                if (aBoolean) {

                    putTransfer(fileList);
                } else {

                    loding_dialog.dismiss();
                    ToastUtils.showToastShort(UploadExaminationDetailsActivity.this, getString(R.string.compress_success));
                }


            }
        }.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @Bind fields stay null until ButterKnife.bind runs, and the binding needs the views
        // to exist, so it follows super.onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.driving_license_picture_img, R.id.driving_ybp_picture_img, R.id.upload_bt, R.id.go_tj_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.driving_license_picture_img:
                if (photoWindow == null) {
                    photoWindow = new PhotoWindowImpl(getWindow(), this);
                }
                // The window is shared with the grid, so the limit of 1 is set on every open.
                photoWindow.setMaxNum(1);//单图添加

                isDrivingLicense = 1;
                photoWindow.setmSelectPath(mDrivingLicensePath);
                photoWindow.showPopWindow();

                //图片选择View
                break;
            // Uses the same shared window as the licence image, but isDrivingLicense is 2, so the
            // result goes to mYbpPath.
            case R.id.driving_ybp_picture_img:
                if (photoWindow == null) {
                    photoWindow = new PhotoWindowImpl(getWindow(), this);
                }
                photoWindow.setMaxNum(1);//单图添加
                isDrivingLicense = 2;
                photoWindow.setmSelectPath(mYbpPath);
                photoWindow.showPopWindow();
                break;
            case R.id.go_tj_bt:
                //判断第一次提交是否提交过
                isFirstCheck();

                break;
            // Validates first. When the server record already has a licence image URL, both
            // single-image uploads are skipped and the chain goes straight to photo compression,
            // sending the image ids Carinfo preset. Otherwise the full chain starts at
            // putCompress.
            case R.id.upload_bt:
                if (verificationCar()) {
                    // A new dialog is made on each tap; any step of the chain that stops dismisses
                    // this instance.
                    loding_dialog = new LoadingDialog(this);
                    loding_dialog.show();
                    if (crInfo.getImage_url() != null) {
                        startCompression();
                    } else {
                        putCompress();
                    }
                }
                break;
            default:
                break;
        }
    }

    /***
     * 判断是否已提交过
     */
    private void isFirstCheck() {
        // Queries the server with car_num. Only a successful reply opens the type popup, so the
        // external-app path always passes through this check.
        ApiService.newInstance().getApiInterface().check(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), car_num, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(this) {
            @Override
            public void onSuccess(ResultModel<Object> drivVideoModelResultModel) {
                showSelectWindow();
            }
        });

    }

    private void showSelectWindow() {
        // The popup is inflated and wired only once and then reused; the settings below are
        // applied again on every show.
        if (popupSelectWindow == null) {

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popView = inflater.inflate(R.layout.pop_select_type, null);
            one = (TextView) popView.findViewById(R.id.one);
            two = (TextView) popView.findViewById(R.id.two);

            one.setOnClickListener(clickListener);
            two.setOnClickListener(clickListener);


            popupSelectWindow = new PopupWindow(popView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        popupSelectWindow.setFocusable(true);
        popupSelectWindow.setOutsideTouchable(true);
        // Being focusable and outside touchable, with a background set, lets a tap outside the
        // popup or the back key close it.
        popupSelectWindow.setBackgroundDrawable(new BitmapDrawable());
        // Centred on the window and offset 20 pixels right and down; go_tj_bt only supplies the
        // window to attach to.
        popupSelectWindow.showAtLocation(go_tj_bt, Gravity.CENTER, 20, 20);
    }

    /***
     * 查询检测数据（类型1）并跳转检测APP
     */

    private void searchOne() {
        // Fetches the type 1 check data for car_num. On success it launches the external detection
        // app by package name, passing the plate, the type and the reply serialized to JSON under
        // "exhaust_gas".
        ApiService.newInstance().getApiInterface().firstCheckOne(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), car_num, selectType, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<FirstCheckOneModel>>(this) {
            @Override
            public void onSuccess(ResultModel<FirstCheckOneModel> drivVideoModelResultModel) {
                String packName = "com.nha6000acs";

                // Null when that package is not installed or has no launcher activity; the else
                // branch reports this with a toast.
                Intent bizIntent = getPackageManager().getLaunchIntentForPackage(packName);

                if (bizIntent != null) {
                    //携带数据跳转到指定页面
                    bizIntent.putExtra("PlateNumber", car_num);//车牌号
                    bizIntent.putExtra("type", selectType);//检测类型
                    bizIntent.putExtra("exhaust_gas", new Gson().toJson(drivVideoModelResultModel.getInfo()));

                    startActivity(bizIntent);//业务APP跳转
                } else {
                    Toast.makeText(getApplicationContext(), "未安装检测软件，赶紧下载安装这个APP吧", Toast.LENGTH_LONG).show();
                }

            }

            // Retrofit calls this when the request itself fails, for example with no network; it
            // shows a retry toast.
            public void onFailure(Call<ResultModel<FirstCheckOneModel>> drivVideoModelResultModel, Throwable t) {
                Toast.makeText(getApplicationContext(), "第一次体检数据查询失败，请重试", Toast.LENGTH_LONG).show();
            }
        });
    }

    /***
     * 查询检测数据（类型2）并跳转检测APP
     */
    private void search() {
        // Works like searchOne for type 2, but the reply is a FirstCheckModel, so the JSON passed
        // to the app has that model's shape.
        ApiService.newInstance().getApiInterface().firstCheck(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), car_num, selectType, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<FirstCheckModel>>(this) {
            @Override
            public void onSuccess(ResultModel<FirstCheckModel> drivVideoModelResultModel) {
                // 业务APP packName
                String packName = "com.nha6000acs";

                Intent bizIntent = getPackageManager().getLaunchIntentForPackage(packName);

                if (bizIntent != null) {
                    //携带数据跳转到指定页面
                    bizIntent.putExtra("PlateNumber", car_num);//车牌号
                    bizIntent.putExtra("type", selectType);//检测类型
                    bizIntent.putExtra("exhaust_gas", new Gson().toJson(drivVideoModelResultModel.getInfo()));

                    startActivity(bizIntent);//业务APP跳转
                } else {
                    Toast.makeText(getApplicationContext(), "未安装检测软件，赶紧下载安装这个APP吧", Toast.LENGTH_LONG).show();
                }

            }

            public void onFailure(Call<ResultModel<FirstCheckModel>> drivVideoModelResultModel, Throwable t) {
                Toast.makeText(getApplicationContext(), "第一次体检数据查询失败，请重试", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Checks the form in order and stops at the first failure, showing that check's toast. The
     * order is brand length, mileage, the etExaminationCarNum text, the plate in
     * etExaminationFrameNumber, a non-empty model, then each single image. A single image is
     * required only when crInfo has no stored URL for it. Returns true only when every check
     * passes.
     */
    public boolean verificationCar() {
        if (!EdittextUtils.bramdLength(etExaminationBrand.getText().toString().trim())) {
            ToastUtils.showToastShort(this, getString(R.string.brand_name));
            return false;
        }
        if (!TextValidate.ValidateMileage(etExaminationNum.getText().toString().trim())) {
            ToastUtils.showToastShort(this, getString(R.string.mileage_num));
            return false;
        }
        if (!TextValidate.ValidateFramenumber(etExaminationCarNum.getText().toString().trim())) {
            ToastUtils.showToastShort(this, getString(R.string.frame_number));
            return false;
        }
        if (!Licenseplateverification.isCarNo(etExaminationFrameNumber.getText().toString().trim())) {
            ToastUtils.showToastShort(this, getString(R.string.car_num));
            return false;
        }
        if (et_examination_car_xh.getText().toString().trim() == null || "".equals(et_examination_car_xh.getText().toString().trim())) {
            ToastUtils.showToastShort(this, getString(R.string.car_xh));
            return false;
        }
        // The licence image can come from the server record or from a new pick. For example, a
        // stored image_url with an empty path list passes this check.
        if (crInfo.getImage_url() == null && mDrivingLicensePath.size() == 0) {
            ToastUtils.showToastShort(this, getString(R.string.driving_license));
            return false;
        }
        if (crInfo.getDash_board_url() == null && mYbpPath.size() == 0) {
            ToastUtils.showToastShort(this, getString(R.string.ybp_license));
            return false;
        }
        return true;
    }

    /***
     * 获取车辆信息
     */
    private void Carinfo() {
        System.out.println("+++++car_id+++++++" + car_id);
        // Loads the stored record for car_id and fills the form from it. A non-empty licence
        // replaces the plate text and makes that field unfocusable so it cannot be edited.
        ApiService.newInstance().getApiInterface().carInfo(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), car_id, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<CrInfo>>(this) {
            @Override
            public void onSuccess(ResultModel<CrInfo> drivVideoModelResultModel) {
                // Kept for verificationCar and the upload branch, which use its image URLs to
                // decide whether new images are needed.
                crInfo = drivVideoModelResultModel.getInfo();
                if (drivVideoModelResultModel.getInfo().getLicence() != null && !"".equals(drivVideoModelResultModel.getInfo().getLicence())) {
                    etExaminationFrameNumber.setText(drivVideoModelResultModel.getInfo().getLicence());
                    etExaminationFrameNumber.setFocusable(false);
                }
                etExaminationNum.setText(drivVideoModelResultModel.getInfo().getMileage());
                etExaminationCarNum.setText(drivVideoModelResultModel.getInfo().getEngine_mode());
                etExaminationBrand.setText(drivVideoModelResultModel.getInfo().getName());
                et_examination_car_xh.setText(drivVideoModelResultModel.getInfo().getModel());
                if (drivVideoModelResultModel.getInfo().getImage_url() != null && drivVideoModelResultModel.getInfo().getImage_url().getUrl() != null &&
                        !"".equals(drivVideoModelResultModel.getInfo().getImage_url().getUrl())) {
                    Glide.with(UploadExaminationDetailsActivity.this).load(drivVideoModelResultModel.getInfo().getImage_url().getUrl()).asBitmap().placeholder(R.drawable.forum_default_img).into(drivingLicensePictureImg);
                    // Presets the licence image id, so a report sent without a new upload still
                    // carries the stored image.
                    picparams.setImage_id(drivVideoModelResultModel.getInfo().getDriving_image());
                }
                if (drivVideoModelResultModel.getInfo().getDash_board_url() != null && drivVideoModelResultModel.getInfo().getDash_board_url().getUrl() != null &&
                        !"".equals(drivVideoModelResultModel.getInfo().getDash_board_url().getUrl())) {
                    Glide.with(UploadExaminationDetailsActivity.this).load(drivVideoModelResultModel.getInfo().getDash_board_url().getUrl()).asBitmap().placeholder(R.drawable.forum_default_img).into(driving_ybp_picture_img);

                    // Presets the second image id in the same way, for a report that keeps the
                    // stored image.
                    picparamsYbp.setImage_id(drivVideoModelResultModel.getInfo().getDash_board());
                }

            }
        });

    }
}
