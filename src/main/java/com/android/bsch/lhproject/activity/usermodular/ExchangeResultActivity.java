/*
 * Shows the exchange result screen: a fixed title and one button that closes it. BaseActivity is
 * given the layout through getRootViewId, and the annotated fields are filled by the generated
 * view binder. onInit does the only setup here, and onCreateView adds nothing.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.ui.BackButton;

/**
 * 兑换结果
 *
 */
public class ExchangeResultActivity extends BaseActivity {
    @Bind(R.id.backbutton)
    BackButton backbutton;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.status_title_view)
    TextView statusTitleView;
    @Bind(R.id.button)
    Button button;
    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_exchange_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInit() {
        titleTv.setText("兑换结果");

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes only this activity, returning to the screen beneath it.
                finish();
            }
        });
    }
}
