/*
 * Runs the registration screen: the user enters an account (phone, email or user name), the
 * password twice, a code and extra fields, and the register button passes them to the register
 * presenter together with the agreement flag, the code received earlier and a province, city and
 * district. Each edit of the account field goes to the presenter's type check, and the
 * registerPhone, registerEmail and registerUsername callbacks set registerType, which decides
 * whether the code button asks for a phone or an email code. Once permissions allow, a location
 * presenter fills the city picker through a handler on the main thread. On success the account and
 * password are saved to a local object file and the app moves to the main screen.
 */
package com.android.bsch.lhproject.activity.usermodular.register;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.usermodular.login.LoginActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.interfaces.LocationView;
import com.android.bsch.lhproject.interfaces.VerificationView;
import com.android.bsch.lhproject.model.BaiduPositioning;
import com.android.bsch.lhproject.model.Rememberpassword;
import com.android.bsch.lhproject.model.Verification;
import com.android.bsch.lhproject.presenter.LocationPresenter;
import com.android.bsch.lhproject.presenter.LocationPresenterImpl;
import com.android.bsch.lhproject.presenter.VerificationPresenterImpl;
import com.android.bsch.lhproject.ui.CityLinkageView;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.ForgetTimeButton;
import com.android.bsch.lhproject.utils.Constants;
import com.android.bsch.lhproject.utils.ToastUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * 注册
 */

public class RegisterActivity extends BaseActivity implements RegisterView,VerificationView,LocationView {
    // 1 手机, 2 邮箱, 3 用户名
    public static int registerType = 3;
    /**
     * 手机/邮箱
     */
    @Bind(R.id.id_phonenumber_edit)
    EditTextContent idPhonenumberEdit;
    /**
     * 密码
     */
    @Bind(R.id.pad_edit)
    EditTextContent padEdit;
    /**
     * 确认密码
     */
    @Bind(R.id.register_confirm_pasd_edit)
    EditTextContent registerConfirmPasdEdit;
    /**
     * 验证码
     */
    @Bind(R.id.register_code_edit)
    EditTextContent registerCodeEdit;
    /**
     * Timing button press
     */
    @Bind(R.id.register_time_bt)
    ForgetTimeButton registerTimeBt;
    /**
     * 手机号码
     */
    @Bind(R.id.register_phone_edit)
    EditTextContent registerPhoneEdit;
    /**
     * 用户
     */
    @Bind(R.id.register_user_edit)
    EditTextContent registerUserEdit;
    /**
     * 注册按钮
     */
    @Bind(R.id.id_login_bt)
    Button idLoginBt;
    /**
     * 底部布局
     */
    @Bind(R.id.bottom)
    LinearLayout bottom;
    /**
     * 切换布局
     */
    @Bind(R.id.register_phone_liner)
    LinearLayout registerPhoneLiner;
    @Bind(R.id.city_linkage)
    CityLinkageView cityLinkage;//定位以及地址抓取
    @Bind(R.id.agreement_img)
    ImageView agreementImg;//用户协议
    @Bind(R.id.user_agreement_tv)
    TextView userAgreementTv;
    /**
     * Holds the saved accounts, which init loads from account.obj and Login rewrites. It starts
     * empty, so a missing or unreadable file leaves an empty list.
     */
    private ArrayList<Rememberpassword> mList = new ArrayList<Rememberpassword>();
    /**
     * 判断是否同意用户协议
     */
    private boolean idAgreement = false;
    /**
     * Created in onCreateView; it handles doRegister and the live account-type check.
     */
    RegisterPresenter registerPresenter;//注册
    /**
     * Created in onInit; it asks for phone or email codes and answers through onPhoneCode,
     * onEmailCode or onVerificationError.
     */
    VerificationPresenterImpl verificationPresenter;//验证信息
    /**
     * 验证核对码
     */
    private String code;
    /*********************************定位**********************************/
    LocationPresenter locationPresenter;//定位
    /**
     * Request code sent with the permission request and matched in onRequestPermissionsResult;
     * results that carry other request codes are ignored there.
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    /**
     * Collects a note for the storage and phone-state permissions that addPermission leaves out of
     * the request.
     */
    private String permissionInfo;
    /**
     * Holds the last location fix, or the address built from the city picker when the user
     * registers. The handler reads it, and onClick creates it if it is still null.
     */
    private BaiduPositioning baidu_Positioning;
    /**
     * QQ登陆
     */
    private String qq_id = "";
    /**
     * 微信登陆
     */
    private String wx_id = "";
    /**
     * 新浪登陆
     */
    private String xl_id = "";
    /**
     * A Handler built with no looper binds to the thread that constructs the activity, which is
     * the main thread, so handleMessage can touch views.
     */
    @SuppressLint({"HandlerLeak", "NewApi"})
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 100, posted by LocationSuccess, fills the picker from the stored fix;
            // after that it calls unlocation on the location presenter.
            if (msg.what == 100) {
                cityLinkage.setmCurrentProviceName(baidu_Positioning.getProvince(),//Set Provice City District
                        baidu_Positioning.getCity(),
                        baidu_Positioning.getDistrict());
                locationPresenter.unlocation();
            }
        }
    };

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_register;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        registerPresenter = new RegisterPresenterImpl(this, this);
        locationPresenter = new LocationPresenterImpl(getApplicationContext(), this);
        // getStringExtra returns null when an extra is absent, so opening the screen without these
        // extras replaces the empty-string defaults with null. The values are passed to doRegister
        // unchanged.
        qq_id = getIntent().getStringExtra("qq_id");
        wx_id = getIntent().getStringExtra("wx_id");
        xl_id = getIntent().getStringExtra("xl_id");
        // Configures the countdown button: a type tag, a restore from saved state, the text shown
        // before the count and a length from Constants.time. The count itself starts only in
        // onPhoneCode or onEmailCode.
        registerTimeBt.setType("regis");
        registerTimeBt.onCreate(savedInstanceState);
        registerTimeBt.setTextBefore(getString(R.string.again_code)).setLenght(Constants.time);
        // Loads the saved accounts now so that Login can merge the new one after registration.
        init();//初始化账号数据
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
    }

    /**
     * Initialization method
     */
    @Override
    protected void onInit() {
        // ORs the underline flag into the existing paint flags so that the text's other flags stay
        // set.
        userAgreementTv.getPaint().setFlags(userAgreementTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);//用户协议加下划线
        cityLinkage.initProvinceDatas(getWindow());//地址选择器初始化
        // Either requests the missing permissions or starts locating at once; see getPersimmions.
        getPersimmions();//获取百度定位权限
        verificationPresenter = new VerificationPresenterImpl(this, this);//短线验证核对码
        /**
         * 检查类型进行操作
         */
        idPhonenumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's trimmed text rather than s and runs the type check on every
                // change, so registerType follows whatever the field holds at that moment.
                registerPresenter.doValidationType(idPhonenumberEdit.getText().toString().trim());//实时检查
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Sign up successfully, go to the main interface
     */
    @Override
    public void registerSuccess() {
        // Saves the account first, while the fields are still filled. It then opens the main
        // screen and closes both the login screen, through its static instance, and this one.
        Login();
        ToastUtils.showToastShort(this, "注册成功");
        launch(MainActivity.class);//前往主界面
        LoginActivity.instance.finish();//把前界面关闭
        finish();
    }

    @Override
    public void registerError(String message) {
        ToastUtils.showToastShort(this, message);
    }

    @Override
    public void validationError(String message) {
        ToastUtils.showToastShort(this, message);
    }

    @Override
    public void registerPhone() {
        // Clears the separate phone field and sets type 1, which makes the code button request a
        // phone code.
        registerPhoneEdit.setText("");
        registerType = 1;
    }

    @Override
    public void registerEmail() {
        // Clears the phone field and sets type 2, which makes the code button request an email
        // code.
        registerPhoneEdit.setText("");
        registerType = 2;
    }

    @Override
    public void registerUsername() {
        // Type 3 leaves the phone field as it is. With this type the code button shows the
        // email/phone error instead of requesting a code.
        registerType = 3;
    }

    @Override
    public void registerCar() {
    }

    /**
     * 用户协议
     */
    private void dialogAgreement() {
        // The dialog is shown before its window receives the custom layout; the title, agree and
        // disagree views are then looked up in that window.
        final AlertDialog dialog = new AlertDialog.Builder(RegisterActivity.this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_agreement);
        TextView textView2_tv = (TextView) window.findViewById(R.id.title_tv);//标题
        TextView text3_tv = (TextView) window.findViewById(R.id.disagree);//不同意
        TextView text4_tv = (TextView) window.findViewById(R.id.agree);//同意
        textView2_tv.setText(getString(R.string.registered_user_agreement));
        text4_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//同意就关闭窗口把钩加上去
                dialog.dismiss();
                // The flag and the icon change only when the state differs, so agreeing twice
                // keeps the checked icon.
                if (!idAgreement) {
                    idAgreement = true;
                    agreementImg.setImageResource(R.mipmap.register_true);
                }
            }
        });
        text3_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//不同意取消钩
                dialog.dismiss();
                if (idAgreement) {
                    idAgreement = false;
                    agreementImg.setImageResource(R.mipmap.register_false);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler through the generated
        // RegisterActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
    }

    @OnClick({R.id.agreement_linear, R.id.back_img, R.id.register_time_bt, R.id.id_login_bt})
    public void onClick(View view) {
        // Handles the four IDs listed in @OnClick; any other ID falls through without action.
        switch (view.getId()) {
            case R.id.back_img://返回界面
                finish();
                break;
            case R.id.id_login_bt://注册
                // Creates the holder when no location fix has arrived, so doRegister always
                // receives a non-null address object.
                if (baidu_Positioning == null)
                    baidu_Positioning = new BaiduPositioning();
                baidu_Positioning.setProvince(cityLinkage.getmCurrentProviceName().toString());//抓取省会信息
                // Keeps the text after the first "-". For "A-B", indexOf gives 1, so substring(2)
                // yields "B"; with no "-", indexOf gives -1 and the whole name is kept.
                baidu_Positioning.setCity(cityLinkage.getmCurrentCityName().substring(cityLinkage.getmCurrentCityName().indexOf("-") + 1, cityLinkage.getmCurrentCityName().length()));//抓取城市信息
                baidu_Positioning.setDistrict(cityLinkage.getmCurrentDistrictName().toString());//抓取区县信息

                // Every text field is trimmed before it is passed. The stored code, the agreement
                // flag and the current registerType go along with the field values.
                registerPresenter.doRegister(idAgreement, code, registerType, idPhonenumberEdit.getText().toString().trim(), padEdit.getText().toString().trim(),//注册
                        registerConfirmPasdEdit.getText().toString().trim(), registerCodeEdit.getText().toString().trim(), registerPhoneEdit.getText().toString().trim(), registerUserEdit.getText().toString().trim()//判断信息
                        , baidu_Positioning, qq_id, wx_id, xl_id);
                break;
            case R.id.register_time_bt://时间控制手机验证
                // registerType comes from the latest type check on the account field. The
                // user-name type (3) cannot request a code and gets the error toast instead.
                if (registerType == 1) {//前往手机验证判断
                    verificationPresenter.doPhoneCode(idPhonenumberEdit.getText().toString().trim());
                } else if (registerType == 2) {//前往邮箱验证判断
                    verificationPresenter.doEmailCode(idPhonenumberEdit.getText().toString().trim());
                } else {
                    onVerificationError(getResources().getString(R.string.email_phone_error));
                }
                break;
            case R.id.agreement_linear:
                dialogAgreement();
                break;
        }
    }

    @Override
    public void onPhoneCode(Verification verification) {
        // Stores the server's code for the later doRegister call, then starts the button
        // countdown.
        code = verification.getCode();
        registerTimeBt.stratTime();
        mHandler.sendEmptyMessage(1);
        Message message = new Message();
        mHandler.sendMessage(message);
    }

    @Override
    public void onEmailCode(Verification verification) {
        // For email, the value kept is getContent rather than getCode.
        code = verification.getContent();
        registerTimeBt.stratTime();
    }

    @Override
    public void onVerificationError(String message) {
        ToastUtils.showToastShort(this, message);
    }

    /***********************************定位*****************************************************/
    @Override
    public void LocationSuccess(final BaiduPositioning baidu_Positioning) {
        // Stores the fix, then posts message 100 from a worker thread so that the picker update
        // runs in handleMessage on the main thread.
        this.baidu_Positioning = baidu_Positioning;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 100;
                mHandler.sendMessage(message);
            }
        }).start();
    }

    @Override
    public void LocationFail() {
        // Stops locating on failure; the picker keeps whatever it already holds.
        locationPresenter.unlocation();
        ToastUtils.showToastShort(RegisterActivity.this, "定位失败");
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void getPersimmions() {
        // Runtime permission checks apply only from Android M onwards; on older versions locating
        // starts at once.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            /*** 定位权限为必须权限，用户如果禁止，则每次进入都会申请 ***/
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            // addPermission returns true when the permission is already granted or when a
            // rationale should be shown, and the note is appended in both cases; only otherwise is
            // the permission added to the request.
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }
            // Locating starts here only when nothing needs to be asked; otherwise it waits for
            // onRequestPermissionsResult.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            } else {
                /**
                 * 定位
                 */
                locationPresenter.onlocation();
            }
        } else {
            /**
             * 定位
             */
            locationPresenter.onlocation();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        // Cases: not granted and no rationale gives "added, false"; not granted with a rationale
        // gives "not added, true"; already granted gives true.
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }
        } else {
            return true;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == SDK_PERMISSION_REQUEST) {
            // 请求被中断时结果数组为空
            if (grantResults.length > 0 && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                /**
                 * 定位
                 */
                locationPresenter.onlocation();
            } else {
                ToastUtils.showToastShort(this, "未获取到定位权限");
            }
        }
    }

    /**
     * 从本地文件中读取账号信息
     */
    private void init() {
        ObjectInputStream objectInputStream = null;
        FileInputStream fileInputStream = null;
        try {
            // Reads the list from the app's private file. Any failure, such as a missing file or a
            // class mismatch, is printed, and mList keeps its earlier value.
            fileInputStream = openFileInput("account.obj");
            objectInputStream = new ObjectInputStream(fileInputStream);
            mList = (ArrayList<Rememberpassword>) objectInputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the object stream also closes the file stream beneath it; the file stream is
            // closed on its own only when the object stream was never created.
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     *判断本地账号进行保存
     */
    private void Login() {
        // Saves the untrimmed field text, while doRegister was given trimmed values.
        String name = idPhonenumberEdit.getText().toString();
        String passwad = padEdit.getText().toString();
        Rememberpassword mRemember = new Rememberpassword();
        mRemember.setName(name);
        mRemember.setPasswad(passwad);
        // Removes any entry equal to the new one under Rememberpassword's equals.
        mList.remove(mRemember);// 将相同的信息去掉
        // If the name is still present, that entry is removed and the new one is appended at the
        // end. The file is then rewritten and the method returns without trimming.
        for (int i = 0; i < mList.size(); i++) {
            String intname = mList.get(i).getName();
            if (name.equals(intname)) {
                mList.remove(i);
                mList.add(mRemember);
                ObjectOutputStream objectOutputStream = null;
                try {
                    FileOutputStream fileOutputStream = openFileOutput(
                            "account.obj", Context.MODE_PRIVATE);
                    objectOutputStream = new ObjectOutputStream(
                            fileOutputStream);
                    objectOutputStream.writeObject(mList);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (objectOutputStream != null) {
                        try {
                            objectOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            }
        }
        mList.add(mRemember);
        // 长度最多是3条
        if (mList.size() > 3) {
            for (int i = 0; i < mList.size() / 2 - 1; i++) {
                mList.remove(i);
            }
        }
        // Overwrites account.obj in private mode with the whole list. Write errors are printed,
        // and the in-memory list keeps the change.
        ObjectOutputStream objectOutputStream = null;
        try {
            FileOutputStream fileOutputStream = openFileOutput("account.obj",
                    Context.MODE_PRIVATE);
            objectOutputStream = new ObjectOutputStream(fileOutputStream);
            objectOutputStream.writeObject(mList);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
