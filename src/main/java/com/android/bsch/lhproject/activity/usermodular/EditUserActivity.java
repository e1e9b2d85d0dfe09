/*
 * Shows a user's profile, taken from the UserInfo passed in the launching Intent, and lets the
 * user change avatar, name, sex, birthday, phone, email and car area before sending them all in
 * one save request. Every change goes through ChangedIf, which sets is_edit and recolours the save
 * text. Only then does tapping that text start putCompress, which compresses and uploads a new
 * picture if there is one and then calls getUserInfo to submit the form. Name, phone and email are
 * edited in EditDeteilsActivity and come back through onActivityResult; sex, birthday, car area
 * and photo use popup windows. Back presses go through promptDialog, which asks before leaving
 * with unsaved edits.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.AboutCodeModel;
import com.android.bsch.lhproject.model.CardModel;
import com.android.bsch.lhproject.model.EditUserInfoModel;
import com.android.bsch.lhproject.model.Picparams;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.UserInfo;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.CityPopupWindowImpl;
import com.android.bsch.lhproject.presenter.PhotoWindowImpl;
import com.android.bsch.lhproject.presenter.SexWindowImpl;
import com.android.bsch.lhproject.presenter.TimePopupWindowImpl;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.LoadingDialog;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.TimeUtils;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.android.bsch.lhproject.utils.luban.Luban;
import com.android.bsch.lhproject.utils.luban.OnCompressListener;
import com.android.bsch.lhproject.view.DateTimePicker;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * 编辑用户信息
 */
public class EditUserActivity extends BaseActivity {

    @Bind(R.id.ll_bar)
    LinearLayout llBar;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.edit_tv)
    TextView editTv;
    @Bind(R.id.user_head_img)
    RoundedImageView userHeadImg;
    @Bind(R.id.user_head_linear)
    LinearLayout userHeadLinear;
    @Bind(R.id.user_name_tv)
    TextView userNameTv;
    @Bind(R.id.user_name_linear)
    LinearLayout userNameLinear;
    @Bind(R.id.user_sex_tv)
    TextView userSexTv;
    @Bind(R.id.user_sex_linear)
    LinearLayout userSexLinear;
    @Bind(R.id.user_birthday_tv)
    TextView userBirthdayTv;
    @Bind(R.id.user_birthday_linear)
    LinearLayout userBirthdayLinear;
    @Bind(R.id.user_phone_tv)
    TextView userPhoneTv;
    @Bind(R.id.user_phone_linear)
    LinearLayout userPhoneLinear;
    @Bind(R.id.user_email_tv)
    TextView userEmailTv;
    @Bind(R.id.user_email_linear)
    LinearLayout userEmailLinear;
    @Bind(R.id.user_car_tv)
    TextView userCarTv;
    @Bind(R.id.user_car_linear)
    LinearLayout userCarLinear;
    @Bind(R.id.activity_edit_user)
    RelativeLayout activityEditUser;
    /**
     * Created on first use in putCompress. Whichever upload, compress or save callback ends the
     * chain dismisses it, because those network listeners switch their own loading dialog off.
     */
    private LoadingDialog lodingdialog;
    /**
     * Read from the "userInfo" extra and dereferenced in onCreateView without a null check, so the
     * launching Intent must supply it.
     */
    private UserInfo userInfo;

    // 图片地址
    private ArrayList<String> mSelectPath;
    //最大张数默认。1
    private int maxNum = 1;

    /**
     * Sex code: "1" is shown as man, "2" as woman, and anything else as none. getUserInfo sends
     * this code, not the label.
     */
    private String usersex;// 性别
    /**
     * Seconds-since-epoch string, or "0" when UserInfo has none. It only builds the initial label;
     * the save reads the birthday TextView instead.
     */
    private String birth;//生日
    //是否编辑过
    private boolean is_edit = false;

    /**
     * The birthday popup and its picker and buttons are built once in setpops and reused on later
     * openings.
     */
    PopupWindow popupWindow;
    DateTimePicker dateTimePicker;
    Button button, cancel;

    //选择器集合
    private PhotoWindowImpl photoWindow;
    /**
     * Each popup helper is created lazily on the first tap of its row.
     */
    private SexWindowImpl sexWindow;
    private TimePopupWindowImpl timePopupWindow;
    private CityPopupWindowImpl cityPopupWindow;

    /**
     * code and verify come from an EditDeteilsActivity result of type "2". They stay null until
     * the phone is edited and are sent unchanged with the save.
     */
    private String code;// 验证码

    private String verify;// 校验码
    /**
     * Filled from an EditDeteilsActivity result of type "3", in the same way as the phone pair.
     */
    private String email_code;// 验证码

    private String email_verify;// 校验码
    /**
     * Province, city and area sent on save. They start out parsed from car_area and are replaced
     * whole by the city popup.
     */
    CardModel cardModel;
    /**
     * coude_img and code1 are hidden in onInit, and nothing in this class shows them again.
     * coude_img still gets its image from getauot.
     */
    @Bind(R.id.coude_img)
    ImageView coude_img;
    @Bind(R.id.code)
    TextView code1;
    @Bind(R.id.wx_status)
    TextView wx_status;
    @Bind(R.id.qq_status)
    TextView qq_status;
    @Bind(R.id.wb_status)
    TextView wb_status;

    /**
     * A non-empty car_area must hold at least two slashes. For "A/B/C", indexOf is 1 and
     * lastIndexOf is 3, which gives province "A", city "B" and area "C". With fewer slashes,
     * substring throws. With more, the extra parts stay in city: "A/B/C/D" gives city "B/C".
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        new Geocoder(this, Locale.CHINA);
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        //获取车区
        String car_area = userInfo.getCar_area();
        cardModel = new CardModel();
        if (car_area != null && !car_area.isEmpty()) {
            cardModel.setProvince(car_area.substring(0, car_area.indexOf("/")));
            cardModel.setCity(car_area.substring(car_area.indexOf("/") + 1, car_area.lastIndexOf("/")));
            cardModel.setArea(car_area.substring(car_area.lastIndexOf("/") + 1));
        }
    }

    /**
     * The save text starts gray, the inactive colour, and ChangedIf switches it to the active
     * colour. The two requests, getauot and searchInfo, run asynchronously alongside this filling
     * of the views.
     */
    @Override
    protected void onInit() {

        coude_img.setVisibility(View.GONE);
        code1.setVisibility(View.GONE);
        getauot();
        //初始化标题
        titleTv.setText(getString(R.string.user_details));

        editTv.setTextColor(getResources().getColor(R.color.gray_gray));
        mSelectPath = new ArrayList<>();

        // When UserInfo has no image, the load gets an empty string, so only the default_avatar
        // placeholder shows.
        Glide.with(this).load(userInfo.getImage() != null ? (userInfo.getImage().getUrl()) : "").asBitmap().placeholder(R.mipmap.default_avatar).into(userHeadImg);
        userNameTv.setText(userInfo.getUsername() != null ? userInfo.getUsername() : "");
        userPhoneTv.setText(userInfo.getPhone() != null ? userInfo.getPhone() : "");
        userEmailTv.setText(userInfo.getEmail() != null ? userInfo.getEmail() : "");
        // The display drops the slashes, so "A/B/C" reads "ABC". This matches the way the city
        // popup listener joins its parts.
        if (userInfo.getCar_area() != null && userInfo.getCar_area().contains("/")) {
            userCarTv.setText(userInfo.getCar_area().replace("/", ""));
        } else {
            userCarTv.setText(userInfo.getCar_area() != null ? userInfo.getCar_area() : "");
        }


        usersex = (userInfo.getSex() != null ? userInfo.getSex() : "0");
        if ("1".equals(usersex)) {
            userSexTv.setText(getString(R.string.sex_man));
        } else if ("2".equals(usersex)) {
            userSexTv.setText(getString(R.string.sex_woman));
        } else {
            userSexTv.setText(getString(R.string.sex_no));
        }

        // "0" means no birthday. Otherwise the string is taken as seconds: appending "000" to the
        // digits multiplies the value by 1000 before it is formatted as yyyy-MM-dd.
        birth = (userInfo.getBirth() != null ? userInfo.getBirth() : "0");
        if ("0".equals(birth)) {
            userBirthdayTv.setText(getString(R.string.sex_no));
        } else {
            userBirthdayTv.setText(TimeUtils.timeStamp2Date(birth + "000", "yyyy-MM-dd"));
        }
        searchInfo();
    }

    /**
     * Asks the server for the third-party account ids and shows one status per platform.
     */
    private void searchInfo() {
        ApiService.newInstance().getApiInterface().personalInfo(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<EditUserInfoModel>>(this) {
            @Override
            public void onSuccess(ResultModel<EditUserInfoModel> model) {
                // A non-empty id shows the bound label and makes the status unclickable. A null or
                // empty id shows the unbound label and leaves it clickable.
                if (model.getInfo().getQq_id() != null && !model.getInfo().getQq_id().isEmpty()) {
                    qq_status.setText("已绑定");
                    qq_status.setClickable(false);
                } else {
                    qq_status.setText("未绑定");
                    qq_status.setClickable(true);
                }
                if (model.getInfo().getWx_id() != null && !model.getInfo().getWx_id().isEmpty()) {
                    wx_status.setText("已绑定");
                    wx_status.setClickable(false);
                } else {
                    wx_status.setText("未绑定");
                    wx_status.setClickable(true);
                }
                if (model.getInfo().getXl_id() != null && !model.getInfo().getXl_id().isEmpty()) {
                    wb_status.setText("已绑定");
                    wb_status.setClickable(false);
                } else {
                    wb_status.setText("未绑定");
                    wb_status.setClickable(true);
                }
            }
        });
    }


    @Override
    protected int getRootViewId() {
        return R.layout.activity_edit_user;
    }

    /**
     * ButterKnife.bind must run after super.onCreate, because the binder looks the views up in the
     * activity's content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Request code 101 opens the picture picker and 103 opens the camera, each only if the first
     * permission was granted. Any other code is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    photoWindow.pickImage();
                }
                break;
            case 103:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    photoWindow.showCameraAction();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择返回
        if (requestCode == 2 && resultCode == RESULT_OK) {
            mSelectPath.clear();
            mSelectPath.addAll(data.getStringArrayListExtra("select_result"));
            Glide.with(this).load(mSelectPath.get(0).toString()).asBitmap().placeholder(R.mipmap.user_head_img).into(userHeadImg);
            ChangedIf();
        }

        //调用相机返回
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (photoWindow.mTmpFile != null) {
                    mSelectPath.clear();
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                            .fromFile(photoWindow.mTmpFile)));
                    mSelectPath.add(photoWindow.mTmpFile.getAbsolutePath());
                    Glide.with(this).load(mSelectPath.get(0).toString()).asBitmap().placeholder(R.mipmap.user_head_img).into(userHeadImg);
                    ChangedIf();
                }
            } else {
                photoWindow.deleteFlie();
            }
        }
        // EditDeteilsActivity answers with result code 1002. The returned "type" picks the row to
        // update: "1" name, "2" phone with its code and verify, "3" email with its pair. Any type
        // still marks the screen as edited.
        if (requestCode == 1002 && resultCode == 1002) {
            if ("1".equals(data.getStringExtra("type"))) {
                userNameTv.setText(data.getStringExtra("edit_string"));
            } else if ("2".equals(data.getStringExtra("type"))) {
                userPhoneTv.setText(data.getStringExtra("edit_string"));
                code = data.getStringExtra("code");
                verify = data.getStringExtra("verify");
            } else if ("3".equals(data.getStringExtra("type"))) {
                userEmailTv.setText(data.getStringExtra("edit_string"));
                email_code = data.getStringExtra("code");
                email_verify = data.getStringExtra("verify");
            }
            ChangedIf();

        }
    }

    //上传头像
    public void putUpload(File file) {
        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("fileName", file.getName(), requestFile);
        // The compressed file is sent as a multipart part named "fileName" with type image/png.
        // The image_id returned by the server is handed to getUserInfo, so the profile is saved
        // only after the upload succeeds. Both failure paths dismiss the dialog and show
        // upload_error.
        ApiService.newInstance().getApiInterface().putHeadImg(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), body, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Picparams>>(this) {
            @Override
            public void onFailure(Call<ResultModel<Picparams>> call, Throwable t) {
                super.onFailure(call, t);
                lodingdialog.dismiss();
                ToastUtils.showToastShort(EditUserActivity.this, getString(R.string.upload_error));
            }

            @Override
            protected void dealError(ResultModel<Picparams> responseModel) {
                super.dealError(responseModel);
                lodingdialog.dismiss();
                ToastUtils.showToastShort(EditUserActivity.this, getString(R.string.upload_error));
            }

            @Override
            public void onSuccess(ResultModel<Picparams> responseModel) {
                getUserInfo(responseModel.getInfo().getImage_id());

            }

            @Override
            protected boolean needLoadingDialog() {
                return false;
            }
        });
    }

    //图片压缩
    public void putCompress() {
        // The dialog is created once and shown again on each save attempt.
        if (lodingdialog == null) {
            lodingdialog = new LoadingDialog(this);
        }
        lodingdialog.show();
        // With no new picture chosen, the upload is skipped and the save uses the image_id the
        // profile already has.
        if (mSelectPath.size() == 0) {
            getUserInfo(userInfo.getImage_id());
        } else {
            // Luban compresses the first selected file at gear 3; success passes the result to
            // putUpload. On error the chain stops there, the dialog is dismissed and a short toast
            // is shown.
            Luban.get(this).putGear(3).load(new File(mSelectPath.get(0))).launch().setCompressListener(new OnCompressListener() {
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
                    ToastUtils.showToastShort(EditUserActivity.this, getString(R.string.compress_success));
                }
            });
        }

    }

    /**
     * 保存修改的用户信息
     */
    public void getUserInfo(String image_id) {
        // Sends every field at once. Name, email and phone are trimmed. A birthday label exactly
        // two characters long is sent as null, while a date such as "1990-05-07" (ten characters)
        // is sent as shown. code, verify, email_code, email_verify and the cardModel parts may be
        // null when those rows were never edited.
        ApiService.newInstance().getApiInterface().putSaveEdit(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), userNameTv.getText().toString().trim(), image_id, usersex, userBirthdayTv.getText().length() == 2 ? null : userBirthdayTv.getText().toString(), userEmailTv.getText().toString().trim(), userPhoneTv.getText().toString().trim(), code, verify, email_code, email_verify, cardModel.getProvince(), cardModel.getCity(), cardModel.getArea(), VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(this) {
            @Override
            protected void dealError(ResultModel<Object> responseModel) {
                super.dealError(responseModel);
                lodingdialog.dismiss();
                ToastUtils.showToastShort(EditUserActivity.this, getString(R.string.edit_fail));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                lodingdialog.dismiss();
                ToastUtils.showToastShort(EditUserActivity.this, getString(R.string.edit_fail));
            }

            @Override
            public void onSuccess(ResultModel<Object> responseModel) {
                //保存修改成功
                lodingdialog.dismiss();
                // The trimmed phone text is stored under the "phone" and "username" keys, as the
                // saved username, and as the application's user name.
                SharedPreferenceUtil.getInstance().saveData("phone", userPhoneTv.getText().toString().trim());
                SharedPreferenceUtil.getInstance().saveData("username", userPhoneTv.getText().toString().trim());
                SharedPreferenceUtil.getInstance().saveUsername("" + userPhoneTv.getText().toString().trim());
                BaseApplication.setUserName("" + userPhoneTv.getText().toString().trim());

                ToastUtils.showToastShort(EditUserActivity.this, responseModel.getMessage());
                Intent returnIntent = new Intent();
                // Result code 1002 with an empty Intent tells the caller the profile was saved. It
                // is the same code this screen expects back from EditDeteilsActivity.
                setResult(1002, returnIntent);
                EditUserActivity.this.finish();
            }

            @Override
            protected boolean needLoadingDialog() {
                return false;
            }
        });


    }


    /**
     * 标记资料已修改
     */
    public void ChangedIf() {
        //点击编辑了
        is_edit = true;
        // is_edit is never set back to false in this class, so after the first change the save
        // text stays active and leaving always asks for confirmation.
        editTv.setTextColor(getResources().getColor(R.color.dialog_bt));
    }

    public void promptDialog() {

        if (is_edit) {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                // The "是" (yes) button on the negative slot discards the edits and finishes. "否"
                // (no) on the positive slot only closes the dialog. The double-click guard keeps a
                // rapid second press from stacking a second dialog.
                new CustomDialog.Builder(this).setMessage(getString(R.string.edit_text_prompt_dialog)).setNegativeButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).setPositiveButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).build().show();
            }
        } else {
            finish();
        }
    }


    /**
     * 拦截返回键，判断是否有修改
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event (repeat count 0) is handled here. Returning true stops the
        // default finish so the prompt can decide. Repeated key events fall through to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            promptDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.back_bt, R.id.edit_tv, R.id.user_head_linear, R.id.user_name_linear, R.id.user_sex_linear, R.id.user_birthday_linear, R.id.user_phone_linear, R.id.user_email_linear, R.id.user_car_linear})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back_bt:
                promptDialog();
                break;

            case R.id.edit_tv://保存编辑
                // Tapping the save text does nothing until some field has changed.
                if (is_edit) {
                    putCompress();
                }
                break;

            case R.id.user_head_linear://上传头像
                // The photo window is built once with a limit of one picture, but it is handed the
                // live mSelectPath list on every tap so it sees the current choice.
                if (photoWindow == null) {
                    photoWindow = new PhotoWindowImpl(getWindow(), this);
                    photoWindow.setMaxNum(maxNum);
                }
                photoWindow.setmSelectPath(mSelectPath);
                photoWindow.showPopWindow();

                break;
            case R.id.user_name_linear://昵称
                intent = new Intent(this, EditDeteilsActivity.class);
                intent.putExtra("type", "1");
                // Only the name editor gets the current value. The phone and email editors get
                // just their type.
                intent.putExtra("nicheng", userNameTv.getText());
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    startActivityForResult(intent, 1002);
                }
                break;
            case R.id.user_sex_linear:

                if (sexWindow == null) {
                    sexWindow = new SexWindowImpl(getWindow(), this);
                }
                sexWindow.showPopWindow();
                // The listener is replaced on every tap. Its callbacks ignore the sex argument and
                // set the fixed label and the code "1" or "2".
                sexWindow.setSexSelect(new SexWindowImpl.SexSelect() {
                    @Override
                    public void sexBoys(String sex) {
                        userSexTv.setText("男");
                        usersex = "1";
                        ChangedIf();
                    }

                    @Override
                    public void sexGirl(String sex) {
                        userSexTv.setText("女");
                        ChangedIf();
                        usersex = "2";
                    }
                });
                break;
            case R.id.user_birthday_linear://生日
                // A label such as "1990-05-07" splits into "1990", "05" and "07", and "未知" leaves
                // all three empty. Any other label must follow the yyyy-MM-dd layout, or substring
                // throws.
                String year = "", month = "", day = "";
                String str = userBirthdayTv.getText().toString();
                if (!"未知".equals(str)) {
                    year = str.substring(0, 4);
                    month = str.substring(5, 7);
                    day = str.substring(8, 10);
                }

                setpops(year, month, day);

                break;
            case R.id.user_phone_linear://电话
                intent = new Intent(this, EditDeteilsActivity.class);
                intent.putExtra("type", "2");
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    startActivityForResult(intent, 1002);
                }
                break;

            case R.id.user_email_linear://邮箱
                intent = new Intent(this, EditDeteilsActivity.class);
                intent.putExtra("type", "3");

                if (!NoDoubleClickUtils.isDoubleClick()) {
                    startActivityForResult(intent, 1002);
                }
                break;

            case R.id.user_car_linear://城市

                // The listener is attached only when the popup is first created. Each choice
                // replaces cardModel and shows province, city and area joined with no separator.
                if (cityPopupWindow == null) {
                    cityPopupWindow = new CityPopupWindowImpl(getWindow(), this);
                    cityPopupWindow.setOnAddressChangeListener(new CityPopupWindowImpl.OnAddressChangeListener() {
                        @Override
                        public void ondistrict(CardModel cardModel) {
                            EditUserActivity.this.cardModel = cardModel;
                            userCarTv.setText(EditUserActivity.this.cardModel.getProvince() + EditUserActivity.this.cardModel.getCity() + EditUserActivity.this.cardModel.getArea());
                            ChangedIf();
                        }
                    });
                }
                cityPopupWindow.showPopWindow3();

                break;
            default:
                break;
        }
    }

    /**
     * The popup is built on the first call only: full width, and 40% of the display height, e.g.
     * 768 px on a 1920 px display.
     */
    public void setpops(final String year, final String month, final String day) {

        if (popupWindow == null) {
            View inputMethod = LayoutInflater.from(this).inflate(R.layout.pop_main, null);
            button = (Button) inputMethod.findViewById(R.id.button);
            cancel = (Button) inputMethod.findViewById(R.id.cancel);
            LinearLayout layout = (LinearLayout) inputMethod.findViewById(R.id.layout);
            dateTimePicker = new DateTimePicker(this);
            layout.removeAllViews();
            layout.addView(dateTimePicker);


            WindowManager manager = getWindowManager();
            manager.getDefaultDisplay().getWidth();
            int height = manager.getDefaultDisplay().getHeight();

            popupWindow = new PopupWindow(inputMethod, RelativeLayout.LayoutParams.MATCH_PARENT, (int) (height * 0.4));

        }

        // The picker is reset to the given date on every opening, so a cancelled change is not
        // kept.
        dateTimePicker.setCurrentDate(year, month, day);

        View rootView = new View(this);
        // Outside touch together with a background drawable lets a tap outside the popup close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.update();
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        // The listeners are set again on each opening, so they capture this call's year, month and
        // day. The picked date is joined into a yyyyMMdd-style number and compared with today's;
        // for example, 20300101 is greater than today's number. A future date resets the picker
        // and keeps the popup open, and any other date is written to the label and marks the
        // screen edited.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String time = dateTimePicker.getYear() + "-" + dateTimePicker.getMonth() + "-" + dateTimePicker.getDay();
                double pickedDate = Double.parseDouble(dateTimePicker.getYear() + dateTimePicker.getMonth() + dateTimePicker.getDay());
                double todayDate = Double.parseDouble(new SimpleDateFormat("yyyyMMdd").format(new Date()));
                // 不允许选择今天之后的日期
                if (pickedDate > todayDate) {
                    dateTimePicker.setCurrentDate(year, month, day);
                } else {
                    popupWindow.dismiss();
                    userBirthdayTv.setText(time);
                    ChangedIf();
                }


            }
        });
        // Cancel closes the popup and leaves the birthday label and is_edit untouched.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Fetches the "about" data and loads its getEwm_img picture into coude_img, using the
     * forum_default_img placeholder while it loads.
     */
    private void getauot() {
        ApiService.newInstance().getApiInterface().about(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<AboutCodeModel>>(this) {
            @Override
            public void onSuccess(ResultModel<AboutCodeModel> model) {
                Glide.with(getBaseContext()).load(model.getInfo().getEwm_img()).asBitmap().placeholder(R.drawable.forum_default_img).into(coude_img);
            }
        });
    }

}
