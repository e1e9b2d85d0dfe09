/*
 * Lets a user view, replace and upload four qualification photos, one per slot, and submit them to
 * the server. onInit builds the default field list, and search loads the server's current images
 * into the slots while filling mQualificationCertificationSearchModel. A tap on a filled slot
 * opens a full-size preview, and a tap on an empty slot opens a one-photo picker. onActivityResult
 * then records the picked path in mSelectPath and the slot's field name in listChange, both in
 * pick order. Submit compresses those paths in a background task into compressedFiles and uploads
 * them as multipart parts with a comma-joined field list. It takes changeCompress when an Id extra
 * was passed and putCompress otherwise.
 */
package com.android.bsch.lhproject.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.QualificationCertificationSearchModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.PhotoWindowImpl;
import com.android.bsch.lhproject.ui.LoadingDialog;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.android.bsch.lhproject.utils.luban.Luban;
import com.android.bsch.lhproject.view.image.ScaleView;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * 上传认证资质
 */
public class QualificationCertification extends BaseActivity {

    @Bind(R.id.second_image)
    ImageView second_image;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.first_img)
    ImageView first_img;
    @Bind(R.id.third_image)
    ImageView third_image;
    @Bind(R.id.forth_img)
    ImageView forth_img;
    @Bind(R.id.submit)
    TextView submit;
    @Bind(R.id.shouquan_big)
    ScaleView shouquan_big;
    @Bind(R.id.dele1)
    ImageView dele1;
    @Bind(R.id.dele2)
    ImageView dele2;
    @Bind(R.id.dele3)
    ImageView dele3;
    @Bind(R.id.dele4)
    ImageView dele4;
    /**
     * Created on the first tap on an empty slot with a limit of one photo, then reused for every
     * later pick. Both the permission callbacks and onActivityResult read it.
     */
    private PhotoWindowImpl photoWindow;
    /**
     * Set just before the picker opens, so the later result is drawn into the right ImageView and
     * slotField returns the right name.
     */
    private String isPositive;//1 2 3 4 分别对应四个图片上传
    private String mFirstPhoto;
    private String mSecondPhoto;
    private String mThirdPhoto;
    private String mForthPhoto;
    /**
     * Non-null only when the launching intent carries an "Id" extra. Submit uses it to choose
     * between the update path (changeCompress) and the create path (putCompress).
     */
    String invoice_id = null;
    /**
     * The comma-joined field list sent to saveinvoice. onInit sets it to all four names, and an
     * upload replaces it with the picked names only when listChange is non-empty.
     */
    String sentFieldNames = "";
    /**
     * Accumulator that still holds a trailing comma. onInit strips that comma when it copies the
     * value into sentFieldNames.
     */
    private String allFieldNames = "";
    /**
     * Holds the field names of slots given a new photo, in pick order. changeUpload and putUpload
     * send these names instead of the full list.
     */
    List<String> listChange = new ArrayList<>();
    String audit_status = null;
    String list_image;
    /**
     * Starts as an empty model so the slot checks in onClick work before search returns. Setting
     * one of its images to null marks that slot as empty, so the next tap opens the picker instead
     * of the preview.
     */
    QualificationCertificationSearchModel mQualificationCertificationSearchModel = new QualificationCertificationSearchModel();
    /**
     * Reset to empty at the start of each upload, so names from an earlier submit are not appended
     * twice.
     */
    private String changedFieldNames = "";
    /**
     * Paths of the picked or captured photos, kept in the same order that listChange records their
     * field names.
     */
    private ArrayList<String> mSelectPath;
    /**
     * Created lazily and reused across submits, so a second attempt shows the same dialog instead
     * of building another.
     */
    private LoadingDialog lodingdialog;
    @Override
    protected void onDestroy() {
       super.onDestroy();
    }

    @Override
    protected void onInit() {
        // The "Id" extra decides the submit path later. A null value means a new record and leads
        // to putCompress.
        invoice_id = getIntent().getStringExtra("Id");
        audit_status =getIntent().getStringExtra("audit_status");
        mSelectPath = new ArrayList<>();

        // The title is set here in code rather than taken from the layout.
        titleTv.setText("上传认证资质");
        //资质认证提交项
        List<String> stringList = new ArrayList<>();
        stringList.add("business_image");
        stringList.add("certificate_image");
        stringList.add("permit_image");
        stringList.add("attorney_image");
        // Joins the names with a trailing comma, then drops the last character, giving
        // "business_image,certificate_image,permit_image,attorney_image". putUpload sends this
        // string when no photo was picked.
        if (stringList.size() > 0) {
            for (int i = 0; i < stringList.size(); i++) {
                allFieldNames = allFieldNames + stringList.get(i) + ",";
            }
            sentFieldNames = allFieldNames.substring(0, allFieldNames.length() - 1);
        }

        search();
    }

    //搜索发票信息
    private void search() {
        // Fetches the current record for the stored token and user id, along with the system type,
        // app version and phone type.
        ApiService.newInstance().getApiInterface().carinvoice(SharedPreferenceUtil.getInstance().getToken(),
                SharedPreferenceUtil.getInstance().getUserSharedPre("id"), VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<QualificationCertificationSearchModel>>(this) {
                    @Override
                    public void onSuccess(final ResultModel<QualificationCertificationSearchModel> model) {
                        // Replaces the placeholder model with the server's data. Slot taps then
                        // preview these images instead of opening the picker.
                        mQualificationCertificationSearchModel = model.getInfo();
                        audit_status = model.getInfo().getAudit_status();
                        // Only slots whose image has a URL get that image loaded and their delete
                        // button shown. The other slots keep the add-image drawable.
                        if (model.getInfo().getBusiness_image().getUrl() != null) {
                            Glide.with(QualificationCertification.this)
                                    .load(model.getInfo().getBusiness_image().getUrl())
                                    .asBitmap()
                                    .placeholder(R.mipmap.release_add_img)  //加载中显示的图片
                                    .into(first_img);
                            dele1.setVisibility(View.VISIBLE);
                        }
                        if (model.getInfo().getCertificate_image().getUrl() != null) {
                            Glide.with(QualificationCertification.this)
                                    .load(model.getInfo().getCertificate_image().getUrl())
                                    .asBitmap()
                                    .placeholder(R.mipmap.release_add_img)  //加载中显示的图片
                                    .into(second_image);
                            dele2.setVisibility(View.VISIBLE);
                        }
                        if (model.getInfo().getPermit_image().getUrl() != null) {
                            Glide.with(QualificationCertification.this)
                                    .load(model.getInfo().getPermit_image().getUrl())
                                    .asBitmap()
                                    .placeholder(R.mipmap.release_add_img)  //加载中显示的图片
                                    .into(third_image);
                            dele3.setVisibility(View.VISIBLE);
                        }
                        if (model.getInfo().getAttorney_image().getUrl() != null) {
                            Glide.with(QualificationCertification.this)
                                    .load(model.getInfo().getAttorney_image().getUrl())
                                    .asBitmap()
                                    .placeholder(R.mipmap.release_add_img)  //加载中显示的图片
                                    .into(forth_img);
                            dele4.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * One handler for every clickable view. The ViewBinder routes each of these ids here, and the
     * switch dispatches on the view's id.
     */
    @OnClick({R.id.check, R.id.dele1, R.id.dele2, R.id.forth_img, R.id.second_image, R.id.dele3, R.id.first_img, R.id.third_image, R.id.submit, R.id.dele4, R.id.shouquan_big})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens CheckAuthorization and leaves this screen's state unchanged.
            case R.id.check:
                startActivity(new Intent(this, CheckAuthorization.class));
                break;
            case R.id.dele1:
                // Clearing the model's image, not only the picture, is what makes the next tap on
                // first_img open the picker instead of the preview.
                dele1.setVisibility(View.GONE);
                mQualificationCertificationSearchModel.setBusiness_image(null);
                first_img.setImageResource(R.mipmap.release_add_img);
                break;
            case R.id.dele2:
                dele2.setVisibility(View.GONE);
                mQualificationCertificationSearchModel.setCertificate_image(null);
                second_image.setImageResource(R.mipmap.release_add_img);
                break;
            case R.id.dele3:
                mQualificationCertificationSearchModel.setPermit_image(null);
                dele3.setVisibility(View.GONE);
                third_image.setImageResource(R.mipmap.release_add_img);
                break;
            case R.id.dele4:
                mQualificationCertificationSearchModel.setAttorney_image(null);
                dele4.setVisibility(View.GONE);
                forth_img.setImageResource(R.mipmap.release_add_img);
                break;
            // A slot holding a server image opens the full-size preview. An empty slot opens the
            // picker limited to one photo.
            case R.id.first_img:
                if (mQualificationCertificationSearchModel.getBusiness_image() != null
                        && mQualificationCertificationSearchModel.getBusiness_image().getUrl() != null) {
                    shouquan_big.setVisibility(View.VISIBLE);
                    Glide.with(QualificationCertification.this)
                            .load(mQualificationCertificationSearchModel.getBusiness_image().getUrl())
                            .asBitmap()
                            .placeholder(R.mipmap.release_add_img)  //加载中显示的图片
                            .into(shouquan_big);
                } else {

                    // Recorded before the picker shows, because the result comes back later
                    // through onActivityResult, which needs it to route the photo.
                    isPositive = "1";
                    // Built once and capped at one photo, so every pick returns a single path,
                    // which onActivityResult reads at index 0.
                    if (photoWindow == null) {
                        photoWindow = new PhotoWindowImpl(getWindow(), this);
                        photoWindow.setMaxNum(1);
                    }
                    photoWindow.showPopWindow();
                }
                break;
            case R.id.second_image:
                if (mQualificationCertificationSearchModel.getCertificate_image() != null
                        && mQualificationCertificationSearchModel.getCertificate_image().getUrl() != null) {
                    shouquan_big.setVisibility(View.VISIBLE);
                    Glide.with(QualificationCertification.this)
                            .load(mQualificationCertificationSearchModel.getCertificate_image().getUrl())
                            .asBitmap()
                            .placeholder(R.mipmap.release_add_img)  //加载中显示的图片
                            .into(shouquan_big);

                } else {

                    isPositive = "2";
                    if (photoWindow == null) {
                        photoWindow = new PhotoWindowImpl(getWindow(), this);
                        photoWindow.setMaxNum(1);
                    }
                    photoWindow.showPopWindow();
                }
                break;
            case R.id.third_image:
                if (mQualificationCertificationSearchModel.getPermit_image() != null
                        && mQualificationCertificationSearchModel.getPermit_image().getUrl() != null) {
                    shouquan_big.setVisibility(View.VISIBLE);
                    Glide.with(QualificationCertification.this)
                            .load(mQualificationCertificationSearchModel.getPermit_image().getUrl())
                            .asBitmap()
                            .placeholder(R.mipmap.release_add_img)  //加载中显示的图片
                            .into(shouquan_big);

                } else {
                    isPositive = "3";
                    if (photoWindow == null) {
                        photoWindow = new PhotoWindowImpl(getWindow(), this);
                        photoWindow.setMaxNum(1);
                    }
                    photoWindow.showPopWindow();
                }
                break;
            case R.id.forth_img:
                if (mQualificationCertificationSearchModel.getAttorney_image() != null
                        && mQualificationCertificationSearchModel.getAttorney_image().getUrl() != null) {
                    shouquan_big.setVisibility(View.VISIBLE);
                    Glide.with(QualificationCertification.this)
                            .load(mQualificationCertificationSearchModel.getAttorney_image().getUrl())
                            .asBitmap()
                            .placeholder(R.mipmap.release_add_img)  //加载中显示的图片
                            .into(shouquan_big);
                } else {

                    isPositive = "4";
                    if (photoWindow == null) {
                        photoWindow = new PhotoWindowImpl(getWindow(), this);
                        photoWindow.setMaxNum(1);
                    }
                    photoWindow.showPopWindow();
                }
                break;
            // A tap on the full-size preview hides it and returns to the four slots.
            case R.id.shouquan_big:
                shouquan_big.setVisibility(View.GONE);

                break;
            case R.id.submit:  //认证报销发票 提交按钮

                System.out.println("++++++++++++++++++++++++++++"+invoice_id+"+++"+ audit_status);
                // An edit of an existing record goes to changeCompress. With no Id, putCompress
                // creates a new one.
                if (invoice_id != null) {
                  changeCompress();
                }
                else if (invoice_id==null){

                    putCompress();
                }
                break;
        }
    }

    //修改提交
    private void changeCompress() {
        // The dialog stays up through compression and upload. changeUpload dismisses it when the
        // upload ends, before finish() ends the screen on success.
        if (lodingdialog==null){
            // Shown before compression and kept up through the upload. The response handlers in
            // changeUpload are the ones that dismiss it.
            lodingdialog = new LoadingDialog(this);
        }
        lodingdialog.show();
        // compressedFiles is shared by both submit paths, so it is cleared to keep files from an
        // earlier attempt out of this upload.
        compressedFiles.clear();
        // Compression runs in doInBackground, off the main thread. onPostExecute then runs on the
        // main thread, where the upload is started and the views are touched.
        new AsyncTask<Boolean, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Boolean... params) {
                // Compresses each file in mSelectPath order, so compressedFiles lines up with the
                // names in listChange. With nothing picked, the loop does nothing and an upload
                // with no files follows.
                for (String path : mSelectPath) {
                    try {
                        compressedFiles.add(Luban.get(QualificationCertification.this).putGear(3).load(new File(path)).getFile());
                    } catch (Exception e) {
                        // The first failure stops the loop and returns false. Files compressed
                        // before it stay in compressedFiles until the next attempt clears the
                        // list.
                        return false;
                    }
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean success) {
                if (success) {
                   changeUpload(compressedFiles);
                } else {
                    // When compression fails, no upload is started. The dialog is dismissed and a
                    // toast is shown.
                    lodingdialog.dismiss();
                    ToastUtils.showToastShort(QualificationCertification.this, getString(R.string.compress_success));
                }
            }
        }.execute();
    }

   public void changeUpload(List<File> compressedFiles) {
        // Joins listChange the same way onInit joins its list, e.g.
        // ["permit_image","business_image"] becomes "permit_image,business_image" and replaces
        // sentFieldNames. With an empty list, sentFieldNames keeps its earlier value.
        changedFieldNames = "";
        if (listChange.size() > 0) {
            for (int i = 0; i < listChange.size(); i++) {
                changedFieldNames = changedFieldNames + listChange.get(i) + ",";
            }
            sentFieldNames = changedFieldNames.substring(0, changedFieldNames.length() - 1);
        }
        // Turns each compressed file into a form part named by its position. With two files, the
        // parts are "fileName0" and "fileName1", each carrying the file's own name.
        List<MultipartBody.Part> parts = new ArrayList<>(compressedFiles.size());
        for (int i = 0; i < compressedFiles.size(); i++) {

            // Every part is declared as image/png, whatever format the compressed file has.
            RequestBody requestBody1 = RequestBody.create(MediaType.parse("image/png"), compressedFiles.get(i));

            parts.add(MultipartBody.Part.createFormData("fileName" + i, compressedFiles.get(i).getName(), requestBody1));
        }
        // The update call sends invoice_id and the user id from BaseApplication.getId(), together
        // with the field list and the parts.
        ApiService.newInstance().getApiInterface().saveinvoice(SharedPreferenceUtil.getInstance().getToken(), invoice_id, BaseApplication.getId(), sentFieldNames, parts,
                VersionCode.getsystemtype(), VersionCode.getversion(QualificationCertification.this), VersionCode.getphonetype()).
                enqueue(new OnResponseListener<ResultModel<String>>(this) {
                    @Override
                    protected boolean needLoadingDialog() {
                        return false;
                    }

                    @Override
                    public void onSuccess(ResultModel<String> model) {
                        System.out.println("+++++++++++++++++++++++++" + model.getInfo());
                        ToastUtils.showToastShort(QualificationCertification.this, "上传成功");
                        Intent intent = new Intent();
                        // The server's info string goes back to the caller under "IMAGE", with
                        // result code 0.
                        intent.putExtra("IMAGE", model.getInfo());
                        setResult(0, intent);
                        // The dialog is dismissed before finish(), so it is closed before the
                        // activity goes away.
                        lodingdialog.dismiss();
                        finish();

                    }

                    @Override
                    protected void dealError(ResultModel<String> model) {
                        // After the base handling of a server-reported error, the dialog is closed
                        // and the user stays on the screen to retry.
                        super.dealError(model);
                        lodingdialog.dismiss();
                    }


                    @Override
                    public void onFailure(Call<ResultModel<String>> call, Throwable e) {
                        // After a network or transport failure, the dialog is closed and an
                        // upload-error toast is shown.
                        super.onFailure(call, e);
                     lodingdialog.dismiss();
                        ToastUtils.showToastShort(QualificationCertification.this, getString(R.string.upload_error));
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the action that waited on a permission: code 101 resumes picking from the
        // gallery and code 103 resumes the camera.
        switch (requestCode) {
            case 101:
                // grantResults can be empty when the request is interrupted, so its length is
                // checked before the first result is read. Only the first permission is checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    photoWindow.pickImage(); //需要授权之后手动启动一次相册，
                }
                break;
            case 103:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    photoWindow.showCameraAction();
                }
                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 is the gallery picker's result. Its "select_result" list holds one path, because
        // the picker is limited to one photo.
        if (requestCode == 2 && resultCode == RESULT_OK) {

            if ("1".equals(isPositive)) {
                // The path is both remembered for the slot and appended to mSelectPath, so it is
                // compressed and uploaded on submit.
                mFirstPhoto = data.getStringArrayListExtra("select_result").get(0);
                mSelectPath.add(mFirstPhoto);
              Glide.with(getBaseContext()).load(data.getStringArrayListExtra("select_result").get(0)).asBitmap().into(first_img);

            } else if ("2".equals(isPositive)) {
                mSecondPhoto = data.getStringArrayListExtra("select_result").get(0);
                mSelectPath.add(mSecondPhoto);
                Glide.with(getBaseContext()).load(data.getStringArrayListExtra("select_result").get(0)).asBitmap().into(second_image);

            } else if ("3".equals(isPositive)) {
                mThirdPhoto = data.getStringArrayListExtra("select_result").get(0);
                mSelectPath.add(mThirdPhoto);
                Glide.with(getBaseContext()).load(data.getStringArrayListExtra("select_result").get(0)).asBitmap().into(third_image);

            } else if ("4".equals(isPositive)) {
                mForthPhoto = data.getStringArrayListExtra("select_result").get(0);
                mSelectPath.add(mForthPhoto);
                Glide.with(getBaseContext()).load(data.getStringArrayListExtra("select_result").get(0)).asBitmap().into(forth_img);

            }
            // Appended after the path, keeping listChange index i paired with mSelectPath index i
            // and so with the upload part "fileName"+i.
            listChange.add(slotField());

        }

        // Code 100 is the camera capture. The photo is read from photoWindow.mTmpFile, not from
        // the returned intent.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (photoWindow.mTmpFile != null) {
                    // The media scan broadcast adds the new photo file to the device's media
                    // store.
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(Uri.fromFile(photoWindow.mTmpFile));
                    sendBroadcast(mediaScanIntent);
                    if ("1".equals(isPositive)) {
                        mFirstPhoto = photoWindow.mTmpFile.getAbsolutePath();
                        mSelectPath.add(mFirstPhoto);
                        Glide.with(getBaseContext()).load(photoWindow.mTmpFile.getAbsolutePath()).asBitmap().into(first_img);
                    } else if ("2".equals(isPositive)) {
                        mSecondPhoto = photoWindow.mTmpFile.getAbsolutePath();
                        mSelectPath.add(mSecondPhoto);
                        Glide.with(getBaseContext()).load(photoWindow.mTmpFile.getAbsolutePath()).asBitmap().into(second_image);
                    } else if ("3".equals(isPositive)) {
                        mThirdPhoto = photoWindow.mTmpFile.getAbsolutePath();
                        mSelectPath.add(mThirdPhoto);
                        Glide.with(getBaseContext()).load(photoWindow.mTmpFile.getAbsolutePath()).asBitmap().into(third_image);
                    } else if ("4".equals(isPositive)) {
                        mForthPhoto = photoWindow.mTmpFile.getAbsolutePath();
                        mSelectPath.add(mForthPhoto);
                        Glide.with(getBaseContext()).load(photoWindow.mTmpFile.getAbsolutePath()).asBitmap().into(forth_img);
                    }
                    listChange.add(slotField());
                }
            } else {
                // A cancelled or failed capture is handed to photoWindow.deleteFlie, and no path
                // or field name is recorded.
                photoWindow.deleteFlie();
            }
        }
    }

    /**
     * Maps the current slot to its server field name, for example "3" gives "permit_image". Any
     * other value, including null, falls through to "attorney_image".
     */
    private String slotField() {
        return "1".equals(isPositive) ? "business_image" : "2".equals(isPositive) ? "certificate_image"
                : "3".equals(isPositive) ? "permit_image" : "attorney_image";
    }

    /**
     * Shared by both submit paths. Each compress task clears it, fills it in the background, and
     * passes it to the upload on the main thread.
     */
    final List<File> compressedFiles= new ArrayList<>();
    //提交图像进行压缩质量
    public void putCompress() {
        // Follows the same compress flow as changeCompress but hands the result to putUpload, the
        // call used when there is no invoice_id.
        if (lodingdialog==null){
            lodingdialog = new LoadingDialog(this);
        }
        lodingdialog.show();
        // Cleared so that files from an earlier failed or repeated submit are not sent again.
        compressedFiles.clear();
        new AsyncTask<Boolean, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Boolean... params) {
                for (String path : mSelectPath) {
                    try {
                        // Uses the same compression settings as the update path, so both paths
                        // upload files prepared the same way.
                        compressedFiles.add(Luban.get(QualificationCertification.this).putGear(3).load(new File(path)).getFile());
                    } catch (Exception e) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean success) {
                if (success) {
                   putUpload(compressedFiles);
                } else {
                    lodingdialog.dismiss();
                    ToastUtils.showToastShort(QualificationCertification.this, getString(R.string.compress_success));
                }
            }
        }.execute();
    }
//提交图像
    public void putUpload(List<File> compressedFiles){
        // Names the picked fields in pick order, matching the attached files; with none picked,
        // sentFieldNames from onInit is sent. The user id here comes from SharedPreferenceUtil, while
        // changeUpload uses BaseApplication.getId().
        changedFieldNames = "";
        // The names are joined in pick order, so ["certificate_image"] becomes "certificate_image"
        // and is sent as the field list for the single part "fileName0".
        if (listChange.size() > 0) {
            for (int i = 0; i < listChange.size(); i++) {
                changedFieldNames = changedFieldNames + listChange.get(i) + ",";
            }
            sentFieldNames = changedFieldNames.substring(0, changedFieldNames.length() - 1);
        }
        List<MultipartBody.Part> parts = new ArrayList<>(compressedFiles.size());
        for (int i = 0; i < compressedFiles.size(); i++) {

            RequestBody requestBody1 = RequestBody.create(MediaType.parse("image/png"), compressedFiles.get(i));

            parts.add(MultipartBody.Part.createFormData("fileName"+i, compressedFiles.get(i).getName(), requestBody1));
        }
        // Reached only when invoice_id is null, so the create call passes a null id.
        ApiService.newInstance().getApiInterface().saveinvoice(SharedPreferenceUtil.getInstance().getToken(), invoice_id,
                SharedPreferenceUtil.getInstance().getUserSharedPre("id"), sentFieldNames, parts,
                VersionCode.getsystemtype(), VersionCode.getversion(QualificationCertification.this), VersionCode.getphonetype()).
                enqueue(new OnResponseListener<ResultModel<String>>(this) {
                    @Override
                    protected boolean needLoadingDialog() {
                        // Returns false because the activity's own lodingdialog is already showing
                        // for this request.
                        return false;
                    }

                    @Override
                    public void onSuccess(ResultModel<String> model) {
                        System.out.println("+++++++++++++++++++++++++"+model.getInfo());
                        ToastUtils.showToastShort(QualificationCertification.this,"上传成功");
                        Intent intent = new Intent();
                        intent.putExtra("IMAGE",model.getInfo());
                        setResult(0,intent);
                        // finish() is called before dismiss(). The activity does not close at
                        // once, so the dismiss still runs on the same dialog.
                        finish();
                        lodingdialog.dismiss();

                    }
                    @Override
                    protected void dealError(ResultModel<String> model) {
                        super.dealError(model);
                        lodingdialog.dismiss();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        lodingdialog.dismiss();
                        ToastUtils.showToastShort(QualificationCertification.this, getString(R.string.upload_error));
                    }

                    @Override
                    public void onFailure(Call<ResultModel<String>> call, Throwable e) {
                        super.onFailure(call, e);
                        lodingdialog.dismiss();
                        ToastUtils.showToastShort(QualificationCertification.this, getString(R.string.upload_error));
                    }
                });
    }



    /**
     * Left empty; all view setup for this screen happens in onInit.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    /**
     * Returns the layout resource for this screen, which holds the views that the ViewBinder looks
     * up by id.
     */
    @Override
    protected int getRootViewId() {
        return R.layout.qualification_ertification;
    }
}
