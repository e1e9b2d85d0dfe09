/*
 * Books a vehicle inspection at a shop chosen near the user's current position. onInit starts
 * positioning. LocationSuccess stores the coordinates and, through a posted message, triggers
 * search, which fetches the user's car details and a shop into mUserScanFunModel and draws them.
 * The shop-list screen can replace that shop through onActivityResult. Call, navigation and
 * booking buttons all read the same model, and booking sends its shop id to confirmAppointment and
 * then moves on to the result screen.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.navigation.NavigationMain;
import com.android.bsch.lhproject.activity.newwebview.MoreSteamRepairList;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.interfaces.LocationView;
import com.android.bsch.lhproject.model.BaiduPositioning;
import com.android.bsch.lhproject.model.ConfirmAppointmentModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.UserScanFunModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.LocationPresenter;
import com.android.bsch.lhproject.presenter.LocationPresenterImpl;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.utils.MyDialogUtils;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;

public class BookingCarInspection extends BaseActivity implements LocationView {
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.lincense)
    TextView lincense;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.phonr)
    TextView phonr;
    @Bind(R.id.head)
    ImageView head;
    @Bind(R.id.shop_name)
    TextView shop_name;
    @Bind(R.id.star)
    ImageView star;
    @Bind(R.id.layout1)
    RelativeLayout layout1;
    @Bind(R.id.distance)
    TextView distance;
    @Bind(R.id.address)
    TextView address;
    /**
     * Filled by LocationSuccess. The coordinates are kept as strings for the search request, and
     * loc is the street address used as the navigation start.
     */
    String mCurrentLat,mCurrentLon,city,province, distruct,loc;
    LocationPresenter locationPresenter;
    /**
     * The same position as a LatLng, read as the navigation start point.
     */
    LatLng latlng1;
    /**
     * Holds both the user's car details and the chosen shop. search fills it, onActivityResult
     * overwrites its shop fields, and the click handlers and setShopInfo read it.
     */
    UserScanFunModel mUserScanFunModel;
    /**
     * Car id from the launching intent, forwarded to the shop list as CARD_ID.
     */
    String  carid;
    protected static final int DYNAMIC_CALL_PHONE = 0x65;
    @Override
    protected int getRootViewId() {
        return R.layout.appointment_for_physical;
    }

    @Override
    protected void onInit() {
        title_tv.setText("预约车检");
        locationPresenter = new LocationPresenterImpl(this, this);
        // The result comes back through LocationSuccess or LocationFail, and only a success leads
        // on to the shop search.
        locationPresenter.onlocation();
        carid=getIntent().getStringExtra("carid");
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroyView() {

    }

    @OnClick({R.id.back,R.id.tel, R.id.id_login_bt,R.id.more,R.id.navigation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:{
                finish();
            }break;

            case R.id.tel: {
                // A missing model or a null or empty shop number shows the no-number toast instead
                // of the call dialog.
                if(mUserScanFunModel==null||TextUtils.isEmpty(mUserScanFunModel.getCtel())||mUserScanFunModel.getCtel()==null){
                    ToastUtils.showToastShort(this, getString(R.string.no_phone_num));
                    return;
                }
                CallPhone(mUserScanFunModel.getCtel());
            }
            break;
            case R.id.navigation: {
                if (mUserScanFunModel == null) {
                    return;
                }
                Intent intent = new Intent(this, NavigationMain.class);
                intent.putExtra("LOCATION", mUserScanFunModel.getAddr());
                intent.putExtra("START", loc);
                intent.putExtra("ENDCITY", mUserScanFunModel.getCity());
                intent.putExtra("CITY", city);
                intent.putExtra("STARTLAT", latlng1.latitude+"");
                intent.putExtra("STARTLNG", latlng1.longitude+"");
                intent.putExtra("ENDLAT", mUserScanFunModel.getLat() );
                intent.putExtra("ENDLNG", mUserScanFunModel.getLng() );
                // The route runs from the device position and address to the shop's coordinates.
                // The model keeps those coordinates as strings, so they are parsed to double here,
                // and the map type saved in preferences is passed along.
                MyDialogUtils.toNavigation(BookingCarInspection.this, SharedPreferenceUtil.getInstance().getMapType(),

                        latlng1.latitude ,
                        latlng1.longitude ,
                        loc,
                        Double.parseDouble(mUserScanFunModel.getLat()) ,
                        Double.parseDouble(mUserScanFunModel.getLng()) ,
                        mUserScanFunModel.getShop_name(), mUserScanFunModel.getAddr());

            }
            break;
            case R.id.id_login_bt: {
                // Booking needs a chosen shop. A missing model or an empty shop id shows a toast
                // asking the user to pick a shop, and no request is sent.
                if (mUserScanFunModel == null || "".equals(mUserScanFunModel.getShop_id())){
                    Toast.makeText(this, "请选择预约门店", Toast.LENGTH_SHORT).show();

                }else {
                    comit();
                }
            }
            break;
            case R.id.more:{
                // Opens the shop list with request code 1001; the pick comes back through
                // onActivityResult.
                Intent toIntent = new Intent(this, MoreSteamRepairList.class);
                toIntent.putExtra("CARD_ID", carid );
                startActivityForResult(toIntent, 1001);
            }break;
            default:
                break;
        }
    }

    private void comit() {
        // Sends the token, user id, chosen shop id and device and version details. Only the
        // success callback is overridden here.
        ApiService.newInstance().getApiInterface().confirmAppointment(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),mUserScanFunModel.getShop_id(),VersionCode.getsystemtype(),VersionCode.getversion(BookingCarInspection.this),VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<ConfirmAppointmentModel>>(this) {
            @Override
            public void onSuccess(ResultModel<ConfirmAppointmentModel> model) {
                // Passes the new order id to the result screen and finishes, so going back from
                // there skips this booking screen.
                Intent toIntent = new Intent(BookingCarInspection.this, ConfirmAppointmentResult.class);
                toIntent.putExtra("orderid", model.getInfo().getOrder_id() );
                startActivity(toIntent);
                finish();
            }
        });
    }

    @Override
    public void LocationSuccess(BaiduPositioning model) {
        mCurrentLon = String.valueOf(model.getLongitude());
        mCurrentLat = String.valueOf(model.getLatitude());
        city = model.getCity();
        province = model.getProvince();
        distruct = model.getDistrict();
        loc = model.getAddress();
        latlng1 = new LatLng(model.getLatitude(), model.getLongitude());
        // The thread does no work of its own. It only posts message 1 to handler, so search runs
        // on the handler's thread after this callback returns. Message -1 is sent only if posting
        // throws, and handleMessage ignores it.
        new Thread(){
            public void run() {
                try {
                    //定位后获取用户当前所在经纬度
                    Message msg = new Message();
                    msg.what=1;
                    handler.sendMessage(msg);
                }catch (Exception e) {
                    Message msg = new Message();
                    msg.what=-1;
                    handler.sendMessage(msg);
                    e.printStackTrace();
                }
            };
        }.start();
    }
    /**
     * Created in a field initializer, so it is tied to the looper of the thread that constructs
     * the activity. It acts only on what == 1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //处理UI
            if (msg.what==1) {
                search();
            }
        }
    };

    private void search() {
        // Sends the current coordinates as strings. The reply fills the licence, name and phone
        // views, and its shop fields are drawn by setShopInfo.
        ApiService.newInstance().getApiInterface().userScanFun(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),mCurrentLat,mCurrentLon,VersionCode.getsystemtype(),VersionCode.getversion(BookingCarInspection.this),VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<UserScanFunModel>>(this) {
            @Override
            public void onSuccess(ResultModel<UserScanFunModel> model) {
                // Kept so that later clicks and a shop picked from the list can read and update
                // it.
                mUserScanFunModel = model.getInfo();
                lincense.setText(model.getInfo().getLicence()

                );
                name.setText(

                        model.getInfo().getUsername()
                );
                phonr.setText(

                        model.getInfo().getPhone()
                );
                setShopInfo();
            }
        });
    }

    @Override
    public void LocationFail() {

    }


    public void CallPhone(final String call_Phone) {

        // Without CALL_PHONE the method only shows a toast asking to enable it; it does not
        // request the permission.
        int permissionCheck = ActivityCompat.checkSelfPermission(BookingCarInspection.this, Manifest.permission.CALL_PHONE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "请开启拨号权限", Toast.LENGTH_SHORT).show();
            return;
        }

        // Taps that NoDoubleClickUtils counts as a double click return without opening the dialog.
        if (NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(BookingCarInspection.this);
        builder.setMessage("联盟服务商电话:" + call_Phone);
        // The negative button carries the confirm label and places the call; the positive button
        // carries the cancel label and only dismisses.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri
                        .parse("tel:" + call_Phone));
                //权限检测
                if (ActivityCompat.checkSelfPermission(BookingCarInspection.this, Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    // Permission is checked again because ACTION_CALL needs it, and it may have
                    // changed while the dialog was open.
                    return;
                }
                startActivity(intent);
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.build().show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a pick from the shop list (request 1001) that returns result code 2 is handled; any
        // other result leaves the model as it was.
        if (resultCode == 2 &&requestCode==1001) {
            String shop_id = data.getStringExtra("shop_id");
            String shop_name = data.getStringExtra("shop_name");
            String shop_logo = data.getStringExtra("shop_logo");
            String addr = data.getStringExtra("addr");
            String lat = data.getStringExtra("lat");
            String lng = data.getStringExtra("lng");
            String ctel = data.getStringExtra("ctel");
            String distance = data.getStringExtra("distance");
            String score = data.getStringExtra("score");
            String city = data.getStringExtra("city");
            // The ten extras replace the model's shop fields, then setShopInfo redraws the shop
            // card from them.
            mUserScanFunModel.setShop_id(shop_id);
            mUserScanFunModel.setShop_name(shop_name);
            mUserScanFunModel.setShop_logo(shop_logo);
            mUserScanFunModel.setAddr(addr);
            mUserScanFunModel.setLat(lat);
            mUserScanFunModel.setLng(lng);
            mUserScanFunModel.setCtel(ctel);
            mUserScanFunModel.setDistance(distance);
            mUserScanFunModel.setScore(score);
            mUserScanFunModel.setCity(city);
            setShopInfo();
        }
    }

    private void setShopInfo() {
        // An empty shop id means no shop is chosen, so the shop views are left untouched.
        if (!"".equals(mUserScanFunModel.getShop_id())) {
            // A null logo is swapped for an empty string before loading, and the placeholder image
            // is set while the bitmap loads.
            Glide.with(getBaseContext()).load(mUserScanFunModel.getShop_logo() != null ? mUserScanFunModel.getShop_logo() : "").asBitmap()
                    .placeholder(R.drawable
                            .forum_default_img)
                    .into
                            (head);
            shop_name.setText(mUserScanFunModel.getShop_name() );
            // For example, a distance of "3.5" shows as 距离：3.5km.
            distance.setText("距离：" + mUserScanFunModel.getDistance() + "km");
            address.setText(mUserScanFunModel.getAddr() );
            layout1.setVisibility(View.VISIBLE);


            // Score strings "0" to "5" pick the matching star image; any other value keeps
            // whatever image the star view already shows.
            if (mUserScanFunModel.getScore().equals("0")) {
                star.setImageResource(R.mipmap.zero_star);
            } else if (mUserScanFunModel.getScore().equals("1")) {
                star.setImageResource(R.mipmap.one_star);
            } else if (mUserScanFunModel.getScore().equals("2")) {
                star.setImageResource(R.mipmap.two_star);
            } else if (mUserScanFunModel.getScore().equals("3")) {
                star.setImageResource(R.mipmap.three_star);
            } else if (mUserScanFunModel.getScore().equals("4")) {
                star.setImageResource(R.mipmap.four_star);
            } else if (mUserScanFunModel.getScore().equals("5")) {
                star.setImageResource(R.mipmap.five_star);
            }
        }
    }
}
