/*
 * Shows the outcome of a wallet payment, choosing a success or failure picture and message from
 * the type string passed in the intent. The views are bound in onCreate, and then the type selects
 * one of three branches. Only the "9000" branch keeps the amount row visible, while "6001" and
 * every other value hide it. getRootViewId and onInit are hooks of BaseActivity: one supplies the
 * pay_result layout, the other fills the title bar and the money field. The back image and the
 * bottom button both close this screen together with the MyWalletActivity held in its static
 * instance field.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.ui.BackButton;

/**
 * Activity info:我的钱包 充值结果
 */

public class WalletChargingResultActivity extends BaseActivity {

    @Bind(R.id.back_img)
    BackButton back_img;
    @Bind(R.id.edit_tv)
    TextView edit_tv;
    @Bind(R.id.linear_news)
    LinearLayout linear_news;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.imgview)
    ImageView imgview;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.text_money)
    TextView text_money;
    @Bind(R.id.buttona)
    Button buttona;
    private String type = "";//判断是否付款成功
    private String money = "";//充值金额
    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The type extra must be present, because equals is called on it directly and a missing
        // extra throws before any view is filled.
        type = getIntent().getStringExtra("type");
        if (type.equals("9000")) {
            imgview.setImageResource(R.mipmap.zfcg);
            // Uses whatever money holds at this point; it starts empty and is set from the money
            // extra in onInit.
            text_money.setText(money + "\u5143");
            text.setText("\u652f\u4ed8\u6210\u529f");
        } else if (type.equals("6001")) {
            text_money.setVisibility(View.GONE);
            imgview.setImageResource(R.mipmap.zfsb);
            text.setText("\u5bf9\u4e0d\u8d77\uff0c\u652f\u4ed8\u53d6\u6d88");
        } else {
            text_money.setVisibility(View.GONE);
            imgview.setImageResource(R.mipmap.zfsb);
            text.setText("\u5bf9\u4e0d\u8d77\uff0c\u652f\u4ed8\u5931\u8d25");
        }
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                MyWalletActivity.instance.finish();
            }
        });
        buttona.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                MyWalletActivity.instance.finish();
            }
        });
    }

    @Override
    protected void onInit() {
        title_tv.setText("\u652f\u4ed8\u7ed3\u679c");
        edit_tv.setVisibility(View.GONE);
        // Hides the bar's extra text and news area, so only the title shows.
        linear_news.setVisibility(View.GONE);
        money = getIntent().getStringExtra("money");
    }

    @Override
    protected int getRootViewId() {
        return R.layout.pay_result;
    }
}
