/*
 * Signs a user in by phone number and SMS code, or through a QQ, WeChat or Weibo authorization,
 * and stores the returned profile in shared preferences. On start it fetches a picture captcha
 * over OkHttp and keeps the session cookie from that response; the cookie is later sent with the
 * SMS-code request so the server can match the captcha the user typed. The code the server returns
 * in onPhoneCode is kept and compared with the user's entry before the login call is made.
 * Background results reach the UI through three Handlers, and the EXIT intent extra ("exit" or
 * "out") decides whether every way out of the screen opens MainActivity or just finishes.
 */
package com.android.bsch.lhproject.activity.usermodular.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.interfaces.VerificationView;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.UserInfo;
import com.android.bsch.lhproject.model.Verification;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.VerificationPresenterImpl;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.ForgetTimeButton;
import com.android.bsch.lhproject.ui.LoadingDialog;
import com.android.bsch.lhproject.utils.Constants;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.umeng.socialize.Config;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LoginPhoneActivity extends BaseActivity implements VerificationView {
    @Bind(R.id.register_time_bt)
    ForgetTimeButton register_time_bt;
    /**
     * Requests the SMS code; it reports back to this activity through onPhoneCode, onEmailCode and
     * onVerificationError, as a VerificationView.
     */
    VerificationPresenterImpl verificationPresenter;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.edit_code)
    EditText edit_code;
    @Bind(R.id.code)
    EditText code2;
    @Bind(R.id.id_login_bt)
    Button id_login_bt;
    /**
     * Name=value part of the first Set-Cookie header from the latest captcha response; null until
     * such a response arrives, and passed as is to doPhoneCode2.
     */
    private String sessionCookie;
    private OkHttpClient mOkHttpClient;
    /**
     * Captcha image address, rebuilt before each getPicture call.
     */
    String mUrl;
    @Bind(R.id.squared_img)
    ImageView squared_img;
    /**
     * Social platform chosen by the last third-party button; the auth handler reads it when it
     * starts authorization.
     */
    SHARE_MEDIA platform = null;
    private UMShareAPI mShareAPI = null;
    protected LoadingDialog dialog;
    /**
     * SMS code returned by the server in onPhoneCode; it stays null until a code has been
     * requested, so the login button's code check cannot pass before then.
     */
    private String code;
    /**
     * Taken from the EXIT extra in onInit; "exit" or "out" makes each exit path save libao_flag
     * "1" and open MainActivity instead of just finishing.
     */
    String flag = "";


    @Override
    protected int getRootViewId() {
        return R.layout.activity_login_phone;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // The countdown button is given its type and restored from the saved state before its text
        // and length are set; the countdown itself starts only from mCountdownHandler.
        register_time_bt.setType("regis");
        register_time_bt.onCreate(savedInstanceState);
        register_time_bt.setTextBefore(getString(R.string.again_code)).setLenght(Constants.time);
        // The share API instance is needed both to start social authorization and to receive its
        // results in onActivityResult.
        mShareAPI = UMShareAPI.get(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onInit() {
        // mUrl must be set before getPicture, which reads it to build its request.
        mUrl = com.android.bsch.lhproject.ui.Constants.SERVER_URL
                + "phone.php?app=sms&act=createCode&user_id=2143&login_token=1111";
        getPicture();
        // The presenter and loading dialog are created after the captcha request is queued; that
        // request does not use either of them.
        verificationPresenter = new VerificationPresenterImpl(this, this);
        dialog = new LoadingDialog(this);
        flag = getIntent().getStringExtra("EXIT");
        // Only "out" shows the notice that the account was signed in on another device; "exit"
        // changes just the exit routing.
        if (flag != null && flag.equals("out")) {
            new CustomDialog.Builder(LoginPhoneActivity.this).setMessage("您的账号已在其他设备登录,请重新登录")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int i) {
                            di.dismiss();
                        }
                    }).build().show();
        }
    }

    /**
     * Runs on the thread that created the activity, so the bitmap decoded on OkHttp's worker
     * thread is set into squared_img here; only messages with what 0 are handled.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                Bitmap bitmap = (Bitmap) msg.obj;
                squared_img.setImageBitmap(bitmap);
            }
        }
    };

    /**
     * 从服务器取图形验证码，并保存返回的会话 Cookie
     */
    public void getPicture() {
        // A new OkHttpClient is created on each refresh, so each captcha request starts without
        // the cookies of an earlier one.
        mOkHttpClient = new OkHttpClient();
        final Request request = new Request.Builder().url(mUrl).build( );
        Call call = mOkHttpClient.newCall(request);
        // The callback runs on an OkHttp worker thread, which is why the image goes through
        // mHandler and the cookie is only written to a field.
        call.enqueue(new Callback() {
            // A failed request is ignored: the old image and the old sessionCookie stay as they
            // were.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    InputStream inputStream = response.body().byteStream();
                    // decodeStream yields null if the body is not an image it can decode.
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    // Both this empty message and the following one carry what 0, so the handler
                    // sets the image twice: first with a null obj, then with the decoded bitmap.
                    mHandler.sendEmptyMessage(0);
                    Message msg = new Message();
                    msg.obj = bitmap;
                    mHandler.sendMessage(msg);
                    System.out.println("+++++++++++222response.body()" + response.body().string());
                   
                } else {
                    response.body().close();
                }
                // The cookie is read from the headers whether or not the status was successful.
                Headers header = response.headers();
                System.out.println("+++++++header:" + header.names());
                List<String> values = header.values("Set-Cookie");
                // With no Set-Cookie header the earlier sessionCookie is kept.
                if (values.isEmpty()) {
                    return;
                }
                String session = values.get(0);
                System.out.println("+++++++onResponse-size:" + values.size());
                int end = session.indexOf(";");
                // Keeps the text before the first ';', e.g. "SID=abc; path=/" becomes "SID=abc"; a
                // value with no ';' is kept whole.
                sessionCookie = end >= 0 ? session.substring(0, end) : session;
                System.out.println("+++++++session is set");
            }
        });
    }

    /**
     * Starts the button's countdown when it gets what 1; onPhoneCode also posts a what-0 message,
     * which this handler ignores.
     */
    Handler mCountdownHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                register_time_bt.stratTime();
            }
        }
    };

    /**
     * Starts social authorization on the main thread for the platform set by onClick; the three
     * message codes come from the QQ, Weibo and WeChat buttons and take the same path, because
     * platform already says which one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mShareAPI.doOauthVerify(LoginPhoneActivity.this, platform, umAuthListener);
                    break;
                case 2:
                    mShareAPI.doOauthVerify(LoginPhoneActivity.this, platform, umAuthListener);
                    break;
                case 3:
                    mShareAPI.doOauthVerify(LoginPhoneActivity.this, platform, umAuthListener);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Single handler for all clickable views, chosen by view id; the id list must match the ids
     * given click listeners in the generated binder.
     */
    @OnClick({R.id.back_img, R.id.register_time_bt, R.id.id_login_bt, R.id.pwd_login, R.id.wx_login, R.id.qq_login,
            R.id.wb_login, R.id.squared_img})
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the captcha image loads a new one, which also replaces sessionCookie when
            // the response sets a cookie.
            case R.id.squared_img:
                mUrl = com.android.bsch.lhproject.ui.Constants.SERVER_URL
                        + "phone.php?app=sms&act=createCode&user_id=2143&login_token=1111";
                getPicture();
                System.out.println("++++++++++>>>>>>>>>>>>>>>>>>>>>>>" + mUrl);
                break;
            // 返回
            case R.id.back_img:
                // Same exit routing as the back key in onKeyDown.
                if ("exit".equals(flag) || "out".equals(flag)) {
                    SharedPreferenceUtil.getInstance().saveData("libao_flag", "1");
                    startActivity(new Intent(LoginPhoneActivity.this, MainActivity.class));
                    finish();
                } else {
                    finish();
                }
                break;
            // 获取手机验证码
            case R.id.register_time_bt:
                // Sends the phone number, the typed captcha text and the saved cookie; the
                // countdown starts only when the presenter calls onPhoneCode, not here.
                verificationPresenter.doPhoneCode2(phone.getText().toString().trim(), code2.getText().toString()
                        .trim(), sessionCookie);
                break;
            // 手机登录
            case R.id.id_login_bt:
                // The checks run in order and each shows a dialog and stops at the first failure:
                // empty phone, phone shorter than 11 characters, empty code, code different from
                // the one received.
                if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                    new CustomDialog.Builder(LoginPhoneActivity.this).setTitle("温馨提示！").setMessage("请输入手机号码")
                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int i) {
                                    di.dismiss();
                                }
                            }).build().show();
                    return;
                }
                // Only shorter input is rejected; input longer than 11 characters passes this
                // check.
                if (phone.getText().toString().trim().length() < 11) {
                    new CustomDialog.Builder(LoginPhoneActivity.this).setTitle("温馨提示！").setMessage("请输入11位手机号")
                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int i) {
                                    di.dismiss();
                                }
                            }).build().show();
                    return;
                }
                if (TextUtils.isEmpty(edit_code.getText().toString().trim())) {
                    new CustomDialog.Builder(LoginPhoneActivity.this).setTitle("温馨提示！").setMessage("请输入验证码")
                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int i) {
                                    di.dismiss();
                                }
                            }).build().show();
                    return;
                }
                // code is null until onPhoneCode has run, and equals(null) is false, so login is
                // refused until an SMS code has been requested.
                if (!edit_code.getText().toString().trim().equals(code)) {
                    new CustomDialog.Builder(LoginPhoneActivity.this).setTitle("温馨提示！").setMessage("验证码错误")
                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int i) {
                                    di.dismiss();
                                }
                            }).build().show();
                    return;
                }
                // The loading dialog is shown before the request is queued.
                dialog.show();
                // The arguments are "1", the trimmed phone, the fixed "yzm" marker, the saved
                // RegistrationId, an empty string, and the system type, app version and phone type
                // from VersionCode.
                ApiService.newInstance()
                        .getApiInterface()
                        .phontLogin("1", phone.getText().toString().trim(), "yzm",
                                SharedPreferenceUtil.getInstance().getUserSharedPre("RegistrationId"), "",
                                VersionCode.getsystemtype(), VersionCode.getversion(this),
                                VersionCode.getphonetype())
                        .enqueue(new OnResponseListener<ResultModel<UserInfo>>(this) {
                            @Override
                            public void onSuccess(ResultModel<UserInfo> result) {
                                // On success the admin info and info parts of the result are
                                // written to preferences one key at a time; the fields
                                // concatenated with "" are stored as the text "null" when the
                                // getter returns null.
                                SharedPreferenceUtil.getInstance().saveData("login_again", "0");
                                SharedPreferenceUtil
                                        .getInstance()
                                        .saveProvince(
                                                ""
                                                        + result.getCommonParams().getAdminInfo().getProvince());
                                SharedPreferenceUtil.getInstance().saveCity(
                                        "" + result.getCommonParams().getAdminInfo().getCity());
                                SharedPreferenceUtil.getInstance().saveEmail(
                                        "" + result.getCommonParams().getAdminInfo().getEmail());
                                SharedPreferenceUtil.getInstance().saveId(
                                        "" + result.getCommonParams().getAdminInfo().getId());
                                SharedPreferenceUtil.getInstance().saveImage(
                                        "" + result.getCommonParams().getAdminInfo().getImage_id());
                                SharedPreferenceUtil.getInstance().savePhone(
                                        "" + result.getCommonParams().getAdminInfo().getPhone());
                                SharedPreferenceUtil.getInstance().saveHeadImg(
                                        "" + result.getCommonParams().getAdminInfo().getImgUrl());
                                SharedPreferenceUtil.getInstance().savePoint(
                                        "" + result.getCommonParams().getAdminInfo().getPoint());
                                SharedPreferenceUtil.getInstance().saveUsername(
                                        "" + result.getCommonParams().getAdminInfo().getUsername());
                                SharedPreferenceUtil.getInstance().savePassword(
                                        "" + result.getCommonParams().getAdminInfo().getPassword());
                                SharedPreferenceUtil.getInstance().saveToken(
                                        "" + result.getCommonParams().getAdminInfo().getLogin_token());
                                SharedPreferenceUtil.getInstance().saveData("status",
                                        "" + result.getCommonParams().getAdminInfo().getStatus());
                                SharedPreferenceUtil.getInstance().saveData("ewm_img",
                                        "" + result.getCommonParams().getAdminInfo().getEwm_img());
                                SharedPreferenceUtil.getInstance().saveData("is_huiji",
                                        "" + result.getCommonParams().getAdminInfo().getIs_huiji());
                                SharedPreferenceUtil.getInstance().saveData("user_source",
                                        "" + result.getCommonParams().getAdminInfo().getUser_source());
                                // area and the later keys are passed without the "" prefix, so
                                // they are stored as the getter's values.
                                SharedPreferenceUtil.getInstance().saveData("area",
                                        result.getCommonParams().getAdminInfo().getCar_area());
                                SharedPreferenceUtil.getInstance().saveData("city_namw", result.getInfo().getArea());
                                SharedPreferenceUtil.getInstance().saveData("time", "");
                                SharedPreferenceUtil.getInstance().saveData("type", result.getCommonParams().getAdminInfo().getLogin_type());
                                SharedPreferenceUtil.getInstance().saveData("carPoint",
                                        result.getCommonParams().getAdminInfo().getPoint());
                                SharedPreferenceUtil.getInstance().saveData("ident",
                                        result.getCommonParams().getAdminInfo().getIdent());
                                SharedPreferenceUtil.getInstance().saveData("erwm_img", result.getInfo().getErwm_img());
                                SharedPreferenceUtil.getInstance().saveData("phone", result.getInfo().getPhone());
                                SharedPreferenceUtil.getInstance().saveData("Account_name",result.getInfo().getAccount_name());
                                SharedPreferenceUtil.getInstance().saveData("hascar",
                                        result.getCommonParams().getAdminInfo().getHas_car());
                                // After the profile is stored, leaving follows the same flag rule
                                // as the back button, with HOME_FLAG added for MainActivity.
                                if ("exit".equals(flag) || "out".equals(flag)) {
                                    SharedPreferenceUtil.getInstance().saveData("libao_flag", "1");
                                    Intent intent = new Intent(LoginPhoneActivity.this, MainActivity.class);
                                    intent.putExtra("HOME_FLAG", "HOME_FLAG");
                                    startActivity(intent);
                                    finish();
                                } else {
                                    finish();
                                }
                            }
                        });
                break;
            case R.id.pwd_login:
                // Request code 1 links the result from the password login screen to the first
                // branch of onActivityResult.
                startActivityForResult(new Intent(this, LoginActivity.class), 1);
                break;
            // 微信登录
            case R.id.wx_login:
                // WeChat is tried only when its app is installed; otherwise a short toast is shown
                // and nothing else happens.
                if (isWeixinAvilible(this)) {
                    // Config.dialogSwitch is turned off before each social authorization starts.
                    Config.dialogSwitch = false;
                    dialog.show();
                    platform = SHARE_MEDIA.WEIXIN;
                    // The worker thread only posts a message, so doOauthVerify itself runs on the
                    // main thread through handler.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Message msg = new Message();
                            msg.what = 3;
                            handler.sendMessage(msg);
                        }
                    }).start();
                } else {
                    ToastUtils.showToastShort(this, "请先安装微信客服端");
                }

                break;

            // QQ登录
            case R.id.qq_login:
                // QQ and Weibo below skip the install check and go straight to authorization.
                Config.dialogSwitch = false;
                dialog.show();
                platform = SHARE_MEDIA.QQ;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                }).start();
                break;
            // 微博登录
            case R.id.wb_login:
                Config.dialogSwitch = false;
                dialog.show();
                platform = SHARE_MEDIA.SINA;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = 2;
                        handler.sendMessage(msg);
                    }
                }).start();
                break;
            default:
                break;

        }
    }

    /**
     * Lists all installed packages and returns true at the first one whose name equals the fixed
     * package name; a null list or no match gives false.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled like the back image: saved flag, optional MainActivity launch, then
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("exit".equals(flag) || "out".equals(flag)) {
                SharedPreferenceUtil.getInstance().saveData("libao_flag", "1");
                startActivity(new Intent(LoginPhoneActivity.this, MainActivity.class));
                finish();
            } else {
                finish();
            }
            // Returning false after handling back keeps the key from reaching super.onKeyDown.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the share API first so QQ and the other platforms can finish authorization
        // and call umAuthListener, before this screen checks its own request codes.
        mShareAPI.HandleQQError(this, requestCode, umAuthListener);
        mShareAPI.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the password login screen: result 4 means signed in, 5 sends back a phone
        // number for the SMS flow, 6 asks to clear it.
        if (requestCode == 1) {
            if (resultCode == 4) {
                if ("exit".equals(flag) || "out".equals(flag)) {
                    SharedPreferenceUtil.getInstance().saveData("libao_flag", "1");
                    Intent intent = new Intent(LoginPhoneActivity.this, MainActivity.class);
                    intent.putExtra("HOME_FLAG", "HOME_FLAG");
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            } else if (resultCode == 5) {
                // The returned phone is set and locked, and a code is requested at once with the
                // current captcha text and cookie, as a tap on the code button would.
                phone.setText(data.getStringExtra("phone"));
                phone.setFocusable(false);
                phone.setFocusableInTouchMode(false);
                verificationPresenter.doPhoneCode2(phone.getText().toString().trim(), code2.getText().toString()
                        .trim(), sessionCookie);
            } else if (resultCode == 6) {
                // Clears the phone field and makes it editable again.
                phone.setText("");
                phone.setFocusable(true);
                phone.setFocusableInTouchMode(true);
            }

        } else if (requestCode == 2) {
            // Request 2 is the binding screen opened by otherLoding's error path; result 5 means
            // the account is now linked and this screen leaves.
            if (resultCode == 5) {
                if ("exit".equals(flag) || "out".equals(flag)) {
                    SharedPreferenceUtil.getInstance().saveData("libao_flag", "1");
                    Intent intent = new Intent(LoginPhoneActivity.this, MainActivity.class);
                    intent.putExtra("HOME_FLAG", "HOME_FLAG");
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        }

    }

    /**
     * Receives the social authorization outcome; each case dismisses the loading dialog shown in
     * onClick.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // QQ and WeChat pass the "openid" value with type "qq_id" or "wx_id"; Weibo passes
            // "uid" with "xl_id". The loops over the keys only log them.
            if (platform == SHARE_MEDIA.QQ) {
                for (String key : data.keySet()) {
                    if ("expires_in".equals(key)) {
                        String expires_in = data.get(key);
                    }
                    Log.e("xxxxxx key = " + key);
                }
                dialog.dismiss();
                String openid = data.get("openid");
                otherLoding(openid, "qq_id");
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                for (String key : data.keySet()) {
                    Log.e("xxxxxx key = " + key);
                }
                dialog.dismiss();
                String openid = data.get("openid");
                otherLoding(openid, "wx_id");
            } else if (platform == SHARE_MEDIA.SINA) {
                // A platform other than these three gets no login call, and its loading dialog
                // stays up.
                dialog.dismiss();
                String  uid= data.get("uid");
                otherLoding(uid, "xl_id");
            }
            Log.i("BaiduLocationApiDem", data.keySet().toString());
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // A failed authorization shows a dialog and does not retry.
            dialog.dismiss();
            new CustomDialog.Builder(LoginPhoneActivity.this).setTitle("温馨提示！").setMessage("授权失败")
                    .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int i) {
                            di.dismiss();
                        }
                    }).build().show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            dialog.dismiss();
            // Cancelling shows a short toast and leaves the screen as it was.
            Toast.makeText(getApplicationContext(), "取消登录", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onPhoneCode(Verification result) {
        // Called by the presenter when the SMS request succeeds; the saved code is what the login
        // button compares the user's input against.
        code = result.getCode();
        // Only this what-1 message starts the countdown; the empty Message after it has what 0 and
        // is ignored by mCountdownHandler.
        mCountdownHandler.sendEmptyMessage(1);
        Message msg = new Message();
        mCountdownHandler.sendMessage(msg);
    }

    @Override
    public void onEmailCode(Verification result) {

    }

    @Override
    public void onVerificationError(String error) {

    }

    /**
     * Signs in with a third-party id; type names the id field sent to the server, for example
     * "wx_id" for a WeChat openid. Success stores the same preference keys as the phone login and
     * leaves the same way.
     */
    private void otherLoding(String openid, String type) {
        ApiService.newInstance()
                .getApiInterface()
                .otherLogin("1", openid, type,
                        SharedPreferenceUtil.getInstance().getUserSharedPre("RegistrationId"), "",
                        VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<UserInfo>>(this) {
                    @Override
                    public void onSuccess(ResultModel<UserInfo> result) {
                        SharedPreferenceUtil.getInstance().saveProvince(
                                "" + result.getCommonParams().getAdminInfo().getProvince());
                        SharedPreferenceUtil.getInstance()
                                .saveCity("" + result.getCommonParams().getAdminInfo().getCity());
                        SharedPreferenceUtil.getInstance().saveEmail(
                                "" + result.getCommonParams().getAdminInfo().getEmail());
                        SharedPreferenceUtil.getInstance().saveId("" + result.getCommonParams().getAdminInfo().getId());
                        SharedPreferenceUtil.getInstance().saveImage(
                                "" + result.getCommonParams().getAdminInfo().getImage_id());
                        SharedPreferenceUtil.getInstance().savePhone(
                                "" + result.getCommonParams().getAdminInfo().getPhone());
                        SharedPreferenceUtil.getInstance().saveHeadImg(
                                "" + result.getCommonParams().getAdminInfo().getImgUrl());
                        SharedPreferenceUtil.getInstance().savePoint(
                                "" + result.getCommonParams().getAdminInfo().getPoint());
                        SharedPreferenceUtil.getInstance().saveUsername(
                                "" + result.getCommonParams().getAdminInfo().getUsername());
                        SharedPreferenceUtil.getInstance().savePassword(
                                "" + result.getCommonParams().getAdminInfo().getPassword());
                        SharedPreferenceUtil.getInstance().saveToken(
                                "" + result.getCommonParams().getAdminInfo().getLogin_token());
                        SharedPreferenceUtil.getInstance()
                                .saveData("status", "" + result.getCommonParams().getAdminInfo().getStatus());
                        SharedPreferenceUtil.getInstance().saveData("ewm_img",
                                "" + result.getCommonParams().getAdminInfo().getEwm_img());
                        SharedPreferenceUtil.getInstance().saveData("is_huiji",
                                "" + result.getCommonParams().getAdminInfo().getIs_huiji());
                        SharedPreferenceUtil.getInstance().saveData("user_source",
                                "" + result.getCommonParams().getAdminInfo().getUser_source());
                        SharedPreferenceUtil.getInstance().saveData("area",
                                result.getCommonParams().getAdminInfo().getCar_area());
                        SharedPreferenceUtil.getInstance().saveData("city_namw", result.getInfo().getArea());
                        SharedPreferenceUtil.getInstance().saveData("time", "");
                        SharedPreferenceUtil.getInstance().saveData("type", result.getCommonParams().getAdminInfo().getLogin_type());
                        SharedPreferenceUtil.getInstance().saveData("carPoint",
                                result.getCommonParams().getAdminInfo().getPoint());
                        SharedPreferenceUtil.getInstance().saveData("ident",
                                result.getCommonParams().getAdminInfo().getIdent());
                        SharedPreferenceUtil.getInstance().saveData("erwm_img", result.getInfo().getErwm_img());
                        SharedPreferenceUtil.getInstance().saveData("phone", result.getInfo().getPhone());
                        SharedPreferenceUtil.getInstance().saveData("Account_name",result.getInfo().getAccount_name());
                        SharedPreferenceUtil.getInstance().saveData("hascar",
                                result.getCommonParams().getAdminInfo().getHas_car());
                        if ("exit".equals(flag) || "out".equals(flag)) {
                            SharedPreferenceUtil.getInstance().saveData("libao_flag", "1");
                            Intent intent = new Intent(LoginPhoneActivity.this, MainActivity.class);
                            intent.putExtra("HOME_FLAG", "HOME_FLAG");
                            startActivity(intent);
                            finish();
                        } else {
                            finish();
                        }
                    }

                    @Override
                    protected void dealError(ResultModel<UserInfo> result) {
                        super.dealError(result);
                        // Error code "101" asks the user to link a phone number; other codes get
                        // only the handling from super.dealError.
                        if ("101".equals(result.getErrorCode())) {
                            new CustomDialog.Builder(LoginPhoneActivity.this).setMessage("请绑定手机号")
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface di, int i) {
                                            di.dismiss();
                                            // The binding screen gets the id type and value, and
                                            // request code 2 returns its result to the second
                                            // branch of onActivityResult.
                                            LoginPhoneActivity.this.startActivityForResult(new Intent(
                                                    LoginPhoneActivity.this, ThirdPartyBindingActivity.class).putExtra(
                                                    "TYPE", type).putExtra("value", openid), 2);
                                        }
                                    }).build().show();
                        }
                    }
                });
    }
}
