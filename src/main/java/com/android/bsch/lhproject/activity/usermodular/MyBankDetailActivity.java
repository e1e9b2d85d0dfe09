/*
 * Shows one bank card from a single string extra and lets the user start unbinding it. onInit
 * splits the EXTRA_DATA extra into bank name, type, displayed number and full number. The unbind
 * button asks the server for the account check result; when a real name is on file, it opens
 * AccountCheckForUnBindActivity with the full number and the ID card. A RESULT_OK from that screen
 * closes this one with RESULT_OK as well.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.AccountCheckResponse;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

/**
 * 我的银行卡(解绑)
 */
public class MyBankDetailActivity extends BaseActivity {
    @Bind(R.id.title_tv)TextView titleTv;

    @Bind(R.id.bank_image)ImageView bankImage;
    @Bind(R.id.unbuind_button)Button unbuindButton;
    @Bind(R.id.bank_name)TextView bankName;
    @Bind(R.id.bank_type)TextView bankType;
    @Bind(R.id.bank_num)TextView bankNum;

    /**
     * Intent key for the card string, which holds four fields joined by "&".
     */
    public final static String EXTRA_DATA = "extra_data";

    /**
     * All four stay null unless the extra splits into exactly four parts.
     */
    private String mBankName;
    private String mBankType;
    private String mBankNum;
    private String mBankTrueNum;

    /**
     * Set to the latest created instance in onCreate; cleared in onDestroy if still this one.
     */
    public static MyBankDetailActivity instance = null;
    @Override
    protected int getRootViewId() {
        return R.layout.activity_my_bank_detail;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance=this;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The check keeps a newer instance from being cleared when an older one is destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
    @Override
    protected void onInit() {
        titleTv.setText("我的银行卡");
        String details = getIntent().getStringExtra(EXTRA_DATA);
        // For example, "A&B&C&D" gives name A, type B, displayed number C and full number D. Three
        // or five parts leave all four fields null, and the text views are then set with null.
        if (!TextUtils.isEmpty(details)) {
            String[] strings = details.split("&");
            if (strings.length == 4) {
                mBankName = strings[0];         //银行
                mBankType = strings[1];         //类型
                mBankNum = strings[2];          //卡号
                mBankTrueNum = strings[3];
            }
        }
        bankName.setText(mBankName);
        bankType.setText(mBankType);
        bankNum.setText(mBankNum);
    }



    @OnClick({R.id.unbuind_button})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.unbuind_button:
                getAccountCheck();
                break;
        }
    }

    /**
     * 获得实名认证
     */
    private void getAccountCheck() {
        // Asks the server for the real-name check result. The flow continues only when info is
        // non-null and its true name is non-empty; otherwise nothing happens.
        ApiService.newInstance().getApiInterface().getAccountResult(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<AccountCheckResponse>>(this) {
            @Override
            public void onSuccess(ResultModel<AccountCheckResponse> model) {
                if (model.getInfo() != null && !TextUtils.isEmpty(model.getInfo().getTrue_name())) {
                    AccountCheckResponse info = model.getInfo();
                    String idc = info.getId_card();
                    Intent intent = new Intent(MyBankDetailActivity.this, AccountCheckForUnBindActivity.class);
                    intent.putExtra("extra_bank_num",mBankTrueNum);
                    intent.putExtra("extra_id_card",idc);
                    // The double-click check keeps a second copy of the unbind screen from
                    // opening. Request code 101 is the one matched in onActivityResult.
                    if(!NoDoubleClickUtils.isDoubleClick()){
                        startActivityForResult(intent,101);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful result for request 101 closes this screen too and passes RESULT_OK back to
        // its caller.
        if(resultCode==RESULT_OK&&requestCode==101){
            setResult(RESULT_OK);
            finish();
        }
        // The base class receives every result, including the one that finishes this screen.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
