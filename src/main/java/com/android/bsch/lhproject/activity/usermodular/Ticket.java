/*
 * Shows invoice details passed in by the starting intent as an InvoiceModel under the key
 * "TICKET_INFO", one getter per text view, with a back control that closes the screen.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.InvoiceModel;

public class Ticket extends BaseActivity {
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.check_code)
    TextView check_code;
    @Bind(R.id.bank)
    TextView bank;
    @Bind(R.id.bank_acount)
    TextView bank_acount;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.address)
    TextView address;

    private InvoiceModel shopInfo;

    @Override
    protected void onInit() {

    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // The extra is read in onCreateView rather than onInit, and when it is absent the cast
        // yields null and the views keep whatever the layout defines.
        shopInfo = (InvoiceModel) getIntent().getSerializableExtra("TICKET_INFO");
        if (null != shopInfo) {
            setData();
        }
    }

    private void setData() {
        // Getter-to-view mapping is not one-to-one by name: the name view shows getCityName and
        // bank_acount shows getBankUserName, so match on getters when editing.
        name.setText(shopInfo.getCityName());
        check_code.setText(shopInfo.getCode());
        bank.setText(shopInfo.getBankName());
        bank_acount.setText(shopInfo.getBankUserName());
        phone.setText(shopInfo.getPhone());
        address.setText(shopInfo.getAddr());
    }

    @Override
    protected int getRootViewId() {
        return R.layout.ticket;
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        // Only the back id is handled; any other view wired here would fall through and do
        // nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
