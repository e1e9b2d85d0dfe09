/*
 * Form for creating a receiving address, or for editing one passed in under the receiptAddress
 * extra. onInit fills the form from that address. onClick handles the region picker and the back
 * image, and on the save button it runs doValidation and then doNewAddreee. After a successful
 * save, any change that touches the default address is broadcast to the order confirmation screen,
 * and the activity returns result code 1001 and closes. The province, city and area fields are
 * shared between the region picker's callback and the save request.
 */
package com.android.bsch.lhproject.activity.mallsmodular.newaddress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.mallsmodular.confirmorder.ConfirmOrderActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.CardModel;
import com.android.bsch.lhproject.model.ReceiptAddress;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.CityPopupWindowImpl;
import com.android.bsch.lhproject.ui.swicthbutton.SwitchButton;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.TextValidate;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;

/**
 * Description:新建地址
 */
public class NewAddressActivity extends BaseActivity {


    @Bind(R.id.recepic_name_et)
    EditText recepicNameEt;
    @Bind(R.id.recepic_phone_et)
    EditText recepicPhoneEt;
    @Bind(R.id.recepic_region_tv)
    TextView recepicRegionTv;
    @Bind(R.id.recepic_detailed_et)
    EditText recepicDetailedEt;
    @Bind(R.id.sb_custom)
    SwitchButton sbCustom;
    @Bind(R.id.new_address_bt)
    Button newAddressBt;
    @Bind(R.id.activity_new_address)
    RelativeLayout activityNewAddress;
    /**
     * Set only by the region picker callback. When an existing address is edited without reopening
     * the picker, these remain null and are sent as null.
     */
    String province;
    String city;
    String area;
    /**
     * Created on the first region tap and reused after that.
     */
    CityPopupWindowImpl cityPopupWindow;
    /**
     * Address being edited. Null means a new address is being created, and this also decides the
     * id sent with the save request.
     */
    ReceiptAddress receiptAddress;

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_new_address;
    }

    @Override
    protected void onInit() {
        receiptAddress = (ReceiptAddress) getIntent().getSerializableExtra("receiptAddress");
        if (receiptAddress != null) {
            recepicNameEt.setText(receiptAddress.getName());
            recepicPhoneEt.setText(receiptAddress.getTel());
            recepicDetailedEt.setText(receiptAddress.getAddr());
            System.out.println("++++++++++++++++++++++++++++++++++" + receiptAddress.getAddr());
            recepicRegionTv.setText(receiptAddress.getArea());
            // Only the exact string 1 turns the default switch on. Any other value, including
            // null, leaves the switch in the state the layout gives it.
            if ("1".equals(receiptAddress.getDef_addr())) {
                sbCustom.setChecked(true);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.new_address_bt, R.id.recepic_region_tv, R.id.new_back_img, R.id.sb_custom})
    public void onClick(View view) {
        // sb_custom is listed in the annotation but has no case here, so this method adds no
        // behaviour to its click.
        switch (view.getId()) {
            case R.id.new_address_bt:
                // The address is saved only when every check passes. A null id asks for a new
                // address; otherwise the existing id is sent.
                if (doValidation()) {
                    if (receiptAddress == null) {
                        doNewAddreee(null);
                    } else {
                        doNewAddreee(receiptAddress.getId());
                    }
                }
                break;
            case R.id.recepic_region_tv:
                //城市指定
                if (cityPopupWindow == null) {
                    cityPopupWindow = new CityPopupWindowImpl(getWindow(), this);
                }
                cityPopupWindow.showPopWindow3();
                // The picked province, city and area are kept separately for the request and
                // joined without separators for display.
                cityPopupWindow.setOnAddressChangeListener(new CityPopupWindowImpl.OnAddressChangeListener() {
                    @Override
                    public void ondistrict(CardModel cardModel) {
                        province = cardModel.getProvince();
                        city = cardModel.getCity();
                        area = cardModel.getArea();
                        recepicRegionTv.setText(cardModel.getProvince() + cardModel.getCity() + cardModel.getArea());
                    }
                });
                break;
            case R.id.new_back_img:
                finish();
                break;
        }
    }

    //数据校验
    public boolean doValidation() {
        // The name must be 1 to 6 characters. It must not be empty once trimmed, while the upper
        // limit counts spaces.
        if (recepicNameEt.getText().toString().trim().length() <= 0 || recepicNameEt.getText().toString().toString().length() >
                6) {
            ToastUtils.showToastShort(this, getString(R.string.new_address_name));
            return false;
        }
        // The phone is trimmed before TextValidate checks it, and the same trimmed text is what
        // gets sent.
        if (!TextValidate.ValidatePhone(recepicPhoneEt.getText().toString().trim())) {
            ToastUtils.showToastShort(this, getString(R.string.new_address_phone));
            return false;
        }

        // The detail must not be empty once trimmed and must be at most 80 characters before
        // trimming. The value sent is the trimmed one.
        if (recepicDetailedEt.getText().toString().trim().length() <= 0 ||
                recepicDetailedEt.getText().toString().toString().length() > 80) {
            ToastUtils.showToastShort(this, getString(R.string.new_address_detailed));
            return false;
        }
        // In edit mode the region view is prefilled from the stored area, so this check passes
        // even when the picker was never opened.
        if (recepicRegionTv.getText().toString().trim().length() == 0) {
            ToastUtils.showToastShort(this, getString(R.string.new_address_area));
            return false;
        }

        return true;
    }

    //新建网络请求地址
    public void doNewAddreee(String id) {
        // The trimmed phone text fills two parameters, and one parameter is always null. The
        // default flag is sent as 1 or 0 depending on the switch.
        ApiService.newInstance().getApiInterface().postNewAddress(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                id, recepicNameEt.getText().toString().trim(),
                province, city, area,
                recepicDetailedEt.getText().toString().trim(),
                null,
                recepicPhoneEt.getText().toString().trim(),
                recepicPhoneEt.getText().toString().trim(),
                sbCustom.isChecked() ? "1" : "0",
                VersionCode.getsystemtype(), VersionCode.getversion(this),
                VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(this) {

            @Override
            public void onSuccess(ResultModel<Object> model) {
                //修改设置默认的时候
                if (sbCustom.isChecked() || (receiptAddress != null && "1".equals(receiptAddress.getDef_addr()))) {
                    ReceiptAddress receiptAddress1 = new ReceiptAddress();
                    // Existence is false only when a default address had its switch turned off. A
                    // stored flag of 1 with the switch off gives existence false and def_addr 0,
                    // while the switch on gives existence true and def_addr 1.
                    if (receiptAddress != null && "1".equals(receiptAddress.getDef_addr()) && (!sbCustom.isChecked())) {
                        receiptAddress1.setExistence(false);
                    } else {
                        receiptAddress1.setExistence(true);
                    }
                    receiptAddress1.setDef_addr(sbCustom.isChecked() ? "1" : "0");
                    receiptAddress1.setName(recepicNameEt.getText().toString().trim());
                    receiptAddress1.setAddr(recepicDetailedEt.getText().toString().trim());
                    receiptAddress1.setTel(recepicPhoneEt.getText().toString().trim());
                    // The broadcast carries the values read again from the form, under the
                    // receiptAddress key.
                    Intent intenter = new Intent(ConfirmOrderActivity.DEFAULT_ADRESS);
                    intenter.putExtra("receiptAddress", receiptAddress1);
                    sendBroadcast(intenter);
                }
                Intent intent = new Intent();
                intent.putExtra("success", "success");
                // Result code 1001 with the success extra is set only here, after a successful
                // response.
                setResult(1001, intent);
                finish();
            }
        });
    }

}
