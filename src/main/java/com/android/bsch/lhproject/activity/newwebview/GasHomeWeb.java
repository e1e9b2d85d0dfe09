/*
 * Shows a screen that locates the device, loads a server web page of nearby gas stations for that
 * position into a WebView, and can list service providers in a RecyclerView. Location results
 * arrive in LocationSuccess, which stores the coordinates, address and city, calls getData once
 * per location request, and posts to handler, which builds mUrl and loads the page. getData asks
 * the server for the provider list through Getname and posts to mHandler, which shows the address
 * as the search hint. Typing a keyword fetches matching areas into a popup list, and picking one
 * replaces the coordinates and reloads both the list and the page. Links tapped in the page are
 * sent to other screens by matching substrings of their URLs.
 */
package com.android.bsch.lhproject.activity.newwebview;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.mallsmodular.ServiceDetailsActivity;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.ServiceOfficialFlagshipActivity;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.adapter.SeriviceAddressPopAdapter;
import com.android.bsch.lhproject.adapter.ServiceProviderAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.interfaces.LocationView;
import com.android.bsch.lhproject.model.BaiduPositioning;
import com.android.bsch.lhproject.model.CardModel;
import com.android.bsch.lhproject.model.Commodity;
import com.android.bsch.lhproject.model.GetAreasModel;
import com.android.bsch.lhproject.model.PlaceSuggestionBackModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.ServiceProviderModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.CityPopupWindowImpl;
import com.android.bsch.lhproject.presenter.LocationPresenter;
import com.android.bsch.lhproject.presenter.LocationPresenterImpl;
import com.android.bsch.lhproject.ui.AllListView;
import com.android.bsch.lhproject.ui.BackButton;
import com.android.bsch.lhproject.ui.Constants;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements LocationView so the location presenter created in onInit reports back through
 * LocationSuccess and LocationFail.
 */
public class GasHomeWeb extends BaseActivity implements LocationView {
    @Bind(R.id.search_et)
    EditTextContent searchEt;
    @Bind(R.id.re_layout)
    RelativeLayout re_layout;
    @Bind(R.id.name_tv)
    TextView name_tv;
    @Bind(R.id.top)
    View top;
    @Bind(R.id.rv_frag)
    XRecyclerView recyclerView;
    @Bind(R.id.location_icon)
    ImageView location_icon;
    @Bind(R.id.way)
    TextView way;
    @Bind(R.id.volum)
    TextView volum;
    @Bind(R.id.jiayou_bujv)
    WebView jiayou_bujv;
    @Bind(R.id.lm_bujv)
    LinearLayout lm_bujv;
    @Bind(R.id.lm_line)
    View lm_line;
    @Bind(R.id.back_bt)
    BackButton back_bt;
    @Bind(R.id.jiayou_line)
    View jiayou_line;
    @Bind(R.id.select_lay)
    LinearLayout select_lay;
    /**
     * Sent with every list request. Empty is the state shown by the moren check mark, and "2" and
     * "5" match the status_2 and status_5 entries of the distance popup.
     */
    String distance = "";
    LocationPresenter locationPresenter;
    /**
     * Kept as strings because they go straight into the list request and the page URL. They are
     * null until the first location fix or a picked address.
     */
    String mCurrentLon;
    String mCurrentLat;
    String loc;
    String city;
    /**
     * Sort key for the list request. The way and volum toggles change it, and picking an address
     * resets it to distanceAsc.
     */
    String order = "distanceAsc";
    private CityPopupWindowImpl cityPopupWindow;
    private PoiSearch poiSearch;
    private PopupWindow popDistanceWindow;
    private PopupWindow popAddressWindow;
    List<ServiceProviderModel> list;
    CardModel cardModel;
    LatLng currentLatLng;
    List<GetAreasModel> finalLocationList;
    double jag[];
    ServiceProviderAdapter serviceProviderAdapter;
    //地址列表
    AllListView serivice_address;

    /**
     * Check marks of the distance popup. They are null until showDistanceSelect inflates the popup
     * the first time.
     */
    ImageView moren, status_5, status_2;

    /**
     * 显示选择距离
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @SuppressLint("NewApi")
        @Override
        public void onClick(View v) {
            // Three ids are handled: pop_share sets "5", pop_warning clears distance, pop_zan sets
            // "2". Each case dismisses the popup, moves the check mark to the chosen entry and
            // requests the list again with the new distance.
            switch (v.getId()) {
                case R.id.pop_share:
                    if (popDistanceWindow != null) {
                        popDistanceWindow.dismiss();
                    }
                    distance = "5";
                    status_2.setImageResource(0);
                    moren.setImageResource(0);
                    status_5.setImageResource(R.mipmap.distance_select);
                    getData();
                    break;
                case R.id.pop_warning:
                    if (popDistanceWindow != null) {
                        popDistanceWindow.dismiss();
                    }
                    distance = "";
                    status_2.setImageResource(0);
                    moren.setImageResource(R.mipmap.distance_select);
                    status_5.setImageResource(0);
                    getData();
                    break;
                case R.id.pop_zan:
                    if (popDistanceWindow != null) {
                        popDistanceWindow.dismiss();
                    }
                    distance = "2";
                    status_2.setImageResource(R.mipmap.distance_select);
                    moren.setImageResource(0);
                    status_5.setImageResource(0);
                    getData();
                    break;
            }
        }
    };
    /**
     * Created without a Looper argument, so it handles messages on the thread that builds the
     * activity, which lets citySearch's worker thread reach views. what 0 carries an error text
     * shown as a toast. what 1 carries the raw JSON reply, parsed into PlaceSuggestionBackModel,
     * and a status other than 0 shows a no-data-found toast.
     */
    private Handler mHandlerLoc = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    String errLoc = msg.obj.toString();
                    Toast.makeText(GasHomeWeb.this, errLoc, Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    String loc = msg.obj.toString();
                    System.out.println("++++++++++++++++++++" + loc);
                    Gson gson = new Gson();
                    PlaceSuggestionBackModel placeSuggestionBackModel = gson.fromJson(loc, PlaceSuggestionBackModel.class);
                    if (placeSuggestionBackModel.getStatus() == 0) {

                    } else {
                        Toast.makeText(GasHomeWeb.this, "未检索到数据", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }
    };
    /**
     * Last page URL built. onResume reloads it, and the play_vedio link branch reloads it before
     * opening the video screen.
     */
    String mUrl;
    /**
     * getData posts what 100 here. The search hint is then set to loc, which is either the address
     * of the location fix or the name of a picked place.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                searchEt.setHint(loc);
            }
        }
    };
    /**
     * Toggle state of the way and volum sort buttons. Each flips between "0" and "1" on its own,
     * independent of the other.
     */
    String wayFlag = "0";
    String volumFlag = "0";
    List<ServiceProviderModel> erviceProviderModelist;
    Map<String, ServiceProviderModel> map;
    List<ServiceProviderModel> newList = new ArrayList<>();
    String haveMachine;

    @Override
    protected int getRootViewId() {
        // Layout id for this screen. It must hold every id the view binder looks up.
        return R.layout.frament_2;
    }

    @Override
    protected void onInit() {
        // Starts on the web page tab: the list area, select_lay and lm_line are hidden. This is
        // the same visible state that onClicky restores.
        back_bt.setVisibility(View.VISIBLE);
        select_lay.setVisibility(View.GONE);
        lm_bujv.setVisibility(View.GONE);
        jiayou_bujv.setVisibility(View.VISIBLE);
        lm_line.setVisibility(View.GONE);
        jiayou_line.setVisibility(View.VISIBLE);
        BaseApplication.getInstance().addActivity(this);
        // Location is requested at once, and its answer arrives later in LocationSuccess, which
        // loads both the list and the page.
        locationPresenter = new LocationPresenterImpl(GasHomeWeb.this, this);
        locationPresenter.onlocation();
        final WebSettings webSettings = jiayou_bujv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // 支持通过js打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持DOM storage API
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        jiayou_bujv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops go_gas links from loading and only shows a toast. For
                // play_vedio and gas_id links a new screen is started, but false is still
                // returned, so the WebView also loads the tapped URL itself.
                if(url.contains("go_gas")){
                    Toast.makeText(GasHomeWeb.this,"暂未开放",Toast.LENGTH_SHORT).show();
                    return true;
                }
                if (url.contains("play_vedio")) {
                    jiayou_bujv.loadUrl(mUrl);
                    Intent intent = new Intent(GasHomeWeb.this, ServiceVideoWeb.class);
                    startActivity(intent);
                } else if (url.contains("gas_id")) {
                    // The station screen gets the tapped URL plus the current address, city and
                    // coordinates as extras.
                    Intent intent = new Intent(GasHomeWeb.this, JiaYouZhanWeb.class);
                    intent.putExtra("url", url);
                    intent.putExtra("loc", loc);
                    intent.putExtra("city", city);
                    intent.putExtra("lng", mCurrentLon);
                    intent.putExtra("lat", mCurrentLat);
                    startActivity(intent);
                }
                return false;
            }
        });

        // The lists are created here so that Getname's response handler can clear them without a
        // null check.
        list = new ArrayList<>();
        erviceProviderModelist = new ArrayList<>();
        cardModel = new CardModel();
        searchEt.setHintTextColor(getResources().getColor(R.color.black));
        searchEt.setHint("请输入地址");
        // Any open address popup is closed first, so the address list is not left showing under
        // the distance picker.
        re_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popAddressWindow != null) {
                    popAddressWindow.dismiss();
                }
                showDistanceSelect();
            }
        });

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // getData only starts the request, and the adapter is notified with its current
                // data. serviceProviderAdapter is assigned only in Getname's response, so it is
                // notified only once one response has arrived.
                getData();
                if (serviceProviderAdapter != null) {
                    serviceProviderAdapter.notifyDataSetChanged();
                }
                recyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                recyclerView.loadMoreComplete();
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Search key: hides the keyboard. An empty field reloads the list for the current
                // position, while any text asks the server for matching areas shown in the address
                // popup. Other editor actions return false and are left to the editor.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) searchEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (TextUtils.isEmpty(searchEt.getText().toString())) {
                        getData();
                    } else {
                        keyWorldSarch(searchEt.getText().toString());
                    }
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Lets LocationSuccess call getData once per reset. It is 0 at start and after the location
     * button is tapped, and 1 after the first fix. Fixes that arrive while it is 1 still reload
     * the page through handler.
     */
    int initialLoadDone = 0;

    @Override
    public void LocationSuccess(BaiduPositioning baiduPositioning) {
        mCurrentLon = String.valueOf(baiduPositioning.getLongitude());
        mCurrentLat = String.valueOf(baiduPositioning.getLatitude());
        city = baiduPositioning.getCity();
        loc = baiduPositioning.getAddress();
        // Passed to each new ServiceProviderAdapter built in Getname's response.
        currentLatLng = new LatLng(baiduPositioning.getLatitude(), baiduPositioning.getLongitude());

        if(initialLoadDone == 0){
            getData();
            initialLoadDone = 1;
        }
        // The worker thread only posts what 1 to handler, which builds mUrl from the coordinates
        // just stored and loads the page on the activity's thread. The -1 posted from the catch
        // branch is not handled there.
        new Thread() {
            @Override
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

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

    /**
     * Sends the typed text to the server's area lookup, and the returned list goes straight into
     * showAddressPop.
     */
    private void keyWorldSarch(String str) {
        ApiService.newInstance().getApiInterface().getAreas(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), str, VersionCode.getsystemtype(), VersionCode.getversion(GasHomeWeb.this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<List<GetAreasModel>>>(GasHomeWeb.this) {
                    @Override
                    public void onSuccess(ResultModel<List<GetAreasModel>> result) {
                        showAddressPop(result.getInfo());
                    }
                });
    }

    /**
     * 显示选择距离
     */
    @SuppressLint("NewApi")
    private void showDistanceSelect() {
        // The popup and its check mark views are built once and reused. The check marks are set
        // from distance only at that first build; after that, the click listener and the address
        // pick update them directly.
        if (popDistanceWindow == null) {
            // 利用layoutInflater获得View
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.serivice_distance_pop, null);
            LinearLayout zan = (LinearLayout) view.findViewById(R.id.pop_zan);
            LinearLayout collection = (LinearLayout) view.findViewById(R.id.pop_collection);
            LinearLayout share = (LinearLayout) view.findViewById(R.id.pop_share);
            LinearLayout moren_lin = (LinearLayout) view.findViewById(R.id.pop_moren);
            LinearLayout warning = (LinearLayout) view.findViewById(R.id.pop_warning);
            moren = (ImageView) view.findViewById(R.id.moren);
            status_5 = (ImageView) view.findViewById(R.id.status_5);
            status_2 = (ImageView) view.findViewById(R.id.status_2);

            zan.setOnClickListener(clickListener);
            moren_lin.setOnClickListener(clickListener);
            warning.setOnClickListener(clickListener);
            share.setOnClickListener(clickListener);

            if (TextUtils.isEmpty(distance)) {
                status_2.setImageResource(0);
                moren.setImageResource(R.mipmap.distance_select);
                status_5.setImageResource(0);
            } else if (distance.equals("2")) {
                status_2.setImageResource(R.mipmap.distance_select);
                moren.setImageResource(0);
                status_5.setImageResource(0);
            } else if (distance.equals("5")) {
                status_2.setImageResource(0);
                moren.setImageResource(0);
                status_5.setImageResource(R.mipmap.distance_select);
            }

            popDistanceWindow = new PopupWindow(view,
                    ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        }
        // Being focusable and outside-touchable, with a background drawable set, lets a touch
        // outside the popup dismiss it.
        popDistanceWindow.setFocusable(true);
        popDistanceWindow.setOutsideTouchable(true);
        popDistanceWindow.setBackgroundDrawable(new BitmapDrawable());
        // The four-argument showAsDropDown is an API 19 call, which the NewApi suppression on this
        // method covers.
        popDistanceWindow.showAsDropDown(re_layout, 0, 0, 5);
    }

    /**
     * Runs a place suggestion query on a new thread. The search text and city are URL-encoded as
     * UTF-8, the reply lines are joined without separators into one JSON string, and either that
     * string or an error text is posted to mHandlerLoc. The connection is closed in finally
     * whether or not the read fails.
     */
    private void citySearch() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = "";
                HttpURLConnection con = null;

                try {
                    String str = searchEt.getText().toString();
                    String encodedQuery = "";
                    String encodedCity = "";

                    System.out.println("+++++++++txt+++++++++++" + str + "+" + city);
                    try {
                        encodedQuery = URLEncoder.encode(str, "UTF-8");
                        // A null city throws here, which the inner catch does not take. The outer
                        // catch then posts the failure text instead.
                        encodedCity = URLEncoder.encode(city, "UTF-8");
                        System.out.println(encodedQuery);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    System.out.println("+++++++++txt+++++++++++" + encodedQuery + "+" + encodedCity);

                    URL url = new URL("http://api.map.baidu.com/place/v2/suggestion?query=" + encodedQuery + "&region=" + encodedCity + "&city_limit=true&output=json&ak=YOUR_BAIDU_AK&mcode=YOUR_MCODE");

                    con = (HttpURLConnection) url.openConnection();
                    con.setRequestMethod("GET");
                    // 8000 ms each for connecting and for reading, so a stalled request ends in
                    // the catch branch and the error toast.
                    con.setConnectTimeout(8000);
                    con.setReadTimeout(8000);

                    InputStream inputStream = con.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    String line = "";
                    while ((line = reader.readLine()) != null) {
                        result = result + line;
                    }
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandlerLoc.sendMessage(msg);

                } catch (Exception e) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "请求失败";
                    mHandlerLoc.sendMessage(msg);
                    e.printStackTrace();
                } finally {
                    if (con != null) {
                        //4.断开连接，释放资源
                        con.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * 显示搜索到的地址列表
     */
    @SuppressLint("NewApi")
    private void showAddressPop(List<GetAreasModel> locationList) {

        // The popup and its list view are built once. Each call then puts a new adapter over the
        // given list and shows it below top. finalLocationList keeps that list so item clicks read
        // positions from the latest results.
        if (popAddressWindow == null) {
            // 利用layoutInflater获得View
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.serivice_address_list_pop, null);
            serivice_address = (AllListView) view.findViewById(R.id.serivice_address);

            System.out.println("++++locationList++++" + locationList.size());

            popAddressWindow = new PopupWindow(view,
                    ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        }
        finalLocationList = locationList;
        SeriviceAddressPopAdapter seriviceAddressPopAdapter = new SeriviceAddressPopAdapter(GasHomeWeb.this, finalLocationList);
        seriviceAddressPopAdapter.notifyDataSetChanged();
        serivice_address.setAdapter(seriviceAddressPopAdapter);
        popAddressWindow.setFocusable(true);
        popAddressWindow.setOutsideTouchable(true);
        popAddressWindow.setBackgroundDrawable(new BitmapDrawable());
        popAddressWindow.showAsDropDown(top);

        // Set again on every show, replacing the earlier listener.
        serivice_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                popAddressWindow.dismiss();
                // A picked place replaces the device coordinates and loc. Later list requests,
                // page loads and the search hint then use it until a new location fix arrives.
                mCurrentLon = String.valueOf(finalLocationList.get(position).getLng());
                mCurrentLat = String.valueOf(finalLocationList.get(position).getLat());
                loc = finalLocationList.get(position).getName();
                searchEt.setText(finalLocationList.get(position).getName());
                // getData reads distance and order right away, so they are reset before the
                // request.
                distance ="";
                order = "distanceAsc";
                // The check marks exist only once the distance popup has been built. moren being
                // non-null means all three were inflated together.
                if (moren != null) {
                    status_2.setImageResource(0);
                    moren.setImageResource(R.mipmap.distance_select);
                    status_5.setImageResource(0);
                }
                getData();
                // Same page URL that handler builds, but with the picked coordinates, so the page
                // follows the new place. The sort parameter is fixed at "0".
                mUrl = Constants.SERVER_URL + "phoneweb/gasStation/index.html?user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken() + "&sort=" + "0" + "&lat=" + mCurrentLat + "&lng=" + mCurrentLon;
                jiayou_bujv.loadUrl(mUrl);
            }
        });

        popAddressWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popAddressWindow.dismiss();
            }
        });
    }

    /**
     * 获取店铺数据并更新搜索框提示
     */
    protected void getData() {
        // Getname is called when the coordinate strings are set; otherwise a location-failed toast
        // is shown. Either way, what 100 is posted, so the hint is set to loc, which is still null
        // before the first fix.
        if ((mCurrentLat != "") && (mCurrentLat != null) && (mCurrentLon != "") && (mCurrentLon != null)) {
            Getname();
        } else {
            Toast.makeText(this, "定位失败请重试", Toast.LENGTH_SHORT).show();
        }
        // Posting from a new thread runs the hint update on the activity's thread after the
        // current event handling finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 100;
                mHandler.sendMessage(message);
            }
        }).start();
    }

    @OnClick(R.id.location_icon)
    public void onClick() {
        // Clears the search text and resets initialLoadDone, so the fix from the new location
        // request reloads the list as well as the page.
        searchEt.setText("");
        initialLoadDone = 0;
        locationPresenter.onlocation();
    }

    @OnClick(R.id.lm_lay)
    public void onClickz() {
        // Shows the list tab and hides the web page and its underline; onClicky does the reverse.
        lm_bujv.setVisibility(View.VISIBLE);
        jiayou_bujv.setVisibility(View.GONE);
        lm_line.setVisibility(View.VISIBLE);
        jiayou_line.setVisibility(View.GONE);
    }

    @OnClick(R.id.jiayou_lay)
    public void onClicky() {
        lm_bujv.setVisibility(View.GONE);
        jiayou_bujv.setVisibility(View.VISIBLE);
        lm_line.setVisibility(View.GONE);
        jiayou_line.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.back_bt)
    public void onClick1() {
        finish();
    }

    @OnClick(R.id.way)
    public void onClick2() {
        // Each tap flips the order and reloads. From the start state "0", the first tap gives
        // distanceDesc and the second gives distanceAsc. volum taps do not touch wayFlag.
        if (wayFlag.equals("0")) {
            wayFlag = "1";
            order = "distanceDesc";
        } else if (wayFlag.equals("1")) {
            wayFlag = "0";
            order = "distanceAsc";
        }
        getData();
    }

    @OnClick(R.id.volum)
    public void onClick3() {
        // Same toggle for praise rate. From "0", the first tap gives praiseRateDesc and the next
        // gives praiseRateAsc, each followed by a reload.
        if (volumFlag.equals("0")) {
            volumFlag = "1";
            order = "praiseRateDesc";
        } else if (volumFlag.equals("1")) {
            volumFlag = "0";
            order = "praiseRateAsc";
        }
        getData();
    }

    @OnClick(R.id.search_right_btn)
    public void onClick4() {
        // Same choice as the search key on the keyboard, but the keyboard is not hidden.
        if (TextUtils.isEmpty(searchEt.getText().toString())) {
            getData();
        } else {
            keyWorldSarch(searchEt.getText().toString());
        }
    }

    /**
     * 获取所有的店铺
     */
    private void Getname() {

        // Sends the current coordinates, distance and order to the list endpoint. The response
        // builds a fresh adapter and fills it with the returned list.
        System.out.println("++++++++++++" + mCurrentLat + "++" + mCurrentLon + "+++" + city + "+++" + order);
        ApiService.newInstance().getApiInterface().shopLists11(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), mCurrentLat, mCurrentLon, distance, "0", order, "", VersionCode.getsystemtype(), VersionCode.getversion(GasHomeWeb.this), VersionCode.getphonetype(),haveMachine)
                .enqueue(new OnResponseListener<ResultModel<List<ServiceProviderModel>>>(GasHomeWeb.this) {
                    @Override
                    public void onSuccess(ResultModel<List<ServiceProviderModel>> result) {
                        // Every response applies a new adapter and layout setup, carrying the loc,
                        // city and currentLatLng current at that moment.
                        boolean firstLoad = serviceProviderAdapter == null;
                        serviceProviderAdapter = new ServiceProviderAdapter(GasHomeWeb.this, loc, city, currentLatLng);
                        recyclerView.setAdapter(serviceProviderAdapter);
                        // Each addItemDecoration call adds one more divider, so the divider goes
                        // in only with the first adapter.
                        if (firstLoad) {
                            recyclerView.addItemDecoration(
                                    new HorizontalDividerItemDecoration.Builder(GasHomeWeb.this).colorResId(R.color.colorPrimary)
                                            .build());
                        }
                        recyclerView.setLayoutManager(new LinearLayoutManager(GasHomeWeb.this));
                        recyclerView.setRefreshProgressStyle(22);
                        recyclerView.setLoadingMoreProgressStyle(7);
                        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
                        serviceProviderAdapter.setOnItemClickListener(new BaseRecyAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                ServiceProviderModel commodity = serviceProviderAdapter.getItem(position);
                                // Shops whose shop_goods is "1" open the flagship screen, and all
                                // others open the details screen. Both screens get id, distance,
                                // services and an hours string joined from start and stop; for
                                // example, start "8" and stop "20" give "8-20".
                                if (commodity.getShop_goods().equals("1")) {

                                    System.out.println("+++++++1++++++");
                                    startActivity(new Intent(GasHomeWeb.this, ServiceOfficialFlagshipActivity.class).putExtra("id", commodity.getId()).putExtra("SERVICE", "SERVICE")
                                            .putExtra("DISTANCE", commodity.getDistance()).putExtra("Services", commodity.getServices()).putExtra("Time", commodity.getShop_hours_start() + "-" + commodity.getShop_hours_stop()));
                                } else {
                                    System.out.println("+++++++1++++++");
                                    startActivity(new Intent(GasHomeWeb.this, ServiceDetailsActivity.class).putExtra("id", commodity.getId()).putExtra("count", "").putExtra("DISTANCE", commodity.getDistance()).putExtra("Services", commodity.getServices()).putExtra("Time", commodity.getShop_hours_start() + "-" + commodity.getShop_hours_stop()).putExtra("shopcount", ""));
                                }
                            }
                        });
                        // Clearing newList empties the previous response's list before the field
                        // moves to the new one.
                        list.clear();
                        newList.clear();
                        newList = result.getInfo();

                        erviceProviderModelist.clear();
                        serviceProviderAdapter.refresh(newList);
                        serviceProviderAdapter.notifyDataSetChanged();

                    }


                    @Override
                    protected void dealError(ResultModel<List<ServiceProviderModel>> result) {
                        super.dealError(result);
                    }

                });
    }

    /**
     * Prints the array, then bubble-sorts it ascending in place. Each outer pass moves the largest
     * remaining value to the end, so after pass i the last i+1 slots are final. Example: {3, 1, 2}
     * becomes {1, 3, 2} and then {1, 2, 3} within the first pass.
     */
    public void sort(double[] arr) {

        for (int x = 0; x < arr.length; x++) {
            System.out.print(arr[x] + " ");
        }
        double temp;
        // outer
        for (int i = 0; i < arr.length; i++) {

            // inner
            for (int j = 0; j < arr.length - i - 1; j++) {
                // 把较大的值往后移
                if (arr[j] > arr[j + 1]) {
                    temp = arr[j];
                    arr[j] = arr[j + 1];
                    arr[j + 1] = temp;
                }

            }
        }
    }

    /**
     * Great-circle distance in metres by the haversine formula on a sphere of radius 6378137 m,
     * rounded to four decimals. Example: two points on the equator one degree of longitude apart
     * give 6378137 × π/180 ≈ 111319.4908 m.
     */
    public static double GetDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = rad(lat1); //有小数点
        double radLat2 = rad(lat2);  //有小数点
        double a = (radLat1 - radLat2);  //有小数点
        double b = rad(lng1) - rad(lng2);  //有小数点

        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));  //有小数点
        s = s * 6378137.0; //弧长乘地球半径（半径为米）
        // Scaling by 10000, rounding and dividing keeps four decimals; for example, 1.23456
        // becomes 1.2346.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    // 角度转弧度
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * Asks for the shop's goods. A non-empty list opens the flagship screen, an empty one the
     * details screen, and a null result opens nothing.
     */
    private void getGoods(final String id) {

        ApiService.newInstance().getApiInterface().getListByShop(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), id, "", "", "", "", "", "", VersionCode.getsystemtype(), VersionCode.getversion(GasHomeWeb.this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<List<Commodity>>>(GasHomeWeb.this) {
                    @Override
                    public void onSuccess(ResultModel<List<Commodity>> result) {
                        if (result != null) {
                            if (result.getInfo().size() > 0) {
                                startActivity(new Intent(GasHomeWeb.this, ServiceOfficialFlagshipActivity.class).putExtra("id", id).putExtra("SERVICE", "SERVICE"));
                            } else {
                                startActivity(new Intent(GasHomeWeb.this, ServiceDetailsActivity.class).putExtra("id", id).putExtra("count", "").putExtra("shopcount", ""));
                            }

                        }
                    }

                });
    }

    // 加载webview
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 1 loads the page. The coordinates are read when the message runs, not when
            // it was posted.
            if (msg.what == 1) {
                mUrl = Constants.SERVER_URL + "phoneweb/gasStation/index.html?user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken() + "&sort=" + "0" + "&lat=" + mCurrentLat + "&lng=" + mCurrentLon;
                jiayou_bujv.loadUrl(mUrl);
            }
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the last page on each return to the screen, for example after the station or
        // video screen closes. Before the first load, mUrl is null and nothing is loaded.
        if (mUrl != "" && mUrl != null) {
            jiayou_bujv.loadUrl(mUrl);
        }
    }

    /**
     * Left empty; this screen does its setup in onInit.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroyView() {

    }
}
