/*
 * Shows the masked real name and id card from its extras and lets the user remove the record. The
 * cancel view opens a CustomDialog whose negative button carries the confirm label and calls
 * cancelConfirm, while the positive button only dismisses. On success, cancelConfirm sends
 * WHAT_CANCEL through the handler in BaseApplication when one is set, then finishes with
 * RESULT_OK.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;

/**
 * The account's real-name record ("extra_real_name", "extra_id_card"), masked. After a
 * confirmation it can be removed (mywallet/cancelConfirm); the wallet page is then told to reload
 * (WHAT_CANCEL through BaseApplication's handler) and the screen closes with RESULT_OK.
 */
public class AccountCheckInfoActivity extends BaseActivity {

    @Override
    protected int getRootViewId() {
        return R.layout.activity_account_check_info;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    protected void onInit() {
        ((TextView) findViewById(R.id.title_tv)).setText("实名认证");
        String name = getIntent().getStringExtra("extra_real_name");
        String idCard = getIntent().getStringExtra("extra_id_card");
        if (!TextUtils.isEmpty(name)) {
            // Keeps the first character and replaces each later one with '*': "Anna" becomes
            // "A***", and a one-character name stays as it is.
            StringBuilder masked = new StringBuilder(name.substring(0, 1));
            for (int i = 1; i < name.length(); i++) {
                masked.append('*');
            }
            name = masked.toString();
        }
        // Only ids longer than 8 are masked, with a fixed ten stars between the first and last
        // four. "123456789" becomes "1234**********6789", and an id of 8 or fewer characters shows
        // in full.
        if (idCard != null && idCard.length() > 8) {
            idCard = idCard.substring(0, 4) + "**********" + idCard.substring(idCard.length() - 4);
        }
        ((TextView) findViewById(R.id.check_info_name)).setText("真实姓名：" + (name != null ? name : ""));
        ((TextView) findViewById(R.id.check_info_id)).setText("身份证号：" + (idCard != null ? idCard : ""));
        findViewById(R.id.check_info_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomDialog.Builder(AccountCheckInfoActivity.this).setTitle("温馨提示！").setMessage("确定解除实名认证吗？")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                cancelConfirm();
                            }
                        })
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).build().show();
            }
        });
    }

    private void cancelConfirm() {
        ApiService.newInstance().getApiInterface().cancelConfirm(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                    @Override
                    public void onSuccess(ResultModel<Object> result) {
                        ToastUtils.showToastShort(AccountCheckInfoActivity.this, "已解除实名认证");
                        // Null when no wallet page has registered a handler; then no message is
                        // sent, but the result and finish still happen.
                        MyWalletActivity.MyHandler handler = BaseApplication.getInstance().getHandler();
                        if (handler != null) {
                            handler.sendEmptyMessage(MyWalletActivity.WHAT_CANCEL);
                        }
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
