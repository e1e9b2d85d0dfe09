/*
 * Settings screen that shows or hides entries according to the stored user ident and type and the
 * FLAG extra, and sends each tap to a single id switch that opens another screen or a popup
 * window. onInit reads the preferences and the intent, fills the title, version and image-cache
 * size, and registers a receiver so the cache size is refreshed when a clear-done broadcast
 * arrives. onResume refreshes the bound email each time the screen returns to the front, and
 * onDestroy unregisters the receiver and releases the static instance.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.BindEmailActivity;
import com.android.bsch.lhproject.activity.ContactusActivity;
import com.android.bsch.lhproject.activity.HelpuserfeedbackActivity;
import com.android.bsch.lhproject.activity.PassawadSetingActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.presenter.ClearWindowImpl;
import com.android.bsch.lhproject.presenter.SignOutWindowImpl;
import com.android.bsch.lhproject.utils.GlideCatchUtil;
import com.android.bsch.lhproject.utils.MyDialogUtils;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.util.AppVersionUtils;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.clear_cache_size_tv)
    TextView clearCacheSizeTv;
    @Bind(R.id.about_tv)
    TextView aboutTv;
    private ClearWindowImpl clearWindow;
    /**
     * Broadcast action shared with whatever clears the cache; the receiver below and the filter in
     * onInit both match on this exact string.
     */
    public static String CLEAR_SUCCESS = "clearImageDiskCache";
    @Bind(R.id.help_linear)
    LinearLayout help_linear;

    /**
     * Static handle to the live settings screen, set in onCreateView and cleared in onDestroy.
     */
    public static SettingActivity instance;
    @Bind(R.id.passdward)
    LinearLayout passdward;
    @Bind(R.id.passview)
    View passview;
    @Bind(R.id.bind_email)
    LinearLayout mBindEmail;
    @Bind(R.id.tv_email)
    TextView mEmail;
    @Bind(R.id.set_navi)
    LinearLayout mNaviSetting;
    @Bind(R.id.code)
    LinearLayout code;

    /**
     * Re-reads the Glide cache size whenever an intent with the CLEAR_SUCCESS action arrives, so
     * the label shows the size after clearing without reopening the screen.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (CLEAR_SUCCESS.equals(intent.getAction())) {
                clearCacheSizeTv.setText(GlideCatchUtil.getInstance().getCacheSize(SettingActivity.this));
            }
        }
    };

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        instance = this;
    }

    @Override
    protected void onInit() {
        Intent intent = getIntent();
        String flag = intent.getStringExtra("FLAG");

        // Both values are compared below; ident decides between the help entry and the business
        // entries, and later whether the code entry appears.
        String ident = SharedPreferenceUtil.getInstance().getUserSharedPre("ident");
        String type = SharedPreferenceUtil.getInstance().getUserSharedPre("type");

        // Hidden by default and shown only when FLAG is user. For example, ident empty, type
        // business and FLAG user shows the password, divider, bind-email and navigation entries
        // and hides help.
        mNaviSetting.setVisibility(View.GONE);
        if (!ident.equals("")) {
            help_linear.setVisibility(View.GONE);
        } else {
            if ("business".equals(type)) {
                passdward.setVisibility(View.VISIBLE);
                passview.setVisibility(View.VISIBLE);
                help_linear.setVisibility(View.GONE);
                mBindEmail.setVisibility(View.VISIBLE);
            }
        }
        if (flag.equals("user")) {
            mNaviSetting.setVisibility(View.VISIBLE);
        }
        // Starts hidden, so only ident city makes the code entry visible; province and every other
        // value leave it hidden.
        code.setVisibility(View.GONE);
        if("city".equals(ident)){
            code.setVisibility(View.VISIBLE);
        }else if("province".equals(ident)){
        	code.setVisibility(View.GONE);
        }

        titleTv.setText(getString(R.string.setting_title));
        aboutTv.setText(AppVersionUtils.getAppVersionName(this));
        clearCacheSizeTv.setText(GlideCatchUtil.getInstance().getCacheSize(this));

        // Registered here and unregistered in onDestroy; the receiver only reacts to the one
        // action in this filter.
        IntentFilter filter = new IntentFilter();
        filter.addAction(CLEAR_SUCCESS);
        registerReceiver(receiver, filter);
    }
    

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        // Clears the static reference only when it still points to this activity, so a newer
        // settings screen that has already replaced it is not wiped out.
        if (instance == this) {
            instance = null;
        }
    }

    @OnClick({R.id.passdward, R.id.clear_cache_linear, R.id.about_linear, R.id.exit_login_bt,
            R.id.feedback_linear,R.id.help_linear, R.id.bind_email,R.id.set_navi,R.id.code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear_cache_linear:
                // The clear-cache popup is created on the first tap and reused on later taps.
                if (clearWindow==null){
                    clearWindow = new ClearWindowImpl(getWindow(), this);
                }
                clearWindow.showPopWindow();
                break;
            case R.id.about_linear:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.exit_login_bt:
                new SignOutWindowImpl(getWindow(), this).showPopWindow();
                break;
            case R.id.feedback_linear: //意见反馈
                startActivity(new Intent(this, ContactusActivity.class));
                break;
            case R.id.help_linear://帮助反馈
                startActivity(new Intent(this, HelpuserfeedbackActivity.class));
                break;
            case R.id.passdward://修改密码
                startActivity(new Intent(this, PassawadSetingActivity.class));
                break;
            case R.id.bind_email://绑定邮箱
                startActivity(new Intent(this, BindEmailActivity.class));
                break;
            case R.id.set_navi:
                // A second guard on top of the listener debouncing, so a repeated tap does not
                // open a second navigation dialog.
                if(!NoDoubleClickUtils.isDoubleClick()){
                    MyDialogUtils.naviClientDialog(this);
			    }
			    break;
			case R.id.code:
				Intent intent = new Intent(this, CityDevelepActivity.class);
			    startActivity(intent);
			    break;

        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind searches the activity's content views, so the bound fields stay null
        // until this call has run on a layout that contains the ids.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 显示绑定邮箱
        String email = SharedPreferenceUtil.getInstance().getEmail();
        // An empty or null stored email leaves whatever text the email label already shows;
        // returning from the bind-email screen triggers this again and shows the new value.
        if (!TextUtils.isEmpty(email)) {
            mEmail.setText(email);
        }
    }
}
