/*
 * Fills gas station rows from Baidu PoiInfo search results. Each row shows the name and a distance
 * from MainActivity's stored position, computed locally with GetDistance and shown in metres below
 * 1000 and in kilometres otherwise. getItemLayout and getHolder give BaseRecyAdapter the row
 * layout and holder. bindView wires a detail tap that opens GasStationDetailActivity and a
 * navigate tap that calls MyDialogUtils.toNavigation. Every bind also fires a reverse geocode on
 * the shared GeoCoder, whose answer lands in address, and overwrites mLoc and mCity, so those
 * fields describe the last row bound.
 */
package com.android.bsch.lhproject.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.usermodular.GasStationDetailActivity;
import com.android.bsch.lhproject.base.BaseViewHolder;
import com.android.bsch.lhproject.utils.MyDialogUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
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

public class GasStationAdapter2 extends BaseRecyAdapter<GasStationAdapter2.AddressHolder, PoiInfo> {
    Context context;
    GeoCoder mSearch = GeoCoder.newInstance();
    /**
     * address is set by the asynchronous geocode callback, while mLoc takes the address of the
     * most recently bound item.
     */
    String address, mLoc;
    String mCity;
    LatLng mLatLng;
    List<PoiInfo> mList;
    /**
     * Stays null until setInterfacecallbackaddress is called.
     */
    private Interfacecallbackaddress interfacecallbackaddress;


    public GasStationAdapter2(Context context) {
        this.context = context;
    }

    public void setInterfacecallbackaddress(Interfacecallbackaddress interfacecallbackaddress) {
        this.interfacecallbackaddress = interfacecallbackaddress;
    }

    @Override
    protected void bindView(AddressHolder holder, final PoiInfo poiInfo, int position) {
        // The distance text set just below replaces this, so only the distance remains visible.
        holder.distanceTv.setText(poiInfo.address != null ? poiInfo.address : "");
        // GetDistance returns metres. A null poiInfo.location throws NullPointerException here.
        double distance = GetDistance(MainActivity.LATITUDE, MainActivity.LONGITUDE, poiInfo.location.latitude, poiInfo.location.longitude);
        if (distance < 1000) {
            String distanceText = distance + "";
            // Double.toString of any finite distance contains a '.', so cutting there keeps the
            // integer part: 523.4567 becomes "523", shown as "距您523m".
            String meters = distanceText.substring(0, distanceText.indexOf("."));
            holder.distanceTv.setText("距您" + meters + "m");
        } else {
            // 2345.6 m / 1000 = 2.3456, which formats to "2.3" and shows as "距您2.3km".
            String kilometers = new DecimalFormat(".0").format(distance / 1000);
            holder.distanceTv.setText("距您" + kilometers + "km");
        }

        holder.gasStationNameTv.setText(poiInfo.name);
        LatLng latLng = new LatLng(poiInfo.location.latitude, poiInfo.location.longitude);
        // Starts one reverse geocode per bind. Its result only updates the address field, not this
        // row's views.
        latlngToAddress(latLng);
        holder.goDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToastShort(context, "详情");
                Intent intent = new Intent(context, GasStationDetailActivity.class);
                // PoiInfo goes into the intent whole, so it must be Parcelable or Serializable for
                // putExtra to take it.
                intent.putExtra("extra_poiinfo", poiInfo);
                context.startActivity(intent);
            }
        });
        // Rebinding any row overwrites these, so they always reflect the last item bound.
        mLoc = poiInfo.address;
        mCity = poiInfo.city;
        holder.goBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs an Activity context. The destination is the item's coordinates,
                // and poiInfo.city fills both string slots where GasStationAdapter passes its
                // location text.
                MyDialogUtils.toNavigation((Activity) context, SharedPreferenceUtil.getInstance().getMapType(), MainActivity.LATITUDE, MainActivity.LONGITUDE, poiInfo.city, poiInfo.location.latitude, poiInfo.location.longitude, poiInfo.name, poiInfo.city);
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
     * Row holder filled by the matching binder; each id must exist in item_gas_station_view.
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
     * Sends the request first and then replaces the shared GeoCoder's listener. Any non-null
     * reverse result overwrites address.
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
     * Equatorial radius in metres, making GetDistance's result metres.
     */
    private static double EARTH_RADIUS = 6378137.0;

    //计算两坐标之间的距离
    public static double GetDistance(double lat1, double lng1, double lat2, double lng2) {
        // Haversine over radians, scaled to metres and rounded to four decimals: (0,0) to (0,1)
        // gives about 111319.4908.
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math
                .asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                        + Math.cos(radLat1) * Math.cos(radLat2)
                        * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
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
