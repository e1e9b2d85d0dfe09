/*
 * Lets the user change a nickname, phone number or e-mail address, chosen by the "type" extra
 * ("1", "2" or "3"), and returns the new value as an activity result. On start it loads a picture
 * from the server with OkHttp, shows it through mHandler and keeps the session cookie from that
 * response. For phone and e-mail the countdown button asks VerificationPresenterImpl for a code,
 * and the callbacks store it and start the countdown. The confirm button checks the input and, for
 * phone and e-mail, that a code arrived and matches the typed one, then finishes with result code
 * 1002.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.interfaces.VerificationView;
import com.android.bsch.lhproject.model.Verification;
import com.android.bsch.lhproject.presenter.VerificationPresenterImpl;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.ForgetTimeButton;
import com.android.bsch.lhproject.utils.Constants;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 昵称，手机号，邮箱的编辑activity
 */
public class EditDeteilsActivity extends BaseActivity implements VerificationView {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.edit_tv)
    EditTextContent editTv;
    @Bind(R.id.edit_bt)
    Button editBt;
    @Bind(R.id.register_time_bt)
    ForgetTimeButton registerTimeBt;
    @Bind(R.id.card_view_code)
    CardView cardViewCode;
    @Bind(R.id.view_code)
    CardView viewCode;
    @Bind(R.id.edit_code_tv)
    EditTextContent editCodeTv;
    @Bind(R.id.edit_code)
    EditTextContent editCode;
    @Bind(R.id.squared_img)
    ImageView squared_img;
    VerificationPresenterImpl verificationPresenter;
    /**
     * Code sent for phone or e-mail; it stays null until onPhoneCode or onEmailCode runs, and
     * while it is null confirm is refused for types "2" and "3".
     */
    private String code;
    private String type, nicheng;
    /**
     * Holds only the name=value part of the first Set-Cookie header from the picture response; it
     * is null until such a header arrives and goes with the phone code request.
     */
    private String sessionCookie;
    private OkHttpClient mOkHttpClient;
    String mUrl;
    /**
     * Created on the thread that builds the activity, so its messages run there; this is how the
     * bitmap decoded on OkHttp's callback thread reaches squared_img. Only what 0 is handled.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Bitmap response = (Bitmap) msg.obj;
                    squared_img.setImageBitmap(response);
                    break;
            }
        }
    };

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        type=getIntent().getStringExtra("type");
        nicheng=getIntent().getStringExtra("nicheng");
        // Sets up the countdown button before first use: its type, state restored from the bundle,
        // the text shown before resending and the length from Constants.time.
        registerTimeBt.setType("deit");
        registerTimeBt.onCreate(savedInstanceState);
        registerTimeBt.setTextBefore(getString(R.string.user_again_code)).setLenght(Constants.time);
        registerTimeBt.setTextColor(getResources().getColor(R.color.user_tv_color));
        verificationPresenter=new VerificationPresenterImpl(this,this);
        editTv.setText(nicheng);
    }

    @Override
    protected void onInit() {
        // Type "1" needs no code, so both code cards are hidden and input is capped at 10
        // characters; types "2" and "3" only change the title, and any other value leaves the
        // layout's title.
        if ("1".equals(type)){
            titleTv.setText("修改昵称");
            editTv.setHint("");
            cardViewCode.setVisibility(View.GONE);
            viewCode.setVisibility(View.GONE);
            editTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        }else if ("2".equals(type)){
            titleTv.setText("修改手机号");
        }else if ("3".equals(type)){
            titleTv.setText("修改邮箱");
        }
        // The picture URL carries the user id and login token; a tap on squared_img rebuilds it
        // the same way and loads a new picture and cookie.
        mUrl=com.android.bsch.lhproject.ui.Constants.SERVER_URL+"phone.php?app=sms&act=createCode&user_id="+BaseApplication.getId()+"&login_token="+SharedPreferenceUtil.getInstance().getToken();
        getPicture();
    }
    public void getPicture(){
        // A new client is made for each load. The callback runs off the main thread, hence the
        // handoff through mHandler; a failed request is ignored and the old picture stays.
        mOkHttpClient=new OkHttpClient();

        Request request=new Request.Builder().url(mUrl).build();
        Call call=mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response)throws IOException {
                if (response.isSuccessful()) {
                    Bitmap bitmap= BitmapFactory.decodeStream(response.body().byteStream());
                    mHandler.sendEmptyMessage(0);
                    // A new Message has what 0, so it reaches case 0 in mHandler, which shows obj
                    // as the picture.
                    Message message=new Message();
                    message.obj=bitmap;
                    mHandler.sendMessage(message);
                    System.out.println("+++++++++++222response.body()" + response.body().string());
                }else {
                    response.body().close();
                }
                // The cookie is read whether or not the response succeeded; with no Set-Cookie
                // header the earlier sessionCookie is kept.
                Headers headers=response.headers();
                List<String> cookies=headers.values("Set-Cookie");
                if (cookies.isEmpty()){
                    return;
                }
                String session=cookies.get(0);
                // Keeps the text before the first semicolon: "sid=ab12; path=/" becomes
                // "sid=ab12", and a header with no semicolon is used whole.
                int end=session.indexOf(";");
                sessionCookie=end<0?session:session.substring(0,end);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the destroy on to the countdown button, matching the onCreate call it got in
        // onCreateView.
        registerTimeBt.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_edit_deteils;
    }

    @OnClick({R.id.cancle_bt_img, R.id.edit_bt, R.id.card_view_code,R.id.register_time_bt,R.id.squared_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle_bt_img:
                editTv.setText("");
                break;
            case R.id.edit_bt:
                // Checks run in a fixed order and the first failure shows its message and stops:
                // empty value, then for types "2" and "3" no code yet, empty code field, and a
                // code that differs. With code "4821", an entry of " 4821 " passes after trimming,
                // while "4812" fails.
                if ("1".equals(type)) {
                    if (editTv.getText().toString().trim().length() == 0) {
                        onVerificationError(getString(R.string.nick_name_null));
                        return;
                    }
                }else if ("2".equals(type)){
                    if (editTv.getText().toString().trim().length() == 0) {
                        onVerificationError(getString(R.string.phone_confirm_null));
                        return;
                    }
                }else if ("3".equals(type)){
                    if (editTv.getText().toString().trim().length() == 0) {
                        onVerificationError(getString(R.string.email_confirm_null));
                        return;
                    }
                }
                if ("2".equals(type)||"3".equals(type)){
                    if (code==null){
                        onVerificationError(getString(R.string.post_code));
                        return;
                    }
                }
                if ("2".equals(type)||"3".equals(type)){
                    if (code!=null) {
                        if (editCodeTv.getText().toString().trim().length() == 0) {
                            onVerificationError(getString(R.string.code_null));
                            return;
                        }
                    }
                }
                if ("2".equals(type)||"3".equals(type)) {
                    // code cannot be null here, since the check above already returned for types
                    // "2" and "3" when it was.
                    if (!code.equals(editCodeTv.getText().toString().trim())) {
                        onVerificationError(getString(R.string.error_code));
                        return;
                    }
                }
                    // For type "1" the code checks are skipped, so "code" may be null and "verify"
                    // holds whatever is in the hidden code field.
                    Intent intent = new Intent();
                intent.putExtra("type", type);
                intent.putExtra("edit_string",editTv.getText().toString().trim());
                intent.putExtra("code", code);
                intent.putExtra("verify", editCodeTv.getText().toString().trim());
                setResult(1002, intent);
                EditDeteilsActivity.this.finish();
                break;
            case R.id.register_time_bt:
                if ("2".equals(type)){
                    // A phone request also sends the text from editCode and the cookie from the
                    // last picture load, which is null if no Set-Cookie was seen; e-mail sends
                    // only the address, and type "1" does nothing.
                    verificationPresenter.doPhoneCode2(editTv.getText().toString().trim(), editCode.getText().toString().trim(),sessionCookie);
                }else if ("3".equals(type)){
                    verificationPresenter.doEmailCode(editTv.getText().toString().trim());
                }
                break;
            case R.id.squared_img:
                mUrl=com.android.bsch.lhproject.ui.Constants.SERVER_URL+"phone.php?app=sms&act=createCode&user_id="+BaseApplication.getId()+"&login_token="+SharedPreferenceUtil.getInstance().getToken();
                getPicture();
                System.out.println("++++++++++>>>>>>>>>>>>>>>>>>>>>>>"+mUrl);
                break;
        }
    }

    @Override
    public void onPhoneCode(Verification verification) {
        // Stores the phone code and starts the countdown through mCountdownHandler; only the first
        // message has what 1, and the second has what 0, which matches no case.
        code = verification.getCode();
        mCountdownHandler.sendEmptyMessage(1);
        Message message=new Message();
        mCountdownHandler.sendMessage(message);
    }

    @Override
    public void onEmailCode(Verification verification) {
        // The e-mail code comes from getContent rather than getCode, and the countdown is started
        // directly instead of through the handler.
        code = verification.getContent();
        registerTimeBt.stratTime();
    }

    @Override
    public void onVerificationError(String reason) {
        new CustomDialog.Builder(this)
                .setTitle("温馨提示！")
                .setMessage(reason)
                .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    /**
     * Starts the countdown on the activity's thread when it gets what 1; every other value is
     * ignored.
     */
    Handler mCountdownHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    registerTimeBt.stratTime();
                    break;
            }
        }
    };
}
