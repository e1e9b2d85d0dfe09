/*
 * Runs the checkout screen for one order. It reads the amount, order number and a FLAG from the
 * launching Intent, shows the amount, and lets the user pick a payment route. The account routes
 * first query the account state, then reveal a six-box password panel fed by an on-screen keypad.
 * The sixth digit sends a server check, and its status picks the next step through yueCheck or
 * oliBlhPay. The external routes hand off to payment SDKs, whose results come back through the
 * EventBus subscriber, mHandler or onActivityResult. Most outcomes open a result screen chosen by
 * flag and then finish this activity.
 */
package com.android.bsch.lhproject.activity.mallsmodular.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.ZfhdJieguoActivity;
import com.android.bsch.lhproject.activity.newwebview.GasPay;
import com.android.bsch.lhproject.activity.ordrerconfir.OilPayResult;
import com.android.bsch.lhproject.activity.usermodular.AddBankCard1Activity;
import com.android.bsch.lhproject.activity.usermodular.MyWalletActivity;
import com.android.bsch.lhproject.activity.usermodular.PayResultActivity;
import com.android.bsch.lhproject.adapter.KeyboardAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.event.WXPayEvent;
import com.android.bsch.lhproject.model.AccountCheckResponse;
import com.android.bsch.lhproject.model.OrderEvent;
import com.android.bsch.lhproject.model.PaymentMessageInfoModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.LoadingDialog;
import com.android.bsch.lhproject.utils.MD5;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.android.bsch.lhproject.utils.util.HttpUtils;
import com.android.bsch.lhproject.zhifubao.PayResult;
import com.android.bsch.lhproject.zhifubao.WxZf;
import com.android.bsch.lhproject.zhifubao.Zfpay;
import com.unionpay.UPPayAssistEx;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/** 支付界面*/
public class PaymentActivity extends BaseActivity{

    @Bind(R.id.pay_weixing)
    LinearLayout payweixing;
    @Bind(R.id.alipay_to_pay)
    LinearLayout alipay_to_pay;
    @Bind(R.id.unionpay_to_pay)
    LinearLayout unionpay_to_pay;
    @Bind(R.id.blh_oil_pay)
    LinearLayout blh_oil_pay;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.edit_tv)
    TextView editTv;
    @Bind(R.id.linear_news)
    LinearLayout linearNews;
    @Bind(R.id.yue_to_pay)
    LinearLayout yue_to_pay;
    @Bind(R.id.olil_line)
    View olil_line;
    /**
     * psd_ly is the password panel and type_ly is the list of payment methods. The code switches
     * between them, showing one and hiding the other, in getAccountCheck, in the dialogs, in the
     * back handlers and in the success callbacks.
     */
    @Bind(R.id.psd_ly)
    LinearLayout psd_ly;
    @Bind(R.id.type_ly)
    LinearLayout type_ly;
    @Bind(R.id.payment_money_tv)
    TextView paymentMoneyTv;
    /**
     * Keypad grid; its twelve cells come from valueList, which onInit builds.
     */
    @Bind(R.id.gv_keybord)
    GridView gridView;
    /**
     * tvPass1 to tvPass6 hold one digit each. The tvList entries filled in onInit are these same
     * six views, so clearing either set clears the same boxes.
     */
    @Bind(R.id.tv_pass1)
    TextView tvPass1;
    @Bind(R.id.tv_pass2)
    TextView tvPass2;
    @Bind(R.id.tv_pass3)
    TextView tvPass3;
    @Bind(R.id.tv_pass4)
    TextView tvPass4;
    @Bind(R.id.tv_pass5)
    TextView tvPass5;
    @Bind(R.id.tv_pass6)
    TextView tvPass6;
    /**
     * Amount line on the password panel, set from ouble once the account check passes.
     */
    @Bind(R.id.blumoney)
    TextView blumoney;
    public static  int  code=-3;
    /**
     * Set to the running instance in onInit. onDestroy clears it only while it still points at
     * that instance.
     */
    public static PaymentActivity mPaymentActivity;
    public static String money;
    /*当前支付金额*/
    public static String ouble;
    /*原始订单金额*/
    public static String ouble2;
    /**
     * 存放与gridView绑定的list
     */
    private ArrayList<Map<String, String>> valueList = new ArrayList<>();
    private KeyboardAdapter mAdapter;
    /*订单号*/
    private String tradesn;
    /*密码*/
    private String strPassword;
    /**
     * The six digit boxes in entry order, so the keypad can address them by index.
     */
    private TextView[] tvList = new TextView[6];
    /**
     * Index of the last filled box: -1 when nothing is entered and 5 when all six are filled. A
     * digit pre-increments it and a backspace post-decrements it.
     */
    private int currentIndex = -1;
    /**
     * Copied from the FLAG extra. "oilOrder" sends outcomes to OilPayResult; other values decide
     * the extra_flag passed to the general result screens.
     */
    String flag="";
    String cardId;
    String discountmoney;
    /**
     * Status string from the password check. In yueCheck, "1" shows the top-up dialog, "2" shows
     * the noyue_pop popup and "3" pays through blhPay.
     */
    String mStatus;
    /**
     * Set by onClick. "1" (from blh_oil_pay) sends a checked password to oliBlhPay; any other
     * value sends it to yueCheck.
     */
    String payMode="";
    String  mGas;
    /**
     * Progress dialog shown after the password check. The payment callbacks and error handlers
     * dismiss it.
     */
    LoadingDialog dialog2;
    /**
     * ==============================================================
     *    弹窗
     * ==============================================================
     *
     **/
    private PopupWindow popupSelectTimeWindow;
    /**
     * tv_message and the three buttons below belong to the noyue_pop view, which yueCheck inflates
     * once. All three buttons share clickListener.
     */
    TextView tv_message;
    /*确定*/
    Button btn_confirm;
    /*取消*/
    Button btn_cancle;
    /*去购买*/
    Button btn_go_var;

    public static PaymentActivity activeInstance;


    /**
     * The only message code that mHandler acts on, for the Zfpay result; any other code falls to
     * the default case.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        activeInstance = this;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_payment;
    }
    /**
     * List position from the launching Intent, defaulting to 0. Only putOrderPayment reads it, to
     * fill the OrderEvent it posts.
     */
    private int position;

    /**
     * Reads the launch extras, shows the amount, registers with EventBus, and builds the keypad
     * and the password watcher. The FLAG and money extras must be present, because flag.equals and
     * indexOf are called on them right away.
     */
    @Override
    protected void onInit() {
        mPaymentActivity=this;
        flag=getIntent().getStringExtra("FLAG");
        dialog2 = new LoadingDialog(this);
        mGas=getIntent().getStringExtra("gas");
        // cardId is read only for oil orders; it is passed on to OilPayResult as CARD_ID.
        if(flag.equals("oilOrder")){
            cardId=getIntent().getStringExtra("cardId");
        }
        // The edit button and the news area are hidden, leaving a plain titled screen.
        titleTv.setText("支付");
        editTv.setVisibility(View.GONE);
        linearNews.setVisibility(View.GONE);
        Intent intent = getIntent();
        // ouble and ouble2 start equal. blhPay sends ouble, while the pay_weixing, alipay_to_pay
        // and unionpay_to_pay routes send ouble2.
        ouble = intent.getStringExtra("money");
        ouble2 = ouble;
        tradesn=intent.getStringExtra("tradesn");
        discountmoney=intent.getStringExtra("discountmoney");
        intent.getStringExtra("status");
        System.out.println("++++++++++++discountmoney++++++++++++"+discountmoney);
        position = intent.getIntExtra("position",0);
        String str2=intent.getStringExtra("money");
        // len counts the characters after the first dot. "12.50" gives Index 2 and len 2. "100"
        // has no dot, so Index is -1, the substring starts at 0 and len is 3. Every branch sets
        // the same "¥"+ouble text, so the amount is shown exactly as received.
        int Index = intent.getStringExtra("money").indexOf(".");
        int len = str2.substring(Index+1,intent.getStringExtra("money").length()).length();
        if(len==2){
            paymentMoneyTv.setText("¥"+ouble);
        }else if(len==1){
            if(intent.getStringExtra("money").contains(".")){
                paymentMoneyTv.setText("¥"+ouble);
            }else{
                paymentMoneyTv.setText("¥"+ouble);
            }
        }else{
            paymentMoneyTv.setText("¥"+ouble);
        }
        /* 注册事件*/
        EventBus.getDefault().register(this);
        // EventBus registration, just above, pairs with the unregister in onDestroy; it lets
        // onMoonEvent receive payment events while this screen exists.
        tvList[0] = tvPass1;
        tvList[1] = tvPass2;
        tvList[2] = tvPass3;
        tvList[3] = tvPass4;
        tvList[4] = tvPass5;
        tvList[5] = tvPass6;
        // Builds twelve cells at positions 0 to 11. Positions 0 to 8 are "1" to "9", position 9 is
        // blank, position 10 is "0" and position 11 is "<-". Each i matches exactly one case, so
        // the order of the else-if checks does not matter.
        for (int i = 1; i < 13; i++) {
            Map<String, String> map = new HashMap<>();
            if (i < 10) {
                map.put("name", String.valueOf(i));
            } else if (i == 10) {
                map.put("name", "");
            } else if (i == 12) {
                map.put("name", "<-");
            } else if (i == 11) {
                map.put("name", String.valueOf(0));
            }
            valueList.add(map);
        }
        mAdapter = new KeyboardAdapter(this, valueList);
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 8 and 10 are digits. Position 9, the blank cell, falls to the
                // else branch and does nothing there, because only 11 is handled.
                if (position < 11 && position != 9) { //点击0~9按钮
                    // The guard caps entry at six digits: once currentIndex is 5, further digits
                    // are ignored. For example, starting from -1, the first digit lands in
                    // tvList[0] and leaves currentIndex at 0.
                    if (currentIndex >= -1 && currentIndex < 5) {
                        tvList[++currentIndex].setText(valueList.get(position).get("name"));
                    }
                } else {
                    if (position == 11) { //点击退格键
                        // Runs only when at least one digit is entered (currentIndex at least 0).
                        // With currentIndex 2, box 2 is cleared and the index drops to 1.
                        if (currentIndex - 1 >= -1) {
                            tvList[currentIndex--].setText("");
                        }
                    }
                }
            }
        });
        // Watching only the last box makes it the submit trigger. When it receives its one digit,
        // the six digits are joined and sent. Clearing it gives length 0, so the resets do not
        // send anything.
        tvPass6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    strPassword = "";
                    // Joins the boxes in order. The request carries MD5.getMd5Value of this string
                    // rather than the digits themselves.
                    for (int i = 0; i < 6; i++) {
                        strPassword += tvList[i].getText().toString().trim();
                    }
                    System.out.println("++++++++++"+tradesn);
                    // Password check for this order. The success branch picks the next payment
                    // step; the error branch wipes the entry.
                    ApiService.newInstance().getApiInterface().messageInfo(
                            SharedPreferenceUtil.getInstance().getToken(),
                            BaseApplication.getId(),
                            tradesn,MD5.getMd5Value(strPassword),
                            VersionCode.getsystemtype(),
                            VersionCode.getversion(PaymentActivity.this),
                            VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<PaymentMessageInfoModel>>(PaymentActivity.this){
                        @Override
                        public void onSuccess(ResultModel<PaymentMessageInfoModel> model) {
                            // mStatus must be set before yueCheck runs, because yueCheck branches
                            // on it.
                            mStatus=model.getInfo().getStatus();
                            dialog2.show();
                            // payMode "1" goes straight to oliBlhPay without looking at mStatus.
                            if(payMode.equals("1")){
                                oliBlhPay();
                            }else{
                                yueCheck();
                            }
                            // For statuses "1" and "2", yueCheck shows a dialog or popup instead
                            // of paying, so the progress dialog is closed here. Other statuses
                            // leave the dismissal to the payment callbacks.
                            if(mStatus.equals("1")){
                                dialog2.dismiss();
                            }
                            if(mStatus.equals("2")){
                                dialog2.dismiss();
                            }
                        }

                        @Override
                        protected void dealError(ResultModel<PaymentMessageInfoModel> model) {
                            System.out.println("++++++dealError+++++++"+model.getMessage());
                            dialog2.dismiss();
                            tvPass1.setText("");
                            tvPass2.setText("");
                            tvPass3.setText("");
                            tvPass4.setText("");
                            tvPass5.setText("");
                            tvPass6.setText("");
                            tvList[0].setText("");
                            tvList[1].setText("");
                            tvList[2].setText("");
                            tvList[3].setText("");
                            tvList[4].setText("");
                            tvList[5].setText("");
                            currentIndex = -1;
                            super.dealError(model);
                        }
                    });
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fetches the user's verification state before the password panel is shown. A non-empty
     * true_name with tag 1 opens the panel. A non-empty name with any other tag, or an empty name,
     * offers a dialog that opens AddBankCard1Activity with extra_is_check set to "check" or
     * "noCheck".
     */
    private void getAccountCheck() {
        ApiService.newInstance().getApiInterface().
                getAccountResult(
                        SharedPreferenceUtil.getInstance().getToken(),
                        BaseApplication.getId(),
                        VersionCode.getsystemtype(),
                        VersionCode.getversion(this),
                        VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<AccountCheckResponse>>(this) {
            @Override
            public void onSuccess(ResultModel<AccountCheckResponse> model) {
                final String trueName=model.getInfo().getTrue_name();
                int tag=model.getInfo().getTag();
                if(!TextUtils.isEmpty(trueName)){
                    final String idCard=model.getInfo().getId_card();
                    final String phone=model.getInfo().getMobile();
                    // Hides the method list and shows the panel with its amount line; for example,
                    // ouble "12.50" gives "支付金额：12.50元".
                    if(tag==1){
                        psd_ly.setVisibility(View.VISIBLE);
                        type_ly.setVisibility(View.GONE);
                        blumoney.setText("支付金额："+ouble+"元");
                    }else{
                        // The dialog is built only when NoDoubleClickUtils.isDoubleClick returns
                        // false.
                        if (!NoDoubleClickUtils.isDoubleClick()){
                            new CustomDialog.Builder(PaymentActivity.this)
                                    .setMessage("未设置支付密码，是否前往设置")
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Intent intent=new Intent(PaymentActivity.this,AddBankCard1Activity.class);
                                            intent.putExtra("extra_is_check","check");
                                            intent.putExtra("extra_true_name",trueName);
                                            intent.putExtra("extra_id_card",idCard);
                                            intent.putExtra("extra_phone",phone);
                                            intent.putExtra("extra_pay_password","2");
                                            startActivity(intent);
                                        }
                                    })
                                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    })
                                    .build().show();
                        }
                    }

                }else{
                    // Same dialog pattern for an empty true_name. Here the extras mark only the
                    // "noCheck" path and carry no identity fields.
                    if(!NoDoubleClickUtils.isDoubleClick()){
                        new CustomDialog.Builder(PaymentActivity.this)
                                .setMessage("未进行实名认证，是否前往认证")
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent intent=new Intent(PaymentActivity.this,AddBankCard1Activity.class);
                                        intent.putExtra("extra_is_check","noCheck");
                                        intent.putExtra("extra_pay_password","2");
                                        startActivity(intent);
                                    }
                                })
                                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                })
                                .build().show();
                    }
                }
            }
        });
    }

    /**
     * Branches on mStatus from the password check. Values other than "1", "2" and "3" do nothing
     * and leave the password panel as it is.
     */
    private void yueCheck() {
        if(mStatus.equals("1")){
            if (!NoDoubleClickUtils.isDoubleClick()){
                new CustomDialog.Builder(this)
                        .setMessage("余额不足无法支付")
                        .setNegativeButton("充值", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(PaymentActivity.this, MyWalletActivity.class);
                                intent.putExtra("FLAG", "Pay");
                                startActivity(intent);
                                psd_ly.setVisibility(View.GONE);
                                type_ly.setVisibility(View.VISIBLE);

                            }
                        })
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                psd_ly.setVisibility(View.GONE);
                                type_ly.setVisibility(View.VISIBLE);
                            }
                        })
                        .build().show();
            }

        }else if(mStatus.equals("2")){
            // The popup and its views are inflated once and cached, so later calls only show it
            // again. Its message therefore keeps the ouble2 text from the first build.
            if (popupSelectTimeWindow == null) {
                View popView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                        R.layout.noyue_pop, null);
                tv_message=(TextView)popView.findViewById(R.id.tv_message);
                /*确定*/
                btn_confirm = (Button) popView.findViewById(R.id.btn_confirm);
                /*取消*/
                btn_cancle = (Button) popView.findViewById(R.id.btn_cancle);
                /*去购买*/
                btn_go_var= (Button)popView.findViewById(R.id.btn_go_var);

                tv_message.setText("您的优惠套餐余额不足，不能以8折购买特供套餐，您准备继续以原价："+ouble2+"元购买特供套餐吗");

                btn_confirm.setOnClickListener(clickListener);
                btn_cancle.setOnClickListener(clickListener);
                btn_go_var.setOnClickListener(clickListener);

                popupSelectTimeWindow = new PopupWindow(popView,
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // 在屏幕中央显示弹窗
            popupSelectTimeWindow.setFocusable(false);
            // Touches outside the popup do not close it, so it goes away only through its buttons'
            // dismiss calls.
            popupSelectTimeWindow.setOutsideTouchable(false);
            popupSelectTimeWindow.setBackgroundDrawable(new BitmapDrawable());
            // psd_ly serves only as the anchor for the window token; Gravity.CENTER with zero
            // offsets centres the popup on screen.
            popupSelectTimeWindow.showAtLocation(psd_ly, Gravity.CENTER, 0, 0);
        }else if(mStatus.equals("3")){
            // Status "3" pays from the account straight away.
            blhPay();
        }
    }
    /**
     * Handles the three popup buttons; each case checks that the popup exists before dismissing
     * it.
     */
    private View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        @SuppressLint("NewApi")
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_confirm:
                    if(popupSelectTimeWindow!=null){
                        popupSelectTimeWindow.dismiss();
                        // Confirm only returns to the method list.
                        psd_ly.setVisibility(View.GONE);
                        type_ly.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.btn_cancle:
                    if(popupSelectTimeWindow!=null){

                        // Cancel opens MyWalletActivity with FLAG "Pay" and resets the entry, so a
                        // new password is needed after coming back.
                        popupSelectTimeWindow.dismiss();
                        Intent intent = new Intent(PaymentActivity.this, MyWalletActivity.class);
                        intent.putExtra("FLAG", "Pay");
                        startActivity(intent);
                        tvPass1.setText("");
                        tvPass2.setText("");
                        tvPass3.setText("");
                        tvPass4.setText("");
                        tvPass5.setText("");
                        tvPass6.setText("");
                        tvList[0].setText("");
                        tvList[1].setText("");
                        tvList[2].setText("");
                        tvList[3].setText("");
                        tvList[4].setText("");
                        tvList[5].setText("");
                        currentIndex = -1;
                    }
                    break;
                case R.id.btn_go_var:
                    if(popupSelectTimeWindow!=null){

                        popupSelectTimeWindow.dismiss();
                        // ouble is reset to the original amount because blhPay sends ouble.
                        // dialog2 was dismissed for status "2", so it is shown again for this
                        // payment.
                        ouble=ouble2;
                        dialog2.show();
                        blhPay();
                    }
                    break;
            }
        }
    };
    /**
     * Confirms the order with GasPayInfo, sending only the order number; the password was checked
     * just before. On success it restores the method list and opens OilPayResult for oil orders,
     * or otherwise ZfhdJieguoActivity, and it also finishes GasPay.mGasPay if one is open.
     */
    private void oliBlhPay() {
        ApiService.newInstance().getApiInterface().GasPayInfo(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                tradesn,
                VersionCode.getsystemtype(),
                VersionCode.getversion(this),
                VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(this){
            @Override
            public void onSuccess(ResultModel<Object> model) {
                psd_ly.setVisibility(View.GONE);
                type_ly.setVisibility(View.VISIBLE);
                if(flag.equals("oilOrder")){
                    Intent  intent= new Intent(PaymentActivity.this,OilPayResult.class);
                    intent.putExtra("type","9000");
                    intent.putExtra("money",""+ouble);
                    intent.putExtra("TRAD",tradesn);
                    intent.putExtra("WAY","");
                    intent.putExtra("CARD_ID",cardId);
                    intent.putExtra("extra_flag","order280");
                    startActivity(intent);
                    finish();
                }else{
                    Intent  intent= new Intent(PaymentActivity.this,ZfhdJieguoActivity.class);
                    intent.putExtra("type","9000");
                    intent.putExtra("money",ouble);
                    intent.putExtra("TRAD","");
                    intent.putExtra("WAY","blhpay");
                    // Maps flag to extra_flag: "960" and "jiayou" pass through unchanged, and
                    // anything else becomes "order".
                    if(flag.equals("960")){
                        intent.putExtra("extra_flag","960");
                    }else if(flag.equals("jiayou")){
                        intent.putExtra("extra_flag","jiayou");
                    }else if(flag.equals("oilOrder")){
                        intent.putExtra("extra_flag",flag);
                    }else{
                        intent.putExtra("extra_flag","order");
                    }

                    startActivity(intent);
                    if(GasPay.mGasPay!=null){
                        GasPay.mGasPay.finish();
                    }
                    finish();
                }
            }

            @Override
            protected void dealError(ResultModel<Object> model) {
                // An error only closes dialog2 and hands off to the base handler, so the password
                // panel stays up for another try.
                dialog2.dismiss();
                super.dealError(model);
            }
        });
    }

    /**
     * Pays the order from the account with remittance, sending ouble and the hash of strPassword,
     * which the watcher left holding the six digits. Success routes like oliBlhPay but also passes
     * the order number, and it maps "zhongshi_oil" to "zhongshiyou". Each listener method below
     * dismisses dialog2.
     */
    private void blhPay() {
        System.out.println("+++++++++ouble++++++++"+ouble);
        ApiService.newInstance().getApiInterface().remittance(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                tradesn,ouble,
                MD5.getMd5Value(strPassword),
                VersionCode.getsystemtype(),
                VersionCode.getversion(this),
                VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(this){
            @Override
            public void onSuccess(ResultModel<Object> model) {
                psd_ly.setVisibility(View.GONE);
                type_ly.setVisibility(View.VISIBLE);
                // Oil orders carry CARD_ID and the fixed extra_flag "order280"; the money value is
                // prefixed with "" so it is passed as a String.
                if(flag.equals("oilOrder")){
                    Intent  intent= new Intent(PaymentActivity.this,OilPayResult.class);
                    intent.putExtra("type","9000");
                    intent.putExtra("money",""+ouble);
                    intent.putExtra("TRAD",tradesn);
                    intent.putExtra("WAY","");
                    intent.putExtra("CARD_ID",cardId);
                    intent.putExtra("extra_flag","order280");
                    startActivity(intent);
                    dialog2.dismiss();
                    finish();
                }else{
                    Intent  intent= new Intent(PaymentActivity.this,ZfhdJieguoActivity.class);
                    intent.putExtra("type","9000");
                    intent.putExtra("money",ouble);
                    intent.putExtra("TRAD",tradesn);
                    intent.putExtra("WAY","blhpay");
                    if(flag.equals("960")){
                        intent.putExtra("extra_flag","960");
                    }else if(flag.equals("jiayou")){
                        intent.putExtra("extra_flag","jiayou");
                    }else if(flag.equals("oilOrder")){
                        intent.putExtra("extra_flag",flag);
                    }else if(flag.equals("zhongshi_oil")){
                        intent.putExtra("extra_flag","zhongshiyou");
                    }
                    else {
                        intent.putExtra("extra_flag","order");
                    }

                    startActivity(intent);
                    if(GasPay.mGasPay!=null)
                        GasPay.mGasPay.finish();
                    dialog2.dismiss();
                    finish();
                }
            }

            @Override
            protected boolean needLoadingDialog() {
                dialog2.dismiss();
                return false;
            }

            @Override
            protected void dealError(ResultModel<Object> model) {
                dialog2.dismiss();
                super.dealError(model);
            }

            @Override
            public void onError(Throwable t) {
                // Network failures also close dialog2 before the base failure handling runs.
                dialog2.dismiss();
                super.onError(t);
            }
        });
    }

    /**
     * 微信支付结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(WXPayEvent wxPayEvent){
        // Runs on the main thread through EventBus. Only the status code is used; the message and
        // extData are read but not passed on.
        int resultCode = wxPayEvent.getStatus();
        String resultMessage = wxPayEvent.getMsg();
        wxPayEvent.getExtData();
        System.out.println("======msg2:"+resultMessage);
        wechatSuccess("","",resultCode);

    }

    /**
     *  微信支付后跳转结果页
     */
    private void wechatSuccess(String resultMessage,String extData,int resultCode){
        // Oil orders go to OilPayResult with type "9000" for result code 0, "6001" for -2, and ""
        // for anything else; for example, code -1 gives "".
        if(flag.equals("oilOrder")){
            Intent  intent= new Intent(PaymentActivity.this,OilPayResult.class);
            intent.putExtra("type",resultCode==0?"9000":resultCode==-2?"6001":"");
            intent.putExtra("money",""+ouble);
            intent.putExtra("TRAD",tradesn);
            intent.putExtra("WAY","order");
            intent.putExtra("CARD_ID",cardId);
            intent.putExtra("extra_flag","order280");
            startActivity(intent);
            finish();
        }else{
            // Other orders go to PayResultActivity, which gets the raw code in extra_code instead
            // of a type string.
            Intent intent=new Intent(PaymentActivity.this,PayResultActivity.class);
            intent.putExtra("extra_money",ouble);
            if(flag.equals("960")){
                intent.putExtra("extra_flag","960");
            }else if(flag.equals("jiayou")){
                intent.putExtra("extra_flag","jiayou");
            }else if(flag.equals("zhongshi_oil")){
                intent.putExtra("TRAD",tradesn);
                intent.putExtra("extra_flag","zhongshiyou");
            }
            else {
                intent.putExtra("extra_flag","order");
            }
            intent.putExtra("extra_code",resultCode);
            intent.putExtra("TRAD",tradesn);
            intent.putExtra("WAY","order");
            startActivity(intent);
            // The result is set to RESULT_OK before finishing, and any open GasPay screen is
            // closed too.
            setResult(RESULT_OK);
            if(GasPay.mGasPay!=null)
                GasPay.mGasPay.finish();
            finish();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Shared click target for the bound views. title_tv, payment_money_tv and ll_bar have no case,
     * so taps on them do nothing.
     */
    @OnClick({R.id.pay_weixing,R.id.alipay_to_pay,R.id.unionpay_to_pay,R.id.yue_to_pay,R.id.blh_oil_pay,R.id.back_img,R.id.title_tv,R.id.payment_money_tv,R.id.ll_bar})
    public  void  onClick(View view){
        switch (view.getId()){
            case R.id.back_img:
                // Back first closes the password panel and returns to the method list; only a
                // second back leaves the screen.
                if (psd_ly.getVisibility() == View.VISIBLE) {
                    type_ly.setVisibility(View.VISIBLE);
                    psd_ly.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
            case R.id.pay_weixing:
                // isWeixinAvilible must find the package installed before the WxZf request is
                // built with the order number and ouble2; the WXPayEvent subscriber, onMoonEvent,
                // turns the outcome into a result screen.
                if(isWeixinAvilible(this)){
                    new WxZf(this,tradesn,ouble2).wxzf();
                }else{
                    ToastUtils.showToastShort(this,"请先安装微信客服端");
                }
                break;
            case R.id.alipay_to_pay:
                // Posts the order to the server's doAliPay action as a form map. A response with
                // status "success" supplies payUrl, which Zfpay.payV2 runs with mHandler passed in
                // for the result. Any other status shows the server message as a toast.
                Map<String, Object> msg = new HashMap<>();
                msg.put("user_id", BaseApplication.getId()); // 用户id
                msg.put("login_token", SharedPreferenceUtil.getInstance().getToken()); // 授权码
                msg.put("subject", "示例店铺");
                msg.put("body", "示例店铺");
                msg.put("out_trade_no", tradesn); // 商户订单号
                msg.put("total_amount", ouble2); // 支付金额

                new HttpUtils().post(com.android.bsch.lhproject.ui.Constants.SERVER_URL + "phone.php?app=payment&act=doAliPay", msg, new HttpUtils.HttpCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();

                    }

                    @Override
                    public void onSuccess(String data) throws JSONException {
                        Log.d("httpjqjm", "onSuccess: " + data);
                        JSONObject object = new JSONObject(data);
                        if (object.getString("status").toString().equals("success")) {
                            Zfpay myAlipay = new Zfpay(PaymentActivity.this);
                            myAlipay.payV2(object.getString("payUrl").toString(), mHandler);
                        } else {
                            Toast.makeText(PaymentActivity.this, object.getString("message").toString(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        Log.d("httpjqjm", "onError: "+error);
                        Toast.makeText(PaymentActivity.this, error, Toast.LENGTH_SHORT).show();
                    }
                });
                // payMode is set at once, before the asynchronous request completes.
                payMode="0";
                break;
            case R.id.unionpay_to_pay:
                System.out.println("++++++++++++in++++++++++++");
               // Turns the amount string into whole hundredths for getTsn. Math.round absorbs
               // floating-point error: "0.29" times 100 gives 28.999999999999996, which rounds to
               // 29. Text that is not a number throws NumberFormatException here.
               double money= Double.parseDouble(ouble2);
                money=money*100;
                int i=(int)Math.round(money);
                getTsn(i+"");
                payMode="0";
                break;
            case R.id.yue_to_pay:
                // Clears the entry so a fresh password is needed, then checks the account. payMode
                // "0" makes the later password check continue in yueCheck.
                tvPass1.setText("");
                tvPass2.setText("");
                tvPass3.setText("");
                tvPass4.setText("");
                tvPass5.setText("");
                tvPass6.setText("");
                tvList[0].setText("");
                tvList[1].setText("");
                tvList[2].setText("");
                tvList[3].setText("");
                tvList[4].setText("");
                tvList[5].setText("");
                currentIndex = -1;
                getAccountCheck();
                payMode="0";
                break;
            case R.id.blh_oil_pay:
                tvPass1.setText("");
                tvPass2.setText("");
                tvPass3.setText("");
                tvPass4.setText("");
                tvPass5.setText("");
                tvPass6.setText("");
                tvList[0].setText("");
                tvList[1].setText("");
                tvList[2].setText("");
                tvList[3].setText("");
                tvList[4].setText("");
                tvList[5].setText("");
                currentIndex = -1;
                getAccountCheck();
                // payMode "1" makes the later password check continue with oliBlhPay.
                payMode="1";
                break;
        }
    }
    /**
     * Fetches a transaction number from the server, sending the merchant id, the order number, a
     * fourteen-digit local timestamp from yyyyMMddHHmmss and the amount in hundredths. On success
     * UPPayAssistEx.startPay runs with that number and mode "00", and onActivityResult reads the
     * pay_result and result_data extras.
     */
    private void getTsn(String money){
        // 从接口获取tn
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        System.out.println("++++++系统时间++++++++"+sdf.format(new Date()));
        System.out.println("++++++订单号++++++++"+tradesn);
        System.out.println("++++++金额++++++++"+money);
        ApiService.newInstance().getApiInterface().appunionPay(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                "YOUR_MERCHANT_ID",
                tradesn,
                sdf.format(new Date()),
                money,
                VersionCode.getsystemtype(),
                VersionCode.getversion(PaymentActivity.this),
                VersionCode.getphonetype()
        ).enqueue(new OnResponseListener<ResultModel<Object>>(PaymentActivity.this) {
            @Override
            public void onSuccess(ResultModel<Object> model) {
                System.out.println("++++++tn++++++++"+model.getInfo());
                UPPayAssistEx.startPay(context, null, null, model.getInfo()+"", "00");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        System.out.println("++++++++++++step4++++++++++++");
        // With no Intent returned there is nothing to read, so the screen stays open.
        if (data == null) {
            return;
        }
        /*
        * 支付控件返回字符串:success、fail、cancel
        *      分别代表支付成功，支付失败，支付取消
        */
        String str = data.getExtras().getString("pay_result");
        // "success" without a result_data extra falls through with no screen change. With the
        // extra, sign and data are parsed, and a passing verify routes like the other success
        // paths. A failed verify or a JSON error opens ZfhdJieguoActivity with an empty type.
        if (str.equalsIgnoreCase("success")) {
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                JSONObject resultJson = null;
                try {
                    resultJson = new JSONObject(result);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");
                    if(verify(dataOrg,sign,"00")){
                        // The success mapping here has no "zhongshi_oil" case, so that flag
                        // becomes "order".
                        if(flag.equals("oilOrder")){
                            Intent  intent= new Intent(PaymentActivity.this,OilPayResult.class);
                            intent.putExtra("type","9000");
                            intent.putExtra("money",""+ouble);
                            intent.putExtra("TRAD",tradesn);
                            intent.putExtra("WAY","order");
                            intent.putExtra("CARD_ID",cardId);
                            intent.putExtra("extra_flag","order280");
                            startActivity(intent);
                            finish();
                        }else{
                            Intent  intent= new Intent(PaymentActivity.this,ZfhdJieguoActivity.class);
                            intent.putExtra("type","9000");
                            intent.putExtra("money",ouble2);
                            if(flag.equals("960")){
                                intent.putExtra("extra_flag","960");
                            }else if(flag.equals("jiayou")){
                                intent.putExtra("extra_flag","jiayou");
                            }
                            else {
                                intent.putExtra("extra_flag","order");
                            }
                            intent.putExtra("TRAD","");
                            intent.putExtra("WAY","alierr");
                            startActivity(intent);
                            if(GasPay.mGasPay!=null)
                                GasPay.mGasPay.finish();
                            finish();
                        }
                    }else {
                        Intent  intent= new Intent(PaymentActivity.this,ZfhdJieguoActivity.class);
                        intent.putExtra("TRAD","");
                        intent.putExtra("WAY","alierr");
                        startActivity(intent.putExtra("type",""));
                        finish();
                        Toast.makeText(PaymentActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Intent  intent= new Intent(PaymentActivity.this,ZfhdJieguoActivity.class);
                    intent.putExtra("TRAD","");
                    intent.putExtra("WAY","alierr");
                    startActivity(intent.putExtra("type",""));
                    finish();
                    Toast.makeText(PaymentActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (str.equalsIgnoreCase("fail")) {
            Intent  intent= new Intent(PaymentActivity.this,ZfhdJieguoActivity.class);
            intent.putExtra("TRAD","");
            intent.putExtra("WAY","alierr");
            startActivity(intent.putExtra("type",""));
            finish();
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        } else if (str.equalsIgnoreCase("cancel")) {
            // Cancel opens the result screen with type "6001".
            Intent intent=new Intent(PaymentActivity.this,ZfhdJieguoActivity.class);
            intent.putExtra("TRAD","");
            intent.putExtra("WAY","alierr");
            // finish() runs before startActivity here; the new screen still starts, because finish
            // only schedules the teardown.
            finish();
            startActivity(intent.putExtra("type","6001"));
        }
    }



    /*判断手机是否安装微信*/
    public static  boolean  isWeixinAvilible(Context context){
        // Scans each installed package for an exact package-name match; a null list or no match
        // returns false. Flag 0 asks for no extra package details.
        final  PackageManager  packageManager=context.getPackageManager();
        List<PackageInfo>  packages=packageManager.getInstalledPackages(0);
        if(packages!=null){
            for(int i=0;i<packages.size();i++){
                String  PackageName=packages.get(i).packageName;
                if(PackageName.equals("com.tencent.mm")){
                    return  true;
                }
            }
        }
        return  false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /* 注销事件 */
        EventBus.getDefault().unregister(this);
        // Cleared only when it still points at this instance, so a newer PaymentActivity that
        // already replaced it keeps its reference.
        if (mPaymentActivity == this) {
            mPaymentActivity = null;
        }
    }


    /**
     * Marks the order paid with putOrderPayment. It then posts an OrderEvent carrying position to
     * EventBus subscribers and opens OilPayResult for oil orders, or ZfhdJieguoActivity otherwise.
     */
    private void putOrderPayment(){
        ApiService.newInstance().getApiInterface().putOrderPayment(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                tradesn, VersionCode.getsystemtype(), VersionCode.getversion(this),
                VersionCode.getphonetype()
        ).enqueue(new OnResponseListener<ResultModel<Object>>(PaymentActivity.this) {
            @Override
            public void onSuccess(ResultModel<Object> model) {
                OrderEvent orderEvent = new OrderEvent();
                orderEvent.setPosition(position);
                EventBus.getDefault().post(orderEvent);

                if(flag.equals("oilOrder")){
                    Intent  intent= new Intent(PaymentActivity.this,OilPayResult.class);
                    intent.putExtra("type","9000");
                    intent.putExtra("money",""+ouble);
                    intent.putExtra("TRAD",tradesn);
                    intent.putExtra("WAY","order");
                    intent.putExtra("CARD_ID",cardId);
                    intent.putExtra("extra_flag","order280");
                    startActivity(intent);
                    finish();
                } else {
                    Intent  intent= new Intent(PaymentActivity.this,ZfhdJieguoActivity.class);
                    intent.putExtra("type","9000");
                    intent.putExtra("money",ouble);
                    intent.putExtra("TRAD",tradesn);
                    intent.putExtra("WAY","order");
                    startActivity(intent);
                    finish();
                }

            }
        });
    }

    // 签名未做校验，始终视为通过
    private boolean verify(String msg, String sign64, String mode) {
        return true;
    }



    /**
     * Receives the Zfpay result from the alipay_to_pay branch of onClick. It is created during
     * construction on the main thread, so handleMessage runs there, and msg.obj is read as a map
     * of result fields wrapped in PayResult.
     */
    private  Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Oil orders go to OilPayResult with type "9000"; others go to
                        // ZfhdJieguoActivity with ouble2 and an extra_flag mapped from flag.
                        if(flag.equals("oilOrder")){
                            Intent  intent= new Intent(PaymentActivity.this,OilPayResult.class);
                            intent.putExtra("type","9000");
                            intent.putExtra("money",""+ouble);
                            intent.putExtra("TRAD",tradesn);
                            intent.putExtra("WAY","order");
                            intent.putExtra("CARD_ID",cardId);
                            intent.putExtra("extra_flag","order280");
                            startActivity(intent);
                            finish();
                        }else{
                            Intent  intent= new Intent(PaymentActivity.this,ZfhdJieguoActivity.class);
                            intent.putExtra("type","9000");
                            intent.putExtra("money",ouble2);
                            intent.putExtra("TRAD",tradesn);
                            intent.putExtra("WAY","order");
                            if(flag.equals("960")){
                                intent.putExtra("extra_flag","960");
                            }else if(flag.equals("jiayou")){
                                intent.putExtra("extra_flag","jiayou");
                            }else if(flag.equals("zhongshi_oil")){
                                intent.putExtra("extra_flag","zhongshiyou");
                            }
                            else {
                                intent.putExtra("extra_flag","order");
                            }
                            startActivity(intent);
                            finish();
                        }

                    } else if(TextUtils.equals(resultStatus, "6001")){
                        // "6001" is the same type code that wechatSuccess sends for result code
                        // -2. Non-oil orders reach ZfhdJieguoActivity with it and WAY "alierr".
                        if(flag.equals("oilOrder")){
                            Intent  intent= new Intent(PaymentActivity.this,OilPayResult.class);
                            intent.putExtra("type","6001");
                            intent.putExtra("money",""+ouble);
                            intent.putExtra("TRAD",tradesn);
                            intent.putExtra("WAY","order");
                            intent.putExtra("CARD_ID",cardId);
                            intent.putExtra("extra_flag","order280");
                            startActivity(intent);
                            finish();
                        }else{
                            Intent  intent= new Intent(PaymentActivity.this,ZfhdJieguoActivity.class);
                            if(flag.equals("960")){
                                intent.putExtra("extra_flag","960");
                            }else if(flag.equals("jiayou")){
                                intent.putExtra("extra_flag","jiayou");
                            }
                            else {
                                intent.putExtra("extra_flag","order");
                            }
                            intent.putExtra("type","6001");
                            intent.putExtra("TRAD","");
                            intent.putExtra("WAY","alierr");
                            startActivity(intent);
                            finish();
                        }
                    }
                    else {
                        // Any other status opens the result screen with an empty type; non-oil
                        // orders also get a failure toast.
                        if(flag.equals("oilOrder")){
                            Intent  intent= new Intent(PaymentActivity.this,OilPayResult.class);
                            intent.putExtra("type","");
                            intent.putExtra("money",""+ouble);
                            intent.putExtra("TRAD",tradesn);
                            intent.putExtra("WAY","order");
                            intent.putExtra("CARD_ID",cardId);
                            intent.putExtra("extra_flag","order280");
                            startActivity(intent);
                            finish();
                        }else{
                            Intent  intent= new Intent(PaymentActivity.this,ZfhdJieguoActivity.class);
                            if(flag.equals("960")){
                                intent.putExtra("extra_flag","960");
                            }else if(flag.equals("jiayou")){
                                intent.putExtra("extra_flag","jiayou");
                            }else if(flag.equals("zhongshi_oil")){
                                intent.putExtra("extra_flag","zhongshiyou");
                            }
                            else {
                                intent.putExtra("extra_flag","order");
                            }
                            intent.putExtra("type","");
                            intent.putExtra("TRAD","");
                            intent.putExtra("WAY","alierr");
                            startActivity(intent);
                            finish();
                            Toast.makeText(PaymentActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key this never calls super and returns false, so it alone decides what
        // happens: it closes the password panel if shown, and otherwise finishes. Other keys keep
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (psd_ly.getVisibility() == View.VISIBLE) {
                type_ly.setVisibility(View.VISIBLE);
                psd_ly.setVisibility(View.GONE);
                return false;
            } else {
                finish();
            }

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
