/*
 * Binds each service-provider row: name, test-center badge, distance in metres or kilometres,
 * ratings, logo, address and hours. It then wires a navigate button and a call button. Navigation
 * passes the start point given to the constructor (mLoc, mLatLng) and the shop's coordinates to
 * MyDialogUtils.toNavigation. Each bind also starts a reverse geocode of the shop through the one
 * shared GeoCoder, whose callback writes into the address field read by the navigate click.
 * Calling checks the CALL_PHONE permission, drops double taps and asks for confirmation in a
 * dialog before dialing; GetDistance is a standalone great-circle helper in metres.
 */
package com.android.bsch.lhproject.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.navigation.NavigationMain;
import com.android.bsch.lhproject.model.ServiceProviderModel;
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

import java.io.File;
import java.text.DecimalFormat;

public class ServiceProviderAdapter extends BaseRecyAdapter<VideoHolder, ServiceProviderModel> {
    protected static final int DYNAMIC_CALL_PHONE = 101;
    /**
     * One GeoCoder serves the whole adapter, and latlngToAddress replaces its listener on every
     * bind.
     */
    GeoCoder geoCoder = GeoCoder.newInstance();

    Context context;
    private Interfacecallbackaddress interfacecallbackaddress;
    String mLoc;
    /**
     * Holds the last address returned by a geocode callback; it is shared by all rows, so each
     * bind's result overwrites the one before.
     */
    String address;
    String mCity;
    /**
     * Start-point coordinates for navigation; this must be non-null before any navigate click,
     * because the click reads its latitude and longitude directly.
     */
    LatLng mLatLng;

    public ServiceProviderAdapter(Context context, String mLoc, String mCity, LatLng mLatLng) {
        this.context = context;
        this.mLoc = mLoc;
        this.mCity = mCity;
        this.mLatLng = mLatLng;
    }

    public void setInterfacecallbackaddress(Interfacecallbackaddress interfacecallbackaddress) {
        this.interfacecallbackaddress = interfacecallbackaddress;
    }

    /**
     * Distance, latitude and longitude arrive as strings and go through Double.parseDouble, so a
     * null or non-numeric value throws and the row fails to bind.
     */
    @Override
    protected void bindView(VideoHolder holder, final ServiceProviderModel model, int position) {
        holder.serviceProviderNameTv.setText(model.getShop_name() != null ? model.getShop_name() : "");
        final String distanceText = model.getDistance();
        System.out.println("+++++++++v++++++++++++" + distanceText);
        double distance = Double.parseDouble(distanceText);
        // A Have_precheck_100 value of "1" shows the test-center image; any other value, including
        // null, hides it.
        if ("1".equals(model.getHave_precheck_100())) {
            holder.hm_img1.setVisibility(View.VISIBLE);
            holder.hm_img1.setBackground(context.getResources().getDrawable(R.mipmap.testing_center));
        } else {
            holder.hm_img1.setVisibility(View.GONE);
        }
        // Under 1000, the value is shown in whole metres by cutting its decimal string at the
        // point, so it is truncated rather than rounded; for example, 523.7 becomes "523m".
        if (distance < 1000) {
            String result = distance + "";
            result = result.substring(0, result.indexOf("."));
            System.out.println("+++++++++result++++++++++++" + result);
            holder.serviceProviderAddressTv.setText("距离：" + result + "m");
        } else {
            // From 1000 up, the value is divided by 1000 and formatted to one decimal place; for
            // example, 1234 becomes "1.2km".
            DecimalFormat decimalFormat = new DecimalFormat(".0");
            String kilometers = decimalFormat.format(distance / 1000);
            kilometers = kilometers + "";
            System.out.println("+++++++++ddd++++++++++++" + kilometers);
            holder.serviceProviderAddressTv.setText("距离：" + kilometers + "km");
        }
        holder.serivice_num.setText("服务项目：" + model.getServices());
        holder.good_num.setText("好评次数：" + model.getPraise());
        holder.good_pro.setText("好评率：" + model.getPraiseRate() + "%");
        // A null logo is replaced by an empty string, so Glide falls back to the placeholder image
        // instead of receiving null.
        Glide.with(holder.serviceProviderImg.getContext()).load(model.getShop_logo() != null ? model.getShop_logo() : "").placeholder(R.mipmap.official_flagship_img).into(holder.serviceProviderImg);
        holder.serviceProviderTitleTv.setText("地址：" + "\n" + model.getCompany_area() + model.getCompany_addr());
        holder.time.setText("营业时间：" + model.getShop_hours_start() + "-" + model.getShop_hours_stop());

        LatLng Shop_Latlng = new LatLng(Double.parseDouble(model.getLat()), Double.parseDouble(model.getLng()));

        // Starts a reverse geocode for this shop; the result arrives later in the shared address
        // field, not in this row's views.
        latlngToAddress(Shop_Latlng);
        holder.loc_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(context, NavigationMain.class);
                mIntent.putExtra("LOCATION", address);
                mIntent.putExtra("START", mLoc);
                mIntent.putExtra("ENDCITY", model.getCity());
                mIntent.putExtra("CITY", mCity);
                mIntent.putExtra("STARTLAT", mLatLng.latitude + "");
                mIntent.putExtra("STARTLNG", mLatLng.longitude + "");
                mIntent.putExtra("ENDLAT", model.getLat());
                mIntent.putExtra("ENDLNG", model.getLng());
                System.out.println("=======mLatLng.latitude：" + mLatLng.latitude);
                System.out.println("=======mLatLng.mLatLng.longitude：" + mLatLng.longitude);

                // The context is cast to Activity, so the adapter must be built with an Activity.
                // The map type comes from SharedPreferenceUtil, and mLoc is passed both as the
                // start name and as the final argument.
                MyDialogUtils.toNavigation((Activity) context,
                        SharedPreferenceUtil.getInstance().getMapType(),
                        mLatLng.latitude, mLatLng.longitude, mLoc,
                        Double.parseDouble(model.getLat()), Double.parseDouble(model.getLng()), model.getShop_name(), mLoc);
            }

        });

        holder.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty phone number shows the no-phone toast instead of starting a
                // call.
                if (!TextUtils.isEmpty(model.getCtel()) && model.getCtel() != null) {
                    CallPhone(model.getCtel());
                } else {
                    ToastUtils.showToastShort(context, context.getString(R.string.no_phone_num));
                }

            }
        });
    }

    /**
     * 判断是否安装百度地图
     */
    private boolean isInstallByread(String packageName) {
        return new File("/data/data/com.baidu.BaiduMap").exists();
    }

    /**
     * 打开百度web地图
     *
     * @param startLat 维度
     * @param startLng 经度
     * @param startNmp 起点名称
     * @param endLat   终点维度
     * @param endLng   终点经度
     * @param endName  终点名字
     */
    private void openWebMap(double startLat, double startLng, String startNmp,
                            double endLat, double endLng, String endName, String currentCity) {
        // Builds a web route URI from start, end and city through OpenLocalMapUtil, then opens it
        // with ACTION_VIEW so the system picks the handler.
        String latlngString = OpenLocalMapUtil.getWebBaiduMapUri(String.valueOf(startLat), String.valueOf(startLng), startNmp, String.valueOf(endLat),
                String.valueOf(endLng), endName, currentCity, "");
        Uri mUri = Uri.parse(latlngString);
        Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
        context.startActivity(intent);
    }

    /**
     * 打开百度地图客户端地图
     *
     * @param startLat 维度
     * @param startLng 经度
     * @param startNmp 起点名称
     * @param endLat   终点维度
     * @param endLng   终点经度
     * @param endName  终点名字
     */
    private void openBaiduMap(double startLat, double startLng, String startNmp,
                              double endLat, double endLng, String endName,
                              String currentCity) {
        // Does nothing when the map client is not installed; a malformed URI or a failed launch is
        // caught and only printed.
        if (OpenLocalMapUtil.isBaiduMapInstalled()) {
            try {

                Intent intent = Intent.parseUri(OpenLocalMapUtil.getBaiduMapUri(String.valueOf(startLat),
                        String.valueOf(startLng), startNmp,
                        String.valueOf(endLat), String.valueOf(endLng), endName, currentCity, ""), 0);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected int getItemLayout() {
        return R.layout.item_service_provider;
    }

    @Override
    protected VideoHolder getHolder(View v) {
        return new VideoHolder(v);
    }


    /**
     * 计算两点坐标间距离
     *
     * @return 单位：米
     */
    public static double GetDistance(double lat1, double lng1, double lat2,
                                     double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);

        // Applies the haversine formula: a and b are the latitude and longitude differences in
        // radians, and s becomes the central angle. For example, two equator points one degree of
        // longitude apart give b ≈ 0.0174533 and s ≈ 0.0174533, which scales to about 111319.4908
        // m.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));
        s = s * 6378137.0;// 取WGS84标准参考椭球中的地球长半径(单位:m)
        // Rounds to four decimal places by multiplying by 10000, rounding to a long and dividing
        // back.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    /**
     * Converts degrees to radians; for example, 180 becomes π.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }


    /**
     * Each call replaces the listener on the shared geocoder, and both the forward and the reverse
     * result write into address.
     */
    private void latlngToAddress(LatLng latLng) {
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                address = result.getAddress();
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

                // A null result or any error code leaves address holding its previous value.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                } else {

                }
                address = result.getAddress();
            }
        });

    }

    /**
     * Callback type stored by setInterfacecallbackaddress; it receives a single string.
     */
    public interface Interfacecallbackaddress {
        public void getFuname(String result);
    }

    /**
     * 打电话
     */
    public void CallPhone(final String call_Phone) {
        // Without the CALL_PHONE permission, only a toast asking to enable it appears; otherwise
        // NoDoubleClickUtils drops a rapid second tap before the dialog is built.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(context, "请开启拨号权限", Toast.LENGTH_SHORT).show();
        } else if (!NoDoubleClickUtils.isDoubleClick()) {
            final CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setMessage("联盟服务商电话:" + call_Phone);
            // The confirm label sits on the negative button and the cancel label on the positive
            // one; confirm dismisses the dialog and dials.
            builder.setNegativeButton("确定",
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            Intent mIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call_Phone));
                            // The permission is checked again when the button is tapped, since
                            // starting ACTION_CALL without it throws SecurityException; if it is
                            // missing, the dialog just closes.
                            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                //未开启权限
                                return;
                            }
                            context.startActivity(mIntent);
                        }
                    });
            builder.setPositiveButton("取消",
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    });
            builder.build().show();
        }
    }


}
