/*
 * Runs the payment screen for an order: it reads the amount, trade number and card id from the
 * launching Intent, shows a six-box password keypad and offers balance, Alipay and WeChat rows.
 * Filling the sixth box sends the MD5 of the six digits to the server, and the returned status
 * drives yueCheck into a top-up dialog, an original-price popup or a direct balance payment
 * through blhPay. The balance payment, the Alipay result handler and the WeChat EventBus event
 * each end by opening OilPayResult with a type code and finishing this activity. The EventBus
 * registration made in onInit is released in onDestroy, where the two static instance fields are
 * also cleared if they still point at this activity.
 */
package com.android.bsch.lhproject.activity.ordrerconfir;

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
import com.android.bsch.lhproject.activity.usermodular.MyWalletActivity;
import com.android.bsch.lhproject.adapter.KeyboardAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.event.WXPayEvent;
import com.android.bsch.lhproject.model.PaymentMessageInfoModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.LoadingDialog;
import com.android.bsch.lhproject.utils.MD5;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.android.bsch.lhproject.zhifubao.PayResult;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 280订单支付页面
 */
public class NewOilPay extends BaseActivity {


  @Bind(R.id.pay_weixing)
  LinearLayout payweixing;
  @Bind(R.id.alipay_to_pay)
  LinearLayout alipay_to_pay;
  @Bind(R.id.unionpay_to_pay)
  LinearLayout unionpay_to_pay;


  @Bind(R.id.title_tv)
  TextView titleTv;


  @Bind(R.id.edit_tv)
  TextView editTv;
  @Bind(R.id.linear_news)
  LinearLayout linearNews;

  @Bind(R.id.yue_to_pay)
  LinearLayout yue_to_pay;

  @Bind(R.id.psd_ly)
  LinearLayout psd_ly;
  @Bind(R.id.type_ly)
  LinearLayout type_ly;
  @Bind(R.id.payment_money_tv)
  TextView payment_money_tv;

  String addAllPrice;
  String mCarId;
  String mRedPackageId;
  @Bind(R.id.gv_keybord)
  GridView gridView;
  String discountmoney;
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
  private KeyboardAdapter mAdapter;
  /**
   * Twelve keypad cells built in onInit; each map has one "name" entry that is both the label
   * shown by the adapter and the text written into a password box.
   */
  private ArrayList<Map<String, String>> valueList = new ArrayList<>();
  /**
   * Holds tvPass1..tvPass6 in order, filled in onInit, so the keypad can address boxes by index.
   */
  private TextView[] tvList = new TextView[6];
  /**
   * Index of the last filled box: -1 when nothing is entered, 5 when all six digits are in.
   */
  private int currentIndex = -1;
  private String tradesn;
  String jsonString;
  private String strPassword;
  String payType;
  private LoadingDialog dialog;

  String mStatus;
  TextView tv_message;
  Button btn_go_var;
  Button btn_confirm;
  Button btn_cancle;
  private PopupWindow popupSelectTimeWindow;
  private int position;
  String flag = "";

  @Bind(R.id.blumoney)
  TextView blumoney;

  String mCardId;
  private IWXAPI api;

  public static NewOilPay mNewOilPay;

  @Override
  protected int getRootViewId() {
    return R.layout.activity_payment;
  }
  /**
   * Set in onCreateView and cleared in onDestroy only while it still refers to this activity, so
   * tearing down an older instance does not wipe a newer one.
   */
  public static  NewOilPay activeInstance;
  @Override
  public void onCreateView(Bundle savedInstanceState) {
    activeInstance=this;
  }

  @Override
  protected void onInit() {
    mNewOilPay = NewOilPay.this;
    titleTv.setText("支付");
    editTv.setVisibility(View.GONE);
    linearNews.setVisibility(View.GONE);
    api = WXAPIFactory.createWXAPI(this,  "YOUR_WECHAT_APP_ID");
    EventBus.getDefault().register(this);
    dialog = new LoadingDialog(this);
    addAllPrice = getIntent().getStringExtra("TOTALAMOUNT");
    mCarId = getIntent().getStringExtra("CARID");
    mCardId = getIntent().getStringExtra("CARD_ID");
    jsonString = getIntent().getStringExtra("JSON");
    mRedPackageId = getIntent().getStringExtra("mRedPackageId");
    tradesn = getIntent().getStringExtra("tradesn");
    payment_money_tv.setText(addAllPrice);
    tvList[0] = tvPass1;
    tvList[1] = tvPass2;
    tvList[2] = tvPass3;
    tvList[3] = tvPass4;
    tvList[4] = tvPass5;
    tvList[5] = tvPass6;

    // i runs 1 to 12 and gives grid positions 0 to 11: positions 0-8 carry "1" to "9", position 9
    // is blank, position 10 is "0" and position 11 is "<-".
    for (int i = 1; i < 13; ++i) {
      Map<String, String> map;
      if (i < 13) {
        map = new HashMap<>();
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
    }

    mAdapter = new KeyboardAdapter(NewOilPay.this, valueList);
    gridView.setAdapter(mAdapter);
    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 9, the blank cell, counts as neither a digit nor backspace and is ignored.
        // Example: with three digits entered (currentIndex 2), tapping position 4 writes "5" into
        // the fourth box and sets currentIndex to 3; at currentIndex 5 further digits are dropped.
        if (position < 11 && position != 9) {  //点击0~9按钮
          if (currentIndex >= -1 && currentIndex < 5) {
            tvList[++currentIndex].setText(valueList.get(position).get("name"));
          }
        } else {
          if (position == 11) { //点击退格键
            // Clears the box at currentIndex and then steps back; at -1 the test -2 >= -1 fails,
            // so an empty row stays as it is.
            if (currentIndex - 1 >= -1) {
              tvList[currentIndex--].setText("");
            }
          }
        }
      }
    });


    // Only the sixth box is watched, because the keypad fills boxes strictly in order, so text
    // arriving there means all six digits are present.
    tvPass6.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The length-1 test tells a typed digit apart from the box being cleared, so clearing it
        // on backspace or after a failed request sends no new request.
        if (s.toString().length() == 1) {
          strPassword = "";
          for (int i = 0; i < 6; i++) {
            strPassword = strPassword + tvList[i].getText().toString().trim();
          }
          System.out.println("++++++++++" + tradesn);
          // Sends tradesn and the MD5 of the six digits, not the digits themselves; onSuccess
          // stores the returned status in mStatus before yueCheck reads it.
          ApiService.newInstance().getApiInterface().messageInfo(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), tradesn,
                  MD5.getMd5Value(strPassword), VersionCode.getsystemtype(), VersionCode.getversion(NewOilPay.this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<PaymentMessageInfoModel>>(NewOilPay.this) {
            @Override
            public void onSuccess(ResultModel<PaymentMessageInfoModel> model) {
              mStatus = model.getInfo().getStatus();
              dialog.show();
              yueCheck();
              dialog.dismiss();
            }

            @Override
            protected void dealError(ResultModel<PaymentMessageInfoModel> model) {
              // Empties every box and resets currentIndex so the next entry starts at the first
              // box; tvList holds the same TextViews as tvPass1..6.
              System.out.println("++++++dealError+++++++" + model.getMessage());
              dialog.dismiss();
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

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Matches the register call in onInit so EventBus stops delivering WXPayEvent to a destroyed
    // activity.
    EventBus.getDefault().unregister(this);
    if (activeInstance == this) {
      activeInstance = null;
    }
    if (mNewOilPay == this) {
      mNewOilPay = null;
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back first steps from the password panel to the payment-choice panel and only finishes the
    // activity when the choice panel is already showing; the key is reported as unhandled in both
    // cases.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (psd_ly.getVisibility() == View.VISIBLE) {
        type_ly.setVisibility(View.VISIBLE);
        psd_ly.setVisibility(View.GONE);
      } else {
        finish();
      }

      return false;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }


  public static  String ouble;
  public static  String  ouble2;

  public static String money;
  public static int code = -3;


  @OnClick({R.id.yue_to_pay, R.id.back_img, R.id.alipay_to_pay, R.id.pay_weixing, R.id.payment_money_tv,R.id.unionpay_to_pay, R.id.title_tv, R.id.ll_bar})
  public void onClick(View v) {
    // Only back_img and the three payment rows have a case here; the other bound ids match
    // nothing. Choosing a row only records payType and starts no payment.
    switch (v.getId()) {


      case R.id.back_img:
        if (psd_ly.getVisibility() == View.VISIBLE) {
          type_ly.setVisibility(View.VISIBLE);
          psd_ly.setVisibility(View.GONE);
        } else {
          finish();
        }
        break;


      case R.id.alipay_to_pay:
        payType = "alipay";
        break;


      case R.id.pay_weixing:
        payType = "wxpay";
        break;


      case R.id.yue_to_pay:
        payType = "blhpay";
        break;


    }
  }

  /**
   * Branches on mStatus from messageInfo: "1" opens a balance-too-low dialog, "2" shows the
   * original-price popup and "3" pays from the balance at once; any other value does nothing.
   * mStatus must be non-null, since equals is called on it.
   */
  private void yueCheck() {
    if (mStatus.equals("1")){
      if (!NoDoubleClickUtils.isDoubleClick()) {
        new CustomDialog.Builder(this)
                .setMessage("余额不足无法支付")
                .setNegativeButton("充值", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent intent = new Intent(NewOilPay.this, MyWalletActivity.class);
                    intent.putExtra("FLAG","Pay");
                    startActivity(intent);
                    // Both dialog buttons return the screen to the payment-choice panel; "充值" also
                    // opens MyWalletActivity with FLAG "Pay".
                    psd_ly.setVisibility(View.GONE);
                    type_ly.setVisibility(View.VISIBLE);
                  }
                }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            psd_ly.setVisibility(View.GONE);
            type_ly.setVisibility(View.VISIBLE);
          }
        }).build().show();
      }
    }else if (mStatus.equals("2")){
      // The popup is inflated once on the first "2" status and reused afterwards, so its message
      // keeps the addAllPrice read in onInit.
      if (popupSelectTimeWindow == null) {
        View view1 = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.noyue_pop, null);
        tv_message = (TextView) view1.findViewById(R.id.tv_message);
        btn_confirm = (Button) view1.findViewById(R.id.btn_confirm);
        btn_cancle = (Button) view1.findViewById(R.id.btn_cancle);
        btn_go_var = (Button) view1.findViewById(R.id.btn_go_var);
        tv_message.setText("您的优惠套餐余额不足，不能以8折购买特供套餐，您准备继续以原价："+addAllPrice+"元购买特供套餐吗");
        popupSelectTimeWindow = new PopupWindow(view1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            popupSelectTimeWindow.dismiss();
            psd_ly.setVisibility(View.GONE);
            type_ly.setVisibility(View.VISIBLE);
          }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            popupSelectTimeWindow.dismiss();
            Intent intent = new Intent(NewOilPay.this, MyWalletActivity.class);
            intent.putExtra("FLAG", "Pay");
            startActivity(intent);
            // After sending the user to the wallet, clears all six boxes and resets currentIndex
            // so they re-enter the password when they come back.
            for (int i = 0; i < 6; i++) {
              tvList[i].setText("");
            }
            currentIndex = -1;
          }
        });
        btn_go_var.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            popupSelectTimeWindow.dismiss();
            // Continuing at the original price reuses the strPassword hash already entered, so no
            // new password is asked for.
            blhPay();
          }
        });
      }
      // Not focusable and not closed by outside touches, so the user has to choose one of the
      // three buttons; it is centred over the password panel.
      popupSelectTimeWindow.setFocusable(false);
      popupSelectTimeWindow.setOutsideTouchable(false);
      popupSelectTimeWindow.setBackgroundDrawable(new BitmapDrawable());
      popupSelectTimeWindow.showAtLocation(psd_ly, Gravity.CENTER, 0, 0);
    }else if (mStatus.equals("3")){
      blhPay();
    }
  }

  /**
   * Pays from the balance by sending tradesn, the amount and the MD5 password. On success the
   * amount goes to OilPayResult with two decimals, e.g. "280" becomes "280.00" through %1$.2f, so
   * addAllPrice must parse as a double.
   */
  private void blhPay() {
    ApiService.newInstance().getApiInterface().remittance(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), tradesn,
            addAllPrice + "", MD5.getMd5Value(strPassword), VersionCode.getsystemtype(), VersionCode.getversion(NewOilPay.this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(NewOilPay.this) {
      @Override
      public void onSuccess(ResultModel<Object> model) {
        psd_ly.setVisibility(View.GONE);
        type_ly.setVisibility(View.VISIBLE);
        Intent intent = new Intent(NewOilPay.this, OilPayResult.class);
        intent.putExtra("type", "9000");
        intent.putExtra("money", String.format("%1$.2f", Double.parseDouble(addAllPrice)));
        intent.putExtra("TRAD", "");
        intent.putExtra("WAY", "blhpay");
        intent.putExtra("CARD_ID", mCardId);
        intent.putExtra("extra_flag", "order280");
        startActivity(intent);
        finish();
      }

      @Override
      protected void dealError(ResultModel<Object> model) {
        // Closes the loading dialog before the listener's own error handling runs.
        dialog.dismiss();
        super.dealError(model);
      }
    });
  }
  private static final int SDK_PAY_FLAG = 1;

  private static final int SDK_AUTH_FLAG = 2;

  @SuppressLint("HandlerLeak")
  private Handler mHandler = new Handler() {
    @SuppressWarnings("unused")
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case SDK_PAY_FLAG: {
          @SuppressWarnings("unchecked")
          PayResult payResult = new PayResult((Map<String, String>) msg.obj);
          String resultInfo = payResult.getResult();
          String resultStatus = payResult.getResultStatus();
          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {

            Intent intent = new Intent(NewOilPay.this, OilPayResult.class);
            intent.putExtra("type", "9000");
            intent.putExtra("money", new StringBuilder().append(addAllPrice).toString());
            intent.putExtra("TRAD", tradesn);
            intent.putExtra("WAY", "order");
            intent.putExtra("CARD_ID", mCardId);
            intent.putExtra("extra_flag", "order280");
            startActivity(intent);
            finish();
          } else if (TextUtils.equals(resultStatus, "6001")) {
            Intent intent = new Intent(NewOilPay.this, OilPayResult.class);
            intent.putExtra("extra_flag", "order280");
            intent.putExtra("type", "6001");
            intent.putExtra("TRAD", "");
            intent.putExtra("WAY", "alierr");
            intent.putExtra("CARD_ID", mCardId);
            startActivity(intent);
            finish();
          } else {
            Intent intent = new Intent(NewOilPay.this, OilPayResult.class);
            intent.putExtra("extra_flag", "order280");
            intent.putExtra("type", "");
            intent.putExtra("TRAD", "");
            intent.putExtra("WAY", "alierr");
            intent.putExtra("CARD_ID", mCardId);
            startActivity(intent);
            finish();
            Toast.makeText(NewOilPay.this, "支付失败", Toast.LENGTH_SHORT).show();
          }
          break;
        }
      }
    }
  };

  /**
   * EventBus delivers WXPayEvent on the main thread; only its status is used, and it is passed on
   * as wechatSuccess's code argument.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMoonEvent(WXPayEvent message) {
    int status = message.getStatus();
    message.getMsg();
    message.getExtData();
    wechatSuccess("", "", status);

  }


  private void wechatSuccess(String status, String msg, int code) {
    Intent intent = new Intent(NewOilPay.this, OilPayResult.class);
    // Maps the WeChat status to the result type: 0 gives "9000", -2 gives "6001" and any other
    // value, e.g. -1, gives an empty string.
    intent.putExtra("type", code == 0 ? "9000" : code == -2 ? "6001" : "");
    // Formats with two decimals, so addAllPrice must parse as a double here too.
    intent.putExtra("money", String.format("%1$.2f", Double.parseDouble(addAllPrice)));
    intent.putExtra("TRAD", tradesn);
    intent.putExtra("WAY", "order");
    intent.putExtra("CARD_ID", mCardId);
    intent.putExtra("extra_flag", "order280");
    startActivity(intent);
    finish();
  }


  /**
   * 检测微信是否安装
   */
  public static boolean isWeixinAvilible(Context context) {
    // Walks every installed package and returns true at the first package name equal to
    // "com.tencent.mm"; a null list or no match returns false.
    final PackageManager packageManager = context.getPackageManager(); // 获取packagemanager
    List<PackageInfo> pinfo = packageManager.getInstalledPackages(0); // 获取所有已安装程序的包信息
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




}
