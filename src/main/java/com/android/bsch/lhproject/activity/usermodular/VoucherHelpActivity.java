/*
 * Lists voucher help questions and opens a detail screen for the one tapped. onInit fills a list
 * with three string resources, hands it to VoucherHelpAdapter on the ListView, and then registers
 * the item click handler, which passes the chosen question text to VoucherHelpDetalisActivity
 * under the extra key voucher_help_title_CONTENT.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.VoucherHelpAdapter;
import com.android.bsch.lhproject.base.BaseActivity;

import java.util.ArrayList;

public class VoucherHelpActivity extends BaseActivity {

    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.lv_voucher_help)
    ListView lvVoucherHelp;
    ArrayList<String> list;
    VoucherHelpAdapter voucherHelpAdapter;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_voucher_help;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected void onInit() {
        title_tv.setText("抵用券使用帮助");
        list = new ArrayList<>();
        // The list is filled before initAdapter so the adapter starts with all three entries.
        initListData();
        initAdapter();
        initListener();
    }

    private void initListData() {
        list.add(getResources().getString(R.string.voucher_help_problem_1));
        list.add(getResources().getString(R.string.voucher_help_problem_2));
        list.add(getResources().getString(R.string.voucher_help_problem_3));
    }

    private void initListener() {
        lvVoucherHelp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(VoucherHelpActivity.this, VoucherHelpDetalisActivity.class);
                // The click position indexes list directly, which holds as long as the adapter
                // shows list in the same order.
                intent.putExtra("voucher_help_title_CONTENT", list.get(i));
                startActivity(intent);
            }
        });
    }

    private void initAdapter() {
        // The first call creates and attaches the adapter; later calls hand the list to the
        // existing adapter's NotifyDataSetChanged instead.
        if (voucherHelpAdapter == null) {
            voucherHelpAdapter = new VoucherHelpAdapter(list, this);
            lvVoucherHelp.setAdapter(voucherHelpAdapter);
        } else {
            voucherHelpAdapter.NotifyDataSetChanged(list);
        }
    }
}
