/*
 * Books a vehicle inspection appointment. On init it reads intent extras into Flag and the user
 * fields, loads the nearest alliance service provider for the stored coordinates, and adds a
 * header whose sections depend on Flag. The user picks a provider (result from
 * MoreAllianceServiceProviderActivity), a time slot (result code 1008 from
 * StationselectionActivity) and, in the "兑换" flow, an oil from a popup filled by searchOil. The
 * submit button either runs putcheckCar when no plate is known yet, or validates the input and
 * posts putSaveApply, whose success closes this and related screens. Flag, the user fields and the
 * time fields are shared state written by these callbacks and read at submit time.
 */
package com.android.bsch.lhproject.activity.usermodular;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.RumengifeAtricty;
import com.android.bsch.lhproject.activity.citycenter.StationselectionActivity;
import com.android.bsch.lhproject.activity.mallsmodular.MoreAllianceServiceProviderActivity;
import com.android.bsch.lhproject.adapter.OilAdapter;
import com.android.bsch.lhproject.adapter.PhysicalExaminationAdapter;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.CarIdModel;
import com.android.bsch.lhproject.model.NearGiftListModel;
import com.android.bsch.lhproject.model.PageModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.ServiceProviderModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.presenter.TimePopupWindowImpl;
import com.android.bsch.lhproject.ui.BackButton;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.ui.EditTextContent;
import com.android.bsch.lhproject.ui.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.TextValidate;
import com.android.bsch.lhproject.utils.TimeUtils;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.android.bsch.lhproject.utils.util.Licenseplateverification;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.yuyh.library.EasyGuide;
import com.yuyh.library.support.OnStateChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 体检预约界面
 */
public class PhysicalExaminationActivity extends BaseActivity {
    /**
     * Set in onCreate. It is cleared in onDestroy only while it still points at this object, so
     * destroying an older instance never clears a newer one.
     */
    public static PhysicalExaminationActivity instance;
    @Bind(R.id.back)
    BackButton back;
    @Bind(R.id.vehicle_information_bt)
    Button vehicle_information_bt;
    @Bind(R.id.vehicle_information_recycler)
    XRecyclerView recyclerView;
    @Bind(R.id.sczdv)
    LinearLayout sczdv;
    @Bind(R.id.zxcvz)
    RelativeLayout zxcvz;
    @Bind(R.id.oil)
    TextView oil;
    protected PageModel pageModel = new PageModel();
    private String id = "";
    /**
     * 用户车牌
     */
    EditTextContent car_id_et;
    /**
     * 用户姓名
     */
    EditTextContent name_et;
    /**
     * 用户电话
     */
    EditTextContent phone_et;
    TextView service_more;

    private PhysicalExaminationAdapter physicalExaminationAdapter;
    private AlertDialog alertDialog;
    /**
     * Request type sent with putSaveApply. It starts as "1", intentData sets it to "3" for "成长树"
     * and "兑换", and getBoundVehicleEdit(time, shopId) changes it to "4" for "兑换" just before
     * posting.
     */
    String type = "1";
    private String voucherId;

    private String user_name;
    private String user_phone;
    private String user_car_Num;
    private LinearLayout time_linear;
    private String lince;// 车牌号
    public static int MORE_ALLIANCE_SERVICE_PROVIDER = 10006;
    private LinearLayout ll_physical_more;
    /**
     * Written only by the radio group, which is registered only in the "兑换" flow. The first button
     * gives "1" and any other button gives "2".
     */
    private String lube_type = "1";
    private EasyGuide easyGuide;
    private List<String> carNameList = new ArrayList<>();
    /**
     * The same list object is handed to OilAdapter in onCreateView. searchOil therefore clears and
     * refills it in place instead of assigning a new list.
     */
    private ArrayList<NearGiftListModel.NearGiftListList> oilList = new ArrayList<>();

    private List<String> oilNameList = new ArrayList<>();
    private List<String> oilIdList = new ArrayList<>();
    private PopupWindow popupWindow;
    private ListView listView;
    /**
     * Stays empty until an oil row is tapped in the popup. verificationubmit blocks a "兑换" submit
     * while it is still empty.
     */
    private String mOiltypeid = "";
    String haveMachine;
    String car_id = "";
    /**
     * yeartime and hour are filled only from a 1008 result and are joined with a space to form the
     * time sent at submit.
     */
    private String yeartime;
    private String hour;
    private String user_status;
    private TextView time_tv;
    private String selectOli;
    private String[] oilType;
    private String gwid;
    private String typeiddd;
    private TimePopupWindowImpl timePopupWindow;
    /**
     * 进入界面的标识
     */
    String Flag = "1";
    /**
     * The last view passed to onClick. searchOil uses it as the anchor when showing the oil popup.
     */
    View clickedView;
    /**
     * Guards the time-slot screen against being opened twice. It becomes false only when that
     * screen is actually launched, and any 1008 result sets it back to true.
     */
    boolean isfist = true;

    /**
     * Copies the intent extras into fields and derives the user fields from Flag. The later steps
     * override the earlier ones, so "首页大礼包" ends with user_car_Num equal to lince even when CARDID
     * was supplied.
     */
    private void intentData(){

        lince = getIntent().getStringExtra("lince");// 汽车牌号
        Flag = getIntent().getStringExtra("FLAG");
        name = getIntent().getStringExtra("NAME");
        phone = getIntent().getStringExtra("PHONR");
        card = getIntent().getStringExtra("CARDID");
        car_id = getIntent().getStringExtra("CAR_ID");
        id = getIntent().getStringExtra("Id");
        voucherId = getIntent().getStringExtra("voucherid");


        // Example: with CARDID "A" the plate becomes "A" and NAME and PHONR are copied. With
        // CARDID empty, user_car_Num stays unset unless a later Flag rule fills it.
        if (!TextUtils.isEmpty(card)) {
            user_car_Num = card;
            user_name  = name;
            user_phone = phone;
        }


        if (Flag.equals("成长树")||Flag.equals("兑换")){
            user_name = name;
            user_phone= phone;
            user_car_Num = card;
            type = "3";
        }

        // sczdv and zxcvz are visible only in the "兑换" flow and hidden in every other one.
        if (Flag.equals("兑换")){
            sczdv.setVisibility(View.VISIBLE);
            zxcvz.setVisibility(View.VISIBLE);
        }else {
            sczdv.setVisibility(View.GONE);
            zxcvz.setVisibility(View.GONE);
        }

        if (Flag.equals("首页大礼包")){
            user_car_Num = lince;
        }

    }
    /**
     * Inflates header_physical_examination, adds it as a header of the recycler and sets its
     * sections from Flag. It keeps service_more and ll_physical_more in fields for later use by
     * the guide and by the layout listener.
     */
    private void footerView() {
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.header_physical_examination, null);
        service_more = (TextView) view.findViewById(R.id.service_more);
        TextView sss = (TextView) view.findViewById(R.id.sss);
        TextView total_tv = (TextView) view.findViewById(R.id.total_tv);//提示文字
        LinearLayout libao = (LinearLayout) view.findViewById(R.id.libao);//大礼包
        LinearLayout oil_choice_layout = (LinearLayout) view.findViewById(R.id.oil_choice_layout);
        LinearLayout ll_head_all = (LinearLayout) view.findViewById(R.id.ll_head_all);
        LinearLayout ll_head_physical_selectoil = (LinearLayout) view.findViewById(R.id.ll_head_physical_selectoil);
        Spinner spi_head_spinner = (Spinner) view.findViewById(R.id.spi_head_spinner);

        ll_physical_more = (LinearLayout) view.findViewById(R.id.ll_physical_more);

        RadioButton radioButton1 = (RadioButton) view.findViewById(R.id.radio_button1);
        RadioButton radioButton2 = (RadioButton) view.findViewById(R.id.radio_button2);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);

        recyclerView.addHeaderView(view);


        service_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The provider screen gets checkSwitch "1" and the current Flag. Its result is
                // handled in onActivityResult under MORE_ALLIANCE_SERVICE_PROVIDER.
                final Intent intent = new Intent(PhysicalExaminationActivity.this, MoreAllianceServiceProviderActivity.class).putExtra("checkSwitch", "1").putExtra("FLAG", Flag);
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    startActivityForResult(intent, MORE_ALLIANCE_SERVICE_PROVIDER);
                }
            }
        });

        // "成长树" and "兑换" hide the gift pack row and the prompt text. The two gift pack flags show
        // both with the free-service text. Any other Flag hides the gift pack row and shows the
        // prompt about claiming a starter gift pack.
        if (Flag.equals("成长树")||Flag.equals("兑换")) {
            libao.setVisibility(View.GONE);
            total_tv.setText("");
            ll_head_all.setVisibility(View.GONE);

        } else if (Flag.equals("大礼包")||Flag.equals("首页大礼包")) {
            ll_head_all.setVisibility(View.VISIBLE);
            total_tv.setText("恭喜您获得一次免费车辆体检以及保养等免费服务");
            libao.setVisibility(View.VISIBLE);

        } else {
            libao.setVisibility(View.GONE);
            ll_head_all.setVisibility(View.GONE);
            total_tv.setText("体检完成并通过审核后，可以领取一份入门大礼包 ");
        }
        // A second pass over ll_head_all: it is hidden for "兑换" and shown for every other Flag,
        // overriding the first pass for "成长树".
        if (Flag.equals("兑换")) {
            ll_head_all.setVisibility(View.GONE);


            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    if (radioButton1.getId() == checkedId) {
                        lube_type = "1";
                    } else {
                        lube_type = "2";
                    }
                }
            });

        } else if (Flag.equals("大礼包")||Flag.equals("首页大礼包")) {
            ll_head_all.setVisibility(View.VISIBLE);
        } else {
            // Outside the "兑换" and gift pack flows, the oil selection row in the header is hidden.
            ll_head_physical_selectoil.setVisibility(View.GONE);
            ll_head_all.setVisibility(View.VISIBLE);
        }

        // The oil choice layout, which leads to the popup, is shown only for "兑换".
        if (Flag.equals("兑换")) {
            oil_choice_layout.setVisibility(View.VISIBLE);
        } else {
            oil_choice_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the vehicle check with an empty name, the phone stored in shared preferences and the
     * plate from the "lince" extra.
     */
    public void bindingDialog() {
        getBoundVehicleEdit("", SharedPreferenceUtil.getInstance().getUserSharedPre("phone"), lince);
    }

    /**
     * 验证用户输入
     *
     * @param phone 手机号码
     * @param carId 用户车牌
     */
    public boolean verificationCar(String phone, String carId) {

        if (TextValidate.ValidatePhone(phone) == false) {
            ToastUtils.showToastShort(PhysicalExaminationActivity.this, getString(R.string.phone_confirm_isemail));
            return false;
        } else if (!Licenseplateverification.isCarNo(carId)) {
            ToastUtils.showToastShort(PhysicalExaminationActivity.this, getString(R.string.car_num));
            return false;
        }
        return true;
    }

    /**
     * 提交按钮的验证
     */
    public void verificationubmit() {

        // A provider must be marked as default in the adapter, and in "兑换" an oil id must be set.
        // Only then is the appointment posted with the time text "yeartime hour".
        if (!physicalExaminationAdapter.isDefault()) {
            ToastUtils.showToastShort(this, getString(R.string.no_select_service_provider));
            return;
        }
        if (Flag.equals("兑换") && mOiltypeid.equals("")) {
            Toast.makeText(PhysicalExaminationActivity.this, "请选择润滑油", Toast.LENGTH_SHORT).show();
            return;
        }
        getBoundVehicleEdit(yeartime + " " + hour, physicalExaminationAdapter.getShopId());
    }

    /**
     * 上传数据
     *
     * @param time   预约时间
     * @param shopId 服务商
     */
    public void getBoundVehicleEdit(String time, String shopId) {
        // Overrides the "3" that intentData set for "兑换", so that flow always posts type "4".
        if ("兑换".equals(Flag)) {
            type = "4";
        }
        System.out.println("++++++++++++++" + name + "++" + phone + "+++" + card);
        Log.w("shuju", BaseApplication.getUserName() + "@" + "***" + "@" + shopId + "@" + user_phone + "@" + user_name + "@" + time + "@" + user_car_Num + "@" + car_id + type + id);
        // The phone sent is the one stored in shared preferences, not user_phone. gwid and
        // typeiddd come from the time-slot result, and mOiltypeid comes from the oil popup.
        ApiService.newInstance().getApiInterface().putSaveApply(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), shopId,
                SharedPreferenceUtil.getInstance().getUserSharedPre("phone"), user_name, time, user_car_Num, car_id, type, id, gwid, typeiddd,voucherId,
                mOiltypeid,
                VersionCode.getsystemtype(),VersionCode.getversion(PhysicalExaminationActivity.this),VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(PhysicalExaminationActivity.this) {
            @Override
            public void onSuccess(ResultModel<Object> model) {
                Toast.makeText(PhysicalExaminationActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                PhysicalExaminationActivity.this.finish();
                SharedPreferenceUtil.getInstance().saveData("isFalstbig", "1");

                if (VoucherDetailActivity.instance != null) VoucherDetailActivity.instance.finish();
                MainActivity.INSTENTS.ISSHOW = false;
                if (RumengifeAtricty.INTFG != null) RumengifeAtricty.INTFG.finish();
                // In the home gift pack flow, the referee screen is closed and the membership
                // application screen opens with the user name passed as PHONE.
                if (Flag.equals("首页大礼包")) {
                    AddRefereeActivity.instance.finish();
                    //预约完成进入自己的会员申请
                    String status = BaseApplication.getUserName();
                    Intent intent = new Intent(PhysicalExaminationActivity.this, ApplyForMembershipManagerActivity.class);
                    intent.putExtra("INTENT_FLAG", "apply");
                    intent.putExtra("PHONE", status);
                    startActivity(intent);
                    PhysicalExaminationActivity.this.finish();
                }

            }

            @Override
            protected void dealError(ResultModel<Object> model) {
                super.dealError(model);
            }
        });
    }

    String card;
    String phone;
    String name;

    /**
     * 上传数据得到信息
     *
     * @param name  名字
     * @param phone 电话
     * @param carId 车牌
     */
    public void getBoundVehicleEdit(final String name, final String phone, final String carId) {
        ApiService.newInstance().getApiInterface().putcheckCar(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), carId, VersionCode.getsystemtype(),VersionCode.getversion(PhysicalExaminationActivity.this),VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<CarIdModel>>(PhysicalExaminationActivity.this) {
                    @Override
                    protected void dealError(ResultModel<CarIdModel> model) {
                        super.dealError(model);
                    }

                    @Override
                    public void onSuccess(ResultModel<CarIdModel> model) {
                        user_name = name;
                        user_phone = phone;
                        user_car_Num = carId;
                        vehicle_information_bt.setText("确定预约");
                    }
                });
    }

    @Override
    protected void onInit() {
        time_linear = (LinearLayout) findViewById(R.id.time_linear);
        time_tv = (TextView) findViewById(R.id.time_tv);

        // Shows the current time as placeholder text until a slot result replaces it.
        time_tv.setText(TimeUtils.timeStamp2Date(System.currentTimeMillis() + "", "yyyy年MM月dd日 HH:mm"));

        time_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isfist) return;
                // The time-slot screen needs a provider marked default with a non-empty shop id.
                // Otherwise a toast asks the user to pick a nearby alliance provider.
                if (!physicalExaminationAdapter.isDefault() || TextUtils.isEmpty(physicalExaminationAdapter.getShopId())|| "".equals(physicalExaminationAdapter.getShopId())||!isfist) {
                    ToastUtils.showToastShort(PhysicalExaminationActivity.this, "请选择附近联盟服务商");
                    return;
                }
                // Passes the selected shop id, an empty gwtypeid and the "appoint" marker. The
                // reply arrives in onActivityResult with request code 1008.
                Intent intent = new Intent(PhysicalExaminationActivity.this, StationselectionActivity.class).putExtra("shop_id", physicalExaminationAdapter.getShopId()).putExtra("gwtypeid", "").putExtra("appoint","appoint");
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    startActivityForResult(intent, 1008);
                    isfist = false;
                }
                System.out.println("|-cejqjm   跳转到页面的请求执行啦");
            }
        });

        user_status = SharedPreferenceUtil.getInstance().getUserSharedPre("status");
        recyclerView.setLayoutManager(new LinearLayoutManager(PhysicalExaminationActivity.this));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(PhysicalExaminationActivity.this)
                .colorResId(R.color.colorPrimary)
                .sizeResId(R.dimen.dp_10)
                .build());
        physicalExaminationAdapter = new PhysicalExaminationAdapter();
        physicalExaminationAdapter.setOnSelectDefaultListener(new PhysicalExaminationAdapter.OnSelectDefaultListener() {
            @Override
            public void defaultItrm(int position) {
            }
        });
        recyclerView.setAdapter(physicalExaminationAdapter);
        // intentData must run before getData, footerView and any Flag check below, since all of
        // them read Flag.
        intentData();
        // In effect, getData runs only when both stored coordinates are non-zero. Otherwise a
        // toast says location failed and asks the user to retry.
        if (MainActivity.LATITUDE+"" != null && MainActivity.LATITUDE+"" != "" && MainActivity.LATITUDE != 0.0) {
            if (MainActivity.LONGITUDE+"" != null && MainActivity.LONGITUDE+"" != "" && MainActivity.LONGITUDE != 0.0) {
                getData();
            } else {
                ToastUtils.showToastShort(this, "定位失败请重试");
            }
        } else {
            ToastUtils.showToastShort(this, "定位失败请重试");
        }
        // Pull-to-refresh and load-more are turned off because the list holds a single provider.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        footerView();

        if(Flag.equals("成长树")) {

        }else if(Flag.equals("激活")) {

        }

        // Only while isFalstbig is "0": the listener detaches itself on its first layout pass. It
        // uses the older removal method on API 16 and below.
        if (SharedPreferenceUtil.getInstance().getUserSharedPre("isFalstbig").equals("0")) {
            ViewTreeObserver vto = ll_physical_more.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                        ll_physical_more.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        ll_physical_more.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }

    }

    /**
     * Hides all four arrows so createTipsView can turn on only the one it needs.
     */
    private void hideTipArrow(View v) {
        v.findViewById(R.id.iv_tip_lefttop_arrow).setVisibility(View.GONE);
        v.findViewById(R.id.iv_tip_leftbottom_arrow).setVisibility(View.GONE);
        v.findViewById(R.id.iv_tip_righttop_arrow).setVisibility(View.GONE);
        v.findViewById(R.id.iv_tip_rightbottom_arrow).setVisibility(View.GONE);
    }

    private View createTipsView(int num) {
        View v = LayoutInflater.from(this).inflate(R.layout.tips_view, null, false);
        hideTipArrow(v);
        // Steps 1 and 2 both show the top-right arrow. Any other step number leaves every arrow
        // hidden.
        switch (num) {
            case 1:
                v.findViewById(R.id.iv_tip_righttop_arrow).setVisibility(View.VISIBLE);
                break;
            case 2:
                v.findViewById(R.id.iv_tip_righttop_arrow).setVisibility(View.VISIBLE);
                break;
        }
        return v;
    }

    /**
     * Highlights view with an EasyGuide overlay and places the tip just below it. For example, a
     * view whose screen top is 300 px and whose height is 80 px gets its tip at y 380. Any guide
     * already showing is dismissed first, and a click on the highlight forwards to service_more
     * for step 1 or to time_linear for step 2.
     */
    public void oneStepShow(View view, final int whereStep, String title, String tip) {

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        View v = createTipsView(whereStep);

        TextView tipTitle = (TextView) v.findViewById(R.id.tv_tip_title);
        tipTitle.setText(title);

        TextView tipContent = (TextView) v.findViewById(R.id.tv_tip_context);
        tipContent.setText(tip);

        final ImageView guideSee = (ImageView) v.findViewById(R.id.ivIsee);
        if (easyGuide != null && easyGuide.isShowing()) {
            easyGuide.dismiss();
            easyGuide = null;
        }
        guideSee.setVisibility(View.GONE);
        easyGuide = new EasyGuide.Builder(this)
                .addHightArea(view, 1)
                .addView(v, 0, location[1] + view.getHeight(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT))
                .performViewClick(true)
                .dismissAnyWhere(false)
                .dismissView(false)
                .build();


        easyGuide.setOnStateChangedListener(new OnStateChangedListener() {
            @Override
            public void onHeightlightViewClick(View view) {
                switch (whereStep){
                    case 1:
                        service_more.performClick();
                        System.out.println("|-cejqjm   service_more1");
                        break;
                    case 2:
                        time_linear.performClick();
                        System.out.println("|-cejqjm   time_linear2");
                        break;
                }
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
            }
        });

        easyGuide.show();

    }


    /**
     * Requests the gift list for the two fixed category strings. On success it replaces oilList's
     * contents and shows the popup at the bottom, anchored to clickedView, unless it is already
     * showing. popupWindow must already have been created in onCreateView.
     */
    private void searchOil() {
        ApiService.newInstance().getApiInterface().nearGiftList(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), "保养券", "机油"
                ,VersionCode.getsystemtype(),VersionCode.getversion(PhysicalExaminationActivity.this),VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<NearGiftListModel>>(this) {
                    @Override
                    public void onSuccess(final ResultModel<NearGiftListModel> model) {
                        if (oilList.size() > 0) {
                            oilList.clear();
                        }
                        oilList.addAll(model.getInfo().getRs());
                        if (!popupWindow.isShowing()) {
                            popupWindow.showAtLocation(clickedView, Gravity.BOTTOM, 0, 0);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The static instance is set after views are bound, so other screens can reach this
        // activity through it.
        instance = this;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        View popupWidnow_view = LayoutInflater.from(this).inflate(R.layout.search_stock_pop, null, false);
        OilAdapter adapter = new OilAdapter(PhysicalExaminationActivity.this, oilList);
        listView = (ListView) popupWidnow_view.findViewById(R.id.listview);
        listView.setAdapter(adapter);
        //创建PopupWindow对象，指定宽度和高度
        popupWindow = new PopupWindow(popupWidnow_view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        //设置动画
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        //设置此参数获得焦点，否则无法点击
        popupWindow.update();
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // A tapped row closes the popup, shows the oil's name and stores its id for the submit
        // request.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                oil.setText(oilList.get(position).getName());
                mOiltypeid = oilList.get(position).getId();
            }
        });
    }

    @OnClick({R.id.back, R.id.vehicle_information_bt, R.id.oil})
    public void onClick(View view) {
        // Stored before the switch so that searchOil has an anchor for the popup.
        clickedView = view;
        switch (view.getId()) {
            case R.id.back:
                // In "成长树" a confirmation dialog appears: its "确定" button, set as the negative
                // button, finishes the screen, and "取消" only dismisses the dialog. In every other
                // flow the screen finishes at once.
                if (Flag.equals("成长树")){
                    if (!NoDoubleClickUtils.isDoubleClick()) {
                        new CustomDialog.Builder(PhysicalExaminationActivity.this).setMessage(getResources().getString(R.string.sure_delete)).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).build().show();
                    }
                }else {
                    finish();
                }
                break;

            case R.id.oil:
                searchOil();
                break;
            case R.id.vehicle_information_bt:
                // With no plate known yet, "激活" checks the current user_car_Num, while every other
                // flow checks lince through bindingDialog. With a plate, the submit runs only when
                // a provider is selected.
                if (user_car_Num == null || "".equals(user_car_Num)) {
                    if (Flag.equals("激活")) {
                        getBoundVehicleEdit(user_name, user_phone, user_car_Num);
                    }else{
                        bindingDialog();
                    }
                } else {
                    if (physicalExaminationAdapter.isDefault()) {
                        verificationubmit();
                    } else {
                        ToastUtils.showToastShort(this, "请选择附近联盟服务商");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the hardware back key the same way as the back button. It returns without
        // calling super, so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {  // 按下的如果是BACK
            if(Flag.equals("成长树")) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    new CustomDialog.Builder(PhysicalExaminationActivity.this).setMessage(getResources().getString(R.string.sure_delete)).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).build().show();
                }
            }else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //根据Activity的requestCode来区分
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("|---------------------------1-----------------------------------");
        System.out.println("|-cejqjm   requestCode:"+requestCode +"  resultCode:"+resultCode);
        // Any 1008 reply re-enables the time row, even a cancelled one.
        if (requestCode == 1008) {
            isfist = true;
        }

        // Only resultCode 1008 carries a slot. Its extras fill gwid, the date and hour, and
        // typeiddd, all of which the submit request reads, and any guide still showing is closed.
        if (requestCode == 1008 && resultCode ==1008) {
            gwid = data.getStringExtra("gwid");
            yeartime = data.getStringExtra("year");
            hour = data.getStringExtra("timehour");
            typeiddd = data.getStringExtra("typeidd");

            time_tv.setText(yeartime + " " + hour);
            if (easyGuide != null && easyGuide.isShowing()) {
                easyGuide.dismiss();
                easyGuide = null;
            }
            System.out.println("|-cejqjm   第一阶段");
        }
        if (requestCode == MORE_ALLIANCE_SERVICE_PROVIDER && resultCode == MORE_ALLIANCE_SERVICE_PROVIDER) {
            // A returned provider replaces the adapter contents with that single item. A missing
            // model leaves the list unchanged.
            ServiceProviderModel serviceProviderModel = (ServiceProviderModel) data.getSerializableExtra("serviceProviderModel");
            if (serviceProviderModel == null) return;
            List<ServiceProviderModel> list = new ArrayList<>();
            list.add(serviceProviderModel);
            physicalExaminationAdapter.refresh(list);

            // While isFalstbig is "0", a one-shot layout listener on the time row removes itself
            // on the next layout pass.
            if (SharedPreferenceUtil.getInstance().getUserSharedPre("isFalstbig").equals("0")) {
                ViewTreeObserver vto = time_linear.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                            time_linear.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            time_linear.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }

                        System.out.println("|-cejqjm   高亮体检预约时间");
                    }
                });
            }

            System.out.println("|-cejqjm   第二阶段");
        }
        System.out.println("|---------------------------2-----------------------------------");
    }
    /**
     * Requests nearby providers for the stored coordinates, with shopType "1" in the two gift pack
     * flows and empty otherwise. Only the first provider is kept, and an empty result leaves the
     * adapter as it was.
     */
    private void getData() {
        String shopType="大礼包".equals(Flag) || Flag.equals("首页大礼包") ? "1" : "";
        ApiService.newInstance().getApiInterface().shopLists11(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId()
                , MainActivity.LATITUDE+"", MainActivity.LONGITUDE+"", "", "1", "", shopType ,
                VersionCode.getsystemtype(),VersionCode.getversion(PhysicalExaminationActivity.this),VersionCode.getphonetype(),haveMachine)
                .enqueue(new OnResponseListener<ResultModel<List<ServiceProviderModel>>>(this) {
                    @Override
                    public void onSuccess(ResultModel<List<ServiceProviderModel>> model) {
                        List<ServiceProviderModel> list = new ArrayList<>();
                        if (model.getInfo().size() > 0) {
                            list.add(model.getInfo().get(0));
                            physicalExaminationAdapter.refresh(list);
                        }
                    }
                });
    }


    @Override
    protected int getRootViewId() {
        return R.layout.activity_physical_examination;
    }

}
