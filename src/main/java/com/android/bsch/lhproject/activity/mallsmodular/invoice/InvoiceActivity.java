/*
 * Lets the user pick a personal invoice or a VAT invoice and hands the choice back to the calling
 * screen with result code 1004. onCreate binds the views, onCreateView pre-fills the VAT inputs
 * from an optional "mVatInvoice" extra, and onInit sets the title and checks the "needs invoice"
 * toggle. Radio clicks set the type field ("1" personal, "2" VAT) and swap which section is
 * visible. The confirm button then returns invoice_type "1" or "2" for personal, or "3" with a
 * VatInvoice under "vatinvoice" once validate passes.
 */
package com.android.bsch.lhproject.activity.mallsmodular.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.VatInvoice;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.UiButton;
import com.android.bsch.lhproject.utils.TextValidate;
import com.android.bsch.lhproject.utils.ToastUtils;

/**
 * 发票信息 （新增、编辑）
 */
public class InvoiceActivity extends BaseActivity {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.personal_radio)
    RadioButton personalRadio;
    @Bind(R.id.increment_radio)
    RadioButton incrementRadio;
    @Bind(R.id.personal_img)
    ImageView personalImg;
    @Bind(R.id.increment_img)
    ImageView incrementImg;
    @Bind(R.id.prompt_linear)
    LinearLayout promptLinear;
    @Bind(R.id.activity_invoice)
    LinearLayout activityInvoice;
    @Bind(R.id.prompt_tv_1)
    TextView promptTv1;
    @Bind(R.id.prompt_tv_2)
    TextView promptTv2;
    @Bind(R.id.increment_linear)
    LinearLayout incrementLinear;
    @Bind(R.id.personal_linear)
    LinearLayout personalLinear;
    /**
     * This toggle and personalNeedsNoSelect act as an exclusive pair, with isCheck always checking
     * at most one.
     */
    @Bind(R.id.personal_needs_select)
    ToggleButton personalNeedsSelect;
    @Bind(R.id.personal_needs_no_select)
    ToggleButton personalNeedsNoSelect;
    @Bind(R.id.new_invoice_bt)
    UiButton newInvoiceBt;
    @Bind(R.id.increment_name)
    EditTextContent incrementName;
    @Bind(R.id.increment_code)
    EditTextContent incrementCode;
    @Bind(R.id.increment_bank)
    EditTextContent incrementBank;
    @Bind(R.id.increment_bank_user)
    EditTextContent incrementBankUser;
    @Bind(R.id.increment_phone)
    EditTextContent incrementPhone;
    @Bind(R.id.increment_address)
    EditTextContent incrementAddress;


    /**
     * Starts as "1", so pressing the confirm button before touching a radio takes the personal
     * branch.
     */
    private String type = "1";

    /**
     * getSerializableExtra yields null when the extra is absent, and the VAT inputs then keep
     * their layout defaults.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        VatInvoice mVatInvoice = (VatInvoice) getIntent().getSerializableExtra("mVatInvoice");
        if (mVatInvoice != null) {
            set(mVatInvoice);
        }
    }

    /**
     * Copies six VatInvoice values into the VAT inputs; it neither changes type nor shows
     * incrementLinear, so the radios still decide which section is visible.
     */
    private void set(VatInvoice mVatInvoice) {
        incrementName.setText(mVatInvoice.getCityName());
        incrementCode.setText(mVatInvoice.getCode());
        incrementBank.setText(mVatInvoice.getBankName());
        incrementBankUser.setText(mVatInvoice.getBankUserName());
        incrementPhone.setText(mVatInvoice.getPhone());
        incrementAddress.setText(mVatInvoice.getAddr());
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void onInit() {
        // isCheck(2) checks personalNeedsSelect and unchecks personalNeedsNoSelect, making "needs"
        // the default.
        titleTv.setText(getString(R.string.invoice_title));
        isCheck(2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the bound fields are non-null only from this point on.
        ButterKnife.bind(this);
    }

    /**
     * 1 checks only personalNeedsNoSelect and 2 checks only personalNeedsSelect; any other value
     * unchecks both. For example, isCheck(1) sets NoSelect true and Select false.
     */
    public void isCheck(int type) {
        personalNeedsNoSelect.setChecked(type == 1);
        personalNeedsSelect.setChecked(type == 2);
    }

    @OnClick({R.id.personal_needs_select, R.id.personal_needs_no_select, R.id.personal_radio,
            R.id.increment_radio, R.id.new_invoice_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            // INVISIBLE keeps the space of the image and prompts, while GONE collapses the VAT
            // section and leaves only the personal section laid out.
            case R.id.personal_radio:
                type = "1";
                personalImg.setVisibility(View.VISIBLE);
                incrementImg.setVisibility(View.INVISIBLE);
                promptTv1.setVisibility(View.INVISIBLE);
                promptTv2.setVisibility(View.INVISIBLE);
                incrementLinear.setVisibility(View.GONE);
                personalLinear.setVisibility(View.VISIBLE);
                break;

            case R.id.increment_radio:
                type = "2";
                personalImg.setVisibility(View.INVISIBLE);
                incrementImg.setVisibility(View.VISIBLE);
                promptTv1.setVisibility(View.VISIBLE);
                promptTv2.setVisibility(View.VISIBLE);
                personalLinear.setVisibility(View.GONE);
                incrementLinear.setVisibility(View.VISIBLE);
                break;

            // The ToggleButton flips itself before this listener runs, so isCheck forces it back
            // on; tapping an already checked toggle leaves it checked, like a radio.
            case R.id.personal_needs_select:
                isCheck(2);
                break;

            case R.id.personal_needs_no_select:
                isCheck(1);
                break;

            case R.id.new_invoice_bt:
                Intent intent = new Intent();
                if ("1".equals(type)) {
                    // personalNeedsSelect checked gives "2" and unchecked gives "1"; no VatInvoice
                    // is attached on this path.
                    intent.putExtra("invoice_type", personalNeedsSelect.isChecked() ? "2" : "1");
                    // Both branches use result code 1004, so the caller tells them apart by
                    // invoice_type.
                    setResult(1004, intent);
                    finish();
                } else {
                    // When validate fails it has already shown a toast, and the screen stays open
                    // with the input intact.
                    if (validate()) {
                        VatInvoice mVatInvoice = new VatInvoice();
                        mVatInvoice.setCityName(incrementName.getText().toString().trim());
                        mVatInvoice.setCode(incrementCode.getText().toString().trim());
                        mVatInvoice.setBankName(incrementBank.getText().toString().trim());
                        mVatInvoice.setBankUserName(incrementBankUser.getText().toString().trim());
                        mVatInvoice.setPhone(incrementPhone.getText().toString().trim());
                        mVatInvoice.setAddr(incrementAddress.getText().toString().trim());
                        // Values are trimmed before storing, so surrounding spaces never reach the
                        // caller.
                        intent.putExtra("vatinvoice", mVatInvoice);
                        intent.putExtra("invoice_type", "3");
                        setResult(1004, intent);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Checks the inputs in a fixed order and stops at the first failure, showing only that field's
     * message. For example, an empty name and an empty bank give only the name toast. The phone
     * input is not examined.
     */
    public boolean validate() {
        if (incrementName.getText().toString().trim().length() <= 0) {
            ToastUtils.showToastShort(this, getString(R.string.increment_name));
            return false;
        }

        if (incrementCode.getText().toString().trim().length() <= 0) {
            ToastUtils.showToastShort(this, getString(R.string.increment_code));
            return false;
        }

        if (incrementBank.getText().toString().trim().length() <= 0) {
            ToastUtils.showToastShort(this, getString(R.string.increment_bank));
            return false;
        }

        // The rule for this field lives in TextValidate.ValidateBank rather than a plain empty
        // check.
        if (!TextValidate.ValidateBank(incrementBankUser.getText().toString().trim())) {
            ToastUtils.showToastShort(this, getString(R.string.increment_bank_user));
            return false;
        }

        if (incrementAddress.getText().toString().trim().length() <= 0) {
            ToastUtils.showToastShort(this, getString(R.string.increment_address));
            return false;
        }

        // Reached only when the name, code and bank are non-empty, the bank user passes
        // ValidateBank and the address is non-empty.
        return true;
    }
}
