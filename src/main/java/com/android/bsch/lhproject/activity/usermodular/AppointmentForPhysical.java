/*
 * Shows one goods ticket, fetched by the CARD_ID intent extra, with the shop it is assigned to,
 * and lets the user navigate to, call or change that shop and confirm pickup, which returns a QR
 * code to show. onInit starts a location lookup; LocationSuccess or LocationFail stores
 * coordinates and region, then posts message 1 from a worker thread to the main-thread handler,
 * which calls search. search requests the ticket detail, and its callback stores
 * mGoodsTicketDetailModel and fills the views. onClick ignores every button but back and more
 * until that model exists. A shop picked in MoreSteamRepairList is written into the model in
 * onActivityResult and redrawn by setShopInfo, which also updates mShopId, the shop a pickup
 * confirmation sends.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.navigation.NavigationMain;
import com.android.bsch.lhproject.activity.newwebview.MoreSteamRepairList;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.interfaces.LocationView;
import com.android.bsch.lhproject.model.BaiduPositioning;
import com.android.bsch.lhproject.model.GoodsTicketDetailModel;
import com.android.bsch.lhproject.model.PickupConfirmModel;
import com.android.bsch.lhproject.model.ResultModel;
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
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bumptech.glide.Glide;

public class AppointmentForPhysical extends BaseActivity implements LocationView {
    protected static final int DYNAMIC_CALL_PHONE = 101;
    @Bind(R.id.navigation)
    ImageView navigation;
    @Bind(R.id.goodsname)
    TextView goodsname;
    @Bind(R.id.goodsnum)
    TextView goodsnum;
    @Bind(R.id.head)
    ImageView head;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.distance)
    TextView distance;
    @Bind(R.id.star)
    ImageView star;
    @Bind(R.id.address)
    TextView shopAddress;
    @Bind(R.id.id_login_bt)
    Button id_login_bt;
    @Bind(R.id.qrImg)
    ImageView qrImg;
    @Bind(R.id.ticket_img)
    ImageView ticket_img;
    @Bind(R.id.lay_ewm)
    LinearLayout lay_ewm;
    @Bind(R.id.num_ly)
    LinearLayout num_ly;

    @Bind(R.id.status)
    TextView status;
    @Bind(R.id.license)
    TextView license;
    @Bind(R.id.msg)
    TextView msg;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.more)
    TextView more;

    @Bind(R.id.layout1)
    RelativeLayout layout1;
    @Bind(R.id.layout2)
    RelativeLayout layout2;

    /**
     * Ticket id taken from the CARD_ID extra; sent with the detail and pickup requests and
     * forwarded to the shop list.
     */
    String mCardId;

    /**
     * Null until the first detail response succeeds; onClick guards on it and onActivityResult
     * edits its shop in place.
     */
    GoodsTicketDetailModel mGoodsTicketDetailModel;

    LocationPresenter locationPresenter;

    String mCurrentLat;
    String mCurrentLon;
    /**
     * Filled asynchronously by the geocoder callback and passed as the LOCATION extra, so it stays
     * null until a reverse-geocode result has arrived.
     */
    String address;

    /**
     * Created at field initialisation, which runs on the main thread, so search runs on the UI
     * thread even though the message comes from a worker thread; only what == 1 acts, -1 is
     * ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                search();
            }
        }
    };

    /**
     * One geocoder for the activity's lifetime, reused by every latlngToAddress call and released
     * in onDestroy.
     */
    GeoCoder geoCoder = GeoCoder.newInstance();

    @Override
    protected void onInit() {
        // The card id is read before location starts because the location callback triggers
        // search, which sends mCardId.
        mCardId = getIntent().getStringExtra("CARD_ID");
        locationPresenter = new LocationPresenterImpl(this, this);
        locationPresenter.onlocation();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroyView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void search() {
        // Defaults of "0" are sent when no position exists; both location callbacks set latlng1
        // before posting, so on the handler path it is non-null, and after a failure it is (0,0),
        // sent as "0.0".
        String lat = "0";
        String lng = "0";
        if (latlng1 != null){
            // Starts a reverse geocode whose result lands in address later; the detail request
            // does not wait for it.
            latlngToAddress(new LatLng(Double.parseDouble(latlng1.latitude+""), Double.parseDouble(latlng1.longitude+"")));
            lat = latlng1.latitude + "";
            lng = latlng1.longitude + "";
        }
        ApiService.newInstance().getApiInterface().goodsTicketDetail(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), lat, lng, mCardId,
                VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<GoodsTicketDetailModel>>(this) {
                    @Override
                    public void onSuccess(ResultModel<GoodsTicketDetailModel> model) {
                        // Stored before the views are filled because setShopInfo and later clicks
                        // read this field.
                        mGoodsTicketDetailModel = model.getInfo();
                        title_tv.setText(mGoodsTicketDetailModel.getGoods_ticket().getMaterial_name());
                        goodsname.setText(mGoodsTicketDetailModel.getGoods_ticket().getMaterial_name());
                        goodsnum.setText(mGoodsTicketDetailModel.getGoods_ticket().getNum());

                        // Status codes "1", "7" and "6" map to three labels; any other code leaves
                        // the status text as it was.
                        if (mGoodsTicketDetailModel.getGoods_ticket().getStatus().equals("1")) {
                            status.setText("未使用");
                        } else if (mGoodsTicketDetailModel.getGoods_ticket().getStatus().equals("7")) {
                            status.setText("使用中");
                        } else if (mGoodsTicketDetailModel.getGoods_ticket().getStatus().equals("6")) {
                            status.setText("已使用");
                        }

                        // Material code GE_01 gets its own background and shows the number row and
                        // licence; any other code hides both, though their text is still set.
                        if (mGoodsTicketDetailModel.getGoods_ticket().getMaterial_code().equals("GE_01")) {
                            ticket_img.setImageResource(R.mipmap.twice_yyy_bg);
                            num_ly.setVisibility(View.VISIBLE);
                            num.setText(mGoodsTicketDetailModel.getGoods_ticket().getNum());
                            license.setVisibility(View.VISIBLE);
                            license.setText(mGoodsTicketDetailModel.getGoods_ticket().getLicence());
                        } else {
                            ticket_img.setImageResource(R.mipmap.card_huli_bg);
                            num_ly.setVisibility(View.GONE);
                            num.setText(mGoodsTicketDetailModel.getGoods_ticket().getNum());
                            license.setVisibility(View.GONE);
                            license.setText(mGoodsTicketDetailModel.getGoods_ticket().getLicence());
                        }

                       // Must follow the assignment of mGoodsTicketDetailModel, since setShopInfo
                       // reads the shop from it.
                       setShopInfo();

                        // A non-empty QR code means pickup was already confirmed: the QR and a
                        // message are shown, and the more and confirm buttons are hidden and made
                        // unclickable. The message text depends on whether the status is "6".
                        if (!"".equals(mGoodsTicketDetailModel.getQrCode()) && mGoodsTicketDetailModel.getQrCode() != null) {
                            msg.setVisibility(View.VISIBLE);
                            if (mGoodsTicketDetailModel.getGoods_ticket().getStatus().equals("6")) {
                                msg.setText("您好，"+"您已成功领取产品，很高兴为您服务!");
                            } else {
                                msg.setText("出示下方二维码，扫码完成后，即可成功领取产品。");
                            }
                            lay_ewm.setVisibility(View.VISIBLE);
                            more.setClickable(false);
                            more.setVisibility(View.GONE);
                            Glide.with(getBaseContext()).load(mGoodsTicketDetailModel.getQrCode() != null ? mGoodsTicketDetailModel.getQrCode() : "")
                                    .asBitmap().placeholder(R.drawable.forum_default_img).into(qrImg);
                            id_login_bt.setClickable(false);
                            id_login_bt.setVisibility(View.GONE);
                        }
                    }
                });
    }

    public void setShopInfo() {
        // The shop block is shown only when the shop id is non-empty and non-null.
        if (!"".equals(mGoodsTicketDetailModel.getShop().getShop_id()) && mGoodsTicketDetailModel.getShop().getShop_id() != null) {
            layout1.setVisibility(View.VISIBLE);
        } else {
            layout1.setVisibility(View.GONE);
        }
        // A null logo is replaced by "" before loading; the placeholder is shown while Glide
        // loads.
        Glide.with(getBaseContext()).load(mGoodsTicketDetailModel.getShop().getShop_logo() != null ? mGoodsTicketDetailModel.getShop().getShop_logo() : "")
                .asBitmap().placeholder(R.drawable.forum_default_img).into(head);
        name.setText(mGoodsTicketDetailModel.getShop().getShop_name());
        // The distance string is wrapped with a label and a km suffix, so "3.2" is shown as the
        // label followed by "3.2km".
        distance.setText("距离：" + mGoodsTicketDetailModel.getShop().getDistance() + "km");
        // Scores "0" to "5" pick a star image; any other value, such as "4.5", leaves the previous
        // image in place.
        if (mGoodsTicketDetailModel.getShop().getScore().equals("0")) {
            star.setImageResource(R.mipmap.zero_star);
        } else if (mGoodsTicketDetailModel.getShop().getScore().equals("1")) {
            star.setImageResource(R.mipmap.one_star);
        } else if (mGoodsTicketDetailModel.getShop().getScore().equals("2")) {
            star.setImageResource(R.mipmap.two_star);
        } else if (mGoodsTicketDetailModel.getShop().getScore().equals("3")) {
            star.setImageResource(R.mipmap.three_star);
        } else if (mGoodsTicketDetailModel.getShop().getScore().equals("4")) {
            star.setImageResource(R.mipmap.four_star);
        } else if (mGoodsTicketDetailModel.getShop().getScore().equals("5")) {
            star.setImageResource(R.mipmap.five_star);
        }
        shopAddress.setText(mGoodsTicketDetailModel.getShop().getAddr());
        // Updated last so a shop chosen in onActivityResult becomes the one pickup confirmation
        // sends.
        mShopId = mGoodsTicketDetailModel.getShop().getShop_id();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Releases the geocoder after the views are unbound; no further reverse geocodes can be
        // issued after this.
        geoCoder.destroy();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.appointment_for_physical;
    }

    /**
     * Street address from the location callback, "" after a failure; passed as the navigation
     * start.
     */
    String loc;
    @OnClick({R.id.back, R.id.navigation, R.id.more, R.id.tel, R.id.id_login_bt})
    public void onClick(View v) {
        // back and more work before the detail has loaded; navigation, tel and the confirm button
        // need the model, so tapping tel before the response arrives does nothing.
        if (mGoodsTicketDetailModel == null && v.getId() != R.id.back && v.getId() != R.id.more) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.navigation:
                //启动导航页面
                Intent intent = new Intent(this, NavigationMain.class);
                intent.putExtra("LOCATION", address);
                intent.putExtra("START", loc);
                intent.putExtra("ENDCITY", mGoodsTicketDetailModel.getShop().getCity());
                intent.putExtra("CITY", city);
                intent.putExtra("STARTLAT", latlng1.latitude + "");
                intent.putExtra("STARTLNG", latlng1.longitude + "");
                intent.putExtra("ENDLAT", mGoodsTicketDetailModel.getShop().getLat());
                intent.putExtra("ENDLNG", mGoodsTicketDetailModel.getShop().getLng());
                // Hands off to MyDialogUtils.toNavigation with the map type from preferences, the
                // current position and the shop's coordinates; the shop lat and lng must be
                // numeric strings because Double.parseDouble throws on anything else.
                MyDialogUtils.toNavigation(this, SharedPreferenceUtil.getInstance().getMapType(),
                        latlng1.latitude, latlng1.longitude, loc,
                        Double.parseDouble(mGoodsTicketDetailModel.getShop().getLat()),
                        Double.parseDouble(mGoodsTicketDetailModel.getShop().getLng()),
                        mGoodsTicketDetailModel.getShop().getShop_name(), mGoodsTicketDetailModel.getShop().getAddr());
                break;
            case R.id.tel:
                // The call dialog opens only when the shop has a non-empty phone number; otherwise
                // a short toast is shown.
                if (!TextUtils.isEmpty(mGoodsTicketDetailModel.getShop().getCtel()) && mGoodsTicketDetailModel.getShop().getCtel() != null) {
                    CallPhone(mGoodsTicketDetailModel.getShop().getCtel());
                } else {
                    ToastUtils.showToastShort(this, getString(R.string.no_phone_num));
                }
                break;
            case R.id.more:
                Intent intent1 = new Intent(this, MoreSteamRepairList.class);
                intent1.putExtra("CARD_ID", mCardId);
                // Request code 1001 is matched in onActivityResult together with result code 2.
                startActivityForResult(intent1, 1001);
                break;
            case R.id.id_login_bt:
                // A non-empty hjuser_id confirms pickup directly; otherwise a dialog asks whether
                // to add a referee first or skip.
                if (!"".equals(mGoodsTicketDetailModel.getGoods_ticket().getHjuser_id())
                        && mGoodsTicketDetailModel.getGoods_ticket().getHjuser_id() != null) {
                    // When location failed (mLocationFail set to "100") and the ticket has no shop
                    // id, the user is asked by toast to enable location and pick a shop.
                    if (mLocationFail == "100" && "".equals(mGoodsTicketDetailModel.getShop().getShop_id())) {
                        ToastUtils.showToastShort(this, "请开启定位选择汽修厂门店");
                    } else {
                        // Without a shop id no request is sent and a toast reports no shop within
                        // 50 km.
                        if (!"".equals(mShopId) && mShopId != null) {
                            String address = "";
                            // The region goes as "province/city/district" only after a location
                            // success, so province A, city B, district C sends "A/B/C"; after a
                            // failure it stays "".
                            if (mLocationFail != "100") {
                                address = province + "/" + city + "/" + distruct;
                            }
                            ApiService.newInstance().getApiInterface().pickupConfirm(SharedPreferenceUtil.getInstance().getToken(),
                                    BaseApplication.getId(), mCardId, mShopId, address,
                                    VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                                    .enqueue(new OnResponseListener<ResultModel<PickupConfirmModel>>(this) {
                                        @Override
                                        public void onSuccess(ResultModel<PickupConfirmModel> model) {
                                            // Only a non-empty QR code updates the screen: the QR
                                            // is shown, the status is set to the in-use label and
                                            // the confirm button is hidden. The message is chosen
                                            // from the status of the ticket loaded earlier, not
                                            // from this response.
                                            if (!"".equals(model.getInfo().getQrCode()) && model.getInfo().getQrCode() != null) {
                                                lay_ewm.setVisibility(View.VISIBLE);
                                                more.setVisibility(View.GONE);
                                                status.setText("使用中");
                                                Glide.with(getBaseContext()).load(model.getInfo().getQrCode() != null ? model.getInfo().getQrCode() : "")
                                                        .asBitmap().placeholder(R.drawable.forum_default_img).into(qrImg);
                                                id_login_bt.setClickable(false);

                                                msg.setVisibility(View.VISIBLE);
                                                if (mGoodsTicketDetailModel.getGoods_ticket().getStatus().equals("6")) {
                                                    msg.setText("您好，"+"您已成功领取产品，很高兴为您服务!");
                                                } else {
                                                    msg.setText("出示下方二维码，扫码完成后，即可成功领取产品。");
                                                }
                                                id_login_bt.setVisibility(View.GONE);
                                            }
                                        }

                                    });

                        } else {
                            ToastUtils.showToastShort(this, "附近50KM内没有汽修厂门店");
                        }
                    }
                } else {
                    // Skip sends the same pickup request as the direct path, while add opens the
                    // referee screen.
                    new CustomDialog.Builder(this).setMessage("您还没有上级公益使者，是否添加")
                            .setNegativeButton("跳过", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (!"".equals(mShopId) && mShopId != null) {
                                        // Unlike the direct path, the region string is always
                                        // built here, so after a location failure it is "//".
                                        String address = province + "/" + city + "/" + distruct;
                                        ApiService.newInstance().getApiInterface().pickupConfirm(SharedPreferenceUtil.getInstance().getToken(),
                                                BaseApplication.getId(), mCardId, mShopId,
                                                address, VersionCode.getsystemtype(), VersionCode.getversion(AppointmentForPhysical.this), VersionCode.getphonetype())
                                                .enqueue(new OnResponseListener<ResultModel<PickupConfirmModel>>(AppointmentForPhysical.this) {
                                                    @Override
                                                    public void onSuccess(ResultModel<PickupConfirmModel> model) {
                                                        if (!"".equals(model.getInfo().getQrCode()) && model.getInfo().getQrCode() != null) {
                                                            lay_ewm.setVisibility(View.VISIBLE);
                                                            more.setVisibility(View.GONE);
                                                            status.setText("使用中");
                                                            Glide.with(getBaseContext()).load(model.getInfo().getQrCode() != null ? model.getInfo().getQrCode() : "")
                                                                    .asBitmap().placeholder(R.drawable.forum_default_img).into(qrImg);
                                                            id_login_bt.setClickable(false);

                                                            msg.setVisibility(View.VISIBLE);
                                                            if (mGoodsTicketDetailModel.getGoods_ticket().getStatus().equals("6")) {
                                                                msg.setText("您好，"+"您已成功领取产品，很高兴为您服务!");
                                                            } else {
                                                                msg.setText("出示下方二维码，扫码完成后，即可成功领取产品。");
                                                            }
                                                            id_login_bt.setVisibility(View.GONE);
                                                        }
                                                    }

                                                });

                                    } else {
                                        ToastUtils.showToastShort(AppointmentForPhysical.this, "附近50KM内没有汽修厂门店");
                                    }
                                }
                            }).setPositiveButton("添加", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Opens AddRefereeActivity with FLAG "web" without waiting for a
                            // result, so the ticket is not fetched again here.
                            Intent intent = new Intent(AppointmentForPhysical.this, AddRefereeActivity.class);
                            intent.putExtra("FLAG", "web");
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }).build().show();
                }
                break;
        }
    }

    /**
     * Current position, null until a location callback runs; navigation reads its latitude and
     * longitude directly.
     */
    LatLng latlng1;
    String city;
    String province;
    String distruct;
    @Override
    public void LocationSuccess(BaiduPositioning info) {
        // Position and region are stored before the message is posted, so search and later clicks
        // see the new values.
        mCurrentLon = String.valueOf(info.getLongitude());
        mCurrentLat = String.valueOf(info.getLatitude());
        city = info.getCity();
        province = info.getProvince();
        distruct = info.getDistrict();
        loc = info.getAddress();
        latlng1 = new LatLng(info.getLatitude(), info.getLongitude());
        // The worker thread only posts message 1; the handler then runs search on the main thread.
        // The catch branch posts -1, which handleMessage ignores.
        new Thread() {
            public void run() {
                try {
                    android.os.Message msg = new android.os.Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    android.os.Message msg = new android.os.Message();
                    msg.what = -1;
                    handler.sendMessage(msg);
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void latlngToAddress(LatLng latlng) {
        // Each call issues a request on the shared geoCoder and sets a new result listener on it;
        // a non-null reverse result's address is copied into address whatever its error code.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latlng));
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (result != null) {
                    if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    }
                }

                if (result != null) {
                    address = result.getAddress();
                }

            }

            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                // The forward-geocode result also writes address, with no null check on
                // geoCodeResult.
                address = geoCodeResult.getAddress();
            }
        });
    }

    /**
     * Shop id used by pickup confirmation; set from the ticket's shop in setShopInfo, including
     * after a shop is picked from the list.
     */
    String mShopId;

    /**
     * "0" until LocationFail sets it to "100"; read only in onClick to choose the region string
     * and the prompt to enable location.
     */
    String mLocationFail = "0";

    @Override
    public void LocationFail() {

        // Zero and empty fallbacks let search still run after a failure, so the ticket detail is
        // requested with coordinates "0.0".
        mCurrentLon = "0";
        mCurrentLat = "0";
        city = "";
        province = "";
        distruct = "";
        loc = "";
        latlng1 = new LatLng(0, 0);
        new Thread() {
            public void run() {
                try {
                    android.os.Message msg = new android.os.Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    android.os.Message msg = new android.os.Message();
                    msg.what = -1;
                    handler.sendMessage(msg);
                    e.printStackTrace();
                }
            }
        }.start();
        // Set after the worker thread starts; only onClick reads it, so the order against search
        // does not matter.
        mLocationFail = "100";
    }

    /**
     * 拨号检测
     */
    public void CallPhone(final String call_Phone) {
        // Without the CALL_PHONE permission only a toast is shown; no permission request is made
        // here.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "请开启拨号权限", Toast.LENGTH_SHORT).show();
        } else {
            if (!NoDoubleClickUtils.isDoubleClick()) {// 快速的双击会影响点击事件，所以就加此保护
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setMessage("联盟服务商电话:" + call_Phone);
                // The negative button, labelled as confirm, places the call; the positive button,
                // labelled as cancel, only dismisses the dialog.
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call_Phone));
                        // The permission is checked again because it can be revoked while the
                        // dialog is open, and ACTION_CALL needs it.
                        if (ActivityCompat.checkSelfPermission(AppointmentForPhysical.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(intent);
                    }
                });

                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.build().show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 for request 1001 is handled; the extras overwrite the shop in
        // mGoodsTicketDetailModel, which must already be loaded, and setShopInfo redraws the shop
        // and updates mShopId.
        if (resultCode == 2 && requestCode == 1001) {
            String shop_id = data.getStringExtra("shop_id");
            String shop_name = data.getStringExtra("shop_name");
            String shop_logo = data.getStringExtra("shop_logo");
            String addr = data.getStringExtra("addr");
            String lat = data.getStringExtra("lat");
            String lng = data.getStringExtra("lng");
            String ctel = data.getStringExtra("ctel");
            String distance = data.getStringExtra("distance");
            String score = data.getStringExtra("score");
            // This local city shadows the field, so the current-location city stays as it was and
            // only the shop's city changes.
            String city = data.getStringExtra("city");

            mGoodsTicketDetailModel.getShop().setShop_id(shop_id);
            mGoodsTicketDetailModel.getShop().setShop_name(shop_name);
            mGoodsTicketDetailModel.getShop().setShop_logo(shop_logo);
            mGoodsTicketDetailModel.getShop().setAddr(addr);
            mGoodsTicketDetailModel.getShop().setLat(lat);
            mGoodsTicketDetailModel.getShop().setLng(lng);
            mGoodsTicketDetailModel.getShop().setCtel(ctel);
            mGoodsTicketDetailModel.getShop().setDistance(distance);
            mGoodsTicketDetailModel.getShop().setScore(score);
            mGoodsTicketDetailModel.getShop().setCity(city);
            setShopInfo();
        }
    }
}
