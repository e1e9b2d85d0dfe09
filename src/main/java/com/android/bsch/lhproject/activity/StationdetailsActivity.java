/*
 * Shows one post's details: onCreateView stores the post id from the Intent, and onInit sends it
 * with the login token, the user id and device details to the gwinfo API. The success callback
 * copies the name, serial, add time and description from the returned GWmodle into four bound text
 * fields.
 */
package com.android.bsch.lhproject.activity;

import android.os.Bundle;

import butterknife.Bind;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.GWmodle;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.utils.MyEditText;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.Time;
import com.android.bsch.lhproject.utils.VersionCode;

//岗位详情
public class StationdetailsActivity extends BaseActivity {
    @Bind(R.id.et_fupp)
    EditTextContent et_fupp;
    @Bind(R.id.et_fuppw)
    EditTextContent et_fuppw;
    @Bind(R.id.et_fuptim)
    EditTextContent et_fuptim;
    @Bind(R.id.et_fwjs)
    MyEditText et_fwjs;
    private String id;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // The id extra is sent as-is; when it is absent the request goes out with null.
        id = getIntent().getStringExtra("id");
    }
    @Override
    protected void onInit() {
        // The three VersionCode values add the system type, the app version and the phone type to
        // the request.
        ApiService.newInstance().getApiInterface().gwinfo(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),id,VersionCode.getsystemtype(),VersionCode.getversion(this),VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<GWmodle>>(this) {
            @Override
            public void onSuccess(ResultModel<GWmodle> model) {
                // The callback reads getInfo() without a null check, so it expects the response to
                // always carry a GWmodle.
                et_fupp.setText(model.getInfo().getName());
                et_fuppw.setText(model.getInfo().getSn());
                // Time.getDateTimeByMillisecond formats add_time with the pattern given here,
                // which puts two spaces between the date and the time.
                et_fuptim.setText(Time.getDateTimeByMillisecond(model.getInfo().getAdd_time(),"yyyy-MM-dd  HH:mm:ss"));
                et_fwjs.setText(model.getInfo().getDescription());
            }
        });
    }

    @Override
    protected int getRootViewId() {
        return R.layout.station_details;
    }

}
