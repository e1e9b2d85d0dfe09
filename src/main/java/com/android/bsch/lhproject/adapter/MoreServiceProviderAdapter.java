/*
 * Fills each service-provider row of a list with the provider's name, distance, services, praise
 * figures, logo, address and opening hours, and wires three row actions. BaseRecyAdapter's
 * getItemLayout and getHolder hooks are overridden, and bindView runs once per row. A tap on a
 * row's lin view marks that row as the default, stores its position, calls the
 * OnSelectDefaultListener and redraws every row, so only that row shows the open toggle. The
 * navigation button passes the constructor's start location and the provider's coordinates to
 * MyDialogUtils.toNavigation. The call button goes through CallPhone, which asks for confirmation
 * before dialing.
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

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.ServiceProviderModel;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.utils.MyDialogUtils;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;

public class MoreServiceProviderAdapter extends BaseRecyAdapter<MoreServiceProviderHolder, ServiceProviderModel> {
    /**
     * Stays false until the first row tap, and while it is false no row shows the open toggle,
     * whatever isSelectedPosition holds.
     */
    private boolean isDefault;
    /**
     * Adapter position of the row chosen as default; it starts at 0 and only counts once isDefault
     * is true.
     */
    private int isSelectedPosition;
    /**
     * Copied from the saved "lat" and "lang" user preferences in bindView; 0.0 means not loaded
     * yet, so loading is tried on each bind until lat becomes non-zero.
     */
    private Double lat = 0.0, lang = 0.0;


    /**
     * Must be an Activity: the navigation click casts it to Activity, and it is also used for
     * toasts, the call dialog and starting the dial intent.
     */
    Context context;
    String mLoc;
    String mCity;
    /**
     * Start point for navigation; it must be non-null before the navigation button is tapped,
     * because its latitude and longitude are read directly.
     */
    LatLng mLatLng;

    public MoreServiceProviderAdapter(Context context, String loc, String mCity, LatLng latLng) {
        this.context = context;
        this.mLoc = loc;
        this.mCity = mCity;
        this.mLatLng = latLng;
    }

    public boolean isDefault() {
        return isDefault;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_more_service;
    }

    public int getIsSelectedPosition() {
        return isSelectedPosition;
    }

    @Override
    protected MoreServiceProviderHolder getHolder(View convertView) {
        return new MoreServiceProviderHolder(convertView);
    }

    @Override
    protected void bindView(MoreServiceProviderHolder holder, final ServiceProviderModel serviceProviderModel, final int position) {
        // True only when the coordinates are not loaded yet and both saved "lat" and "lang"
        // strings are non-empty; both must then hold numeric text for parseDouble.
        boolean locate = lat == 0.0 & !TextUtils.isEmpty(SharedPreferenceUtil.getInstance().getUserSharedPre("lat")) &
                !"".equals(SharedPreferenceUtil.getInstance().getUserSharedPre("lat")) & !TextUtils.isEmpty(SharedPreferenceUtil.getInstance().getUserSharedPre("lang"));
        if (locate) {
            if (!"".equals(SharedPreferenceUtil.getInstance().getUserSharedPre("lang"))) {
                lat = Double.parseDouble(SharedPreferenceUtil.getInstance().getUserSharedPre("lat"));
                lang = Double.parseDouble(SharedPreferenceUtil.getInstance().getUserSharedPre("lang"));
            }
        }
        holder.service_provider_name_tv.setText(serviceProviderModel.getShop_name() != null ? serviceProviderModel.getShop_name() : "");
        String dis = serviceProviderModel.getDistance();
        System.out.println("+++++++++v++++++++++++" + dis);
        // The model's distance is read as meters in numeric text; null or non-numeric text makes
        // parseDouble throw, and the row is not bound.
        double distance = Double.parseDouble(dis);
        // Below 1000 m show whole meters, otherwise kilometers with one decimal
        if (distance < 1000) {
            String result = distance + "";
            // The decimal part is cut, not rounded: 523.7 prints as "523.7", the text before the
            // dot is "523", and the row shows 523m.
            String meters = result.substring(0, result.indexOf("."));
            System.out.println("+++++++++result++++++++++++" + meters);
            holder.service_provider_address_tv.setText("距离：" + meters + "m");
        } else {
            // The ".0" pattern keeps one decimal with DecimalFormat's default half-even rounding:
            // 1560 m becomes 1.56, which prints as "1.6" and shows as 1.6km.
            DecimalFormat df = new DecimalFormat(".0");
            String kilometers = df.format(distance / 1000);
            System.out.println("+++++++++ddd++++++++++++" + kilometers);
            holder.service_provider_address_tv.setText("距离：" + kilometers + "km");
        }
        holder.serivice_num.setText("服务项目：" + serviceProviderModel.getServices());
        holder.good_num.setText("好评次数：" + serviceProviderModel.getPraise() + "");
        holder.good_pro.setText("好评率：" + serviceProviderModel.getPraiseRate() + "%");
        Glide.with(holder.service_provider_img.getContext())
                .load(serviceProviderModel.getShop_logo() != null ? serviceProviderModel.getShop_logo() : "")
                .placeholder(R.mipmap.official_flagship_img)
                .into(holder.service_provider_img);

        holder.service_provider_title_tv.setText(serviceProviderModel.getCompany_addr());

        holder.time.setText("营业时间：" + serviceProviderModel.getShop_hours_start() + "-" + serviceProviderModel.getShop_hours_stop());

        // Rows are recycled, so every branch sets the toggle image explicitly; otherwise a reused
        // row could keep the open toggle it had at another position.
        if (isDefault) {
            if (isSelectedPosition == position) {
                holder.default_select.setImageResource(R.mipmap.shopping_toggle_open);
            } else {
                holder.default_select.setImageResource(R.mipmap.shopping_toggle_close);
            }
        } else {
            holder.default_select.setImageResource(R.mipmap.shopping_toggle_close);
        }

        // The position reaches the click handler as a string tag and is parsed back there.
        holder.lin.setTag(position + "");
        holder.lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectPosition = Integer.parseInt(String.valueOf(v.getTag()));
                // Tapping the row that is already the default does nothing, so the listener is not
                // called twice for the same choice.
                if (selectPosition == isSelectedPosition && isDefault) {
                    return;
                }
                isDefault = true;
                isSelectedPosition = selectPosition;
                // The listener is called without a null check, so setOnSelectDefaultListener must
                // be called before any row can be tapped; the redraw that follows switches the
                // previous default row back to the closed toggle.
                onSelectDefaultListener.defaultItrm(serviceProviderModel);
                notifyDataSetChanged();
            }
        });

        holder.go_btn_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The provider's lat and lng are strings that must hold numbers; mLoc is passed
                // both as the start label and as the last argument.
                MyDialogUtils.toNavigation((Activity) context, SharedPreferenceUtil.getInstance().getMapType(), mLatLng.latitude, mLatLng.longitude, mLoc, Double.parseDouble(serviceProviderModel.getLat()), Double.parseDouble(serviceProviderModel.getLng()), serviceProviderModel.getShop_name(), mLoc);

            }
        });
        holder.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty phone number shows a toast instead of opening the call dialog.
                if (!TextUtils.isEmpty(serviceProviderModel.getCtel()) && serviceProviderModel.getCtel() != null) {
                    CallPhone(serviceProviderModel.getCtel());
                } else {
                    ToastUtils.showToastShort(context, context.getString(R.string.no_phone_num));
                }
            }
        });

    }

    public void setOnSelectDefaultListener(OnSelectDefaultListener onSelectDefaultListener) {
        this.onSelectDefaultListener = onSelectDefaultListener;
    }

    private OnSelectDefaultListener onSelectDefaultListener;

    public interface OnSelectDefaultListener {
        void defaultItrm(ServiceProviderModel serviceProviderModel);
    }

    /**
     * Converts degrees to radians: 180 gives π.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * Great-circle distance in meters between two coordinates given in degrees, by the haversine
     * formula on a sphere, rounded to four decimals: a raw 1234.56789 becomes
     * Math.round(12345678.9) = 12345679, then 1234.5679.
     */
    public static double GetDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * 6378137.0;// 取WGS84标准参考椭球中的地球长半径(单位:m)
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    /**
     * Shows a dialog with the number and dials when the user confirms; when CALL_PHONE is not
     * granted nothing happens, because no permission request is made here.
     */
    public void CallPhone(final String call_Phone) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            // When NoDoubleClickUtils.isDoubleClick() returns true, no dialog is opened for this
            // tap.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            // The negative button carries the confirm label and places the call; the positive
            // button carries the cancel label and only dismisses the dialog.
            new CustomDialog.Builder(context)
                    .setMessage("联盟服务商电话:" + call_Phone)
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call_Phone));
                            // Permission is checked again when the button is tapped because it can
                            // be revoked while the dialog is open, and ACTION_CALL without it
                            // throws a SecurityException.
                            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            context.startActivity(intent);
                        }
                    })
                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .build()
                    .show();
        }

    }
}
