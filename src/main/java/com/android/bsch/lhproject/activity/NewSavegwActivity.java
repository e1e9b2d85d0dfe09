/*
 * Lets the user create or edit a station with a name, a number, a description and a type picked
 * from a popup list. onInit reads the intent extras, changes the title for an edit and pre-fills
 * the fields when an existing record is passed. Tapping the type field opens NewSavegwPwon, whose
 * callback fills in the type text and gwid. The submit button checks four fields and then calls
 * save. After the server replies, an empty id gives the caller result 1001, while any other id
 * restarts Stationtypesetting.
 */
package com.android.bsch.lhproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.WorksMole;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.utils.MyEditText;
import com.android.bsch.lhproject.utils.NewSavegwPwon;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;

import java.util.ArrayList;
import java.util.List;

public class NewSavegwActivity extends BaseActivity {
    @Bind(R.id.et_fupp)
    EditTextContent et_fupp;
    @Bind(R.id.et_fupp_name)
    EditTextContent et_fupp_name;
    @Bind(R.id.et_fuppw)
    EditTextContent et_fuppw;
    @Bind(R.id.et_fwjs)
    MyEditText et_fwjs;
    @Bind(R.id.button)
    TextView button;
    /**
     * Holds the "int" extra, which is passed on again when Stationtypesetting is restarted after
     * an edit.
     */
    private String anInt;
    String id;
    private List<WorksMole> listwork;
    private WorksMole listwork0;
    @Bind(R.id.name_tv)
    TextView name_tv;
    private WorksMole worksMole;
    /**
     * Type id sent to savestation. It is set by the popup callback or, when editing, from the
     * modle extra.
     */
    private String gwid;

    @Override
    protected int getRootViewId() {
        return R.layout.new_save_gw_item;
    }

    @OnClick({R.id.et_fuppw, R.id.button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_fuppw:
                // The popup is built on the first tap only, so it keeps the listwork list held at
                // that moment, and later taps reuse it.
                if (newSavegwPwon == null) {
                    newSavegwPwon = new NewSavegwPwon(getWindow(), this,"选择工位类型", listwork);
                    newSavegwPwon.setOnTypeChangeListener(new NewSavegwPwon.OnTypeChangeListener() {
                        @Override
                        public void ondistrict(String text,String id) {
                            // Stores both the shown text and its id. The submit check reads the
                            // text; save sends gwid.
                            et_fuppw.setText(text);
                            gwid = id;
                        }
                    });
                }
                newSavegwPwon.Showpwon();
                break;

            case R.id.button:
                // Checks run in the order et_fupp, et_fuppw, et_fupp_name, et_fwjs and stop at the
                // first field that is blank after trimming. save runs only when all four have
                // text.
                if (et_fupp.getText().toString().trim().length() == 0) {
                    ToastUtils.showToastShort(NewSavegwActivity.this,"请填写工位名称");
                    return;
                }else if (et_fuppw.getText().toString().trim().length() == 0) {
                    ToastUtils.showToastShort(NewSavegwActivity.this,"请选择工位类型");
                    return;
                }else if (et_fupp_name.getText().toString().trim().length() == 0) {
                    ToastUtils.showToastShort(NewSavegwActivity.this, "请填写工位编号");
                    return;
                }else if (et_fwjs.getText().toString().trim().length() == 0) {
                    ToastUtils.showToastShort(NewSavegwActivity.this, "请输入工位类型描述");
                    return;
                } else{
                    save();
                }
                break;
        }

    }

    private void save() {
        // Sends the raw field text, the id extra and gwid, together with the token, the
        // BaseApplication id and the VersionCode device values.
        ApiService.newInstance().getApiInterface().savestation(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                id,et_fupp.getText().toString(),et_fwjs.getText().toString(),et_fupp_name.getText().toString(),
                gwid, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(NewSavegwActivity.this) {

            @Override
            public void onSuccess(ResultModel<Object> result) {

                // For a new station, result code 1001 goes back to the caller. For an edit, the
                // existing Stationtypesetting.instance is finished and a fresh one is started with
                // the same "int" extra.
                if (id.equals("")){
                    ToastUtils.showToastShort(NewSavegwActivity.this,result.getMessage());
                    Intent data = new Intent();
                    setResult(1001,data);
                    finish();
                }else {
                    Stationtypesetting.instance.finish();
                    ToastUtils.showToastShort(NewSavegwActivity.this,result.getMessage());
                    Intent intent = new Intent(NewSavegwActivity.this, Stationtypesetting.class);
                    intent.putExtra("int", anInt);
                    startActivity(intent);
                    finish();
                }

            }
        });
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // A placeholder list; onInit assigns the "list" extra to this field.
        listwork = new ArrayList<>();

    }

    private NewSavegwPwon newSavegwPwon;

    @Override
    protected void onInit() {
        anInt = getIntent().getStringExtra("int");
        id = getIntent().getStringExtra("id");
        listwork = (List<WorksMole>) getIntent().getSerializableExtra("list");
        worksMole = (WorksMole) getIntent().getSerializableExtra("modle");
        listwork0 = (WorksMole) getIntent().getSerializableExtra("list0");


        // A non-empty id changes only the title. Pre-filling depends separately on the list0
        // extra.
        if (!id.equals("")){
            name_tv.setText("修改工位");
        }
        if (listwork0 != null){
            et_fupp.setText(listwork0.getName());
            et_fupp_name.setText(listwork0.getSn());
            et_fwjs.setText(listwork0.getDescription());
            // When list0 is present, modle is read as the station's current type and supplies both
            // the shown type name and gwid. A save made without reopening the picker therefore
            // keeps the old type.
            et_fuppw.setText(worksMole.getName());
            gwid = worksMole.getId();
        }


    }
}
