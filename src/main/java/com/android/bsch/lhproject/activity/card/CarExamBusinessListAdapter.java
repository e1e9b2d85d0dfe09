/*
 * Shows one shop row per CarBusinessModel in a recycler list and wires each row's navigation, call
 * and selection actions. getItemLayout, getHolder and bindView are the overrides for
 * BaseRecyAdapter. bindView fills the texts, logo and toggle image and starts a reverse geocode of
 * the shop's coordinates. It also attaches click listeners. Selection taps go to the
 * OnClickConfirmItem that the caller registers with setOnClickConfirmItem. The fields address,
 * mPosition and mCouponListModel are shared by all rows and hold whatever the last bind, click or
 * geocode result wrote.
 */
package com.android.bsch.lhproject.activity.card;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.navigation.NavigationMain;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.base.BaseViewHolder;
import com.android.bsch.lhproject.model.CarBusinessModel;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.utils.MyDialogUtils;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.OpenLocalMapUtil;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

public class CarExamBusinessListAdapter extends BaseRecyAdapter<CarExamBusinessListAdapter.VoucherHolder, CarBusinessModel> {
    protected static final int DYNAMIC_CALL_PHONE = 101;
    private Context context;
    /**
     * One GeoCoder serves every row, and each bind sends a new request on it, so address holds
     * whichever reverse-geocode result arrived most recently.
     */
    GeoCoder geoCoder = GeoCoder.newInstance();
    /**
     * Stays null until a geocode result arrives. It is passed to the navigation intent as the
     * LOCATION extra.
     */
    String address;
    CarBusinessModel mCouponListModel;
    OnClickConfirmItem onClickConfirmItem;
    int mPosition;
    String mLoc;
    String mCity;
    LatLng mLatLng;
    String flag;

    /**
     * With this constructor mLoc, mCity and mLatLng stay null, so the START and CITY extras built
     * in bindView are null too.
     */
    public CarExamBusinessListAdapter(Context context, String flag) {
        this.context = context;
        this.flag=flag;
    }

    /**
     * With this constructor flag stays null.
     */
    public CarExamBusinessListAdapter(Context context, String loc, String city, LatLng latLng) {
        this.context = context;
        this.mLoc = loc;
        this.mCity = city;
        mLatLng = latLng;
    }

    public void setOnClickConfirmItem(OnClickConfirmItem onClickConfirmItem) {
        this.onClickConfirmItem = onClickConfirmItem;
    }

    /**
     * Runs for each visible row. A new click listener is attached on every bind, so a reused
     * holder always acts on its current row's model and position.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void bindView(final VoucherHolder holder, final CarBusinessModel result, final int position) {
        holder.serviceProviderNameTv.setText(result.getShop_name() != null ? result.getShop_name() : "");
        String v = result.getDistance();
        System.out.println("+++++++++v++++++++++++" + v);
        // parseDouble throws NumberFormatException when distance is null or not a number, so
        // binding stops here before the logo and texts are set.
        double v1 = Double.parseDouble(v);
        // A null logo is replaced by an empty string, and the placeholder image is shown while the
        // image loads.
        Glide.with(holder.serviceProviderImg.getContext())
                .load(result.getShop_logo() != null ? result.getShop_logo() : "")
                .placeholder(R.mipmap.official_flagship_img)
                .into(holder.serviceProviderImg);
        holder.serviceProviderTitleTv.setText("地址：" + result.getShop_addr());
        holder.time.setText("营业时间：" + result.getShop_hours_start() + "-" + result.getShop_hours_stop());
        // The distance string is shown as is, so "3.2" becomes "距离：3.2km".
        holder.serviceProviderAddressTv.setText("距离：" + result.getDistance() + "km");
        // Latitude and longitude are parsed from strings and the lookup is asynchronous, so
        // address may still hold an earlier row's value when the row is tapped.
        latlngToAddress(new LatLng(Double.parseDouble(result.getLat()), Double.parseDouble(result.getLng())));
        // The toggle image changes only here, so a tap shows a new state only after the caller
        // updates isSelected and the row is bound again.
        if (result.isSelected()) {
            holder.tv_upper.setBackground(context.getResources().getDrawable(R.mipmap.shopping_toggle_gary_open));
        } else {
            holder.tv_upper.setBackground(context.getResources().getDrawable(R.mipmap.shopping_toggle_gary_close));
        }
        holder.loc_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context must be an Activity, because it is cast to one below for the navigation
                // dialog.
                Intent intent = new Intent(context,NavigationMain.class);
                intent.putExtra("LOCATION",address);
                intent.putExtra("START",mLoc);
                intent.putExtra("ENDCITY",result.getCity());
                intent.putExtra("CITY",mCity);
                intent.putExtra("ENDLAT",result.getLat());
                intent.putExtra("ENDLNG",result.getLng());
                // The start point is MainActivity.LATITUDE/LONGITUDE and the end point is this row's
                // lat/lng, parsed here again. The map app choice comes from the saved map type.
                MyDialogUtils.toNavigation((Activity)context, SharedPreferenceUtil.getInstance().getMapType(),
                        MainActivity.LATITUDE, MainActivity.LONGITUDE, result.getShop_name(), Double.parseDouble(result.getLat()),
                        Double.parseDouble(result.getLng()),result.getShop_name(),result.getCity());

            }
        });

        holder.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true for both null and "", so either case shows the
                // no-number toast instead of dialing.
                if (TextUtils.isEmpty(result.getShop_tel()) || result.getShop_tel() == null) {
                    ToastUtils.showToastShort(context, context.getString(R.string.no_phone_num));
                } else {
                    CallPhone(result.getShop_tel());
                }
            }
        });

        // Holds the row bound most recently, not the row that was tapped.
        mCouponListModel = result;
        // The tag is the position as text, for example row 3 gets "3".
        holder.tv_upper.setTag(position + "");
        holder.tv_upper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound.
                mPosition = position;
                onClickConfirmItem.confirm(result, position);
            }
        });
    }

    //判断是否安装百度地图
    private boolean isInstallByread(String packageName) {
        // The result depends only on whether this fixed data directory exists.
        return new File("/data/data/com.baidu.BaiduMap").exists();
    }

    /**
     * 通过百度地图URI网页展示地图地址
     *
     * @param startLatitude    起点纬度
     * @param startLongitude   起点经度
     * @param endLatitude      终点纬度
     * @param endLongitude     终点经度
     * @param startDestination 起点名称
     * @param endDestination   终点名称
     * @param drivingMode      交通方式
     */
    private void openWebMap(double startLatitude, double startLongitude, String startDestination, double endLatitude, double endLongitude, String endDestination,
                            String drivingMode) {
        // Coordinates are passed as decimal strings, for example 39.9 becomes "39.9", and the last
        // URI argument is empty.
        String webParameters = OpenLocalMapUtil.getWebBaiduMapUri(String.valueOf(startLatitude), String.valueOf(startLongitude), startDestination,
                String.valueOf(endLatitude), String.valueOf(endLongitude), endDestination, drivingMode, "");

        //使用百度地图URI Scheme调用网页版
        Uri uri_web = Uri.parse(webParameters);
        // ACTION_VIEW hands the web URI to whatever app on the device handles it.
        Intent mapIntent_web = new Intent(Intent.ACTION_VIEW, uri_web);
        context.startActivity(mapIntent_web);
    }

    private void openBaiduMap(double startLatitude, double startLongitude, String startDestination, double endLatitude, double endLongitude, String endDestination,
                              String drivingMode) {
        // Does nothing when the map app is not installed.
        if (OpenLocalMapUtil.isBaiduMapInstalled()) {
            Intent intent;
            try {
                // Any failure while parsing the URI or starting the activity is caught and only
                // printed, so the user sees no feedback.
                intent = Intent.parseUri(OpenLocalMapUtil.getBaiduMapUri(String.valueOf(startLatitude), String.valueOf(startLongitude), startDestination,
                        String.valueOf(endLatitude), String.valueOf(endLongitude), endDestination, drivingMode, ""), 0);
                context.startActivity(intent); //启动调用
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void latlngToAddress(LatLng latLng) {
        // Each call replaces the listener on the shared GeoCoder, so results are delivered to the
        // most recently set listener.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                // The forward-geocode result also overwrites address, without an error check.
                address = geoCodeResult.getAddress();
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // A null or failed reverse result leaves the previous address in place.
                if (null == reverseGeoCodeResult || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
                address = reverseGeoCodeResult.getAddress();
            }
        });
    }

    /**
     * 拨打电话
     *
     * @param call_Phone
     */
    public void CallPhone(final String call_Phone) {
        // Without CALL_PHONE permission it only shows a toast and returns. No permission request
        // is made here.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(context, "请开启拨号权限", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is built only when isDoubleClick returns false.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            new CustomDialog.Builder(context)
                    .setMessage("联盟服务商电话:" + call_Phone)
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call_Phone));
                            // 开启系统拨号器
                            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            context.startActivity(intent);// 通知操作系统去拨打电话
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
    protected VoucherHolder getHolder(View v) {
        return new VoucherHolder(v);
    }

    /**
     * Each field is filled from the row layout by the matching ViewBinder, using the id in its
     * Bind annotation.
     */
    class VoucherHolder extends BaseViewHolder {
        @Bind(R.id.service_provider_img)
        RoundedImageView serviceProviderImg;
        @Bind(R.id.service_provider_name_tv)
        TextView serviceProviderNameTv;
        @Bind(R.id.service_provider_address_tv)
        TextView serviceProviderAddressTv;
        @Bind(R.id.tv_upper)
        ImageView tv_upper;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.service_provider_title_tv)
        TextView serviceProviderTitleTv;
        @Bind(R.id.go_btn)
        LinearLayout go_btn;
        @Bind(R.id.call)
        ImageView call;
        @Bind(R.id.loc_btn)
        LinearLayout loc_btn;
        @Bind(R.id.service)
        RelativeLayout service;

        public VoucherHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    protected int getItemLayout() {
        // This layout must contain all ten ids that VoucherHolder binds.
        return R.layout.item_service_provide1r;
    }

    /**
     * Receives the row's model and its bind-time position when that row's toggle is tapped.
     */
    public interface OnClickConfirmItem {
        void confirm(CarBusinessModel carBusInfoListModel, int position);
    }

    public interface Interfacecallbackaddress {
        void getFuname(String mfname);
    }

    /**
     * Reports mCouponListModel and mPosition, which are set separately, by the last bind and the
     * last toggle tap respectively.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_upper) {
                onClickConfirmItem.confirm(mCouponListModel, mPosition);
            }
        }
    };

    /**
     * Converts degrees to radians, for example 90 becomes about 1.5708.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

}
