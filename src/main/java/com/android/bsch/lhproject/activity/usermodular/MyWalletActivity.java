/*
 * Shows a wallet page from the server in a WebView, picked by the FLAG intent extra, and turns the
 * links that page tries to open into native screens. Those screens include account checks fetched
 * from the API, recharge, exchange, bank card details and a contact popup. onInit builds the URL
 * and installs the WebViewClient that does this routing, while onCreate binds views, registers for
 * EventBus and installs the title handler. The page reloads on resume and restart, on a balance
 * event, on a message to the handler this activity gives the application, and after a successful
 * bank bind. Load errors swap the WebView for an error panel, and tapping it reloads once the
 * network is open.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.newwebview.GasHomeWeb;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.event.UpDataEvent;
import com.android.bsch.lhproject.model.AccountCheckResponse;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.utils.ApplicationUtils;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：我的钱包
 *
 */
public class MyWalletActivity extends BaseActivity {
  public static final String TAG = "MyWalletActivity";
  /**
   * Holds the most recently created instance until it is destroyed.
   */
  public static MyWalletActivity instance;
  @Bind(R.id.title_tv)
  TextView titleTv;
  @Bind(R.id.webview)
  WebView webview;
  @Bind(R.id.sumbit_tv)
  TextView sumbitTv;
  @Bind(R.id.errors)
  RelativeLayout errors;
  /**
   * Value of the FLAG extra: "User", "Userresets" or "Usercurrency" choose their own page and
   * detail-button setup, and any other value loads the balance page.
   */
  String mFlag;
  /**
   * Page URL built in onInit; the WebViewClient parameter and the click-listener locals named url
   * shadow it.
   */
  String url = "";
  /**
   * Request code for MyBankDetailActivity; onActivityResult acts only on results with this code.
   */
  public static final int REQUEST_FOR_BIND = 101;

  /**
   * An UpDataEvent carrying exactly this message makes onPayEvent reload the page.
   */
  public static final String BALANCE_MESSAGE = "balance_message";
  /**
   * Message codes that MyHandler answers with a reload; they reach it through the handler that
   * initHandler gives the application.
   */
  public static final int WHAT_EXCHANGE = 11;
  public static final int WHAT_ADD_BANK = 22;
  public static final int WHAT_CANCEL = 33;
  /**
   * Replaced by a new instance on every initHandler call.
   */
  private MyHandler myHandler;
  /**
   * Created on the first "tixian" link and reused for later ones.
   */
  private PopupWindow popupSelectTimeWindow;
  TextView message;
  Button positiveButton;

  /**
   * All three wallet codes reload the page and any other what value is ignored; a Handler built
   * with no Looper argument attaches to the Looper of the thread that creates it.
   */
  public class MyHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case WHAT_EXCHANGE:
        case WHAT_ADD_BANK:
        case WHAT_CANCEL:
          webview.reload();
          break;
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    instance = this;
    EventBus.getDefault().register(this);
    // A title that is already part of the current URL, such as the address a page without a title
    // may report, is not copied into the title bar.
    WebChromeClient wvcc = new WebChromeClient() {
      @Override
      public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (!TextUtils.isEmpty(title)) {
          if (!view.getUrl().contains(title)) {
            titleTv.setText(title);
          }
        }
        // The onReceivedError overload taking a WebResourceRequest is only called from API 23, so
        // older devices detect failed pages by error words in the title instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
          if (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("找不到网页") || title.contains("网页无法打开")) {
            webview.setVisibility(View.GONE);
            errors.setVisibility(View.VISIBLE);
          }
        }
      }
    };
    webview.setWebChromeClient(wvcc);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in onCreate so the bus drops this activity once it is
    // destroyed.
    EventBus.getDefault().unregister(this);
    // Clears the static only when it still points to this activity, so destroying an older
    // instance does not wipe a newer one.
    if (instance == this) {
      instance = null;
    }
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    // Android calls onResume after onRestart, so returning from a stopped state reloads twice.
    webview.reload();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloads each time the activity comes to the front, so the page shows changes made on other
    // screens.
    webview.reload();
  }

  /**
   * Delivered on the main thread because the WebView may only be touched there.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPayEvent(UpDataEvent event) {
    if (BALANCE_MESSAGE.equals(event.getMessage())) {
      webview.reload();
    }
  }

  @Override
  protected void onInit() {
    // The FLAG extra is required, because equals is called on it directly.
    mFlag = getIntent().getStringExtra("FLAG");
    WebSettings settings = webview.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    if (mFlag.equals("User")) {
      url = Constants.SERVER_URL + "phone.php?app=mywallet&act=mywallet&user_id=" + BaseApplication.getId() + "&login_token="
          + SharedPreferenceUtil.getInstance().getToken();
    } else if (mFlag.equals("Userresets")) {
      System.out.println("++++++++++url+++++++1" + url);
      // Sets the text, colour and balance-detail listener of the button but leaves it hidden.
      sumbitTv.setVisibility(View.GONE);
      sumbitTv.setText("余额明细");
      sumbitTv.setTextColor(getResources().getColor(R.color.blue));
      sumbitTv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The detail URL is built when the button is clicked, so it uses the id and token
          // current at that moment.
          String url = Constants.SERVER_URL + "phone.php?app=mywallet&act=balanceDetails&user_id=" + BaseApplication.getId()
              + "&login_token=" + SharedPreferenceUtil.getInstance().getToken();
          Intent intent = WalletDetailActivity.getCallingIntent(MyWalletActivity.this, "余额明细", url);
          startActivity(intent);
        }
      });
      url = Constants.SERVER_URL + "phone.php?app=mywallet&act=balancePage&user_id=" + BaseApplication.getId() + "&login_token="
          + SharedPreferenceUtil.getInstance().getToken();
    } else if (mFlag.equals("Usercurrency")) {
      // Shows the button and points it at the currency-detail page in WalletDetailActivity.
      sumbitTv.setVisibility(View.VISIBLE);
      sumbitTv.setText("汇币明细");
      sumbitTv.setTextColor(getResources().getColor(R.color.blue));
      sumbitTv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          String url = Constants.SERVER_URL + "phone.php?app=mywallet&act=getCurDetail&user_id=" + BaseApplication.getId()
              + "&login_token=" + SharedPreferenceUtil.getInstance().getToken();
          Intent intent = WalletDetailActivity.getCallingIntent(MyWalletActivity.this, "汇币明细", url);
          startActivity(intent);
        }
      });
      url = Constants.SERVER_URL + "phone.php?app=mywallet&act=currency&user_id=" + BaseApplication.getId() + "&login_token="
          + SharedPreferenceUtil.getInstance().getToken();
    } else {
      url = Constants.SERVER_URL + "phone.php?app=mywallet&act=balancePage&user_id=" + BaseApplication.getId() + "&login_token="
          + SharedPreferenceUtil.getInstance().getToken();
    }
    // Clears the WebView cache, including disk files, before the first load so an old copy of the
    // page is not shown.
    webview.clearCache(true);
    webview.loadUrl(url);
    webview.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // An empty URL falls through to return true, so nothing is loaded.
        if (!TextUtils.isEmpty(url)) {
          if (url.contains("bankCard")) {
            return false;
          } else if (url.contains("brandcard")) {
            // Gives the application a reload handler before the check, so a wallet message posted
            // later through it refreshes this page.
            initHandler();
            getAccountCheck("brandcard");
          } else if (url.contains("identify")) {
            getAccountCheck("identify");
          } else if (url.contains("pay")) {
            getAccountCheck("pay");
          } else if (url.contains("balance")) {
            System.out.println("++++++++++url+++++++3" + url);
            // The balance page loads in place, and the detail button is set up again but stays
            // hidden.
            sumbitTv.setVisibility(View.GONE);
            sumbitTv.setText("余额明细");
            sumbitTv.setTextColor(getResources().getColor(R.color.blue));
            sumbitTv.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                String url = Constants.SERVER_URL + "phone.php?app=mywallet&act=balanceDetails&user_id=" + BaseApplication.getId()
                    + "&login_token=" + SharedPreferenceUtil.getInstance().getToken();
                Intent intent = WalletDetailActivity.getCallingIntent(MyWalletActivity.this, "余额明细", url);
                startActivity(intent);
              }
            });
            return false;
          } else if (url.contains("resets")) {
            System.out.println("++++++++++url+++++++" + url);
            // Opens recharge with no amount; resettingbtn links carry one.
            launch(WalletChargingActivity.class);
          } else if (url.contains("tixian")) {
            System.out.println("++++++++++cashurl+++++++" + url);
            if (popupSelectTimeWindow == null) {
              LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
              View contentView = inflater.inflate(R.layout.mywal_pop, null);
              message = (TextView) contentView.findViewById(R.id.message);
              positiveButton = (Button) contentView.findViewById(R.id.positiveButton);
              message.setOnClickListener(clickListener);
              positiveButton.setOnClickListener(clickListener);
              //下划线
              message.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
              //抗锯齿
              message.getPaint().setAntiAlias(true);
              // The popup content is inflated once and reused, and both of its views share
              // clickListener.
              popupSelectTimeWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            popupSelectTimeWindow.setFocusable(true);
            popupSelectTimeWindow.setOutsideTouchable(true);
            // A background drawable together with outside-touchable lets a touch outside the popup
            // dismiss it.
            popupSelectTimeWindow.setBackgroundDrawable(new BitmapDrawable());
            popupSelectTimeWindow.showAtLocation(webview, Gravity.CENTER, 0, 0);
          } else if (url.contains("resettingbtn")) {
            System.out.println("++++++++++url+++++++" + url);
            // Needs text after the '?': ".../resettingbtn?100" passes "100" as extra_money, while
            // a URL ending in '?' or with no '?' opens nothing.
            if (url.contains("?") && url.indexOf("?") + 1 != url.length()) {
              String extra_money = url.substring(url.indexOf("?") + 1);
              Intent intent = new Intent(MyWalletActivity.this, WalletChargingActivity.class);
              intent.putExtra("extra_money", extra_money);
              MyWalletActivity.this.startActivity(intent);
            }
          } else if (url.contains("currencybtn")) {
            initHandler();
            launch(ExchangeActivity.class);
          } else if (url.contains("currency")) {
            // The currency page loads in place; only the button's colour and listener are reset
            // and its visibility is left as it is.
            sumbitTv.setTextColor(getResources().getColor(R.color.blue));
            sumbitTv.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                String url = Constants.SERVER_URL + "phone.php?app=mywallet&act=getCurDetail&user_id=" + BaseApplication.getId()
                    + "&login_token=" + SharedPreferenceUtil.getInstance().getToken();
                Intent intent = WalletDetailActivity.getCallingIntent(MyWalletActivity.this, "汇币明细", url);
                startActivity(intent);
              }
            });
            return false;
          } else if (url.contains("charging")) {
            Intent intent = new Intent(MyWalletActivity.this, GasHomeWeb.class);
            // Opens GasHomeWeb with FLAG "Main1".
            intent.putExtra("FLAG", "Main1");
            startActivity(intent);
          } else if (url.contains("bankcard")) {
            // If decoding fails, decode stays empty and the substring below yields an empty extra.
            String decode = "";
            try {
              decode = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
              e.printStackTrace();
            }
            // Worked example: ".../bankcard?a%3D1" decodes to ".../bankcard?a=1" and passes "a=1";
            // with no '?', indexOf returns -1 and the whole decoded URL is passed.
            String extra_data = decode.substring(decode.indexOf("?") + 1);
            Intent intent = new Intent(MyWalletActivity.this, MyBankDetailActivity.class);
            intent.putExtra("extra_data", extra_data);
            // A second tap inside the double-click window starts nothing.
            if (!NoDoubleClickUtils.isDoubleClick()) {
              startActivityForResult(intent, REQUEST_FOR_BIND);
            }
          } else {
            // Any other link loads in this same WebView, and true is returned because the load is
            // already requested.
            view.loadUrl(url);//跳转到跳转的url
          }
        }
        return true;
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        // Turns automatic image loading back on if it is off once a page finishes.
        if (!webview.getSettings().getLoadsImagesAutomatically()) {
          webview.getSettings().setLoadsImagesAutomatically(true);
        }
      }

      @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only a failure of the page itself swaps in the error panel; failed images or scripts on
        // the page are ignored.
        if (request.isForMainFrame()) {
          webview.setVisibility(View.GONE);
          errors.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  /**
   * Each call replaces the handler the application holds with a new one tied to this activity.
   */
  void initHandler() {
    BaseApplication instance = BaseApplication.getInstance();
    myHandler = new MyHandler();
    instance.setHandler(myHandler);
  }

  /**
   * Fetches the account's check state and opens the next screen. A non-empty true name counts as
   * verified, and the type argument ("brandcard", "identify" or "pay") together with the tag
   * chooses the screen and its extras.
   */
  private void getAccountCheck(final String type) {
    ApiService.newInstance().getApiInterface().getAccountResult(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
        VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
        .enqueue(new OnResponseListener<ResultModel<AccountCheckResponse>>(this) {
          @Override
          public void onSuccess(ResultModel<AccountCheckResponse> result) {
            String trueName = result.getInfo().getTrue_name();
            int tag = result.getInfo().getTag();
            if (!TextUtils.isEmpty(trueName)) {//账户已实名
              String card = result.getInfo().getId_card();
              String mobile = result.getInfo().getMobile();
              if ("brandcard".equals(type)) {//银行卡流程
                // For a verified account, tag 1 opens AccountCheckActivity and any other tag opens
                // AddBankCard1Activity, both with the account details and request code 1002.
                if (tag == 1) {
                  Intent mIntent = new Intent(MyWalletActivity.this, AccountCheckActivity.class);
                  mIntent.putExtra("extra_flag", "2");
                  mIntent.putExtra("extra_true_name", trueName);
                  mIntent.putExtra("extra_id_card", card);
                  mIntent.putExtra("extra_phone", mobile);
                  if (!NoDoubleClickUtils.isDoubleClick()) {
                    startActivityForResult(mIntent, 1002);
                  }
                } else {
                  Intent mIntent = new Intent(MyWalletActivity.this, AddBankCard1Activity.class);
                  mIntent.putExtra("extra_is_check", "check");
                  mIntent.putExtra("extra_true_name", trueName);
                  mIntent.putExtra("extra_id_card", card);
                  mIntent.putExtra("extra_phone", mobile);
                  mIntent.putExtra("extra_pay_password", "2");
                  if (!NoDoubleClickUtils.isDoubleClick()) {
                    startActivityForResult(mIntent, 1002);
                  }
                }
              } else if ("identify".equals(type)) {//实名流程
                // Gives the application a reload handler before opening the verification info
                // screen.
                initHandler();
                Intent intent = new Intent(MyWalletActivity.this, AccountCheckInfoActivity.class);
                intent.putExtra("extra_real_name", result.getInfo().getTrue_name());//真实姓名
                intent.putExtra("extra_id_card", result.getInfo().getId_card());//身份证号
                startActivity(intent);
              } else if ("pay".equals(type)) {//支付流程
                // The pay flow passes the tag through as extra_is_passwprd and marks the account
                // as checked.
                Intent mIntent = new Intent(MyWalletActivity.this, WalletSetPassWordActivity.class);
                mIntent.putExtra("extra_is_passwprd", tag);
                mIntent.putExtra("extra_is_check", "check");
                mIntent.putExtra("extra_id_card", card);
                startActivity(mIntent);
              }
            } else {//账户未进行实名验证
              if ("pay".equals(type)) {//支付流程
                Intent mIntent = new Intent(MyWalletActivity.this, WalletSetPassWordActivity.class);
                mIntent.putExtra("extra_is_passwprd", tag);
                mIntent.putExtra("extra_is_check", "noCheck");
                startActivity(mIntent);
              } else {
                // For an unverified account outside the pay flow, tag 1 opens
                // AccountCheckActivity, tag 2 opens AddBankCard1Activity, and any other tag opens
                // nothing.
                if (tag == 1) {
                  Intent mIntent = new Intent(MyWalletActivity.this, AccountCheckActivity.class);
                  mIntent.putExtra("extra_flag", "2");
                  mIntent.putExtra("extra_is_check", "noCheck");
                  startActivity(mIntent);
                } else if (tag == 2) {
                  Intent mIntent = new Intent(MyWalletActivity.this, AddBankCard1Activity.class);
                  mIntent.putExtra("extra_is_check", "noCheck");
                  mIntent.putExtra("extra_pay_password", "2");
                  startActivity(mIntent);
                }
              }
            }
          }
        });
  }

  @Override
  protected void launch(Class activity) {
    // Starts the given activity with no extras.
    Intent intent = new Intent(this, activity);
    startActivity(intent);
  }

  @Override
  public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
    // Acts only on the first down event of a Back press; while the page has web history it steps
    // back and hides the detail button, and otherwise the default Back handling runs.
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
        && event.getRepeatCount() == 0) {
      if (webview.canGoBack()) {
        webview.goBack();//返回上个页面
        sumbitTv.setVisibility(View.GONE);
        return true;
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected int getRootViewId() {
    return R.layout.activity_my_wallet_2;
  }

  @Override
  public void onCreateView(Bundle savedInstanceState) {

  }

  @OnClick({R.id.backbutton, R.id.errors})
  public void OnClick(View view) {
    // The back button follows the same rule as the Back key, but finishes the activity directly
    // when there is no history left.
    switch (view.getId()) {
      case R.id.backbutton:
        if (webview.canGoBack()) {
          webview.goBack();
          sumbitTv.setVisibility(View.GONE);
        } else {
          finish();
        }
        break;
      case R.id.errors:
        // With no open network a tap on the error panel does nothing and the panel stays shown.
        if (ApplicationUtils.isOpenNetwork()) {
          errors.setVisibility(View.GONE);
          webview.setVisibility(View.VISIBLE);
          webview.reload();
        }
        break;
    }
  }

  /**
   * Handles the two popup views: message closes the popup and offers a dialog that opens a
   * messaging app, and positiveButton only closes the popup.
   */
  private View.OnClickListener clickListener = new View.OnClickListener() {
    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
      switch (v.getId()) {
        case R.id.message:
          if (popupSelectTimeWindow != null) {
            popupSelectTimeWindow.dismiss();
          }
          if (!NoDoubleClickUtils.isDoubleClick()) {
            CustomDialog.Builder builder = new CustomDialog.Builder(MyWalletActivity.this);
            builder.setMessage("微信服务号：example-account");
            builder.setNegativeButton("去关注", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The launcher component is named explicitly, so if that app is missing
                // startActivity throws and the toast asks the user to install it.
                try {
                  Intent intent = new Intent(Intent.ACTION_MAIN);
                  ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                  intent.setPackage("com.tencent.mm");
                  intent.addCategory(Intent.CATEGORY_LAUNCHER);
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  intent.setComponent(cmp);
                  startActivity(intent);
                } catch (Exception e) {
                  e.printStackTrace();
                  ToastUtils.showToastShort(MyWalletActivity.this, "请检查是否安装微信");
                }
              }
            });
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            });
            builder.build().show();
          }
          break;
        case R.id.positiveButton:
          if (popupSelectTimeWindow != null) {
            popupSelectTimeWindow.dismiss();
          }
          break;
      }
    }
  };

  void showDialog() {
    // Shows a short confirmation dialog.
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setView(R.layout.dialog_custom1);
    final AlertDialog dialog = builder.create();
    dialog.show();
    Window window = dialog.getWindow();
    Display d = getWindowManager().getDefaultDisplay();
    WindowManager.LayoutParams p = window.getAttributes();
    // Both sides come from the screen width: a 1080-pixel-wide display gives a 540 by 432 window,
    // drawn at half opacity.
    p.width = (int) (d.getWidth() * 0.5);//宽度为屏幕宽度的0.5倍
    p.height = (int) (d.getWidth() * 0.4);//高度为屏幕宽度的0.4倍
    p.gravity = Gravity.CENTER;
    p.alpha = 0.5f;// 0.0透明 1.0不透明
    window.setAttributes(p);
    // The Timer runs its task once after 2000 ms on its own thread, and cancel then ends that
    // thread.
    Timer timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        dialog.dismiss();
        timer.cancel();
      }
    }, 2000);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A successful bind is passed on to this activity's caller, confirmed in a dialog, and the
    // page is refreshed.
    if (resultCode == RESULT_OK && requestCode == REQUEST_FOR_BIND) {
      setResult(RESULT_OK);
      showDialog();
      webview.reload();
    }
    // The base class still receives every result, including the 1002 requests from
    // getAccountCheck, which nothing here acts on.
    super.onActivityResult(requestCode, resultCode, data);
  }

}
