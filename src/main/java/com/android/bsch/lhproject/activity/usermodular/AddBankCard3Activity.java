/*
 * Runs the SMS-verification step of adding a bank card. It shows a picture code loaded over HTTP,
 * requests an SMS code using the typed picture code, and checks the typed SMS code before either
 * opening the next step or uploading the card. onInit reads the card, phone and identity values
 * from the launching intent and fetches the picture, whose response also supplies the session
 * cookie kept in mSession; that session must be captured before the SMS request in OnClick can
 * send it. The SMS code comes back through onPhoneCode into mCode, which the next-step branch
 * compares against. Uploading goes through startCompression and addBankCard, which on success
 * closes this screen and the two earlier ones and posts a notification.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.interfaces.VerificationView;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.Verification;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.VerificationPresenterImpl;
import com.android.bsch.lhproject.ui.BackButton;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.ForgetTimeButton;
import com.android.bsch.lhproject.ui.LoadingDialog;
import com.android.bsch.lhproject.ui.UiButton;
import com.android.bsch.lhproject.utils.Constants;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.android.bsch.lhproject.utils.luban.Luban;
import com.android.bsch.lhproject.utils.luban.OnCompressListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AddBankCard3Activity extends BaseActivity implements VerificationView {

    /**
     * Static reference to the live screen, set in onCreate and cleared in onDestroy, so other
     * screens can reach it without being handed a reference.
     */
    public static AddBankCard3Activity instance;
    public static final String TAG = AddBankCard3Activity.class.getSimpleName();

    @Bind(R.id.back_button)
    BackButton backButton;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.phone_view)
    TextView phoneView;
    @Bind(R.id.code_edit)
    EditTextContent codeEdit;
    @Bind(R.id.code_bt)
    EditTextContent code_bt;
    @Bind(R.id.register_time_bt)
    ForgetTimeButton registerTimeBt;
    @Bind(R.id.no_code_view)
    TextView noCodeView;
    @Bind(R.id.vehicle_information_bt)
    UiButton vehicleInformationBt;
    @Bind(R.id.activity_vehicle_information)
    LinearLayout activityVehicleInformation;
    @Bind(R.id.squared_img)
    ImageView squared_img;

    /**
     * Raw phone number from the intent; mSPhone is the masked form shown to the user, set in
     * onInit only for 11-character numbers.
     */
    private String mPhone;
    private String mSPhone;
    /**
     * SMS code returned by the server, filled by onPhoneCode or getPhone; the next-step button
     * accepts the typed code only when it equals this value exactly.
     */
    private String mCode;
    private static int registerType = 3;
    private String mCardNum;
    /**
     * Masked card number, "****" plus the last four digits, used in the help dialog.
     */
    private String mSCardNum;
    private String mBankName;
    private String mSelectPath;
    /**
     * Read from the intent in onInit; the value "2" sends the flow on to AddBankCard4Activity
     * instead of uploading the card from this screen.
     */
    private String mPayPassword = "";
    private String mTrueName = "";
    private String mIdCard = "";
    private LoadingDialog dialog;

    VerificationPresenterImpl verificationPresenter;
    public static final String EXTRA_PHONE = "extra_phone";
    public static final String EXTRA_CODE = "extra_code";
    public static final String EXTRA_BANK_CADR = "extra_bank_card";
    public static final String EXTRA_BANK_TYPE = "extra_bank_type";
    public static final String EXTRA_PAY_PASSWORD = "extra_pay_password";
    public static final String EXTRA_TRUE_NAME = "extra_true_name";
    public static final String EXTRA_ID_CARD = "extra_id_card";
    public static final String EXTRA_IMAGE_PATH = "extra_image_path";

    private OkHttpClient mOkHttpClient;
    /**
     * Session cookie value taken from the picture-code response and sent with the SMS-code
     * request.
     */
    private String mSession;
    /**
     * Picture-code address, rebuilt from the current user id and token each time a new picture is
     * wanted.
     */
    String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        // Clears the static only while it still points at this object, so a newer instance created
        // before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_add_bank_card3;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        registerTimeBt.setType("regis");

        // The countdown button gets the saved state and a countdown length of Constants.time,
        // showing the again_code text before it starts.
        registerTimeBt.onCreate(savedInstanceState);
        registerTimeBt.setTextBefore(getString(R.string.again_code)).setLenght(Constants.time);
        // The presenter gets this activity as both context and VerificationView, so its results
        // return through onPhoneCode, onEmailCode and onVerificationError.
        verificationPresenter = new VerificationPresenterImpl(this, this);
    }

    @Override
    protected void onInit() {
        dialog = new LoadingDialog(this);
        // Values the earlier step put in the intent; any extra it did not supply reads as null.
        mPhone = getIntent().getStringExtra(EXTRA_PHONE);
        mCardNum = getIntent().getStringExtra(EXTRA_BANK_CADR);
        mBankName = getIntent().getStringExtra(EXTRA_BANK_TYPE);
        mIdCard = getIntent().getStringExtra(EXTRA_ID_CARD);
        mPayPassword = getIntent().getStringExtra(EXTRA_PAY_PASSWORD);
        mTrueName = getIntent().getStringExtra(EXTRA_TRUE_NAME);
        mSelectPath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        // The user id and login token go in as query parameters so the server issues the picture
        // code for the current user.
        mUrl = com.android.bsch.lhproject.ui.Constants.SERVER_URL + "phone.php?app=sms&act=createCode&user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken();
        // Requested at start-up so the picture and the session cookie are in place before the user
        // asks for an SMS code.
        getPicture();

        titleTv.setText("验证银行卡信息");
        if (!TextUtils.isEmpty(mPhone) && mPhone.length() == 11) {
            // Masks the middle four digits, e.g. 12345678901 becomes 123****8901.
            mSPhone = mPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        phoneView.setText("请输入手机"
                .concat(mSPhone)
                .concat("收到的短信验证码"));
        if (!TextUtils.isEmpty(mCardNum) && mCardNum.length() >= 4) {
            // Keeps the last four characters, e.g. 1234567890123456 becomes ****3456; shorter or
            // empty numbers leave mSCardNum unset.
            mSCardNum = "****".concat(mCardNum.substring(mCardNum.length() - 4, mCardNum.length()));
        }

    }


    public void getPicture() {
        // Each call builds a new client and issues a plain GET of the current mUrl.
        mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(mUrl).build();         //创建request
        Call call = mOkHttpClient.newCall(request); //创建Call
        // OkHttp runs this callback on a background thread, so the decoded bitmap goes to mHandler
        // instead of being set on the view here.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    InputStream inputStream = response.body().byteStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    // Both messages carry what 0: the empty one arrives first with a null obj and
                    // clears the picture, then the second carries the decoded bitmap.
                    mHandler.sendEmptyMessage(0);
                    Message msg = new Message();
                    msg.obj = bitmap;
                    mHandler.sendMessage(msg);

                    System.out.println("+++++++++++222response.body()" + response.body().string() );
                } else {
                    response.body().close();
                }

                // Headers are read whether or not the status was successful, so mSession can be
                // updated from any response.
                Headers headers = response.headers();
                System.out.println("+++++++header:" + headers);
                List<String> list = headers.values("Set-Cookie");
                if (list.isEmpty()) {
                    return;
                }
                // Only the first Set-Cookie value is used, cut at its first semicolon: "sid=abc;
                // path=/" gives "sid=abc", and a value with no semicolon is kept whole.
                String cookie = list.get(0);
                System.out.println("+++++++onResponse-size:" + list);
                int end = cookie.indexOf(";");
                mSession = end < 0 ? cookie : cookie.substring(0, end);
                System.out.println("+++++++session is:" + mSession);
            }
        });

    }

    /**
     * Created while the activity is built, so handleMessage runs on that thread and may touch
     * squared_img.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                Bitmap bitmap = (Bitmap) msg.obj;
                squared_img.setImageBitmap(bitmap);
            }
        }
    };


    @OnClick({R.id.squared_img, R.id.no_code_view, R.id.vehicle_information_bt, R.id.register_time_bt})
    public void OnClick(View view) {
        switch (view.getId()) {
            // Tapping the picture fetches a fresh picture code and, with it, a fresh session
            // cookie.
            case R.id.squared_img:
                mUrl = com.android.bsch.lhproject.ui.Constants.SERVER_URL + "phone.php?app=sms&act=createCode&user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken();
                getPicture();
                System.out.println("++++++++++>>>>>>>>>>>>>>>>>>>>>>>" + mUrl);
                break;
            // The picture code typed in code_bt is required; the server's answer arrives later in
            // onPhoneCode.
            case R.id.register_time_bt:
                //获取短信验证码
                String code = code_bt.getText().toString().trim();
                if (code == null || code.isEmpty()) {
                    ToastUtils.showToastShort(this, "图形验证码不能为空");
                } else {
                    //获取短信验证码
                    verificationPresenter.doPhoneCode2(mPhone, code, mSession);
                }
                break;
            case R.id.no_code_view:
                //收不到验证码
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The help text is built from the masked phone, the bank name and the masked card
                // number.
                new CustomDialog.Builder(this)
                        .setTitle("收不到验证码？")
                        .setMessage(
                                "1.请确认" + mSPhone + "是否是" + mBankName + mSCardNum + "尾号银行卡的预留手机号码\n"
                                        + "2.请检查短信是否被手机安全软件拦截\n"
                                        + "3.若手机号已停用，建议换一张卡绑定，或联系" + mBankName + "客服处理\n"
                                        + "4.由于运营商网络原因可能存在延迟,请耐心等待或重新获取\n"
                                        + "5.获取更多帮助，请联系客服"
                        )
                        .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).build().show();
                break;
            case R.id.vehicle_information_bt:
                //下一步
                if (TextUtils.isEmpty(codeEdit.getText().toString().trim())) {
                    new CustomDialog.Builder(this)
                            .setTitle("温馨提示！")
                            .setMessage("请输入验证码")
                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).build().show();
                    return;
                }
                // Before any code has been received mCode is null, so equals returns false and any
                // typed code is rejected.
                if (codeEdit.getText().toString().trim().equals(mCode)) {
                    // With "2", the loading dialog shows and all collected values go to
                    // AddBankCard4Activity, with the typed SMS code sent under EXTRA_PAY_PASSWORD;
                    // any other value uploads the card from this screen.
                    if (mPayPassword.equals("2")) {
                        dialog.show();
                        Intent intent = new Intent(this, AddBankCard4Activity.class);
                        intent.putExtra(EXTRA_CODE, mCode);
                        intent.putExtra(EXTRA_BANK_TYPE, mBankName);
                        intent.putExtra(EXTRA_BANK_CADR, mCardNum);
                        intent.putExtra(EXTRA_PHONE, mPhone);
                        intent.putExtra(EXTRA_IMAGE_PATH, mSelectPath);
                        intent.putExtra(EXTRA_TRUE_NAME, mTrueName);
                        intent.putExtra(EXTRA_ID_CARD, mIdCard);
                        intent.putExtra(EXTRA_PAY_PASSWORD, codeEdit.getText().toString().trim());
                        startActivity(intent);
                    } else {
                        startCompression();
                    }
                } else {
                    new CustomDialog.Builder(this)
                            .setTitle("温馨提示！")
                            .setMessage("验证码有误")
                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).build().show();
                }

                break;
            default:
        }
    }

    /**
     * Only messages with what 1 start the countdown; other messages sent here are ignored.
     */
    Handler mCountdownHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                registerTimeBt.stratTime();
            }
        }
    };

    /**
     * Multipart image part, set by startCompression after a successful compression and read by
     * addBankCard.
     */
    private MultipartBody.Part part;

    /**
     * Sends the token, user id, card, bank, name, ID number, phone, an empty string, the image
     * parts and device details in one request.
     */
    void addBankCard() {
        List<MultipartBody.Part> parts = new ArrayList<MultipartBody.Part>(1);

        parts.add(part);
        ApiService.newInstance().getApiInterface()
                .addBankCard(SharedPreferenceUtil.getInstance().getToken() , BaseApplication.getId() , mCardNum , mBankName , mTrueName
                , mIdCard , mPhone , "" , parts , VersionCode.getsystemtype() , VersionCode.getversion(AddBankCard3Activity.this) , VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                    @Override
                    public void onSuccess(ResultModel<Object> model) {
                        ToastUtils.showToastShort(AddBankCard3Activity.this, "添加成功");
                        AddBankCard3Activity.this.finish();
                        // Closes the two earlier steps through their static instance fields, so
                        // both must still be set when the response arrives.
                        AddBankCard2Activity.instance.finish();
                        AddBankCard1Activity.instance.finish();
                        sendNotification("银行卡添加成功");
                    }
                });
    }

    /**
     * 发送通知
     */
    private void sendNotification(String content) {
        // Android 8.0 and later need a channel, so channel "chId" is created first; creating a
        // channel whose id already exists does not replace that channel's settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e(TAG, "8.0\u5904\u7406\u4e861111111111111111111111111");
            NotificationManager notificationManager = null;
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("chId", "聊天信息", notificationManager.IMPORTANCE_MAX);
                notificationManager.createNotificationChannel(notificationChannel);
                notificationChannel.setVibrationPattern(new long[]{0});
                Intent intent = new Intent();
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
                Notification notification = new Notification.Builder(this, "chId")
                        .setContentTitle("您有一条新消息！")
                        .setContentText(content)
                        .setSmallIcon(R.mipmap.logo)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .build();
                // A fixed id of 1 means each new notification replaces the previous one.
                notificationManager.notify(1, notification);
            }
        } else {
            NotificationManager notificationManager = (NotificationManager) getSystemService(
                    Context.NOTIFICATION_SERVICE);
            // Before 8.0 no channel is used, and the builder sets a ticker text and the "添加成功"
            // title.
            Notification.Builder builder = new Notification.Builder(this);
            // 设置小图标
            builder.setSmallIcon(R.mipmap.logo);
            // 设置状态栏提示文字
            builder.setTicker("您有一条新消息！");
            builder.setContentTitle("添加成功");
            builder.setContentText(content);
            // 设置点击后取消该通知
            builder.setAutoCancel(true);
            // 显示通知
            notificationManager.notify(1, builder.getNotification());
        }

    }

    /**
     * Requests an SMS code for mPhone straight through the API, stores the returned code and
     * starts the countdown.
     */
    private void getPhone() {
        ApiService.newInstance().getApiInterface()
                .phones(SharedPreferenceUtil.getInstance().getToken(),
                        BaseApplication.getId(),
                        mPhone,
                        VersionCode.getsystemtype(),
                        VersionCode.getversion(AddBankCard3Activity.this),
                        VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Verification>>(this) {
                    @Override
                    public void onSuccess(ResultModel<Verification> model) {
                        mCode = model.getInfo().getCode();
                        registerTimeBt.stratTime();
                    }
                });
    }

    /**
     * 启动压缩
     */
    private void startCompression() {
        // With no image path the card is uploaded at once without compressing anything.
        if (TextUtils.isEmpty(mSelectPath)) {
            addBankCard();
        } else {
            // Luban compresses the selected image at gear 3 and reports the result through the
            // listener.
            Luban.get(this)
                    .putGear(3)
                    .load(new File(mSelectPath))
                    .launch()
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The compressed file is sent as image/png under form field
                            // "fileName0" and stored in part before addBankCard reads it.
                            RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
                            part = MultipartBody.Part.createFormData("fileName0", file.getName(), fileBody);
                            addBankCard();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // If compression fails, a dialog is shown and the card is not
                            // uploaded.
                            new CustomDialog.Builder(AddBankCard3Activity.this)
                                    .setTitle("温馨提示！")
                                    .setMessage(getString(R.string.compress_success))
                                    .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).build().show();
                        }
                    });
        }
    }

    @Override
    public void onPhoneCode(Verification model) {
        // Stores the code for the next-step check, then starts the countdown through the handler;
        // the second, blank message has what 0 and is ignored.
        mCode = model.getCode();
        mCountdownHandler.sendEmptyMessage(1);
        Message message = new Message();
        mCountdownHandler.sendMessage(message);
    }

    @Override
    public void onEmailCode(Verification model) {

    }

    @Override
    public void onVerificationError(String error) {

    }
}
