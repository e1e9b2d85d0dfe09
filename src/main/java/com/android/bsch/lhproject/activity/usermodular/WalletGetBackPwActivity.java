/*
 * Runs the screen that recovers a wallet payment password by verifying the user before opening the
 * password-reset screen. On start it loads an image captcha over HTTP and keeps the first session
 * cookie from that response. Tapping the code button sends the typed captcha, the stored phone
 * number and that cookie through the verification presenter. The presenter's onPhoneCode callback
 * stores the returned code and starts the button countdown. When the intent's "extra_ischeck" is
 * "check", an ID-number step must pass before the code step. A matching code then opens
 * WalletSetPassWordActivity2 with the "reset" flag.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.interfaces.VerificationView;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.Verification;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.VerificationPresenterImpl;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.ForgetTimeButton;
import com.android.bsch.lhproject.ui.UiButton;
import com.android.bsch.lhproject.utils.Constants;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.TextValidate;
import com.android.bsch.lhproject.utils.VersionCode;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WalletGetBackPwActivity extends BaseActivity implements View.OnClickListener, VerificationView {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.phone_view)  //手机号
            TextView phoneView;
    @Bind(R.id.register_time_bt) //获取验证码
            ForgetTimeButton register_time_bt;
    @Bind(R.id.code_edit) // 输入验证码
            EditTextContent codeEdit;
    @Bind(R.id.vehicle_information_bt) //下一步
            UiButton vehicle_information_bt;
    @Bind(R.id.line_view)
    View lineView;
    @Bind(R.id.id_cardLlayout)
    LinearLayout idCardLlayout;
    @Bind(R.id.id_card_edit)
    EditTextContent idCardEdit;
    @Bind(R.id.code)  //图形验证码
            EditTextContent code2;
    @Bind(R.id.notice_view)
    TextView noticeView;
    @Bind(R.id.message_layout)
    LinearLayout messageLayout;
    @Bind(R.id.id_card_image)
    ImageView idCardImage;
    @Bind(R.id.id_card_text_view)
    TextView idCardTextView;
    @Bind(R.id.message_image)
    ImageView messageImage;
    @Bind(R.id.message_text_view)
    TextView messageTextView;
    @Bind(R.id.squared_img)
    ImageView squared_img;  //验证码


    /**
     * The stored phone number, loaded in onInit; it is sent unmasked in the code request, while
     * only the masked form is shown.
     */
    private String phone = "";
    /**
     * The code returned by the server; onClick compares the user's input against it, and it stays
     * null until a code has been requested.
     */
    private String mCode;
    VerificationPresenterImpl verificationPresenter;
    /**
     * Copied from the "extra_ischeck" intent extra; only the value "check" enables the ID-number
     * step.
     */
    private String tag = "";
    public static final String EXTRA_ISCHECK = "extra_ischeck";
    /**
     * The expected ID number, passed in by the caller as "extra_id_card" and compared exactly with
     * the trimmed input.
     */
    private String mIdCard;
    /**
     * The current step in check mode: 1 while the ID number is awaited, 2 once it matches.
     */
    private int mFirstStep = 1;
    String mUrl;
    private OkHttpClient mOkHttpClient;
    /**
     * The cookie name=value pair from the last captcha response; it is null until a response with
     * Set-Cookie arrives.
     */
    private String sessionCookie;

    @Override
    public void onVerificationError(String text) {

    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_wallet_getback_pw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @Bind fields through the generated binder; every required id must
        // already be in the inflated layout or binding fails.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Sets up the countdown button and its length from Constants.time, then creates the
        // presenter with this activity as both context and view callback.
        register_time_bt.setType("regis");
        register_time_bt.onCreate(savedInstanceState);
        register_time_bt.setTextBefore("获取验证码").setLenght(Constants.time);
        register_time_bt.setTextColor(getResources().getColor(R.color.blue));
        verificationPresenter = new VerificationPresenterImpl(this, this);
    }

    @Override
    protected void onInit() {

        tag = getIntent().getStringExtra("extra_ischeck");
        mIdCard = getIntent().getStringExtra("extra_id_card");
        titleTv.setText("找回支付密码");
        // Check mode shows the ID-number input and hides the message row, so the first tap on the
        // next button runs the ID step.
        if ("check".equals(tag)) {
            idCardLlayout.setVisibility(View.VISIBLE);
            lineView.setBackgroundColor(getResources().getColor(R.color.black));
            idCardEdit.setVisibility(View.VISIBLE);
            messageLayout.setVisibility(View.GONE);
        }

        // The captcha URL carries the user id and login token; onClick rebuilds it each time so
        // the current token values are used.
        mUrl = new StringBuilder().append(com.android.bsch.lhproject.ui.Constants.SERVER_URL).append("phone.php?app=sms&act=createCode&user_id=").append(BaseApplication.getId()).append("&login_token=").append(SharedPreferenceUtil.getInstance().getToken()).toString();
        getPicture();

        phone = SharedPreferenceUtil.getInstance().getUserSharedPre("phone");

        String maskedPhone = "";
        // Masks only 11-character strings, and only if the regex's digit groups match, e.g.
        // "13812345678" becomes "138****5678"; any other value shows an empty field.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            maskedPhone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        phoneView.setText(maskedPhone);

        register_time_bt.setOnClickListener(this);
        vehicle_information_bt.setOnClickListener(this);
        squared_img.setOnClickListener(this);
    }

    /**
     * Creates a new client on each call and enqueues the request, so the callback runs on an
     * OkHttp background thread; the bitmap reaches the ImageView through mHandler.
     */
    public void getPicture() {
        mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(mUrl)
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Decodes the body stream straight into a Bitmap; on a failed status the body is
                // only closed and no image is posted.
                if (response.isSuccessful()) {
                    InputStream is = response.body().byteStream();
                    Bitmap bm = BitmapFactory.decodeStream(is);
                     /*在主线程中更新UI*/
                    mHandler.sendEmptyMessage(0);
                    Message msg = new Message();
                    msg.obj = bm;
                    mHandler.sendMessage(msg);

                    System.out.println("+++++++++++222response.body()" + response.body().string());
                } else {
                    response.body().close();
                }

                 /*获取header信息*/
                Headers headers = response.headers();
                System.out.println("+++++++header:" + headers.size());
                // The headers are read whether or not the status was successful; with no
                // Set-Cookie the previous sessionCookie is kept.
                List<String> cookies = headers.values("Set-Cookie");
                if (cookies.isEmpty()) {
                    return;
                }
                String session = cookies.get(0);
                System.out.println("+++++++onResponse-size:" + cookies.size());
                // Keeps only the part before the first ';', e.g. "sid=ab12; path=/" gives
                // "sid=ab12"; without a ';' the whole header value is kept.
                int end = session.indexOf(";");
                sessionCookie = end < 0 ? session : session.substring(0, end);
            }
        });
    }

    /**
     * Requests a code through ApiService with the token, user id, phone and device details; on
     * success it stores the returned code and starts the countdown.
     */
    private void getPhone() {
        ApiService.newInstance().getApiInterface()
                .phones(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), phone, VersionCode.getsystemtype(), VersionCode.getversion(this)
                        , VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Verification>>(this) {
                    @Override
                    public void onSuccess(ResultModel<Verification> result) {
                        mCode = result.getInfo().getCode();
                        register_time_bt.stratTime();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Tapping the captcha image reloads it, which also replaces sessionCookie when the new
        // response sets one.
        if (i == R.id.squared_img) {

            mUrl = new StringBuilder().append(com.android.bsch.lhproject.ui.Constants.SERVER_URL).append("phone.php?app=sms&act=createCode&user_id=").append(BaseApplication.getId()).append("&login_token=").append(SharedPreferenceUtil.getInstance().getToken()).toString();
            getPicture();
            System.out.println("++++++++++>>>>>>>>>>>>>>>>>>>>>>>" + mUrl);
        } else if (i == R.id.vehicle_information_bt) {
            // The ID step runs only in check mode while mFirstStep is 1; in every other case the
            // next button checks the SMS code.
            if ("check".equals(tag) && mFirstStep == 1) {
                String idCard = idCardEdit.getText().toString().trim();
                // The format is validated first, and only a well-formed number is compared with
                // mIdCard; each failure shows its own dialog.
                if (TextValidate.ValidateIdNum(idCard)) {
                    if (idCard.equals(mIdCard)) {
                        lineView.setBackgroundColor(getResources().getColor(R.color.cc));
                        idCardEdit.setVisibility(View.GONE);
                        messageLayout.setVisibility(View.VISIBLE);
                        noticeView.setVisibility(View.GONE);
                        messageTextView.setTextColor(getResources().getColor(R.color.blue));
                        // Moving to step 2 makes the next tap fall through to the code branch
                        // below.
                        mFirstStep = 2;
                        messageImage.setImageResource(R.mipmap.message_check_blue);
                    }else {
                        new CustomDialog.Builder(this)
                                .setTitle("温馨提示！")
                                .setMessage("身份证号验证失败，请重试")
                                .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).build().show();
                    }
                } else {
                    new CustomDialog.Builder(this)
                            .setTitle("温馨提示！")
                            .setMessage("请输入正确的身份证号")
                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).build().show();
                }
            } else {
                String code = codeEdit.getText().toString().trim();
                // Checks run in order: empty input, then whether any code has been received, then
                // exact equality with mCode.
                if (!TextUtils.isEmpty(code)) {
                    if (!TextUtils.isEmpty(mCode)) {
                        if (code.equals(mCode)) {
                            Intent intent = new Intent(this, WalletSetPassWordActivity2.class);
                            // The "reset" flag is passed to the next screen, and this screen is
                            // finished so Back does not return to it.
                            intent.putExtra("extra_flag", "reset");
                            startActivity(intent);
                            finish();
                        } else {
                            new CustomDialog.Builder(this)
                                    .setTitle("温馨提示！")
                                    .setMessage("验证码错误")
                                    .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).build().show();
                        }
                    } else {
                        new CustomDialog.Builder(this)
                                .setTitle("温馨提示！")
                                .setMessage("请先获取验证码")
                                .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).build().show();
                    }

                } else {
                    new CustomDialog.Builder(this)
                            .setTitle("温馨提示！")
                            .setMessage("请输入验证码")
                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).build().show();
                }

            }
        } else if (i == R.id.register_time_bt) {
            String code = code2.getText().toString().trim();
            System.out.println("+++++phone:"+phone);
            // Sends the captcha text with the cookie from the latest image fetch; if no image
            // response has set a cookie yet, sessionCookie is still null.
            verificationPresenter.doPhoneCode2(phone, code,sessionCookie);
        }

    }

    /**
     * Created as a field initializer, so it is bound to the thread that builds the activity; this
     * lets the background callback update the ImageView.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages with what 0 are handled; each such message sets its obj, cast to
            // Bitmap, as the captcha image.
            if (msg.what == 0) {
                Bitmap bm = (Bitmap) msg.obj;
                squared_img.setImageBitmap(bm);
            }
        }
    };

    Handler mCountdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 1 starts the countdown; other messages are passed to the base class and
            // ignored here.
            if (msg.what == 1) {
                register_time_bt.stratTime();
            }
        }
    };

    @Override
    public void onPhoneCode(Verification verification) {
        mCode = verification.getCode();
        mCountdownHandler.sendEmptyMessage(1);
        Message msg = new Message();
        mCountdownHandler.sendMessage(msg);
    }

    @Override
    public void onEmailCode(Verification verification) {

    }
}
