/*
 * Shows and edits the signed-in user's profile: onInit loads it once through personalInfo and
 * fills the labels, and the user can then change the avatar, nickname, sex, birthday and phone
 * locally before a single save. Every local change sets is_edit through ChangedIf; the edit button
 * then compresses and uploads a picked avatar, if there is one, and submits all the fields through
 * putSaveEdit, finishing with result 1002. Third-party accounts are bound through a share SDK
 * OAuth flow that is started via handler and ends in binding, or are unbound after a confirm
 * dialog through untie. Both use bindAndUnbind, with flag "0" to bind and "1" to unbind. Password
 * rows open other screens under request 1006, and when those return the password labels are
 * fetched again.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.usermodular.forgetpassword.ForgetPasswordActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.AccountCheckResponse;
import com.android.bsch.lhproject.model.EditUserInfoModel;
import com.android.bsch.lhproject.model.Picparams;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.PhotoWindowImpl;
import com.android.bsch.lhproject.presenter.SexWindowImpl;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.LoadingDialog;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.android.bsch.lhproject.utils.luban.Luban;
import com.android.bsch.lhproject.utils.luban.OnCompressListener;
import com.android.bsch.lhproject.view.DateTimePicker;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.Config;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * 个人中心
 */

public class EditUserInformationActivity extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.wx_status)
    TextView wx_status;
    @Bind(R.id.qq_status)
    TextView qq_status;
    @Bind(R.id.wb_status)
    TextView wb_status;
    @Bind(R.id.user_pwd_tv)
    TextView user_pwd_tv;
    @Bind(R.id.user_paypwd_tv)
    TextView user_paypwd_tv;

    /**
     * 头像
     */
    @Bind(R.id.user_head_img)
    RoundedImageView userHeadImg;
    /**
     * 昵称
     */
    @Bind(R.id.user_name_tv)
    TextView userNameTv;
    /**
     * 性别
     */
    @Bind(R.id.user_sex_tv)
    TextView userSexTv;

    /**
     * 生日
     */
    @Bind(R.id.user_birthday_tv)
    TextView userBirthdayTv;

    /**
     * 电话
     */
    @Bind(R.id.user_phone_tv)
    TextView userPhoneTv;
    /**
     * 车牌号
     */
    @Bind(R.id.user_carnum_tv)
    TextView user_carnum_tv;
    DateTimePicker dateTimePicker;
    PopupWindow popupWindow;
    private PhotoWindowImpl photoWindow;
    private SexWindowImpl sexWindow;
    /**
     * Paths of the picked avatar; at most one entry is used. The same list object is handed to
     * photoWindow, and putCompress uploads only when it is non-empty.
     */
    private ArrayList<String> mSelectPath;
    /**
     * Sex code sent on save: "1" or "2" from the sex popup, otherwise the raw value loaded from
     * the server, so an unchanged profile resends what it received.
     */
    private String usersex;
    int mYear, mMonth, mDay;
    /**
     * Set only when EditDeteilsActivity returns a phone edit (type "2"); otherwise they stay null
     * and are sent as null by getUserInfo.
     */
    String code, verify;
    private LoadingDialog lodingdialog;
    /**
     * True while the matching account is bound. A click then asks to unbind instead of starting
     * OAuth; searchInfo, binding and untie keep these in step with the status labels.
     */
    private boolean wxControl = false;
    private boolean qqControl = false;
    private boolean wbControl = false;
    /**
     * Chosen by the click handler just before it posts to handler, then read by doOauthVerify; the
     * three flows share this one field.
     */
    SHARE_MEDIA platform = null;
    /**
     * Profile from the last successful searchInfo. Its ids are the fallback for unbinding accounts
     * that were not bound on this screen.
     */
    EditUserInfoModel mEditUserInfoModel;
    /**
     * Open ids bound during this activity's life, keyed "wx_id", "qq_id" or "xl_id". untie prefers
     * them over mEditUserInfoModel, which still holds the ids from before the binding.
     */
    private Map<String, String> boundIds = new HashMap<String, String>();

    Button button;
    Button cancel;
    /**
     * Share SDK entry point, created in onCreateView. It drives doOauthVerify and must receive
     * every onActivityResult so that the OAuth flows can complete.
     */
    private UMShareAPI mShareAPI = null;


    @Override
    public void onCreateView(Bundle savedInstanceState) {
        mShareAPI = UMShareAPI.get(this);
    }

    /**
     * Passed to PhotoWindowImpl as its selection limit; putCompress only reads mSelectPath.get(0).
     */
    private int maxNum = 1;
    /**
     * Set by ChangedIf after any local change. It gates both the save in onClick and the discard
     * prompt in promptDialog, and nothing in this class resets it.
     */
    private boolean is_edit = false;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_edit_user;
    }

    @Override
    protected void onInit() {
        // Must exist before any click, because the avatar row hands this same list to photoWindow
        // and onActivityResult fills it.
        mSelectPath = new ArrayList<String>();
        titleTv.setText(getString(R.string.user_details));

        searchInfo();
    }

    /**
     * Fetches the profile and maps each field to a label. A null or empty id or password counts as
     * not set, and the birth value "0" or null is shown as not set.
     */
    private void searchInfo() {
        ApiService.newInstance().getApiInterface().personalInfo(
                SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<EditUserInfoModel>>(EditUserInformationActivity.this) {
                    @Override
                    public void onSuccess(ResultModel<EditUserInfoModel> model) {
                        // For accounts not bound on this screen, the unbind dialogs read their ids
                        // from mEditUserInfoModel, which stays null until this call succeeds.
                        mEditUserInfoModel = model.getInfo();
                        // For each of the three accounts, a non-empty id shows the unbind label
                        // and sets the flag, so the next tap on that row opens the unbind dialog.
                        if (null != model.getInfo().getQq_id() && !"".equals(model.getInfo().getQq_id())) {// QQ
                            qq_status.setText("解绑");
                            qqControl = true;
                        } else {
                            qq_status.setText("未绑定");
                            qqControl = false;
                        }
                        if (null != model.getInfo().getWx_id() && !"".equals(model.getInfo().getWx_id())) {// 微信
                            wx_status.setText("解绑");
                            wxControl = true;
                        } else {
                            wx_status.setText("未绑定");
                            wxControl = false;
                        }
                        if (null != model.getInfo().getXl_id() && !"".equals(model.getInfo().getXl_id())) {// 微博
                            wb_status.setText("解绑");
                            wbControl = true;
                        } else {
                            wb_status.setText("未绑定");
                            wbControl = false;
                        }
                        if (null != model.getInfo().getPassword() && !"".equals(model.getInfo().getPassword())) {
                            user_pwd_tv.setText("已设置");
                        } else {
                            user_pwd_tv.setText("未设置");
                        }
                        if (null != model.getInfo().getPay_password() && !"".equals(model.getInfo().getPay_password())) {
                            user_paypwd_tv.setText("已设置");
                        } else {
                            user_paypwd_tv.setText("未设置");
                        }
                        // A null image URL is loaded as an empty string, so Glide falls back to
                        // the default avatar placeholder.
                        Glide.with(EditUserInformationActivity.this)
                                .load(model.getInfo().getImgUrl() != null ? model.getInfo().getImgUrl() : "")
                                .asBitmap()
                                .placeholder(R.mipmap.default_avatar)
                                .into(userHeadImg);
                        userNameTv.setText(model.getInfo().getUsername() != null ? model.getInfo().getUsername() : "");
                        // The server sends sex as a code: "1" shows 男, "2" shows 女, and anything
                        // else, including null, shows 未设置.
                        if ("1".equals(model.getInfo().getSex())) {
                            userSexTv.setText("男");
                        } else if ("2".equals(model.getInfo().getSex())) {
                            userSexTv.setText("女");
                        } else {
                            userSexTv.setText("未设置");
                        }
                        usersex = model.getInfo().getSex();
                        // A null birth is treated like "0" and shown as the not-set text;
                        // getUserInfo later turns that text back into a null birthday.
                        String birth = model.getInfo().getBirth() != null ? model.getInfo().getBirth() : "0";
                        if ("0".equals(birth)) {
                            userBirthdayTv.setText("未设置");
                        } else {
                            userBirthdayTv.setText(birth);
                        }
                        userPhoneTv.setText(model.getInfo().getPhone() != null ? model.getInfo().getPhone() : "");
                        user_carnum_tv.setText(model.getInfo().getLicence() != null ? model.getInfo().getLicence() : "");
                    }
                });
    }


    @OnClick({R.id.back_bt, R.id.edit_tv, R.id.user_head_linear, R.id.user_name_linear,
            R.id.user_sex_linear, R.id.user_birthday_linear, R.id.user_phone_linear,
            R.id.user_carnum_linear, R.id.wx_layout, R.id.qq_layout, R.id.wb_layout,R.id.user_paypwd_linear,R.id.user_pwd_linear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_bt:
                promptDialog();
                break;
            case R.id.edit_tv:
                // The edit button does nothing until something has changed locally, so an
                // untouched profile is never submitted.
                if (is_edit) {
                    putCompress();
                }
                break;
            case R.id.user_head_linear:
                // The photo popup is created once and reused; onRequestPermissionsResult and
                // onActivityResult use it as well.
                if (photoWindow == null) {
                    photoWindow = new PhotoWindowImpl(getWindow(), this);
                    photoWindow.setMaxNum(maxNum);
                }
                photoWindow.setmSelectPath(mSelectPath);
                photoWindow.showPopWindow();
                break;
            case R.id.user_name_linear:
                // Type "1" makes EditDeteilsActivity edit the nickname and return it with type "1"
                // and result 1002; the current name is passed as the starting value.
                Intent intent = new Intent(this, EditDeteilsActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("nicheng",userNameTv.getText());
                // The double-click check runs after the intent is built but before it is started,
                // so a rapid second tap just returns without opening a second screen.
                if (NoDoubleClickUtils.isDoubleClick()) {// 过滤按钮快速点击
                    return;
                }
                startActivityForResult(intent, 1002);
                break;
            case R.id.user_sex_linear:
                if (sexWindow == null) {
                    sexWindow = new SexWindowImpl(getWindow(), this);
                }
                sexWindow.showPopWindow();
                // The listener is installed again on every click. Each choice updates the label
                // and usersex and marks the form edited, so the value is sent on the next save.
                sexWindow.setSexSelect(new SexWindowImpl.SexSelect() {
                    @Override
                    public void sexBoys(String s) {
                        userSexTv.setText("男");
                        usersex = "1";
                        ChangedIf();
                    }

                    @Override
                    public void sexGirl(String s) {
                        userSexTv.setText("女");
                        ChangedIf();
                        usersex = "2";
                    }
                });
                break;
            case R.id.user_birthday_linear:
                // Reads the date back from the label, which must be "未设置" or yyyy-MM-dd as written
                // by onDateSet or the server. For "1990-05-07" this gives year "1990", month "4"
                // and day "07", and setpops parses those to 1990, 4 and 7.
                String time = userBirthdayTv.getText().toString();
                String year = "0";
                String day = "0";
                String month = "0";
                if (!"未设置".equals(time)) {
                    year = time.substring(0, 4);
                    // DatePickerDialog 的月份从 0 开始
                    month = String.valueOf(Integer.parseInt(time.substring(5, 7)) - 1);
                    day = time.substring(8, 10);
                } else {
                    // When no birthday is set, the picker opens on today's date; Calendar.MONTH is
                    // already 0-based, so it needs no adjustment.
                    Calendar calendar = Calendar.getInstance();
                    year = calendar.get(calendar.YEAR) + "";
                    month = calendar.get(calendar.MONTH) + "";
                    day = calendar.get(calendar.DAY_OF_MONTH) + "";
                }
                setpops(year,month,day);
                break;
            case R.id.user_phone_linear:
                // Type "2" asks for a phone edit; the result also carries the code and verify
                // values that the save submits.
                intent = new Intent(this, EditDeteilsActivity.class);
                intent.putExtra("type", "2");
                if (NoDoubleClickUtils.isDoubleClick()) {// 过滤按钮快速点击
                    return;
                }
                startActivityForResult(intent, 1002);
                break;
            case R.id.user_carnum_linear:
                intent = new Intent(this, VehicleInformationActivity.class);
                if (NoDoubleClickUtils.isDoubleClick()) {// 过滤按钮快速点击
                    return;
                }
                startActivityForResult(intent, 1002);
                break;
            case R.id.wx_layout:// 绑定或解绑微信
                // When bound, the dialog's "是" button unbinds using the id bound in this session
                // if there is one, and otherwise the id loaded by searchInfo.
                if (wxControl) {
                    new CustomDialog.Builder(EditUserInformationActivity.this)
                            .setMessage("是否确认解绑微信")
							.setNegativeButton("是",
                                    new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface di, int which) {
                                            di.dismiss();
                                            untie("wx_id", boundIds.containsKey("wx_id") ? boundIds.get("wx_id") : mEditUserInfoModel.getWx_id());
                                        }
                                    })
							.setPositiveButton("否", new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    di.dismiss();
                                }
                            })
                            .build().show();
                    return;
                }
                // The WeChat flow runs only when isWeixinAvilible finds the client installed; QQ
                // and Weibo start without any such check.
                if(isWeixinAvilible(this)){
                    Config.dialogSwitch = false;//判断是否要显示系统默认的Loadding框

                    platform = SHARE_MEDIA.WEIXIN ;

                    // 通过 handler 发起授权
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Message msg = new Message();
                            msg.what = 3;
                            handler.sendMessage(msg);
                        }
                    }).start();
                }else{
                    ToastUtils.showToastShort(this,"请先安装微信客服端");
                }
                break;
            case R.id.qq_layout:// 绑定或解绑QQ
                if (qqControl) {
                    new CustomDialog.Builder(EditUserInformationActivity.this)
                            .setMessage("是否确认解绑QQ")
                            .setNegativeButton("是",
                                    new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface di, int which) {
                                            di.dismiss();
                                            untie("qq_id", boundIds.containsKey("qq_id") ? boundIds.get("qq_id") : mEditUserInfoModel.getQq_id());
                                        }
                                    })
                            .setPositiveButton("否", new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    di.dismiss();
                                }
                            })
                            .build().show();
                    return;
                }
                // Same flow as the WeChat row: message 1 with platform QQ, and the OAuth result
                // reaches umAuthListener, which calls binding("qq_id", ...).
                Config.dialogSwitch = false;//判断是否要显示系统默认的Loadding框

                platform = SHARE_MEDIA.QQ ;

                // 通过 handler 发起授权
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                }).start();
                break;
            case R.id.wb_layout:// 绑定或解绑微博
                if (wbControl) {
                    new CustomDialog.Builder(EditUserInformationActivity.this)
                            .setMessage("是否确认解绑微博")
                            .setNegativeButton("是",
                                    new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface di, int which) {
                                            di.dismiss();
                                            untie("xl_id", boundIds.containsKey("xl_id") ? boundIds.get("xl_id") : mEditUserInfoModel.getXl_id());
                                        }
                                    })
                            .setPositiveButton("否", new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    di.dismiss();
                                }
                            })
                            .build().show();
                    return;
                }
                // Message 2 with platform SINA; the OAuth result is bound as "xl_id", the key the
                // server also uses for the Weibo id in searchInfo.
                Config.dialogSwitch = false;//判断是否要显示系统默认的Loadding框

                platform = SHARE_MEDIA.SINA;
                // 通过 handler 发起授权
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = 2;
                        handler.sendMessage(msg);
                    }
                }).start();
                break;
            case R.id.user_pwd_linear:// 登陆密码
                Intent intentPwd = new Intent(this,ForgetPasswordActivity.class);
                // The "EDIT" tag is passed to ForgetPasswordActivity; request 1006 makes
                // onActivityResult reload the password labels whatever the result.
                intentPwd.putExtra("TAG","EDIT");
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivityForResult(intentPwd,1006);
                break;
            case R.id.user_paypwd_linear:// 支付密码
                // Unlike the login password row, the pay password row first asks the server for
                // the account state, and getAccountCheck then chooses the screen to open.
                getAccountCheck("pay");
                break;
            default:
                break;
        }
    }
    // 第三方进行绑定
    private void binding(final String bindingType,final String openId){
        ApiService.newInstance().getApiInterface().bindAndUnbind(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                bindingType,
                openId,
                "0",
                VersionCode.getsystemtype(),
                VersionCode.getversion(this),
                VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(this) {
            @Override
            public void onSuccess(ResultModel<Object> model) {
                boundIds.put(bindingType, openId);
                if ("wx_id".equals(bindingType)) {
                    wxControl = true;
                    wx_status.setText("解绑");
                } else if ("qq_id".equals(bindingType)) {
                    qqControl = true;
                    qq_status.setText("解绑");
                } else if ("xl_id".equals(bindingType)) {
                    wbControl = true;
                    wb_status.setText("解绑");
                }
            }
        });
    }
    // 第三方进行解绑
    private void untie(final String bindingType,String openId){
        ApiService.newInstance().getApiInterface().bindAndUnbind(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                bindingType,
                openId,
                "1",
                VersionCode.getsystemtype(),
                VersionCode.getversion(this),
                VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(this) {
            @Override
            public void onSuccess(ResultModel<Object> model) {
                if ("wx_id".equals(bindingType)) {
                    wxControl = false;
                    wx_status.setText("未绑定");
                } else if ("qq_id".equals(bindingType)) {
                    qqControl = false;
                    qq_status.setText("未绑定");
                } else if ("xl_id".equals(bindingType)) {
                    wbControl = false;
                    wb_status.setText("未绑定");
                }
            }
        });
    }
    /**
     * 获取账户状态
     *
     * @param checkType brandcard、identify 或 pay=支付密码
     */
    private void getAccountCheck(final String checkType) {
        ApiService.newInstance().getApiInterface().getAccountResult(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                VersionCode.getsystemtype(),
                VersionCode.getversion(this),
                VersionCode.getphonetype()
        ).enqueue(new OnResponseListener<ResultModel<AccountCheckResponse>>(this) {
            @Override
            public void onSuccess(ResultModel<AccountCheckResponse> model) {
                String true_name = model.getInfo().getTrue_name();
                int tag = model.getInfo().getTag();
                if (!TextUtils.isEmpty(true_name)) {
                    String id_card = model.getInfo().getId_card();
                    String mobile = model.getInfo().getMobile();
                    if ("brandcard".equals(checkType)) {
                        if (tag == 1) {
                            Intent intent = new Intent(EditUserInformationActivity.this, AccountCheckActivity.class);
                            intent.putExtra("extra_flag", "2");
                            intent.putExtra("extra_true_name", true_name);
                            intent.putExtra("extra_id_card", id_card);
                            intent.putExtra("extra_phone", mobile);
                            if(NoDoubleClickUtils.isDoubleClick()){
                                return;
                            }
                            startActivityForResult(intent, 1006);
                        } else {
                            // 绑定银行卡
                            Intent intent = new Intent(EditUserInformationActivity.this, AddBankCard1Activity.class);
                            intent.putExtra("extra_is_check", "check");
                            intent.putExtra("extra_true_name", true_name);
                            intent.putExtra("extra_id_card", id_card);
                            intent.putExtra("extra_phone", mobile);
                            intent.putExtra("extra_pay_password", "2");
                            if(NoDoubleClickUtils.isDoubleClick()){
                                return;
                            }
                            startActivityForResult(intent, 1006);
                        }
                    } else if ("identify".equals(checkType)) {// 修改或实名认证 显示身份证信息
                        Intent intent = new Intent(EditUserInformationActivity.this, AccountCheckInfoActivity.class);
                        intent.putExtra("extra_real_name", model.getInfo().getTrue_name());
                        intent.putExtra("extra_id_card", model.getInfo().getId_card());
                        startActivityForResult(intent, 1006);
                    } else if ("pay".equals(checkType)) {// 设置支付密码
                        Intent intent = new Intent(EditUserInformationActivity.this, WalletSetPassWordActivity.class);
                        intent.putExtra("extra_is_passwprd", tag);
                        intent.putExtra("extra_is_check", "check");
                        intent.putExtra("extra_id_card",id_card);
                        startActivityForResult(intent,1006);
                    }
                } else {
                    // 支付密码单独处理
                    if("pay".equals(checkType)){
                        Intent intent = new Intent(EditUserInformationActivity.this, WalletSetPassWordActivity.class);
                        intent.putExtra("extra_is_passwprd", tag);
                        intent.putExtra("extra_is_check", "noCheck");
                        startActivityForResult(intent,1006);
                        return;
                    }
                    if (tag == 1) {
                        Intent intent = new Intent(EditUserInformationActivity.this, AccountCheckActivity.class);
                        intent.putExtra("extra_flag", "2");
                        intent.putExtra("extra_is_check", "noCheck");
                        startActivityForResult(intent, 1006);
                    } else if (tag == 2) {
                        // 绑定银行卡
                        Intent intent = new Intent(EditUserInformationActivity.this, AddBankCard1Activity.class);
                        intent.putExtra("extra_is_check", "noCheck");
                        intent.putExtra("extra_pay_password", "2");
                        startActivityForResult(intent, 1006);
                    }
                }
            }
        });

    }
    /**
     * Starts the save. With no picked avatar it saves immediately with an empty image id;
     * otherwise it compresses the first path, uploads it, and saves with the returned image id.
     * Every ending path dismisses lodingdialog.
     */
    public void putCompress() {
        if (lodingdialog == null) {
            lodingdialog = new LoadingDialog(EditUserInformationActivity.this);
        }
        lodingdialog.show();
        if (mSelectPath.size() == 0) {
            getUserInfo("");
        } else {
            // Luban compresses asynchronously at gear 3; the listener, not this method, continues
            // the chain, so putCompress returns at once.
            Luban.get(this)
                    .putGear(3)
                    .load(new File(mSelectPath.get(0)))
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
                            // A compression failure ends the save here: nothing is uploaded and
                            // the profile is not submitted.
                            lodingdialog.dismiss();
                            ToastUtils.showToastShort(EditUserInformationActivity.this, getString(R.string.compress_success));
                        }
                    });
        }
    }


    /**
     * Sends the compressed file as the multipart part "fileName" with type image/png, whatever the
     * source format was. The Picparams image_id in the reply is what getUserInfo sends.
     */
    public void putUpload(File file) {
        RequestBody mFile = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part fileData = MultipartBody.Part.createFormData("fileName", file.getName(), mFile);
        ApiService.newInstance().getApiInterface().putHeadImg(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                fileData,
                VersionCode.getsystemtype(),
                VersionCode.getversion(this),
                VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Picparams>>(this) {
            @Override
            public void onSuccess(ResultModel<Picparams> model) {
                getUserInfo(model.getInfo().getImage_id());
            }

            @Override
            protected boolean needLoadingDialog() {
                return false;
            }

            @Override
            protected void dealError(ResultModel<Picparams> model) {
                super.dealError(model);
                lodingdialog.dismiss();
                ToastUtils.showToastShort(EditUserInformationActivity.this, getString(R.string.upload_error));
            }

            @Override
            public void onFailure(Call<ResultModel<Picparams>> call, Throwable t) {
                super.onFailure(call, t);
                lodingdialog.dismiss();
                ToastUtils.showToastShort(EditUserInformationActivity.this, getString(R.string.upload_error));
            }
        });
    }


    /**
     * Submits the whole profile from the current labels plus usersex, code and verify. The
     * birthday goes out as null while the label still shows the not-set text. On success the
     * trimmed phone is stored under both the "phone" and "username" keys and as the application
     * user name, and the screen closes with result 1002.
     */
    private void getUserInfo(String img_id) {
        ApiService.newInstance().getApiInterface().putSaveEdit(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                userNameTv.getText().toString().trim(),
                img_id,
                usersex,
                "未设置".equals(userBirthdayTv.getText().toString()) ? null : userBirthdayTv.getText().toString(),
                "",
                userPhoneTv.getText().toString().trim(),
                code,
                verify,
                "", "", "", "","",
                VersionCode.getsystemtype(),
                VersionCode.getversion(this),
                VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(EditUserInformationActivity.this) {

            @Override
            protected boolean needLoadingDialog() {
                return false;
            }

            @Override
            public void onSuccess(ResultModel<Object> model) {
                lodingdialog.dismiss();
                SharedPreferenceUtil.getInstance().saveData("phone", userPhoneTv.getText().toString().trim());
                SharedPreferenceUtil.getInstance().saveData("username", userPhoneTv.getText().toString().trim());
                SharedPreferenceUtil.getInstance().saveUsername("" + userPhoneTv.getText().toString().trim());
                BaseApplication.setUserName("" + userPhoneTv.getText().toString().trim());
                ToastUtils.showToastShort(EditUserInformationActivity.this, model.getMessage());
                Intent intent = new Intent();
                setResult(1002, intent);
                finish();
            }

            @Override
            protected void dealError(ResultModel<Object> model) {
                super.dealError(model);
                lodingdialog.dismiss();
                ToastUtils.showToastShort(EditUserInformationActivity.this, getString(R.string.edit_fail));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                lodingdialog.dismiss();
                ToastUtils.showToastShort(EditUserInformationActivity.this, getString(R.string.edit_fail));
            }
        });
    }

    /**
     * Marks the form changed; the edit button in onClick and promptDialog both depend on this
     * flag.
     */
    public void ChangedIf() {
        is_edit = true;
    }


    /**
     * 返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press event is handled here; repeated events from a held key fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            promptDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 提示信息
     */
    public void promptDialog() {
        if (is_edit) {
            if (NoDoubleClickUtils.isDoubleClick()) {// 过滤按钮快速点击
                return;
            }
            CustomDialog customDialog = new CustomDialog.Builder(this)
                    .setMessage(getString(R.string.edit_text_prompt_dialog))
                    .setNegativeButton("是", new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    di.dismiss();
                                    finish();
                                }
                            }
                    )
                    .setPositiveButton("否",
                            new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    di.dismiss();
                                }
                            }).build();
            customDialog.show();
        } else {
            finish();
        }
    }

    /**
     * 设置生日
     *
     * @param year  设置生日时的 年
     * @param month 设置生日时的 月
     * @param day   设置生日时的 日
     */
    public void setpops(String year, String month, String day) {
        DatePickerDialog mPickDateDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,onDateSetListener,Integer.parseInt(year),Integer.parseInt(month),Integer.parseInt(day));
        mPickDateDialog.show();
    }
    /**
     * Builds yyyy-MM-dd from the picker's 0-based month, zero-padding the month and day below 10.
     * For example, year 1990, month 4 and day 7 gives "1990-05-07", the form onClick parses back.
     */
    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            mYear = year;
            mMonth = month;
            mDay = day;
            String date;
            // The four branches cover both padding cases for month and day; for instance month 10
            // with day 3 gives "1990-11-03".
            if ((mMonth+1)<10){
                if (mDay<10){
                    date = new StringBuffer().append(mYear).append("-").append("0")
                            .append(mMonth + 1).append("-").append("0").append(mDay)
                            .toString();
                }else {
                    date = new StringBuffer().append(mYear).append("-").append("0")
                            .append(mMonth + 1).append("-")
                            .append(mDay).toString();
                }

            } else {
                if (mDay<10){
                    date = new StringBuffer().append(mYear).append("-")
                            .append(mMonth + 1).append("-").append("0")
                            .append(mDay).toString();
                }else {
                    date = new StringBuffer().append(mYear).append("-")
                            .append(mMonth + 1).append("-")
                            .append(mDay).toString();
                }
            }
            userBirthdayTv.setText(date);
            ChangedIf();//当修改生日的时候 激活确认按钮
        }
    };

    /**
     * 权限申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Grants are acted on only for request 101 (image picker) and request 103 (camera), and
        // both use photoWindow, which exists once the avatar row has been tapped.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                // Request 101 opens the image picker only if the first permission was granted.
                // Request 103 opens the camera, likewise only if it was granted.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    photoWindow.pickImage();
                }
                break;
            case 103:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    photoWindow.showCameraAction();
                }
                break;
        }
    }
    /**
     * Returns true only if an installed package is named exactly com.tencent.mm; it scans the
     * whole installed list and returns false when that list is null.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first given to the share SDK so that the QQ and other OAuth flows can
        // deliver to umAuthListener, before the request codes of this screen are checked.
        mShareAPI.HandleQQError(this,requestCode,umAuthListener);
        mShareAPI.onActivityResult(requestCode, resultCode, data);
        // Request 2 returns a list of picked paths under "select_result"; it replaces mSelectPath,
        // previews only the first entry and marks the form changed.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                mSelectPath.clear();
                mSelectPath.addAll(data.getStringArrayListExtra("select_result"));
                Glide.with(EditUserInformationActivity.this).load(mSelectPath.get(0).toString()).asBitmap().placeholder(R.mipmap.user_head_img).into(userHeadImg);
                ChangedIf();
            }
        }
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // Request 100 is the camera capture written to photoWindow.mTmpFile. On success
                // the file is announced to the media scanner and becomes the only avatar path; on
                // any other result the temporary file is deleted.
                if (photoWindow.mTmpFile != null) {
                    mSelectPath.clear();
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(photoWindow.mTmpFile)));
                    mSelectPath.add(photoWindow.mTmpFile.getAbsolutePath());
                    Glide.with(EditUserInformationActivity.this).load(mSelectPath.get(0).toString()).asBitmap().placeholder(R.mipmap.user_head_img).into(userHeadImg);
                    ChangedIf();
                }
            } else {
                photoWindow.deleteFlie();
            }
        }
        // 编辑信息
        if (requestCode == 1002) {
            // Result 1002 from EditDeteilsActivity updates the nickname (type "1") or the phone
            // with its code and verify (type "2"), and then marks the form changed.
            if (resultCode == 1002) {
                // 修改基本信息
                if ("1".equals(data.getStringExtra("type"))) {
                    userNameTv.setText(data.getStringExtra("edit_string"));
                } else if ("2".equals(data.getStringExtra("type"))) {
                    // 修改手机号码
                    userPhoneTv.setText(data.getStringExtra("edit_string"));
                    code = data.getStringExtra("code");
                    verify = data.getStringExtra("verify");
                }
                ChangedIf();
            } else if (resultCode == 1005) {
                user_carnum_tv.setText(data.getStringExtra("edit_string"));
            }
        }
        if (requestCode == 1006) {
            // Any return from a 1006 screen, whatever the result code, re-fetches the profile and
            // refreshes only the login and pay password labels.
            ApiService.newInstance().getApiInterface().personalInfo(
                    SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                    VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                    .enqueue(new OnResponseListener<ResultModel<EditUserInfoModel>>(EditUserInformationActivity.this) {
                        @Override
                        public void onSuccess(ResultModel<EditUserInfoModel> model) {

                            if (null != model.getInfo().getPay_password() && !"".equals(model.getInfo().getPay_password())) {
                                user_paypwd_tv.setText("已设置");
                            } else {
                                user_paypwd_tv.setText("未设置");
                            }
                            if (null != model.getInfo().getPassword() && !"".equals(model.getInfo().getPassword())) {
                                user_pwd_tv.setText("已设置");
                            } else {
                                user_pwd_tv.setText("未设置");
                            }
                        }
                    });
        }
    }

    /**
     * Created with the no-argument constructor during field initialization, so it is tied to the
     * activity's thread. Messages 1, 2 and 3 all start OAuth for whatever platform holds at that
     * moment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 第三方授权
                case 1:
                    mShareAPI.doOauthVerify(EditUserInformationActivity.this, platform, umAuthListener);
                    break;
                case 2:
                    mShareAPI.doOauthVerify(EditUserInformationActivity.this, platform, umAuthListener);
                    break;
                case 3:
                    mShareAPI.doOauthVerify(EditUserInformationActivity.this, platform, umAuthListener);
                    break;
            }
        }
    };

    /**
     * auth callback interface
     **/
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (platform == SHARE_MEDIA.QQ) {
                for (String key : data.keySet()) {
                    if ("expires_in".equals(key)) {//获取失效时间
                        String time = data.get(key);
                    }
                    Log.e("xxxxxx key = " + key);
                }
                // data.get returns null when there is no "openid" key, and that null is passed on
                // to binding unchecked.
                String qq_id = data.get("openid");
                // 进行绑定 qq_id
                binding("qq_id", qq_id);
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                for (String key : data.keySet()) {
                    Log.e("xxxxxx key = " + key);
                }
                String wx_id = data.get("openid");
                // 进行绑定 wx_id
                binding("wx_id", wx_id);
            } else if (platform == SHARE_MEDIA.SINA) {
                String xl_id = data.get("openid");
                // 进行绑定 xl_id
                binding("xl_id", xl_id);
            }
            Log.i("BaiduLocationApiDem", data.keySet().toString());
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "取消登录", Toast.LENGTH_SHORT).show();
        }
    };
}
