/*
 * Shows a fuel voucher that is paid at a gas station and follows its state until it is used or
 * voided. onInit reads the trade serial number from the intent and fetches the voucher detail.
 * showSuccessUI then fills in the amounts, the masked ticket number, the validity text and the QR
 * and barcode images. A Handler reruns getVoucherStatus every 5 s with the gas id taken from that
 * detail, and the reply can refresh the codes, move to the result screen, or stop polling behind a
 * dialog. The user can also enlarge the barcode, open the refuelling history page, or void the
 * voucher through the tappable end of the validity text.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.card.CardListActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.event.MessageEvent;
import com.android.bsch.lhproject.model.GetCouponResponse;
import com.android.bsch.lhproject.model.GetVoucherStatusResponse;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.BackButton;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

public class ChargingOilPayActivity extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.title_tv1)
    TextView titleTv1;
    @Bind(R.id.qr_code_image)
    ImageView qrCodeImage;
    @Bind(R.id.cancel_view)
    TextView cancelView;
    @Bind(R.id.pay_number_image)
    ImageView payNumberImage;
    @Bind(R.id.pay_number_view)
    TextView payNumberView;
    @Bind(R.id.pay_money_view)
    TextView payMoneyView;
    @Bind(R.id.true_money_view)
    TextView trueMoneyView;
    @Bind(R.id.licence_tv)
    TextView licenceTv;
    @Bind(R.id.back_button)
    BackButton backButton;
    private GetCouponResponse mRequest;


    private String voucherid = "";
    private String mVoucherId = "";
    private String mGasId = "";
    /**
     * Trade serial number from the "TREND_SN" extra; it selects which voucher detail
     * getDataForPayFromList fetches.
     */
    private String trand_sn = "";
    /**
     * Filled from the detail response, and for the code fields replaced again by "3" status polls:
     * coupon_dtcode is the dynamic code and qrImg and LineImg are the QR and barcode image URLs.
     * The money strings are displayed here and passed on to the result screen.
     */
    private String coupon_dtcode, moneyCoupon, moneyCash, moneyCoin, payNum, mFlag, qrImg, LineImg, voucherPrice;
    /**
     * Created together with the activity, so the polling runnable runs on the main thread and may
     * touch views directly.
     */
    private Handler handler = new Handler();
    private String mFlagList = "";
    private Runnable runnable;
    /**
     * Set while the status "1" dialog is on screen so that later polls do not stack more dialogs.
     * Its button clears it again.
     */
    private boolean expiredDialogShown = false;
    public static final String EXTRA_COUPON_DTCODE = "coupon_dtcode";
    public static final String EXTRA_VOUCHER_ID = "extra_voucher_id";
    public static final String EXTRA_LICENCE = "extra_licence";
    public static final String EXTRA_REQUEST = "extra_request";
    public static final String EXTRA_GAS_ID = "extra_gas_id";
    public static final String EXTRA_FLAG = "extra_flag";
    public static final String EXTRA_FLAG_LIST = "extra_flag_list";
    public static final String FLAG_1 = "1";
    public static final String FLAG_2 = "2";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the 5 s poll so that no status request or dialog follows a destroyed activity.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_charging_oil_pay;
    }

    @Override
    protected void onInit() {
        mFlag = getIntent().getStringExtra("FLAG");
        // Read here so onKeyDown can decide whether leaving with Back posts a MessageEvent.
        mFlagList = getIntent().getStringExtra(EXTRA_FLAG_LIST);
        titleTv.setText("向加油站付钱");
        titleTv1.setVisibility(View.VISIBLE);
        titleTv1.setText("加油记录");
        titleTv1.setTextColor(getResources().getColor(R.color.blue));
        trand_sn = getIntent().getStringExtra("TREND_SN");
        // The detail request is asynchronous; until its reply sets mGasId, polls send the field's
        // initial value.
        getDataForPayFromList(trand_sn);
        // The runnable reschedules itself right after starting each request, without waiting for
        // the reply. Polling therefore continues every 5 s until a "6" or "4" status or onDestroy
        // removes it, and a slow reply can overlap the next poll.
        runnable = new Runnable() {
            @Override
            public void run() {
                getVoucherStatus(mGasId);
                handler.postDelayed(this, 5000);
            }
        };
        // The first poll happens 5 s after onInit, not immediately.
        handler.postDelayed(runnable, 5000);
    }

    /**
     * 获取加油券状态
     */
    private void getVoucherStatus(final String mGas_id) {
        System.out.print("jqjm获取加油券状态: " + voucherid + "  动态码： " + coupon_dtcode);
        ApiService.newInstance().getApiInterface()
                .getCouponStatusV1(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), mGas_id, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<GetVoucherStatusResponse>>(this, false) {
                    @Override
                    public void onSuccess(ResultModel<GetVoucherStatusResponse> model) {
                        final GetVoucherStatusResponse info = model.getInfo();
                        // A reply without info is ignored, and the next scheduled poll simply asks
                        // again.
                        if (info == null || "".equals(info)) {
                            return;
                        }
                        final String status = info.getStatus();
                        System.out.println("===jqjm状态: " + status);
                        // Status "1": polling keeps running, so this branch can be reached every 5
                        // s. expiredDialogShown gates the dialog so repeated polls do not each
                        // open one.
                        if ("1".equals(status)) {
                            System.out.println("===jqjm未使用: " + status);
                            // Both guards must pass: the flag blocks repeats across polls, and
                            // isDoubleClick adds a second gate. When isDoubleClick reports true,
                            // this poll shows nothing.
                            if (!expiredDialogShown && !NoDoubleClickUtils.isDoubleClick()) {
                                expiredDialogShown = true;
                                CustomDialog.Builder cancelBuilder = new CustomDialog.Builder(ChargingOilPayActivity.this);
                                cancelBuilder.setMessage("该电子券已过期，请重新生成！");
                                cancelBuilder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Stores "1" under the "FLAG_1" preference key before
                                        // closing, then re-arms the dialog for the next poll that
                                        // still reports "1".
                                        SharedPreferenceUtil.getInstance().saveData("FLAG_1", "1");
                                        dialog.dismiss();
                                        expiredDialogShown = false;
                                    }
                                });
                                cancelBuilder.build().show();
                            }
                        } else if ("6".equals(status)) {
                            // Polling is removed before leaving so that no further request starts.
                            // OilPayResultActivity receives the three amounts from the detail
                            // response, and this screen finishes.
                            handler.removeCallbacks(runnable);
                            Intent intent = new Intent(ChargingOilPayActivity.this, OilPayResultActivity.class);
                            intent.putExtra("extra_money_coupon", moneyCoupon);
                            intent.putExtra("extra_money_cash", moneyCash);
                            intent.putExtra("extra_money_coin", moneyCoin);
                            startActivity(intent);
                            finish();
                        } else if ("3".equals(status)) {
                            System.out.println("jqjm更新啦: " + status);
                            // A "3" reply carries fresh code data: the new URLs and dynamic code
                            // replace the old ones and both images reload.
                            qrImg = info.getCoupon_ewm();
                            LineImg = info.getCoupon_txm();
                            coupon_dtcode = info.getCoupon_dtcode();
                            upDataQR();
                        } else if ("4".equals(status)) {
                            System.out.println("===jqjm失效啦: " + status);
                            // Polling stops here for good, even when isDoubleClick suppresses the
                            // dialog, so this screen gets no further status updates.
                            handler.removeCallbacks(runnable);
                            if (!NoDoubleClickUtils.isDoubleClick()) {
                                CustomDialog.Builder builder = new CustomDialog.Builder(ChargingOilPayActivity.this);
                                builder.setMessage("该加油券已失效！");
                                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The empty MessageEvent is broadcast before
                                        // CardListActivity opens. This activity is not finished,
                                        // so it stays beneath the list.
                                        EventBus.getDefault().post(new MessageEvent(""));
                                        startActivity(new Intent(ChargingOilPayActivity.this, CardListActivity.class));
                                        dialog.dismiss();
                                        System.out.print("====jqjm停止获取数据: " + which);
                                    }
                                });
                                builder.build().show();
                            }

                        }

                    }

                });
    }

    /**
     * Loads the voucher detail for a trade serial number. On success it records the gas id, which
     * both the polls and cancelCoupon send, and renders the detail. Errors go to the listener's
     * default dealError handling.
     */
    private void getDataForPayFromList(String trandSn) {
        ApiService.newInstance().getApiInterface().getCouponDetail2(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), trandSn, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<GetCouponResponse>>(this) {
            @Override
            public void onSuccess(ResultModel<GetCouponResponse> model) {
                GetCouponResponse info = model.getInfo();
                mGasId = model.getInfo().getGas_id();
                showSuccessUI(info);
            }


            @Override
            protected void dealError(ResultModel<GetCouponResponse> model) {
                super.dealError(model);

            }
        });
    }

    /**
     * Renders the detail: both amounts prefixed with ¥, the masked ticket number, the validity
     * sentence with its tappable end, and the two code images.
     */
    void showSuccessUI(GetCouponResponse response) {
        coupon_dtcode = response.getCoupon_dtcode();

        moneyCoupon = response.getMoneyCoupon();
        moneyCash = response.getMoneyCash();
        moneyCoin = response.getMoneyCoin();

        qrImg = response.getEwmurl();
        LineImg = response.getTxmurl();

        payMoneyView.setText("¥".concat(moneyCoupon));
        trueMoneyView.setText("¥".concat(moneyCash));

        payNum = response.getTicketNum();
        String endtime = response.getEndtime();
        String starttime = response.getStarttime();

        // Only numbers longer than 6 characters are shown, as the first 5 characters plus nine
        // asterisks and a tap label. For example, "1234567890" becomes "12345*********" followed
        // by the label. Shorter or empty numbers leave the view's layout text unchanged.
        if (!TextUtils.isEmpty(payNum) && payNum.length() > 6)
            payNumberView.setText(payNum.substring(0, 5).concat("*********").concat("查看数字"));


        // %S upper-cases the start time string while %s inserts the end time unchanged. The
        // sentence ends with the manual-void instruction.
        String cancelText = String.format("加油券使用时间为%S至%s，过期失效，可手动注销。", starttime, endtime);
        SpannableString ss = new SpannableString(cancelText);
        // The span covers the last three characters, so a sentence of length 40 gets [37, 40) as
        // its tappable void link. 33 is the value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        ss.setSpan(new MyClickTextView(), ss.length() - 3, ss.length(), 33);
        cancelView.setText(ss);
        // LinkMovementMethod is required for the ClickableSpan to receive taps; the transparent
        // highlight hides the press colour.
        cancelView.setMovementMethod(LinkMovementMethod.getInstance());
        cancelView.setHighlightColor(Color.TRANSPARENT);

        upDataQR();
    }

    /**
     * Called after the detail loads and again on every "3" status, so the images follow the latest
     * URLs.
     */
    private void upDataQR() {
        Glide.with(this).load(qrImg != null ? qrImg : "").asBitmap().placeholder(R.drawable.forum_default_img).into(qrCodeImage);
        Glide.with(this).load(LineImg != null ? LineImg : "").asBitmap().placeholder(R.mipmap.user_setting_backgroud_img).into(payNumberImage);
    }

    /**
     * Handles the two views whose clicks the binder wires. title_tv1 opens the refuelling record
     * page in WalletDetailActivity, with the user id and login token in the query string.
     * pay_number_view first warns that the number is only for payment, then shows the enlarged
     * barcode.
     */
    @OnClick({R.id.title_tv1, R.id.pay_number_view})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.title_tv1:
                startActivity(WalletDetailActivity.getCallingIntent(this,
                        "加油记录",
                        Constants.SERVER_URL + "phone.php?app=mywallet&act=getGasInfo&user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken()
                ));
                break;
            case R.id.back_button:
                finish();
                break;
            case R.id.pay_number_view:
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    new CustomDialog.Builder(ChargingOilPayActivity.this)
                            .setTitle("提示")
                            .setMessage("该数字仅用于付款，请不要发给他人")
                            .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    showBigImg();


                                }
                            }).build()
                            .show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The enlarged barcode dialog, kept in a field so its click listeners can dismiss it; each
     * showBigImg call replaces it with a new one.
     */
    private Dialog dia;

    /**
     * 条形码弹出大弹框
     */
    private void showBigImg() {
        dia = new Dialog(ChargingOilPayActivity.this, R.style.edit_AlertDialog_style);
        dia.setContentView(R.layout.big_img_dialog);
        ImageView voucher_img = (ImageView) dia.findViewById(R.id.voucher_img_2);
        TextView pay_number_view = (TextView) dia.findViewById(R.id.pay_number_view);
        RelativeLayout rl_root = (RelativeLayout) dia.findViewById(R.id.skk);
        Glide.with(this).load((LineImg != null ? LineImg : ""))
                .asBitmap()
                .placeholder(R.mipmap.user_setting_backgroud_img)
                .into(voucher_img);
        pay_number_view.setText(payNum);
        //旋转动画
        rl_root.animate().rotation(90f);
        dia.setCanceledOnTouchOutside(true);
        Window w = dia.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // Zero offsets leave the window at its gravity position, and onWindowAttributesChanged
        // applies the edited attributes.
        lp.x = 0;

        lp.y = 0;

        dia.onWindowAttributesChanged(lp);
        dia.show();
        // Besides touches outside the dialog, tapping the barcode or anywhere on the rotated root
        // also closes it.
        voucher_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();

            }
        });
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();

            }
        });
    }

    /**
     * Voids the voucher for the current mGasId. On success it shows the server message, broadcasts
     * a MessageEvent, opens CardListActivity and finishes this screen; polling then ends in
     * onDestroy.
     */
    void cancelCoupon() {
        ApiService.newInstance().getApiInterface().getCancelCoupons2(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), mGasId, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(this) {
            @Override
            public void onSuccess(ResultModel<Object> model) {
                ToastUtils.showToastShort(ChargingOilPayActivity.this, model.getMessage());
                EventBus.getDefault().post(new MessageEvent(""));
                startActivity(new Intent(ChargingOilPayActivity.this, CardListActivity.class));
                finish();
            }
        });
    }

    /**
     * Style and click behaviour of the void link at the end of the validity sentence.
     */
    class MyClickTextView extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Set after super so that deep blue without underline overrides the default link look.
            ds.setColor(getResources().getColor(R.color.deep_blue));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                // The confirming "是" sits on the negative button and is the only path that calls
                // cancelCoupon; "否" on the positive button just closes the dialog.
                new CustomDialog.Builder(ChargingOilPayActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("注销后不可恢复，是否确认注销该加油券?")
                        .setPositiveButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setNegativeButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelCoupon();
                        dialog.dismiss();
                    }
                })
                        .build()
                        .show();
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back press (down action, repeat count 0) is handled here; other keys and
        // repeats get the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            // With list flag "1", an empty MessageEvent is posted before the screen closes.
            if ("1".equals(mFlagList)) {
                EventBus.getDefault().post(new MessageEvent(""));
            }
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
