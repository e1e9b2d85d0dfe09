/*
 * Lets the user report a forum post. The post id and title come from the launching intent, and
 * ReportAdppter shows a grid of report types. The report button checks that the text is not blank,
 * then sends the text and the selected type to the forum API. After a success toast, the screen
 * closes.
 */
package com.android.bsch.lhproject.activity.forummodular;

import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.ReportAdppter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiServiceForForum;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;

public class ReportActivity extends BaseActivity {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.forum_title_tv)
    TextView forumTitleTv;
    @Bind(R.id.grid_view)
    GridView gridView;
    @Bind(R.id.report_et)
    EditTextContent reportEt;
    @Bind(R.id.report_bt)
    Button reportBt;
    /**
     * Both values are read from intent extras and are null when the caller did not supply them.
     */
    private String posts_id;
    private String title;
    ReportAdppter reportAdppter;
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        posts_id = getIntent().getStringExtra("posts_id");
        title=getIntent().getStringExtra("title");
    }

    @Override
    protected void onInit() {
        forumTitleTv.setText(title);
        titleTv.setText(getString(R.string.report_title));
        // The adapter is kept in a field because putReport reads the selected report type from it.
        reportAdppter = new ReportAdppter(this);
        gridView.setAdapter(reportAdppter);
    }

    /**
     * Sends the saved token, the user id, posts_id, the trimmed report text and the adapter's
     * selected type. Only success is handled here: it shows a toast and closes the screen.
     */
    public void putReport() {
        ApiServiceForForum.newInstance().getApiInterface().putreportUp(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                posts_id,
                reportEt.getText().toString().trim(),
                reportAdppter.getType())
                .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
            @Override
            public void onSuccess(ResultModel<Object> result) {
                ToastUtils.showToastShort(ReportActivity.this, getString(R.string.forum_report_success));
                finish();
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_report;
    }

    @OnClick(R.id.report_bt)
    public void onClick() {
        // Text made only of spaces trims to length 0. For example, "   " becomes "", so a toast is
        // shown and nothing is sent.
        if (reportEt.getText().toString().trim().length() == 0) {
            ToastUtils.showToastShort(this, getString(R.string.forum_report_text));
            return;
        }
        putReport();

    }

}
