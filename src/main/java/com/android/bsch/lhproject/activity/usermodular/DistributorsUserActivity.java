/*
 * Lists items fetched from the getNewYearGift API in a vertical RecyclerView and opens
 * GoodsDetailsWebView for the row whose button is tapped. onCreateView builds the adapter and
 * attaches it. onInit reads the intent extras, sends the request and registers the click callback,
 * and the success handler swaps in the returned list. The click handler reads the tapped item from
 * the list field by position and passes the caller's id, the optional "from" value and
 * distributors_userId on to the detail page.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.newwebview.GoodsDetailsWebView;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.DistributorsUserodel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

import java.util.ArrayList;
import java.util.List;

public class DistributorsUserActivity extends BaseActivity {
    @Bind(R.id.xrecycler_view)
    RecyclerView xrecyclerView;
    DistributorsUserAdapter distributorsUserAdapter;
    String distributors_userId;
    String id;
    String from_bunss;

    /**
     * Starts empty and is replaced by the server's list on success, so a tap reads from whichever
     * list was received last.
     */
    List<DistributorsUserodel> list = new ArrayList<>();

    @Override
    protected void onInit() {
        distributors_userId = getIntent().getStringExtra("distributors_userId");
        id = getIntent().getStringExtra("id");
        // The "id" extra must be present, because equals is called on it. The "from" extra is read
        // only when id is exactly "from", and it is passed on under that same condition when a row
        // is tapped.
        if (id.equals("from")) {
            from_bunss = getIntent().getStringExtra("from");
        }
        search();
        // distributorsUserAdapter is created only in onCreateView, so that method has to have run
        // before onInit for this call to succeed.
        distributorsUserAdapter.setOnClickConfirmItem(new DistributorsUserAdapter.OnClickConfirmItem() {
            @Override
            public void confirm(DistributorsUserodel mResponse, int position) {
                Intent intent = new Intent(DistributorsUserActivity.this, GoodsDetailsWebView.class);
                // Goods id, shop id and price come from the list field at the tapped position;
                // cart id and quantity are sent as empty strings.
                intent.putExtra("GOODSID", list.get(position).getId());
                intent.putExtra("CARTID", "");
                intent.putExtra("QUANTITY", "");
                intent.putExtra("SHOPID", list.get(position).getShop_id());
                intent.putExtra("price", list.get(position).getPrice());
                intent.putExtra("id", id);
                if (id.equals("from")) {
                    intent.putExtra("from", from_bunss);
                }
                intent.putExtra("distributors_userId", distributors_userId);
                startActivity(intent);
            }
        });
    }

    private void search() {
        // Sends the fixed value "2" as the third argument, where DistributorsUserActivity2 sends
        // its set_meal extra; the token, user id and device values are read each time the request
        // is built.
        ApiService.newInstance().getApiInterface().getNewYearGift(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                "2",
                VersionCode.getsystemtype(),
                VersionCode.getversion(this),
                VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<List<DistributorsUserodel>>>(this) {
                    @Override
                    public void onSuccess(ResultModel<List<DistributorsUserodel>> response) {
                        // refresh receives this same list object, so the click handler's lookups
                        // by position use the list that was last handed to the adapter.
                        list = response.getInfo();
                        distributorsUserAdapter.refresh(list);

                    }
                });

    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // The adapter starts with no data here and gets items only through refresh in the success
        // handler.
        distributorsUserAdapter = new DistributorsUserAdapter();
        xrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xrecyclerView.setAdapter(distributorsUserAdapter);

    }

    @Override
    protected int getRootViewId() {
        return R.layout.distributors_user;
    }

    /**
     * Both loading-dialog overrides only delegate to BaseActivity.
     */
    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
    }
}
