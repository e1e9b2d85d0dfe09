/*
 * Submits a binding request in one of two modes picked with the gongyi and qvyu radio buttons. In
 * gongyi mode the phone number typed in gy_phone is sent to bindSubmit with type "1". In qvyu mode
 * the id of the operator chosen in the spinner is sent with type "2". search fills that spinner
 * from bindQuery, using either the province and city of cityLinkage or a placeid taken from a QR
 * scan returned under request code 1001. qvId and mListBindQueryModel are written by search and
 * the spinner listener and read on submit. The camera permission must be held before the scanner
 * opens.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.main.ZxingActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.BindQueryModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.MultiLineRadioGroup;
import com.android.bsch.lhproject.ui.OrderCityLinkage;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.TextValidate;
import com.android.bsch.lhproject.utils.VersionCode;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the permission callbacks so that a permanently denied camera request can lead the
 * user to the settings page.
 */
public class AddHuijiActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{
	/**
	 * Used both when asking for the camera permission and as the request code of the settings
	 * dialog.
	 */
	public static final int REQUEST_CAMERA_PERM = 101;
	@Bind(R.id.rg_callout_add)
	MultiLineRadioGroup rg_callout_add;
	@Bind(R.id.gongyi)
	RadioButton gongyi;
	@Bind(R.id.qvyu)
	RadioButton qvyu;
	@Bind(R.id.ly_gongyi)
	LinearLayout ly_gongyi;
	@Bind(R.id.ly_qvyu)
	LinearLayout ly_qvyu;
	@Bind(R.id.gy_phone)
	EditText gy_phone;
	@Bind(R.id.qvyu_sele)
	Spinner qvyu_sele;
	@Bind(R.id.comit_btn)
	TextView comit_btn;
	@Bind(R.id.city_linkage)
	OrderCityLinkage cityLinkage;
	String mTrade_id;
	private String gwid;
	private String yeartime;
	private String hour;
	private String gwtypeid;
	private String typeiddd;
	/**
	 * 区域运营商数据
	 */
	ArrayAdapter<String> adapterout;
	private String[] outType;
	/**
	 * An empty string means no operator is chosen, and qvyu-mode submit refuses while it stays
	 * empty.
	 */
	String qvId="";
	String carId;
	/**
	 * Kept index-aligned with the spinner items: spinner position i maps to element i of this
	 * list.
	 */
	List<BindQueryModel> mListBindQueryModel=new ArrayList<>();
	@Override
	protected void onInit() {
		carId=getIntent().getStringExtra("CARID");
		cityLinkage.initProvinceDatas(getWindow());
		gongyi.setChecked(true);
		qvyu.setChecked(false);
		ly_gongyi.setVisibility(View.VISIBLE);
		ly_qvyu.setVisibility(View.GONE);
		rg_callout_add.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
				if (gongyi.isChecked()) {
					ly_gongyi.setVisibility(View.VISIBLE);
					ly_qvyu.setVisibility(View.GONE);
				}else if(qvyu.isChecked()){
					ly_gongyi.setVisibility(View.GONE);
					ly_qvyu.setVisibility(View.VISIBLE);
				}
			}
		});
		qvyu_sele.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					// The position is used as an index into mListBindQueryModel, which is valid
					// only because search builds the adapter from that same list in the same
					// order.
					qvId=mListBindQueryModel.get(position).getId();
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	@AfterPermissionGranted(REQUEST_CAMERA_PERM)
	@OnClick({R.id.back_button, R.id.comit_btn,R.id.order_scan,R.id.order_qv_scan,R.id.qv_search})
	public void onClick(View view){
		switch (view.getId()){
			case R.id.back_button:
				finish();
				break;
			case R.id.order_scan:
				//扫码绑定
				String[] perms = {Manifest.permission.CAMERA};
				if (EasyPermissions.hasPermissions(AddHuijiActivity.this, perms)) {
					Intent intent=new Intent(AddHuijiActivity.this,ZxingActivity.class);
					intent.putExtra("Flag","MYPICK_APPOINTMENT");
					startActivityForResult(intent,1001);
				} else {
					EasyPermissions.requestPermissions(AddHuijiActivity.this, "需要请求camera权限", REQUEST_CAMERA_PERM, perms);
				}
				break;
			case R.id.qv_search:
				// An empty placeid makes the query go by the province and city currently chosen in
				// cityLinkage.
				search(cityLinkage.getmCurrentProviceName(),cityLinkage.getmCurrentCityName(),"");
				break;
			case R.id.order_qv_scan:
				//扫码绑定
				String[] permss = {Manifest.permission.CAMERA};
				if (EasyPermissions.hasPermissions(AddHuijiActivity.this, permss)) {
					Intent intent=new Intent(AddHuijiActivity.this,ZxingActivity.class);
					intent.putExtra("Flag","MYPICK_APPOINTMENT");
					startActivityForResult(intent,1001);
				} else {
					EasyPermissions.requestPermissions(AddHuijiActivity.this, "需要请求camera权限", REQUEST_CAMERA_PERM, permss);
				}
				break;
			case R.id.comit_btn:
				// In gongyi mode an empty phone is silently ignored, a malformed one shows a
				// toast, and a valid one is submitted. On success the screen closes.
				if(gongyi.isChecked()){
					if (!TextUtils.isEmpty(gy_phone.getText().toString())){

						if (TextValidate.ValidatePhone(gy_phone.getText().toString())) {
							ApiService.newInstance().getApiInterface().bindSubmit(SharedPreferenceUtil.getInstance().getToken()
									,BaseApplication.getId()
									,gy_phone.getText().toString()
									, "1",
									VersionCode.getsystemtype(), VersionCode.getversion(AddHuijiActivity.this),
									VersionCode.getphonetype()
							).enqueue(new OnResponseListener<ResultModel<Object>>(this) {
								@Override
								public void onSuccess(ResultModel<Object>  model) {
									Toast.makeText(AddHuijiActivity.this,"绑定成功",Toast.LENGTH_SHORT).show();
									finish();
								}
							});
						}else {
							Toast.makeText(this,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
						}
					}
				}else if(qvyu.isChecked()){
					// In qvyu mode the submitted value is the operator id from the spinner rather
					// than typed text.
					if (!qvId.equals("")) {
						ApiService.newInstance().getApiInterface().bindSubmit(SharedPreferenceUtil.getInstance().getToken()
								,BaseApplication.getId()
								,qvId,"2",
								VersionCode.getsystemtype(), VersionCode.getversion(AddHuijiActivity.this),VersionCode.getphonetype()
						).enqueue(new OnResponseListener<ResultModel<Object>>(this) {
							@Override
							public void onSuccess(ResultModel<Object> model) {
								Toast.makeText(AddHuijiActivity.this,"绑定成功",Toast.LENGTH_SHORT).show();
								finish();
							}
						});
					}else {
						Toast.makeText(this,"请选择区域运营商",Toast.LENGTH_SHORT).show();

					}
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results under request 1008 only store four extras in fields; nothing else in this class
		// reads them.
		if(requestCode==1008&&resultCode==1008){
			gwid=data.getStringExtra("gwid");
			yeartime=data.getStringExtra("year");
			hour=data.getStringExtra("timehour");
			typeiddd=data.getStringExtra("typeidd");
		}else  if (requestCode==1001&&resultCode==1001){
			String success="";
			//获取成功标识
			success=data.getStringExtra("success");
			// Only scan texts containing "hjuser_id" are used. The text is split on '=' and the
			// fourth piece is the placeid. For example, "x=y=hjuser_id=42" yields "42". Text
			// without a fourth piece is ignored.
			if(success.contains("hjuser_id")){
				String[]  sussP=success.split("=");
				if(sussP.length<4){
					return;
				}
				// This local shadows the carId field, so the intent value read in onInit is left
				// untouched.
				String carId="";
				for(String a:sussP){
					carId=sussP[3].toString();
				}
				// Province and city are sent empty, so the query goes by the scanned placeid
				// alone.
				search("","",carId);
			}

		}


	}
	/**
	 * 查询区域运营商方法
	 * @param province
	 * @param city
	 */
	private void search(String province, String city,String placeid){
		// The response is handled according to the mode that is checked when it arrives, not when
		// the request was sent. In gongyi mode the first result's username fills gy_phone, and an
		// empty list changes nothing. In qvyu mode the spinner is rebuilt from the whole list.
		ApiService.newInstance().getApiInterface().bindQuery(SharedPreferenceUtil.getInstance().getToken()
				,BaseApplication.getId()
				,province,
				city,placeid,VersionCode.getsystemtype(),
				VersionCode.getversion(AddHuijiActivity.this),
				VersionCode.getphonetype()
		).enqueue(new OnResponseListener<ResultModel<List<BindQueryModel>>>(this) {
			@Override
			public void onSuccess(ResultModel<List<BindQueryModel>> model) {
				if(gongyi.isChecked()){
					if (model.getInfo().size()>0){
						gy_phone.setText(model.getInfo().get(0).getUsername());
					}

				}else if(qvyu.isChecked()){
					// Names are copied in list order, so spinner position i shows element i of the
					// response.
					outType = new String[model.getInfo().size()];
					for (int i=0;i<model.getInfo().size();i++){
						outType[i]=model.getInfo().get(i).getUsername();
					}
					if (adapterout!=null)
						adapterout.clear();
					mListBindQueryModel=model.getInfo();
					// Reset before the new list is shown so that an id from the old list cannot be
					// submitted, for example when the new list is empty.
					qvId="";
					adapterout=new ArrayAdapter<String>(AddHuijiActivity.this,R.layout.dbchuku_txt_spanner);
					adapterout.addAll(outType);
					adapterout.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					qvyu_sele.setAdapter(adapterout);
					// Selecting item 0 fires onItemSelected, so qvId becomes the first operator's
					// id. With an empty result nothing is selected, and qvId stays "".
					qvyu_sele.setSelection(0);
				}
			}
		});
	}
	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {

	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// Only a permanently denied permission opens the settings dialog; an ordinary denial does
		// nothing here.
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			new AppSettingsDialog.Builder(this, "当前App需要申请camera权限,需要打开设置页面么?")
					.setTitle("权限申请")
					.setPositiveButton("确认")
					.setNegativeButton("取消", null)
					.setRequestCode(REQUEST_CAMERA_PERM)
					.build()
					.show();
		}
	}
	/**
	 * Left empty; all setup for this screen happens in onInit.
	 */
	@Override
	public void onCreateView(Bundle savedInstanceState) {

	}

	@Override
	protected int getRootViewId() {
		// The layout resource for this screen, which holds every view id bound above.
		return R.layout.personial_add_huiji;
	}
}
