/*
 * Runs the login screen: a phone-and-password login handed to LoginPresenter, three third-party
 * logins through Umeng's UMShareAPI, and a drop-down of remembered accounts kept as a serialized
 * ArrayList in the private file account.obj. The presenter reports back through loginSuccess,
 * loginError and validationError. loginSuccess reads role keys from SharedPreferenceUtil and
 * either ends with goValue and Login, which records the account, or wipes the saved username, id
 * and token and shows a notice. Third-party clicks post a message to a main-thread handler that
 * starts OAuth; results reach umAuthListener, and otherLoding sends the returned id to the server.
 * mList is shared by init, the popup, onItemClick and Login.
 */
package com.android.bsch.lhproject.activity.usermodular.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.usermodular.forgetpassword.ForgetPasswordActivity;
import com.android.bsch.lhproject.activity.usermodular.register.RegisterActivity;
import com.android.bsch.lhproject.adapter.NameAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.Rememberpassword;
import com.android.bsch.lhproject.model.UserInfo;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.LetterSpacingTextView;
import com.android.bsch.lhproject.ui.LoadingDialog;
import com.android.bsch.lhproject.ui.StatusBarCompat;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.util.HttpUtils;
import com.google.gson.Gson;
import com.umeng.socialize.Config;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own item listener and dismiss listener, so onItemClick and onDismiss below
 * serve mPopup.
 */
public class LoginActivity extends BaseActivity implements LoginView, AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {

    @Bind(R.id.id_phonenumber_edit)
    EditText idPhonenumberEdit;
    @Bind(R.id.id_login_bt)
    Button idLoginBt;
    @Bind(R.id.t_tv)
    TextView tTv;

    /**
     * Created in onCreateView with this activity passed as both arguments. doLogin is its only
     * call here, and its outcome comes back through the LoginView methods overridden below.
     */
    LoginPresenter loginPresenter;
    @Bind(R.id.login_back)
    ImageView login_back;
    @Bind(R.id.login_forget_password)
    TextView loginForgetPassword;
    @Bind(R.id.letter_tv_spacing)
    LetterSpacingTextView letterTvSpacing;
    @Bind(R.id.image_qq_share)
    ImageView imageQqShare;
    @Bind(R.id.image_sina_share)
    ImageView imageSinaShare;
    @Bind(R.id.image_wx_share)
    ImageView imageWxShare;
    @Bind(R.id.ly_login_other)
    RelativeLayout ly_login_other;
    @Bind(R.id.ly_regist)
    RelativeLayout ly_regist;
    @Bind(R.id.img1)
    ImageView img1;
    @Bind(R.id.pad_edit)
    EditText padEdit;
    private ArrayAdapter<String> mAdapter;
    /**
     * Remembered accounts. The list starts empty and is replaced wholesale by init each time
     * account.obj reads successfully, so Login and onItemClick see the list as of the last
     * onResume or popup edit.
     */
    private ArrayList<Rememberpassword> mList = new ArrayList<Rememberpassword>();
    private NameAdapter nameAdapter;
    /**
     * Set once the popup is built. initPopup runs only on the first img1 click that finds mList
     * non-empty, so the popup's adapter starts from the list as it is at that moment.
     */
    private boolean mInitPopup;
    private PopupWindow mPopup;
    /**
     * True while mPopup is shown. onDismiss clears it however the popup closes, so the next img1
     * click shows the popup again.
     */
    private boolean mShowing;
    private ListView mListView;
    protected LoadingDialog dialog;
    /**
     * Static handle to the current instance, set in onCreateView. onDestroy clears it only when it
     * still points at this object, so an older instance finishing does not wipe a newer instance's
     * assignment.
     */
    public static LoginActivity instance;

    private UMShareAPI mShareAPI = null;//友盟分享

    /**
     * Set in onClick right before the handler message is posted. handleMessage reads it, so it
     * names the platform whose button was pressed last.
     */
    SHARE_MEDIA platform = null;//这里需要进行onActivityResult(int requestCode, int resultCode, Intent data)申明


    /**
     * Last ids taken from umAuthListener for each platform. Each stays empty until that platform's
     * authorization completes.
     */
    private String qq_id = "";
    private String wx_id = "";
    private String xl_id = "";

    /**
     * Value of the EXIT intent extra, read in onInit. getStringExtra yields null when the extra is
     * missing, and goValue's "exit".equals and "out".equals checks handle that null.
     */
    String flag ="";

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        LoginActivity.instance = this;
        loginPresenter = new LoginPresenterImpl(this, this);
        mShareAPI = UMShareAPI.get(LoginActivity.this);//初始化友盟分享
        StatusBarCompat.compat(LoginActivity.this, Color.WHITE);
        // Any change to the phone field empties the password field, including setText from
        // onItemClick or the popup. This keeps a password from staying paired with a different
        // account name.
        idPhonenumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                padEdit.setText("");
            }
        });

    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onInit() {
        flag =  getIntent().getStringExtra("EXIT");
        // The loading dialog shown by the login and third-party clicks. loginSuccess, loginError
        // and the auth callbacks dismiss it.
        dialog = new LoadingDialog(LoginActivity.this);
        letterTvSpacing.setText(getResources().getString(R.string.login_third_party_account));
        letterTvSpacing.setVisibility(View.GONE);
        tTv.setText(getResources().getString(R.string.login_register_tv));
        loginForgetPassword.setText(getResources().getString(R.string.login_forget_password_tv));
        // init also runs on every onResume, so changes to account.obj are picked up whenever the
        // screen returns.
        init();
    }

    /**
     * Defers to BaseActivity; the click handlers in this class use the dialog field directly
     * instead.
     */
    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key behaves like login_back: result code 6, then finish. Returning false here
        // means the superclass never handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(6, new Intent());
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.id_login_bt, R.id.t_tv, R.id.img1, R.id.image_qq_share, R.id.image_sina_share, R.id.image_wx_share, R.id.login_back, R.id.login_forget_password, R.id.id_login_YKbt,R.id.phone_login})
    public void onClick(View view) {
        // Each case is keyed by a view ID that the ViewBinder wired to this method. IDs outside
        // the switch do nothing.
        switch (view.getId()) {
            // Leaves without logging in: opens MainActivity with an empty HOME_FLAG extra and
            // finishes, setting no result.
            case R.id.id_login_YKbt:
                Intent intent  =new Intent(this, MainActivity.class);
                intent.putExtra("HOME_FLAG","");
                startActivity(intent);
                finish();
                break;
            case R.id.t_tv:
                // Opens the registration page in whatever app handles ACTION_VIEW for the link,
                // and this screen stays in place.
                Uri uri = Uri.parse("http://wx.service.example/bsp/phone.php?app=wechat&act=regForWechat");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);

                startActivity(it);
                break;
            case R.id.id_login_bt:

                // loginSuccess or loginError closes the loading dialog. Both inputs are trimmed
                // before doLogin, but the remembered-account entry saved later by Login uses the
                // untrimmed field text.
                dialog.show();
                loginPresenter.doLogin(idPhonenumberEdit.getText().toString().trim(), padEdit.getText().toString().trim());
                break;
            case R.id.img1:
                // Builds the popup lazily on the first click that finds accounts. With an empty
                // mList and no popup yet, the click does nothing.
                if (mList != null && mList.size() > 0 && (!mInitPopup)) {
                    mInitPopup = true;
                    initPopup();
                }
                if (mPopup != null) {
                    if (!mShowing) {
                        // Anchored under the phone field and shifted up 5 pixels, so it overlaps
                        // the field's bottom edge.
                        mPopup.showAsDropDown(idPhonenumberEdit, 0, -5);
                        mShowing = true;
                    } else {
                        // Dismissing fires onDismiss, which clears mShowing. A tap outside has the
                        // same effect because the popup is outside-touchable.
                        mPopup.dismiss();
                    }
                }
                break;
            case R.id.login_back:
                setResult(6, new Intent());
                finish();
                break;
            case R.id.login_forget_password:
                launch(ForgetPasswordActivity.class);
                break;
            case R.id.image_qq_share:
                // All three third-party cases follow one pattern: show the dialog, set platform,
                // then start a short thread that posts a message. Its what value (1, 2 or 3) is
                // turned into a doOauthVerify call on the handler's thread.
                Config.dialogSwitch = false;
                dialog.show();
                platform = SHARE_MEDIA.QQ;
                //noinspection MissingPermission
                new Thread(new Runnable() {
                    public void run() {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }

                }).start();
                break;
            case R.id.image_sina_share:
                Config.dialogSwitch = false;
                dialog.show();
                platform = SHARE_MEDIA.SINA;
                //noinspection MissingPermission
                new Thread(new Runnable() {
                    public void run() {
                        Message message = new Message();
                        message.what = 2;
                        handler.sendMessage(message);
                    }

                }).start();
                break;
            // WEIXIN authorization is tried only when isWeixinAvilible finds the client installed.
            // Otherwise a short toast is shown and no dialog appears.
            case R.id.image_wx_share:
                //isWeixinAvilible

                if (isWeixinAvilible(this)) {
                    Config.dialogSwitch = false;
                    dialog.show();
                    platform = SHARE_MEDIA.WEIXIN;
                    new Thread(new Runnable() {
                        public void run() {
                            Message message = new Message();
                            message.what = 3;
                            handler.sendMessage(message);
                        }

                    }).start();
                } else {
                    ToastUtils.showToastShort(this, "请先安装微信客服端");
                }
                break;
            case R.id.phone_login:
                launch(LoginPhoneActivity.class);
                break;
        }
    }

    /**
     * Shows the presenter's validation message in a dialog with one closing button.
     */
    @Override
    public void validationError(String message) {
        new CustomDialog.Builder(LoginActivity.this)
                .setTitle("温馨提示！")
                .setMessage(message)
                .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).build().show();
    }

    /**
     * Final step of an accepted login: stores libao_flag as "1". If the screen was opened with
     * EXIT set to "exit" or "out", it starts MainActivity with HOME_FLAG and finishes; otherwise
     * it returns result code 4 to the caller and finishes. Example: with EXIT absent, flag is
     * null, so setResult(4) runs.
     */
    private void goValue() {
        SharedPreferenceUtil.getInstance().saveData("libao_flag", "1");
        if("exit".equals(flag) || "out".equals(flag)){
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.putExtra("HOME_FLAG","HOME_FLAG");
            startActivity(intent);
            finish();
        }else{
            setResult(4, new Intent());
            finish();
        }
    }

    /**
     * Closes the loading dialog. Only when the login_again preference is "1" does it return result
     * code 5 with the typed phone number and finish; otherwise the screen stays for another try.
     */
    @Override
    public void loginError() {
        String s = SharedPreferenceUtil.getInstance().getUserSharedPre("login_again");
        dialog.dismiss();
        if (s.equals("1")) {
            Intent intent = new Intent();
            intent.putExtra("phone", idPhonenumberEdit.getText().toString());
            setResult(5, intent);
            finish();
        }
    }

    /**
     * Decides from stored preferences whether this account may use the app. is_huiji "2" is
     * checked first and only shows a notice. A non-empty ident goes to the second branch, keyed by
     * ident and the stored PHONE_MODEL; an empty ident falls through to the type branch.
     * Rejections that clear state write empty username, id and token. Example: empty ident, type
     * member, is_huiji "1", user_source "0", PHONE_MODEL not "T1-821w" leads to goValue then
     * Login.
     */
    @Override
    public void loginSuccess() {
        dialog.dismiss();
        String id = SharedPreferenceUtil.getInstance().getUserSharedPre("type");
        String id_s = SharedPreferenceUtil.getInstance().getUserSharedPre("ident");
        String huiji = SharedPreferenceUtil.getInstance().getUserSharedPre("is_huiji");
        if (huiji.equals("2")) {
            new CustomDialog.Builder(LoginActivity.this)
                    .setTitle("温馨提示！")
                    .setMessage("该账号仅限于示例应用登录")
                    .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).build().show();
        } else {
            // Both an empty and a null ident go to the type branch below.
            if (!"".equals(id_s) && id_s != null) {

                // On any other device model, the ident values city, province and area each clear
                // the saved username, id and token and show the notice. Any other ident value
                // changes nothing; only the loading dialog has been closed.
                if (!"T1-821w".equals(SharedPreferenceUtil.getInstance().getUserSharedPre("PHONE_MODEL"))) {


                    if ("city".equals(id_s)){
                        SharedPreferenceUtil.getInstance().saveUsername("");
                        SharedPreferenceUtil.getInstance().saveId("");
                        SharedPreferenceUtil.getInstance().saveToken("");
                        new CustomDialog.Builder(LoginActivity.this)
                                .setTitle("温馨提示！")
                                .setMessage("该账号仅限于示例应用登录")
                                .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).build().show();
                    }else if ("province".equals(id_s)){//省级经理

                        SharedPreferenceUtil.getInstance().saveUsername("");
                        SharedPreferenceUtil.getInstance().saveId("");
                        SharedPreferenceUtil.getInstance().saveToken("");
                        new CustomDialog.Builder(LoginActivity.this)
                                .setTitle("温馨提示！")
                                .setMessage("该账号仅限于示例应用登录")
                                .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).build().show();
                    }else if ("area".equals(id_s)){//区域总监

                        SharedPreferenceUtil.getInstance().saveUsername("");
                        SharedPreferenceUtil.getInstance().saveId("");
                        SharedPreferenceUtil.getInstance().saveToken("");
                        new CustomDialog.Builder(LoginActivity.this)
                                .setTitle("温馨提示！")
                                .setMessage("该账号仅限于示例应用登录")
                                .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).build().show();
                    }
                } else {
                    // Stored PHONE_MODEL equals "T1-821w": every ident here gets the pad-only
                    // notice, and saved state is not cleared.
                    new CustomDialog.Builder(LoginActivity.this)
                            .setTitle("温馨提示！")
                            .setMessage("Pad仅支持联盟服务商登陆")
                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).build().show();
                }
            } else {
                // Empty or null ident, so the role comes from type.
                Log.d("+++++++++++++++角色+++++++++++++++++", id);
                if ("member".equals(id)) {
                        String isHuiji = SharedPreferenceUtil.getInstance().getUserSharedPre("is_huiji");
                        String user_source = SharedPreferenceUtil.getInstance().getUserSharedPre("user_source");

                        // For members, is_huiji and user_source pick the outcome. With is_huiji
                        // "1", source "0" logs in and source "1" is rejected with state cleared.
                        // With is_huiji "0", sources "0" and "2" log in and "1" is rejected. On
                        // the pad model these cases get the pad-only notice instead. Other pairs,
                        // such as is_huiji "1" with source "2", do nothing further.
                        if (isHuiji.equals("1")) {
                            if (user_source.equals("0")) {
                                if (!"T1-821w".equals(SharedPreferenceUtil.getInstance().getUserSharedPre("PHONE_MODEL"))) {
                                    // goValue calls finish first, but finish only schedules the
                                    // close, so Login still runs and records the account.
                                    goValue();
                                    Login();
                                }else {
                                    new CustomDialog.Builder(LoginActivity.this)
                                            .setTitle("温馨提示！")
                                            .setMessage("Pad仅支持联盟服务商登陆")
                                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).build().show();
                                }
                            } else if (user_source.equals("1")) {
                                if (!"T1-821w".equals(SharedPreferenceUtil.getInstance().getUserSharedPre("PHONE_MODEL"))) {
                                    SharedPreferenceUtil.getInstance().saveUsername("");
                                    SharedPreferenceUtil.getInstance().saveId("");
                                    SharedPreferenceUtil.getInstance().saveToken("");
                                    new CustomDialog.Builder(LoginActivity.this)
                                            .setTitle("温馨提示！")
                                            .setMessage("该账号仅限于示例应用登录")
                                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).build().show();
                                } else {
                                    new CustomDialog.Builder(LoginActivity.this)
                                            .setTitle("温馨提示！")
                                            .setMessage("Pad仅支持联盟服务商登陆")
                                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).build().show();
                                }
                            }
                        } else if (isHuiji.equals("0")) {
                            if (!"T1-821w".equals(SharedPreferenceUtil.getInstance().getUserSharedPre("PHONE_MODEL"))) {
                                if (user_source.equals("1")) {
                                    SharedPreferenceUtil.getInstance().saveUsername("");
                                    SharedPreferenceUtil.getInstance().saveId("");
                                    SharedPreferenceUtil.getInstance().saveToken("");
                                    new CustomDialog.Builder(LoginActivity.this)
                                            .setTitle("温馨提示！")
                                            .setMessage("该账号仅限于示例应用登录")
                                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).build().show();
                                } else if (user_source.equals("2")) {
                                    goValue();
                                    Login();
                                } else if (user_source.equals("0")) {
                                    goValue();
                                    Login();
                                }
                            } else {
                                new CustomDialog.Builder(LoginActivity.this)
                                        .setTitle("温馨提示！")
                                        .setMessage("Pad仅支持联盟服务商登陆")
                                        .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).build().show();
                            }
                        }
                } else if ("business".equals(id)) {


                    // The business, oil_company and oil_blh types are always refused: the saved
                    // username, id and token are cleared and the notice is shown. Any other type
                    // falls through with only the dialog closed.
                    SharedPreferenceUtil.getInstance().saveUsername("");
                    SharedPreferenceUtil.getInstance().saveId("");
                    SharedPreferenceUtil.getInstance().saveToken("");

                    new CustomDialog.Builder(LoginActivity.this)
                            .setTitle("温馨提示！")
                            .setMessage("该账号仅限于示例应用登录")
                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).build().show();
                } else if ("oil_company".equals(id)) {

                    SharedPreferenceUtil.getInstance().saveUsername("");
                    SharedPreferenceUtil.getInstance().saveId("");
                    SharedPreferenceUtil.getInstance().saveToken("");
                    new CustomDialog.Builder(LoginActivity.this)
                            .setTitle("温馨提示！")
                            .setMessage("该账号仅限于示例应用登录")
                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).build().show();
                } else if ("oil_blh".equals(id)) {


                    SharedPreferenceUtil.getInstance().saveUsername("");
                    SharedPreferenceUtil.getInstance().saveId("");
                    SharedPreferenceUtil.getInstance().saveToken("");
                    new CustomDialog.Builder(LoginActivity.this)
                            .setTitle("温馨提示！")
                            .setMessage("该账号仅限于示例应用登录")
                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).build().show();
                }

            }

        }
    }

    //  手动回调方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is forwarded to UMShareAPI, and umAuthListener is handed to
        // HandleQQError as well.
        super.onActivityResult(requestCode, resultCode, data);
        mShareAPI.HandleQQError(LoginActivity.this,requestCode, umAuthListener);
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and click handlers through LoginActivity$$ViewBinder once
        // super.onCreate has returned.
        ButterKnife.bind(this);  //这行代码必须放在setContentView()方法之后，否则会导致注解失效。
    }

    /**
     * Receives the outcome of doOauthVerify. onComplete picks the account id by platform: openid
     * for QQ and WEIXIN, uid for SINA. It stores the id in the matching field and passes it to
     * otherLoding in its own slot, with the other two slots empty. For any other platform it only
     * logs the map.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            if (share_media ==SHARE_MEDIA.QQ){
                // Logs each returned key and value before the id is read.
                for (String key : map.keySet()) {
                    if ("expires_in".equals(key)) {
                      String   expires_in  = map.get(key);
                    }
                    //得到key所对应的value
                    String value = map.get(key);
                    com.umeng.socialize.utils.Log.e("xxxxxx key = " + key + "    value= " + value);
                }
                dialog.dismiss();
                // map.get yields null when openid is absent, and that null goes to otherLoding as
                // the QQ id.
                qq_id = map.get("openid");

                otherLoding(qq_id,"","");

            }else if (share_media ==SHARE_MEDIA.WEIXIN){

                //迭代器遍历
                Iterator<Map.Entry<String, String>> entries = map.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry<String, String> entry = entries.next();
                    //得到key所对应的value
                    String key = entry.getKey();
                    String value = map.get(key);
                    com.umeng.socialize.utils.Log.e("xxxxxx key = " + key + "    value= " + value);
                }
                dialog.dismiss();
                wx_id = map.get("openid");
                otherLoding("",wx_id,"");

            }else if (share_media ==SHARE_MEDIA.SINA){
                dialog.dismiss();
                xl_id = map.get("uid");
                otherLoding("","",xl_id);


            }
            com.umeng.socialize.utils.Log.i("BaiduLocationApiDem", map.toString());
        }

        // Authorization failure closes the loading dialog and shows a one-button notice.
        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            dialog.dismiss();
            new CustomDialog.Builder(LoginActivity.this)
                    .setTitle("温馨提示！")
                    .setMessage("授权失败")
                    .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).build().show();
        }

        // Cancellation closes the dialog and shows a short toast on the application context.
        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            dialog.dismiss();
            Toast.makeText(getApplicationContext(), "取消登录", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * The handler is created while the activity is constructed on the main thread, so
     * handleMessage runs there even though the clicks post from short-lived threads. Cases 1, 2
     * and 3 make the same doOauthVerify call; the platform field, not what, decides which service
     * is used.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mShareAPI.doOauthVerify(LoginActivity.this, platform, umAuthListener);//qq
                    break;
                case 2:
                    mShareAPI.doOauthVerify(LoginActivity.this, platform, umAuthListener);//新浪
                    break;
                case 3:
                    mShareAPI.doOauthVerify(LoginActivity.this, platform, umAuthListener);//微信
                    break;
                default:
                    break;
            }
        }

        ;
    };


    /**
     * Sends the third-party id to the thirdLogin endpoint along with the stored RegistrationId;
     * from umAuthListener only one of the three slots is filled. The reply's message text decides
     * what happens next. The authorization-succeeded text opens RegisterActivity with all three
     * ids. The login-succeeded text stores the returned user and opens MainActivity. Any other
     * text leaves the screen unchanged.
     */
    private void otherLoding(String qq_id,String wx_id,String xl_id) {
        Map<String, String> params = new HashMap<>();
        params.put("qq_id", qq_id);
        params.put("wx_id", wx_id);
        params.put("xl_id", xl_id);
        params.put("registration_id",
                SharedPreferenceUtil.getInstance().getUserSharedPre("RegistrationId"));
        new HttpUtils().post(Constants.SERVER_URL + "phone.php?app=user&act=thirdLogin", params, new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String content) throws JSONException {
                Log.w("we", content);
                // getString throws JSONException when message or info is missing; this callback
                // declares that exception rather than catching it.
                JSONObject jsonObject = new JSONObject(content);
                if (jsonObject.getString("message").equals("授权成功！")) {
                    Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                    // These ids are the method's parameters, not the fields of the same names.
                    intent.putExtra("qq_id",qq_id);
                    intent.putExtra("wx_id",wx_id);
                    intent.putExtra("xl_id",xl_id);
                    startActivity(intent);

                }else if(jsonObject.getString("message").equals("登录成功！")){
                    Gson gson = new Gson();
                    UserInfo userInfo = gson.fromJson(jsonObject.getString("info"), UserInfo.class);
                    // Concatenating with "" stores the text "null" for a missing value instead of
                    // passing null to the save call.
                    SharedPreferenceUtil.getInstance().saveCity("" + userInfo.getCity());
                    SharedPreferenceUtil.getInstance().saveEmail("" + userInfo.getEmail());
                    SharedPreferenceUtil.getInstance().saveId("" + userInfo.getId());
                    SharedPreferenceUtil.getInstance().saveToken("" + userInfo.getLogin_token());
                    SharedPreferenceUtil.getInstance().saveImage("" + userInfo.getImage_id());
                    SharedPreferenceUtil.getInstance().savePhone("" + userInfo.getPhone());
                    SharedPreferenceUtil.getInstance().saveHeadImg("" + userInfo.getImgUrl());
                    SharedPreferenceUtil.getInstance().saveData("type", userInfo.getLogin_type());
                    // The saved username is the phone when it is non-empty, otherwise the email.
                    if (userInfo.getPhone() != null && !userInfo.getPhone().equals("")) {
                        SharedPreferenceUtil.getInstance().saveUsername(userInfo.getPhone());
                    } else {
                        SharedPreferenceUtil.getInstance().saveUsername(userInfo.getEmail());
                    }
                    SharedPreferenceUtil.getInstance().savePassword(userInfo.getPassword());
                    SharedPreferenceUtil.getInstance().saveId("" + userInfo.getId());
                    SharedPreferenceUtil.getInstance().saveData("status", userInfo.getStatus() + "");
                    SharedPreferenceUtil.getInstance().saveData("is_huiji", userInfo.getIs_huiji() + "");
                    SharedPreferenceUtil.getInstance().saveData("area", userInfo.getCar_area());
                    System.out.println("++++++++userInfo.getErwm_img()+++++++++++" + userInfo.getErwm_img());
                    SharedPreferenceUtil.getInstance().saveData("erwm_img", userInfo.getErwm_img());

                    SharedPreferenceUtil.getInstance().saveData("Account_name",userInfo.getAccount_name());
                    System.out.println("++++++++userInfo.getAccount_name()+++++++++++" + userInfo.getAccount_name());

                    SharedPreferenceUtil.getInstance().saveData("trueName",userInfo.getTrue_name());
                    // Unlike the other MainActivity launches, this one passes no HOME_FLAG and
                    // sets no result before finishing.
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }

            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }
        });
    }

    /**
     * Reloads mList from account.obj and shows img1 only if the list holds at least one account.
     * Any exception is printed and leaves mList and img1 as they were; this includes the missing
     * file on a first run. Closing ois also closes fis1, so fis1 is closed on its own only when
     * the object stream could not be created.
     */
    private void init() {
        ObjectInputStream ois =null;
        FileInputStream fis1 = null;
        try{
            fis1 = openFileInput("account.obj");
            ois = new ObjectInputStream(fis1);//在反序列化时注意，输入流中的顺序必须与输出流中写入的顺序一致
            // The file must hold an ArrayList, as written by Login or the popup listener. Any
            // other object fails the cast and lands in the catch.
            mList = (ArrayList<Rememberpassword>) ois.readObject();
            if (mList.size()>0){
                img1.setVisibility(View.VISIBLE);
            }else{
                img1.setVisibility(View.GONE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (fis1 != null) {
                try {
                    fis1.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the account drop-down once: a ListView over NameAdapter with this activity as item
     * listener, as wide as the phone field and as tall as its content, focusable and closed by
     * outside touches. The callback below rewrites account.obj whenever NameAdapter reports an
     * item-layout click with a list.
     */
    private void initPopup() {
        nameAdapter  =new NameAdapter(this,mList);
        mListView = new ListView(this);
        mListView.setAdapter(nameAdapter);
        mListView.setOnItemClickListener(this);
        // The width is read when the popup is built, and that happens from a click after layout,
        // so the popup matches the field's width.
        int width = idPhonenumberEdit.getWidth();
        System.out.println(width);
        mPopup = new PopupWindow(mListView,width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopup.setOutsideTouchable(true);
        mPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.apply_for_membership_manager_tv_radius_one));
        mPopup.setOnDismissListener(this);
        nameAdapter.setOnItemLayoutClickListener(new NameAdapter.OnItemLayoutClickListener() {
            @Override
            public void onItemLayoutClick(List<Rememberpassword> list) {
                ObjectOutputStream os = null;
                // An empty list means no accounts remain: img1 is hidden, both fields are cleared,
                // the empty list is saved and the popup closes. The filtering loop then has
                // nothing to visit.
                if (list.size() == 0){
                    img1.setVisibility(View.GONE);
                    idPhonenumberEdit.setText("");
                    padEdit.setText("");

                    List<Rememberpassword> namedAccounts = new ArrayList<>();
                    List<Rememberpassword> shownAccounts = new ArrayList<>();
                    for (Rememberpassword rememberpassword : list) {
                        if (!rememberpassword.getName().equals("") && rememberpassword.getName() != null && !TextUtils.isEmpty(rememberpassword.getName())) {
                            namedAccounts.add(rememberpassword);
                        }
                    }
                    shownAccounts.addAll(namedAccounts);
                    nameAdapter.setList(shownAccounts);
                    nameAdapter.notifyDataSetChanged();

                    try {

                        FileOutputStream fos1 = openFileOutput("account.obj", MODE_PRIVATE);
                        os = new ObjectOutputStream(fos1);
                        // The unfiltered list is what gets written, so entries with empty names
                        // stay in the file even though the adapter no longer shows them.
                        os.writeObject(list);
                        // Rereads the file so mList becomes the list just saved.
                        init();

                    } catch (Exception e) {
                        // a failed write is ignored
                    } finally{
                        if (os != null) {
                            try {
                                os.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    mPopup.dismiss();
                }else{
                    // Non-empty list: the adapter gets only the entries with a non-empty name, the
                    // full list is saved, and the popup stays open.
                    List<Rememberpassword> namedAccounts = new ArrayList<>();
                    List<Rememberpassword> shownAccounts = new ArrayList<>();
                    for (Rememberpassword rememberpassword : list) {
                        if (!rememberpassword.getName().equals("") && rememberpassword.getName() != null && !TextUtils.isEmpty(rememberpassword.getName())) {
                            namedAccounts.add(rememberpassword);
                        }
                    }
                    shownAccounts.addAll(namedAccounts);
                    nameAdapter.setList(shownAccounts);
                    nameAdapter.notifyDataSetChanged();

                    try {

                        FileOutputStream fos1 = openFileOutput("account.obj", MODE_PRIVATE);
                        os = new ObjectOutputStream(fos1);
                        os.writeObject(list);
                        init();

                    } catch (Exception e) {
                        // a failed write is ignored
                    } finally{
                        if (os != null) {
                            try {
                                os.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

            }
        });

    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mList directly. Setting the name first matters: the text watcher
        // empties padEdit, and the next line then fills in the stored password.
        idPhonenumberEdit.setText(mList.get(position).getName());
        padEdit.setText(mList.get(position).getPasswad());
        mPopup.dismiss();
    }

    /**
     * Called on every close of mPopup, including dismiss calls made from code.
     */
    @Override
    public void onDismiss() {
        mShowing = false;
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    /**
     * <p>检测手机是否安装微信</p>
     */
    public static boolean isWeixinAvilible(Context context) {
        // Scans every installed package for an exact match of the package name below and stops at
        // the first hit. A null package list counts as not installed.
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

    /**
     * Records the account just used at the end of mList and saves the list. The entry built from
     * the fields is first removed by equality. Then any remaining entry with the same name is
     * replaced by the new one, the list is saved, and the method returns after finish. A new name
     * is appended instead, and the list is trimmed before saving.
     */
    private void Login(){
        String name =  idPhonenumberEdit.getText().toString();
        String country_id_s = padEdit.getText().toString();
        Rememberpassword list = new Rememberpassword();
        list.setName(name);
        list.setPasswad(country_id_s);

        // This removal relies on Rememberpassword's equals. When it matches nothing, the loop
        // below still catches a stored entry with the same name and a different password.
        mList.remove(list);
        for (int i = 0; i < mList.size(); i++) {

            if ( name.equals(mList.get(i).getName())){
                // Only the first same-name entry is replaced, because the method returns right
                // after saving.
                mList.remove(i);
                mList.add(list);

                ObjectOutputStream os = null;
                try {

                    FileOutputStream fos1 = openFileOutput("account.obj", MODE_PRIVATE);
                    os = new ObjectOutputStream(fos1);
                    os.writeObject(mList);

                } catch (Exception e) {
                    // a failed write is ignored
                } finally{
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                LoginActivity.this.finish();
                return;
            }
        }
        mList.add(list);
        // The trimming loop's bound uses the shrinking size. Example: three saved accounts plus
        // the new one give size 4, the bound 4/2-1 is 1, so only index 0, the oldest, is removed
        // and three remain.
        if (mList.size() >3){
            for (int j = 0; j < mList.size() / 2 - 1; j++) {
                mList.remove(j);
            }
        }
        ObjectOutputStream os = null;
        try {
            // MODE_PRIVATE replaces account.obj with the whole list each time. Write errors are
            // swallowed, while mList keeps the change in memory.
            FileOutputStream fos1 = openFileOutput("account.obj", MODE_PRIVATE);
            os = new ObjectOutputStream(fos1);
            os.writeObject(mList);

        } catch (Exception e) {
            // a failed write is ignored
        } finally{
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads account.obj on every return to the screen, so mList follows the file rather than
        // earlier in-memory edits.
        init();
    }
}
