/*
 * Customer-service hub screen. onInit shows a background image and the title, shows or hides some
 * entries according to the FLAG extra, and asynchronously fetches the service phone,
 * messaging-account id and email into mTel, mWx and mEmail. onClick dispatches on the tapped
 * view's id: most entries store a topic key in flag and open ContactusDetailsActivity with it, one
 * entry opens suggestions or login, and the phone, account and email entries use the fetched
 * values. Calling goes through CallPhone, which first asks for the call permission and is
 * re-entered from onRequestPermissionsResult once the permission is granted.
 */
package com.android.bsch.lhproject.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.CallServiceModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.cropimageview.CropImageView;
import com.android.bsch.lhproject.utils.BitamaPat;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;

import java.util.List;

/**
 * 功能：客服中心主界面
 */

public class MemberContactusActivity extends BaseActivity {

    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.imgview)
    CropImageView imgview;
    @Bind(R.id.kucun)
    TextView kucun;
    @Bind(R.id.peisong)
    TextView peisong;
    @Bind(R.id.txguize)
    TextView txguize;
    private String qqNum = "800000000";//写死的
    /**
     * Value of the FLAG extra; "user" hides the kucun and peisong entries.
     */
    String mFlag = null;
    /**
     * Request code that ties the permission request in CallPhone to its answer in
     * onRequestPermissionsResult.
     */
    protected static final int DYNAMIC_CALL_PHONE = 101;//动态权限
    /**
     * Topic key last chosen in onClick. intentMethod reads it, so it must be set before each call.
     */
    String flag = "";
    /**
     * Contact details filled in by the callService response. While mTel or mEmail is still null,
     * the matching entry ignores taps.
     */
    String mTel;
    String mEmail;
    String mWx;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_mamber_contactus;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected void onInit() {
        mFlag = getIntent().getStringExtra("FLAG");
        imgview.setImageBitmap(BitamaPat.readBitMap(this, R.mipmap.bg_icon_main));
        title_tv.setText("客服中心");
        // A null FLAG leaves the three entries at their layout visibility. "user" hides kucun and
        // peisong, and any other value shows kucun, peisong and txguize.
        if (mFlag != null) {
            if (mFlag.equals("user")) {
                kucun.setVisibility(View.GONE);
                peisong.setVisibility(View.GONE);
            } else {
                kucun.setVisibility(View.VISIBLE);
                peisong.setVisibility(View.VISIBLE);
                txguize.setVisibility(View.VISIBLE);
            }
        }
        // The request runs asynchronously, and the fields are set only in onSuccess, so a tap
        // before the reply arrives sees null values.
        ApiService.newInstance().getApiInterface().callService(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<CallServiceModel>>(this) {
            @Override
            public void onSuccess(ResultModel<CallServiceModel> callServiceModelResultModel) {
                mTel = callServiceModelResultModel.getInfo().getPhone();
                mWx = callServiceModelResultModel.getInfo().getWx();
                mEmail = callServiceModelResultModel.getInfo().getEmail();
            }
        });
    }

    @OnClick({R.id.youx_layout, R.id.kefu_qq, R.id.phine_lay, R.id.tuikuan, R.id.qvhuo, R.id.jiayou, R.id.huibi, R.id.shiyong, R.id.chejian, R.id.peisong, R.id.kucun, R.id.zhifu, R.id.taocan, R.id.shouhou, R.id.jifen, R.id.chongzhi, R.id.txguize, R.id.yijian_layout})
    public void onClick(View view) {
        // Example: tapping the jiayou entry sets flag to "jiayou" and opens
        // ContactusDetailsActivity with FLAG="jiayou". The other topic entries work the same way,
        // each with its own key.
        switch (view.getId()) {
            case R.id.chongzhi://充值余额
                flag = "chongzhi";
                intentMethod();
                break;
            case R.id.yijian_layout:
                // A logged-in user goes to the suggestion screen; anyone else goes to phone login.
                if (LoginCheck.checkLogin()) {
                    startActivity(new Intent(MemberContactusActivity.this, SuggestionDetailsActivity.class));
                } else {
                    startActivity(new Intent(MemberContactusActivity.this, LoginPhoneActivity.class));
                }
                break;
            case R.id.qvhuo:
                flag = "qvhuo";
                intentMethod();
                break;
            case R.id.jiayou://加油洗车
                flag = "jiayou";
                intentMethod();
                break;
            case R.id.huibi:
                flag = "huibi";
                intentMethod();
                break;
            case R.id.shiyong:
                flag = "shiyong";
                intentMethod();
                break;
            case R.id.chejian:
                flag = "chejian";
                intentMethod();
                break;
            case R.id.kucun:
                flag = "kucun";
                intentMethod();
                break;
            case R.id.txguize:
                flag = "txguize";
                intentMethod();
                break;
            case R.id.peisong:
                flag = "peisong";
                intentMethod();
                break;
            case R.id.zhifu:
                flag = "zhifu";
                intentMethod();
                break;
            case R.id.taocan:
                flag = "taocan";
                intentMethod();
                break;
            case R.id.phine_lay:
                CallPhone();
                break;
            case R.id.tuikuan:
                flag = "tuikuan";
                intentMethod();
                break;
            case R.id.shouhou:
                flag = "shouhou";
                intentMethod();
                break;
            case R.id.jifen:
                flag = "jifen";
                intentMethod();
                break;
            case R.id.kefu_qq:
                // A tap that comes too soon after the previous guarded one is ignored, so repeated
                // taps open only one dialog.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                new CustomDialog.Builder(this).
                        setMessage("微信服务号：" + mWx).
                        setNegativeButton("去关注", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // If the hard-coded app is not installed, startActivity throws.
                                // The exception is caught here to show a toast instead of
                                // crashing.
                                try {
                                    //打开微信主界面
                                    Intent intent = new Intent(Intent.ACTION_MAIN);
                                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                    intent.setPackage("com.tencent.mm");
                                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setComponent(cmp);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.showToastShort(MemberContactusActivity.this, "请检查是否安装微信");
                                }
                            }
                        }).
                        setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).build().show();

                break;
            case R.id.youx_layout:
                // Does nothing until the email has been fetched.
                if (mEmail == null) {
                    break;
                }
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse(mEmail));
                intent.putExtra(Intent.EXTRA_SUBJECT, "这是标题");
                intent.putExtra(Intent.EXTRA_TEXT, "这是内容");
                // If no app can handle the intent, the exception is only logged and the user sees
                // nothing.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the detail screen with the topic key currently held in flag.
     */
    private void intentMethod() {
        Intent intent = new Intent(MemberContactusActivity.this, ContactusDetailsActivity.class);
        intent.putExtra("FLAG", flag);
        startActivity(intent);
    }

    //拨打电话，实现需拨打电话权限，需兼容6.0权限动态申请
    public void CallPhone() {
        // Without the permission it only asks for it. The dialog appears after
        // onRequestPermissionsResult calls back in.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, DYNAMIC_CALL_PHONE);
        } else {
            if (mTel == null) {
                return;
            }
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            new CustomDialog.Builder(this).
                    setMessage("客服电话：" + mTel).
                    setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mTel));
                            // Checked again because the permission can be revoked while the dialog
                            // is open. ACTION_CALL needs it and would otherwise throw a
                            // SecurityException.
                            if (ActivityCompat.checkSelfPermission(MemberContactusActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            startActivity(intent);
                        }
                    }).
                    setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).build().show();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case DYNAMIC_CALL_PHONE:
                // An empty grantResults means the request was interrupted, so only an explicit
                // grant re-enters CallPhone.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CallPhone();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 判断qq是否可用
     */
    public static boolean isQQClientAvailable(Context context) {
        // Scans every installed package and returns true on the first whose name matches either
        // hard-coded name, ignoring case. It returns false if none match or if the list is null.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }
}
