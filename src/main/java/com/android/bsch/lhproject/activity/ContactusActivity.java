/*
 * Runs the customer-service screen: after setting a background image and the title, it routes taps
 * on its rows and text entries through a single onClick switch. The rows start a phone call, an
 * email draft, a messaging app or the suggestion screen. The six text entries and the rules entry
 * each store a key in flag and then open Numberactivity with that key. Calling goes through
 * CallPhone, which requests CALL_PHONE first and is called again from onRequestPermissionsResult
 * once the user grants it, before a confirmation dialog places the call.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.cropimageview.CropImageView;
import com.android.bsch.lhproject.utils.BitamaPat;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.ToastUtils;

import java.util.List;

public class ContactusActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.phine_lay)
    RelativeLayout phine_lay;
    @Bind(R.id.youx_layout)
    RelativeLayout youx_layout;
    @Bind(R.id.kefu_qq)
    RelativeLayout kefu_qq;
    @Bind(R.id.yijian_layout)
    RelativeLayout yijian_layout;
    @Bind(R.id.ContactusActivity)
    TextView loding;
    @Bind(R.id.qvhuo)
    TextView qvhuo;
    @Bind(R.id.shouhou)
    TextView shouhou;
    @Bind(R.id.taocan)
    TextView taocan;
    @Bind(R.id.zhifu)
    TextView zhifu;
    @Bind(R.id.kucun)
    TextView kucun;
    @Bind(R.id.imgview)
    CropImageView imgview;
    @Bind(R.id.txguize)
    TextView txguize;
    private String qqNum = "100000000";
    /**
     * Set by onClick just before intentMethod reads it; it keeps the last key chosen and starts
     * out empty.
     */
    String flag = "";

    @Override
    protected int getRootViewId() {
        return R.layout.contac_us_activity;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // The background bitmap is loaded through BitamaPat.readBitMap from the bg_icon_main
        // resource and then set on the cropping image view.
        imgview.setImageBitmap(BitamaPat.readBitMap(this,R.mipmap.bg_icon_main));
        title_tv.setText("客服中心");
    }

    @Override
    protected void onInit() {
        // All eleven clickable views share this activity as their listener, so onClick needs a
        // case for each id; an id without a case does nothing.
        phine_lay.setOnClickListener(this);
        youx_layout.setOnClickListener(this);
        kefu_qq.setOnClickListener(this);
        yijian_layout.setOnClickListener(this);
        loding.setOnClickListener(this);
        qvhuo.setOnClickListener(this);
        shouhou.setOnClickListener(this);
        taocan.setOnClickListener(this);
        zhifu.setOnClickListener(this);
        kucun.setOnClickListener(this);
        txguize.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phine_lay:
                CallPhone();
                //拨打电话
                break;
            case R.id.youx_layout:
                // ACTION_SENDTO with a mailto URI matches only apps that handle that scheme. If
                // none is installed, startActivity throws ActivityNotFoundException, which is only
                // printed, so the tap then has no visible effect.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:service@contact.example"));
                // The subject and body extras prefill the draft with fixed text.
                intent.putExtra(Intent.EXTRA_SUBJECT, "这是标题");
                intent.putExtra(Intent.EXTRA_TEXT, "这是内容");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.kefu_qq:
                // The dialog is built only when NoDoubleClickUtils.isDoubleClick() returns false.
                if(!NoDoubleClickUtils.isDoubleClick()){
                    new CustomDialog.Builder(ContactusActivity.this)
                            .setMessage("微信服务号：demo-service")
                            .setNegativeButton("去关注", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    try{
                                        Intent intent1 = new Intent(Intent.ACTION_MAIN);
                                        // Launches the messaging app's launcher activity by
                                        // explicit package and component, and NEW_TASK starts it
                                        // in its own task. Any failure, such as the app not being
                                        // installed, is caught and shown as a short toast.
                                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                        intent1.setPackage("com.tencent.mm");
                                        intent1.addCategory(Intent.CATEGORY_LAUNCHER);
                                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent1.setComponent(cmp);
                                        ContactusActivity.this.startActivity(intent1);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                        ToastUtils.showToastShort(ContactusActivity.this, "请检查是否安装微信");
                                    }

                                }
                            })
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).build().show();
                }


                break;
            case R.id.yijian_layout:
                // Opens SuggestionDetailsActivity with no extras.
                Intent intent1 = new Intent(this, SuggestionDetailsActivity.class);
                startActivity(intent1);
                break;
            // The cases below differ only in the key written to flag; for example, a tap on qvhuo
            // sets flag to loding1, and Numberactivity receives loding1 as its FLAG extra.
            case R.id.ContactusActivity:
                flag = "loding";
                intentMethod();
                break;
            case R.id.qvhuo:
                flag = "loding1";
                intentMethod();
                break;
            case R.id.shouhou:
                flag = "loding2";
                intentMethod();
                break;
            case R.id.taocan:
                flag = "loding3";
                intentMethod();
                break;
            case R.id.zhifu:
                flag = "loding4";
                intentMethod();
                break;
            case R.id.kucun:
                flag = "loding5";
                intentMethod();
                break;
            case R.id.txguize:
                flag = "txguize";
                intentMethod();
                break;
        }
    }

    /**
     * Reads the shared flag field, so callers must assign it first; the key travels under the
     * extra name FLAG.
     */
    private void intentMethod() {
        Intent intent = new Intent(this, Numberactivity.class);
        intent.putExtra("FLAG", flag);
        startActivity(intent);
    }

    /**
     * Request code that ties the permission reply in onRequestPermissionsResult back to CallPhone.
     */
    protected static final int DYNAMIC_CALL_PHONE = 101;//动态获取权限

    public void CallPhone() {
        //检测是否有拨打电话权限
        int hasPermission = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE);
        // Without the permission, the method asks for it and returns; the dialog appears only on a
        // later call, after the grant comes back.
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            //申请拨打电话权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                    DYNAMIC_CALL_PHONE);
            return;
        }
        if(!NoDoubleClickUtils.isDoubleClick()){
            new CustomDialog.Builder(ContactusActivity.this)
                    .setMessage("客服电话：025-55500000")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:02555500000"));
                            // Checked again inside the button handler because the permission can
                            // be withdrawn while the dialog is open, and ACTION_CALL without it
                            // would make startActivity raise a SecurityException.
                            if (ActivityCompat.checkSelfPermission(ContactusActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            ContactusActivity.this.startActivity(intent);

                        }
                    })
                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).build().show();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // CallPhone runs again only when this request was granted, and then goes on to show the
        // dialog.
        if (requestCode == DYNAMIC_CALL_PHONE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            CallPhone();

        }
    }

    /**
     * 返回值:true:安装 false:没有安装
     */
    public static boolean isQQClientAvailable(Context context) {
        String PACKAGE_TIM = "com.tencent.qqlite";// qq轻聊版
        String PACKAGE_QQ = "com.tencent.mobileqq";// qq

        // Returns true as soon as any installed package name equals either constant, ignoring
        // case, and false when the list is null or has no match; a flags value of 0 asks the
        // PackageManager for basic package info only.
        final PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase(PACKAGE_TIM) || pn.equalsIgnoreCase(PACKAGE_QQ)) {
                    return true;
                }
            }
        }
        return false;
    }

}
