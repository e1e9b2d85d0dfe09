/*
 * Fills a list of voucher cards and turns taps on them into navigation or server calls. The base
 * adapter gets the row layout from getItemLayout and the holder from getHolder. bindView then
 * fills one holder from a VouchersModel: quan_type chooses which of three panels shows, and type
 * and status choose the labels, icons and which views are visible. The same call attaches click
 * listeners that capture that row's model and route by quan_type, type and status to other
 * screens, to ApiService requests, or to cameraTask, which checks the camera permission before
 * opening the scanner. The context field is shared by all of these steps, and cancelCoupon edits
 * the inherited list directly.
 */
package com.android.bsch.lhproject.activity.card;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.RumengifeAtricty;
import com.android.bsch.lhproject.activity.main.ZxingActivity;
import com.android.bsch.lhproject.activity.newwebview.GasDedcutionActivity;
import com.android.bsch.lhproject.activity.newwebview.GoodsDetailsWebView;
import com.android.bsch.lhproject.activity.newwebview.MyOrderDetailsActivity2;
import com.android.bsch.lhproject.activity.newwebview.OrderCenter;
import com.android.bsch.lhproject.activity.newwebview.RedPackageDetails;
import com.android.bsch.lhproject.activity.newwebview.ShopHomeWeb;
import com.android.bsch.lhproject.activity.newwebview.SteamRepairList;
import com.android.bsch.lhproject.activity.newwebview.TiJianOrderDetail2;
import com.android.bsch.lhproject.activity.ordrerconfir.EquitySecuritiesOrderConfirm;
import com.android.bsch.lhproject.activity.usermodular.ChargingOilPayActivity;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.base.BaseViewHolder;
import com.android.bsch.lhproject.model.CreatOrderModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.VehicleInformationModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.bumptech.glide.Glide;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class CardListAdapter extends BaseRecyAdapter<CardListAdapter.VoucherHolder, VouchersModel> implements EasyPermissions.PermissionCallbacks {
    public static final int REQUEST_CAMERA_PERM = 101;


    /**
     * Set once in the constructor and used for every startActivity call, toast, dialog, clipboard
     * lookup and VersionCode.getversion argument. It must be able to show dialogs when a row is
     * tapped.
     */
    private Context context;

    public CardListAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected int getItemLayout() {
        // The layout must contain every id bound in VoucherHolder, or binding the holder throws.
        return R.layout.card_list_item;
    }

    @Override
    protected VoucherHolder getHolder(View view) {
        return new VoucherHolder(view);
    }

    /**
     * Each call rewrites only the views its branches touch. When a holder is bound again for a
     * different item, any view a branch does not mention keeps the value from the earlier item.
     * That is why several views are reset before the type branches run.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void bindView(final VoucherHolder holder, final VouchersModel mResponse, int index) {
        // These three values are final because the click listeners below read them after bindView
        // has returned.
        final String status = mResponse.getStatus();
        final String type = mResponse.getType();
        final String tag = mResponse.getTag();

        // Glide loads the image URL as a bitmap into bgb_image and shows forum_default_img until
        // the load finishes. It takes its context from the image view itself.
        Glide.with(holder.bgb_image.getContext())
                .load(mResponse.getImg_url())
                .asBitmap()
                .placeholder(R.drawable.forum_default_img)
                .into(holder.bgb_image);
        // The validity line below depends on this value being non-null, because split is called on
        // it directly.
        String times = mResponse.getInvalid_time();

        // The pattern " {1,}" splits on runs of one or more spaces. "day  hh:mm" gives ["day",
        // "hh:mm"], so time[0] is the text before the first space. A string with no spaces returns
        // itself, and an empty string gives [""].
        String[] time = times.split(" {1,}");

        System.out.println("======times:" + time[0]);

        // Exactly one of the three panels is left visible. quan_type "1" with type "5" shows the
        // exchange panel, quan_type "1" with any other type shows the main rootView, and any other
        // quan_type shows the red panel.
        if (mResponse.getQuan_type().equals("1")) {
            if (mResponse.getType().equals("5")) {
                holder.duihuan_root_view.setVisibility(View.VISIBLE);
                holder.red_root_view.setVisibility(View.GONE);
                holder.rootView.setVisibility(View.GONE);
            } else {
                holder.red_root_view.setVisibility(View.GONE);
                holder.rootView.setVisibility(View.VISIBLE);
                holder.duihuan_root_view.setVisibility(View.GONE);
            }

        } else {
            holder.red_root_view.setVisibility(View.VISIBLE);
            holder.rootView.setVisibility(View.GONE);
            holder.duihuan_root_view.setVisibility(View.GONE);
        }

        // type1 "0" and "5" differ only in the title text, and that text is replaced a few lines
        // below by the model's own title. So what actually lasts from these branches is the
        // visibility choice: title, amount and yuan icon are shown for these two values and hidden
        // for any other.
        if (mResponse.getType1().equals("0")) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText("抵用券");
            holder.red_num.setVisibility(View.VISIBLE);
            holder.red_voucher_use_view.setVisibility(View.VISIBLE);
            holder.license.setVisibility(View.GONE);
            holder.yuanicon.setVisibility(View.VISIBLE);
        } else if (mResponse.getType1().equals("5")) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText("现金券");
            holder.red_num.setVisibility(View.VISIBLE);
            holder.red_voucher_use_view.setVisibility(View.VISIBLE);
            holder.license.setVisibility(View.GONE);
            holder.yuanicon.setVisibility(View.VISIBLE);
        } else {
            holder.title.setVisibility(View.GONE);
            holder.red_num.setVisibility(View.GONE);
            holder.red_voucher_use_view.setVisibility(View.VISIBLE);
            holder.license.setVisibility(View.GONE);
            holder.yuanicon.setVisibility(View.GONE);
        }

        // Amount and title are written whatever their visibility, so a hidden view still holds the
        // current item's text.
        holder.red_num.setText(mResponse.getAmount());
        holder.title.setText(mResponse.getTitle());
        holder.license.setText("");
        // The red panel's status codes are 1 unused, 2 in use, 4 used and 5 expired. Any other
        // code leaves the label as it already was.
        if (mResponse.getStatus().equals("1")) {
            holder.red_voucher_use_view.setText("未使用");
        } else if (mResponse.getStatus().equals("2")) {
            holder.red_voucher_use_view.setText("使用中");
        } else if (mResponse.getStatus().equals("4")) {
            holder.red_voucher_use_view.setText("已使用");
        } else if (mResponse.getStatus().equals("5")) {
            holder.red_voucher_use_view.setText("已失效");
        }

        // For type "3", status "3" or "7" shows the four-litre text and the youtong10 icon, and
        // any other status shows youtong0 with the text hidden. Every other type hides both views.
        if (type.equals("3")) {//油通卡类型
            if (status.equals("3") || status.equals("7")) {
                holder.oil_num.setText("润滑油升数：4升");
                holder.oil_num.setVisibility(View.VISIBLE);
                holder.youtong.setImageResource(R.mipmap.youtong10);
            } else {
                holder.oil_num.setText("润滑油升数：0升");
                holder.oil_num.setVisibility(View.GONE);
                holder.youtong.setImageResource(R.mipmap.youtong0);
            }
        } else {
            holder.oil_num.setText("润滑油升数：0升");
            holder.youtong.setImageResource(R.mipmap.youtong0);
            holder.oil_num.setVisibility(View.GONE);
            holder.youtong.setVisibility(View.GONE);
        }

        // These three views start hidden for every row. Only the type "2" branch turns
        // tv_itemvouvher_gasnot back on, and nothing later in this method turns voucher_un_reg on.
        holder.oil_root_view.setVisibility(View.GONE);
        holder.tv_itemvouvher_gasnot.setVisibility(View.GONE);
        holder.voucher_un_reg.setVisibility(View.GONE);

        // The branches below are chosen by type. Each one sets only its own subset of views, and a
        // type not listed (for example "11") changes none of them.
        if ("1".equals(type)) {//免费洗车
            holder.voucherUseView.setVisibility(View.VISIBLE);
            holder.voucherGetTime.setVisibility(View.VISIBLE);
            holder.line_img.setVisibility(View.VISIBLE);
            holder.yyy_lay.setVisibility(View.GONE);
            holder.oil_root_view.setVisibility(View.GONE);
            holder.nojh_bg.setVisibility(View.GONE);
            holder.oil_num.setVisibility(View.GONE);
            holder.youtong.setVisibility(View.GONE);
        } else if ("2".equals(type)) {//中油优特
            holder.voucherUseView.setVisibility(View.VISIBLE);
            holder.voucherGetTime.setVisibility(View.VISIBLE);
            holder.oil_root_view.setVisibility(View.GONE);
            holder.line_img.setVisibility(View.VISIBLE);
            holder.yyy_lay.setVisibility(View.GONE);
            holder.youtong.setVisibility(View.GONE);
            holder.oil_num.setVisibility(View.GONE);
            holder.voucher_un_reg.setVisibility(View.GONE);
            holder.tv_itemvouvher_gasnot.setVisibility(View.VISIBLE);
            // act_status "0" means the card is not activated. The same check is repeated after the
            // status labels below, because those labels overwrite voucherUseView.
            if (mResponse.getAct_status().equals("0")) {
                holder.voucher_un_reg.setVisibility(View.GONE);
                holder.voucherUseView.setText("未激活");
                holder.nojh_bg.setVisibility(View.VISIBLE);
            } else {
                holder.nojh_bg.setVisibility(View.GONE);
            }
        }else if("6".equals(type)){//加油券
            // The amount is scaled by 100 and rounded to the nearest integer: "0.5" becomes 50. An amount
            // that is not numeric throws NumberFormatException.
            int mprice=(int)Math.round(100.0F*Double.parseDouble(mResponse.getAmount()));
            holder.oil_root_view.setVisibility(View.VISIBLE);
            holder.yyy_lay.setVisibility(View.GONE);
            holder.youtong.setVisibility(View.GONE);
            holder.oil_num.setVisibility(View.GONE);
            // Worked example: an amount of "0.85" gives mprice 85, and the label reads "85折加油券".
            holder.deduction_oil_price.setText(mprice+"折加油券");

        }else if ("3".equals(type)) {//油通卡类型
            holder.voucherUseView.setVisibility(View.VISIBLE);
            holder.voucherGetTime.setVisibility(View.VISIBLE);
            holder.line_img.setVisibility(View.VISIBLE);
            holder.youtong.setVisibility(View.VISIBLE);
            holder.yyy_lay.setVisibility(View.GONE);
            holder.oil_root_view.setVisibility(View.GONE);
            holder.nojh_bg.setVisibility(View.GONE);
            holder.oil_num.setVisibility(View.VISIBLE);
        } else if ("4".equals(type)) {//预约券
            holder.voucherGetTime.setVisibility(View.GONE);
            holder.line_img.setVisibility(View.GONE);

            holder.oil_root_view.setVisibility(View.GONE);

            holder.voucherUseView.setVisibility(View.GONE);

            // Only material code "GE_01" shows yyy_lay together with the count from getNum. Any
            // other code hides it.
            if (mResponse.getMaterial_code().equals("GE_01")) {
                holder.yyy_lay.setVisibility(View.VISIBLE);
                holder.youtong.setVisibility(View.GONE);
                holder.num.setText(mResponse.getNum());
                holder.nojh_bg.setVisibility(View.GONE);
                holder.oil_num.setVisibility(View.GONE);
            } else {
                holder.youtong.setVisibility(View.GONE);
                holder.yyy_lay.setVisibility(View.GONE);
                holder.nojh_bg.setVisibility(View.GONE);
                holder.oil_num.setVisibility(View.GONE);
            }

        } else if ("5".equals(type)) {//兑换券
            // The exchange panel shows the value and the redeem code. The copy button later reads
            // the code back from this TextView. Status codes 1, 2, 3, 5 and 7 each set their own
            // label, and any other code leaves the label unchanged.
            holder.value_num.setText("价值：" + mResponse.getSdk_amount() + "元");
            holder.oil_root_view.setVisibility(View.GONE);
            holder.code.setText(mResponse.getSdk_content());

            if ("1".equals(status)) {
                holder.duihuan_status.setText("未使用");
            } else if ("2".equals(status)) {
                holder.duihuan_status.setText("领取未使用");
            } else if ("3".equals(status)) {
                holder.duihuan_status.setText("已生成");
            } else if ("5".equals(status)) {
                holder.duihuan_status.setText("生成中");
            } else if ("7".equals(status)) {
                holder.duihuan_status.setText("使用中");
            }
        } else if ("7".equals(type)) {//车检券
            holder.yyy_lay.setVisibility(View.GONE);
            holder.voucherUseView.setVisibility(View.VISIBLE);
            holder.line_img.setVisibility(View.VISIBLE);
            // An empty invalid time hides the validity line for this type.
            if (times.equals("") || times == null) {
                holder.voucherGetTime.setVisibility(View.GONE);
            } else {
                holder.voucherGetTime.setVisibility(View.VISIBLE);
            }

        } else if ("8".equals(type) || "9".equals(type)) {
            holder.yyy_lay.setVisibility(View.GONE);
            holder.voucherUseView.setVisibility(View.VISIBLE);
            holder.line_img.setVisibility(View.VISIBLE);
            holder.voucherGetTime.setVisibility(View.VISIBLE);
            holder.car_voucher_get_time.setVisibility(View.GONE);
            System.out.println("====times:" + times);
        } else if ("10".equals(type)) {
            holder.voucherGetTime.setVisibility(View.VISIBLE);
            holder.voucherUseView.setVisibility(View.VISIBLE);
            holder.line_img.setVisibility(View.VISIBLE);
            holder.yyy_lay.setVisibility(View.GONE);
        }

        // Both "used" stamps start hidden. Status "6" re-shows one of them: transparentImg1 for
        // type "7", transparentImg for every other type.
        holder.transparentImg.setVisibility(View.GONE);
        holder.transparentImg1.setVisibility(View.GONE);
        // The main panel uses its own status codes, which differ from the red panel: here "4"
        // means expired and "6" means used. Any other code leaves the label unchanged.
        if ("1".equals(status)) {
            holder.voucherUseView.setText("未使用");
        } else if ("2".equals(status)) {
            holder.voucherUseView.setText("领取未使用");
        } else if ("3".equals(status)) {
            holder.voucherUseView.setText("已生成");
        } else if ("5".equals(status)) {
            holder.voucherUseView.setText("生成中");
        } else if ("7".equals(status)) {
            holder.voucherUseView.setText("使用中");
        } else if ("6".equals(status)) {
            holder.voucherUseView.setText("已使用");
            if ("7".equals(type)) {
                holder.transparentImg1.setVisibility(View.VISIBLE);
            } else {
                holder.transparentImg.setVisibility(View.VISIBLE);
            }
            holder.voucher_un_reg.setVisibility(View.GONE);
        } else if ("4".equals(status)) {
            holder.voucherUseView.setText("失效");
            holder.voucher_un_reg.setVisibility(View.GONE);
        }
        // This runs after the status labels so that "未激活" wins for a type "2" card with act_status
        // "0". For every other type the not-activated overlay is hidden.
        if ("2".equals(type)) {
            if (mResponse.getAct_status().equals("0")) {
                holder.voucher_un_reg.setVisibility(View.GONE);
                holder.voucherUseView.setText("未激活");
                holder.nojh_bg.setVisibility(View.VISIBLE);
            } else {
                holder.nojh_bg.setVisibility(View.GONE);
            }
        } else {
            holder.nojh_bg.setVisibility(View.GONE);
        }
        // The line shows only time[0], the part before the first space. This text is written even
        // where a branch above hid the view.
        holder.voucherGetTime.setText("有效期至：" + time[0]);

        // For type "2", vouch_gifprom sets the maximum subsidy. "1" gives ¥50 and "2" gives ¥100,
        // and both of these hide the validity line. "3" gives ¥25 and keeps the validity line. Any
        // other value leaves the amount empty after "最高补贴：".
        if ("2".equals(type)) {
            holder.voucherEndTimeView.setVisibility(View.VISIBLE);
            holder.voucherCarNumber.setVisibility(View.GONE);
            holder.voucherCarNumber.setText("");
            String endTime = "";
            if ("1".equals(mResponse.getVouch_gifprom())) {
                holder.voucherGetTime.setVisibility(View.GONE);
                endTime = "¥50";
            } else if ("2".equals(mResponse.getVouch_gifprom())) {
                holder.voucherGetTime.setVisibility(View.GONE);
                endTime = "¥100";
            } else if ("3".equals(mResponse.getVouch_gifprom())) {
                endTime = "¥25";
            }

            holder.voucherEndTimeView.setText("最高补贴：" + endTime);
        } else {

            holder.voucherCarNumber.setVisibility(View.GONE);
            holder.voucherEndTimeView.setText("");
        }

        // A listener is attached on every bind and captures this row's model and status, so a tap
        // acts on the item currently shown. Nothing happens unless quan_type is "0" and status is
        // "1". type1 "0" opens red-packet details with amount, invalid time and id. "5" opens the
        // shop home. "3" opens goods details with the goods id and a fixed shop id of "1".
        holder.red_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mResponse.getQuan_type().equals("0") && mResponse.getType1().equals("0")) {
                    if ("1".equals(status)) {//未使用
                        Intent intent = new Intent(context, RedPackageDetails.class);
                        intent.putExtra("amount", mResponse.getAmount());
                        intent.putExtra("valuetime", mResponse.getInvalid_time());
                        intent.putExtra("id", mResponse.getId());
                        context.startActivity(intent);
                    }
                } else if (mResponse.getQuan_type().equals("0") && mResponse.getType1().equals("5")) {
                    if ("1".equals(status)) {//未使用
                        Intent intent = new Intent(context, ShopHomeWeb.class);
                        context.startActivity(intent);
                    }
                } else if (mResponse.getQuan_type().equals("0") && mResponse.getType1().equals("3")) {
                    if ("1".equals(status)) {//未使用
                        Intent intent = new Intent(context, GoodsDetailsWebView.class);
                        intent.putExtra("GOODSID", mResponse.getGoods_id());
                        intent.putExtra("CARTID", "");
                        intent.putExtra("QUANTITY", "");
                        intent.putExtra("SHOPID", "1");
                        intent.putExtra("type", "");
                        context.startActivity(intent);
                    }
                }
            }
        });

        // Every branch requires quan_type "1" and then dispatches on type, and within each type on
        // status. Any other combination does nothing.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mResponse.getQuan_type().equals("1") && "3".equals(type)) {//油通卡
                    // For an oil card, status "3" opens the repair list with card id, car id and
                    // licence. Status "7" with tag "1" opens the order detail. Status "7" with any
                    // other tag only shows a dialog saying an unpaid order must be closed first.
                    if ("3".equals(status)) {
                        Intent intent = new Intent(context, SteamRepairList.class);
                        intent.putExtra("CARD_ID", mResponse.getId());
                        intent.putExtra("CARID", mResponse.getCar_id());
                        intent.putExtra("LINCES", mResponse.getLicence());
                        context.startActivity(intent);
                    } else if ("7".equals(status)) {
                        if ("1".equals(tag)) {
                            Intent intent = new Intent(context, TiJianOrderDetail2.class);
                            intent.putExtra("CARD_ID", mResponse.getId());
                            context.startActivity(intent);
                        } else {
                            new CustomDialog.Builder(context)
                                    .setTitle("温馨提示！")
                                    .setMessage("该保养券有未支付订单，请先关闭未支付订单才可使用")
                                    .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .build().show();
                        }
                    }

                } else if (mResponse.getQuan_type().equals("1") && "7".equals(type)) {//车检券
                    if ("1".equals(status)) {//未使用
                        // Unused inspection voucher: the bound vehicles are fetched first. With
                        // zero or one vehicle, the appointment is booked with that car id, or ""
                        // when there is none, and the appointment screen opens only after the
                        // booking succeeds. With two or more vehicles, a list opens so the user
                        // can pick one.
                        ApiService.newInstance().getApiInterface()
                                .getBoundVehicle(SharedPreferenceUtil.getInstance().getToken(),
                                        BaseApplication.getId(), VersionCode.getsystemtype(),
                                        VersionCode.getversion(context),
                                        VersionCode.getphonetype())
                                .enqueue(new OnResponseListener<ResultModel<List<VehicleInformationModel>>>(context) {
                                    @Override
                                    public void onSuccess(ResultModel<List<VehicleInformationModel>> model) {
                                        if (model.getInfo().size() <= 1) {
                                            String carid = "";
                                            if (model.getInfo().size() == 1) {
                                                carid = model.getInfo().get(0).getCar_id();
                                            }
                                            ApiService.newInstance().getApiInterface()
                                                    .carExamAppointment(SharedPreferenceUtil.getInstance().getToken(),
                                                            BaseApplication.getId(), mResponse.getId(), carid,
                                                            VersionCode.getsystemtype(),
                                                            VersionCode.getversion(context),
                                                            VersionCode.getphonetype())
                                                    .enqueue(new OnResponseListener<ResultModel<Object>>(context) {
                                                        @Override
                                                        public void onSuccess(ResultModel<Object> model) {
                                                            Intent intent = new Intent(context, CarExamAppointmentActivity.class);
                                                            intent.putExtra("VOUCHERID", mResponse.getId());
                                                            context.startActivity(intent);
                                                        }
                                                    });

                                        } else {
                                            Intent intent = new Intent(context, ExamAppointmentCartList.class);
                                            intent.putExtra("VOUCHERID", mResponse.getId());
                                            context.startActivity(intent);
                                        }
                                    }
                                });

                    } else if ("7".equals(status)) {//使用中
                        Intent intent = new Intent(context, CarExamAppointmentActivity.class);
                        intent.putExtra("VOUCHERID", mResponse.getId());
                        context.startActivity(intent);
                    }

                } else if (mResponse.getQuan_type().equals("1") && "8".equals(type) || "9".equals(type)) {
                    // Status "1" opens the business list and passes the voucher id and the type,
                    // so one screen serves both types. Status "7" opens the existing appointment.
                    if ("1".equals(status)) {//未使用
                        Intent intent = new Intent(context, CarExamVoucherBusinessListActivity.class);
                        intent.putExtra("VOUCHERID", mResponse.getId());
                        intent.putExtra("type", mResponse.getType());
                        context.startActivity(intent);
                    } else if ("7".equals(status)) {//使用中
                        Intent intent = new Intent(context, CarBinessAppointmentActivity.class);
                        intent.putExtra("VOUCHERID", mResponse.getId());
                        context.startActivity(intent);
                    }
                } else if (mResponse.getQuan_type().equals("1") && "10".equals(type)) {
                    // Status "1" opens order confirmation with the fixed markers id "quanyiquan"
                    // and FLAG "order". Status "7" opens the order center with no extras.
                    if ("1".equals(status)) {//未使用
                        Intent intent = new Intent(context, EquitySecuritiesOrderConfirm.class);
                        intent.putExtra("VOUCHERID", mResponse.getId());
                        intent.putExtra("id", "quanyiquan");
                        intent.putExtra("FLAG","order");
                        context.startActivity(intent);
                    } else if ("7".equals(status)) {//使用中 跳订单中心
                        Intent intent = new Intent(context, OrderCenter.class);
                        context.startActivity(intent);
                    }
                } else if (mResponse.getQuan_type().equals("1") && "6".equals(type)) {
                    // Status "1" opens the deduction screen with only the voucher id. Status "3"
                    // opens the payment screen with flag "1", the voucher id, gas station id and
                    // licence.
                    if ("1".equals(status)) {//未使用
                        Intent intent = new Intent(context, GasDedcutionActivity.class);
                        intent.putExtra("VOUCHER_ID", mResponse.getId());
                        context.startActivity(intent);
                    } else if ("3".equals(status)) {
                        Intent intent = new Intent(context, ChargingOilPayActivity.class);
                        intent.putExtra("extra_flag", "1");
                        intent.putExtra("extra_voucher_id", mResponse.getId());
                        intent.putExtra("extra_gas_id", mResponse.getGas_id());
                        intent.putExtra("extra_licence", mResponse.getLicence());
                        context.startActivity(intent);
                    }
                } else if (mResponse.getQuan_type().equals("1") && "2".equals(type)) {//中油优特
                    // The activation check comes before status, so a non-activated card always
                    // offers activation first. The negative button is labelled "确认" and runs
                    // cameraTask. The positive button is labelled "取消" and only closes the dialog.
                    if (mResponse.getAct_status().equals("0")) {//是否激活
                        new CustomDialog.Builder(context)
                                .setMessage("是否去激活")
                                .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        cameraTask();

                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                                .build().show();

                    } else if ("3".equals(status)) {// 跳转到中油优特支付页面
                        // Same extras as the type "6" payment path, plus vouch_gifprom, which is
                        // the value that chose the subsidy amount shown on the card.
                        Intent intent = new Intent(context, ChargingOilPayActivity.class);
                        intent.putExtra("extra_flag", "1");
                        intent.putExtra("extra_voucher_id", mResponse.getId());
                        intent.putExtra("extra_gas_id", mResponse.getGas_id());
                        intent.putExtra("extra_licence", mResponse.getLicence());
                        intent.putExtra("vouch_gifprom", mResponse.getVouch_gifprom());
                        context.startActivity(intent);
                    } else if ("1".equals(status)) {// 未开放
                        // Status "1" on an activated card only shows a "not yet open" toast. Any
                        // other status does nothing.
                        ToastUtils.showToastShort(context, "暂未开放");
                    }

                } else if (mResponse.getQuan_type().equals("1") && "1".equals(type)) {//免费洗车 未使用
                    if ("1".equals(status)) {
                        // Passes INTOWAY "ticklist" and the voucher id to the next screen.
                        Intent intent = new Intent(context, RumengifeAtricty.class);
                        intent.putExtra("INTOWAY", "ticklist");
                        intent.putExtra("VOUCHERID", mResponse.getId());
                        context.startActivity(intent);
                    }

                } else if (mResponse.getQuan_type().equals("1") && "4".equals(type)) {//预约券 未使用
                    if ("1".equals(status)) {
                        // Creates an order where only the voucher id and the version fields carry
                        // values, and the six other arguments are empty strings. On success it
                        // shows a toast and opens the order detail with the returned order id and
                        // trade id.
                        ApiService.newInstance().getApiInterface()
                                .creatOrder(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), "", "",
                                        "", "", "", "", mResponse.getId(), VersionCode.getsystemtype(),
                                        VersionCode.getversion(context), VersionCode.getphonetype())
                                .enqueue(new OnResponseListener<ResultModel<CreatOrderModel>>(context) {
                                    @Override
                                    public void onSuccess(ResultModel<CreatOrderModel> model) {
                                        ToastUtils.showToastShort(context, "预约成功");
                                        Intent intent = new Intent(context, MyOrderDetailsActivity2.class);
                                        // FLAG_ACTIVITY_NEW_TASK lets this start work even if the
                                        // context is not an Activity.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("order_id", model.getInfo().getOrder_id());
                                        intent.putExtra("Trade_sn", model.getInfo().getTrade_id());
                                        context.startActivity(intent);
                                    }

                                    @Override
                                    protected void dealError(ResultModel<CreatOrderModel> model) {
                                        // Only delegates to the base listener, so error handling
                                        // is whatever OnResponseListener does.
                                        super.dealError(model);
                                    }
                                });

                    }

                }

            }
        });

        // Only when status is "1": opens the messaging app's launcher activity by explicit package
        // and class name. If that app is not installed, ActivityNotFoundException is caught and a
        // toast is shown instead.
        holder.wx_gz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(status)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        //打开失败，未安装微信
                        ToastUtils.showToastShort(context, "检查到您手机没有安装微信，请安装后使用该功能");
                    }
                }

            }
        });

        // Only when status is "1": copies the exchange code text currently in holder.code to the
        // clipboard as plain text under the label "Label", then shows a toast.
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(status)) {
                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", holder.code.getText().toString()));
                    ToastUtils.showToastShort(context, "复制成功");
                }
            }
        });

    }

    /**
     * @param couponId    coupon id
     * @param objPosition list中被删除的对象 [position]
     */
    void cancelCoupon(String couponId, final int objPosition) {
        // Sends a cancel request for couponId. Only on success does it remove the entry at
        // objPosition from the inherited list and redraw the whole list. objPosition must still
        // point at the same entry when the response arrives; otherwise a different entry is
        // removed, or remove throws IndexOutOfBoundsException.
        ApiService.newInstance().getApiInterface().cancelCoupons(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(), couponId,
                VersionCode.getsystemtype(), VersionCode.getversion(context), VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Object>>(context) {
                    @Override
                    public void onSuccess(ResultModel<Object> model) {
                        ToastUtils.showToastShort(context, "注销成功！");
                        list.remove(objPosition);
                        notifyDataSetChanged();
                    }
                });
    }

    class VoucherHolder extends BaseViewHolder {
        @Bind(R.id.voucher_car_number)
        TextView voucherCarNumber;
        @Bind(R.id.tv_itemvouvher_gasnot)
        TextView tv_itemvouvher_gasnot;
        @Bind(R.id.voucher_end_time_view)
        TextView voucherEndTimeView;
        @Bind(R.id.voucher_use_view)
        TextView voucherUseView;
        @Bind(R.id.voucher_get_time)
        TextView voucherGetTime;
        @Bind(R.id.voucher_un_reg)
        TextView voucher_un_reg;
        @Bind(R.id.root_view)
        RelativeLayout rootView;
        @Bind(R.id.oil_num)
        TextView oil_num;
        @Bind(R.id.nojh_bg)
        RelativeLayout nojh_bg;
        @Bind(R.id.transparent_img)
        ImageView transparentImg;
        @Bind(R.id.youtong)
        ImageView youtong;
        @Bind(R.id.line_img)
        ImageView line_img;
        @Bind(R.id.status)
        TextView status;
        @Bind(R.id.yyy_lay)
        LinearLayout yyy_lay;
        @Bind(R.id.num)
        TextView num;
        @Bind(R.id.copy)
        LinearLayout copy;
        @Bind(R.id.wx_gz)
        LinearLayout wx_gz;
        @Bind(R.id.bgb_image)
        ImageView bgb_image;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.red_voucher_get_time)
        TextView red_voucher_get_time;
        @Bind(R.id.car_voucher_get_time)
        TextView car_voucher_get_time;
        @Bind(R.id.red_num)
        TextView red_num;
        @Bind(R.id.license)
        TextView license;
        @Bind(R.id.red_root_view)
        RelativeLayout red_root_view;
        @Bind(R.id.red_voucher_use_view)
        TextView red_voucher_use_view;
        @Bind(R.id.red_line_img)
        ImageView red_line_img;
        @Bind(R.id.yuanicon)
        TextView yuanicon;
        @Bind(R.id.duihuan_root_view)
        RelativeLayout duihuan_root_view;
        @Bind(R.id.value_num)
        TextView value_num;
        @Bind(R.id.code)
        TextView code;
        @Bind(R.id.duihuan_status)
        TextView duihuan_status;
        @Bind(R.id.oil_root_view)
        RelativeLayout oil_root_view;
        @Bind(R.id.deduction_oil_price)
        TextView deduction_oil_price;
        @Bind(R.id.transparent_img1)
        ImageView transparentImg1;

        /**
         * The base holder receives the row view. The field values come from the binder's bind
         * method, not from this constructor.
         */
        public VoucherHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * If CAMERA is already granted, it opens the scanner with Flag "MAIN". Otherwise it asks
     * EasyPermissions to request CAMERA with the rationale text and code 101. The annotation marks
     * this method for EasyPermissions to run again once that code is granted.
     */
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask() {
        if (EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            // Have permission, do the thing!
            Intent intent = new Intent(context, ZxingActivity.class);
            intent.putExtra("Flag", "MAIN");
            context.startActivity(intent);

        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(context, "需要请求camera权限",
                    REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // A toast appears only when a permission was denied permanently. An ordinary denial shows
        // nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //有权限没有通过，需要到设置里面设置权限
            Toast.makeText(context, "当前App需要申请camera权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }
}
