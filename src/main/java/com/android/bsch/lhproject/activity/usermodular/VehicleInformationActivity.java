/*
 * Shows the user's bound vehicles in a list, where the user can pick a default vehicle, open a
 * vehicle's details, or add a plate through an inline input panel with a custom plate keyboard.
 * Each onResume reloads the list from the server into both the list field and the adapter. The
 * list field decides whether adding needs a real-name check, and which plate is returned on exit.
 * Adding calls addcar, and its error branch may offer to take over an existing record through
 * updCar. A visible car_lay together with a non-null keyboardUtil marks input mode, which changes
 * what back and row taps do.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.adapter.VehicleInformationAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.AccountCheckResponse;
import com.android.bsch.lhproject.model.CarIdModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.VehicleInformationModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.BackButton;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.DialogUtils;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.utils.KeyboardUtil;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.TextValidate;
import com.android.bsch.lhproject.utils.VersionCode;

import java.util.ArrayList;
import java.util.List;

public class VehicleInformationActivity extends BaseActivity {
    @Bind(R.id.vehicle_information_recycler)
    RecyclerView vehicleInformationRecycler;
    @Bind(R.id.vehicle_information_bt)
    Button      vehicle_information_bt;
    @Bind(R.id.title_tv)
    TextView    titleTv;
    @Bind(R.id.back_button)
    BackButton  back_button;
    @Bind(R.id.car_lay)
    RelativeLayout  car_lay;
    @Bind(R.id.dialog_bound_bt)
    Button dialog_bound_bt;
    @Bind(R.id.car_id_et)
    EditTextContent car_id_et;
    //edittext 键盘
    private KeyboardUtil         keyboardUtil;
    /**
     * Created in onCreateView; onInit registers listeners on it, so onInit needs onCreateView to
     * have run first.
     */
    private VehicleInformationAdapter vehicleInformationAdapter;
    /**
     * Starts empty, so size checks before the first load see zero; each successful getBoundVehicle
     * replaces it wholesale.
     */
    private List<VehicleInformationModel> list = new ArrayList<>();
    /**
     * Plate of the default vehicle, handed back on exit; it keeps its previous value (null at
     * first) when no item has is_default "1".
     */
    String editLinces;

    @Override public void onCreateView(Bundle savedInstanceState) {

        vehicleInformationRecycler.setLayoutManager(new LinearLayoutManager(this));
        vehicleInformationAdapter = new VehicleInformationAdapter();
        vehicleInformationRecycler.setAdapter(vehicleInformationAdapter);
    }

    @Override protected void onInit() {
        titleTv.setText(getString(R.string.vehicle_information_title));

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // With an empty list no result is set before finishing. If several items carry
                // "1", the last wins: with defaults flagged at indices 0 and 2, index 2's licence
                // is returned.
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getIs_default().equals("1")) {
                            editLinces = list.get(i).getLicence();//获取编辑界面车牌
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("edit_string",editLinces);
                    // Result code 1005 with the extra edit_string is what the caller receives;
                    // onKeyDown sends the same pair.
                    setResult(1005,intent);
                }
                finish();
            }
        });
        vehicleInformationAdapter.setOnSelectDefaultListener(
            new VehicleInformationAdapter.OnSelectDefaultListener() {
                @Override public void defaultItrm(int pos) {
                    // Looks the id up in the adapter's own list by position rather than in the
                    // list field.
                    setDefault(pos, vehicleInformationAdapter.list.get(pos).getId());
                }
            });
        vehicleInformationAdapter.setOnItemClickListener(new BaseRecyAdapter.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                //车牌输入框隐藏时才进入车辆详情
                if (car_lay.getVisibility()==View.GONE){
                    // Passes the row's car id and states to VehicleDetailsActivity under the keys
                    // id and states.
                    startActivity(new Intent(VehicleInformationActivity.this, VehicleDetailsActivity.class).
                            putExtra("id", vehicleInformationAdapter.list.get(position).getCar_id()).
                            putExtra("states", vehicleInformationAdapter.list.get(position).getStates()));
                }

            }
        });
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press is handled here; auto-repeats from a held key
        // go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // A non-null keyboardUtil means the input panel is open, so back closes the panel and
            // keyboard instead of leaving. Nulling it makes the next showSddDialog build a fresh
            // instance.
            if (keyboardUtil!=null){
                car_lay.setVisibility(View.GONE);
                vehicle_information_bt.setVisibility(View.VISIBLE);
                keyboardUtil.hideKeyboard();
                keyboardUtil=null;
            }else {
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getIs_default().equals("1")) {
                            editLinces = list.get(i).getLicence();//获取编辑界面车牌
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("edit_string", editLinces);
                    setResult(1005, intent);
                }
                finish();
            }
            // Consumes the event in both branches, so the default back handling does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the details, verification or examination
        // screens shows the server's current list.
        getBoundVehicle();
    }

    public VehicleInformationActivity() {
    }

    public void getBoundVehicle() {
        ApiService.newInstance()
            .getApiInterface()
            .getBoundVehicle(SharedPreferenceUtil.getInstance()
                    .getToken(), BaseApplication.getId(),   VersionCode.getsystemtype(),VersionCode.getversion(this),
                VersionCode.getphonetype())
            .enqueue(new OnResponseListener<ResultModel<List<VehicleInformationModel>>>(this) {
                @Override public void onSuccess(ResultModel<List<VehicleInformationModel>> model) {
                    // Success also closes the input panel and drops keyboardUtil, since this
                    // reload also follows a successful add or replace.
                    car_lay.setVisibility(View.GONE);
                    vehicle_information_bt.setVisibility(View.VISIBLE);
                    keyboardUtil=null;
                    // The list field and the adapter both receive model.getInfo(); back handling
                    // and onClick read the field.
                    list = model.getInfo();
                    vehicleInformationAdapter.refresh(model.getInfo());
                }
            });
    }
    /**
     * Calls the getBoundVehicleEdit endpoint with the token and user id. On success it opens
     * PhysicalExaminationActivity with FLAG, NAME and PHONR all set to "1" and an empty Id.
     */
    public void getBoundVehicleEdit() {
        ApiService.newInstance()
                .getApiInterface()
                .getBoundVehicleEdit(SharedPreferenceUtil.getInstance()
                        .getToken(), BaseApplication.getId(),   VersionCode.getsystemtype(),VersionCode.getversion(this),
                        VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                    @Override public void onSuccess(ResultModel<Object> model) {
                        Intent intent = new Intent(VehicleInformationActivity.this, PhysicalExaminationActivity.class);
                        intent.putExtra("FLAG","1");
                        intent.putExtra("NAME","1");
                        intent.putExtra("PHONR","1");
                        intent.putExtra("Id","");
                        startActivity(intent);
                    }
                });
    }

    /**
     * position is the adapter row to mark; id is the record id sent to the server.
     */
    public void setDefault(final int position, String id) {
        ApiService.newInstance()
            .getApiInterface()
            .setDefault(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), id,VersionCode.getsystemtype(),VersionCode.getversion(this),
                    VersionCode.getphonetype())
            .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                @Override public void onSuccess(ResultModel<Object> model) {
                    // The row is marked only after the server accepts, so on failure the adapter
                    // stays unchanged.
                    vehicleInformationAdapter.setDefault(position);
                }
            });
    }

    @Override protected int getRootViewId() {
        return R.layout.activity_vehicle_information;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.vehicle_information_bt) public void onClick() {
        //已有车辆时先检查是否已实名认证
        if (list.size()>=1){
            ApiService.newInstance().getApiInterface().getAccountResult(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                    VersionCode.getsystemtype(),VersionCode.getversion(this),
                    VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<AccountCheckResponse>>(this) {
                @Override
                public void onSuccess(ResultModel<AccountCheckResponse> model) {
                    //实名验证是否成功
                    if (!TextUtils.isEmpty(model.getInfo().getTrue_name())) {
                        showSddDialog();
                    }else {
                        // NoDoubleClickUtils gates the prompt when the response arrives, so
                        // back-to-back triggers do not stack two dialogs.
                        if (!NoDoubleClickUtils.isDoubleClick()){
                            new CustomDialog.Builder(VehicleInformationActivity.this)
                                    .setMessage("未进行实名认证，是否前往认证")
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // The confirming button opens AddBankCard1Activity
                                            // with extra_is_check "noCheck" and extra_pay_password
                                            // "2" so the user can verify.
                                            Intent intent = new Intent(VehicleInformationActivity.this, AddBankCard1Activity.class);
                                            intent.putExtra("extra_is_check", "noCheck");
                                            intent.putExtra("extra_pay_password", "2");
                                            startActivity(intent);
                                        }
                                    }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                }
                            }).build().show();
                        }

                    }
                }
            });
        }else {
            showSddDialog();
        }

    }

    private void showSddDialog() {
        // Clearing first means each opening starts from an empty plate.
        car_id_et.setText("");//清楚editText数据
        car_lay.setVisibility(View.VISIBLE);
        vehicle_information_bt.setVisibility(View.GONE);
        // A KeyboardUtil is built only when none exists, and hideSoftInputMethod runs only for a
        // new instance, before showKeyboard.
        if (keyboardUtil==null) {
            keyboardUtil=new KeyboardUtil(this,car_id_et);//弹窗打开的时候车牌自动弹窗
            keyboardUtil.hideSoftInputMethod();
            keyboardUtil.showKeyboard();
        } else {
            keyboardUtil.showKeyboard();
        }
        //点击提交输入的车牌
        dialog_bound_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty strings are sent for addressMobile and isVerify, and the plate is sent as
                // typed.
                getBoundVehicleEdit("","",car_id_et.getText().toString());
            }
        });
    }
    //添加车辆，保存
    public void getBoundVehicleEdit(String addressMobile,String isVerify,String editLinces) {
        ApiService.newInstance()
                .getApiInterface()
                .addcar(SharedPreferenceUtil.getInstance()
                                .getToken(), BaseApplication.getId(), editLinces,addressMobile,isVerify,  VersionCode.getsystemtype(),VersionCode.getversion(this),
                        VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<CarIdModel>>(this) {

                    @Override
                    protected void dealError(ResultModel<CarIdModel> carIdModelResultModel) {
                        // When the error's info has type "1", a yes/no dialog shows the server's
                        // message, and yes calls replaceCarInfo with the returned car_id.
                        if (carIdModelResultModel.getInfo().getType().equals("1")){
                            new CustomDialog.Builder(VehicleInformationActivity.this)
                                    .setMessage(carIdModelResultModel.getMessage())
                                    .setTitle("温馨提示！")
                                    .setNegativeButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();
                                            replaceCarInfo(carIdModelResultModel.getInfo().getCar_id());
                                            //存在车辆信息，可替换
                                        }
                                    }).setPositiveButton("否", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                }
                            }).build().show();
                        }  else if (!TextUtils.isEmpty(carIdModelResultModel.getInfo().getCat_id())){
                            //显示弹窗
                            DialogUtils.hasBeenBoundDialog(VehicleInformationActivity.this,carIdModelResultModel.getInfo(),car_id_et.getText().toString());
                        }else {
                            new CustomDialog.Builder(VehicleInformationActivity.this)
                                    .setTitle("温馨提示！")
                                    .setMessage("该车辆已被他人绑定，请联系客服")
                                    .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();
                                        }
                                    }).build().show();
                        }
                    }

                    // A successful add reloads the list, which also closes the input panel.
                    @Override public void onSuccess(ResultModel<CarIdModel> model) {

                        getBoundVehicle();
                    }
                });
    }
    /**
     * Sends the car_id taken from the addcar error to updCar. On success it reloads the list, the
     * same as after an add.
     */
    private void replaceCarInfo(String  car_id) {
        ApiService.newInstance()
                .getApiInterface()
                .updCar(SharedPreferenceUtil.getInstance()
                                .getToken(), BaseApplication.getId(), car_id,  VersionCode.getsystemtype(),VersionCode.getversion(this),
                        VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<CarIdModel>>(this) {

                    @Override public void onSuccess(ResultModel<CarIdModel> model) {
                        getBoundVehicle();
                    }
                });
    }
    /**
     * 校验第一个参数是否为有效手机号，无效时弹窗提示
     */
    public boolean  verificationCar(String carCity,String carNumber){

       // The dialog is only a notice: false is returned at once, before the user dismisses it.
       if (!TextValidate.ValidatePhone(carCity)){

           new CustomDialog.Builder(VehicleInformationActivity.this)
                   .setTitle("温馨提示！")
                   .setMessage(getString(R.string.phone_confirm_isemail))
                   .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {

                           dialog.dismiss();
                       }
                   }).build().show();
           return false;
       }

        return true;
    }
}
