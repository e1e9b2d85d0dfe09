/*
 * Offers a three-level invoice choice: whether and how to issue the invoice (paper, electronic or
 * none), the invoice kind (value_added_nvoice or special_VAT_invoice) and the title type
 * (person_nvoice or enterprise_nvoice). It also has inputs for title, tax and bank details and a
 * delivery region, and returns the result to the caller. onInit reads an optional stored model
 * from the launching intent, applies the no-invoice layout first, then replays the stored choice
 * through setView. OnClick keeps the string codes opener_invoice, invoice_type and
 * invoice_title_type in step with the highlighted buttons and decides which of lin_1, lin2 and
 * renzheng are visible. save packs the codes, input text, picked region and any image id returned
 * by QualificationCertification into a new InvoicesettingModel, then finishes with result code
 * 1004.
 */
package com.android.bsch.lhproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.CardModel;
import com.android.bsch.lhproject.model.InvoicesettingModel;
import com.android.bsch.lhproject.presenter.CityPopupWindowImpl;
import com.android.bsch.lhproject.ui.EditTextContent;

/**
 * The three code fields and the two selection mirrors are the only choice state carried between
 * clicks; handlers test mFirstSelection and mSecondSelection rather than checking which button is
 * highlighted.
 */
public class InvoicesettingActivity extends BaseActivity {

    /**
     * invoice_type is "1" after value_added_nvoice, paper_invoice or electronic_invoice and "2"
     * after special_VAT_invoice; it is null until one of those or setView assigns it, and a
     * no_invoice click leaves it unchanged.
     */
    private String invoice_type;
    /**
     * opener_invoice is "1" for paper_invoice, "2" for electronic_invoice and "3" for no_invoice,
     * the same codes setView matches against the stored model.
     */
    private String opener_invoice;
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
    @Bind(R.id.editTextContent_dq)
    TextView editTextContent_dq;
    @Bind(R.id.editTextContent_detailed_address)
    EditTextContent editTextContent_detailed_address;
    @Bind(R.id.v1)
    View v1;
    @Bind(R.id.second_selection)
    LinearLayout second_selection;
    @Bind(R.id.third_selection)
    LinearLayout third_selection;
    /**
     * invoice_title_type is "1" for person_nvoice and "2" for enterprise_nvoice; like invoice_type
     * it stays null until a choice or setView sets it, and it survives a later no_invoice click.
     */
    private String invoice_title_type;

    @Bind(R.id.renzheng)
    TextView renzheng;
    /**
     * 城市选择PopupWindow
     */
    private CityPopupWindowImpl cityPopupWindow;
    /**
     * 操作
     */
    CardModel cardModel;

    /**
     * 增值税发票id
     */
    String mInvoiceId = null;
    /**
     * 增值税发票修改
     */
    InvoicesettingModel mInvoiceModel;
    /**
     * 审核状态
     */
    String audit_status = null;

    /**
     * 第一次选中项目
     */
    String mFirstSelection ;

    /**
     * 第二次选中项目
     */
    String mSecondSelection ;

    //图片传来
    String mImage =null;
    /**
     * cardModel exists before any address pick so save can call its getters without a null check;
     * until the popup replaces it, its province decides whether save falls back to the stored
     * model.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        cardModel = new CardModel();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.invoicesetting_activity;
    }

    @Override
    protected void onInit() {
        // A non-null mVatInvoiceId marks an existing record: it picks which of the two labels
        // renzheng shows here and is forwarded as "Id" when renzheng is clicked.
        mInvoiceId = getIntent().getStringExtra("mVatInvoiceId");
        audit_status = getIntent().getStringExtra("audit_status");
        if (mInvoiceId != null) {
            renzheng.setText("修改认证资质");
        } else {
            renzheng.setText("认证资质");
        }
        // mVatInvoice is optional; when it is absent the screen stays in the no-invoice state set
        // below and save builds its model from the inputs alone.
        mInvoiceModel = (InvoicesettingModel) getIntent().getSerializableExtra("mVatInvoice");
        // These defaults repeat the no_invoice click so setView only has to overlay the stored
        // choice; a stored opener_invoice other than "1", "2" or "3" matches no branch there and
        // leaves this state in place.
        opener_invoice = "3";
        // The label chosen above is kept, but renzheng stays hidden until a paper, special-VAT,
        // enterprise combination makes it visible.
        renzheng.setVisibility(View.GONE);
        mFirstSelection ="3";
        showImg1();
        no_invoice.setBackgroundResource(R.mipmap.redimg);
        no_invoice.setTextColor(getResources().getColor(R.color.red));
        showImg2();
        showImg3();
        second_selection.setVisibility(View.GONE);
        third_selection.setVisibility(View.GONE);
        lin_1.setVisibility(View.GONE);
        lin2.setVisibility(View.GONE);
        // mSecondSelection starts at "1", the value-added state; only a special_VAT_invoice choice
        // moves it to "2", which is what lets a later paper enterprise click show renzheng.
        mSecondSelection = "1";

        if (mInvoiceModel != null) {
            setView();
        }

    }

    /**
     * Replays the stored opener_invoice, invoice_type and invoice_title_type through the same
     * highlight and visibility steps the matching clicks perform, then copies the stored text into
     * the inputs. It calls equals on the model's getters, so the model must carry a non-null
     * opener_invoice, and any branch that tests invoice_type or invoice_title_type needs that
     * value non-null too.
     */
    private void setView() {
        if (mInvoiceModel.getOpener_invoice().equals("3")) {
            //不开发票
            opener_invoice = "3";
            renzheng.setVisibility(View.GONE);
            mFirstSelection ="3";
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
            //电子发票
            opener_invoice = "2";
            // The electronic branch always stores invoice_type "1" and hides special_VAT_invoice,
            // as an electronic_invoice click does, whatever invoice_type the stored model holds.
            invoice_type = "1";
            second_selection.setVisibility(View.VISIBLE);
            third_selection.setVisibility(View.VISIBLE);
            person_nvoice.setVisibility(View.VISIBLE);
            renzheng.setVisibility(View.GONE);
            mFirstSelection ="2";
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
            // mFirstSelection was just set to "2", so here a person title hides both lin_1 and
            // lin2 and an enterprise title shows lin_1 only; the tests for "1" do not succeed in
            // this branch.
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
            } else {
                // Any title code other than "1" is stored as "2" in the electronic branch, whereas
                // the paper branch tests for "2" explicitly and ignores other codes.
                invoice_title_type = "2";
                showImg3();
                enterprise_nvoice.setBackgroundResource(R.mipmap.redimg);
                enterprise_nvoice.setTextColor(getResources().getColor(R.color.red));
                if (mFirstSelection.equals("1")) {
                    lin_1.setVisibility(View.VISIBLE);
                    lin2.setVisibility(View.VISIBLE);
                    renzheng.setVisibility(View.GONE);
                } else {
                    if (mFirstSelection.equals("2")) {
                        lin_1.setVisibility(View.VISIBLE);
                        lin2.setVisibility(View.GONE);
                        renzheng.setVisibility(View.GONE);
                    }
                }
            }

        } else if (mInvoiceModel.getOpener_invoice().equals("1")) {
           //纸质发票
            opener_invoice = "1";
            renzheng.setVisibility(View.GONE);
            second_selection.setVisibility(View.VISIBLE);
            third_selection.setVisibility(View.VISIBLE);
            // With mFirstSelection "1", every nested test below takes its paper path, so lin2
            // stays visible on every path through this branch.
            mFirstSelection ="1";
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
            // An invoice_type other than "1" or "2" skips both sub-branches and keeps the plain
            // paper defaults set just above, with invoice_type and mSecondSelection left as onInit
            // set them.
            if (mInvoiceModel.getInvoice_type().equals("1")) {
                invoice_type = "1";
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
                } else {
                    if (mInvoiceModel.getInvoice_title_type().equals("2")) {
                        invoice_title_type = "2";
                        showImg3();
                        enterprise_nvoice.setBackgroundResource(R.mipmap.redimg);
                        enterprise_nvoice.setTextColor(getResources().getColor(R.color.red));
                        if (mFirstSelection.equals("1")) {
                            lin_1.setVisibility(View.VISIBLE);
                            lin2.setVisibility(View.VISIBLE);
                            renzheng.setVisibility(View.GONE);
                        } else {
                            if (mFirstSelection.equals("2")) {
                                lin_1.setVisibility(View.VISIBLE);
                                lin2.setVisibility(View.GONE);
                                renzheng.setVisibility(View.GONE);
                            }
                        }
                    }
                }

            } else {
                //专票
                if (mInvoiceModel.getInvoice_type().equals("2")) {
                    invoice_type = "2";
                    mSecondSelection = "2";
                    // Only the paper branch reaches this point, so renzheng is shown here; the
                    // title test below hides it again for a person title and keeps it for an
                    // enterprise title.
                    if(mFirstSelection.equals("1")){
                        renzheng.setVisibility(View.VISIBLE);
                    }else{
                        renzheng.setVisibility(View.GONE);
                    }
                    showImg2();
                    special_VAT_invoice.setBackgroundResource(R.mipmap.redimg);
                    special_VAT_invoice.setTextColor(getResources().getColor(R.color.red));
                    showImg3();
                    enterprise_nvoice.setBackgroundResource(R.mipmap.redimg);
                    enterprise_nvoice.setTextColor(getResources().getColor(R.color.red));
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
                    } else {
                        if (mInvoiceModel.getInvoice_title_type().equals("2")) {
                            invoice_title_type = "2";
                            showImg3();
                            enterprise_nvoice.setBackgroundResource(R.mipmap.redimg);
                            enterprise_nvoice.setTextColor(getResources().getColor(R.color.red));
                            if (mFirstSelection.equals("1")) {
                                lin_1.setVisibility(View.VISIBLE);
                                lin2.setVisibility(View.VISIBLE);
                                renzheng.setVisibility(View.VISIBLE);
                            } else {
                                if (mFirstSelection.equals("2")) {
                                    lin_1.setVisibility(View.VISIBLE);
                                    lin2.setVisibility(View.GONE);
                                    renzheng.setVisibility(View.GONE);
                                }
                            }
                        }
                    }


                }

            }

        }

        // The inputs are filled whichever branch ran, including no invoice, so inputs the chosen
        // layout hides still receive the stored text.
        editext_invoice_header.setText(mInvoiceModel.getInvoice_title());
        editTextContent_sbh.setText(mInvoiceModel.getTaxpayer_number());
        editTextContent_tell.setText(mInvoiceModel.getRegistered_telephone());
        editTextContent_bank.setText(mInvoiceModel.getBank());
        editTextContent_adress.setText(mInvoiceModel.getRegistered_address());
        editTextContent_bank_number.setText(mInvoiceModel.getBank_account());
        editTextContent_name.setText(mInvoiceModel.getName());
        editTextContent_phone.setText(mInvoiceModel.getMobile());
        // Only the displayed text is set here; cardModel is left as it is, so saving without a new
        // pick falls back to these three loaded values.
        editTextContent_dq.setText(mInvoiceModel.getIn_area_province() + mInvoiceModel.getIn_area_city() + mInvoiceModel.getIn_area_zone());
        editTextContent_detailed_address.setText(mInvoiceModel.getDetailed_address());

    }

    /**
     * One dispatcher handles all eleven clickable ids. paper_invoice and electronic_invoice reset
     * the kind and title codes to "1". The kind and title clicks only touch their own level,
     * reading mFirstSelection and mSecondSelection to decide what to show.
     */
    @OnClick({R.id.electronic_invoice, R.id.no_invoice, R.id.paper_invoice, R.id.value_added_nvoice, R.id.special_VAT_invoice, R.id.person_nvoice, R.id.enterprise_nvoice, R.id.renzheng, R.id.save, R.id.user_massess_img, R.id.loc_select})
    public void OnClick(View view) {
        switch (view.getId()) {
            // Electronic forces value_added_nvoice and person_nvoice: special_VAT_invoice is
            // hidden, all three codes become "1", and both lin_1 and lin2 close until an
            // enterprise click reopens lin_1.
            case R.id.electronic_invoice:
                opener_invoice = "2";
                invoice_type = "1";
                invoice_title_type = "1";
                mSecondSelection = "1";
                second_selection.setVisibility(View.VISIBLE);
                third_selection.setVisibility(View.VISIBLE);
                person_nvoice.setVisibility(View.VISIBLE);
                renzheng.setVisibility(View.GONE);
                mFirstSelection ="2";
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
            // Only opener_invoice changes here; invoice_type and invoice_title_type keep their
            // earlier values and save still writes them, even though the kind and title rows are
            // hidden and un-highlighted.
            case R.id.no_invoice:
                opener_invoice = "3";
                renzheng.setVisibility(View.GONE);
                mFirstSelection ="3";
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
            // Paper resets the kind and title to value_added_nvoice and person_nvoice, brings
            // special_VAT_invoice back, and opens lin2, which every later paper choice keeps
            // visible.
            case R.id.paper_invoice:
                opener_invoice = "1";
                invoice_type = "1";
                invoice_title_type = "1";
                mSecondSelection = "1";
                renzheng.setVisibility(View.GONE);
                second_selection.setVisibility(View.VISIBLE);
                third_selection.setVisibility(View.VISIBLE);
                mFirstSelection ="1";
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
            case R.id.value_added_nvoice:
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
                // Example: after paper (mFirstSelection "1") lin2 stays open and lin_1 closes;
                // after electronic ("2") both close.
                if (mFirstSelection.equals("1")) {
                    lin_1.setVisibility(View.GONE);
                    lin2.setVisibility(View.VISIBLE);
                } else {
                    lin_1.setVisibility(View.GONE);
                    lin2.setVisibility(View.GONE);
                }
                break;
            case R.id.special_VAT_invoice:
                invoice_type = "2";
                // Both branches end with invoice_title_type "2" because the second if overwrites
                // the first; only renzheng differs, shown after paper and hidden otherwise.
                if(mFirstSelection.equals("1")){
                    invoice_title_type = "2";
                }else{
                    invoice_title_type ="1";
                }
                mSecondSelection = "2";
                if(mFirstSelection.equals("1")){
                    renzheng.setVisibility(View.VISIBLE);
                    invoice_title_type = "2";
                }else{
                    renzheng.setVisibility(View.GONE);
                    invoice_title_type ="2";
                }
                showImg2();
                special_VAT_invoice.setBackgroundResource(R.mipmap.redimg);
                special_VAT_invoice.setTextColor(getResources().getColor(R.color.red));
                showImg3();
                enterprise_nvoice.setBackgroundResource(R.mipmap.redimg);
                enterprise_nvoice.setTextColor(getResources().getColor(R.color.red));
                // Hiding person_nvoice leaves enterprise_nvoice as the only title for special VAT;
                // a value_added_nvoice click shows it again.
                person_nvoice.setVisibility(View.GONE);
                lin_1.setVisibility(View.VISIBLE);
                lin2.setVisibility(View.VISIBLE);
                break;
            case R.id.person_nvoice:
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
                invoice_title_type = "2";
                showImg3();
                enterprise_nvoice.setBackgroundResource(R.mipmap.redimg);
                enterprise_nvoice.setTextColor(getResources().getColor(R.color.red));
                // Example: paper, then special_VAT_invoice, then enterprise gives mFirstSelection
                // "1" and mSecondSelection "2", so renzheng shows; paper, then value_added_nvoice,
                // then enterprise keeps it hidden. With mFirstSelection "3" this case changes no
                // rows and leaves renzheng as it was.
                if (mFirstSelection.equals("1")) {
                    lin_1.setVisibility(View.VISIBLE);
                    lin2.setVisibility(View.VISIBLE);
                    if(mSecondSelection.equals("2")){
                        renzheng.setVisibility(View.VISIBLE);
                    }else{
                        renzheng.setVisibility(View.GONE);
                    }
                } else {
                    if (mFirstSelection.equals("2")) {
                        lin_1.setVisibility(View.VISIBLE);
                        lin2.setVisibility(View.GONE);
                        renzheng.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.renzheng:
                // Request code 0; "Id" is sent only for an existing record, audit_status is sent
                // even when null, and the image id that comes back is caught by onActivityResult.
                Intent i = new Intent(this, QualificationCertification.class);
                if (mInvoiceId != null) {
                    i.putExtra("Id",mInvoiceId);
                }
                i.putExtra("audit_status",audit_status);
                startActivityForResult(i,0);
                break;
            case R.id.save:
                // Every input is read regardless of which rows are visible, so hidden inputs
                // contribute whatever text they hold, stored or typed earlier.
                String title = editext_invoice_header.getText().toString();
                String shibie = editTextContent_sbh.getText().toString();
                String dh = editTextContent_tell.getText().toString();
                String rkh = editTextContent_bank.getText().toString();
                String dz = editTextContent_adress.getText().toString();
                String rkzh = editTextContent_bank_number.getText().toString();
                String yhr = editTextContent_name.getText().toString();
                String sjhm = editTextContent_phone.getText().toString();
                String dq = cardModel.getProvince();
                String city = cardModel.getCity();
                String qx = cardModel.getArea();
                // Only the province is tested: when it is null, city and area are replaced from
                // the stored model too. Without a stored model, cardModel's own values are saved
                // as they are.
                if (dq == null && mInvoiceModel != null) {
                    dq = mInvoiceModel.getIn_area_province();
                    city = mInvoiceModel.getIn_area_city();
                    qx = mInvoiceModel.getIn_area_zone();
                }
                String xxdz = editTextContent_detailed_address.getText().toString();
                InvoicesettingModel invoiceSettingModel = new InvoicesettingModel();
                invoiceSettingModel.setOpener_invoice(opener_invoice);
                invoiceSettingModel.setInvoice_type(invoice_type);
                invoiceSettingModel.setInvoice_title_type(invoice_title_type);
                invoiceSettingModel.setInvoice_title(title);
                invoiceSettingModel.setTaxpayer_number(shibie);
                invoiceSettingModel.setRegistered_telephone(dh);
                invoiceSettingModel.setBank(rkh);
                invoiceSettingModel.setRegistered_address(dz);
                invoiceSettingModel.setBank_account(rkzh);
                invoiceSettingModel.setName(yhr);
                invoiceSettingModel.setMobile(sjhm);
                invoiceSettingModel.setIn_area_province(dq);
                invoiceSettingModel.setIn_area_city(city);
                invoiceSettingModel.setIn_area_zone(qx);
                invoiceSettingModel.setDetailed_address(xxdz);
                Intent intent = new Intent();
                // The caller reads the result under "INVOICE"; it is a freshly built model, so
                // mInvoiceModel itself is never modified.
                intent.putExtra("INVOICE", invoiceSettingModel);
                //发票图片Id
                if(mImage != null){
                    intent.putExtra("mImageId", mImage);
                }

                // The caller must check for result code 1004 to get this intent; leaving by back
                // never reaches setResult and gives the default cancelled result instead.
                setResult(1004, intent);
                this.finish();
                break;
            case R.id.user_massess_img:
           launch(InvoicewarmActivity.class);
                break;
            case R.id.loc_select:
                System.out.println("+++++++++地址++++++++++");
                // The popup and its listener are created once and reused, so later picks go
                // through the same listener and simply replace cardModel and the region text.
                if (cityPopupWindow == null) {
                    cityPopupWindow = new CityPopupWindowImpl(getWindow(), this);
                    cityPopupWindow.setOnAddressChangeListener(new CityPopupWindowImpl.OnAddressChangeListener() {
                        @Override
                        public void ondistrict(CardModel CardModel) {
                            // cardModel is replaced rather than filled in, so save reads this
                            // pick's province and, once it is non-null, no longer falls back to
                            // the stored model.
                            cardModel = CardModel;
                            editTextContent_dq.setText(cardModel.getProvince() + cardModel.getCity() + cardModel.getArea());
                        }
                    });
                }
                cityPopupWindow.showPopWindow3();
                break;
        }
    }

    /**
     * Returns the paper, electronic and no-invoice buttons to the unselected background and white
     * text; callers must run this before painting the chosen button red, or the reset would
     * overwrite the highlight.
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
     * Same reset for the kind row, always called before value_added_nvoice or special_VAT_invoice
     * is highlighted.
     */
    private void showImg2() {
        value_added_nvoice.setBackgroundResource(R.mipmap.buleimg);
        special_VAT_invoice.setBackgroundResource(R.mipmap.buleimg);
        value_added_nvoice.setTextColor(getResources().getColor(R.color.white));
        special_VAT_invoice.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Same reset for the title row, always called before person_nvoice or enterprise_nvoice is
     * highlighted.
     */
    private void showImg3() {
        person_nvoice.setBackgroundResource(R.mipmap.buleimg);
        enterprise_nvoice.setBackgroundResource(R.mipmap.buleimg);
        person_nvoice.setTextColor(getResources().getColor(R.color.white));
        enterprise_nvoice.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returning activity with data overwrites mImage regardless of request code, and
        // getStringExtra yields null when IMAGE is absent, so such a result clears an earlier
        // image id; a null data intent leaves it untouched.
        if (data !=null) {
            mImage = data.getStringExtra("IMAGE");
        }
        if(requestCode ==0){
            System.out.println("+++++++++++++++++++++++++"+mImage);
        }

    }


}
