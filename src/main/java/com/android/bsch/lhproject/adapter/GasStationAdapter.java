/*
 * Fills rows of the gas station list from server ListBean items. Each row shows the station name
 * and a distance in kilometres, and has two tap targets: one opens GasStationDetailActivity with
 * the item, the other starts navigation from the user's position held in MainActivity.
 * getItemLayout and getHolder supply the row layout and holder to BaseRecyAdapter, which hands
 * each item to bindView. The class also carries a reverse-geocode helper that writes into the
 * address field and a great-circle distance helper that returns metres.
 */
package com.android.bsch.lhproject.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.usermodular.GasStationDetailActivity;
import com.android.bsch.lhproject.base.BaseViewHolder;
import com.android.bsch.lhproject.model.GetGasStationResult;
import com.android.bsch.lhproject.utils.MyDialogUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;
import java.util.List;

public class GasStationAdapter extends BaseRecyAdapter<GasStationAdapter.AddressHolder, GetGasStationResult.ListBean> {
    Context context;
    /**
     * A single GeoCoder is shared by every latlngToAddress call, and each call replaces its
     * listener.
     */
    GeoCoder mSearch = GeoCoder.newInstance();
    /**
     * Written from the asynchronous geocode callbacks, so it holds whichever answer arrived last.
     */
    String address;
    List<PoiInfo> mList;

    public GasStationAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void bindView(AddressHolder holder, final GetGasStationResult.ListBean poiInfo, int position) {
        // A null or empty distance becomes 0. A non-numeric string makes parseDouble throw
        // NumberFormatException. The value is taken as kilometres.
        Double distance = Double.parseDouble(TextUtils.isEmpty(poiInfo.getDistance())?"0":poiInfo.getDistance());
        // The ".0" pattern keeps one fraction digit and forces no integer digit: 2.34 shows as
        // "距您2.3km", but 0.46 shows as "距您.5km".
        holder.distanceTv.setText("距您" + new DecimalFormat(".0").format(distance) + "km");
        holder.gasStationNameTv.setText(poiInfo.getUnit_name());
        holder.goDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GasStationDetailActivity.class);
                // The whole ListBean travels as an extra, so it must be Serializable or Parcelable
                // for this putExtra overload to accept it.
                intent.putExtra("extra_poiinfo", poiInfo);
                context.startActivity(intent);
            }
        });
        holder.goBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter to have been built with an Activity context. An
                // empty lat or lng falls back to 0. The origin is MainActivity's static position,
                // and the location string fills both the third-from-start and the last slots.
                MyDialogUtils.toNavigation((Activity) context, SharedPreferenceUtil.getInstance().getMapType(), MainActivity.LATITUDE, MainActivity.LONGITUDE, poiInfo.getLocation(), Double.parseDouble(TextUtils.isEmpty(poiInfo.getLat())?"0":poiInfo.getLat()), Double.parseDouble(TextUtils.isEmpty(poiInfo.getLng())?"0":poiInfo.getLng()), poiInfo.getUnit_name(), poiInfo.getLocation());
            }
        });
    }


    @Override
    protected AddressHolder getHolder(View view) {
        return new AddressHolder(view);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_gas_station_view;
    }


    /**
     * Row holder whose fields are filled by the matching binder, so every id here must exist in
     * item_gas_station_view.
     */
    class AddressHolder extends BaseViewHolder {
        @Bind(R.id.gas_station_img)
        RoundedImageView gasStationImg;
        @Bind(R.id.gas_station_name_tv)
        TextView gasStationNameTv;
        @Bind(R.id.distance_tv)
        TextView distanceTv;
        @Bind(R.id.go_btn)
        TextView goBtn;
        @Bind(R.id.go_detail)
        TextView goDetail;

        public AddressHolder(View view) {
            super(view);
        }
    }


    /**
     * Issues an asynchronous reverse geocode, then sets the listener that stores the resulting
     * address. The listener swap affects every pending request on the shared GeoCoder.
     */
    private void latlngToAddress(LatLng latLng) {
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                address = geoCodeResult.getAddress();
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (null != result) {
                    if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                    }
                    address = result.getAddress();
                }
            }
        });
    }

    /**
     * Equatorial radius in metres, so GetDistance returns metres.
     */
    private static double EARTH_RADIUS = 6378137.0;

    //计算两坐标之间的距离
    public static double GetDistance(double lat1, double lng1, double lat2, double lng2) {
        // Haversine: a and b are the latitude and longitude differences in radians, s becomes the
        // central angle, and multiplying by the radius gives metres. Example: (0,0) to (0,1) gives
        // 0.0174533 rad × 6378137 ≈ 111319.4908 m.
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math
                .asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                        + Math.cos(radLat1) * Math.cos(radLat2)
                        * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Scaling by 10000, rounding and dividing back keeps four decimal places.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    /**
     * Converts degrees to radians.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    public interface Interfacecallbackaddress {
        void getFuname(String str);
    }
}
