/*
 * Lets the user choose how an order's invoice is issued, fill in invoice details and save them to
 * the server. Three string codes hold the choice: opener_invoice (paper "1", electronic "2", none
 * "3"), invoice_type (ordinary "1", VAT special "2") and invoice_title_type (personal "1",
 * enterprise "2"). OnClick keeps these codes, the option highlights and the row and panel
 * visibility in step. onInit starts from the no-invoice state; when the intent carries an existing
 * InvoicesettingModel, setView replays it and locks the screen read-only. Save runs check, then
 * contin posts the data as JSON, and a qualification result can supply the invoice id that gets
 * sent.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.InvoicewarmActivity;
import com.android.bsch.lhproject.activity.QualificationCertification;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.CardModel;
import com.android.bsch.lhproject.model.InvoicesettingModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.CityPopupWindowImpl;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.google.gson.Gson;

/**
 * 发票设置
 */
public class OrderDetailsInvoiceSetting extends BaseActivity {

    /**
     * Option views for the three choice groups. They have no access modifier so that the binder in
     * this package can assign them.
     */
    @Bind(R.id.user_massess_img)
    TextView user_massess_img;
    @Bind(R.id.paper_invoice)
    TextView paper_invoice;
    @Bind(R.id.electronic_invoice)
    TextView electronic_invoice;
    @Bind(R.id.no_invoice)
    TextView no_invoice;
    @Bind(R.id.value_added_nvoice)
    TextView value_added_nvoice;
    @Bind(R.id.special_VAT_invoice)
    TextView special_VAT_invoice;
    @Bind(R.id.person_nvoice)
    TextView person_nvoice;
    @Bind(R.id.enterprise_nvoice)
    TextView enterprise_nvoice;
    @Bind(R.id.editext_invoice_header)
    EditText editext_invoice_header;
    /**
     * lin_1 and lin2 are the two input panels whose visibility follows the choices. The required
     * fields in check are decided by the codes, not by which panel is visible.
     */
    @Bind(R.id.lin_1)
    LinearLayout lin_1;
    @Bind(R.id.lin2)
    LinearLayout lin2;
    @Bind(R.id.editTextContent_sbh)
    EditTextContent editTextContent_sbh;
    @Bind(R.id.editTextContent_tell)
    EditTextContent editTextContent_tell;
    @Bind(R.id.editTextContent_bank)
    EditTextContent editTextContent_bank;
    @Bind(R.id.editTextContent_adress)
    EditTextContent editTextContent_adress;
    @Bind(R.id.editTextContent_bank_number)
    EditTextContent editTextContent_bank_number;
    @Bind(R.id.editTextContent_name)
    EditTextContent editTextContent_name;
    @Bind(R.id.editTextContent_phone)
    EditTextContent editTextContent_phone;
    /**
     * A plain TextView that only the address popup's callback writes to.
     */
    @Bind(R.id.editTextContent_dq)
    TextView editTextContent_dq;
    @Bind(R.id.editTextContent_detailed_address)
    EditTextContent editTextContent_detailed_address;
    @Bind(R.id.v1)
    View v1;
    /**
     * Shown for paper and electronic, hidden again when no invoice is chosen.
     */
    @Bind(R.id.second_selection)
    LinearLayout second_selection;
    @Bind(R.id.third_selection)
    LinearLayout third_selection;
    @Bind(R.id.loc_select)
    LinearLayout loc_select;
    /**
     * renzheng opens the qualification screen. The VAT special choice shows it, and most other
     * choices hide it.
     */
    @Bind(R.id.renzheng)
    TextView renzheng;
    @Bind(R.id.save)
    TextView save;
    /**
     * Issuing method code. onInit sets it to "3", and check branches on it first.
     */
    private String opener_invoice;
    /**
     * Invoice kind code. It stays null until an option is tapped or setView reads one, and the
     * no-invoice choice leaves it unchanged.
     */
    private String invoice_type;
    /**
     * Title kind code. It is null until chosen, and choosing VAT special forces it to "2".
     */
    private String invoice_title_type;

    // 地址弹出框
    private CityPopupWindowImpl cityPopupWindow;
    /**
     * Holds the province, city and area picked in the address popup. contin reads its three parts
     * directly, so without a pick it sends whatever a new CardModel returns.
     */
    CardModel cardModel;
    /**
     * Tracks opener_invoice, and every branch that sets one sets the other. The click cases read
     * it to decide which panels to show.
     */
    String mFirstSelection;
    /**
     * Tracks invoice_type. Only the enterprise_nvoice case reads it, to decide whether renzheng
     * appears.
     */
    String mSecondSelection;
    /**
     * Existing invoice passed in as the serializable extra "mVatInvoice". When it is non-null,
     * setView turns the screen into a read-only display.
     */
    InvoicesettingModel mInvoiceModel;

    /**
     * Invoice record id sent to saveInvoice and passed on to the qualification screen.
     * onActivityResult can replace it.
     */
    String mInvoiceId = "";
    String mOrderid = "";
    /**
     * Passed unchanged to QualificationCertification as the "audit_status" extra.
     */
    String audit_status = "";

    @Override
    public void onCreateView(Bundle savedInstanceState) {

        // An empty CardModel lets contin read address parts even if the popup was never opened.
        cardModel = new CardModel();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.invoicesetting_activity;
    }

    /**
     * Reads the intent extras and puts the screen in its no-invoice default. After that, only if
     * an existing invoice came in, setView overrides that default.
     */
    @Override
    protected void onInit() {

        // getStringExtra returns null for a missing extra, so these three fields can become null
        // despite their "" initial values.
        mInvoiceId = getIntent().getStringExtra("mVatInvoiceId");
        mOrderid = getIntent().getStringExtra("mOrderId");
        audit_status = getIntent().getStringExtra("audit_status");

        // A null mInvoiceId also takes the first branch, because "".equals(null) is false. Either
        // text is then hidden a few lines below until a click shows renzheng.
        if (!"".equals(mInvoiceId)) {
            renzheng.setText("修改认证资质");
        } else {
            renzheng.setText("认证资质");
        }
        mInvoiceModel = (InvoicesettingModel) getIntent().getSerializableExtra("mVatInvoice");

        renzheng.setVisibility(View.GONE);
        // Default state: issuing method "none", with both option rows and both panels hidden.
        // mSecondSelection and opener_invoice get their starting codes, while invoice_type and
        // invoice_title_type stay null.
        mFirstSelection = "3";
        // Each showImg call resets a whole option group to blue with white text, and the chosen
        // option is painted red right after. The reset must come first, or it would undo the
        // highlight.
        showImg1();
        no_invoice.setBackgroundResource(R.mipmap.redimg);
        no_invoice.setTextColor(getResources().getColor(R.color.red));
        showImg2();
        showImg3();
        second_selection.setVisibility(View.GONE);
        third_selection.setVisibility(View.GONE);
        lin_1.setVisibility(View.GONE);
        lin2.setVisibility(View.GONE);
        mSecondSelection = "1";
        opener_invoice = "3";

        if (mInvoiceModel != null) {

            setView();
        }

    }

    /**
     * Replays mInvoiceModel's choices using the same highlight and visibility steps as OnClick,
     * then fills every input from the model and disables it. The option views are made unclickable
     * first, so the shown choice cannot be changed.
     */
    private void setView() {


        paper_invoice.setClickable(false);
        electronic_invoice.setClickable(false);
        no_invoice.setClickable(false);
        value_added_nvoice.setClickable(false);
        special_VAT_invoice.setClickable(false);
        person_nvoice.setClickable(false);
        enterprise_nvoice.setClickable(false);

        // opener_invoice 发票开具类型 值为1,2,3 (1:纸质发票 2:电子发票 ,3:不开具发票)

        if (mInvoiceModel.getOpener_invoice().equals("3")) {

            // Code "3" gives the same layout as the default set in onInit.
            mFirstSelection = "3";
            opener_invoice = "3";
            renzheng.setVisibility(View.GONE);
            mFirstSelection = "3";
            showImg1();
            no_invoice.setBackgroundResource(R.mipmap.redimg);
            no_invoice.setTextColor(getResources().getColor(R.color.red));
            showImg2();
            showImg3();
            second_selection.setVisibility(View.GONE);
            third_selection.setVisibility(View.GONE);
            lin_1.setVisibility(View.GONE);
            lin2.setVisibility(View.GONE);

        } else if (mInvoiceModel.getOpener_invoice().equals("2")) {
            // Electronic: ordinary is highlighted and the VAT special option is hidden. In this
            // branch only the title kind is copied from the model; invoice_type is not.
            mFirstSelection = "2";
            opener_invoice = "2";
            second_selection.setVisibility(View.VISIBLE);
            third_selection.setVisibility(View.VISIBLE);
            person_nvoice.setVisibility(View.VISIBLE);
            renzheng.setVisibility(View.GONE);
            mFirstSelection = "2";
            showImg1();
            electronic_invoice.setBackgroundResource(R.mipmap.redimg);
            electronic_invoice.setTextColor(getResources().getColor(R.color.red));
            showImg2();
            value_added_nvoice.setBackgroundResource(R.mipmap.redimg);
            value_added_nvoice.setTextColor(getResources().getColor(R.color.red));
            special_VAT_invoice.setVisibility(View.GONE);
            showImg3();
            person_nvoice.setBackgroundResource(R.mipmap.redimg);
            person_nvoice.setTextColor(getResources().getColor(R.color.red));
            lin_1.setVisibility(View.GONE);
            lin2.setVisibility(View.GONE);
            // invoice_title_type 单位类型 值为1,2 (1:个人/非企业单位, 2：企业单位)
            if (mInvoiceModel.getInvoice_title_type().equals("1")) {

                invoice_title_type = "1";
                //个人
                renzheng.setVisibility(View.GONE);
                showImg3();
                person_nvoice.setBackgroundResource(R.mipmap.redimg);
                person_nvoice.setTextColor(getResources().getColor(R.color.red));
                // mFirstSelection was set to "2" just above, so this test always takes the else
                // branch and hides both panels.
                if (mFirstSelection.equals("1")) {

                    lin_1.setVisibility(View.GONE);
                    lin2.setVisibility(View.VISIBLE);
                } else {
                    lin_1.setVisibility(View.GONE);
                    lin2.setVisibility(View.GONE);
                }
            } else {

                invoice_title_type = "2";
                //单位
                showImg3();
                enterprise_nvoice.setBackgroundResource(R.mipmap.redimg);
                enterprise_nvoice.setTextColor(getResources().getColor(R.color.red));
                // Under electronic mFirstSelection is "2", so an enterprise title shows lin_1 only
                // and keeps renzheng hidden.
                if (mFirstSelection.equals("1")) {
                    lin_1.setVisibility(View.VISIBLE);
                    lin2.setVisibility(View.VISIBLE);
                    renzheng.setVisibility(View.GONE);
                } else if (mFirstSelection.equals("2")) {
                    lin_1.setVisibility(View.VISIBLE);
                    lin2.setVisibility(View.GONE);
                    renzheng.setVisibility(View.GONE);
                }

            }
        } else if (mInvoiceModel.getOpener_invoice().equals("1")) {

            //纸质发票
            mFirstSelection = "1";
            // Paper: both rows are shown, with ordinary and personal highlighted and lin2 visible.
            // The nested tests below then apply the model's kind and title over this.
            opener_invoice = "1";
            renzheng.setVisibility(View.GONE);
            second_selection.setVisibility(View.VISIBLE);
            third_selection.setVisibility(View.VISIBLE);
            mFirstSelection = "1";
            special_VAT_invoice.setVisibility(View.VISIBLE);
            showImg1();
            paper_invoice.setBackgroundResource(R.mipmap.redimg);
            paper_invoice.setTextColor(getResources().getColor(R.color.red));
            showImg2();
            value_added_nvoice.setBackgroundResource(R.mipmap.redimg);
            value_added_nvoice.setTextColor(getResources().getColor(R.color.red));
            showImg3();
            person_nvoice.setBackgroundResource(R.mipmap.redimg);
            person_nvoice.setTextColor(getResources().getColor(R.color.red));

            lin_1.setVisibility(View.GONE);
            lin2.setVisibility(View.VISIBLE);

            if (mInvoiceModel.getInvoice_type().equals("1")) {

                invoice_type = "1";
                //普通
                mSecondSelection = "1";
                renzheng.setVisibility(View.GONE);
                person_nvoice.setVisibility(View.VISIBLE);

                showImg2();
                value_added_nvoice.setBackgroundResource(R.mipmap.redimg);
                value_added_nvoice.setTextColor(getResources().getColor(R.color.red));

                showImg3();
                person_nvoice.setBackgroundResource(R.mipmap.redimg);
                person_nvoice.setTextColor(getResources().getColor(R.color.red));

                lin_1.setVisibility(View.GONE);
                lin2.setVisibility(View.VISIBLE);

                if (mInvoiceModel.getInvoice_title_type().equals("1")) {

                    invoice_title_type = "1";
                    //个人

                    renzheng.setVisibility(View.GONE);
                    showImg3();
                    person_nvoice.setBackgroundResource(R.mipmap.redimg);
                    person_nvoice.setTextColor(getResources().getColor(R.color.red));
                    // Always true here, because mFirstSelection was set to "1" above. lin2 shows
                    // and lin_1 stays hidden.
                    if (mFirstSelection.equals("1")) {
                        lin_1.setVisibility(View.GONE);
                        lin2.setVisibility(View.VISIBLE);
                    } else {
                        lin_1.setVisibility(View.GONE);
                        lin2.setVisibility(View.GONE);
                    }
                } else if (mInvoiceModel.getInvoice_title_type().equals("2")) {

                    //单位
                    showImg2();
                    value_added_nvoice.setBackgroundResource(R.mipmap.redimg);
                    value_added_nvoice.setTextColor(getResources().getColor(R.color.red));

                    showImg3();
                    enterprise_nvoice.setBackgroundResource(R.mipmap.redimg);
                    enterprise_nvoice.setTextColor(getResources().getColor(R.color.red));
                    // Also always "1" here, so an ordinary enterprise invoice shows both panels
                    // but keeps renzheng hidden.
                    if (mFirstSelection.equals("1")) {
                        lin_1.setVisibility(View.VISIBLE);
                        lin2.setVisibility(View.VISIBLE);
                        renzheng.setVisibility(View.GONE);
                    } else if (mFirstSelection.equals("2")) {
                        lin_1.setVisibility(View.VISIBLE);
                        lin2.setVisibility(View.GONE);
                        renzheng.setVisibility(View.GONE);
                    }
                }
            } else if (mInvoiceModel.getInvoice_type().equals("2")) {
                //增值税专用发票
                invoice_type = "2";
                mSecondSelection = "2";
                // Under paper this is true, so VAT special shows renzheng unless the title test
                // below hides it again.
                if (mFirstSelection.equals("1")) {
                    renzheng.setVisibility(View.VISIBLE);
                } else {
                    renzheng.setVisibility(View.GONE);
                }

                showImg2();
                special_VAT_invoice.setBackgroundResource(R.mipmap.redimg);
                special_VAT_invoice.setTextColor(getResources().getColor(R.color.red));
                showImg3();
                enterprise_nvoice.setBackgroundResource(R.mipmap.redimg);
                enterprise_nvoice.setTextColor(getResources().getColor(R.color.red));
                // VAT special hides the personal option, just as the special_VAT_invoice click
                // does.
                person_nvoice.setVisibility(View.GONE);
                lin_1.setVisibility(View.VISIBLE);
                lin2.setVisibility(View.VISIBLE);

                if (mInvoiceModel.getInvoice_title_type().equals("1")) {

                    invoice_title_type = "1";

                    renzheng.setVisibility(View.GONE);
                    showImg3();
                    person_nvoice.setBackgroundResource(R.mipmap.redimg);
                    person_nvoice.setTextColor(getResources().getColor(R.color.red));
                    if (mFirstSelection.equals("1")) {
                        lin_1.setVisibility(View.GONE);
                        lin2.setVisibility(View.VISIBLE);
                    } else {
                        lin_1.setVisibility(View.GONE);
                        lin2.setVisibility(View.GONE);
                    }
                } else if (mInvoiceModel.getInvoice_title_type().equals("2")) {

                    //单位
                    showImg3();
                    enterprise_nvoice.setBackgroundResource(R.mipmap.redimg);
                    enterprise_nvoice.setTextColor(getResources().getColor(R.color.red));
                    // Paper with VAT special and an enterprise title is the only saved combination
                    // that leaves renzheng visible. This keeps the qualification screen reachable
                    // in read-only mode.
                    if (mFirstSelection.equals("1")) {
                        lin_1.setVisibility(View.VISIBLE);
                        lin2.setVisibility(View.VISIBLE);
                        renzheng.setVisibility(View.VISIBLE);
                    } else if (mFirstSelection.equals("2")) {
                        lin_1.setVisibility(View.VISIBLE);
                        lin2.setVisibility(View.GONE);
                        renzheng.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Each input is filled from the model and then disabled. The region text view and
        // loc_select are also made unclickable, so the address popup cannot open.
        editext_invoice_header.setText(mInvoiceModel.getInvoice_title());
        editext_invoice_header.setEnabled(false);
        editTextContent_sbh.setText(mInvoiceModel.getTaxpayer_number());
        editTextContent_sbh.setEnabled(false);
        editTextContent_tell.setText(mInvoiceModel.getRegistered_telephone());
        editTextContent_tell.setEnabled(false);
        editTextContent_bank.setText(mInvoiceModel.getBank());
        editTextContent_bank.setEnabled(false);
        editTextContent_adress.setText(mInvoiceModel.getRegistered_address());
        editTextContent_adress.setEnabled(false);
        editTextContent_bank_number.setText(mInvoiceModel.getBank_account());
        editTextContent_bank_number.setEnabled(false);
        editTextContent_name.setText(mInvoiceModel.getName());
        editTextContent_name.setEnabled(false);
        editTextContent_phone.setText(mInvoiceModel.getMobile());
        editTextContent_phone.setEnabled(false);
        editTextContent_dq.setText(mInvoiceModel.getAddress());
        editTextContent_dq.setEnabled(false);
        editTextContent_dq.setClickable(false);
        loc_select.setClickable(false);
        editTextContent_detailed_address.setText(mInvoiceModel.getDetailed_address());
        editTextContent_detailed_address.setEnabled(false);
        // With save hidden, check and contin cannot be reached on the read-only path.
        save.setVisibility(View.GONE);
    }

    @OnClick({R.id.paper_invoice, R.id.electronic_invoice, R.id.no_invoice, R.id.value_added_nvoice, R.id.special_VAT_invoice, R.id.person_nvoice, R.id.enterprise_nvoice, R.id.user_massess_img, R.id.loc_select, R.id.renzheng, R.id.save})
    public void OnClick(View view) {

        switch (view.getId()) {

            // 发票开具类型 值为1,2,3 (1:纸质发票 2:电子发票 ,3:不开具发票)
            case R.id.paper_invoice:

                // Paper shows both rows and the VAT special option, and shows lin2 only.
                opener_invoice = "1";
                invoice_type = "1";
                invoice_title_type = "1";
                mSecondSelection = "1";
                renzheng.setVisibility(View.GONE);
                second_selection.setVisibility(View.VISIBLE);
                third_selection.setVisibility(View.VISIBLE);
                mFirstSelection = "1";
                special_VAT_invoice.setVisibility(View.VISIBLE);
                showImg1();
                paper_invoice.setBackgroundResource(R.mipmap.redimg);
                paper_invoice.setTextColor(getResources().getColor(R.color.red));
                showImg2();
                value_added_nvoice.setBackgroundResource(R.mipmap.redimg);
                value_added_nvoice.setTextColor(getResources().getColor(R.color.red));
                showImg3();
                person_nvoice.setBackgroundResource(R.mipmap.redimg);
                person_nvoice.setTextColor(getResources().getColor(R.color.red));

                lin_1.setVisibility(View.GONE);
                lin2.setVisibility(View.VISIBLE);

                break;
            case R.id.electronic_invoice:

                // Electronic applies the same reset to ordinary and personal, but hides the VAT
                // special option and both panels.
                opener_invoice = "2";
                invoice_type = "1";
                invoice_title_type = "1";
                mSecondSelection = "1";

                second_selection.setVisibility(View.VISIBLE);
                third_selection.setVisibility(View.VISIBLE);
                person_nvoice.setVisibility(View.VISIBLE);
                renzheng.setVisibility(View.GONE);
                mFirstSelection = "2";
                showImg1();
                electronic_invoice.setBackgroundResource(R.mipmap.redimg);
                electronic_invoice.setTextColor(getResources().getColor(R.color.red));
                showImg2();
                value_added_nvoice.setBackgroundResource(R.mipmap.redimg);
                value_added_nvoice.setTextColor(getResources().getColor(R.color.red));
                special_VAT_invoice.setVisibility(View.GONE);
                showImg3();
                person_nvoice.setBackgroundResource(R.mipmap.redimg);
                person_nvoice.setTextColor(getResources().getColor(R.color.red));
                lin_1.setVisibility(View.GONE);
                lin2.setVisibility(View.GONE);
                break;
            case R.id.no_invoice:

                // No invoice changes only opener_invoice and mFirstSelection. invoice_type and
                // invoice_title_type keep their last values, and contin still sends them, while
                // check skips validation for code "3".
                opener_invoice = "3";

                renzheng.setVisibility(View.GONE);
                mFirstSelection = "3";
                showImg1();
                no_invoice.setBackgroundResource(R.mipmap.redimg);
                no_invoice.setTextColor(getResources().getColor(R.color.red));
                showImg2();
                showImg3();
                second_selection.setVisibility(View.GONE);
                third_selection.setVisibility(View.GONE);
                lin_1.setVisibility(View.GONE);
                lin2.setVisibility(View.GONE);
                break;

            case R.id.value_added_nvoice:

                // Ordinary kind resets the title to personal and shows the personal option again
                // after VAT special hid it. The panels follow the issuing method: lin2 for paper,
                // none for electronic.
                invoice_type = "1";
                invoice_title_type = "1";
                mSecondSelection = "1";
                renzheng.setVisibility(View.GONE);
                person_nvoice.setVisibility(View.VISIBLE);
                showImg2();
                value_added_nvoice.setBackgroundResource(R.mipmap.redimg);
                value_added_nvoice.setTextColor(getResources().getColor(R.color.red));

                showImg3();
                person_nvoice.setBackgroundResource(R.mipmap.redimg);
                person_nvoice.setTextColor(getResources().getColor(R.color.red));

                if (mFirstSelection.equals("1")) {
                    lin_1.setVisibility(View.GONE);
                    lin2.setVisibility(View.VISIBLE);
                } else {
                    lin_1.setVisibility(View.GONE);
                    lin2.setVisibility(View.GONE);
                }

                break;
            case R.id.special_VAT_invoice:

                // VAT special forces an enterprise title, hides the personal option, and shows
                // both panels and renzheng.
                invoice_type = "2";
                invoice_title_type = "2";
                mSecondSelection = "2";
                renzheng.setVisibility(View.VISIBLE);
                showImg2();
                special_VAT_invoice.setBackgroundResource(R.mipmap.redimg);
                special_VAT_invoice.setTextColor(getResources().getColor(R.color.red));

                showImg3();
                enterprise_nvoice.setBackgroundResource(R.mipmap.redimg);
                enterprise_nvoice.setTextColor(getResources().getColor(R.color.red));

                person_nvoice.setVisibility(View.GONE);

                lin_1.setVisibility(View.VISIBLE);
                lin2.setVisibility(View.VISIBLE);
                break;

            // invoice_title_type 单位类型 值为1,2 (1:个人/非企业单位, 2：企业单位)
            case R.id.person_nvoice:

                // Personal title hides renzheng. With paper it shows lin2 only; otherwise it shows
                // neither panel.
                invoice_title_type = "1";
                renzheng.setVisibility(View.GONE);
                showImg3();
                person_nvoice.setBackgroundResource(R.mipmap.redimg);
                person_nvoice.setTextColor(getResources().getColor(R.color.red));
                if (mFirstSelection.equals("1")) {
                    lin_1.setVisibility(View.GONE);
                    lin2.setVisibility(View.VISIBLE);
                } else {
                    lin_1.setVisibility(View.GONE);
                    lin2.setVisibility(View.GONE);
                }

                break;
            case R.id.enterprise_nvoice:

                // Enterprise title: with paper both panels show, and renzheng appears only when
                // mSecondSelection is "2". With electronic only lin_1 shows. For example,
                // electronic then enterprise gives codes 2/1/2, so check later needs only the
                // header. When mFirstSelection is "3", neither branch runs.
                invoice_title_type = "2";
                showImg3();
                enterprise_nvoice.setBackgroundResource(R.mipmap.redimg);
                enterprise_nvoice.setTextColor(getResources().getColor(R.color.red));

                if (mFirstSelection.equals("1")) {
                    lin_1.setVisibility(View.VISIBLE);
                    lin2.setVisibility(View.VISIBLE);
                    if (mSecondSelection.equals("2")) {
                        renzheng.setVisibility(View.VISIBLE);
                    } else {
                        renzheng.setVisibility(View.GONE);
                    }
                } else if (mFirstSelection.equals("2")) {
                    lin_1.setVisibility(View.VISIBLE);
                    lin2.setVisibility(View.GONE);
                    renzheng.setVisibility(View.GONE);
                }

                break;

            case R.id.user_massess_img:

                // Opens InvoicewarmActivity; no result is read back from it.
                launch(InvoicewarmActivity.class);

                break;

            case R.id.loc_select:
                System.out.println("+++++++++地址++++++++++");
                // The popup is created once and reused. Its listener stores the picked CardModel
                // and writes province, city and area with no separator into editTextContent_dq,
                // which check requires for paper invoices.
                if (cityPopupWindow == null) {
                    cityPopupWindow = new CityPopupWindowImpl(getWindow(), this);
                    cityPopupWindow.setOnAddressChangeListener(new CityPopupWindowImpl.OnAddressChangeListener() {
                        @Override
                        public void ondistrict(CardModel cardModel) {
                            OrderDetailsInvoiceSetting.this.cardModel = cardModel;
                            editTextContent_dq.setText(OrderDetailsInvoiceSetting.this.cardModel.getProvince() + "" + OrderDetailsInvoiceSetting.this.cardModel.getCity() + "" + OrderDetailsInvoiceSetting.this.cardModel.getArea());
                        }
                    });
                }
                cityPopupWindow.showPopWindow3();

                break;

            case R.id.renzheng:              //认证

                // Request code 0 below is what onActivityResult matches to pick up the returned
                // id. The launch is skipped whenever NoDoubleClickUtils.isDoubleClick() reports
                // true.
                Intent intent = new Intent(this, QualificationCertification.class);
                // This is true for a null id as well, which is then put as the "Id" extra.
                if (!"".equals(mInvoiceId)) {
                    intent.putExtra("Id", mInvoiceId);
                }
                intent.putExtra("audit_status",audit_status);
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    startActivityForResult(intent, 0);
                }
                break;

            case R.id.save:              //保存

                check();

                break;
        }
    }

    /**
     * Tests only the fields that the current codes require. If any is empty, it shows the
     * "incomplete" toast and stops; otherwise it calls contin.
     */
    private void check() {

        if (opener_invoice.equals("1")) {

            // Paper with a personal title and the ordinary kind needs header, name, phone, region
            // and street address. With the VAT special kind, or with an enterprise title, the
            // taxpayer number, telephone, bank, registered address and account are also required.
            // A kind code other than "1" or "2" saves nothing and shows nothing.
            if (invoice_title_type.equals("1")) {
                if (invoice_type.equals("1")) {
                    if (TextUtils.isEmpty(editext_invoice_header.getText().toString()) || TextUtils.isEmpty(editTextContent_name.getText().toString()) || TextUtils.isEmpty(editTextContent_phone.getText().toString()) ||
                            TextUtils.isEmpty(editTextContent_dq.getText().toString()) || TextUtils.isEmpty(editTextContent_detailed_address.getText().toString())) {
                        ToastUtils.showToastShort(OrderDetailsInvoiceSetting.this, "发票信息不全");
                    } else {
                        contin();
                    }
                } else if (invoice_type.equals("2")) {
                    if (TextUtils.isEmpty(editext_invoice_header.getText().toString()) || TextUtils.isEmpty(editTextContent_name.getText().toString()) || TextUtils.isEmpty(editTextContent_phone.getText().toString()) ||
                            TextUtils.isEmpty(editTextContent_dq.getText().toString()) || TextUtils.isEmpty(editTextContent_detailed_address.getText().toString()) ||
                            TextUtils.isEmpty(editTextContent_sbh.getText().toString()) || TextUtils.isEmpty(editTextContent_tell.getText().toString()) || TextUtils.isEmpty(editTextContent_bank.getText().toString()) || TextUtils.isEmpty(editTextContent_adress.getText().toString()) ||
                            TextUtils.isEmpty(editTextContent_bank_number.getText().toString())) {
                        ToastUtils.showToastShort(OrderDetailsInvoiceSetting.this, "发票信息不全");
                    } else {
                        contin();
                    }
                }

            } else if (invoice_title_type.equals("2")) {

                if (TextUtils.isEmpty(editext_invoice_header.getText().toString()) || TextUtils.isEmpty(editTextContent_name.getText().toString()) || TextUtils.isEmpty(editTextContent_phone.getText().toString()) ||
                        TextUtils.isEmpty(editTextContent_dq.getText().toString()) || TextUtils.isEmpty(editTextContent_detailed_address.getText().toString()) ||
                        TextUtils.isEmpty(editTextContent_sbh.getText().toString()) || TextUtils.isEmpty(editTextContent_tell.getText().toString()) || TextUtils.isEmpty(editTextContent_bank.getText().toString()) || TextUtils.isEmpty(editTextContent_adress.getText().toString()) ||
                        TextUtils.isEmpty(editTextContent_bank_number.getText().toString())) {
                    ToastUtils.showToastShort(OrderDetailsInvoiceSetting.this, "发票信息不全");
                } else {
                    contin();
                }

            }
        } else if (opener_invoice.equals("2")) {

            // Electronic ordinary needs only the header; electronic VAT special needs the header
            // plus the five tax and bank fields.
            if (invoice_type.equals("1")) {

                if (TextUtils.isEmpty(editext_invoice_header.getText().toString())) {
                    ToastUtils.showToastShort(OrderDetailsInvoiceSetting.this, "发票信息不全");
                } else {
                    contin();
                }
            } else if (invoice_type.equals("2")) {

                if (TextUtils.isEmpty(editext_invoice_header.getText().toString()) ||
                        TextUtils.isEmpty(editTextContent_sbh.getText().toString()) || TextUtils.isEmpty(editTextContent_tell.getText().toString()) || TextUtils.isEmpty(editTextContent_bank.getText().toString()) || TextUtils.isEmpty(editTextContent_adress.getText().toString()) ||
                        TextUtils.isEmpty(editTextContent_bank_number.getText().toString())) {
                    ToastUtils.showToastShort(OrderDetailsInvoiceSetting.this, "发票信息不全");
                } else {
                    contin();
                }
            }

        } else {

            // Any other issuing code, including "3", saves without checking any input.
            contin();
        }


    }

    /**
     * Reads every input whatever codes are chosen, so hidden panels still send whatever text they
     * hold. It builds an InvoicesettingModel with the three codes and posts it together with the
     * session token, user id, mInvoiceId and mOrderid.
     */
    private void contin() {

        String invoice_title = editext_invoice_header.getText().toString();
        String taxpayer_number = editTextContent_sbh.getText().toString();
        String registered_telephone = editTextContent_tell.getText().toString();
        String bank = editTextContent_bank.getText().toString();
        String registered_address = editTextContent_adress.getText().toString();
        String bank_account = editTextContent_bank_number.getText().toString();
        String name = editTextContent_name.getText().toString();
        String mobile = editTextContent_phone.getText().toString();
        // Region parts come from cardModel, not from the text shown in editTextContent_dq.
        String shen = cardModel.getProvince();
        String shi = cardModel.getCity();
        String qu = cardModel.getArea();
        String detailed_address = editTextContent_detailed_address.getText().toString();

//发票开具类型 值为1,2,3 (1:纸质 2:电子 ,3:不开具发票)  opener_invoice
//发票类型 值为1,2, (1:普通 2:增值税专用发票) invoice_type
//发票抬头类型 值为1,2 (1:个人/非企业单位, 2：企业单位) invoice_title_type
        InvoicesettingModel model = new InvoicesettingModel();
        model.setOpener_invoice(opener_invoice);
        model.setInvoice_type(invoice_type); //发票类型
        model.setInvoice_title_type(invoice_title_type); //发票抬头类型

        model.setInvoice_title(invoice_title);
        model.setTaxpayer_number(taxpayer_number);
        model.setRegistered_telephone(registered_telephone);
        model.setBank(bank);
        model.setRegistered_address(registered_address);
        model.setBank_account(bank_account);

        model.setName(name);
        model.setMobile(mobile);
        model.setIn_area_province(shen);
        model.setIn_area_city(shi);
        model.setIn_area_zone(qu);
        model.setDetailed_address(detailed_address);

        // The whole model is sent as a single JSON string argument of saveInvoice.
        String gson = new Gson().toJson(model);

        System.out.print("+++++++++++" + "mInvoiceId" + "+++++++++++++++" + mInvoiceId);


        // 保存发票
        ApiService.newInstance().getApiInterface().saveInvoice(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), mInvoiceId, mOrderid, gson, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(this) {
            @Override
            public void onSuccess(ResultModel<Object> objectResultModel) {
                // On success the screen closes and a short confirmation toast is shown.
                OrderDetailsInvoiceSetting.this.finish();
                Toast.makeText(OrderDetailsInvoiceSetting.this, "操作成功", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Resets the issuing-method group (paper, electronic, none) to the unselected look, before the
     * caller paints one option red.
     */
    private void showImg1() {
        paper_invoice.setBackgroundResource(R.mipmap.buleimg);
        electronic_invoice.setBackgroundResource(R.mipmap.buleimg);
        no_invoice.setBackgroundResource(R.mipmap.buleimg);
        paper_invoice.setTextColor(getResources().getColor(R.color.white));
        electronic_invoice.setTextColor(getResources().getColor(R.color.white));
        no_invoice.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Same reset for the kind group, ordinary and VAT special.
     */
    private void showImg2() {
        value_added_nvoice.setBackgroundResource(R.mipmap.buleimg);
        special_VAT_invoice.setBackgroundResource(R.mipmap.buleimg);
        value_added_nvoice.setTextColor(getResources().getColor(R.color.white));
        special_VAT_invoice.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Same reset for the title group, personal and enterprise.
     */
    private void showImg3() {
        person_nvoice.setBackgroundResource(R.mipmap.buleimg);
        enterprise_nvoice.setBackgroundResource(R.mipmap.buleimg);
        person_nvoice.setTextColor(getResources().getColor(R.color.white));
        enterprise_nvoice.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Last "IMAGE" value returned. Being a field, it keeps its value when a later result arrives
     * with no data.
     */
    String mImage = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (data != null) {
            mImage = data.getStringExtra("IMAGE");
        }
        // Any result for request code 0, including a cancel, replaces mInvoiceId with mImage
        // once an id has been returned.
        if (requestCode == 0 && mImage != null) {
            System.out.println("+++++++++++++++++++++++++" + mImage);
            mInvoiceId = mImage;
        }


    }

}
