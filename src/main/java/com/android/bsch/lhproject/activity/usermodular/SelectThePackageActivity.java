/*
 * Lists gift packages in a two-column grid and claims the one the user picks. onInit reads the car
 * and shop ids from the intent, fetches the package list through getReceivespree and registers a
 * selection listener on the adapter. A selection stores its id and sends the claim request
 * straight away. The button sends the same request only while the adapter reports a selection. A
 * successful claim opens ReceiveASpreeActivity with the response info. id, carid and shopid are
 * the state shared between the listener and the button.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.SelectThePackageAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.Receivespree;
import com.android.bsch.lhproject.model.ReceivespreeLi;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;

import java.util.ArrayList;
import java.util.List;

public class SelectThePackageActivity extends BaseActivity {

    @Bind(R.id.title_tv)
    TextView titleTv;

    @Bind(R.id.select_the_package_racycler)
    RecyclerView selectThePackageRacycler;

    /**
     * Created in onCreateView and attached to the RecyclerView only once the list has arrived.
     */
    SelectThePackageAdapter selectThePackageAdapter;
    /**
     * Holds every package received; addAll appends, so another successful fetch would add the same
     * packages again.
     */
    private List<Receivespree> receivesprees;
    /**
     * Null until the adapter reports a selection; Integer.parseInt(null) would throw
     * NumberFormatException.
     */
    private String id;
    /**
     * Both ids come from the intent as strings and are parsed to int for each claim, so a missing
     * or non-numeric extra throws there.
     */
    String carid;
    String shopid;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // The list and adapter must exist before onInit uses them.
        receivesprees = new ArrayList<>();
        selectThePackageAdapter = new SelectThePackageAdapter();

    }

    @Override
    protected void onInit() {
        titleTv.setText(getString(R.string.select_the_package));
        carid = getIntent().getStringExtra("car_id");
        shopid = getIntent().getStringExtra("shop_id");
        getReceivespree();
        selectThePackageAdapter.setOnSelectDefaultListener(new SelectThePackageAdapter.OnSelectDefaultListener() {
            @Override
            public void defaultItrm(String did) {
                id = did;
                ApiService.newInstance().getApiInterface().getReceivespreeLi(
                        SharedPreferenceUtil.getInstance().getToken(),
                        Integer.parseInt(id), Integer.parseInt(carid), Integer.parseInt(shopid)
                        , BaseApplication.getId(), VersionCode.getsystemtype(),
                        VersionCode.getversion(SelectThePackageActivity.this), VersionCode.getphonetype())
                        .enqueue(new OnResponseListener<ResultModel<ReceivespreeLi>>(SelectThePackageActivity.this) {
                            @Override
                            public void onSuccess(ResultModel<ReceivespreeLi> receivespreeLiResultModel) {
                                Intent intent = new Intent(SelectThePackageActivity.this, ReceiveASpreeActivity.class);
                                // The claim result travels as a Serializable extra, which
                                // ReceiveASpreeActivity reads back under the same key.
                                intent.putExtra("ReceivespreeLi", receivespreeLiResultModel.getInfo());
                                startActivity(intent);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // Keeps the base listener's error handling, then shows the
                                // throwable's text in a toast.
                                super.onError(throwable);
                                ToastUtils.showToastShort(SelectThePackageActivity.this, throwable.toString());
                            }
                        });

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.bt_receive_immediately)
    public void onClick() {
        // isDefault tells whether a package is selected, which is also when the listener has set
        // id; the request then matches the one sent on selection.
        if (selectThePackageAdapter.isDefault()) {//判断 领取按钮是否可用
            ApiService.newInstance().getApiInterface().getReceivespreeLi(
                    SharedPreferenceUtil.getInstance().getToken(),
                    Integer.parseInt(id), Integer.parseInt(carid), Integer.parseInt(shopid)
                    , BaseApplication.getId(), VersionCode.getsystemtype(),
                    VersionCode.getversion(this), VersionCode.getphonetype())
                    .enqueue(new OnResponseListener<ResultModel<ReceivespreeLi>>(this) {
                        @Override
                        public void onSuccess(ResultModel<ReceivespreeLi> receivespreeLiResultModel) {
                            Intent intent = new Intent(SelectThePackageActivity.this, ReceiveASpreeActivity.class);
                            intent.putExtra("ReceivespreeLi", receivespreeLiResultModel.getInfo());
                            startActivity(intent);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            ToastUtils.showToastShort(SelectThePackageActivity.this, throwable.toString());
                        }
                    });
        } else {
            // Shown when no package has been selected yet.
            ToastUtils.showToastShort(this, "你还未选着礼包种类！");
        }
    }


    /**
     * Requests the package list with type "1" and the token, user id and device details. There is
     * no onError override, so failures get only the base listener's handling.
     */
    private void getReceivespree() {
        ApiService.newInstance().getApiInterface().getReceivespree(SharedPreferenceUtil.getInstance().getToken()
                , BaseApplication.getId(), "1", VersionCode.getsystemtype()
                , VersionCode.getversion(this), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<List<Receivespree>>>(this) {
                    @Override
                    public void onSuccess(ResultModel<List<Receivespree>> listResultModel) {
                        // getInfo must return a non-null list, or addAll throws.
                        receivesprees.addAll(listResultModel.getInfo());
                        selectThePackageAdapter.refresh(receivesprees);
                        // Span count 2 lays the packages out in two columns; the layout manager
                        // and adapter are set only after data arrives, so the grid is empty until
                        // then.
                        selectThePackageRacycler.setLayoutManager(new GridLayoutManager(SelectThePackageActivity.this, 2));
                        selectThePackageRacycler.setAdapter(selectThePackageAdapter);
                    }
                });
    }

    @Override
    protected int getRootViewId() {
        // Layout for this screen; it must contain the title, the RecyclerView and the claim
        // button.
        return R.layout.activity_select_the_package;
    }
}
