/*
 * Shows the user's orders in four tabs over a ViewPager, one tab per order status. The header's
 * edit field, news row and release button are hidden. onInit builds the tab categories and hands
 * them to MyoderAdapter, and setupWithViewPager then creates the tabs from the pager. The activity
 * listens on the default EventBus from onCreateView until onDestroy. The back key and back_img
 * both close the screen by the same rule, which depends on the FINI_FLAG extra.
 */
package com.android.bsch.lhproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.mallsmodular.payment.PaymentActivity;
import com.android.bsch.lhproject.adapter.MyoderAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.Cates;
import com.android.bsch.lhproject.model.MessageForumEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyorderclassificationActivity extends BaseActivity {

    @Bind(R.id.linear_news)
    LinearLayout linear_news;
    @Bind(R.id.release_bt)
    Button release_bt;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.tabs)
    TabLayout tabs;

    private ArrayList<Cates> listCates;
    private MyoderAdapter myoderAdapter;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.edit_tv)
    TextView edit_tv;

    /**
     * onCreateView replaces this starting value with the FINI_FLAG extra. Only "10001" changes how
     * back behaves.
     */
    String mFlag = "10000";

    @Override
    protected int getRootViewId() {
        return R.layout.myordert_item;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onEvent receives MessageForumEvent
        // posts while the screen exists.
        EventBus.getDefault().register(this);

        edit_tv.setVisibility(View.GONE);
        linear_news.setVisibility(View.GONE);
        release_bt.setVisibility(View.GONE);
        titleTv.setText(getString(R.string.foyum_fragment_odre));
        mFlag = getIntent().getStringExtra("FINI_FLAG");

    }


    @Subscribe
    public void onEvent(MessageForumEvent event) {
        // Only events whose type is "1" reach the adapter. Null events and every other type do
        // nothing.
        if (event != null && "1".equals(event.getType())) {
            myoderAdapter.getCurrentFragment();
            return;
        }
    }

    @Override
    protected void onInit() {
        listCates = new ArrayList<>();
        // CREATOR makes all four Cates from one Parcel, and their fields are then set by hand. The
        // parcel is recycled only after the last one is made.
        Parcel p = Parcel.obtain();
        Cates itemCates0 = Cates.CREATOR.createFromParcel(p);
        itemCates0.setId("0");
        itemCates0.setName("全部");
        itemCates0.setStatus("all");

        Cates itemCates1 = Cates.CREATOR.createFromParcel(p);
        itemCates1.setId("1");
        itemCates1.setName("未支付");
        itemCates1.setStatus("WAIT_BUYER_PAY");


        Cates itemCates2 = Cates.CREATOR.createFromParcel(p);
        itemCates2.setId("2");
        itemCates2.setName("已支付");
        itemCates2.setStatus("WAIT_SELLER_SEND_GOODS");

        Cates itemCates3 = Cates.CREATOR.createFromParcel(p);
        itemCates3.setId("3");
        itemCates3.setName("已完成");
        itemCates3.setStatus("TRADE_FINISHED");
        p.recycle();

        // Insertion order sets tab order. Index 0 is the all-status entry with id "0", followed by
        // ids 1 to 3 with statuses WAIT_BUYER_PAY, WAIT_SELLER_SEND_GOODS and TRADE_FINISHED.
        listCates.add(itemCates0);
        listCates.add(itemCates1);
        listCates.add(itemCates2);
        listCates.add(itemCates3);


        myoderAdapter = new MyoderAdapter(getSupportFragmentManager(), listCates);

        pager.setAdapter(myoderAdapter);
        myoderAdapter.notifyDataSetChanged();
        // Must run after setAdapter, because the tabs are filled from the pager's adapter.
        tabs.setupWithViewPager(pager);
        // Opens on index 0, the all-status tab.
        pager.setCurrentItem(0);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same rule as the back image. With flag "10001", PaymentActivity.activeInstance is finished and
        // MainActivity started before this screen closes. Otherwise the screen only closes. The
        // key is reported as not consumed, but finish() has already run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mFlag.equals("10001")) {
                PaymentActivity.activeInstance.finish();
                Intent pyIntent = new Intent(MyorderclassificationActivity.this,MainActivity.class);
                startActivity(pyIntent);
                finish();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @OnClick({R.id.back_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                // Mirrors the back-key branch so that both exits leave the same screens behind. A
                // change to one rule should be made in the other too.
                if (mFlag.equals("10001")) {
                    PaymentActivity.activeInstance.finish();
                    Intent pyIntent = new Intent(MyorderclassificationActivity.this,MainActivity.class);
                    startActivity(pyIntent);
                    finish();
                } else {
                    finish();
                }
                break;


        }
    }
}
