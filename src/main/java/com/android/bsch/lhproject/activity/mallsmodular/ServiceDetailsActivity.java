/*
 * Shows the details of one shop's service. It reads the shop id, shop count, distance, services
 * and time from the launching intent, then asks the server for the shop's info. When a shop page
 * URL comes back, it loads that page in a WebView, passing the formatted distance, services and
 * time as query parameters. Three tab labels with underline views act as a selector: setView
 * returns all of them to their idle colours, and each click path then paints one tab white. The
 * server reply arrives through a callback after onInit returns, so the page loads later than the
 * rest of the screen is filled.
 */
package com.android.bsch.lhproject.activity.mallsmodular;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.ViewPagerAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.net.ShopInfoxq;
import com.android.bsch.lhproject.ui.viewpager.CircleIndicator;
import com.android.bsch.lhproject.utils.MyEditText;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.VersionCode;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;

/**
 * 服务详情
 */

public class ServiceDetailsActivity extends BaseActivity {
    @Bind(R.id.shop_name)
    TextView shop_name;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.indicator)
    CircleIndicator indicator;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.tv_title_1)
    TextView tv_title_1;
    @Bind(R.id.text1)
    MyEditText text1;
    @Bind(R.id.user_head_img)
    RoundedImageView user_head_img;
    @Bind(R.id.tv_title_2)
    TextView tv_title_2;
    @Bind(R.id.text2)
    MyEditText text2;
    @Bind(R.id.tv_title_3)
    TextView tv_title_3;
    @Bind(R.id.text3)
    MyEditText text3;
    @Bind(R.id.textView5)
    TextView textView5;
    @Bind(R.id.frame_viewpager)
    FrameLayout frame_viewpager;

    private ViewPagerAdapter viewPagerAdapter;
    @Bind(R.id.ingName)
    ImageView ingName;
    @Bind(R.id.zu_shop_count)
    TextView zu_shop_count;
    @Bind(R.id.zu_shop_jj_count)
    TextView zu_shop_jj_count;
    @Bind(R.id.distance)
    TextView distance;
    @Bind(R.id.servicenum)
    TextView servicenum;
    @Bind(R.id.servicetime)
    TextView servicetime;
    @Bind(R.id.jianjie)
    TextView jianjie;
    @Bind(R.id.zizhi)
    TextView zizhi;
    @Bind(R.id.tuijain)
    TextView tuijain;
    @Bind(R.id.view_one)
    View view_one;
    @Bind(R.id.view_two)
    View view_two;
    @Bind(R.id.view_three)
    View view_three;
    /**
     * These values are copied from intent extras in onInit. shopid must hold a whole number
     * because it is parsed as an int for the request. mServices and mTime go into the page URL
     * with only encoding applied.
     */
    String shopid, mServices, mTime;
    /**
     * mDistance starts as the distance in metres from the "DISTANCE" extra. Once the shop info
     * returns, it is replaced by its display form, such as "856m" or "2.4km". shopcoun is shown in
     * zu_shop_count.
     */
    private String countt, shopcoun, mDistance;
    @Bind(R.id.service_details_img)
    ImageView service_details_img;
    @Bind(R.id.detils_web)
    WebView detils_web;

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    protected void onInit() {

        // Missing extras come back as null. shopid is later passed to Integer.parseInt, which
        // throws on null or non-numeric text.
        shopid = getIntent().getStringExtra("id");
        countt = getIntent().getStringExtra("count");
        shopcoun = getIntent().getStringExtra("shopcount");
        mDistance = getIntent().getStringExtra("DISTANCE");
        mServices = getIntent().getStringExtra("Services");
        mTime = getIntent().getStringExtra("Time");

        titleTv.setText(getString(R.string.service_details_title));
        tv_title_1.setText("");
        tv_title_3.setText("");
        tv_title_2.setText("");

        zu_shop_count.setText(shopcoun);
        // getShopinfo only queues the request, so the lines after it run before any reply arrives.
        // setView then resets the tabs, and the next two lines select the first tab by default.
        getShopinfo();
        setView();
        jianjie.setTextColor(getResources().getColor(R.color.white));
        view_one.setBackgroundColor(getResources().getColor(R.color.white));
    }

    ShopInfoxq mStringBaseCommonModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated fields through the generated binder; until this call they are null.
        ButterKnife.bind(this);
    }

    /**
     * Layout resource for this screen, handed to the base class. Every id the binder looks up must
     * exist in it.
     */
    @Override
    protected int getRootViewId() {
        return R.layout.activity_service_details;
    }

    @OnClick({R.id.jianjie, R.id.tuijain, R.id.zizhi})
    public void OnClick(View v) {
        // Each case first resets all three tabs through setView and then highlights the clicked
        // one, so exactly one tab is white after a click. Any other id matches no case and changes
        // nothing.
        switch (v.getId()) {
            case R.id.jianjie:
                setView();
                jianjie.setTextColor(getResources().getColor(R.color.white));
                view_one.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case R.id.zizhi:
                setView();
                zizhi.setTextColor(getResources().getColor(R.color.white));
                view_two.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case R.id.tuijain:
                setView();
                tuijain.setTextColor(getResources().getColor(R.color.white));
                view_three.setBackgroundColor(getResources().getColor(R.color.white));
                break;

        }
    }

    private void getShopinfo() {
        // The request carries the stored token, the user id, the numeric shop id and device and
        // version details. The listener is built with this activity, and onSuccess receives the
        // parsed result.
        ApiService.newInstance().getApiInterface().getShopInfo(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), Integer.parseInt(shopid),
                VersionCode.getsystemtype(), VersionCode.getversion(this), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<ShopInfoxq>>(this) {

            @Override
            public void onSuccess(ResultModel<ShopInfoxq> result) {


                System.out.println("++++++++++++++" + result.toString());

                // When the shop URL is null or empty, nothing is loaded and the distance stays in
                // its raw form.
                if (result.getInfo().getShop_url() != null && !result.getInfo().getShop_url().equals("")) {
                    // 不足 1000 米按米取整显示，否则换算为公里保留一位小数
                    Double d = Double.parseDouble(mDistance);
                    // Example: 856.7 becomes the string "856.7", which is cut at its first dot to
                    // "856" and shown as "856m". The fraction is dropped, not rounded.
                    if (d < 1000) {
                        String t = d + "";
                        String wholeMeters = t.substring(0, t.indexOf("."));
                        System.out.println("+++++++++result++++++++++++" + wholeMeters);
                        mDistance = wholeMeters + "" + "m";
                    } else {
                        // The ".0" pattern keeps one decimal place, rounds half-even by default
                        // and uses the default locale's decimal separator. For example, 2360 m
                        // gives 2.36, formatted as "2.4" and shown as "2.4km".
                        DecimalFormat fnum = new DecimalFormat(".0");
                        String kilometers = fnum.format(d / 1000);
                        System.out.println("+++++++++ddd++++++++++++" + kilometers);
                        mDistance = kilometers + "" + "km";
                    }

                    // JavaScript is turned on before the page loads so that the shop page's
                    // scripts can run.
                    detils_web.getSettings().setJavaScriptEnabled(true);
                    // The three values are URL-encoded before being appended. A missing "Services"
                    // or "Time" extra appears as the text "null".
                    detils_web.loadUrl(result.getInfo().getShop_url()+"?distance="+Uri.encode(mDistance)+"&services="+Uri.encode(mServices)+"&time="+Uri.encode(mTime));
                    // Logs the same URL with the values unencoded.
                    System.out.println("+++++++url+++++++" + result.getInfo().getShop_url()+"?distance="+mDistance+"&services="+mServices+"&time="+mTime);
                }

            }
        });
    }


    /**
     * Puts all three tab labels in the amount_texr colour and all three underlines in
     * service_details_line. Callers rely on this reset before they paint the selected tab white.
     */
    private void setView() {
        jianjie.setTextColor(getResources().getColor(R.color.amount_texr));
        zizhi.setTextColor(getResources().getColor(R.color.amount_texr));
        tuijain.setTextColor(getResources().getColor(R.color.amount_texr));

        view_one.setBackgroundColor(getResources().getColor(R.color.service_details_line));
        view_two.setBackgroundColor(getResources().getColor(R.color.service_details_line));
        view_three.setBackgroundColor(getResources().getColor(R.color.service_details_line));
    }
}
