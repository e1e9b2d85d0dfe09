/*
 * Shows a fixed shopping-guide screen: onInit writes the title, the heading and a long body text
 * into three bound TextViews, and getRootViewId supplies the layout that contains them.
 */
package com.android.bsch.lhproject.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;

//购物指南
public class ShoppingDirectoryActivity extends BaseActivity {

    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.text_count1)
    TextView text_count1;
    @Bind(R.id.text_count)
    TextView text_count;

    @Override
    protected void onInit() {
        title_tv.setText("购物指南");
        text_count1.setText("购物指南:");
        // The body uses full-width spaces as paragraph indents, and the "\n" pairs leave a blank
        // line between paragraphs.
        text_count.setText("　　购物分为2个部分，第一个部分是旗舰店里面的套餐和商品的购买，第二个是附近联盟服务商里面服务的购买。\n" +
                "\n" +
                "　　套餐的购买加入购物车后去购物车结算，在订单页面可以选择自己所需要的配送方式，发票信息，车辆信息等。下单成功后可以在我的订单中进行预约时间和数量，同理在购买的联盟服务商的服务时操作方法一致，区别在于，服务在联盟服务商购买后无法选择配送方式，只可到购买指定的联盟服务商进行服务，支付成功后同上到我的订单页面去进行预约。");

    }

    @Override
    protected int getRootViewId() {
        return R.layout.shop_directory_item;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }
}
