/*
 * Lists service providers near a location and lets the user pick one to return to the caller. When
 * LocationSuccess arrives it fills lon, lat, city and the address, then calls getList, which
 * requests providers with the current distance, order and flag and rebuilds the adapter. The
 * distance popup, the sort toggles, pull-to-refresh and picks from the keyword address popup each
 * change those shared fields and call getList again. The adapter reports the chosen provider into
 * serviceProviderModel, and the confirm button returns it as the activity result.
 */
package com.android.bsch.lhproject.activity.mallsmodular;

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
import android.widget.AdapterView;
import android.widget.Button;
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
import com.android.bsch.lhproject.activity.mallsmodular.selectdistribution.SelectDistributionActivity;
import com.android.bsch.lhproject.adapter.MoreServiceProviderAdapter;
import com.android.bsch.lhproject.adapter.SeriviceAddressPopAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.interfaces.LocationView;
import com.android.bsch.lhproject.model.BaiduPositioning;
import com.android.bsch.lhproject.model.GetAreasModel;
import com.android.bsch.lhproject.model.PlaceSuggestionBackModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.ServiceProviderModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.LocationPresenter;
import com.android.bsch.lhproject.presenter.LocationPresenterImpl;
import com.android.bsch.lhproject.ui.AllListView;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public class MoreAllianceServiceProviderActivity extends BaseActivity implements LocationView {

    @Bind(R.id.way)
    TextView way;
    @Bind(R.id.volum)
    TextView volum;
    @Bind(R.id.vehicle_information_bt)
    Button vehicle_information_bt;
    @Bind(R.id.more_service_xrecycler)
    XRecyclerView recyclerView;
    @Bind(R.id.search_et)
    EditTextContent searchEt;
    @Bind(R.id.search_right_btn)
    ImageView search_right_btn;
    @Bind(R.id.re_layout)
    RelativeLayout re_layout;
    @Bind(R.id.view)
    View view;
    /**
     * A new adapter is created on each successful list response. It stays null until the first
     * response, which the confirm button checks.
     */
    MoreServiceProviderAdapter moreServiceProviderAdapter;
    private PopupWindow popDistanceWindow;
    /**
     * The radius filter sent to the list request. Empty means no limit; otherwise it is "2" or
     * "5", as chosen in the distance popup.
     */
    String distance = "";
    /**
     * The sort key for the list request. The way toggle switches it between distanceAsc and
     * distanceDesc, and the volum toggle between praiseRateDesc and praiseRateAsc.
     */
    String order = "distanceAsc"; //综合排序的传值
    LocationPresenter locationPresenter;
    /**
     * The search point is sent as strings. It is set from the device location and overwritten when
     * an address is picked. city and loc only ever come from the device location.
     */
    String lon, lat, city, loc;
    LatLng currentLatLng;
    /**
     * The last provider reported by the adapter's selection callback. This is what the confirm
     * button returns.
     */
    ServiceProviderModel serviceProviderModel;
    String haveMachine;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_more_alliance_service_provider;
    }

    @Override
    protected void onInit() {
        // checkSwitch is passed unchanged to the list request. FLAG decides the flag parameter in
        // getList.
        mservicrSwitch = getIntent().getStringExtra("checkSwitch");
        mFlag = getIntent().getStringExtra("FLAG");
        searchEt.setHintTextColor(getResources().getColor(R.color.white));
        searchEt.setHint("请输入地址");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(MoreAllianceServiceProviderActivity.this).colorResId(R.color.split_line).size(1).build());
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh reissues the list request and ends the refresh indicator at once,
                // without waiting for the enqueued call to answer.
                getList();
                recyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // There is no paging: load-more finishes immediately, and the list holds only what
                // getList returned.
                recyclerView.loadMoreComplete();
            }
        });
        vehicle_information_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs an adapter whose isDefault reports a selection. The provider sent back is
                // the one last stored by the callback set in getList.
                if (moreServiceProviderAdapter != null && moreServiceProviderAdapter.isDefault()) {
                    Intent data = new Intent();
                    data.putExtra("serviceProviderModel", serviceProviderModel);
                    // The caller receives MORE_ALLIANCE_SERVICE_PROVIDER as the result code, with
                    // the provider under the serviceProviderModel extra.
                    setResult(SelectDistributionActivity.MORE_ALLIANCE_SERVICE_PROVIDER, data);
                    finish();
                } else {
                    ToastUtils.showToastShort(MoreAllianceServiceProviderActivity.this, "你还没选着服务商");
                }
            }
        });
        re_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the address list first keeps the two popups from being open together.
                if (popAddressWindow != null) {
                    popAddressWindow.dismiss();
                }
                showDistanceSelect();
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled. Other actions return false, so
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //先隐藏键盘
                    ((InputMethodManager) searchEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    //关键字搜索
                    if (TextUtils.isEmpty(searchEt.getText().toString())) {
                        // Empty text reloads providers around the current lat and lon. Otherwise
                        // the text goes to the area lookup, whose matches appear in the address
                        // popup.
                        getList();
                    } else {
                        keyWorldSarch(searchEt.getText().toString());
                    }
                    // Returning true consumes the action, so the editor does nothing further with
                    // it.
                    return true;
                }
                return false;
            }
        });

    }


    /*
    关键字查询
     */
    private void keyWorldSarch(String keyWorld) {
        // Sends the keyword with the stored token, user id and device and version fields. On
        // success the returned area list goes straight to showAddressPop.
        ApiService.newInstance().getApiInterface().getAreas(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), keyWorld, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<GetAreasModel>>>(this) {
            @Override
            public void onSuccess(ResultModel<List<GetAreasModel>> getAreasModelResultModel) {
                showAddressPop(getAreasModelResultModel.getInfo());
            }
        });
    }

    /**
     * Runs a place-suggestion HTTP GET limited to city on a worker thread. It posts the outcome to
     * mHandlerLoc: what 1 with the raw body, or what 0 with a failure text.
     */
    private void citySearch() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    String txt = "";
                    String region = "";
                    // Keyword and city are URL-encoded as UTF-8 so spaces and non-ASCII text
                    // survive in the query string. If encoding fails, both stay empty.
                    try {
                        String keyword = searchEt.getText().toString();
                        System.out.println("+++++++++txt+++++++++++" + keyword + "+" + city);
                        //进行编码
                        txt = URLEncoder.encode(keyword, "UTF-8");
                        region = URLEncoder.encode(city, "UTF-8");
                        System.out.println(txt);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    System.out.println("+++++++++txt+++++++++++" + txt + "+" + region);
                    URL url = new URL(
                            "http://api.map.baidu.com/place/v2/suggestion?query=" + txt + "&region=" + region + "&city_limit=true&output=json&ak=YOUR_BAIDU_AK&mcode=YOUR_BAIDU_MCODE");
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    // Connect and read each time out after 8000 ms. A timeout falls into the catch
                    // below and posts what 0.
                    conn.setConnectTimeout(8000);
                    conn.setReadTimeout(8000);
                    InputStream in = conn.getInputStream();

                    // 下面对获取到的输入流进行读取
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String response = "";
                    String line;
                    // Lines are joined with no separator, which leaves a JSON body intact because
                    // newlines carry no meaning there.
                    while ((line = reader.readLine()) != null) {
                        response += line;
                    }

                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = response;
                    mHandlerLoc.sendMessage(msg);
                } catch (Exception e) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "请求失败";
                    mHandlerLoc.sendMessage(msg);
                    e.printStackTrace();
                } finally {
                    // Runs on both success and failure, but only once openConnection has returned
                    // a connection.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Created during activity construction, so handleMessage runs on that thread and may show
     * toasts even though citySearch posts from a worker thread.
     */
    private Handler mHandlerLoc = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String txt = msg.obj.toString();
                    System.out.println("++++++++++++++++++++" + txt);
                    PlaceSuggestionBackModel model = new Gson().fromJson(txt, PlaceSuggestionBackModel.class);
                    // A non-zero status in the parsed suggestion response is reported to the user
                    // as no data found.
                    if (model.getStatus() == 0) {

                    } else {
                        Toast.makeText(MoreAllianceServiceProviderActivity.this, "未检索到数据", Toast.LENGTH_LONG).show();
                    }
                    break;
                case 0:
                    String toast = msg.obj.toString();
                    Toast.makeText(MoreAllianceServiceProviderActivity.this, toast, Toast.LENGTH_LONG).show();
                    break;
            }

        }
    };
    private PopupWindow popAddressWindow;
    /**
     * Shared by the rows of the distance popup. Each handled row closes the popup, sets distance,
     * moves the checkmark to its own icon and reloads the list.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @SuppressLint("NewApi")
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.pop_zan:
                    if (popDistanceWindow != null) {
                        popDistanceWindow.dismiss();
                    }
                    // Example: tapping pop_zan sets distance to "2", so the next request filters
                    // to that radius and status_2 shows the checkmark.
                    distance = "2";
                    status_2.setImageResource(R.mipmap.distance_select);
                    moren.setImageResource(0);
                    status_5.setImageResource(0);
                    getList();
                    break;
                case R.id.pop_warning:
                    if (popDistanceWindow != null) {
                        popDistanceWindow.dismiss();
                    }
                    // pop_warning clears the radius and marks the moren icon, matching the state
                    // where distance is empty.
                    distance = "";
                    status_2.setImageResource(0);
                    moren.setImageResource(R.mipmap.distance_select);
                    status_5.setImageResource(0);
                    getList();
                    break;
                case R.id.pop_share:
                    if (popDistanceWindow != null) {
                        popDistanceWindow.dismiss();
                    }
                    distance = "5";
                    status_2.setImageResource(0);
                    moren.setImageResource(0);
                    status_5.setImageResource(R.mipmap.distance_select);
                    getList();
                    break;

            }

        }
    };
    /**
     * Checkmark icons inside the distance popup. They are null until showDistanceSelect first
     * builds it.
     */
    ImageView moren, status_2, status_5;

    /**
     * 弹出距离选择
     */
    @SuppressLint("NewApi")
    private void showDistanceSelect() {

        // The popup and its icons are built once and reused. The first checkmark comes from
        // distance at build time; later changes are applied by clickListener and the address click
        // handler.
        if (popDistanceWindow == null) {
            LayoutInflater minflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View v1 = minflater.inflate(R.layout.serivice_distance_pop, null);

            LinearLayout pop_zan = (LinearLayout) v1.findViewById(R.id.pop_zan);
            LinearLayout pop_collection = (LinearLayout) v1.findViewById(R.id.pop_collection);
            LinearLayout pop_share = (LinearLayout) v1.findViewById(R.id.pop_share);
            LinearLayout pop_moren = (LinearLayout) v1.findViewById(R.id.pop_moren);
            LinearLayout pop_warning = (LinearLayout) v1.findViewById(R.id.pop_warning);

            moren = (ImageView) v1.findViewById(R.id.moren);
            status_5 = (ImageView) v1.findViewById(R.id.status_5);
            status_2 = (ImageView) v1.findViewById(R.id.status_2);

            pop_zan.setOnClickListener(clickListener);
            pop_moren.setOnClickListener(clickListener);
            pop_warning.setOnClickListener(clickListener);
            pop_share.setOnClickListener(clickListener);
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
            popDistanceWindow = new PopupWindow(v1, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        }

        //点击其他地方清除pop显示
        popDistanceWindow.setFocusable(true);

        popDistanceWindow.setOutsideTouchable(true);
        // A background drawable is set together with setOutsideTouchable so that outside touches
        // dismiss the popup.
        popDistanceWindow.setBackgroundDrawable(new BitmapDrawable());

        popDistanceWindow.showAsDropDown(re_layout, 0, 0, 5);
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Starts positioning. LocationSuccess later fills the coordinates and makes the first
        // getList call.
        locationPresenter = new LocationPresenterImpl(this, this);
        locationPresenter.onlocation();
    }

    /**
     * The literal-first equals calls in getList also cope with a null mFlag when the FLAG extra is
     * missing.
     */
    String mservicrSwitch, mFlag = "";
    /**
     * volumFlag and wayFlag toggle between "0" and "1" and decide which direction the next tap on
     * volum or way requests.
     */
    String volumFlag = "0";

    private void getList() {
        // Example: a FLAG extra equal to the first literal sends flag "1", one equal to the second
        // sends "2", and anything else, null included, sends an empty flag.
        String flag = "";
        if ("大礼包".equals(mFlag)) {
            flag = "1";
        } else if ("兑换".equals(mFlag)) {
            flag = "2";

        }
        ApiService.newInstance().getApiInterface().shopLists11(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                lat, lon, distance, mservicrSwitch, order, flag, VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype(), haveMachine).enqueue(new OnResponseListener<ResultModel<List<ServiceProviderModel>>>(this) {
            @Override
            public void onSuccess(ResultModel<List<ServiceProviderModel>> listResultModel) {
                //设置适配器
                moreServiceProviderAdapter = new MoreServiceProviderAdapter(MoreAllianceServiceProviderActivity.this, loc, city, currentLatLng);
                recyclerView.setAdapter(moreServiceProviderAdapter);
                // Stores whichever provider the adapter reports, for the confirm button to return.
                moreServiceProviderAdapter.setOnSelectDefaultListener(new MoreServiceProviderAdapter.OnSelectDefaultListener() {
                    @Override
                    public void defaultItrm(ServiceProviderModel serviceProviderModel) {
                        MoreAllianceServiceProviderActivity.this.serviceProviderModel = serviceProviderModel;
                    }
                });
                moreServiceProviderAdapter.refresh(listResultModel.getInfo());
            }
        });
        // This worker thread only posts what 100 to mHandler, which sets the search hint to loc.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 100;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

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
     * Kept so the item click handler reads the list that showAddressPop last displayed.
     */
    List<GetAreasModel> finalLocationList;
    String wayFlag = "0";

    AllListView serivice_address;

    /**
     * 弹出选择地址
     */
    @SuppressLint("NewApi")
    private void showAddressPop(List<GetAreasModel> locationList) {
        // The full-screen popup is inflated once and anchored below view. Each call swaps in a new
        // adapter for the given list.
        if (popAddressWindow == null) {
            LayoutInflater minflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View v1 = minflater.inflate(R.layout.serivice_address_list_pop, null);

            serivice_address = (AllListView) v1.findViewById(R.id.serivice_address);

            System.out.println("++++locationList++++" + locationList.size());
            popAddressWindow = new PopupWindow(v1, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        }
        finalLocationList = locationList;
        SeriviceAddressPopAdapter adapter = new SeriviceAddressPopAdapter(this, locationList);
        adapter.notifyDataSetChanged();
        serivice_address.setAdapter(adapter);
        //点击其他地方清除pop显示
        popAddressWindow.setFocusable(true);
        popAddressWindow.setOutsideTouchable(true);
        popAddressWindow.setBackgroundDrawable(new BitmapDrawable());
        popAddressWindow.showAsDropDown(view);
        // Picking a row closes the popup and makes that area's coordinates and name the new search
        // point.
        serivice_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popAddressWindow.dismiss();
                // Picking an address moves the search point there. distance and order are reset
                // before getList, so this request and later ones use the defaults.
                lon = String.valueOf(finalLocationList.get(position).getLng());
                lat = String.valueOf(finalLocationList.get(position).getLat());
                searchEt.setText(finalLocationList.get(position).getName());
                distance = "";
                order = "distanceAsc";
                // moren is null if the distance popup was never opened, and then there are no
                // icons to reset.
                if (moren != null) {
                    status_2.setImageResource(0);
                    moren.setImageResource(R.mipmap.distance_select);
                    status_5.setImageResource(0);
                }
                getList();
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


    @OnClick(R.id.way)
    public void onClick2() {
        // Example: order starts as distanceAsc with wayFlag "0", so the first tap asks for
        // distanceDesc and the second returns to distanceAsc.
        if (wayFlag.equals("0")) {
            wayFlag = "1";
            order = "distanceDesc";
        } else if (wayFlag.equals("1")) {
            wayFlag = "0";
            order = "distanceAsc";
        }
        getList();
    }

    @OnClick(R.id.volum)
    public void onClick3() {
        // Taps alternate between praiseRateDesc and praiseRateAsc, starting with Desc. Either one
        // replaces any distance order set by way.
        if (volumFlag.equals("0")) {
            volumFlag = "1";
            order = "praiseRateDesc";
        } else if (volumFlag.equals("1")) {
            volumFlag = "0";
            order = "praiseRateAsc";
        }
        getList();
    }

    @OnClick(R.id.search_right_btn)
    public void onClick4() {
        // Follows the same rule as the keyboard search action: empty text reloads the list,
        // otherwise the area lookup runs.
        if (TextUtils.isEmpty(searchEt.getText().toString())) {
            getList();
        } else {
            keyWorldSarch(searchEt.getText().toString());
        }

    }

    @Override
    public void LocationSuccess(BaiduPositioning positioning) {
        // Coordinates are stored as strings for the list request, while currentLatLng keeps them
        // numeric for the adapter.
        lon = String.valueOf(positioning.getLongitude());
        lat = String.valueOf(positioning.getLatitude());
        city = positioning.getCity();
        loc = positioning.getAddress();
        currentLatLng = new LatLng(positioning.getLatitude(), positioning.getLongitude());
        getList();
    }

    @Override
    public void LocationFail() {

    }
	

}
