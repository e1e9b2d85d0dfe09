/*
 * Shows a RecyclerView list of VouchersModel items, with each voucher drawn into a single row
 * layout that holds two alternative card bodies. bindView works in several ordered passes: layout
 * choice, red-card fields, oil fields, type-based visibility, status labels, then the activation
 * override and licence text. Later passes overwrite what earlier ones set on the same views, so
 * their order decides the final row. The adapter also offers a camera-permission task that opens a
 * scanning screen. cancelCoupon asks the server to cancel a coupon and then drops that row from
 * the base adapter's list.
 */
package com.android.bsch.lhproject.activity.card;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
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
import com.android.bsch.lhproject.activity.main.ZxingActivity;
import com.android.bsch.lhproject.activity.newwebview.PhysicalExaminationDetailsActivity2;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.base.BaseViewHolder;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.utils.ToastUtils;
import com.android.bsch.lhproject.utils.VersionCode;
import com.bumptech.glide.Glide;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The base adapter is parameterised by holder and item type and calls getHolder, getItemLayout and
 * bindView. Implementing PermissionCallbacks lets the adapter itself act as the EasyPermissions
 * callback host.
 */
public class InValidCardListAdapter extends BaseRecyAdapter<InValidCardListAdapter.VoucherHolder, VouchersModel> implements EasyPermissions.PermissionCallbacks{

    /**
     * This context is used to start activities, show toasts, check permissions and create the
     * network listener, so it must be the context the adapter was built with.
     */
    private Context context;
    public static final int REQUEST_CAMERA_PERM = 101;


    public InValidCardListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Rows are recycled, so any view that a pass leaves untouched keeps the state from the last
     * item bound to this holder.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void bindView(final VoucherHolder holder, final VouchersModel mResponse, int position) {
        final String status = mResponse.getStatus();
        final String type = mResponse.getType();
        holder.transparentImg.setVisibility(View.VISIBLE);
        // Glide loads the image URL as a bitmap into bgb_image and shows the default forum
        // drawable until the image arrives.
        Glide.with(holder.bgb_image.getContext()).load(mResponse.getImg_url()).asBitmap().placeholder(R.drawable.forum_default_img).into(holder.bgb_image);

        // A quan_type of "1" shows the rootView card and hides the red card; every other value
        // does the reverse, so exactly one card body is visible.
        if (mResponse.getQuan_type().equals("1")) {
            holder.red_root_view.setVisibility(View.GONE);
            holder.rootView.setVisibility(View.VISIBLE);
        } else {
            holder.red_root_view.setVisibility(View.VISIBLE);
            holder.rootView.setVisibility(View.GONE);
        }
        // type1 "0" shows the title, amount, licence and yuan icon. type1 "5" shows the same views
        // without the licence. Any other value hides all four and keeps only the red use label.
        if (mResponse.getType1().equals("0")) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText("抵用券");
            holder.red_num.setVisibility(View.VISIBLE);
            holder.red_voucher_use_view.setVisibility(View.VISIBLE);
            holder.license.setVisibility(View.VISIBLE);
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
        // These texts are set whatever the visibility. The literal title chosen above is always
        // replaced by getTitle here.
        holder.red_num.setText(mResponse.getAmount());
        holder.title.setText(mResponse.getTitle());
        holder.red_voucher_get_time.setText("有效期至：" + mResponse.getInvalid_time());
        holder.license.setText("车牌号：" + mResponse.getLicence());

        // Status codes 1, 2, 4 and 5 each get a red-card label. Any other code leaves the label
        // the view already had.
        if ("1".equals(status)) {
            holder.red_voucher_use_view.setText("未使用");
        } else if ("2".equals(status)) {
            holder.red_voucher_use_view.setText("使用中");
        } else if ("4".equals(status)) {
            holder.red_voucher_use_view.setText("已使用");
        } else if ("5".equals(status)) {
            holder.red_voucher_use_view.setText("已失效");
        }

        // A type "3" item with status "3" or "7" shows the oil amount and the youtong10 image. Any
        // other status keeps the youtong0 image with oil_num hidden, and youtong's visibility is
        // only set later, in the type "3" branch.
        if ("3".equals(type)) {
            if ("3".equals(status) || "7".equals(status)) {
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

        // These two views are reset to hidden first because only the type "2" branch below shows
        // them again.
        holder.tv_itemvouvher_gasnot.setVisibility(View.GONE);
        holder.voucher_un_reg.setVisibility(View.GONE);

        // Types 1 to 4 each set their own visibilities. Any other type keeps whatever earlier
        // passes or the recycled row left.
        if ("1".equals(type)) {
            holder.voucherUseView.setVisibility(View.VISIBLE);
            holder.voucherGetTime.setVisibility(View.VISIBLE);
            holder.line_img.setVisibility(View.VISIBLE);
            holder.yyy_lay.setVisibility(View.GONE);
            holder.nojh_bg.setVisibility(View.GONE);
            holder.oil_num.setVisibility(View.GONE);
            holder.youtong.setVisibility(View.GONE);
        } else if ("2".equals(type)) {
            holder.voucherUseView.setVisibility(View.VISIBLE);
            holder.voucherGetTime.setVisibility(View.GONE);
            holder.line_img.setVisibility(View.VISIBLE);
            holder.yyy_lay.setVisibility(View.GONE);
            holder.youtong.setVisibility(View.GONE);
            holder.oil_num.setVisibility(View.GONE);
            holder.voucher_un_reg.setVisibility(View.VISIBLE);
            holder.tv_itemvouvher_gasnot.setVisibility(View.VISIBLE);

            // This text is overwritten by the status-label pass below, which is why the same
            // act_status check is repeated after that pass.
            if (mResponse.getAct_status().equals("0")) {
                holder.voucher_un_reg.setVisibility(View.GONE);
                holder.voucherUseView.setText("未激活");
                holder.nojh_bg.setVisibility(View.VISIBLE);
            } else {
                holder.nojh_bg.setVisibility(View.GONE);
            }
        } else if ("3".equals(type)) {
            holder.voucherUseView.setVisibility(View.VISIBLE);
            holder.voucherGetTime.setVisibility(View.GONE);
            holder.line_img.setVisibility(View.VISIBLE);
            holder.youtong.setVisibility(View.VISIBLE);
            holder.yyy_lay.setVisibility(View.GONE);
            holder.nojh_bg.setVisibility(View.GONE);
            holder.oil_num.setVisibility(View.VISIBLE);
        } else if ("4".equals(type)) {
            holder.voucherGetTime.setVisibility(View.GONE);
            holder.line_img.setVisibility(View.GONE);
            holder.voucherUseView.setVisibility(View.GONE);
            // Only the material code "GE_01" shows yyy_lay, and it fills num with the item's
            // count.
            if (mResponse.getMaterial_code().equals("GE_01")){
                holder.yyy_lay.setVisibility(View.VISIBLE);
                holder.youtong.setVisibility(View.GONE);
                holder.num.setText(mResponse.getNum());
                holder.nojh_bg.setVisibility(View.GONE);
                holder.oil_num.setVisibility(View.GONE);
            }else {
                holder.youtong.setVisibility(View.GONE);
                holder.yyy_lay.setVisibility(View.GONE);
                holder.nojh_bg.setVisibility(View.GONE);
                holder.oil_num.setVisibility(View.GONE);
            }

        }

        // These labels belong to the rootView card and map status codes differently from the
        // red-card labels; for example "2" and "5" get different text here.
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
        }

        // This runs after the status labels so that an inactive type "2" voucher ends with the
        // inactive label and the overlay. Every other type has the overlay hidden.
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


        // String.concat throws on a null argument, so add_time, and licence below, must be
        // non-null.
        holder.voucherGetTime.setText("生成日期：".concat(mResponse.getAdd_time()));
        // For type "2", voucherEndTimeView shows the top subsidy: vouch_gifprom "1" gives ¥50, "2"
        // gives ¥100, and any other value gives an empty amount. For other types, that view shows
        // the licence instead and voucherCarNumber is hidden.
        if ("2".equals(type)) {
            holder.voucherEndTimeView.setVisibility(View.VISIBLE);
            holder.voucherCarNumber.setVisibility(View.VISIBLE);
            holder.voucherCarNumber.setText("车牌号：".concat(mResponse.getLicence()));
            String textEndTime = "";
            if ("1".equals(mResponse.getVouch_gifprom())) {
                textEndTime = "¥50";
            } else if ("2".equals(mResponse.getVouch_gifprom())) {
                textEndTime = "¥100";
            }
            holder.voucherEndTimeView.setText("最高补贴：".concat(textEndTime));
        } else {
            holder.voucherCarNumber.setVisibility(View.GONE);
            holder.voucherEndTimeView.setText("车牌号：".concat(mResponse.getLicence()));
        }
        // A new listener is set on each bind, so it captures this row's model and replaces the one
        // from the holder's previous item. The detail screen opens only when quan_type is "1",
        // type is "7" and status is "6". Of the extras, only the exam id carries data; the other
        // five are empty strings.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mResponse.getQuan_type().equals("1")) {
                    if ("7".equals(type)) {
                        if ("6".equals(status)) {
                            Intent intent = new Intent(context, PhysicalExaminationDetailsActivity2.class);
                            intent.putExtra("username", "");
                            intent.putExtra("engine_mode", "");
                            intent.putExtra("licence", "");
                            intent.putExtra("model", "");
                            intent.putExtra("time", "");
                            intent.putExtra("id", mResponse.getExam_id());
                            context.startActivity(intent);
                        }
                    }
                }


            }
        });
    }

    /**
     * The binder assigns these package-visible fields directly. They stay null until that bind has
     * run for the holder's view.
     */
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
        @Bind(R.id.bgb_image)
        ImageView bgb_image;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.red_voucher_get_time)
        TextView red_voucher_get_time;
        @Bind(R.id.red_num)
        TextView red_num;
        @Bind(R.id.license)
        TextView license;
        @Bind(R.id.red_voucher_use_view)
        TextView red_voucher_use_view;
        @Bind(R.id.red_line_img)
        ImageView red_line_img;
        @Bind(R.id.red_root_view)
        RelativeLayout red_root_view;
        @Bind(R.id.yuanicon)
        TextView yuanicon;
        public VoucherHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * With camera permission granted, this opens ZxingActivity with Flag "MAIN". Without it, the
     * call requests the permission under code 101, and the annotation marks this method to be run
     * again by EasyPermissions once the permission is granted.
     */
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask() {
        if (EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            // Have permission, do the thing!
            Intent intent = new Intent(context, ZxingActivity.class);
            intent.putExtra("Flag", "MAIN");
            context.startActivity(intent);
        } else {
            // Request one permission
            EasyPermissions.requestPermissions(context, "需要请求camera权限", REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * A toast appears only if at least one denied permission was permanently denied. An ordinary
     * denial shows nothing.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Toast.makeText(context, "当前App需要申请camera权限", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The base adapter calls this to wrap each inflated row view.
     */
    @Override
    protected VoucherHolder getHolder(View view) {
        return new VoucherHolder(view);
    }

    /**
     * Every row uses this single layout, which holds both card bodies that bindView switches
     * between.
     */
    @Override
    protected int getItemLayout() {
        return R.layout.card_list_item;
    }


    /**
     * The request sends the saved token, user id, coupon id and device/version details. Only the
     * success callback is overridden here: it shows a toast, removes the entry at position from
     * the base list and refreshes the whole list. position must still be that coupon's index when
     * the response arrives.
     */
    void cancelCoupon(final String couponId, final int position) {
        ApiService.newInstance().getApiInterface()
                .cancelCoupons(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                        couponId, VersionCode.getsystemtype(), VersionCode.getversion(context), VersionCode.getphonetype()).enqueue(new OnResponseListener<ResultModel<Object>>(context) {
            @Override
            public void onSuccess(ResultModel<Object> model) {
                ToastUtils.showToastShort(context, "注销成功！");
                list.remove(position);
                notifyDataSetChanged();
            }
        });
    }


}
