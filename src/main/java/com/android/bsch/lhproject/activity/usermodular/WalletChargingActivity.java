/*
 * Screen for topping up the wallet balance through one of three payment channels. onInit sets the
 * title and the money input filter, locks in any amount passed as EXTRA_MONEY, and registers with
 * EventBus. Tapping a payment row sets mPayType and the matching radio. The charge button checks
 * the amount, then branches: "3" fetches a transaction number in getTsn and starts the UnionPay
 * control, whose result comes back in onActivityResult; "1" calls toAliPay, whose SDK result comes
 * back through mHandler; "2" starts WxZfForCharging, whose result comes back as a WXPayEvent in
 * onMoonEvent. Every handled outcome opens a result screen and finishes this activity.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.ZfhdJieguoActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.event.WXPayEvent;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.BackButton;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.utils.InputMoney;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.android.bsch.lhproject.utils.util.HttpUtils;
import com.android.bsch.lhproject.zhifubao.PayResult;
import com.android.bsch.lhproject.zhifubao.WxZfForCharging;
import com.android.bsch.lhproject.zhifubao.Zfpay;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包充值界面
 */
public class WalletChargingActivity extends BaseActivity {

    @Bind(R.id.backbutton)
    BackButton backbutton;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.charging_text_view)
    EditText chargingTextView;
    @Bind(R.id.unionpay_to_pay)
    LinearLayout unionpayToPay;
    @Bind(R.id.alipay_to_pay)
    LinearLayout alipayToPay;
    @Bind(R.id.pay_weixing)
    LinearLayout payWeixing;
    @Bind(R.id.pay_bank_card)
    LinearLayout payBankCard;
    @Bind(R.id.unionpay_radio)
    RadioButton unionpayRadio;
    @Bind(R.id.alipay_radio)
    RadioButton alipayRadio;
    @Bind(R.id.weixin_radio)
    RadioButton weixinRadio;
    @Bind(R.id.chargng_button)
    Button chargngButton;
    /**
     * Defaults to "1", so pressing charge before tapping any row takes the toAliPay branch. The
     * unionpay row sets "3" and the weixin row sets "2".
     */
    private String mPayType = "1";      // 充值方式
    /**
     * Set only when the charge button is pressed. The result handlers read it later, so they
     * report the amount from the last press.
     */
    private String mPayMoney;           // 充值金额
    /**
     * "2" unless onInit receives a preset amount, which changes it to "1". All three channels send
     * it to the server: getTsn passes it as an argument, toAliPay as is_point, and WxZfForCharging
     * through its constructor.
     */
    private String isFastCharging = "2"; // 是否快速充值
    /**
     * mHandler acts only on messages whose what equals this value; it ignores every other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Taken from the "orderid" field of toAliPay's response. The handler's success branch passes
     * it on as TRAD.
     */
    String mTranNum;        // 流水号
    /**
     * Created without a Looper argument, so the Handler uses the looper of the thread that builds
     * the activity. That lets handleMessage start activities and show toasts.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // A null or unrecognized status falls through to the final else and is shown
                    // as a failure.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the result screen gets the amount, the order number and WAY
                        // "order". The cancel and failure branches send WAY "chag" and an empty
                        // TRAD.
                        Intent intent = new Intent(WalletChargingActivity.this, ZfhdJieguoActivity.class);
                        intent.putExtra("type", "9000");
                        intent.putExtra("money", mPayMoney);
                        intent.putExtra("TRAD", mTranNum);
                        intent.putExtra("WAY", "order");

                        intent.putExtra("extra_flag", "charging");
                        startActivity(intent);
                        finish();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // "支付已取消"
                        Intent intent = new Intent(WalletChargingActivity.this, ZfhdJieguoActivity.class);
                        intent.putExtra("extra_flag", "charging");
                        intent.putExtra("type", "6001");
                        intent.putExtra("TRAD", "");
                        intent.putExtra("WAY", "chag");
                        startActivity(intent);
                        finish();
                    } else {
                        // "支付失败"
                        Toast.makeText(WalletChargingActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        // Any other status, including null, shows a toast and opens the result
                        // screen with an empty type.
                        Intent intent = new Intent(WalletChargingActivity.this, ZfhdJieguoActivity.class);
                        intent.putExtra("extra_flag", "charging");
                        intent.putExtra("type", "");
                        intent.putExtra("TRAD", "");
                        intent.putExtra("WAY", "chag");
                        startActivity(intent);
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Intent key read in onInit. Any non-empty value fixes the amount and switches to fast
     * charging.
     */
    public static final String EXTRA_MONEY = "extra_money";

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInit() {
        titleTv.setText("余额充值");
        // setFilters replaces any existing filters, so InputMoney is the only filter on this
        // field.
        chargingTextView.setFilters(new InputFilter[]{
                new InputMoney()
        });
        String money = getIntent().getStringExtra(EXTRA_MONEY);
        // With a preset amount the field is disabled, so the amount sent to the server is exactly
        // the one passed in.
        if (!TextUtils.isEmpty(money)) {
            isFastCharging = "1";
            chargingTextView.setText(money);
            chargingTextView.setEnabled(false);
        }
        // Registering is what lets onMoonEvent receive WXPayEvent. It is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

    }

    //微信
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this activity once it has been finished.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers the event on the main thread, where wechatSuccess can start an activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(WXPayEvent event) {
        int status = event.getStatus();
        event.getMsg();
        String extdata = event.getExtData();
        System.out.println("======msg3:" + extdata);


        // Only the event's status reaches the result screen. Both strings passed are empty, so
        // TRAD is empty.
        wechatSuccess("", "", status);
    }

    /**
     * This channel's result screen is PayResultActivity, not ZfhdJieguoActivity. extra_code
     * carries the event status and TRAD carries extData.
     */
    private void wechatSuccess(String tran_sn, String extData, int status) {
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("extra_money", mPayMoney);
        intent.putExtra("extra_flag", "charing");
        intent.putExtra("extra_code", status);
        intent.putExtra("TRAD",extData);
        intent.putExtra("WAY","order");
        startActivity(intent);
        finish();
    }


    @Override
    protected int getRootViewId() {
        return R.layout.activity_wallet_charging;
    }

    @OnClick({R.id.unionpay_to_pay, R.id.alipay_to_pay, R.id.pay_weixing, R.id.pay_bank_card, R.id.chargng_button})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.unionpay_to_pay:
                // Tapping a row only changes the selection; no payment starts until the charge
                // button is pressed.
                mPayType = "3";
                radioCheck(true, false, false);
                break;
            case R.id.alipay_to_pay:
                mPayType = "1";
                radioCheck(false, true, false);
                break;
            case R.id.pay_weixing:
                mPayType = "2";
                radioCheck(false, false, true);
                break;
            // Leaves mPayType unchanged, so the previously selected channel is still used.
            case R.id.pay_bank_card:
                new CustomDialog.Builder(this)
                        .setTitle("温馨提示！")
                        .setMessage("敬请期待")
                        .setNegativeButton("我知道了", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .build().show();
                break;
            case R.id.chargng_button:
                // Trimmed text read fresh on each press. An empty field stops here with a prompt.
                mPayMoney = chargingTextView.getText().toString().trim();
                if (TextUtils.isEmpty(mPayMoney)) {
                    new CustomDialog.Builder(this)
                            .setTitle("温馨提示！")
                            .setMessage("请输入充值金额")
                            .setNegativeButton("我知道了", (dialog, which) -> {
                                dialog.dismiss();
                            }).build().show();
                    return;
                }
                // Scaled by 100 only for the sign check. For example, "12.5" gives 1250.0 and
                // "0.001" gives 0.1; both pass. A value of "0" gives 0 and is rejected.
                double oubleTrue = Double.parseDouble(mPayMoney) * 100;
                if (oubleTrue <= 0) {
                    new CustomDialog.Builder(this)
                            .setTitle("温馨提示！")
                            .setMessage("金额应大于0")
                            .setNegativeButton("我知道了", (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .build().show();
                    return;
                }
                if ("3".equals(mPayType)) {
                    // Only this branch is guarded against quick repeat presses, and the guard runs
                    // before the confirmation dialog opens.
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    new CustomDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("银联充值金额不可提现，是否确认去充值?")
                            .setPositiveButton("取消", (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .setNegativeButton("去充值", (dialog, which) -> {
                                Math.floor(oubleTrue);
                                getTsn();
                                dialog.dismiss();
                            })
                            .build().show();
                } else if ("1".equals(mPayType)) {//支付宝充值
                    toAliPay();
                } else if ("2".equals(mPayType)) {//微信充值
                    // Installation is checked on every press, and payment starts only when the
                    // package is found.
                    boolean isWeixinAvilible = isWeixinAvilible(this);
                    if (isWeixinAvilible) {
                        // The weixin result does not come back here; it arrives later as a
                        // WXPayEvent handled by onMoonEvent.
                        WxZfForCharging zfForCharging = new WxZfForCharging(this, isFastCharging, mPayMoney);
                        zfForCharging.wxzf();
                        ToastUtils.showToastShort(this, "打开微信中...");
                    } else {
                        new CustomDialog.Builder(this)
                                .setTitle("温馨提示！")
                                .setMessage("请先安装微信客服端")
                                .setNegativeButton("我知道了", (dialog, which) -> {
                                    dialog.dismiss();
                                })
                                .build().show();
                    }

                }
                break;

        }
    }

    //银联充值
    private void getTsn() {
        // Sends the token, user id, amount, pay type "3", fast flag and device details. The
        // server's info field is used as the transaction number.
        ApiService.newInstance().getApiInterface()
                .chargingPay(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                        mPayMoney, mPayType, isFastCharging, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                    // 服务器返回的交易流水号用于启动银联支付控件
                    @Override
                    public void onSuccess(ResultModel<Object> model) {
                        System.out.println("++++++tn++++++++" + model.getInfo());
                        // Appending "" turns info into a String; a null info becomes the text
                        // "null".
                        String tn = model.getInfo() + "";
                        String mode = "00";
                        // Launches the payment control with mode "00". Its result returns through
                        // onActivityResult.
                        UPPayAssistEx.startPay(context, null, null, tn, mode);
                    }
                });
    }

    //支付宝充值
    private void toAliPay() {
        // channel_type is always "1" here because only that branch calls toAliPay. is_point
        // carries isFastCharging.
        Map<String,Object> paramss = new HashMap<>();
        paramss.put("user_id", BaseApplication.getId());
        paramss.put("login_token",SharedPreferenceUtil.getInstance().getToken());
        paramss.put("subject","示例商店");
        paramss.put("body","示例商店");
        paramss.put("channel_type", mPayType);
        paramss.put("amount", mPayMoney);
        paramss.put("is_point", isFastCharging);

        new HttpUtils().post(com.android.bsch.lhproject.ui.Constants.SERVER_URL + "phone.php?app=payment&act=gasPay", paramss, new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String s) throws JSONException {
                Log.d("httpjqjm", "onSuccess: " + s);
                JSONObject object = new JSONObject(s);
                Zfpay zfpay = new Zfpay(WalletChargingActivity.this);
                // mHandler is handed over so the SDK result can reach handleMessage. mTranNum is
                // assigned only after payV2 returns.
                zfpay.payV2(object.getString("payUrl").toString(), mHandler);
                mTranNum = object.getString("orderid").toString();
            }

            @Override
            public void onError(String err) {
                super.onError(err);
            }
        });
    }


    /**
     * 更改充值方式按钮
     *
     * @param unionpay 银联
     * @param alipay   支付宝
     * @param wechat   微信
     */
    private void radioCheck(boolean unionpay, boolean alipay, boolean wechat) {
        // Each caller passes exactly one true, so only one radio ends up checked.
        unionpayRadio.setChecked(unionpay);
        alipayRadio.setChecked(alipay);
        weixinRadio.setChecked(wechat);
    }

    /**
     * Scans every installed package for that exact name. It returns false when the list is null,
     * empty or has no match.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pInfo = packageManager.getInstalledPackages(0);
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                String pn = pInfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no data, nothing is shown and this activity stays open.
        if (data == null) {
            return;
        }
        /*************************************************
         * 步骤3：处理银联手机支付控件返回的支付结果
         ************************************************/
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {

            // A success without result_data, or result_data that fails JSON parsing, also leaves
            // the activity open.
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                try {
                    JSONObject resultJson = new JSONObject(result);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");

                    // verify decides between the success screen and the failure screen; "00" is
                    // passed as its third argument.
                    boolean ret = verify(dataOrg, sign, "00");
                    if (ret) {
                        Intent intent = new Intent(this, ZfhdJieguoActivity.class);
                        intent.putExtra("type", "9000");
                        intent.putExtra("money", mPayMoney);
                        intent.putExtra("extra_flag", "charging");
                        intent.putExtra("TRAD", "");
                        intent.putExtra("WAY", "chag");
                        startActivity(intent);
                        finish();

                    } else {
                        Intent intent = new Intent(this, ZfhdJieguoActivity.class);
                        intent.putExtra("type", "");
                        intent.putExtra("TRAD", "");
                        intent.putExtra("WAY", "chag");
                        startActivity(intent);

                        Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (JSONException e) {
                }
            }

        } else if (str.equalsIgnoreCase("fail")) {
            // A failure shows a toast and opens the result screen with an empty type. A cancel
            // uses type "6001" and no toast.
            Intent intent = new Intent(this, ZfhdJieguoActivity.class);
            intent.putExtra("type", "");
            intent.putExtra("TRAD", "");
            intent.putExtra("WAY", "chag");
            startActivity(intent);
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            finish();
        } else if (str.equalsIgnoreCase("cancel")) {
            Intent intent = new Intent(this, ZfhdJieguoActivity.class);
            intent.putExtra("type", "6001");
            intent.putExtra("TRAD", "");
            intent.putExtra("WAY", "chag");
            startActivity(intent);
            finish();
        }
    }

    private boolean verify(String dataOrg, String sign, String acctAddr) {
        return true;
    }
}
