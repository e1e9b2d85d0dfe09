/*
 * Shows the goods of the package named by the "set_meal" extra, fetched through getCNPCGift, and
 * opens GoodsDetailsWebView when an item's button is tapped. onCreateView creates
 * DistributorsUserAdapter2 with the initial empty list. onInit reads distributors_userId, set_meal
 * and id, starts the request and registers the click callback. On success the reply may set the
 * list's background, then its goods list replaces the list field and goes to the adapter. Taps
 * send the item's id, shop id and price on to the detail page, together with the three extras.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.newwebview.GoodsDetailsWebView;
import com.android.bsch.lhproject.activity.usermodular.welcome.DistributorsUserAdapter2;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.DistributorsUserodel2;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

import java.util.ArrayList;
import java.util.List;

public class DistributorsUserActivity2 extends BaseActivity {
    @Bind(R.id.xrecycler_view)
    RecyclerView xrecyclerView;
    DistributorsUserAdapter2 distributorsUserAdapter;
    String distributors_userId;
    String id;
    String set_meal;
    /**
     * Holds the goods from the last successful reply; the click handler indexes into it by the
     * tapped position.
     */
    List<DistributorsUserodel2.Goodsinfo> list = new ArrayList<>();
    @Override
    protected void onInit() {
        distributors_userId = getIntent().getStringExtra("distributors_userId");
        // Read before search is called, because the request sends set_meal as its third argument.
        set_meal= getIntent().getStringExtra("set_meal");
        id = getIntent().getStringExtra("id");
        search();
        distributorsUserAdapter.setOnClickConfirmItem(new DistributorsUserAdapter2.OnClickConfirmItem() {
            @Override
            public void confirm(DistributorsUserodel2.Goodsinfo mResponse, int position) {
                Intent intent=new Intent(DistributorsUserActivity2.this,GoodsDetailsWebView.class);
                intent.putExtra("GOODSID",list.get(position).getId());
                intent.putExtra("CARTID","");
                intent.putExtra("QUANTITY","");
                intent.putExtra("SHOPID",list.get(position).getShop_id());
                intent.putExtra("price",list.get(position).getPrice());
                intent.putExtra("id",id);
                intent.putExtra("set_meal",set_meal);
                intent.putExtra("distributors_userId",distributors_userId);
                startActivity(intent);

            }
        });
    }

    private void search() {
        ApiService.newInstance().getApiInterface().getCNPCGift(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                set_meal,
                VersionCode.getsystemtype(),VersionCode.getversion(this),VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<DistributorsUserodel2>>(this) {
            @Override
            public void onSuccess(ResultModel<DistributorsUserodel2> response) {
                try {
                    // back_img is parsed as an Android resource id. A value such as "abc" throws
                    // NumberFormatException, and so does a resource id that names no resource; the
                    // catch below handles both, so the background stays unchanged and the list is
                    // still filled afterwards.
                    xrecyclerView.setBackgroundResource(Integer.parseInt(response.getInfo().getBack_img()));
                    System.out.println("======:" + Integer.parseInt(response.getInfo().getBack_img()));
                }catch (Exception e){

                }

                // getInfo must not be null here, because it is dereferenced outside the try; the
                // new goods list replaces the field so that later taps read the new items.
                list=response.getInfo().getGoodsinfo();
                distributorsUserAdapter.refresh(list);
                distributorsUserAdapter.notifyDataSetChanged();
                System.out.println("======:" + response.getInfo());
                // Drawable.createFromPath treats back_img as a file path, and its result is only
                // printed.
                System.out.println("======:" + Drawable.createFromPath(response.getInfo().getBack_img()));
            }
        });

    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // The adapter gets the initial empty list when it is built, and later data arrives through
        // refresh in the success handler.
        distributorsUserAdapter = new DistributorsUserAdapter2(list);
        xrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xrecyclerView.setAdapter(distributorsUserAdapter);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.distributors_user;
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
    }
}
