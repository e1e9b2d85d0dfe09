/*
 * Lets the user create or edit a station type with a name, an expected duration and a description.
 * onInit reads the gwtypeid and id extras, sets the title for an edit and pre-fills the fields. It
 * then wires the duration field to a popup of fixed choices and the button to validation and save.
 * save cuts the duration text at its first "h" and posts it with id. On success the caller
 * receives result 1001 and the screen closes.
 */
package com.android.bsch.lhproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.WorksMole;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.utils.GongweiPopuWinsow;
import com.android.bsch.lhproject.utils.MyEditText;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;

import java.util.ArrayList;
import java.util.List;

public class NewstationtypeActivity extends BaseActivity {
    @Bind(R.id.et_fuppw)
    EditTextContent et_fuppw;
    @Bind(R.id.et_fupp)
    EditTextContent et_fupp;
    @Bind(R.id.lin1)
    RelativeLayout lin1;
    @Bind(R.id.et_fwjs)
    MyEditText et_fwjs;
    @Bind(R.id.button)
    TextView button;
    private GongweiPopuWinsow gongweiPopuWinsow;
    private List<String> list;
    @Bind(R.id.name_tv)
    TextView name_tv;
    private WorksMole worksMole;
    private String id;

    @Override
    protected int getRootViewId() {
        return R.layout.new_type_item;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected void onInit() {
        worksMole = (WorksMole) getIntent().getSerializableExtra("gwtypeid");
        id = getIntent().getStringExtra("id");

        // Any non-empty id switches the title to the edit wording. The same id is later sent with
        // saveType.
        if (!id.equals("")){
            name_tv.setText("修改工位类型");
        }
        if (worksMole != null){
            et_fupp.setText(worksMole.getName());
            // The stored work time is shown with an "h" suffix, matching the picker entries, so
            // save can cut it off again; for example 2 becomes "2h".
            et_fuppw.setText(worksMole.getWork_time()+"h");
            et_fwjs.setText(worksMole.getDescription());
        }
        // Fixed half-hour steps from 0.5h to 3h, each ending in "h" as save requires.
        list = new ArrayList<>();
        list.add("0.5h");
        list.add("1h");
        list.add("1.5h");
        list.add("2h");
        list.add("2.5h");
        list.add("3h");
        et_fuppw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built on the first tap and reused afterwards. The callback only sets the text,
                // so save reads the chosen value back from et_fuppw.
                if (gongweiPopuWinsow == null) {
                    gongweiPopuWinsow = new GongweiPopuWinsow(NewstationtypeActivity.this.getWindow(), NewstationtypeActivity.this,"选择时间", list);
                    gongweiPopuWinsow.setOnTypeChangeListener(new GongweiPopuWinsow.OnTypeChangeListener() {
                        @Override
                        public void ondistrict(String text) {
                            et_fuppw.setText(text);
                        }
                    });
                }
                gongweiPopuWinsow.Showpwon();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order et_fupp, et_fuppw, et_fwjs and stop at the first field
                // that is blank after trimming. save runs only when all three have text.
                if (et_fupp.getText().toString().trim().length() == 0) {
                    ToastUtils.showToastShort(NewstationtypeActivity.this,"请填写工位类型名称");
                    return;
                }else if (et_fuppw.getText().toString().trim().length() == 0) {
                    ToastUtils.showToastShort(NewstationtypeActivity.this,"请选择预计时间段");
                    return;
                }else if (et_fwjs.getText().toString().trim().length() == 0) {
                    ToastUtils.showToastShort(NewstationtypeActivity.this, "请输入工位类型描述");
                    return;
                } else{
                    save();
                }
            }
        });

    }
    private void save() {
        // The duration sent is the text before the first "h": "1.5h" gives "1.5", and a pre-filled
        // "2h" gives "2".
        ApiService.newInstance().getApiInterface().saveType(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                et_fupp.getText().toString(),et_fwjs.getText().toString(),et_fuppw.getText().toString().substring(0,et_fuppw.getText().toString().indexOf("h")),
                id,VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(NewstationtypeActivity.this) {

            @Override
            public void onSuccess(ResultModel<Object> result) {
                ToastUtils.showToastShort(NewstationtypeActivity.this,result.getMessage());
                // Returns result 1001 with an empty Intent, the same code NewSavegwActivity
                // returns for a new station.
                Intent data = new Intent();
                setResult(1001,data);
                finish();
            }
        });
    }
}
