/*
 * Lets the user pick one of four ways to receive an order and returns the choice to the caller.
 * onInit reads the caller's extras, pre-checks the toggle that matches the incoming type and
 * starts a server request; its response fills one row per option, named member0 to member3, shows
 * or hides the rows, and may clear a per-row availability flag. Taps on a row or its toggle go
 * through onClick, which refuses unavailable rows, otherwise records the type string and rechecks
 * toggles through isCheck. The confirm button sends the matching member and type back with result
 * code 1002, while the "more" button opens a list whose pick, in onActivityResult, replaces
 * member1's details.
 */
package com.android.bsch.lhproject.activity.mallsmodular.selectdistribution;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.mallsmodular.MoreAllianceServiceProviderActivity;
import com.android.bsch.lhproject.base.BaseActivity;
import com.android.bsch.lhproject.model.OrderDistribution;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.ServiceProviderModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.PromptDialog;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;

/**
 * View fields are filled by ButterKnife in onCreate; BaseActivity supplies the layout through
 * getRootViewId and calls the onCreateView and onInit hooks.
 */
public class SelectDistributionActivity extends BaseActivity {
    /**
     * Used both as the request code for the provider list and as the result code it must return;
     * onActivityResult accepts a pick only when both match.
     */
    public static int MORE_ALLIANCE_SERVICE_PROVIDER = 10006;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.edit_tv)
    TextView editTv;
    @Bind(R.id.linear_news)
    LinearLayout linearNews;
    @Bind(R.id.service_provider_select)
    ToggleButton serviceProviderSelect;
    @Bind(R.id.service_provider_name)
    TextView serviceProviderName;
    @Bind(R.id.service_provider_phone)
    TextView serviceProviderPhone;
    @Bind(R.id.service_provider_linear)
    LinearLayout serviceProviderLinear;
    @Bind(R.id.alliance_service_provider_selete)
    ToggleButton allianceServiceProviderSelete;
    @Bind(R.id.alliance_service_provider_address_tv)
    TextView allianceServiceProviderAddressTv;
    @Bind(R.id.alliance_service_provider_phone_tv)
    TextView allianceServiceProviderPhoneTv;
    @Bind(R.id.alliance_service_provider_linear)
    LinearLayout allianceServiceProviderLinear;
    @Bind(R.id.logistics_distribution_linear_selete)
    ToggleButton logisticsDistributionLinearSelete;
    @Bind(R.id.logistics_distribution_name_tv)
    TextView logisticsDistributionNameTv;
    @Bind(R.id.logistics_distribution_phone_tv)
    TextView logisticsDistributionPhoneTv;
    @Bind(R.id.logistics_distribution_address_tv)
    TextView logisticsDistributionAddressTv;
    @Bind(R.id.logistics_distribution_linear)
    LinearLayout logisticsDistributionLinear;
    @Bind(R.id.municipal_center_selete)
    ToggleButton municipalCenterSelete;
    @Bind(R.id.municipal_center_address)
    TextView municipalCenterAddress;
    @Bind(R.id.municipal_center_phone)
    TextView municipalCenterPhone;
    @Bind(R.id.municipal_center_linear)
    LinearLayout municipalCenterLinear;
    @Bind(R.id.new_address_bt)
    Button newAddressBt;
    @Bind(R.id.activity_select_distribution)
    LinearLayout activitySelectDistribution;
    @Bind(R.id.service_name)
    TextView service_name;//联盟服务商
    @Bind(R.id.lmqy)
    TextView lmqy;//联盟区域
   private String type;//当type为1时为公益使者
    /**
     * Read from the launching intent and passed unchanged to the distribution request.
     */
    private String car_id;
    private  String addr_show;
    /**
     * Location values are kept as the strings stored in shared preferences and sent as-is with the
     * request.
     */
    String longitude;
    String latitude;
    /**
     * One flag per option, all true at start; they are cleared only in the failure branches of the
     * response handler, and a cleared flag makes onClick refuse that option with a toast.
     */
    private     boolean whether_optional_first=true,whether_optional_two=true,whether_optional_three=true,whether_optional_four=true;
    /**
     * Null until the distribution request succeeds; the confirm button returns without doing
     * anything while it is still null.
     */
    private OrderDistribution orderDistribution;
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        titleTv.setText(getString(R.string.select_distri_bution_tetle));
        editTv.setVisibility(View.GONE);
        linearNews.setVisibility(View.GONE);
    }

    @Override
    protected void onInit() {
        logisticsDistributionLinear.setVisibility(View.GONE);
        municipalCenterLinear.setVisibility(View.GONE);
        // The key "LATIN" is read into longitude and "LONG" into latitude, and they are sent in
        // that order.
        longitude= SharedPreferenceUtil.getInstance().getUserSharedPre("LATIN");
        latitude= SharedPreferenceUtil.getInstance().getUserSharedPre("LONG");
        Intent intent=getIntent();
        addr_show = intent.getStringExtra("addr_show");
        type = intent.getStringExtra("type");
        car_id = intent.getStringExtra("car_id");
        //type 1  公益使者配送 2 附近联盟商 3 物流配送 4 地市级中心
         if (  !"1".equals(addr_show)){
             serviceProviderLinear.setVisibility(View.GONE);
             logisticsDistributionLinear.setVisibility(View.GONE);
             municipalCenterLinear.setVisibility(View.GONE);
         }
        // type is parsed as an int to pre-check one toggle; for example a type extra of "2" checks
        // only the alliance toggle.
        isCheck(Integer.parseInt(type));
        // The request is asynchronous, so the rows settle only after onSuccess runs; taps before
        // then see the flags still true.
        getOrderDistribution();
    }

    /**
     * Sends token, user id, addr_show, location, car_id and device details; onSuccess then handles
     * each of the four members in turn, each shown only when it is non-null and its if_null is
     * "1".
     */
    public void getOrderDistribution() {
        ApiService
                .newInstance()
                .getApiInterface()
                .getOrderDistribution(SharedPreferenceUtil.getInstance().getToken(),
                        BaseApplication.getId(),addr_show,longitude,latitude,car_id,
                        VersionCode.getsystemtype(),VersionCode.getversion(SelectDistributionActivity.this),VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<OrderDistribution>>(SelectDistributionActivity.this) {
                    @Override
                    public void onSuccess(ResultModel<OrderDistribution> model) {
                        // The response payload is kept so onClick and onActivityResult can read
                        // and change the members later.
                        orderDistribution = model.getInfo();
                        if (orderDistribution.getMember0() != null
                                && "1".equals(orderDistribution.getMember0().getIf_null())) {
                            serviceProviderLinear.setVisibility(View.VISIBLE);
                            if(model.getInfo().getMember0()!=null){
                                if (model.getInfo().getMember0().getIf_null()!=null&&"1".equals(model.getInfo().getMember0().getIf_null())) {
                                    // The row stays visible only when the member's name type
                                    // equals this exact label; any other label hides it again.
                                    if (model.getInfo().getMember0().getName_type().equals("公益使者配送")) {
                                        serviceProviderLinear.setVisibility(View.VISIBLE);
                                    } else {
                                        serviceProviderLinear.setVisibility(View.GONE);
                                    }
                                    // Appending "" turns a null name or mobile into the text
                                    // "null" rather than throwing.
                                    serviceProviderName.setText(model.getInfo().getMember0().getName() + "");
                                    serviceProviderPhone.setText(model.getInfo().getMember0().getMobile() + "");
                                }else {
                                    new PromptDialog.Builder(SelectDistributionActivity.this)
                                            .setMessage(model.getInfo().getMember0().getInfos())
                                            .build()
                                            .show();
                                    whether_optional_first=false;
                                }
                            }
                            
                        } else {
                            serviceProviderLinear.setVisibility(View.GONE);
                        }
                        if (orderDistribution.getMember1() != null
                                && "1".equals(orderDistribution.getMember1().getIf_null())) {
                            // shop_type "1" selects the first label for the lmqy row; any other
                            // value, including null, selects the second.
                            if("1".equals(orderDistribution.getMember1().getShop_type())){
                                lmqy.setText("区域运营商配送：");
                            }else {
                                lmqy.setText("区域运营商或联盟服务商处自取：");
                            }

                            allianceServiceProviderLinear.setVisibility(View.VISIBLE);
                            // The member's addr is overwritten with shop_area, or with an empty
                            // string when shop_area is null, so the confirm result carries the
                            // area in addr.
                            orderDistribution.getMember1().setAddr(model.getInfo().getMember1().getShop_area()!=null?model.getInfo().getMember1().getShop_area():"");
                            if(model.getInfo().getMember1().getIf_null()!=null&&"1".equals(model.getInfo().getMember1().getIf_null())) {
                                allianceServiceProviderAddressTv.setText(model.getInfo().getMember1().getShop_area());
                                allianceServiceProviderPhoneTv.setText(model.getInfo().getMember1().getMobile());
                                service_name.setText(model.getInfo().getMember1().getName());
                            }else {
                                new PromptDialog.Builder(SelectDistributionActivity.this)
                                        .setMessage(model.getInfo().getMember1().getInfos())
                                        .build()
                                        .show();
                                whether_optional_two=false;
                            }
                            if("1".equals(addr_show)){
                            }
                        } else {
                            allianceServiceProviderLinear.setVisibility(View.GONE);
                        }
                        // member2 fills the logistics row with name, mobile and address.
                        if (orderDistribution.getMember2() != null
                                && "1".equals(orderDistribution.getMember2().getIf_null())) {
                            logisticsDistributionLinear.setVisibility(View.VISIBLE);
                            if("1".equals(model.getInfo().getMember2().getIf_null())){

                                logisticsDistributionNameTv.setText(model.getInfo().getMember2().getName());
                                logisticsDistributionPhoneTv.setText(model.getInfo().getMember2().getMobile());
                                logisticsDistributionAddressTv.setText(model.getInfo().getMember2().getAddr());
                            }else {
                                new PromptDialog.Builder(SelectDistributionActivity.this)
                                        .setMessage(model.getInfo().getMember2().getInfos())
                                        .build()
                                        .show();
                                whether_optional_three=false;
                            }
                        } else {
                            logisticsDistributionLinear.setVisibility(View.GONE);
                        }

                        if (orderDistribution.getMember3() != null
                                && "1".equals(orderDistribution.getMember3().getIf_null())) {
                            municipalCenterLinear.setVisibility(View.VISIBLE);
                            if(model.getInfo().getMember3().getIf_null()!=null&&"1".equals(model.getInfo().getMember3().getIf_null())){
                                // The municipal row is shown only when both address and mobile are
                                // present; if either is null the row is hidden again.
                                if(model.getInfo().getMember3().getAddr() != null
                                        && model.getInfo().getMember3().getMobile() != null ){
                                    municipalCenterAddress.setText(model.getInfo().getMember3().getAddr());
                                    municipalCenterPhone.setText(model.getInfo().getMember3().getMobile());
                                }else {
                                    municipalCenterLinear.setVisibility(View.GONE);
                                }
                            }else {
                                new PromptDialog.Builder(SelectDistributionActivity.this)
                                        .setMessage(model.getInfo().getMember3().getInfos())
                                        .build()
                                        .show();
                                whether_optional_four=false;
                                municipalCenterLinear.setVisibility(View.GONE);
                            }
                        } else {
                            municipalCenterLinear.setVisibility(View.GONE);
                        }
                        // Runs after all four members are handled, so the logistics row ends
                        // hidden whatever member2 contained.
                        logisticsDistributionLinear.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getRootViewId() {
        // Layout inflated for this screen, supplied to BaseActivity.
        return R.layout.activity_select_distribution;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only inside this branch; any other request or result code is ignored here.
        if (requestCode == MORE_ALLIANCE_SERVICE_PROVIDER && resultCode == MORE_ALLIANCE_SERVICE_PROVIDER) {
            //从联盟商更多选择页面返回
            ServiceProviderModel model = (ServiceProviderModel) data.getSerializableExtra("serviceProviderModel");
            // Nothing changes when no pick came back or the distribution response has not filled
            // member1 yet.
            if (model == null || orderDistribution == null || orderDistribution.getMember1() == null) {
                return;
            }
             if("1".equals(model.getShop_type())){
                lmqy.setText("区域运营商配送：");
            }else {
                lmqy.setText("附近联盟服务商处自取：");
            }

            // The picked provider replaces member1's fields in place, so a later confirm with type
            // "2" returns this provider rather than the one from the server.
            orderDistribution.getMember1().setShop_type(model.getShop_type());
            orderDistribution.getMember1().setAddr(model.getCompany_addr());
            orderDistribution.getMember1().setId(model.getId());
            orderDistribution.getMember1().setShop_area(model.getCompany_area());
            orderDistribution.getMember1().setMobile(model.getCmobile());
            orderDistribution.getMember1().setName(model.getShop_name());
            allianceServiceProviderAddressTv.setText(orderDistribution.getMember1().getAddr());
            allianceServiceProviderPhoneTv.setText(orderDistribution.getMember1().getMobile());
            service_name.setText(model.getShop_name());
        }
    }
    /**
     * Checks exactly the toggle whose number equals type and unchecks the other three; for example
     * isCheck(3) leaves only the logistics toggle checked, and a value outside 1 to 4 unchecks all
     * four.
     */
    public void isCheck(int type){
        serviceProviderSelect.setChecked(1 == type);
        allianceServiceProviderSelete.setChecked(2 == type);
        logisticsDistributionLinearSelete.setChecked(3 == type);
        municipalCenterSelete.setChecked(4 == type);
    }
    /**
     * Each toggle is bound here and handled like a tap on its row.
     */
    @OnClick({R.id.service_provider_select, R.id.service_provider_linear, R.id.alliance_service_provider_selete, R.id.alliance_service_provider_linear, R.id.logistics_distribution_linear_selete, R.id.logistics_distribution_linear, R.id.municipal_center_selete, R.id.municipal_center_linear, R.id.new_address_bt,R.id.service_more})
    public void onClick(View view) {
        // A row and its toggle share one case, so tapping either selects the same option.
        switch (view.getId()) {
            case R.id.service_provider_select:
            case R.id.service_provider_linear:
                // A cleared flag blocks the option: a toast is shown and type stays as it was.
                if (!whether_optional_first){
                    ToastUtils.showToastShort(SelectDistributionActivity.this,"你还没有公益使者");
                    // Inverting the toggle undoes the flip that a direct tap on the toggle has
                    // already made, so its visible state does not change.
                    serviceProviderSelect.setChecked(!serviceProviderSelect.isChecked());
                    return;
                }
                    // type holds the choice as a string, later compared by string equality in the
                    // confirm branch.
                    type = "1";
                isCheck(1);
                break;
            case R.id.alliance_service_provider_selete:
            case R.id.alliance_service_provider_linear:
                if (!whether_optional_two){
                    ToastUtils.showToastShort(SelectDistributionActivity.this,"你附近没有联盟服务商");
                    allianceServiceProviderSelete.setChecked(!allianceServiceProviderSelete.isChecked());
                    return;
                }
                type = "2";
                isCheck(2);

                break;
            case R.id.logistics_distribution_linear_selete:
            case R.id.logistics_distribution_linear:
                if (!whether_optional_three){
                    ToastUtils.showToastShort(SelectDistributionActivity.this,"你还没有添加收货地址");
                    logisticsDistributionLinearSelete.setChecked(!logisticsDistributionLinearSelete.isChecked());
                    return;
                }
                type = "3";
                isCheck(3);
                break;
            case R.id.municipal_center_selete:
            case R.id.municipal_center_linear:
                if (!whether_optional_four){
                    ToastUtils.showToastShort(SelectDistributionActivity.this,"你所在区域还未有地市级中心");
                    municipalCenterSelete.setChecked(!municipalCenterSelete.isChecked());
                    return;
                }
                type = "4";
                isCheck(4);
                break;
            case R.id.new_address_bt:
                // At least one toggle must be checked, but the branch below follows type, not
                // which toggle is checked. Tapping a toggle directly also sets type.
                if (!serviceProviderSelect.isChecked()
                        && !allianceServiceProviderSelete.isChecked()
                        && !logisticsDistributionLinearSelete.isChecked()
                        && !municipalCenterSelete.isChecked()
                        ) {
                    ToastUtils.showToastShort(SelectDistributionActivity.this, "请选择一种配送方式");
                    return;
                }
                // For type "2", member1 must exist because its shop_type decides the returned type
                // below.
                if (orderDistribution == null || "2".equals(type) && orderDistribution.getMember1() == null) {
                    return;
                }
                // Each branch returns the matching member under the "memberOne" key with result
                // code 1002, then closes the screen; type "1" maps to member0 and type "4" to
                // member3.
                if("1".equals(type)){
                    Intent intent = new Intent();
                    intent.putExtra("memberOne",orderDistribution.getMember0());
                    intent.putExtra("type",type);
                    setResult(1002,intent);
                    finish();
                } else  if("2".equals(type)){
                    Intent intent = new Intent();
                    intent.putExtra("memberOne",orderDistribution.getMember1());
                    // A shop_type of "1" changes the returned type to "6"; for example member1
                    // with shop_type "1" comes back as type "6", any other shop_type as "2".
                    if("1".equals(orderDistribution.getMember1().getShop_type())){
                        type = "6";
                    }else {
                        type = "2";
                    }
                    intent.putExtra("type",type);
                    setResult(1002,intent);
                    finish();
                }else if("3".equals(type)){
                    Intent intent = new Intent();
                    intent.putExtra("memberOne",orderDistribution.getMember2());
                    intent.putExtra("type",type);
                    setResult(1002,intent);
                    finish();
                }else if("4".equals(type)){
                    Intent intent = new Intent();
                    intent.putExtra("memberOne",orderDistribution.getMember3());
                    intent.putExtra("type",type);
                    setResult(1002,intent);
                    finish();
                }
                break;
            case R.id.service_more:
                // The intent is built before the double-click check, so a rejected second tap
                // builds it and then discards it.
                Intent intent = new Intent(SelectDistributionActivity.this, MoreAllianceServiceProviderActivity.class)
                        .putExtra("checkSwitch", "0")
                        .putExtra("FLAG", "大礼包");
                // A repeated tap within the utility's interval returns here, which avoids opening
                // the provider list twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivityForResult(intent, MORE_ALLIANCE_SERVICE_PROVIDER);
                break;
        }
    }
}
