/*
 * Links a third-party account, whose type and value come from the launching intent, to a phone
 * number. It downloads a picture-code image over OkHttp and keeps the session cookie from that
 * response. When the user asks for an SMS code, it sends that cookie with the phone and the typed
 * picture code through VerificationPresenterImpl. onPhoneCode stores the expected code and starts
 * the countdown. Submit validates locally, compares the SMS code, calls bindPhone, stores the
 * returned profile, sets result 5 and finishes. Handlers carry work from OkHttp's worker thread to
 * the main thread.
 */
package com.android.bsch.lhproject.activity.usermodular.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.interfaces.VerificationView;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.UserInfo;
import com.android.bsch.lhproject.model.Verification;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.VerificationPresenterImpl;
import com.android.bsch.lhproject.ui.ForgetTimeButton;
import com.android.bsch.lhproject.utils.Constants;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ThirdPartyBindingActivity extends BaseActivity implements VerificationView {

    @Bind(R.id.register_time_bt)
    ForgetTimeButton register_time_bt;
    /**
     * Created in onInit; its results come back through the VerificationView methods below.
     */
    VerificationPresenterImpl verificationPresenter;
    @Bind(R.id.phone)
    EditText phone;
    /**
     * Filled from the "TYPE" and "value" extras in onInit and passed unchanged as the first two
     * bindPhone arguments; null if an extra is absent.
     */
    private String mType;
    private String mValue;
    @Bind(R.id.edit_code)
    EditText edit_code;
    @Bind(R.id.id_login_bt)
    Button id_login_bt;

    /**
     * Holds the picture code the user types, which is sent with the SMS code request.
     */
    @Bind(R.id.code)
    EditText code2;

    /**
     * The expected SMS code from onPhoneCode. It stays null until then, so submit reports 验证码错误
     * because equals(null) is false.
     */
    private String code;
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // The countdown button gets its type and saved state before its label; setTextBefore
        // returns the button, so setLenght chains on it.
        register_time_bt.setType("regis");
        register_time_bt.onCreate(savedInstanceState);
        register_time_bt.setTextBefore(getString(R.string.again_code)).setLenght(Constants.time);
    }
    @Override
    protected void onInit() {
        mType = getIntent().getStringExtra("TYPE");
        mValue = getIntent().getStringExtra("value");
        verificationPresenter = new VerificationPresenterImpl(this , this);
        // The same address is rebuilt when the image is tapped, to fetch a fresh picture.
        mUrl = com.android.bsch.lhproject.ui.Constants.SERVER_URL + "phone.php?app=sms&act=createCode&user_id=2143&login_token=1111";
        // The first picture loads at once so that sessionCookie can be captured before an SMS code
        // is requested.
        getPicture();
    }
    // 存放需要使用的地址
    String mUrl;
    // 声明一个OkHttpClient对象，用来进行请求
    private OkHttpClient mOkHttpClient;
    /**
     * The name=value part of the first Set-Cookie header from the latest image response. It is
     * null until one arrives and is kept when a later response sets none.
     */
    private String sessionCookie;
    /**
     * Makes a new OkHttpClient each call and issues an asynchronous GET for mUrl. The callback
     * runs off the main thread, so the bitmap reaches the ImageView only through mHandler.
     */
    public void getPicture(){
        mOkHttpClient = new OkHttpClient();
        final Request request = new Request.Builder().url(mUrl).build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {

            // On a network failure nothing changes: the old image and sessionCookie stay.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // BitmapFactory.decodeStream returns null when the body is not a decodable
                    // image.
                    final Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    // The empty message with what 0 arrives first with a null obj and clears the
                    // image. The next Message also has the default what of 0 and carries the
                    // bitmap, so case 0 handles both.
                    mHandler.sendEmptyMessage(0);
                    Message msg = new Message();
                    msg.obj = bitmap;
                    mHandler.sendMessage(msg);

                    System.out.println("+++++++++++222response.body()" + response.body().string());
                } else {
                    response.body().close();
                }
                // Cookies are read after both successful and unsuccessful responses.
                Headers headers = response.headers();
                System.out.println("+++++++header:"+headers);
                List<String> cookies = headers.values("Set-Cookie");
                if (cookies.isEmpty()) {
                    return;
                }
                String session = cookies.get(0);
                System.out.println("+++++++onResponse-size:"+cookies);
                // Example: "sid=abc; path=/" gives end 7, so sessionCookie becomes "sid=abc"; a
                // value without a semicolon is kept whole.
                int end = session.indexOf(";");
                sessionCookie = end < 0 ? session : session.substring(0, end);
                System.out.println("+++++++session is:" + sessionCookie);
            }
        });
    }
    @Bind(R.id.squared_img)
    ImageView squared_img;
    /**
     * Created with the activity on the main thread, so handleMessage runs where squared_img may be
     * changed.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what ){
                case 0:
                    Bitmap bitmap = (Bitmap) msg.obj;
                    squared_img.setImageBitmap(bitmap);
                    break;
            }
        }
    };

    /**
     * Every case arrives through the debounced listeners set by the view binder.
     */
    @OnClick({R.id.back_img ,R.id.register_time_bt ,R.id.id_login_bt,R.id.squared_img})
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.back_img:
                finish();
                break;
            case R.id.register_time_bt:
                // Sends the trimmed phone, the trimmed picture code and sessionCookie; the answer
                // returns in onPhoneCode or onVerificationError.
                verificationPresenter.doPhoneCode2(phone.getText().toString().trim() , code2.getText().toString().trim() , sessionCookie);
                break;
            case R.id.id_login_bt:
                // Checks run in order and the first failure shows a toast and stops. Phone length
                // is only capped: 10 characters pass, 12 fail.
                if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                } else if (phone.getText().toString().trim().length() > 11) {
                    Toast.makeText(this, "请输入11位手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(code2.getText().toString().trim())){
                    Toast.makeText(this, "请输入图形验证码", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(edit_code.getText().toString().trim())){
                    Toast.makeText(this, "请输入手机验证码", Toast.LENGTH_SHORT).show();
                } else if (!(edit_code.getText().toString().trim().equals(code))){ //验证验证码
                    Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
                } else {
                    // Binds using the intent's type and value, the phone, the stored
                    // RegistrationId and the device and version data from VersionCode.
                    ApiService.newInstance().getApiInterface().bindPhone(mType, mValue, phone.getText().toString().trim(), SharedPreferenceUtil.getInstance().getUserSharedPre("RegistrationId"),VersionCode.getsystemtype(),   VersionCode.getversion(this),  VersionCode.getphonetype())
                            .enqueue(new OnResponseListener<ResultModel<UserInfo>>(this) {
                                @Override
                                public void onSuccess(ResultModel<UserInfo> userInfo) {
                                    // Stores the same preference keys as LoginModelImpl's success
                                    // path, except that username and password come from the server
                                    // reply, and hascar, login_again and MSGNUM are not written.
                                    SharedPreferenceUtil.getInstance().saveProvince(userInfo.getCommonParams().getAdminInfo().getProvince()+"");
                                    SharedPreferenceUtil.getInstance().saveCity(userInfo.getCommonParams().getAdminInfo().getCity()+"");
                                    SharedPreferenceUtil.getInstance().saveEmail(userInfo.getCommonParams().getAdminInfo().getEmail()+"");
                                    SharedPreferenceUtil.getInstance().saveId(userInfo.getCommonParams().getAdminInfo().getId()+"");
                                    SharedPreferenceUtil.getInstance().saveImage(userInfo.getCommonParams().getAdminInfo().getImage_id()+"");
                                    SharedPreferenceUtil.getInstance().savePhone(userInfo.getCommonParams().getAdminInfo().getPhone()+"");
                                    SharedPreferenceUtil.getInstance().saveHeadImg(userInfo.getCommonParams().getAdminInfo().getImgUrl()+"");
                                    SharedPreferenceUtil.getInstance().savePoint(userInfo.getCommonParams().getAdminInfo().getPoint()+"");
                                    SharedPreferenceUtil.getInstance().saveUsername(userInfo.getCommonParams().getAdminInfo().getUsername()+"");
                                    SharedPreferenceUtil.getInstance().savePassword(userInfo.getCommonParams().getAdminInfo().getPassword()+"");
                                    SharedPreferenceUtil.getInstance().saveToken(userInfo.getCommonParams().getAdminInfo().getLogin_token()+"");
                                    SharedPreferenceUtil.getInstance().saveData("status",userInfo.getCommonParams().getAdminInfo().getStatus()+"");
                                    SharedPreferenceUtil.getInstance().saveData("ewm_img",userInfo.getCommonParams().getAdminInfo().getEwm_img()+"");
                                    SharedPreferenceUtil.getInstance().saveData("is_huiji",userInfo.getCommonParams().getAdminInfo().getIs_huiji()+"");
                                    SharedPreferenceUtil.getInstance().saveData("user_source",userInfo.getCommonParams().getAdminInfo().getUser_source()+"");
                                    SharedPreferenceUtil.getInstance().saveData("area",userInfo.getCommonParams().getAdminInfo().getCar_area());
                                    SharedPreferenceUtil.getInstance().saveData("city_namw",userInfo.getInfo().getArea());
                                    SharedPreferenceUtil.getInstance().saveData("time","");
                                    SharedPreferenceUtil.getInstance().saveData("type",userInfo.getCommonParams().getAdminInfo().getLogin_type());
                                    SharedPreferenceUtil.getInstance().saveData("carPoint",userInfo.getCommonParams().getAdminInfo().getPoint());
                                    SharedPreferenceUtil.getInstance().saveData("ident",userInfo.getCommonParams().getAdminInfo().getIdent());
                                    SharedPreferenceUtil.getInstance().saveData("erwm_img",userInfo.getCommonParams().getAdminInfo().getErwm_img());
                                    SharedPreferenceUtil.getInstance().saveData("phone",userInfo.getCommonParams().getAdminInfo().getPhone());
                                    SharedPreferenceUtil.getInstance().saveData("Account_name",userInfo.getCommonParams().getAdminInfo().getAccount_name());



                                    Intent intent = new Intent();
                                    // Result code 5 with an empty intent tells the calling screen
                                    // that binding succeeded.
                                    setResult(5, intent);
                                    finish();
                                }
                            });
                }
                break;
            case R.id.squared_img:
                // Tapping the image reloads it; sessionCookie is replaced only if the new response
                // sets a cookie.
                mUrl = com.android.bsch.lhproject.ui.Constants.SERVER_URL + "phone.php?app=sms&act=createCode&user_id=2143&login_token=1111";
                getPicture();
                System.out.println("++++++++++>>>>>>>>>>>>>>>>>>>>>>>" + mUrl);
                break;
        }
    }
    /**
     *  在主线程中刷新控件
     */

    Handler mCountdownHandler = new Handler() {
        // Only what 1 starts the countdown; other values are ignored.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    register_time_bt.stratTime();
                    break;
            }
        }
    };

    @Override
    public void onEmailCode(Verification verification) {

    }

    @Override
    public void onPhoneCode(Verification verification) {
        // The expected code is stored before the countdown starts, so a later submit can compare
        // against it.
        code = verification.getCode();
        mCountdownHandler.sendEmptyMessage(1);
        // This Message has what 0, for which mCountdownHandler has no case, so only the empty
        // message 1 starts the countdown.
        Message msg = new Message();
        mCountdownHandler.sendMessage(msg);
    }

    @Override
    public void onVerificationError(String error) {
    }

    @Override
    protected int getRootViewId() {
        return R.layout.third_party_binding;
    }

}
