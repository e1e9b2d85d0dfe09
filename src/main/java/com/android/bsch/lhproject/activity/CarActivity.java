/*
 * Static help page for the vehicle points rules. onInit writes a fixed title, heading and body
 * text into three bound text views. The page has no intent input, no click handling and no result,
 * and onCreateView is left empty.
 */
package com.android.bsch.lhproject.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;

public class CarActivity extends BaseActivity {
    @Bind(R.id.text_count)
    TextView text_count;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.text_count1)
    TextView text_count1;
    @Override
    protected void onInit() {
        title_tv.setText("车辆积分规则");
        text_count1.setText("车辆积分规则：");
        text_count.setText("点击车辆积分，进入车辆积分页面\n\n" +
                "点击车辆名称，进入积分明细页面，显示车辆积分详细：\n\n" +
                "车辆积分来自于用户购买使用产品获得积分：车辆积分分为已激活积分和未激活积分\n\n" +
                "未激活积分为：用户购买产品后未使用\n\n" +
                "已激活积分为：用户购买并使用\n\n" +
                "注：用户通过成长树界面，消耗已激活车辆积分，提高成长树等级，绿化庄园，理解绿色环保理念，从而获取车辆的免费保养体检更换机油。");
    }
    @Override
    protected int getRootViewId() {
        // The car_item layout must contain text_count, title_tv and text_count1, because the
        // binder requires all three ids and fails without them.
        return R.layout.car_item;
    }


    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }
}
