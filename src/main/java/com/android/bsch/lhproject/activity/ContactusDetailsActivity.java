/*
 * Shows one help topic chosen by the caller: onInit reads the string extra "FLAG" from the
 * launching intent and, for six known keys, fills the title and body TextViews with a fixed
 * question and its step-by-step answer. The views are the ones injected into the @Bind fields, and
 * the screen's layout comes from getRootViewId.
 */
package com.android.bsch.lhproject.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;

public class ContactusDetailsActivity extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView title_tv;

    @Bind(R.id.text)
    TextView text;

    /**
     * Holds the key read in onInit; the empty default is overwritten there before any comparison
     * is made.
     */
    String mFlag = "";

    @Override
    protected void onInit() {
        mFlag = getIntent().getStringExtra("FLAG");
        // Keys are matched exactly and case-sensitively; a key outside the six leaves both views
        // showing whatever the layout provides.
        if(mFlag.equals("jifen")){
            title_tv.setText("购买套餐后如何取货");
            text.setText("首页或个人中心——订单——点击对应套餐的订单——到店后出示该订单内的二维码由门店扫码——领取产品\n" +
                    "注：首次取货需先完成免费车辆尾气检测。完成车辆尾气检测将会获得我的爱车健康体检报告。");
        }else if(mFlag.equals("shouhou")){
            title_tv.setText("如何查看我的爱车健康体检报告");
            text.setText("登录APP—— 个人中心的车辆信息——选择您所需要查看的车辆，即可查看该车的体检报告。");
        } else if(mFlag.equals("taocan")){
            title_tv.setText("如何享受套餐内的保养");
            text.setText("首页或个人中心——卡券——保养券——选择提供机油保养服务的汽修厂——选择机油——下单并完成支付——出示订单内的二维码由门店扫码——享受保养服务及车辆尾气检测。");
        }else if(mFlag.equals("zhifu")){
            title_tv.setText("如何加油?");
            text.setText("首页——点击“加油”——选择（或导航前往）加油站——车辆完成加油——点击“付油费”——选择加油品类和油枪号——输入实际加油金额——完成支付。");
        }else if(mFlag.equals("jiayou")){
            title_tv.setText("如何成为公益使者");
            text.setText("首页——申请公益使者→完成《公益使者问卷》并购买1次公益使者套餐——阅读并同意《公益使者协议》——获得公益使者资格证书\n" +
                    "注：须具备会员身份推荐人才能获得公益使者资格证书。您的会员身份推荐人即是推荐您成为会员的公益使者，您只需根据系统提示提交推荐人信息即可；如您没有推荐人，则您首次前往取货的联盟服务商将成为您的公益使者。。");
        }else if(mFlag.equals("huibi")){
            title_tv.setText("如何使用汽车营养液");
            text.setText("每次加油前，先将营养液摇匀后倒入油箱，然后再加油，可以使营养液与汽油充分混匀，达到最佳效果。");
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.contactus_details_activity;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }
}
