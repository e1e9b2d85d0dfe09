/*
 * Shows the traffic violation records passed in by the caller. onCreateView reads the
 * IllegalDetails extra. onInit then styles the title and hands those records to a
 * CarIllegalAdapter in a vertical RecyclerView.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.CarIllegalAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.CarIllegalModel;
import com.android.bsch.lhproject.model.IllegalDetails;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/*
 *违章列表
 */
public class CarIllegalListActivity extends BaseActivity {


    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.recycler_carillegal)
    RecyclerView recyclerCarillegal;
    List<CarIllegalModel>list=new ArrayList<>();
    CarIllegalAdapter carIllegalAdapter;
    private IllegalDetails illegalDetails;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Read from the "illegal" serializable extra; onInit passes its records to the adapter.
        illegalDetails = (IllegalDetails)getIntent().getSerializableExtra("illegal");

    }
    protected int getRootViewId() {
        return R.layout.activity_car_illegal_list;
    }
    @Override
    protected void onInit() {
        titleTv.setTextColor(getResources().getColor(R.color.user_tv_gray));

        carIllegalAdapter=new CarIllegalAdapter();
        recyclerCarillegal.setLayoutManager(new LinearLayoutManager(this));
        // The divider colour #00ffffff has zero alpha, so it draws nothing and only adds dp_20 of
        // space between items.
        recyclerCarillegal.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#00ffffff")).sizeResId(R.dimen.dp_20).build());
        recyclerCarillegal.setAdapter(carIllegalAdapter);
        carIllegalAdapter.refresh(illegalDetails.getRecords());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated title and list fields to this activity's views once super.onCreate
        // has returned.
        ButterKnife.bind(this);
    }

}
