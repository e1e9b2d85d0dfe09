/*
 * Shows one examination record: it reads a record id and other strings from the launching Intent,
 * asks the server for that record using the stored token and device details, and fills the bound
 * views when the reply arrives. ButterKnife binds the views in onCreate; onInit and onCreateView
 * each read the same extras and call getPhysicalInfo. The success callback sets the text fields,
 * picks a status image from the final result label, attaches two list adapters, and resizes or
 * hides the side layouts depending on whether the state is "1". The callback writes straight into
 * the bound fields, so binding must already have happened when the reply comes back.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.IndexAdapter;
import com.android.bsch.lhproject.adapter.PresentationAdppter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.ExaminationDetails;
import com.android.bsch.lhproject.model.ExhaustGas;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.NoScrollListView;
import com.android.bsch.lhproject.utils.DpPx;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.Utility;
import com.android.bsch.lhproject.utils.VersionCode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 体检详情
 */

public class PhysicalExaminationDetailsActivity extends BaseActivity {
    /**
     * The bound view fields are package-private so the binder in this package can assign and clear
     * them.
     */
    @Bind(R.id.gridview_presentation)
    NoScrollListView gridviewPresentation;
    @Bind(R.id.list_view_index)
    NoScrollListView listViewIndex;
    @Bind(R.id.linear_li1)
    LinearLayout linearLi1;
    @Bind(R.id.linear_li2)
    LinearLayout linearLi2;
    @Bind(R.id.linear_li3)
    LinearLayout linearLi3;
    @Bind(R.id.view_li)
    View viewLi;
    @Bind(R.id.user_name_tv)
    TextView userNameTv;
    @Bind(R.id.frame_number_tv)
    TextView frameNumberTv;
    @Bind(R.id.frame_xh_tv)
    TextView frame_xh_tv;
    @Bind(R.id.car_num_tv)
    TextView carNumTv;
    @Bind(R.id.car_time_tv)
    TextView carTimeTv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.linear_first)
    LinearLayout linearFirst;
    /**
     * Created empty on start, then replaced by the exhaust gas object from the server reply before
     * it is handed to the presentation adapter.
     */
    ExhaustGas exhaustGas;
    PresentationAdppter presentationAdppter;
    IndexAdapter indexAdapter;
    /**
     * Record id taken from the "id" extra and sent as the lookup key in getPhysicalInfo.
     */
    private String id;
    private String username;
    private String engine_mode;
    private String licence;
    private String time;
    @Bind(R.id.physical_examination_status_img)
    ImageView physicalExaminationStatusImg;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.relat_bottom)
    RelativeLayout relatBottom;
    @Bind(R.id.wd_id)
    TextView wd_id;
    @Bind(R.id.dqy_id)
    TextView dqy_id;
    @Bind(R.id.temperature)
    TextView temperature;
    @Bind(R.id.jcyj_id)
    TextView jcyj_id;
    @Bind(R.id.number_jc)
    TextView number_jc;
    @Bind(R.id.number_xh)
    TextView number_xh;
    @Bind(R.id.NHTD_id)
    TextView NHTD_id;
    @Bind(R.id.NHTD_name)
    TextView NHTD_name;
    List<String> list = new ArrayList<>();
    @Bind(R.id.zs_id)
    TextView zs_id;
    @Bind(R.id.NHTD_id1)
    TextView NHTD_id1;
    @Bind(R.id.Detection_environment)
    LinearLayout Detection_environment;
    @Bind(R.id.Test_basis)
    LinearLayout Test_basis;
    @Bind(R.id.name)
    TextView name;


    @Override
    public void onCreateView(Bundle inState) {
        // Gives exhaustGas a non-null value until the server reply replaces it.
        exhaustGas = new ExhaustGas();
        id = getIntent().getStringExtra("id");
        username = getIntent().getStringExtra("username");
        engine_mode = getIntent().getStringExtra("engine_mode");
        licence = getIntent().getStringExtra("licence");
        time = getIntent().getStringExtra("time");
        getIntent().getStringExtra("model");
        // Starts the request before the title is set; the views are filled later, in the callback.
        getPhysicalInfo(id);
        titleTv.setText(getString(R.string.physical_examination_details_title));
    }

    //将时间戳转化为时间
    public static String stampToDate(String s) {
        String res;
        // The pattern gives local date and time to the second, using the device's default time
        // zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Parses the text as a whole number of seconds; null or non-numeric text throws
        // NumberFormatException instead of returning.
        long seconds = new Long((new Long(s)));
        // Date takes milliseconds, so the seconds are multiplied by 1000; for example, "1500"
        // becomes 1500000 ms after the epoch.
        Date date = new Date(seconds * 1000L);
        res = simpleDateFormat.format(date);
        return res;
    }

    public void getPhysicalInfo(String id) {
        System.out.println("++++++++++++++++++++++" + id);
        // Sends the saved token, the application id, the record id, and the system type, app
        // version and phone type to the server; the listener is built with this activity as its
        // argument.
        ApiService.newInstance().getApiInterface().getPhysicalInfo(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), id, VersionCode.getsystemtype(), VersionCode.getversion(this),
                VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<ExaminationDetails>>(this) {
                    // Reads every value from response.getInfo(), so it requires a non-null info,
                    // and later a non-null level.
                    @Override
                    public void onSuccess(ResultModel<ExaminationDetails> response) {
                        System.out.println("===========jhujnn");
                        frame_xh_tv.setText(response.getInfo().getModel());
                        frameNumberTv.setText(response.getInfo().getEngine_mode());
                        carNumTv.setText(response.getInfo().getLicence());
                        userNameTv.setText(response.getInfo().getUsername());
                        // The modify time must be a numeric string of seconds, or stampToDate
                        // throws and the rest of the screen is not filled.
                        carTimeTv.setText(stampToDate(response.getInfo().getModify_time()));
                        // Shows the bottom block and the test-basis section while hiding the
                        // detection-environment section.
                        relatBottom.setVisibility(View.VISIBLE);
                        Detection_environment.setVisibility(View.GONE);
                        Test_basis.setVisibility(View.VISIBLE);
                        // Units are added by string concatenation, so a null reading shows as the
                        // text null followed by the unit.
                        wd_id.setText(response.getInfo().getTemperature() + "°C");
                        dqy_id.setText(response.getInfo().getAtmos() + "kpa");
                        temperature.setText(response.getInfo().getHumidity() + "%");
                        jcyj_id.setText(response.getInfo().getTest_basis());
                        number_jc.setText(response.getInfo().getDetector_code());//检测仪器编号
                        number_xh.setText(response.getInfo().getDetector_model());//检测仪器型号
                        NHTD_id.setText(response.getInfo().getUnit_code());//NHTD编号
                        NHTD_name.setText(response.getInfo().getUnit_facturer());

                        //检测人姓名
                        name.setText((response.getInfo().getOperator() != null ? response.getInfo().getOperator() : "暂无"));

                        // Matches the final result label against five fixed labels, each mapped to
                        // one image from excellent down to very_poor; a null or unmatched label
                        // leaves the image from the layout unchanged.
                        if (response.getInfo().getLevel().getFinalRes() != null && "极好".equals(response.getInfo().getLevel().getFinalRes())) {
                            physicalExaminationStatusImg.setImageResource(R.mipmap.excellent);
                        } else if (response.getInfo().getLevel().getFinalRes() != null && "优秀".equals(response.getInfo().getLevel().getFinalRes())) {
                            physicalExaminationStatusImg.setImageResource(R.mipmap.excellent_good);
                        } else if (response.getInfo().getLevel().getFinalRes() != null && "良好".equals(response.getInfo().getLevel().getFinalRes())) {
                            physicalExaminationStatusImg.setImageResource(R.mipmap.good);
                        } else if (response.getInfo().getLevel().getFinalRes() != null && "较差".equals(response.getInfo().getLevel().getFinalRes())) {
                            physicalExaminationStatusImg.setImageResource(R.mipmap.poor);
                        } else if (response.getInfo().getLevel().getFinalRes() != null && "极差".equals(response.getInfo().getLevel().getFinalRes())) {
                            physicalExaminationStatusImg.setImageResource(R.mipmap.very_poor);
                        }
                        exhaustGas = response.getInfo().getExhaustgas();

                        // The presentation adapter gets the current exhaust gas, the comparison
                        // data, the state, the first exhaust gas, the limit values and the level.
                        presentationAdppter = new PresentationAdppter(PhysicalExaminationDetailsActivity.this, exhaustGas, response.getInfo().getExhaust_gas_com(), response.getInfo().getState(),
                                response.getInfo().getFirst_exhaust_gas(), response.getInfo().getLimit_values(), response.getInfo().getLevel());
                        gridviewPresentation.setAdapter(presentationAdppter);
                        // The index list gets both the current and the previous endoscope
                        // pictures.
                        indexAdapter = new IndexAdapter(PhysicalExaminationDetailsActivity.this, response.getInfo().getEndoscope_pic(), response.getInfo().getPrev_endoscope_pic());
                        listViewIndex.setAdapter(indexAdapter);
                        // linearFirst is only made visible when there are no previous pictures;
                        // otherwise it keeps its visibility from the layout.
                        if (response.getInfo().getPrev_endoscope_pic() == null || response.getInfo().getPrev_endoscope_pic().size() == 0) {
                            linearFirst.setVisibility(View.VISIBLE);
                        }
                        /*获取状态*/
                        if ("1".equals(response.getInfo().getState())) {
                            /*设置listview的高度*/
                            int totalHeight = Utility.setListViewHeightBasedOnChildren(gridviewPresentation);
                            // A zero height from Utility skips the resizing, leaving the layout
                            // heights unchanged.
                            if (totalHeight != 0) {
                                ViewGroup.LayoutParams layoutParams1 = linearLi2.getLayoutParams();
                                // Each side layout gets half of the list height minus one dp in
                                // pixels; for example, a height of 600 px with 1 dp equal to 2 px
                                // gives (600 - 2) / 2 = 299 px, and integer division drops any odd
                                // pixel.
                                layoutParams1.height = (totalHeight - DpPx.Dp2Px(PhysicalExaminationDetailsActivity.this, 1)) / 2;
                                ViewGroup.LayoutParams layoutParams2 = linearLi3.getLayoutParams();
                                layoutParams2.height = (totalHeight - DpPx.Dp2Px(PhysicalExaminationDetailsActivity.this, 1)) / 2;
                                // The changed params are set back on each layout so the new
                                // heights are applied.
                                linearLi2.setLayoutParams(layoutParams1);
                                linearLi3.setLayoutParams(layoutParams2);
                            }
                            linearLi1.setVisibility(View.GONE);
                        } else {
                            // For any state other than "1", including null, only linearLi1 is
                            // shown, and both halves and the divider view are hidden.
                            linearLi1.setVisibility(View.VISIBLE);
                            linearLi2.setVisibility(View.GONE);
                            linearLi3.setVisibility(View.GONE);
                            viewLi.setVisibility(View.GONE);
                        }
                        // The image is made focusable in touch mode and given focus after the
                        // lists are filled.
                        physicalExaminationStatusImg.setFocusable(true);
                        physicalExaminationStatusImg.setFocusableInTouchMode(true);
                        physicalExaminationStatusImg.requestFocus();

                    }
                });
    }

    /**
     * Does the same as onCreateView apart from setting the title: it reads the extras and starts
     * the request.
     */
    @Override
    protected void onInit() {
        exhaustGas = new ExhaustGas();
        id = getIntent().getStringExtra("id");
        username = getIntent().getStringExtra("username");
        engine_mode = getIntent().getStringExtra("engine_mode");
        licence = getIntent().getStringExtra("licence");
        time = getIntent().getStringExtra("time");
        getIntent().getStringExtra("model");
        getPhysicalInfo(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first and the views are bound right after it; until bind runs, every
        // @Bind field is null.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getRootViewId() {
        // Layout that the base class inflates; it must contain every id the binder looks up.
        return R.layout.activity_physical_examination_details;
    }


}
