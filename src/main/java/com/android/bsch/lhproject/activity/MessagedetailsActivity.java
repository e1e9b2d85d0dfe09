/*
 * Detail view for one package message. onCreateView reads a GetPackModle from the intent and, by
 * its type, shows either a claim button or a not-eligible note. onInit marks the message as read
 * on the server and wires the button to SelectThePackageActivity, passing the model's car and shop
 * ids. When the server confirms the read, a broadcast with InformationCentreActivity's
 * READ_SUCCESS action is sent.
 */
package com.android.bsch.lhproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.usermodular.InformationCentreActivity;
import com.android.bsch.lhproject.activity.usermodular.SelectThePackageActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.NoReadMsgNum;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.GetPackModle;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

public class MessagedetailsActivity extends BaseActivity {
    @Bind(R.id.text1)
    TextView text1;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.button)
    Button button;
    private GetPackModle getPackModle;
    private String count;
    private String shopid;
    private String type;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // The GetPackModle extra must be present, since it is used without a null check.
        getPackModle = (GetPackModle) getIntent().getSerializableExtra("GetPackModle");
        type = getIntent().getStringExtra("type");
        text1.setText(getPackModle.getTitle());
        count = getPackModle.getCar_id();
        shopid = getPackModle.getShop_id();
        // Overwrites the type extra read above, so the model's type decides the layout.
        type = getPackModle.getType();
        // Type "1" shows the button and "2" hides it; any other value leaves the button and title
        // as the layout sets them.
        if ("1".equals(type)) {
            button.setVisibility(View.VISIBLE);
            title.setText("可以领取大礼包！");
        } else if ("2".equals(type)) {
            button.setVisibility(View.GONE);
            title.setText("不可以领取大礼包！");

        }
    }

    @Override
    protected void onInit() {
        readMessage();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MessagedetailsActivity.this, SelectThePackageActivity.class);
                intent.putExtra("car_id", count);
                intent.putExtra("shop_id", shopid);
                startActivity(intent);

            }
        });
    }

    @Override
    protected int getRootViewId() {
        return R.layout.message_details_item;
    }

    public void readMessage() {
        // Sends the message id from getPackModle, so the model must have been set in onCreateView
        // first.
        ApiService.newInstance().getApiInterface().readMessage(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                getPackModle.getId(),
                VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<NoReadMsgNum>>(this) {
            @Override
            public void onSuccess(ResultModel<NoReadMsgNum> noReadMsgNumResultModel) {
                Intent intent = new Intent();
                intent.setAction(InformationCentreActivity.READ_SUCCESS);
                context.sendBroadcast(intent);
            }
        });
    }
}
