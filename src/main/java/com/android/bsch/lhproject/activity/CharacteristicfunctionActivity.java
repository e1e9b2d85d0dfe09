/*
 * Static help page describing the QR-scanning feature. onInit fills a fixed heading, title and
 * body text into three bound text views. There are no extras, clicks or results, and onCreateView
 * does nothing.
 */
package com.android.bsch.lhproject.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;

public class CharacteristicfunctionActivity extends BaseActivity {
    @Bind(R.id.text_count)
    TextView text_count;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.text_count1)
    TextView text_count1;
    @Override
    protected void onInit() {
        text_count1.setText("特色功能(扫码):");
        title_tv.setText("特色功能(扫码)");
        text_count.setText("　　从我们购买商品到取货至最后的使用，均是通过扫描二维码来完成。\n" +
                "\n" +
                "　　首先店铺或者公益使者查到普通会员的订单后会先扫描自己的产品出库，再次扫描用户订单的二维码方可取货成功，用户使用首页扫一扫时，扫描产品的二维码就可以使用该产品，并且会获得相关的积分噢！\n" +
                "\n" +
                "　　通过消耗积分，使自己的成长树茁壮成长，增添绿色，就可以兑换免费的体检保养等服务啦！");
    }
    @Override
    protected int getRootViewId() {
        // The shop_directory_item layout must provide text_count, title_tv and text_count1,
        // because the binder requires each of these ids.
        return R.layout.shop_directory_item;
    }


    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }
}
