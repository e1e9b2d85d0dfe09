/*
 * Lets the user enter a delivery address, either as a new address or as an edit of an existing
 * one. onInit reads the "flag" extra, and the value "adapter" selects edit mode, which prefills
 * the form from the intent. The region selector opens a CityPopupWindowImpl whose callback stores
 * the chosen province, city and district in fields. Submit checks four inputs, then calls editAddr
 * in edit mode or addAddr otherwise, and closes the screen when the request succeeds.
 */
package com.android.bsch.lhproject.activity.ordrerconfir;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.CardModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.CityPopupWindowImpl;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

public class AddAddressActivity extends BaseActivity {

    @Bind(R.id.recepic_region_tv)
    TextView recepic_region_tv;
    @Bind(R.id.txt_hint)
    TextView txt_hint;
    @Bind(R.id.recepic_name_et)
    EditText recepic_name_et;
    @Bind(R.id.recepic_phone_et)
    EditText recepic_phone_et;
    @Bind(R.id.recepic_detailed_et)
    EditText recepic_detailed_et;

    /**
     * flag selects add or edit mode. province, city and district are sent by both requests; they
     * come from the intent in edit mode, or from the region popup.
     */
    String flag;
    String addrId;
    String province;
    String city;


    /**
     * def_addr is read from the intent only in edit mode, and only change sends it, together with
     * addrId.
     */
    String def_addr;
    String district;

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected void onInit() {
        flag = getIntent().getStringExtra("flag");
//        修改
        if (flag.equals("adapter")) {
            addrId = getIntent().getStringExtra("ID");
            String name = getIntent().getStringExtra("name");
            String phone = getIntent().getStringExtra("phone");
            province = getIntent().getStringExtra("province");
            city = getIntent().getStringExtra("city");
            def_addr = getIntent().getStringExtra("def_addr");
            district = getIntent().getStringExtra("district");
            String addr = getIntent().getStringExtra("addr");
            // The parts are joined without separators, so "A", "B" and "C" show as "ABC". A
            // missing extra appears as the text "null".
            recepic_region_tv.setText(province + city + district);
            recepic_name_et.setText(name);
            recepic_phone_et.setText(phone);
            recepic_detailed_et.setText(addr);
            // Clears txt_hint, as the region callback does once a region is known.
            txt_hint.setText("");
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.acativity_add_address;
    }


    @OnClick({R.id.new_back_img, R.id.address_selecter, R.id.new_address_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_back_img:
                finish();
                break;
            case R.id.address_selecter:
                // Hides the soft keyboard of the focused view before the popup opens; when no view
                // has focus there is nothing to hide.
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                // The popup and its listener are built once and reused on later taps.
                if (cityPopupWindow == null) {
                    cityPopupWindow = new CityPopupWindowImpl(getWindow(), this);
                    cityPopupWindow.setOnAddressChangeListener(new CityPopupWindowImpl.OnAddressChangeListener() {
                        @Override
                        public void ondistrict(CardModel district) {
                            address = district.getProvince() + district.getCity() + district.getArea();
                            // The popup's choice overwrites any values loaded from the intent, so
                            // an edit can change the region.
                            province = district.getProvince();
                            city = district.getCity();
                            AddAddressActivity.this.district = district.getArea();
                            recepic_region_tv.setText(district.getProvince() + district.getCity() + district.getArea());
                            txt_hint.setText("");
                        }
                    });
                }
                cityPopupWindow.showPopWindow3();
                break;
            case R.id.new_address_bt:

                // The checks run in the order name, phone, region, then detail. The first empty
                // field shows a toast and returns without sending a request. Whitespace-only text
                // passes, since TextUtils.isEmpty only tests for null or zero length.
                if (TextUtils.isEmpty(recepic_name_et.getText().toString())) {
                    Toast.makeText(AddAddressActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(recepic_phone_et.getText().toString())) {
                    Toast.makeText(AddAddressActivity.this, "请输入联系电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(recepic_region_tv.getText().toString())) {
                    Toast.makeText(AddAddressActivity.this, "请选择省市区", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(recepic_detailed_et.getText().toString())) {
                    Toast.makeText(AddAddressActivity.this, "请输入详细地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (flag.equals("adapter")) {
                    change();
                } else {
                    add();
                }

                break;

        }

    }

    private void add() {



        // Sends the token, the user id and the device details from VersionCode, then the region
        // parts and the three typed fields. Only onSuccess is overridden here, so the screen stays
        // open unless the request succeeds.
        ApiService.newInstance().getApiInterface().addAddr(
                SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                VersionCode.getsystemtype(), VersionCode.getversion(this),
                VersionCode.getphonetype(), province, city,
                district, recepic_detailed_et.getText().toString(),
                recepic_name_et.getText().toString(), recepic_phone_et.getText().toString()
        ).enqueue(new OnResponseListener<ResultModel<Object>>(this) {

            @Override
            public void onSuccess(ResultModel<Object> model) {
                finish();
            }

        });
    }

    private void change() {
        // Takes the same arguments as addAddr, plus def_addr and addrId taken from the intent in
        // edit mode.
        ApiService.newInstance().getApiInterface().editAddr(
                SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                VersionCode.getsystemtype(), VersionCode.getversion(this),
                VersionCode.getphonetype(), province, city,
                district, recepic_detailed_et.getText().toString(),
                recepic_name_et.getText().toString(), recepic_phone_et.getText().toString(),
                def_addr, addrId
        ).enqueue(new OnResponseListener<ResultModel<Object>>(this) {
            @Override
            public void onSuccess(ResultModel<Object> model) {
                finish();
            }

        });

    }

    String address;
    /**
     * Created on the first tap of the region selector.
     */
    private CityPopupWindowImpl cityPopupWindow;


}
