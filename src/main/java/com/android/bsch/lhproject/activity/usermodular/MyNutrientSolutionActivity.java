/*
 * Shows the signed-in user's nutrient-solution records in a RecyclerView, each record carrying its
 * details as sub-items. onInit calls search, which asks the API for the user's MyNutrition entries
 * using the stored token, the user id and the device and version values. On success,
 * escapeOperation attaches each entry's details to it, and the resulting list is handed to a
 * MyNutrientSolutionAdapter. The bound view fields are filled by ButterKnife.bind in onCreate.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.MyNutrientSolutionAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.MyNutrition;
import com.android.bsch.lhproject.model.MyNutritionDetails;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class MyNutrientSolutionActivity extends BaseActivity {
    @Bind(R.id.re_nutrient_solution_recycler)
    RecyclerView mRecyclerView;
    @Bind(R.id.my_nutrient_solution_recycler)
    ListView myNutrientSolutionRecycler;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.ll_bar)
    LinearLayout llBar;
    @Bind(R.id.activity_setting)
    RelativeLayout activitySetting;
    /**
     * Created on the first successful response and reused after that, which is why onSuccess
     * checks it for null.
     */
    MyNutrientSolutionAdapter adapter;
    /**
     * Holds the last converted response; it starts empty and each onSuccess replaces it as a
     * whole.
     */
    List<MultiItemEntity> list = new ArrayList<>();
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        titleTv.setText(getString(R.string.my_nutrient_solution_title));
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_my_nutrient_solution;
    }

    @Override
    protected void onInit() {
        search();
    }

    private void search() {
        // enqueue runs the request asynchronously; only onSuccess is overridden, so any other
        // outcome is left to OnResponseListener, which is given this activity.
        ApiService.newInstance().getApiInterface().myNutrition(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<List<MyNutrition>>>(this) {
            @Override
            public void onSuccess(ResultModel<List<MyNutrition>> listResultModel) {
                // getInfo goes straight to escapeOperation, so an empty response gives an empty
                // list and an empty screen.
                list = escapeOperation(listResultModel.getInfo());
                // With a span count of 1 both branches of getSpanSize return 1: type 1 yields 1,
                // and any other type yields getSpanCount(), which is also 1, so every row takes
                // the full width.
                final GridLayoutManager manager = new GridLayoutManager(MyNutrientSolutionActivity.this, 1);
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return adapter.getItemViewType(position) == 1 ? 1 : manager.getSpanCount();
                    }
                });

                // The first load creates the adapter and sets it on the RecyclerView; later loads
                // replace the adapter's data and install the new manager.
                if (adapter == null){
                    adapter = new MyNutrientSolutionAdapter(list);
                    mRecyclerView.setAdapter(adapter);
                    mRecyclerView.setLayoutManager(manager);
                }else{
                    adapter.replaceData(list);
                    mRecyclerView.setLayoutManager(manager);
                }

            }

        });
    }

    /**
     * Each MyNutrition gets every entry of its getDetail list added with addSubItem, in order, and
     * only the parent is added to the result. For example, two entries with 3 and 0 details give a
     * result of 2 items, the first holding 3 sub-items.
     */
    private ArrayList<MultiItemEntity> escapeOperation(List<MyNutrition> entries) {
        ArrayList<MultiItemEntity> myPersonInfoEntities = new ArrayList<MultiItemEntity>();

        for (int i = 0; i < entries.size(); i++) {
            MyNutrition myNutrition = entries.get(i);
            for (int j = 0;j < entries.get(i).getDetail().size();j++){
                MyNutritionDetails details = entries.get(i).getDetail().get(j);
                myNutrition.addSubItem(details);
            }
            myPersonInfoEntities.add(myNutrition);
        }
        return myPersonInfoEntities;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the matching view binder, which looks each view up in
        // this activity's content.
        ButterKnife.bind(this);
    }
}
