/*
 * Shows a fixed page about the supported payment methods, using the shop_directory_item layout.
 * onInit writes a heading, a screen title and the body text into the three bound text views.
 */
package com.android.bsch.lhproject.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;

public class PaymentmethodActivity extends BaseActivity {
    @Bind(R.id.text_count1)
    TextView text_count1;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.text_count)
    TextView text_count;

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected void onInit() {
        text_count1.setText("支付方式:");
        title_tv.setText("支付方式");
        text_count.setText("　　目前支持的支付方式:微信支付与支付宝支付，后期会推出其它支付方式，敬请等待！");

    }

    @Override
    protected int getRootViewId() {
        // This is the same layout PickupGuideActivity uses. It must hold text_count, title_tv and
        // text_count1, or binding fails.
        return R.layout.shop_directory_item;
    }
}
