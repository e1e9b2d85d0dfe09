/*
 * Fixed pickup guide page on the same layout as the payment page. onInit sets the heading, the
 * title and a two-paragraph text explaining how members reserve goods and collect them by showing
 * their pickup QR code.
 */
package com.android.bsch.lhproject.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;

public class PickupGuideActivity extends BaseActivity {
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
        text_count1.setText("取货指南：");
        title_tv.setText("取货指南");
        // The leading full-width spaces indent each paragraph, and the double newline puts a blank
        // line between the two.
        text_count.setText("　　取货分为2个部分，第一个部分是旗舰店里面商品的取货，第二个是附近联盟服务商里面的服务的取货。\n\n" +
                "　　在我的订单里面选取取货数量与取货时间，预约成功后，可以去预约的联盟服务商或公益使者处领取，发货人员查询到该订单后将商品出库，只需会员出示自己的取货二维码即可，在联盟服务商处购买的服务不用进行商品出库操作，服务商扫描用户提供的取货二维码即可交易成功。");

    }

    @Override
    protected int getRootViewId() {
        return R.layout.shop_directory_item;
    }
}
