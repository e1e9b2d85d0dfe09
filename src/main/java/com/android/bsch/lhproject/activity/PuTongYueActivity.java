/*
 * Two-tab screen in which button and button2 switch between two lists. onInit fills the first list
 * from PtYueAdapter. Tapping a button highlights it with the diogbutton background and white text,
 * gives the other a white background and light_blue text, and shows only its own list. The second
 * list gets its adapter only when its tab is first chosen.
 */
package com.android.bsch.lhproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.PtYueAdapter;
import com.android.bsch.lhproject.adapter.YuyeTjAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.ui.MyListView;

public class PuTongYueActivity extends BaseActivity {
    @Bind(R.id.button)
    Button button;
    @Bind(R.id.button2)
    Button button2;
    @Bind(R.id.list_view)
    MyListView list_view;
    @Bind(R.id.list_view1)
    MyListView list_view1;
    private PtYueAdapter ptYueAdapter;
    private YuyeTjAdapter yuyeTjAdapter;



    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected void onInit() {
        ptYueAdapter = new PtYueAdapter(PuTongYueActivity.this);
        list_view.setAdapter(ptYueAdapter);
        // Divider height is in pixels, so 10 is 10 px on every screen density.
        list_view.setDividerHeight(10);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.putong_yuacyivity;
    }

    @OnClick({R.id.button, R.id.button2})
    public void onClick(View view) {
        // Views are told apart by id, so these cases must use the same ids the binder attached
        // listeners to.
        switch (view.getId()) {
            case R.id.button:
                button2.setBackgroundResource(R.drawable.white);
                button.setBackgroundResource(R.drawable.diogbutton);
                button.setTextColor(getResources().getColor(R.color.white));
                button2.setTextColor(getResources().getColor(R.color.light_blue));
                list_view.setVisibility(View.VISIBLE);
                // GONE hides the other list and also removes it from layout, so it takes no space
                // below the visible one.
                list_view1.setVisibility(View.GONE);
                break;
            case R.id.button2:
                button2.setBackgroundResource(R.drawable.diogbutton);
                button.setBackgroundResource(R.drawable.white);
                button.setTextColor(getResources().getColor(R.color.light_blue));
                button2.setTextColor(getResources().getColor(R.color.white));
                list_view.setVisibility(View.GONE);
                list_view1.setVisibility(View.VISIBLE);
                // A new YuyeTjAdapter is created on every tap of button2, so the second list
                // starts over each time instead of keeping its earlier state.
                yuyeTjAdapter = new YuyeTjAdapter(PuTongYueActivity.this);
                list_view1.setAdapter(yuyeTjAdapter);
                list_view1.setDividerHeight(10);
                break;
        }
    }
}
