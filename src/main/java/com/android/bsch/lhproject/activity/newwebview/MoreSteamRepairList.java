/*
 * Shows a web page listing steam repair service providers near a location, and turns special links
 * from that page into native actions. The location comes either from a LocationPresenter fix or
 * from an address picked after a keyword search. Either one sets mCurrentLat and mCurrentLon,
 * which are built into the store.html URL along with the user id, login token and card id. A fix
 * posts a message to the handler, which shows the city and address and clicks the search button so
 * the page reloads for the new place. The WebViewClient intercepts three kinds of link: a shop
 * choice returned as a result, a navigation request, and a phone call.
 */
package com.android.bsch.lhproject.activity.newwebview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.navigation.NavigationMain;
import com.android.bsch.lhproject.adapter.SeriviceAddressPopAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.interfaces.LocationView;
import com.android.bsch.lhproject.model.BaiduPositioning;
import com.android.bsch.lhproject.model.GetAreasModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.LocationPresenter;
import com.android.bsch.lhproject.presenter.LocationPresenterImpl;
import com.android.bsch.lhproject.ui.AllListView;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.utils.MyDialogUtils;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.baidu.mapapi.model.LatLng;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

//更多联系商的蒸汽维修列表
public class MoreSteamRepairList extends BaseActivity implements LocationView {

    @Bind(R.id.name_tv)
    TextView name_tv;
    @Bind(R.id.search_et)
    EditTextContent searchEt;
    @Bind(R.id.top)
    View top;
    @Bind(R.id.web)
    WebView web;
    @Bind(R.id.re_layout)
    RelativeLayout re_layout;//定位按钮
    @Bind(R.id.search_right_btn)
    ImageView search_right_btn;

    List<GetAreasModel> finalLocationList;//模糊搜索接口地址结果
    AllListView serivice_address;//省市区地址
    private PopupWindow popAddressWindow;//模糊搜索popWindow
    String mUrl;//web地址
    /**
     * Ticket id read from the CARD_ID intent extra and appended to every store.html URL as
     * ticket_id.
     */
    String cardid;
    /**
     * city and loc hold the city and address text of the last fix. loc is also overwritten by a
     * picked search result. Both must be non-empty before navigation starts.
     */
    String city;
    String loc;
    /**
     * Set only by LocationSuccess, so it stays null until the first fix, and navigation links are
     * refused until then.
     */
    LatLng currentLatLng;
    int relocateRequested = 0;//点击定位的标志位
    LocationPresenter locationPresenter;

    // 经度
    String mCurrentLon ;
    // 纬度
    String mCurrentLat ;


    @Override
    protected int getRootViewId() {
        return R.layout.steam_repair;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Hides the locate button, starts a location request, sets up search on the keyboard key and
     * configures the WebView. It then loads a first store page before any fix has arrived; the fix
     * later triggers a reload through the handler.
     */
    @Override
    protected void onInit() {
        re_layout.setVisibility(View.GONE);
        cardid = getIntent().getStringExtra("CARD_ID");
        locationPresenter = new LocationPresenterImpl(this, this);
        locationPresenter.onlocation();//初始化定位
        searchEt.setHintTextColor(getResources().getColor(R.color.black));
        searchEt.setHint("请输入地址");
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here. Returning true consumes it,
                // while any other action returns false and gets default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) searchEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // An empty box reloads the store page for the current coordinates. Text is
                    // sent to the address search instead, whose result opens a pick list rather
                    // than loading a page.
                    if (TextUtils.isEmpty(searchEt.getText().toString())) {
                        mUrl = Constants.SERVER_URL+"phoneweb/market/store.html?user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken() + "&lat=" + mCurrentLat + "&lng=" + mCurrentLon + "&ticket_id=" + cardid;
                        web.loadUrl(mUrl);
                    } else {
                        keyWorldSarch(searchEt.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        // Unlike the search button path in onClick, this URL carries no city parameter.
        mUrl = Constants.SERVER_URL+"phoneweb/market/store.html?user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken() + "&lat=" + mCurrentLat + "&lng=" + mCurrentLon  + "&ticket_id=" + cardid;
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);//不显示缩放控件
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        web.loadUrl(mUrl);
        // Returning true means the app handled the link and the WebView does not load it.
        // Returning false lets ordinary links load in place.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This branch handles a shop card link. Each value is the text between its key and
                // the next key, so the keys must come in the order shop_id, shop_name, shop_logo,
                // addr, lat, lng, ctel, distance, score, city. For ...shop_id=12&shop_name=...,
                // indexOf("shop_id=") + 8 skips the eight key characters and the cut ends at
                // &shop_name=, giving 12.
                if (url.contains("score") && url.contains("distance")) {
                    String shopId = url.substring(url.indexOf("shop_id=") + 8, url.indexOf("&shop_name="));
                    String shopName = url.substring(url.indexOf("shop_name=") + 10, url.indexOf("&shop_logo="));
                    String shopLogo = url.substring(url.indexOf("shop_logo=") + 10, url.indexOf("&addr="));
                    String shopAddr = url.substring(url.indexOf("addr=") + 5, url.indexOf("&lat="));
                    String shopLat = url.substring(url.indexOf("lat=") + 4, url.indexOf("&lng="));
                    String shopLng = url.substring(url.indexOf("lng=") + 4, url.indexOf("&ctel="));
                    String shopTel = url.substring(url.indexOf("ctel=") + 5, url.indexOf("&distance="));
                    String shopDistance = url.substring(url.indexOf("distance=") + 9, url.indexOf("&score="));
                    String shopScore = url.substring(url.indexOf("score=") + 6, url.indexOf("&city="));
                    // city is the last key, so its value runs to the end of the URL.
                    String shopCity = url.substring(url.indexOf("city=") + 5);

                    URLDecoder urlDecoder = null; // decode is static; newer Java hosts have no public constructor
                    Intent intent = new Intent();
                    try {
                        intent.putExtra("shop_id", shopId);
                        // Only the name, logo, address and city are URL-decoded. The id,
                        // coordinates, phone, distance and score are passed exactly as they appear
                        // in the link.
                        intent.putExtra("shop_name", urlDecoder.decode(shopName, "UTF-8"));
                        intent.putExtra("shop_logo", urlDecoder.decode(shopLogo, "UTF-8"));
                        intent.putExtra("addr", urlDecoder.decode(shopAddr, "UTF-8"));
                        intent.putExtra("lat", shopLat);
                        intent.putExtra("lng", shopLng);
                        intent.putExtra("ctel", shopTel);
                        intent.putExtra("distance", shopDistance);
                        intent.putExtra("score", shopScore);
                        intent.putExtra("city", urlDecoder.decode(shopCity, "UTF-8"));

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Result code 2 with the shop extras goes back to the activity that started
                    // this one, and this screen closes.
                    setResult(2, intent);
                    finish();
                    return true;
                } else if (url.contains("go") && url.contains("shop_addr=") && url.contains("&city=") && url.contains("&shop_name=") && url.contains("&lat=") && url.contains("&lng=")) {//返回导航
                    URLDecoder urlDecoder = null; // decode is static; newer Java hosts have no public constructor
                    String shopAddr = url.substring(url.indexOf("shop_addr=") + 10, url.indexOf("&city"));
                    String shopCity = url.substring(url.indexOf("city=") + 5, url.indexOf("&shop_name="));
                    String shopLat = url.substring(url.indexOf("lat=") + 4, url.indexOf("&lng"));
                    String shopName = url.substring(url.indexOf("shop_name=") + 10, url.indexOf("&lat="));
                    String shopLng = url.substring(url.indexOf("lng=") + 4);
                    // Navigation needs a device fix: currentLatLng must be set and city and loc
                    // must be non-empty. Otherwise a toast asks the user to turn on location and
                    // retry.
                    if (currentLatLng!=null&&!TextUtils.isEmpty(loc)&&!TextUtils.isEmpty(city)){
                        Intent intent = new Intent(MoreSteamRepairList.this, NavigationMain.class);
                        try {
                            intent.putExtra("LOCATION", urlDecoder.decode(shopAddr, "UTF-8"));
                            intent.putExtra("START",loc);
                            intent.putExtra("ENDCITY", urlDecoder.decode(shopCity, "UTF-8"));
                            intent.putExtra("CITY",city);
                            intent.putExtra("STARTLAT",currentLatLng.latitude+"");
                            intent.putExtra("STARTLNG",currentLatLng.longitude+"");
                            intent.putExtra("ENDLAT",shopLat);
                            intent.putExtra("ENDLNG",shopLng);

                        // The route opens with the map type stored in preferences, using the fix
                        // coordinates and loc as the start and the decoded shop name and address
                        // as the destination. The shop lat and lng must be plain numbers for
                        // Double.parseDouble.
                        MyDialogUtils.toNavigation(MoreSteamRepairList.this, SharedPreferenceUtil.getInstance().getMapType(), currentLatLng.latitude,currentLatLng.longitude,loc,Double.parseDouble(shopLat),Double.parseDouble(shopLng),urlDecoder.decode(shopName, "UTF-8")
                        ,urlDecoder.decode(shopAddr, "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }else {
                        ToastUtils.showToastShort(MoreSteamRepairList.this,"定位失败请打开定位重试");

                    }
                    return true;
                } else if (url.contains("call_phone")) {
                    // Everything after call_phone= is taken as the number. An empty number shows a
                    // toast instead of dialing.
                    String phone = url.substring(url.indexOf("call_phone=") + 11);
                    if (TextUtils.isEmpty(phone) || phone == null) {
                        ToastUtils.showToastShort(MoreSteamRepairList.this, "没有查到联系方式");
                    } else {
                        CallPhone(phone);
                    }
                    return true;
                }
                return false;
            }

        });

    }
    /**
     * Dials only after two checks. The CALL_PHONE permission must already be granted; this method
     * shows a toast rather than requesting it. NoDoubleClickUtils.isDoubleClick must also return
     * false before the confirmation dialog is built.
     */
    public void CallPhone(String call_Phone) {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "请开启拨号权限", Toast.LENGTH_SHORT).show();

        } else {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                new CustomDialog.Builder(this)
                        .setMessage("联盟服务商电话:" + call_Phone)
                        .setNegativeButton("确定",  (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call_Phone));
                            // Permission is checked again when the button is pressed, because it
                            // could have been revoked while the dialog was open. ACTION_CALL dials
                            // directly rather than opening the dialer.
                            if (ActivityCompat.checkSelfPermission(MoreSteamRepairList.this, android.Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            startActivity(intent);
                        })
                        .setPositiveButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                        .build().show();
            }
        }

    }

    /**
     * All four clickable views reach this method through the binder's debouncing listeners.
     */
    @OnClick({R.id.back_bt, R.id.re_layout,R.id.location_icon,R.id.search_right_btn})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.search_right_btn:
                if (TextUtils.isEmpty(searchEt.getText().toString())) {
                    // This path adds the city from the last fix, which the keyboard path in onInit
                    // leaves out.
                    mUrl = Constants.SERVER_URL+"phoneweb/market/store.html?user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken() + "&city=" + city +"&lat=" + mCurrentLat + "&lng=" + mCurrentLon + "&ticket_id=" + cardid;
                    web.loadUrl(mUrl);
                } else {
                    keyWorldSarch(searchEt.getText().toString());

                }
                break;
            case R.id.back_bt:

               finish();
                break;
            // Both the locate button and the location icon ask for a new fix. The result arrives
            // in LocationSuccess, which reloads the page through the handler.
            case R.id.re_layout://定位
               relocateRequested=1;
                locationPresenter.onlocation();
                break;
            case R.id.location_icon:
                locationPresenter.onlocation();
                break;

        }
    }

    //按关键字搜索地址
    private void keyWorldSarch(String s) {
        // Sends the keyword with the token, user id and device and version info. On success the
        // returned areas appear in the popup, and the WebView loads nothing until one of them is
        // picked.
        ApiService.newInstance().getApiInterface().
                getAreas(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                        s,VersionCode.getsystemtype(),VersionCode.getversion(this),VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<List<GetAreasModel>>>(this) {
            @Override
            public void onSuccess(ResultModel<List<GetAreasModel>> result) {
                showAddressPop(result.getInfo());
            }
        });



    }

    /**
     * The popup and its list view are built on the first call only and reused afterwards. Each
     * call swaps in a new adapter over the latest list.
     */
    @SuppressLint("NewApi")
    private void showAddressPop(List<GetAreasModel> locationList) {

        if (popAddressWindow == null) {
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.serivice_address_list_pop, null);
            serivice_address = (AllListView) view.findViewById(R.id.serivice_address);
            System.out.println("++++locationList++++" + locationList.size());
            popAddressWindow = new PopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The list is kept in a field so the item click below reads the same list the adapter
        // shows.
        finalLocationList = locationList;
        SeriviceAddressPopAdapter Addressadapter = new SeriviceAddressPopAdapter(MoreSteamRepairList.this, finalLocationList);
        Addressadapter.notifyDataSetChanged();
        serivice_address.setAdapter(Addressadapter);

        popAddressWindow.setFocusable(true);
        popAddressWindow.setOutsideTouchable(true);
        // A background drawable is set alongside outside-touchable so a tap outside the popup
        // dismisses it.
        popAddressWindow.setBackgroundDrawable(new BitmapDrawable());
        popAddressWindow.showAsDropDown(top);
        // Picking an entry makes it the new location. Its coordinates replace mCurrentLat and
        // mCurrentLon, its name fills loc and the search box, and the store page reloads there.
        // currentLatLng keeps the last fix, so navigation still starts from the device coordinates
        // while loc now holds the picked name.
        serivice_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popAddressWindow.dismiss();
                mCurrentLon = String.valueOf(finalLocationList.get(position).getLng());
                mCurrentLat = String.valueOf(finalLocationList.get(position).getLat());
                loc = finalLocationList.get(position).getName();
                searchEt.setText(finalLocationList.get(position).getName());
                mUrl = Constants.SERVER_URL+"phoneweb/market/store.html?user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken() + "&lat=" + mCurrentLat + "&lng=" + mCurrentLon + "&ticket_id=" + cardid;
                web.loadUrl(mUrl);
            }
        });
        popAddressWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popAddressWindow.dismiss();
            }
        });

    }
    @Override
    public void onDestroyView() {

    }


    /**
     * Stores the fix in two forms: strings for the URL and a LatLng for navigation. The view
     * updates are handed to the handler, created on the activity's thread, through a message with
     * what 1.
     */
    @Override
    public void LocationSuccess(BaiduPositioning baiduPositioning) {
        mCurrentLon = String.valueOf(baiduPositioning.getLongitude());
        mCurrentLat = String.valueOf(baiduPositioning.getLatitude());
        city = baiduPositioning.getCity();
        loc = baiduPositioning.getAddress();
        currentLatLng  = new LatLng(baiduPositioning.getLatitude(), baiduPositioning.getLongitude());
        // The thread only posts the message. Its catch sends what -1, which handleMessage ignores
        // under default.
        new Thread() {
            public void run() {
                try {
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);

                } catch (Exception e) {
                    Message msg = new Message();
                    msg.what = -1;
                    handler.sendMessage(msg);
                    e.printStackTrace();
                }
            }
        }.start();



    }


    @Override
    public void LocationFail() {

    }
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // These views are null once onDestroy has run unbind, so a late message
                    // changes nothing.
                    if (name_tv != null && searchEt != null && search_right_btn !=null) {
                        name_tv.setText(city);
                        searchEt.setHint(loc);
                        // Clicking the search button reuses its logic. With an empty box it
                        // reloads the page with the new city and coordinates; otherwise it runs
                        // the keyword search again.
                        search_right_btn.performClick();
                    }

                    break;

                default:
                    break;
            }
        }
    };

}
