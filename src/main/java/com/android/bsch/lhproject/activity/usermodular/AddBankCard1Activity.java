/*
 * Collects a card holder's name and card number, checks them, and sends them to a remote card
 * lookup that is signed with an MD5 hash. When the lookup succeeds, it opens AddBankCard2Activity
 * with the returned card type and bank name, the entered number and name, and the identity extras
 * this screen was started with. onInit reads those extras and, when a true name was supplied,
 * fills in the owner field and locks it. A static instance field points at the live activity and
 * is cleared on destroy.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.AddCardTwiceCheckModel;
import com.android.bsch.lhproject.model.JuHeResultModel;
import com.android.bsch.lhproject.net.juhenet.JuHeApiService;
import com.android.bsch.lhproject.net.juhenet.JuHeOnResponseListener;
import com.android.bsch.lhproject.ui.BackButton;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.LoadingDialog;
import com.android.bsch.lhproject.utils.MD5Tools;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;

public class AddBankCard1Activity extends BaseActivity {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.backbutton)
    BackButton backbutton;
    @Bind(R.id.card_owner)
    EditText cardOwner;//持卡人姓名
    @Bind(R.id.bank_owner_tv)
    TextView bankOwnerTv;
    @Bind(R.id.ques_image_view)
    ImageView quesImageView;
    @Bind(R.id.card_owner_layout)
    LinearLayout cardOwnerLayout;
    @Bind(R.id.card_number)
    EditText cardNumber;//银行卡号
    @Bind(R.id.scan_image_view)
    ImageView scanImageView;
    @Bind(R.id.next_button)
    Button nextButton;

    /**
     * These defaults are overwritten in onInit by getStringExtra, which returns null for an absent
     * extra. So trunName and idCard can end up null, and TextUtils.isEmpty treats null and ""
     * alike.
     */
    private String trunName = "";
    private String isCheck;
    private String idCard = "";
    private String phone;
    private String isPayPassword;
    /**
     * cardType and cardName are set only by a successful lookup in seachBank, just before they are
     * forwarded.
     */
    private String cardType = "";
    private String cardName = "";

    private LoadingDialog dialog;


    /**
     * These key values are the same strings seachBank uses as literals when it forwards data to
     * AddBankCard2Activity.
     */
    public static final String EXTRA_TRUE_NAME = "extra_true_name";
    public static final String EXTRA_ID_CARD = "extra_id_card";
    public static final String EXTRA_PHONE = "extra_phone";
    public static final String EXTRA_IS_CHECK = "extra_is_check";
    public static final String EXTRA_PAY_PASSWORD = "extra_pay_password";

    /**
     * Set in onCreate to the newest instance. Because it is static, it outlives the activity
     * unless onDestroy clears it.
     */
    public static AddBankCard1Activity instance;
    @Override
    protected int getRootViewId() {
        return R.layout.activity_add_bank_card1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        // The identity check stops an older instance being destroyed late from wiping the
        // reference to a newer one created in the meantime.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onInit() {
        dialog = new LoadingDialog(AddBankCard1Activity.this);
        isCheck = getIntent().getStringExtra(EXTRA_IS_CHECK);
        trunName = getIntent().getStringExtra(EXTRA_TRUE_NAME);
        idCard = getIntent().getStringExtra(EXTRA_ID_CARD);
        phone = getIntent().getStringExtra(EXTRA_PHONE);
        isPayPassword = getIntent().getStringExtra(EXTRA_PAY_PASSWORD);

        titleTv.setText("添加银行卡");
        // A supplied name is shown but made uneditable, so the lookup and the next screen use that
        // name. Without one, the user types the owner.
        if (!TextUtils.isEmpty(trunName)) {
            cardOwner.setText(trunName);
            cardOwner.setEnabled(false);
        } else {
            cardOwner.setEnabled(true);
        }
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.backbutton, R.id.next_button, R.id.ques_image_view, R.id.scan_image_view})
    public void OnClick(View v) {
        // Handles the same four ids that the view binder attaches listeners to.
        switch (v.getId()) {
            case R.id.backbutton:
                finish();
                break;
            case R.id.ques_image_view:
                // Only the question icon has this extra double-click guard, on top of the binder's
                // debouncing.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                new CustomDialog.Builder(this).setTitle("持卡人说明").setMessage("为了资金安全，只能绑定当前持卡人的银行卡 ").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).build().show();
                break;
            case R.id.scan_image_view:
                new CustomDialog.Builder(this).setTitle("温馨提示！").setMessage("此功能暂未开放").setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).build().show();
                break;
            case R.id.next_button:
                String card_num = cardNumber.getText().toString().trim();
                String owner = cardOwner.getText().toString().trim();
                // The checks run in order and show one dialog at a time: first a missing owner,
                // then a missing number, then a number that is too short.
                if (TextUtils.isEmpty(cardOwner.getText().toString().trim())) {
                    new CustomDialog.Builder(this).setTitle("温馨提示！").setMessage("请输入持卡人姓名").setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).build().show();
                } else if (TextUtils.isEmpty(card_num)) {
                    new CustomDialog.Builder(this).setTitle("温馨提示！").setMessage("请输入银行卡号").setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).build().show();
                } else if (card_num.length() >= 12) {

                    seachBank(card_num, owner);
                } else {
                    new CustomDialog.Builder(this).setTitle("温馨提示！").setMessage("银行卡号有误").setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).build().show();
                }
                break;
        }
    }

    /**
     * Builds the request signature, then sends the lookup asynchronously. The result arrives
     * through the JuHeOnResponseListener callbacks, which act on this activity.
     */
    void seachBank(String num, String owner) {
        //签名：参数名与参数值依次拼接，再拼接密钥后做MD5
        String sign_str = "acct_name" + owner + "acct_pan" + num + "needBelongArea" + "true" + "showapi_appid" + "YOUR_SHOWAPI_APPID";
        // The secret is appended after the name/value string and then hashed. With owner "A" and
        // num "123", the hashed text begins "acct_nameAacct_pan123needBelongAreatrue". Any change
        // to the order or to a value changes the sign, so it must stay in step with the arguments
        // on the next line.
        String sign = MD5Tools.MD5(sign_str + "YOUR_SHOWAPI_SECRET");
        // The app id, num, owner and "true" passed here are the same values folded into the
        // signature above.
        JuHeApiService.newInstance().getApiInterface().getSechCade1("YOUR_SHOWAPI_APPID", sign, num, owner, "true")
                .enqueue(new JuHeOnResponseListener<JuHeResultModel<AddCardTwiceCheckModel.ApiModel>>(this) {
                    @Override
                    public void onSuccess(JuHeResultModel<AddCardTwiceCheckModel.ApiModel> response) {

                        // A nonzero outer result code is reported as "找不到此卡信息", no matter what the
                        // body says.
                        if (response.getShowapi_res_code() == 0) {

                            // Both ret_code and code in the body must be 0. Otherwise the message
                            // the service returned is shown as is.
                            if (response.getShowapi_res_body().getRet_code() == 0 && response.getShowapi_res_body().getCode() == 0) {
                                //根据卡号  查询银行卡类型
                                cardType = response.getShowapi_res_body().getBelong().getCardType();
                                cardName = response.getShowapi_res_body().getBelong().getBankName();
                                Intent intent = new Intent(AddBankCard1Activity.this, AddBankCard2Activity.class);
                                intent.putExtra("extra_bank_type", cardType);
                                intent.putExtra("extra_bank_name", cardName);
                                // Card number and name are taken from num and owner, the values
                                // that were looked up.
                                intent.putExtra("extra_card_num", num);
                                intent.putExtra("extra_true_name", owner);
                                // idCard, isCheck, phone and isPayPassword are passed on unchanged
                                // from this screen's own intent, and may be null.
                                intent.putExtra("extra_id_card", idCard);
                                intent.putExtra("extra_is_check", isCheck);
                                intent.putExtra("extra_phone", phone);
                                intent.putExtra("extra_pay_password", isPayPassword);

                                // This activity is not finished, so backing out of the next screen
                                // returns here with the entered values still in place.
                                startActivity(intent);
                            } else {
                                new CustomDialog.Builder(AddBankCard1Activity.this).setTitle("温馨提示！").setMessage(response.getShowapi_res_body().getMsg()).setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).build().show();
                            }
                        } else {
                            new CustomDialog.Builder(AddBankCard1Activity.this).setTitle("温馨提示！").setMessage("找不到此卡信息").setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).build().show();
                        }
                    }

                    @Override
                    protected void dealError(String msg) {
                        // After the base handling runs, the user always sees "银行卡号有误", whatever
                        // msg contains.
                        super.dealError(msg);
                        new CustomDialog.Builder(AddBankCard1Activity.this).setTitle("温馨提示！").setMessage("银行卡号有误").setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).build().show();
                    }
                });
    }

}
