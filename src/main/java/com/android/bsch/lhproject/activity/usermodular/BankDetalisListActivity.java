/*
 * Shows a balance details list built from four fixed entries whose types are "1", "0", "0", "1",
 * and opens ProfitDetalisActivity with the tapped entry's type as the "type" extra. onCreateView
 * builds the adapter, its data and its click handler, and onInit gives the RecyclerView its layout
 * manager, spacing and that same adapter.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.BankDetailsListAdapter;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.BanlDetailsModel;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

//余额明细
public class BankDetalisListActivity extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.bank_details_list)
    RecyclerView bankDetailsList;
    BankDetailsListAdapter bankDetailsListAdapter;
    /**
     * Holds only the four hard-coded entries; nothing is loaded from elsewhere.
     */
    List<BanlDetailsModel> list = new ArrayList<>();
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        bankDetailsListAdapter=new BankDetailsListAdapter();
        // Only the type of each entry is set; it is the one value the click handler passes on.
        BanlDetailsModel banlDetailsModel=new BanlDetailsModel();
        banlDetailsModel.setType("1");
        BanlDetailsModel banlDetailsMode1=new BanlDetailsModel();
        banlDetailsMode1.setType("0");
        BanlDetailsModel banlDetailsMode2=new BanlDetailsModel();
        banlDetailsMode2.setType("0");
        BanlDetailsModel banlDetailsMode3=new BanlDetailsModel();
        banlDetailsMode3.setType("1");
        list.add(banlDetailsModel);
        list.add(banlDetailsMode1);
        list.add(banlDetailsMode2);
        list.add(banlDetailsMode3);
        bankDetailsListAdapter.refresh(list);
        bankDetailsListAdapter.setOnItemClickListener(new BaseRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // getItem reads the adapter's data, so the extra is "1" for positions 0 and 3 and
                // "0" for positions 1 and 2.
                startActivity(new Intent(BankDetalisListActivity.this,ProfitDetalisActivity.class).putExtra("type",bankDetailsListAdapter.getItem(position).getType()));
            }
        });

    }

    @Override
    protected void onInit() {
        titleTv.setText(getString(R.string.bank_detalis_list_title));
        bankDetailsList.setLayoutManager(new LinearLayoutManager(this));
        // #00ffffff has zero alpha, so each divider is an invisible gap of size R.dimen.dp_15
        // between rows.
        bankDetailsList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#00ffffff")).sizeResId(R.dimen.dp_15).build());
        bankDetailsList.setAdapter(bankDetailsListAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills titleTv and bankDetailsList, which onInit then configures.
        ButterKnife.bind(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_bank_detalis_list;
    }
}
