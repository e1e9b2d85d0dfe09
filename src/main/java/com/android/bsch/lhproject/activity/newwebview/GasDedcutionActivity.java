/*
 * Runs a fuel-discount web page for one voucher and turns two kinds of page links into native
 * actions. onInit builds the page URL from the user id, login token and the VOUCHER_ID extra, then
 * configures and loads the WebView. Its client opens the gas-station screen for a goNav link; for
 * a gasDiscount link, it reads the fuel order from the link's query and sends it to the server
 * through ApiService. A successful reply opens the payment screen and closes this one, while an
 * error reply shows a dialog whose button depends on the returned status.
 */
package com.android.bsch.lhproject.activity.newwebview;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.usermodular.ChargingOilPayActivity;
import com.android.bsch.lhproject.activity.usermodular.ExchangeActivity;
import com.android.bsch.lhproject.activity.usermodular.GasStationActivity;
import com.android.bsch.lhproject.activity.usermodular.MyWalletActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.GetCouponResponse;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

/**
 * Description:加油抵扣
 */
public class GasDedcutionActivity extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.web)
    WebView web;
    String mUrl="";
    /**
     * Voucher id from the VOUCHER_ID extra; it goes into the page URL, the discount request and
     * the payment screen.
     */
    String voucherId;
    /**
     * Filled from an error reply in dealError and kept in fields, so the dialog's button listener
     * can read the status when it is tapped later.
     */
    String status,message;
    String mFlag;
    @Override
    public void onCreateView(Bundle data) {

    }

    @Override
    protected void onInit() {
        title_tv.setText("加油");
        voucherId=getIntent().getStringExtra("VOUCHER_ID");
        mUrl= Constants.SERVER_URL+"phoneweb/fuelDiscount/fuelDiscount.html?user_id="+BaseApplication.getId()+"&login_token="+
                SharedPreferenceUtil.getInstance().getToken()+"&voucherId="+voucherId;
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        web.loadUrl(mUrl);
        web.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A goNav link opens the gas-station list instead of loading. Returning true stops
                // the WebView from loading these links, while false lets any other link load in
                // the page.
                if (url.contains("goNav")) {
                    launch(GasStationActivity.class);
                    return true;
                } else if (url.contains("gasDiscount")) {
                    // Each value is cut between its own key and the next key, so the query must
                    // keep the order oilTypeId, oilPrice, moneyCoupon, gasAmount, moneyCash,
                    // subsidyPrice. subsidyPrice must come last, since it runs to the end of the
                    // URL. For
                    // ...gasDiscount?oilTypeId=2&oilPrice=7.5&moneyCoupon=10&gasAmount=200&moneyCash=190&subsidyPrice=3,
                    // this gives 2, 7.5, 10, 200, 190 and 3. Each added offset is the length of
                    // its key plus the equals sign.
                    String oilTypeId = url.substring(url.indexOf("oilTypeId=")+10, url.indexOf("&oilPrice"));
                    String oilPrice = url.substring(url.indexOf("oilPrice=")+9, url.indexOf("&moneyCoupon"));
                    String subsidyPrice = url.substring(url.indexOf("subsidyPrice=")+13);
                    String gasAmount= url.substring(url.indexOf("gasAmount=")+10,url.indexOf("&moneyCash"));
                    String moneyCash= url.substring(url.indexOf("moneyCash=")+10,url.indexOf("&subsidyPrice"));
                    String moneyCoupon= url.substring(url.indexOf("moneyCoupon=")+12,url.indexOf("&gasAmount"));
                    // The request also carries the system type, app version and phone type from
                    // VersionCode. Its reply is handled by the OnResponseListener subclass below.
                    ApiService.newInstance().getApiInterface().getgasDiscount(SharedPreferenceUtil.getInstance().getToken(),
                            BaseApplication.getId(),voucherId,oilTypeId,oilPrice,subsidyPrice,gasAmount,moneyCash,moneyCoupon,
                            VersionCode.getsystemtype(),VersionCode.getversion(GasDedcutionActivity.this),VersionCode.getphonetype())
                            .enqueue(new OnResponseListener<ResultModel<GetCouponResponse>>(GasDedcutionActivity.this) {
                        @Override
                        public void onSuccess(ResultModel<GetCouponResponse> response) {
                            // The reply's info goes to the payment screen as extra_request and its
                            // coupon code separately as coupon_dtcode. The intent also carries
                            // extra_flag "2", an empty extra_licence and the voucher id.
                            GetCouponResponse model = response.getInfo();
                            Intent intent=new Intent(GasDedcutionActivity.this,ChargingOilPayActivity.class);
                            intent.putExtra("extra_flag","2");
                            intent.putExtra("extra_flag_list",mFlag);
                            intent.putExtra("extra_request", model);
                            intent.putExtra("extra_licence","");
                            intent.putExtra("extra_voucher_id",voucherId);
                            intent.putExtra("coupon_dtcode",model.getCoupon_dtcode());
                            startActivity(intent);
                            // Closing this screen means Back from the payment screen does not
                            // return to the discount page.
                            finish();
                        }

                        @Override
                        protected void dealError(ResultModel<GetCouponResponse> model) {
                            System.out.println("jqjmhttperror:"+model.getMessage());
                            status=model.getStatus();
                            message=model.getMessage();
                            // The second dialog button is labelled by status: 1 confirm, 2 go top
                            // up, 3 go exchange, 4 scan. Any other status leaves it blank.
                            String finishStr="";
                            if("1".equals(status)){
                                finishStr="确定";
                            }else if("2".equals(status)){
                                finishStr="去充值";
                            }else if("3".equals(status)){
                                finishStr="去兑换";
                            }else if("4".equals(status)){
                                finishStr="扫一扫";
                            }
                            // The dialog is built only when NoDoubleClickUtils.isDoubleClick
                            // returns false; otherwise the error is only printed.
                            if (!NoDoubleClickUtils.isDoubleClick()) {
                                new CustomDialog.Builder(GasDedcutionActivity.this)
                                        .setTitle("提示")
                                        .setMessage(message)
                                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setNegativeButton(finishStr, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Status 2 opens the wallet with FLAG Pay, and 3
                                                // opens the exchange screen with extra_code_1. After
                                                // either, or for any other status, the dialog is
                                                // dismissed.
                                                if ("2".equals(status)) {
                                                    Intent intent = new Intent(GasDedcutionActivity.this, MyWalletActivity.class);
                                                    intent.putExtra("FLAG", "Pay");
                                                    startActivity(intent);
                                                } else if ("3".equals(status)) {
                                                    Intent intent = new Intent(GasDedcutionActivity.this, ExchangeActivity.class);
                                                    intent.putExtra("extra_code", "extra_code_1");
                                                    startActivity(intent);
                                                }
                                                dialog.dismiss();
                                            }
                                        })
                                        .build().show();
                            }

                        }
                    });

                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_oil_dedcution;
    }

    @OnClick(R.id.backbutton)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backbutton:
                // With history, loads switch to network only before going back, and that mode
                // stays for later loads. Otherwise the screen closes.
                if (web.canGoBack()) {
                    web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    web.getSettings().setDomStorageEnabled(true);
                    web.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the page has history; otherwise super handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()) {
            if (web.canGoBack()) {
                web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                web.getSettings().setDomStorageEnabled(true);
                web.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
