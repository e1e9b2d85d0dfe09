/*
 * Live search for service providers: each change to the search field that leaves non-blank text
 * sends a searchShop request with the trimmed text and the device location. Responses are shown
 * only if their key is still the latest one typed, so an older, slower reply cannot overwrite
 * newer results. Tapping a result opens the provider's flagship page with its id. Pull-to-refresh
 * and load-more only end their spinners after a delay and never fetch data.
 */
package com.android.bsch.lhproject.activity.mallsmodular;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.ServiceOfficialFlagshipActivity;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.adapter.ServiceProviderAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.ServiceProviderModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.baidu.mapapi.model.LatLng;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class SearchServiceProviderActivity extends BaseActivity {
    @Bind(R.id.search_et)
    EditTextContent searchEt;

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Bind(R.id.rv_frag)
    XRecyclerView recyclerView;


    /**
     * The adapter is built when the activity object is constructed, so it reads
     * MainActivity.LATITUDE and LONGITUDE once at that moment; later location changes do not reach
     * it.
     */
    ServiceProviderAdapter serviceProviderAdapter = new ServiceProviderAdapter(this, "", "", new LatLng(MainActivity.LATITUDE, MainActivity.LONGITUDE));

    /**
     * This holds the last key sent to searchSErvice; callbacks compare their own key against it to
     * drop responses that are out of date.
     */
    private String latestKey;

    @Override
    protected void onInit() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(serviceProviderAdapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.colorPrimary)
                .sizeResId(R.dimen.dp_25)
                .build());

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the text is cleared to blank, no request is made and the list keeps showing
                // the last results.
                if ("".equals(s.toString().trim())) {
                    return;
                }
                // Every keystroke sends a request; typing "ab" sends "a" and then "ab".
                // Surrounding spaces are trimmed, so " ab " searches "ab".
                searchSErvice(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        serviceProviderAdapter.setOnItemClickListener(new BaseRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                ServiceProviderModel providerModel = serviceProviderAdapter.getItem(pos);
                // The provider id is passed under the "id" extra.
                startActivity(new Intent(SearchServiceProviderActivity.this, ServiceOfficialFlagshipActivity.class).putExtra("id", providerModel.getId()));
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads nothing; it only hides the spinner after 1000 ms.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                // Load-more closes with loadMoreComplete after the same 1000 ms delay.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.loadMoreComplete();
                    }
                }, 1000);
            }
        });
    }

    public void searchSErvice(final String key) {
        // This is set before the request goes out, so by the time any reply arrives it holds the
        // newest key.
        latestKey = key;
        // The coordinates are sent as strings, made by joining the doubles with an empty string.
        ApiService.newInstance().getApiInterface().searchShop(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), key,
                MainActivity.LATITUDE + "", MainActivity.LONGITUDE + "", VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<List<ServiceProviderModel>>>(this) {
                    @Override
                    public void onSuccess(ResultModel<List<ServiceProviderModel>> model) {
                        // For example, if "a" and then "ab" are sent and the reply for "a" comes
                        // last, latestKey is "ab" and the late reply is ignored.
                        if (!key.equals(latestKey)) {
                            return;
                        }
                        // The whole returned list is passed to the adapter's refresh, with no
                        // paging or merging here.
                        serviceProviderAdapter.refresh(model.getInfo());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // searchEt and recyclerView stay null until this call, and onInit uses both.
        ButterKnife.bind(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_search_service_provider;
    }

}
