/*
 * Shows one gas station passed in by the caller: its name, address, phone and distance, plus
 * buttons for navigation and calling. onInit reads the station from the intent once and keeps it
 * in mPoiInfo, which both click listeners read later. When the extra is absent the labels keep
 * their layout text, the navigation button does nothing and the phone label shows a toast. Calling
 * goes through CallPhone, which asks for confirmation before dialing.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.GetGasStationResult;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.utils.MyDialogUtils;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;

/**
 * 加油站详情页面
 */
public class GasStationDetailActivity extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.gas_station_img)
    RoundedImageView gasStationImg;
    @Bind(R.id.gas_station_name_tv)
    TextView gasStationNameTv;
    @Bind(R.id.distance_tv)
    TextView distanceTv;
    @Bind(R.id.go_btn)
    TextView goBtn;
    @Bind(R.id.gas_address)
    TextView gasAddress;
    @Bind(R.id.gas_phone)
    TextView gasPhone;

    /**
     * Intent key under which the caller must put a Serializable GetGasStationResult.ListBean,
     * because onInit casts the extra to that type.
     */
    public final static String EXTRA_POIINFO = "extra_poiinfo";
    private GetGasStationResult.ListBean mPoiInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onInit() {
        titleTv.setText("加油站详情");
        mPoiInfo = (GetGasStationResult.ListBean) getIntent().getSerializableExtra(EXTRA_POIINFO);
        if (mPoiInfo != null) {
            gasStationNameTv.setText(mPoiInfo.getUnit_name());
            gasAddress.setText(mPoiInfo.getAddress());
            gasPhone.setText(mPoiInfo.getPlane_number());

            // An empty distance string counts as 0 so that parseDouble gets a number; the value is
            // shown in kilometres with one decimal, e.g. "12.34" becomes "距您12.3km".
            double d = Double.parseDouble((TextUtils.isEmpty(mPoiInfo.getDistance())) ? "0" : mPoiInfo.getDistance());
            DecimalFormat decimalFormat = new DecimalFormat(".0");
            distanceTv.setText("距您" + decimalFormat.format(d) + "km");
        }
        //设置一键导航监听事件
        goBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without station data there is nothing to navigate to, so the click is ignored.
                if (mPoiInfo == null) {
                    return;
                }
                // Hands the navigation helper the map type saved in preferences, the user's
                // position held in MainActivity, and the station's location, coordinates and name;
                // empty lat or lng strings are sent as 0.
                MyDialogUtils.toNavigation(GasStationDetailActivity.this, SharedPreferenceUtil.getInstance().getMapType(),
                        MainActivity.LATITUDE, MainActivity.LONGITUDE, mPoiInfo.getLocation(), Double
                                .parseDouble((TextUtils.isEmpty(mPoiInfo.getLat())) ? "0" : mPoiInfo.getLat()), Double
                                .parseDouble((TextUtils.isEmpty(mPoiInfo.getLng())) ? "0" : mPoiInfo.getLng()),
                        mPoiInfo.getUnit_name(), mPoiInfo.getLocation());
            }
        });
        //设置加油站电话
        gasPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a loaded station with a non-empty number leads to the call dialog; in every
                // other case a short toast says there is no contact.
                if (mPoiInfo != null && !TextUtils.isEmpty(mPoiInfo.getPlane_number())) {
                    CallPhone(mPoiInfo.getPlane_number());
                } else {
                    ToastUtils.showToastShort(GasStationDetailActivity.this, "没有联系方式");
                }

            }
        });

    }

    /**
     * Shows a confirmation dialog with the number and dials it on confirm; the dialog only opens
     * when CALL_PHONE is granted and NoDoubleClickUtils does not report a repeat click.
     */
    public void CallPhone(final String call_Phone) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
        } else {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                new CustomDialog.Builder(this)
                        .setMessage("加油站电话:" + call_Phone)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(Intent.ACTION_CALL,
                                        Uri.parse("tel:" + call_Phone));
                                // Permission is checked again at tap time because ACTION_CALL
                                // needs CALL_PHONE, and startActivity would throw a
                                // SecurityException without it.
                                if (ActivityCompat.checkSelfPermission(GasStationDetailActivity.this, Manifest.permission.CALL_PHONE) !=
                                        PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                startActivity(intent);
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
    }


    @Override
    protected int getRootViewId() {
        return R.layout.activity_gas_station_detail;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }


}
