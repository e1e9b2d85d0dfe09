/*
 * Help-and-feedback menu: onInit sets the title and makes this activity the listener of the two
 * entries, and onClick opens the matching screen.
 */
package com.android.bsch.lhproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;

/**
 * 帮助与反馈: leads to the common questions and to the feedback form.
 */
public class HelpuserfeedbackActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getRootViewId() {
        return R.layout.activity_help_feedback;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    protected void onInit() {
        ((TextView) findViewById(R.id.title_tv)).setText("帮助与反馈");
        findViewById(R.id.help_problem).setOnClickListener(this);
        findViewById(R.id.help_feedback).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two entries carry this listener, so any id other than help_problem opens
        // SuggestionDetailsActivity.
        startActivity(new Intent(this, v.getId() == R.id.help_problem ? CommonproblemActivity.class : SuggestionDetailsActivity.class));
    }
}
