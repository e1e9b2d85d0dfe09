/*
 * Lets the user pick a nearby place for a forum post and returns it to the caller as the "ADDRESS"
 * extra with result code 1000. onCreateView sets up a Baidu POI search and a location presenter,
 * then starts a location request. LocationSuccess passes the coordinates to search, which asks the
 * forum API for nearby POIs and fills the address list. Tapping a row returns that row's address.
 * The no-address button, the on-screen back button and the hardware back key all return an empty
 * address under the same result code, so the caller always reads the same extra.
 */
package com.android.bsch.lhproject.activity.forummodular;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.ReleseAddressAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.interfaces.LocationView;
import com.android.bsch.lhproject.model.BaiduPositioning;
import com.android.bsch.lhproject.model.PoiLocationModel;
import com.android.bsch.lhproject.model.PoisModel;
import com.android.bsch.lhproject.model.ReleseLocationModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiServiceForForum;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.LocationPresenter;
import com.android.bsch.lhproject.presenter.LocationPresenterImpl;
import com.android.bsch.lhproject.ui.BackButton;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

public class ReleseAddressActivity extends BaseActivity implements LocationView {

    @Bind(R.id.back_button)
    BackButton back_button;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.address)
    ListView address;
    @Bind(R.id.noaddress)
    TextView noaddress;
    /**
     * City name followed by district name from the latest location fix. citySearch uses it as the
     * search keyword.
     */
    String addressTxt;
    private PoiSearch poiSearch;
    private LocationPresenter locationPresenter;

    /**
     * The POI listener is registered before any search can start, so no result arrives without a
     * handler. The location request is started last.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
        // This activity is passed in as the LocationView, so the outcome of onlocation comes back
        // through LocationSuccess or LocationFail.
        locationPresenter = new LocationPresenterImpl(this, this);
        locationPresenter.onlocation();

    }

    @Override
    protected void onInit() {
        titleTv.setText("地点");
    }


    @Override
    public void onDestroyView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields and @OnClick handlers are set through the binder. Until this returns,
        // the view fields are null.
        ButterKnife.bind(this);
    }

    /**
     * An empty "ADDRESS" string means that no place was chosen. Code 1000 is the only result code
     * this screen sets.
     */
    @OnClick({R.id.noaddress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.noaddress:
                Intent intent = new Intent();
                intent.putExtra("ADDRESS", "");
                setResult(1000, intent);
                finish();
                break;
        }
    }

    /**
     * Gives the same result as the no-address button, so leaving by the title bar also reports no
     * place.
     */
    @OnClick({R.id.back_button})
    public void onClick1(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                Intent intent = new Intent();
                intent.putExtra("ADDRESS", "");
                setResult(1000, intent);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means that holding the key down finishes the screen only once.
        // Returning true stops the default back handling, so the result set here is the one
        // delivered. Every other key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.putExtra("ADDRESS", "");
            setResult(1000, intent);
            finish();
            return true;

        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * POI 检索结果回调
     */
    OnGetPoiSearchResultListener poiSearchListener = new OnGetPoiSearchResultListener() {

        //获取POI检索结果
        @Override
        public void onGetPoiResult(PoiResult result) {
            // A null result or a not-found error only shows a toast and leaves the list as it was.
            // Any other error code matches neither branch, and nothing changes.
            if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                Toast.makeText(ReleseAddressActivity.this, "未找到结果", Toast.LENGTH_LONG).show();
                return;
            }

            if (result.error == SearchResult.ERRORNO.NO_ERROR) {

                // Each PoiInfo becomes a PoiLocationModel, with its coordinates stored as strings.
                // For example, a latitude of 39.9 is stored as "39.9".
                List<PoiLocationModel> searchList = new ArrayList<>();
                List<PoiLocationModel> locationList = new ArrayList<>();
                List<PoiInfo> allPois = result.getAllPoi();
                for (PoiInfo allPoi : allPois) {
                    PoiLocationModel model = new PoiLocationModel();
                    model.setAddress(allPoi.address);
                    model.setName(allPoi.name);
                    model.setLatitude(String.valueOf(allPoi.location.latitude));
                    model.setLongitude(String.valueOf(allPoi.location.longitude));
                    searchList.add(model);
                }
                locationList.addAll(searchList);
                System.out.println("+++++onGetPoiResult++"+locationList.size());

                // Each result set gets a new adapter, which replaces whatever list was shown
                // before.
                ReleseAddressAdapter releseAddressAdapter = new ReleseAddressAdapter(ReleseAddressActivity.this, locationList);
                address.setAdapter(releseAddressAdapter);
                // The listener captures this call's locationList, so position indexes the same
                // list the adapter displays.
                address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent();
                        intent.putExtra("ADDRESS", locationList.get(position).getAddress());
                        setResult(1000, intent);
                        finish();
                    }
                });

            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            // A detail lookup only produces a visible toast on error; a successful detail result
            // is just logged.
            if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(ReleseAddressActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT)
                        .show();
            } else {
                System.out.println("++++onGetPoiDetailResult");
            }
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            System.out.println("++++onGetPoiIndoorResult");
        }
    };

    @Override
    protected int getRootViewId() {
        return R.layout.release_address;
    }

    /**
     * Stores the city and district for citySearch, then queries nearby places for the current
     * coordinates.
     */
    @Override
    public void LocationSuccess(BaiduPositioning positioning) {
        addressTxt = positioning.getCity() + positioning.getDistrict();
        positioning.getLatitude();
        positioning.getLongitude();

        System.out.println("+++++addressTxt++" + positioning.getLatitude()+"+"+positioning.getLongitude());
        // Concatenating with "" turns each double into its decimal text. For example, 31.23
        // becomes "31.23".
        search(""+positioning.getLatitude(),""+positioning.getLongitude());
    }
    /**
     * Sends the saved token, the user id and both coordinate strings to the forum location
     * endpoint. The response's POI list is mapped to PoiLocationModel rows and shown in the
     * address list, in the same way as onGetPoiResult.
     */
    private void search(String latitude, String longitude){
        ApiServiceForForum.newInstance().getApiInterface().location(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                latitude,
                longitude
        ).enqueue(new OnResponseListener<ResultModel<ReleseLocationModel>>(ReleseAddressActivity.this) {

            @Override
            public void onSuccess(ResultModel<ReleseLocationModel> result) {

                List<PoiLocationModel> searchList = new ArrayList<>();
                List<PoiLocationModel> locationList = new ArrayList<>();
                List<PoisModel> allPois = result.getInfo().getPois();
                for (PoisModel allPoi : allPois) {
                    PoiLocationModel model = new PoiLocationModel();
                    model.setAddress(allPoi.getAddr());
                    model.setName(allPoi.getName());
                    // The point's Y value is stored as latitude and its X value as longitude.
                    model.setLatitude(String.valueOf(allPoi.getPoint().getY()));
                    model.setLongitude(String.valueOf(allPoi.getPoint().getX()));
                    searchList.add(model);
                }
                locationList.addAll(searchList);

                ReleseAddressAdapter releseAddressAdapter = new ReleseAddressAdapter(ReleseAddressActivity.this, locationList);
                address.setAdapter(releseAddressAdapter);
                // As with POI results, tapping a row returns that row's address under code 1000
                // and closes the screen.
                address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent();
                        intent.putExtra("ADDRESS", locationList.get(position).getAddress());
                        setResult(1000, intent);
                        finish();
                    }
                });

            }
        });
    }

    /**
     * On failure the list stays empty, and the user can only leave with an empty address.
     */
    @Override
    public void LocationFail() {
        System.out.println("+++++LocationFail++");
    }

    /**
     * Searches for addressTxt as a keyword and asks for up to 200 results in one page. Results
     * arrive in poiSearchListener.onGetPoiResult. LocationSuccess must run first, or the keyword
     * is null.
     */
    private void citySearch() {
        PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption();
        poiCitySearchOption.city(" ");
        poiCitySearchOption.keyword(addressTxt);
        poiCitySearchOption.pageCapacity(200);
        poiCitySearchOption.pageNum(1);
        poiSearch.searchInCity(poiCitySearchOption);
    }
}
