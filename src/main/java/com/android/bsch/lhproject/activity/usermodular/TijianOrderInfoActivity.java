/*
 * Shows an order-info screen whose title is fixed and whose info text is replaced only for one
 * status value passed in the intent; all setup happens in onInit.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;

public class TijianOrderInfoActivity extends BaseActivity {

    /**
     * Intent key a caller must use to pass the status string read in onInit.
     */
    public static final String EXTRA_STATUS="extra_status";
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.info_text)
    TextView infoText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onInit() {
        titleTv.setText("体检预约订单");
        String extra_status=getIntent().getStringExtra(EXTRA_STATUS);
        // Calling equals on the literal tolerates a missing extra: null or any value other than
        // "3" leaves the layout's own info text.
        if ("3".equals(extra_status)){
            infoText.setText("审核未通过，请联系联盟服务商");
        }
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_tijian_order_info;
    }
}
