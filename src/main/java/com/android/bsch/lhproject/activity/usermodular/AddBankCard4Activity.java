/*
 * Final step of adding a bank card: it reads the holder name, card number, bank, ID number, phone
 * and an optional image path passed in the intent, asks for a payment password, and submits
 * everything to the addBankCard endpoint. When an image path is present, the file is first
 * compressed with Luban and attached as a multipart part; otherwise the request goes out at once.
 * On a successful response this activity and the three earlier step activities are finished and a
 * system notification is posted. The loading dialog is shown on submit and dismissed on a
 * compression error or after success.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.LoadingDialog;
import com.android.bsch.lhproject.utils.MD5;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.android.bsch.lhproject.utils.luban.Luban;
import com.android.bsch.lhproject.utils.luban.OnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddBankCard4Activity extends BaseActivity {


    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.code_edit)
    EditTextContent code_edit;

    /**
     * Intent extra keys the previous step uses to pass its values to onInit.
     */
    public static final String EXTRA_TRUE_NAME = "extra_true_name";
    public static final String EXTRA_BANK_CADR = "extra_bank_card";
    public static final String EXTRA_BANK_TYPE = "extra_bank_type";
    public static final String EXTRA_ID_CARD = "extra_id_card";
    public static final String EXTRA_CODE = "extra_code";
    public static final String EXTRA_PHONE = "extra_phone";
    public static final String EXTRA_PAY_PASSWORD = "extra_pay_password";
    public static final String EXTRA_IMAGE_PATH = "extra_image_path";

    /**
     * mTrueName and mIdCard start empty but are overwritten in onInit, and a missing extra leaves
     * them null; mPayPassword is set from the input field on submit.
     */
    private String mBankName, mSCardNum, mSPhone, mCardNum, mPayPassword = "", mTrueName = "", mIdCard = "", mPhone, mCode, mSelectPath;

    /**
     * Loading indicator shared by the click handler, the compression error path and the request
     * callback.
     */
    private LoadingDialog dialog;

    @Override
    protected void onInit() {
       titleTv.setText("设置支付密码");
        dialog = new LoadingDialog(this);

        // Each value comes from the intent that started this screen; getStringExtra returns null
        // for a key that was not supplied.
        mCode = getIntent().getStringExtra(EXTRA_CODE);
        mPhone = getIntent().getStringExtra(EXTRA_PHONE);
        mCardNum = getIntent().getStringExtra(EXTRA_BANK_CADR);
        mBankName = getIntent().getStringExtra(EXTRA_BANK_TYPE);
        mIdCard = getIntent().getStringExtra(EXTRA_ID_CARD);
        mTrueName = getIntent().getStringExtra(EXTRA_TRUE_NAME);
        mSelectPath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected int getRootViewId() {
        return R.layout.add_bank4;
    }


    @OnClick({R.id.vehicle_information_bt})
    public void OnClick(View v) {
        if (v.getId() == R.id.vehicle_information_bt) {
            // Empty input shows a prompt dialog instead of submitting; any non-empty text is taken
            // as the password.
            if (!TextUtils.isEmpty(code_edit.getText().toString())) {
                // The dialog is shown before compression because both compression and the request
                // finish asynchronously in callbacks.
                dialog.show();
                mPayPassword = code_edit.getText().toString();

                startCompression();

            } else {
                // This local dialog shadows the loading-dialog field inside this branch, so
                // dialog.show() below opens the prompt.
                final CustomDialog dialog = new CustomDialog.Builder(this)
                        .setTitle("温馨提示！")
                        .setMessage("请输入支付密码")
                        .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .build();
                dialog.show();
            }


        }
    }

    /**
     * Compressed image as the multipart form field "fileName0"; it is set by the compression
     * callback and read by addBankCard, and it stays null when no image path was supplied.
     */
    private MultipartBody.Part part;

    private void startCompression() {
        // With no image path there is nothing to compress, so the request is sent straight away.
        if (TextUtils.isEmpty(mSelectPath)) {
            addBankCard();
        } else {
            // Compresses the file at mSelectPath with gear 3; the result or the error arrives in
            // the listener below.
            Luban.get(this).putGear(3)
                    .load(new File(mSelectPath))
                    .launch()
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // The compressed file is sent as image/png under the form name
                            // "fileName0", keeping its own file name.
                            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                            part = MultipartBody.Part.createFormData("fileName0", file.getName(), requestBody);
                            // The request is sent only after compression has produced the part, so
                            // the upload always carries the compressed file.
                            addBankCard();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Qualified with the activity to reach the loading-dialog field,
                            // because the local dialog declared below shadows the name.
                            AddBankCard4Activity.this.dialog.dismiss();
                            final CustomDialog dialog = new CustomDialog.Builder(AddBankCard4Activity.this)
                                    .setTitle("温馨提示！")
                                    .setMessage("压缩图片失败")
                                    .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .build();
                            dialog.show();
                        }
                    });
        }
    }

    /**
     * Sends the card data with the session token, user id, the password hash and device details,
     * and wraps part in a one-element list. The password is hashed with MD5.getMd5Value when it is
     * non-empty; an empty string is passed unchanged. For example, a typed "123456" is sent as its
     * MD5 value and not as plain text.
     */
    void addBankCard() {

        List<MultipartBody.Part> parts = new ArrayList<>(1);
        parts.add(part);

    ApiService.newInstance().getApiInterface().addBankCard(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), mCardNum, mBankName, mTrueName,
            mIdCard, mPhone,
            TextUtils.isEmpty(mPayPassword) ? mPayPassword : MD5.getMd5Value(mPayPassword)
            , parts, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(this) {

        @Override
        public void onSuccess(ResultModel<Object> user) {
            dialog.show();

            // After success the code shows a toast, then finishes this screen and the static
            // instance of each earlier step, so the whole add-card sequence closes.
            ToastUtils.showToastShort(AddBankCard4Activity.this, "添加成功");
            finish();
            AddBankCard3Activity.instance.finish();
            AddBankCard2Activity.instance.finish();
            AddBankCard1Activity.instance.finish();

            sendNotification("银行卡添加成功");
            dialog.dismiss();

        }

    });
}

    /**
     * 发送银行卡添加成功的通知
     */
    private void sendNotification(String content) {

        // From Android 8.0 a notification must name an existing channel, so this branch creates
        // one before posting; older versions post without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //Android 8.0

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 通知渠道的id
                String id = "chId";
                // 用户可以看到的通知渠道的名字.
                CharSequence name = "聊天信息";
                int importance = NotificationManager.IMPORTANCE_MAX;
                //构建通知渠道
                NotificationChannel mChannel = new NotificationChannel(id, name, importance);
                //设置通知出现时的震动
                long[] vibrate = {0};
                mChannel.setVibrationPattern(vibrate);
                // Creating a channel whose id already exists does not add a second one, so
                // repeated successes reuse "chId".
                manager.createNotificationChannel(mChannel);

                Intent intent = new Intent();

                PendingIntent pendingIntent = PendingIntent.getActivity( this, 0, intent, 0 );
                // Posted with id 1, so a later success notification replaces this one instead of
                // stacking.
                Notification notification = new Notification.Builder(this, id)
                        .setContentTitle("您有一条新消息！")
                        .setContentText(content)
                        .setSmallIcon(R.mipmap.logo)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .build();
                //管理器将通知显示
                manager.notify(1, notification);
            }
        } else {

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // This builder takes no channel id and is reached only below Android 8.0.
            Notification.Builder builder = new Notification.Builder(this);
            builder.setSmallIcon(R.mipmap.logo);

            builder.setTicker("您有一条新消息！");//第一次提示消息的时候显示在通知栏上
            builder.setContentTitle("添加成功");
            builder.setContentText(content);

            builder.setAutoCancel(true);//点击后通知自动消失

            // The same id 1 as the newer branch, so each call replaces the earlier notification.
            manager.notify(1, builder.build());
        }
    }

}
