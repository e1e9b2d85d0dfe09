/*
 * Shows one message passed in by intent extras: its title, content and time. onInit splits the
 * content at the first "http", shows the text before it plainly and the rest in red, and keeps
 * that tail in addr. Tapping the content saves addr to preferences under "wenjian_url" and opens
 * ViewWebView. Tapping back closes the screen.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ViewWebView;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.ui.BackButton;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;

public class InfoDetailks extends BaseActivity {


    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.back)
    BackButton back;
    @Bind(R.id.context)
    TextView context;
    @Bind(R.id.time)
    TextView time;
    String mTitle;
    String content;
    String mTime;
    String id;
    String deal;
    String status;
    String flag;
    Spanned s;
    /**
     * Both stay null when the content has no "http", and that disables the tap on the content.
     */
    String addr, textBeforeLink;

    @Override
    protected void onInit() {
        mTitle = getIntent().getStringExtra("TITLE");
        content = getIntent().getStringExtra("CONTEXT");
        mTime = getIntent().getStringExtra("ADDTIME");
        id = getIntent().getStringExtra("ID");
        deal = getIntent().getStringExtra("DEAL");


        // Everything from the first "http" to the end counts as the link, so any text after the
        // link is also colored red and stored in addr.
        if (content.contains("http")) {
            textBeforeLink = content.substring(0, content.indexOf("http"));
            addr = content.substring(content.indexOf("http"));
            context.setText(Html.fromHtml(textBeforeLink + "<font color=red>" + addr + "</font>"));

        } else {
            context.setText(content);
        }
        System.out.println("=======addr1:" + textBeforeLink);
        System.out.println("=======addr:" + addr);

        title.setText(mTitle);
        time.setText(mTime);

    }


    @OnClick({R.id.back, R.id.context})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.context:
                // The viewer opens only when onInit found a link. The address is passed by saving
                // it under "wenjian_url" rather than as an intent extra.
                if (addr != null && !addr.equals("")) {
                    SharedPreferenceUtil.getInstance().saveData("wenjian_url", addr);
                    startActivity(new Intent(this, ViewWebView.class));
                }
                break;
        }

    }

    @Override
    protected int getRootViewId() {
        return R.layout.info_details;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

}
