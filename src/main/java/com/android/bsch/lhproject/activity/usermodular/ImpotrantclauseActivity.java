/*
 * Displays the important_clause layout and sets its title text in onCreateView; onInit does
 * nothing.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;

public class ImpotrantclauseActivity extends BaseActivity {

    @Bind(R.id.title_tv)
    TextView title_tv;
    @Override
    protected void onInit() {

    }

    @Override
    protected int getRootViewId() {
        return R.layout.important_clause;
    }

    /**
     * title_tv is dereferenced directly, so it must already be bound when this runs.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        title_tv.setText("特色声明");
    }
}
