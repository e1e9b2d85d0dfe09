/*
 * Shows the details and bookable time slots of one station for a chosen day. onInit labels the
 * screen with today's date and requests the details with an empty date. It then lets the date
 * label open a picker, and each picked date is rewritten into dashed form, stored in the static
 * timeyeartime, and requested again through stationtype. Every response fills six labels and
 * rebuilds the pager of time tabs, passing the date and the "type_id" intent extra on to
 * VipTimeAdapter. getMode is the FragmentCallBack route for filling the same six labels from plain
 * strings.
 */
package com.android.bsch.lhproject.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.VipTimeAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.interfaces.FragmentCallBack;
import com.android.bsch.lhproject.model.FuwushangModle;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.tab.PagerSlidingTabStrip;
import com.android.bsch.lhproject.utils.Defaultsixdaysago;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class VipstationdetailsActivity extends BaseActivity implements FragmentCallBack {
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.xiCar_id)
    TextView xiCar_id;
    @Bind(R.id.xiCar_time)
    TextView xiCar_time;
    @Bind(R.id.xiCar_neme)
    TextView xiCar_neme;
    @Bind(R.id.available)
    TextView available;
    @Bind(R.id.reservation)
    TextView reservation;
    @Bind(R.id.useless)
    TextView useless;
    private Defaultsixdaysago timePopupWindow;
    private VipTimeAdapter vipTimeAdapter;

    /**
     * This field is static, so it is shared by every instance of this activity. getList resets it
     * to empty, and a picked date overwrites it with the dashed form.
     */
    public static String timeyeartime = "";

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected int getRootViewId() {
        return R.layout.vip_station_details;
    }

    @Override
    protected void onInit() {
        getList();
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is created on the first tap and reused on later taps.
                if (timePopupWindow == null) {
                    timePopupWindow = new Defaultsixdaysago(getWindow(), VipstationdetailsActivity.this);
                }
                timePopupWindow.showPopWindow3();
                // The listener is registered again on every tap, after the popup is shown.
                timePopupWindow
                        .setOnAddressChangeListener(new Defaultsixdaysago.OnAddressChangeListener() {

                            @Override
                            public void ondistrict(String time1) {
                                time.setText("预约时间：" + time1);
                                // The Chinese year, month and day markers are turned into dashes
                                // and the last one is dropped. A label such as year年month月day日
                                // becomes year-month-day. No zero padding is added, so the digits
                                // stay as the picker wrote them.
                                String replace = time1.replace("年", "-").replace("月", "-").replace("日", "");
                                Log.w("de", replace);
                                timeyeartime = replace;
                                // The text is passed as it was stored, so the request and the
                                // shared field always carry the same date string.
                                stationtype(timeyeartime);
                            }
                        });
            }
        });
    }

    /**
     * getList sets the screen to its initial state: the shared date is cleared, the label shows
     * today, and the details are requested without a date.
     */
    private void getList() {
        timeyeartime = "";
        GregorianCalendar ca = new GregorianCalendar();
        int year = ca.get(GregorianCalendar.YEAR);
        // Calendar.MONTH counts from zero, with January as 0, so 1 is added to get the month
        // number the user expects.
        int month = ca.get(GregorianCalendar.MONTH) + 1;
        int day = ca.get(GregorianCalendar.DATE);
        int minute = ca.get(GregorianCalendar.MINUTE);
        int hour12 = ca.get(GregorianCalendar.HOUR);
        int second = ca.get(GregorianCalendar.SECOND);

        time.setText("预约时间：" + year + "年" + month + "月" + day + "日");
        // The label shows today, but an empty date is what gets sent, so the first request does
        // not use the shown date.
        stationtype("");
    }

    @Override
    public void getList(String num, String num2, String num3) {

    }

    /**
     * Each null value leaves its label showing only the prefix text. This means stale text from an
     * earlier call is always overwritten.
     */
    @Override
    public void getMode(String shop_name, String y_description, String y_num1, String y_num2, String y_num3, String y_name) {
        xiCar_id.setText(shop_name != null ? "联盟服务商：" + shop_name : "联盟服务商：");
        xiCar_time.setText(y_name != null ? "工位类型：" + y_name : "工位类型：");
        xiCar_neme.setText(y_description != null ? "工位描述：" + y_description : "工位描述：");
        available.setText(y_num1 != null ? "可用：" + y_num1 : "可用：");
        reservation.setText(y_num2 != null ? "已预约：" + y_num2 : "已预约：");
        useless.setText(y_num3 != null ? "禁用：" + y_num3 : "禁用：");
    }

    /**
     * stationtype sends the token, the application id, the "type_id" intent extra, the given date,
     * an empty string and three device values. The reply arrives in onSuccess, which applies the
     * same null-to-prefix rule as getMode.
     */
    private void stationtype(String date) {
        ApiService.newInstance().getApiInterface().stationDetail(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), getIntent().getStringExtra("type_id"), date, "",
                VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new
                OnResponseListener<ResultModel<FuwushangModle>>(VipstationdetailsActivity.this) {
                    @Override
                    public void onSuccess(ResultModel<FuwushangModle> result) {
                        xiCar_id.setText(result.getInfo().getShop_name() != null ? "联盟服务商：" +
                                result.getInfo().getShop_name() : "联盟服务商：");
                        xiCar_time.setText(result.getInfo().getName() != null ? "工位类型：" +
                                result.getInfo().getName() : "工位类型：");
                        xiCar_neme.setText(result.getInfo().getDescription() != null ? "工位描述：" +
                                result.getInfo().getDescription() : "工位描述：");
                        available.setText(result.getInfo().getNum1() != null ? "可用：" +
                                result.getInfo().getNum1() : "可用：");
                        reservation.setText(result.getInfo().getNum2() != null ? "已预约：" +
                                result.getInfo().getNum2() : "已预约：");
                        useless.setText(result.getInfo().getNum3() != null ? "禁用：" +
                                result.getInfo().getNum3() : "禁用：");
                        // A new adapter is built for every response from its times list, the
                        // requested date and the same "type_id". This replaces the pages of any
                        // earlier date.
                        vipTimeAdapter = new VipTimeAdapter(getSupportFragmentManager(), result.getInfo().getTimes(), date, getIntent().getStringExtra("type_id"));
                        // A limit of 1 keeps one page on each side of the current page alive.
                        pager.setOffscreenPageLimit(1);
                        pager.setAdapter(vipTimeAdapter);
                        // Each reload starts back at the first time tab.
                        pager.setCurrentItem(0);
                        // The strip is attached after the adapter is set, so it links to a pager
                        // that already holds the new pages.
                        tabs.setViewPager(pager);
                    }
                });
    }
}
