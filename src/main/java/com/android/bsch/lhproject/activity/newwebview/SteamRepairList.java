/*
 * Shows a web page of shops for the ticket id from the incoming intent, placed either at the
 * device's location or at an address the user picks, and turns special links in that page into
 * native actions. The presenter started in onCreateView reports through LocationSuccess, which
 * stores coordinates, city and address in fields. Through the handler, it then taps the search
 * button in code so onClick reloads the page with those values. Typing a keyword instead queries
 * areas from the API and lists them in a pop-up; picking one overwrites the coordinates and
 * reloads. The WebViewClient catches shop, navigation and phone links and opens another activity,
 * a navigation dialog or a call confirmation.
 */
package com.android.bsch.lhproject.activity.newwebview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.navigation.NavigationMain;
import com.android.bsch.lhproject.activity.ordrerconfir.NewOilListActivity;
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

/**
 * Implements LocationView so the presenter can call back LocationSuccess or LocationFail. The
 * annotated view fields are filled by the binder's bind and cleared by its unbind.
 */
public class SteamRepairList extends BaseActivity implements LocationView {
    @Bind(R.id.name_tv)
    TextView name_tv;
    @Bind(R.id.search_et)
    EditTextContent searchEt;
    @Bind(R.id.top)
    View top;
    @Bind(R.id.web)
    WebView web;
    @Bind(R.id.search_right_btn)
    ImageView search_right_btn;
    /**
     * mCurrentLon and mCurrentLat hold String.valueOf of doubles. loc is the start address, used
     * as the search hint and as the navigation start.
     */
    String mUrl, mCurrentLon, mCurrentLat, loc;
    String cardid;
    String carId;
    String mLinces;
    /**
     * Set only by LocationSuccess; the address pop-up path sends an empty city instead.
     */
    String city;
    /**
     * Non-null only after a location fix. The navigation link checks it before using the start
     * coordinates.
     */
    LatLng latLng;
    int relocateRequested = 0;
    LocationPresenter locationPresenter;
    /**
     * The list last shown in the pop-up. The item listener indexes into it by clicked position, so
     * it must match the adapter's data.
     */
    List<GetAreasModel> finalLocationList;
    AllListView serivice_address;
    /**
     * Created on the first search result and reused for every later search.
     */
    private PopupWindow popAddressWindow;
    /**
     * Public static reference to the instance, set in onInit and cleared in onDestroy.
     */
    public static SteamRepairList mSteamRepairList;
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Location is requested as soon as the view is created. The result arrives later in
        // LocationSuccess or LocationFail.
        locationPresenter = new LocationPresenterImpl(this, this);
        locationPresenter.onlocation();
    }

    @OnClick({R.id.back_bt, R.id.re_layout, R.id.location_icon, R.id.search_right_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bt:
                finish();
                break;
            case R.id.search_right_btn:
                // An empty box means browse by position. The URL is rebuilt from the fields rather
                // than reusing mUrl, so a newer fix or a picked address is picked up.
                if (TextUtils.isEmpty(searchEt.getText().toString())) {
                    // With city X, lat 39.9 and lng 116.4, the query ends
                    // &city=X&lat=39.9&lng=116.4&ticket_id= followed by cardid. Values are
                    // concatenated as they are, and a null field appears as the text null.
                    mUrl = Constants.SERVER_URL + "phoneweb/market/oils.html?user_id=" + BaseApplication.getId()
                            + "&login_token=" + SharedPreferenceUtil.getInstance().getToken() + "&city=" + city + "&lat=" + mCurrentLat + "&lng=" + mCurrentLon
                            + "&ticket_id=" + cardid;
                    web.loadUrl(mUrl);
                } else {
                    // Non-empty text is treated as an address keyword. Instead of reloading, the
                    // server is asked for matching areas and they are shown in the pop-up.
                    keyWorldSarch(searchEt.getText().toString());
                }
                break;
            case R.id.re_layout:
                relocateRequested = 1;
                // Clearing the box makes the search-button tap that follows the new fix take the
                // empty-text branch and reload by position.
                searchEt.setText("");
                locationPresenter.onlocation();
                break;
            case R.id.location_icon:
                searchEt.setText("");
                locationPresenter.onlocation();
                break;
        }


    }



    @Override
    protected int getRootViewId() {
        return R.layout.steam_repair;
    }

    @Override
    protected void onInit() {
        mSteamRepairList = this;
        // Read once here. cardid goes into every page URL as ticket_id, and all three extras are
        // forwarded when a shop link opens the order screen.
        cardid = getIntent().getStringExtra("CARD_ID");
        carId = getIntent().getStringExtra("CARID");
        mLinces = getIntent().getStringExtra("LINCES");

        searchEt.setHintTextColor(getResources().getColor(R.color.black));
        searchEt.setHint("请输入地址");
        // Handles the keyboard's search action the same way as the search button. Other actions
        // return false so the default handling still runs.
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden before loading so it does not cover the results.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) searchEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SteamRepairList.this.getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    if (TextUtils.isEmpty(searchEt.getText().toString())) {
                        mUrl = Constants.SERVER_URL + "phoneweb/market/oils.html?user_id=" + BaseApplication.getId()
                                + "&login_token=" + SharedPreferenceUtil.getInstance().getToken() + "&city=" + city + "&lat=" + mCurrentLat + "&lng=" + mCurrentLon + "&ticket_id=" + cardid;

                        web.loadUrl(mUrl);
                    } else {
                        keyWorldSarch(searchEt.getText().toString());
                    }

                    return true;
                }

                return false;
            }
        });
        // JavaScript, DOM storage and database storage are on for the page scripts. File URLs may
        // not read other files or other origins.
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        // The first load uses whatever location fields are set at this point. Once a fix arrives,
        // the handler's simulated button tap reloads with them.
        mUrl = Constants.SERVER_URL + "phoneweb/market/oils.html?user_id=" + BaseApplication.getId()
                + "&login_token=" + SharedPreferenceUtil.getInstance().getToken() + "&city=" + city + "&lat=" + mCurrentLat + "&lng=" + mCurrentLon + "&ticket_id=" + cardid;
        web.loadUrl(mUrl);
        // URLs carrying certain markers are handled natively and return true, so the WebView never
        // loads them.
        web.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Checked first, so any URL containing shop_id is treated as a shop link even if
                // it also carries navigation fields.
                if (url.contains("shop_id")) {
                    // For ...shop_id=12&user_id=5&shop_name=Oil%20Shop, shop_id is the text after
                    // "shop_id=" (8 characters) up to "&user_id", giving 12. shop_name is
                    // everything after "&shop_name=" (11 characters), giving Oil%20Shop.
                    String shop_id = url.substring(url.indexOf("shop_id=") + 8, url.indexOf("&user_id"));
                    String shop_name = url.substring(url.indexOf("&shop_name=") + 11);
                    Intent intent = new Intent(SteamRepairList.this, NewOilListActivity.class);
                    intent.putExtra("CARD_ID", cardid);
                    intent.putExtra("shop_id", shop_id);
                    intent.putExtra("CARID", carId);
                    intent.putExtra("LINCES", mLinces);
                    try {
                        // UTF-8 is always available on Java, so the decode gives Oil Shop for the
                        // example above. If the exception were thrown, the shopname extra would
                        // simply be missing.
                        intent.putExtra("shopname", URLDecoder.decode(shop_name, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    startActivity(intent);
                    return true;
                } else if (url.contains("go") && url.contains("shop_addr=") && url.contains("&shop_name=")
                        && url.contains("&city=") && url.contains("&lat=") && url.contains("&lng=")) {
                    // For go?shop_addr=A&shop_name=B&city=C&lat=39.9&lng=116.4, each value is the
                    // text between its key and the next key: A, C, 39.9, B. endlng runs to the
                    // end, giving 116.4. The substrings assume this key order.
                    String end_addr = url.substring(url.indexOf("shop_addr=") + 10, url.indexOf("&shop_name="));
                    String endcity = url.substring(url.indexOf("city=") + 5, url.indexOf("&lat"));
                    String endlat = url.substring(url.indexOf("lat=") + 4, url.indexOf("&lng"));
                    String endshopname = url.substring(url.indexOf("shop_name=") + 10, url.indexOf("&city="));
                    String endlng = url.substring(url.indexOf("lng=") + 4);
                    // Navigation needs a start point, so it only proceeds after a fix has set
                    // latLng and when loc and city are not the empty string.
                    if (latLng != null && !"".equals(loc) && !"".equals(city)) {
                        Intent intent = new Intent(SteamRepairList.this, NavigationMain.class);
                        try {
                            intent.putExtra("LOCATION", URLDecoder.decode(end_addr, "UTF-8"));
                            intent.putExtra("START", loc);
                            intent.putExtra("ENDCITY", URLDecoder.decode(endcity, "UTF-8"));
                            intent.putExtra("CITY", city);
                            intent.putExtra("STARTLAT", latLng.latitude + "");
                            intent.putExtra("STARTLNG", latLng.longitude + "");
                            intent.putExtra("ENDLAT", endlat);
                            intent.putExtra("ENDLNG", endlng);
                            // The start is the device fix and loc. The end coordinates are parsed
                            // as doubles, and the shop name and address are URL-decoded before
                            // being handed over together with the stored map type.
                            MyDialogUtils.toNavigation(SteamRepairList.this, SharedPreferenceUtil.getInstance().getMapType(), latLng.latitude, latLng.longitude, loc, Double.parseDouble(endlat), Double.parseDouble(endlng), URLDecoder.decode(endshopname,"UTF-8"), URLDecoder.decode(end_addr, "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.showToastShort(SteamRepairList.this, "定位失败请打开定位重试");
                    }

                    // The link is consumed even when location is missing, so the page never
                    // navigates to it.
                    return true;
                } else if (url.contains("call_phone")) {
                    // The number is everything after "call_phone=" (11 characters):
                    // ...call_phone=4001234567 gives 4001234567. An empty tail shows the
                    // no-contact toast instead.
                    String call_Phone=url.substring(url.indexOf("call_phone=") + 11);
                    if (!TextUtils.isEmpty(call_Phone)&&call_Phone!=null){
                        CallPhone(call_Phone);
                    }else{
                        ToastUtils.showToastShort(SteamRepairList.this,"没有查到联系方式");
                    }

                    return true;
                }
                return false;//表示webView不拦截url，直接加载
            }
        });
    }
    //打电话
    public void CallPhone(final String call_Phone){
        // Without CALL_PHONE permission only a toast is shown; no permission request is made here.
        if (ActivityCompat.checkSelfPermission(this,
                android.Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "请开启拨号权限", Toast.LENGTH_SHORT).show();
        } else {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                // The negative button, labelled as confirm, places the call; the positive button
                // only closes the dialog.
                new CustomDialog.Builder(this)
                        .setMessage("联盟服务商电话:"+call_Phone)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //启动系统拨号器
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + call_Phone));
                                // Permission is checked again at tap time because it can change
                                // while the dialog is open. ACTION_CALL throws SecurityException
                                // without it.
                                if (ActivityCompat.checkSelfPermission(SteamRepairList.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                startActivity(intent);
                            }
                        }).setPositiveButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).build().show();
            }
        }
    }

    @Override
    public void onDestroyView() {

    }

    @Override
    protected void onDestroy() {
        // Only clears the static reference if it still points here, so destroying an older
        // instance does not clear a newer one.
        if (mSteamRepairList == this) {
            mSteamRepairList = null;
        }
        super.onDestroy();
    }
    /**
     * 搜索地址
     *
     * @param keyword
     */
    private void keyWorldSarch(String keyword) {
        // Sends token, user id, keyword and device and version details asynchronously. Only
        // onSuccess is overridden, so other outcomes go to OnResponseListener's own handling.
        ApiService.newInstance().getApiInterface().getAreas(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), keyword, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<GetAreasModel>>>(this) {
            @Override
            public void onSuccess(ResultModel<List<GetAreasModel>> model) {
                showAddressPop(model.getInfo());
            }
        });
    }
    @SuppressLint("NewApi")
    private void showAddressPop(List<GetAreasModel> locationList) {
        // The pop-up and its list view are inflated once and kept; later searches only swap in a
        // new adapter.
        if (popAddressWindow == null) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View pop = inflater.inflate(R.layout.serivice_address_list_pop, null);
            serivice_address = (AllListView) pop.findViewById(R.id.serivice_address);
            System.out.println("++++locationList++++" + locationList.size());
            popAddressWindow = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Kept in a field because the item listener reads it by clicked position after this method
        // returns.
        finalLocationList = locationList;
        SeriviceAddressPopAdapter addressPopAdapter = new SeriviceAddressPopAdapter(this,finalLocationList);
        addressPopAdapter.notifyDataSetChanged();
        serivice_address.setAdapter(addressPopAdapter);
        popAddressWindow.setFocusable(true);
        popAddressWindow.setOutsideTouchable(true);
        popAddressWindow.setBackgroundDrawable(new BitmapDrawable());
        // Full-size window placed below the top bar. Being focusable, touchable outside and having
        // a background lets outside taps dismiss it.
        popAddressWindow.showAsDropDown(top);
        serivice_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                popAddressWindow.dismiss();
                // Picking an address replaces the coordinates and loc, so a later navigation link
                // starts from that address. latLng still holds the last device fix.
                mCurrentLon = String.valueOf(finalLocationList.get(i).getLng());
                mCurrentLat = String.valueOf(finalLocationList.get(i).getLat());
                loc = finalLocationList.get(i).getName();
                // City is sent empty here, unlike the location path, so only lat and lng describe
                // the chosen place.
                mUrl = Constants.SERVER_URL + "phoneweb/market/oils.html?user_id=" + BaseApplication.getId()
                        + "&login_token=" + SharedPreferenceUtil.getInstance().getToken() + "&city=" + "" + "&lat=" + mCurrentLat + "&lng=" + mCurrentLon + "&ticket_id=" + cardid;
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
    public void LocationSuccess(BaiduPositioning mFeedDetailsModel) {
        // Stores the fix in the fields that the URL builders and the navigation link read.
        mCurrentLon = String.valueOf(mFeedDetailsModel.getLongitude());
        mCurrentLat = String.valueOf(mFeedDetailsModel.getLatitude());
        city = mFeedDetailsModel.getCity();
        loc = mFeedDetailsModel.getAddress();
        // Setting latLng is what lets navigation links proceed from now on.
        latLng = new LatLng(mFeedDetailsModel.getLatitude(), mFeedDetailsModel.getLongitude());
        // The update is handed to the handler so the hint change and the button tap run on the
        // main thread, where this handler was created.
        new Thread() {
            @Override
            public void run() {
                try {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    Message msg = new Message();
                    msg.what = -1;
                    handler.sendMessage(msg);
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * A Handler built without arguments uses the looper of the thread creating the activity. Only
     * what == 1 is acted on, so a -1 message falls through.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    searchEt.setHint(loc);
                    // Tapping in code runs onClick's search branch. With the box empty, as after
                    // re_layout or location_icon cleared it, this reloads the page at the new
                    // position; typed text triggers a keyword search instead.
                    search_right_btn.performClick();
                    break;
            }
        }
    };

    @Override
    public void LocationFail() {

    }
}
