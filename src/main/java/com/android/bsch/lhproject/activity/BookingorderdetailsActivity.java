/*
 * Shows one booking whose values arrive as intent string extras. When the status is "0", the
 * button opens the upload screen with the ids of that booking. When that screen returns under
 * request code 2, this screen sets result code 1 for its own caller and finishes. onInit must run
 * before onClick, because the extras it stores in fields are what the click forwards.
 */
package com.android.bsch.lhproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.usermodular.UploadExaminationDetailsActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;

public class BookingorderdetailsActivity extends BaseActivity {
    @Bind(R.id.cenumber_id)
    TextView cenumber_id;
    @Bind(R.id.name_id)
    TextView name_id;
    @Bind(R.id.phone_id)
    TextView phone_id;
    @Bind(R.id.time_id)
    TextView time_id;
    @Bind(R.id.zt_id)
    TextView zt_id;
    @Bind(R.id.button)
    TextView button;
    /**
     * The values are kept as raw strings with no parsing. licence is shown here and forwarded
     * under the key "car_num", not under "licence".
     */
    private String user_id,id,name,phone,licence,car_id,appointment_time,status;
    @Override
    protected void onInit() {
        user_id=getIntent().getStringExtra("user_id");
        id=getIntent().getStringExtra("id");
        name=getIntent().getStringExtra("name");
        phone=getIntent().getStringExtra("phone");
        licence=getIntent().getStringExtra("licence");
        appointment_time=getIntent().getStringExtra("appointment_time");
        status=getIntent().getStringExtra("status");
        car_id=getIntent().getStringExtra("car_id");
        name_id.setText(name);
        phone_id.setText(phone);
        time_id.setText(appointment_time);
        cenumber_id.setText(licence);
        // Only the exact string "0" counts as not uploaded and keeps the button visible. Any other
        // value, such as "1", shows uploaded and removes the button, so no second upload can
        // start. A missing status extra leaves status null, and this call then throws.
        if(status.equals("0")){
            zt_id.setText("未上传");
        }else{
            zt_id.setText("已上传");
            button.setVisibility(View.GONE);
        }
    }

    @OnClick({ R.id.button })
    public  void onClick(View view) {
        if (view.getId() == R.id.button) {
            Intent intent = new Intent(BookingorderdetailsActivity.this, UploadExaminationDetailsActivity.class);
            intent.putExtra("user_id", user_id);
            intent.putExtra("id", id);
            intent.putExtra("car_num", licence);
            intent.putExtra("car_id", car_id);
            // Request code 2 is the value that onActivityResult checks. The screen only opens when
            // NoDoubleClickUtils.isDoubleClick returns false.
            if(!NoDoubleClickUtils.isDoubleClick()){
                startActivityForResult(intent, 2);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 2 is handled the same way whatever its resultCode or data: result 1 with an
        // empty intent is set first, then the screen finishes. Other request codes are ignored.
        if (requestCode == 2) {
            setResult(1, new Intent());
            finish();
        }
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected int getRootViewId() {
        return R.layout.bookingorder_details;
    }
}
