/*
 * Binds a referee to the signed-in user, either from a phone number typed into the phone field or
 * from a QR code scanned with ZxingActivity. Confirm validates the typed number, copies it into
 * mPhone and calls bind. A scan comes back through onActivityResult, where an id is cut from the
 * returned text and passed to search, which takes the first match's username as mPhone and calls
 * the same bind. After a successful bind, a FLAG of "web" simply finishes the screen; any other
 * flag goes through getMemberDatas to open the membership manager. Camera access is requested
 * through EasyPermissions under REQUEST_CAMERA_PERM.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.main.ZxingActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.AdminInfo;
import com.android.bsch.lhproject.model.BindQueryModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.TextValidate;
import com.android.bsch.lhproject.utils.VersionCode;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Binds a referee by phone number or by a scanned QR code.
 */
public class AddRefereeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @Bind(R.id.phone)
    EditText phone;
    /**
     * The number bind sends. It is filled either from the phone field on confirm or from the first
     * search result after a scan.
     */
    String mPhone;
    /**
     * Holds the most recently created instance, assigned in onCreateView and cleared when that
     * instance is destroyed.
     */
    public static AddRefereeActivity instance;
    @Bind(R.id.txt_sg)
    TextView txt_sg;

    @Override
    protected int getRootViewId() {
        return R.layout.add_referee_activity;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        instance = this;
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points to this instance, so destroying an older screen does not
        // wipe a newer screen's reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Read from the launching intent in onInit; mLincence is forwarded to
     * PhysicalExaminationActivity and mFlag picks what happens after a bind.
     */
    String mCarid;
    String mLincence;
    String mFlag;

    @Override
    protected void onInit() {
        mCarid = getIntent().getStringExtra("CRAID");
        mLincence = getIntent().getStringExtra("CRALINCE");
        mFlag = getIntent().getStringExtra("FLAG");
        // The FLAG extra must be supplied, because equals is called on mFlag directly.
        if (mFlag.equals("web")) {
            txt_sg.setVisibility(View.VISIBLE);
        }
    }

    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    @OnClick({R.id.back, R.id.confirm, R.id.dele_phone, R.id.gotj, R.id.scan_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dele_phone:
                // Clears the typed number; mPhone keeps its last value until the next confirm or
                // scan.
                phone.setText("");
                break;
            case R.id.back:
                finish();
                break;
            case R.id.confirm:
                // The field text is validated, and only a number that passes is copied into mPhone
                // before bind runs; a failing number shows a dismiss-only dialog and sends
                // nothing.
                if (TextValidate.ValidatePhone(phone.getText().toString())) {
                    mPhone = phone.getText().toString();
                    bind();
                } else {
                    new CustomDialog.Builder(this)
                            .setTitle("温馨提示！")
                            .setMessage("请输入正确的手机号")
                            .setNegativeButton("我知道了",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).build().show();
                }
                break;
            case R.id.gotj:
                // Opens PhysicalExaminationActivity with fixed extras and the licence taken from
                // this screen's intent; this screen stays open underneath.
                Intent it = new Intent(this, PhysicalExaminationActivity.class);
                it.putExtra("FLAG", "首页大礼包");
                it.putExtra("NAME", "1");
                it.putExtra("PHONR", "1");
                it.putExtra("lince", mLincence);
                it.putExtra("Id", "");
                startActivity(it);
                break;
            case R.id.scan_btn:
                // With camera permission the scanner starts under request code 1001; without it
                // the permission is requested under REQUEST_CAMERA_PERM, and this click does
                // nothing further.
                if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
                    Intent intent = new Intent(this, ZxingActivity.class);
                    intent.putExtra("Flag", "MYPICK_APPOINTMENT");
                    startActivityForResult(intent, 1001);
                } else {
                    EasyPermissions.requestPermissions(this, "需要请求camera权限", REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 1001; any other result, including a
        // cancelled scan, is ignored.
        if (requestCode == 1001 && resultCode == 1001) {
            String Url = data.getStringExtra("success");
            // Only scanned text that contains "hjuser_id" is treated as a member code; any other
            // text does nothing.
            if (Url.contains("hjuser_id")) {
                // The id is the fourth piece after splitting on "=", e.g. "a=b=c=42" gives "42".
                // Text without a fourth piece is ignored.
                String[] parts = Url.split("=");
                if (parts.length < 4) {
                    return;
                }
                String mPar = "";
                for (String part : parts) {
                    mPar = parts[3].toString();
                }

                // Searches by id alone, with empty name and mobile.
                search("", "", mPar);

            }
        }
    }

    /**
     * Sends the token, the user id from BaseApplication, mPhone and the fixed value "1", plus
     * system type, app version and phone type. Only success is handled here: it shows a toast,
     * then finishes for the "web" flag or loads member data otherwise.
     */
    private void bind() {
        ApiService.newInstance().getApiInterface()
                .bindSubmit(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), mPhone, "1",
                        VersionCode.getsystemtype(),
                        VersionCode.getversion(this),
                        VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Object>>(this) {
                    @Override
                    public void onSuccess(ResultModel<Object> model) {
                        Toast.makeText(AddRefereeActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                        BaseApplication.getUserName();
                        if (mFlag.equals("web")) {
                            finish();
                        } else {
                            getMemberDatas();
                        }

                    }
                });
    }

    /**
     * The response body is not read; a successful reply opens MyMembershipManagerActivity1 with
     * two empty arguments and finishes this screen, so back does not return here.
     */
    public void getMemberDatas() {
        ApiService.newInstance().getApiInterface()
                .getMYMembership1(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                        VersionCode.getsystemtype(),
                        VersionCode.getversion(this),
                        VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<AdminInfo>>(this) {
                    @Override
                    public void onSuccess(ResultModel<AdminInfo> model) {
                        Intent intent = MyMembershipManagerActivity1
                                .getCallingIntent(AddRefereeActivity.this, "", "");
                        AddRefereeActivity.this.startActivity(intent);
                        finish();
                    }
                });
    }

    /**
     * Looks a member up by name, mobile or id. On success, only the first entry of a non-empty
     * list is used: its username becomes mPhone and bind runs, so a scan binds the same way a
     * typed number does. An empty list leaves the screen unchanged.
     */
    private void search(String name, String mobile, String id) {
        //查询成员
        ApiService.newInstance().getApiInterface()
                .bindQuery(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                        name, mobile, id, VersionCode.getsystemtype(), VersionCode.getversion(this),
                        VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<List<BindQueryModel>>>(this) {
                    @Override
                    public void onSuccess(ResultModel<List<BindQueryModel>> model) {

                        if (model.getInfo().size() > 0) {
                            mPhone = model.getInfo().get(0).getUsername();
                            bind();
                        }
                    }
                });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {


    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The settings dialog uses REQUEST_CAMERA_PERM as its request code, so its result
            // reaches onActivityResult with 101, which that method ignores because it acts only on
            // 1001.
            new AppSettingsDialog.Builder(this, "当前App需要申请camera权限,需要打开设置页面么?")
                    .setTitle("权限申请")
                    .setPositiveButton("确认")
                    .setNegativeButton("取消", null /* click listener */)
                    .setRequestCode(REQUEST_CAMERA_PERM)
                    .build()
                    .show();
        }

    }

    public static final int REQUEST_CAMERA_PERM = 101;
}
