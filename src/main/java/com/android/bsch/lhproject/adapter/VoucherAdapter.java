/*
 * Shows a list of vouchers as rows and routes taps on them. bindView reads the type and status
 * strings of one VoucherResponse.ListBean and, in a fixed order, picks which views of the
 * VoucherHolder are shown, the row background and the status text, then attaches click listeners.
 * Taps lead to other screens, to confirmation dialogs, to a camera permission check through
 * cameraTask, or to network calls: cancelCoupon removes a row once the server confirms, and a
 * claim voucher in status 1 creates an order. The Context given to the constructor is used for
 * every dialog, toast and intent.
 */
package com.android.bsch.lhproject.adapter;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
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
import com.android.bsch.lhproject.activity.newwebview.MyOrderDetailsActivity2;
import com.android.bsch.lhproject.activity.newwebview.SteamRepairList;
import com.android.bsch.lhproject.activity.newwebview.TiJianOrderDetail2;
import com.android.bsch.lhproject.activity.usermodular.ChargingOilActivity;
import com.android.bsch.lhproject.activity.usermodular.ChargingOilPayActivity;
import com.android.bsch.lhproject.base.BaseViewHolder;
import com.android.bsch.lhproject.model.CreatOrderModel;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.model.VoucherResponse;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.CustomDialog;
import com.android.bsch.lhproject.utils.NoDoubleClickUtils;
import com.android.bsch.lhproject.utils.RepeatBitmapUtils;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks; of these only onPermissionsDenied does anything.
 */
public class VoucherAdapter extends BaseRecyAdapter<VoucherAdapter.VoucherHolder, VoucherResponse.ListBean> implements
                                                                                                             EasyPermissions.PermissionCallbacks {

    /**
     * Must be able to show dialogs and start activities, since every tap handler below uses it for
     * both.
     */
    private Context context;

    public VoucherAdapter(Context context) {
        this.context = context;
    }

    /**
     * The JELLY_BEAN target covers View.setBackground(Drawable), used for the composed bitmap
     * background, which that API level introduced.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void bindView(final VoucherHolder holder, final VoucherResponse.ListBean result, final int position) {
        // Type and status are compared as strings: type picks the layout and the tap action,
        // status picks the label and, for some types, the background.
        final String status = result.getStatus();
        result.getSign();
        final String type = result.getType();
        // tag is read only when a maintenance voucher in status 7 is tapped.
        final String tag = result.getTag();

        //保养===================================================================================================
        if (type.equals("3")) {          //3代表保养券
            // status=(3,7)      4升
            if (status.equals("3") || status.equals("7")) {
                // Maintenance vouchers (type 3) in status 3 or 7 show 4 litres of lubricant with
                // the full-can image; any other status hides the count and shows the empty can.
                holder.oil_num.setText("润滑油升数：4升");
                holder.oil_num.setVisibility(View.VISIBLE);
                holder.youtong.setImageResource(R.mipmap.youtong10);
            } else {                    //0升
                holder.oil_num.setText("润滑油升数：0升");
                holder.oil_num.setVisibility(View.GONE);
                holder.youtong.setImageResource(R.mipmap.youtong0);
            }
        } else {
            // Other types reset text and image and hide both views, because a reused row may still
            // hold a maintenance voucher's values.
            holder.oil_num.setText("润滑油升数：0升");
            holder.youtong.setImageResource(R.mipmap.youtong0);
            holder.oil_num.setVisibility(View.GONE);
            holder.youtong.setVisibility(View.GONE);
        }

        // Views used only by gas vouchers start hidden; the type 2 branch below shows them again.
        holder.tv_itemvouvher_gasnot.setVisibility(View.GONE);
        holder.voucher_un_reg.setVisibility(View.GONE);


        //区分背景图
        if ("1".equals(type)) {
            // Type 1 (new member) shows status and date and hides the claim count box and the oil
            // views.
            holder.voucherUseView.setVisibility(View.VISIBLE);
            holder.voucherGetTime.setVisibility(View.VISIBLE);
            holder.line_img.setVisibility(View.VISIBLE);
            holder.yyy_lay.setVisibility(View.GONE);
            holder.rootView.setBackgroundResource(R.mipmap.newmember_ticket_bg);
            holder.nojh_bg.setVisibility(View.GONE);
            holder.oil_num.setVisibility(View.GONE);
            holder.youtong.setVisibility(View.GONE);

        } else if ("2".equals(type)) {
            //加油背景图
            holder.voucherUseView.setVisibility(View.VISIBLE);
            holder.voucherGetTime.setVisibility(View.GONE);
            holder.line_img.setVisibility(View.VISIBLE);
            holder.yyy_lay.setVisibility(View.GONE);
            holder.youtong.setVisibility(View.GONE);
            holder.oil_num.setVisibility(View.GONE);

            // Type 2 (gas) gets its own background plus the cancel button and
            // tv_itemvouvher_gasnot.
            holder.rootView.setBackgroundResource(R.mipmap.addoil_ticket_bg);
            holder.voucher_un_reg.setVisibility(View.VISIBLE);
            holder.tv_itemvouvher_gasnot.setVisibility(View.VISIBLE);

            //加油状态按钮区分 act_status=0(未激活)
            if (result.getAct_status().equals("0")) {
                // An act_status of "0" hides the cancel button, labels the row "未激活" and shows the
                // nojh_bg overlay, whose tap starts activation.
                holder.voucher_un_reg.setVisibility(View.GONE);
                holder.voucherUseView.setText("未激活");
                holder.nojh_bg.setVisibility(View.VISIBLE);
            } else {
                holder.nojh_bg.setVisibility(View.GONE);
            }
        } else if ("3".equals(type)) {
            //保养券
            holder.voucherUseView.setVisibility(View.VISIBLE);
            holder.voucherGetTime.setVisibility(View.GONE);
            holder.line_img.setVisibility(View.VISIBLE);
            holder.youtong.setVisibility(View.VISIBLE);
            holder.yyy_lay.setVisibility(View.GONE);

            // Type 3 shows the oil can and litre count set up earlier on its own background.
            holder.rootView.setBackgroundResource(R.mipmap.baoyang_ticket_bg);
            holder.nojh_bg.setVisibility(View.GONE);
            holder.oil_num.setVisibility(View.VISIBLE);
        } else if ("4".equals(type)) {
            //理赔券///////////////////////////////////////////////////////////////////////////
            holder.voucherGetTime.setVisibility(View.GONE);
            holder.line_img.setVisibility(View.GONE);
            holder.voucherUseView.setVisibility(View.GONE);

            // Type 4 (claim) splits on material code: "GE_01" shows the yyy_lay box with getNum,
            // and status "1" picks the usable background while any other status picks the unusable
            // one.
            if (result.getMaterial_code().equals("GE_01")) {
                holder.yyy_lay.setVisibility(View.VISIBLE);
                holder.youtong.setVisibility(View.GONE);

                holder.num.setText(result.getNum());
                if ("1".equals(status)) {
                    //可使用
                    holder.rootView.setBackgroundResource(R.mipmap.yyy_canuse);
                } else {
                    //不可用使用背景
                    holder.rootView.setBackgroundResource(R.mipmap.yyy_unuse);
                }
                holder.nojh_bg.setVisibility(View.GONE);
                holder.oil_num.setVisibility(View.GONE);
            } else {
                holder.youtong.setVisibility(View.GONE);
                holder.yyy_lay.setVisibility(View.GONE);

                // Other material codes choose a huli background by status the same way.
                if ("1".equals(status)) {
                    //可使用
                    holder.rootView.setBackgroundResource(R.mipmap.huli_canuse);
                } else {
                    //不可用使用背景
                    holder.rootView.setBackgroundResource(R.mipmap.huli_unuse);
                }
                // Set after the status-based choice, so these rows end with this background unless
                // status 5 replaces it below.
                holder.rootView.setBackgroundResource(R.mipmap.card_huli_bg);
                holder.nojh_bg.setVisibility(View.GONE);
                holder.oil_num.setVisibility(View.GONE);
            }
        }

        // The status label runs after the type branches and overwrites any text they set; statuses
        // other than 1, 2, 3, 5 and 7 leave the label as it was.
        if ("1".equals(status)) {
            holder.voucherUseView.setText("未使用");
        } else if ("2".equals(status)) {
            holder.voucherUseView.setText("领取未使用");
        } else if ("3".equals(status)) {
            holder.voucherUseView.setText("已生成");
        } else if ("5".equals(status)) {
            holder.voucherUseView.setText("生成中");
            // Status 5 replaces whatever background the type chose: it is cleared first, then set
            // either to a bitmap built by RepeatBitmapUtils from img_id or, when img_id is null or
            // empty, to the fixed byticket_back_bg.
            holder.rootView.setBackgroundResource(0);
            //有图片id时使用合成图
            if (!TextUtils.isEmpty(result.getImg_id())) {
                //自己合成图
                Bitmap bmp = RepeatBitmapUtils.getRepeatBitmap(context, result.getImg_id());
                holder.rootView.setBackground(new BitmapDrawable(bmp));
            } else {
                //原图
                holder.rootView.setBackgroundResource(R.mipmap.byticket_back_bg);
            }
        } else if ("7".equals(status)) {
            holder.voucherUseView.setText("使用中");
        }

        // Repeats the inactive check because the status label above overwrote "未激活"; for every
        // other row this hides nojh_bg, so the overlay shows only on inactive gas vouchers.
        if ("2".equals(type) && result.getAct_status().equals("0")) {
            holder.voucher_un_reg.setVisibility(View.GONE);
            holder.voucherUseView.setText("未激活");
            holder.nojh_bg.setVisibility(View.VISIBLE);
        } else {
            holder.nojh_bg.setVisibility(View.GONE);
        }

        //赋值
        holder.voucherGetTime.setText("生成日期：".concat(result.getAdd_time()));
        // Gas vouchers use voucherEndTimeView for the top subsidy and voucherCarNumber for the
        // plate; other types reuse voucherEndTimeView for the plate.
        if ("2".equals(type)) {
            //加油券显示车牌号加油最高补贴
            holder.voucherEndTimeView.setVisibility(View.VISIBLE);
            holder.voucherCarNumber.setVisibility(View.VISIBLE);
            holder.voucherCarNumber.setText("车牌号：".concat(result.getLicence()));
            String str = "";
            // vouch_gifprom "1" gives "最高补贴：¥50" and "2" gives "最高补贴：¥100"; any other value leaves
            // str empty, so only the label shows.
            if ("1".equals(result.getVouch_gifprom())) {
                str = "¥50";
            } else if ("2".equals(result.getVouch_gifprom())) {
                str = "¥100";
            }
            holder.voucherEndTimeView.setText("最高补贴：".concat(str));
        } else {
            holder.voucherCarNumber.setVisibility(View.GONE);
            holder.voucherEndTimeView.setText("车牌号：".concat(result.getLicence()));
        }


        // The overlay tap asks for confirmation: the negative button, labelled "确认", runs
        // cameraTask, and the positive button, "取消", only dismisses.
        holder.nojh_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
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
                        .build()
                        .show();
            }
        });
        holder.voucher_un_reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Ignores the tap when NoDoubleClickUtils reports it as a repeat, so a quick
                // double tap opens one dialog.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    new CustomDialog.Builder(context)
                            .setTitle("温馨提示")
                            .setMessage("注销后不可恢复，是否确认注销该加油券?")
                            .setPositiveButton("否", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // position is the one captured when the row was bound; cancelCoupon
                            // reads the item at that index before sending its request.
                            cancelCoupon(result.getId(), position);
                            dialog.dismiss();
                        }
                    })
                            .build()
                            .show();
                }
            }
        });

        // A row tap dispatches first by type, then by status or activation; combinations not
        // handled below do nothing.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //保养券的逻辑
                if ("3".equals(type)) {
                    // Maintenance status 3 opens SteamRepairList with voucher id, car id and
                    // licence; in status 7 a tag of "0" only shows the unpaid-order notice, and
                    // other tags open TiJianOrderDetail2.
                    if ("3".equals(status)) {
                        Intent intent = new Intent(context, SteamRepairList.class);
                        intent.putExtra("CARD_ID", result.getId());
                        intent.putExtra("CARID", result.getCar_id());
                        intent.putExtra("LINCES", result.getLicence());
                        context.startActivity(intent);
                    } else if ("7".equals(status)) {
                        if ("0".equals(tag)) {
                            new CustomDialog.Builder(context)
                                    .setTitle("温馨提示！").setMessage("该保养券有未支付订单，请先关闭未支付订单才可使用")
                                    .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .build()
                                    .show();
                        } else {
                            Intent it = new Intent(context, TiJianOrderDetail2.class);
                            it.putExtra("CARD_ID", result.getId());
                            context.startActivity(it);
                        }
                    }
                } else if ("2".equals(type)) {
                    //加油券的逻辑
                    if (result.getAct_status().equals("0")) {
                        //act_status=0(未激活)
                        new CustomDialog.Builder(context)
                                .setMessage("是否去激活")
                                .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        cameraTask();
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).build()
                                .show();
                    } else {
                        // An active gas voucher in status 3 opens ChargingOilPayActivity with the
                        // gas station id; any other status opens ChargingOilActivity with the car
                        // id, using extra key "flag" instead of "extra_flag".
                        if ("3".equals(status)) {
                            Intent intent = new Intent(context, ChargingOilPayActivity.class);
                            intent.putExtra("extra_flag", "1");
                            intent.putExtra("extra_voucher_id", result.getId());
                            intent.putExtra("extra_gas_id", result.getGas_id());
                            intent.putExtra("extra_licence", result.getLicence());
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, ChargingOilActivity.class);
                            intent.putExtra("extra_voucher_id", result.getId());
                            intent.putExtra("extra_car_id", result.getCar_id());
                            intent.putExtra("extra_licence", result.getLicence());
                            intent.putExtra("flag", "1");
                            context.startActivity(intent);
                        }
                    }
                } else if ("1".equals(type)) {
                    //新人券的逻辑
                    Intent it = new Intent(context, RumengifeAtricty.class);
                    // New-member vouchers open RumengifeAtricty with route "ticklist" and the
                    // voucher id.
                    it.putExtra("INTOWAY", "ticklist");
                    it.putExtra("VOUCHERID", result.getId());
                    context.startActivity(it);
                } else if ("4".equals(type)) {
                    //理赔的逻辑
                    if ("1".equals(status)) {
                        //创建预约
                        ApiService.newInstance().getApiInterface().creatOrder(
                                SharedPreferenceUtil.getInstance().getToken(),
                                BaseApplication.getId(),
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                result.getId(),
                                VersionCode.getsystemtype(),
                                VersionCode.getversion(context),
                                VersionCode.getphonetype())
                                .enqueue(new OnResponseListener<ResultModel<CreatOrderModel>>(context) {
                                    // The order request sends token, user id, six empty strings,
                                    // the voucher id and device info; only claim vouchers in
                                    // status 1 reach it.
                                    @Override
                                    public void onSuccess(ResultModel<CreatOrderModel> model) {
                                        ToastUtils.showToastShort(context, "预约成功");
                                        Intent it = new Intent(context, MyOrderDetailsActivity2.class);
                                        // FLAG_ACTIVITY_NEW_TASK is what Android requires when the
                                        // context passed in is not an Activity.
                                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        it.putExtra("order_id", model.getInfo().getOrder_id());
                                        it.putExtra("Trade_sn", model.getInfo().getTrade_id());
                                        context.startActivity(it);
                                    }

                                    @Override
                                    protected void dealError(ResultModel<CreatOrderModel> model) {
                                        // Keeps the base error handling, then shows the server's
                                        // message.
                                        super.dealError(model);
                                        ToastUtils.showToastShort(context, model.getMessage());
                                    }
                                });
                    }
                }
            }

        });
    }

    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask() {
        // With CAMERA held it opens ZxingActivity with Flag "MAIN"; otherwise it only asks for the
        // permission with code REQUEST_CAMERA_PERM, and the scanner is not opened in this call.
        if (EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            // 有权限
            Intent it = new Intent(context, ZxingActivity.class);
            it.putExtra("Flag", "MAIN");
            context.startActivity(it);
        } else {
            // 没有权限
            EasyPermissions.requestPermissions(context, "需要请求camera权限", REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    void cancelCoupon(String id, final int position) {
        // The item is fetched before the request and removed by identity on success, so rows
        // inserted or removed meanwhile don't change which voucher disappears; position must be a
        // valid index when this runs.
        final VoucherResponse.ListBean item = list.get(position);
        ApiService.newInstance().getApiInterface().cancelCoupons2(
                SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(),
                id,
                VersionCode.getsystemtype(),
                VersionCode.getversion(context),
                VersionCode.getphonetype())
                .enqueue(new OnResponseListener<ResultModel<Object>>(context) {
                    @Override
                    public void onSuccess(ResultModel<Object> model) {
                        ToastUtils.showToastShort(context, "注销成功！");
                        list.remove(item);
                        // Redraws the whole list, since the removed index isn't tracked.
                        notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected VoucherHolder getHolder(View v) {
        // Wraps the row inflated from getItemLayout.
        return new VoucherHolder(v);
    }

    /**
     * Nothing happens here on a grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial shows the toast; a plain denial is silent.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Toast.makeText(context, "当前App需要申请camera权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Left empty, so results arriving here are not forwarded to EasyPermissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }


    @Override
    protected int getItemLayout() {
        // This layout must contain every id bound into VoucherHolder, or binding fails.
        return R.layout.item_voucher_view_2;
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

        /**
         * Overlay shown only on inactive gas vouchers; tapping it starts activation.
         */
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

        /**
         * Box holding the num count, shown only for "GE_01" claim vouchers.
         */
        @Bind(R.id.yyy_lay)
        LinearLayout yyy_lay;

        @Bind(R.id.num)
        TextView num;


        public VoucherHolder(View view) {
            super(view);
        }
    }

    public static final int REQUEST_CAMERA_PERM = 101;
}
