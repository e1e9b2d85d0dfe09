/*
 * Binds a list of Coupon items into wallet rows that show the coupon's state, type-specific amount
 * text and a use button that opens the screen where the coupon applies. bindView first sets the
 * state display from use_state. For unused coupons it hides the use button when the goods, shop or
 * category scope is "all" or a comma list. It then lays out the discount, full-reduction or
 * exchange fields by type_en and attaches the listeners. The use listener acts only for unused
 * coupons and picks its target from in_goods, then in_shop, then in_category. Of the
 * EasyPermissions callbacks the class implements, only onPermissionsDenied does anything, and it
 * shows a toast.
 */
package com.android.bsch.lhproject.activity.coupon;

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

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.mallsmodular.OfficialFlagshipActivity;
import com.android.bsch.lhproject.activity.newwebview.GoodsDetailsWebView;
import com.android.bsch.lhproject.activity.newwebview.ShopHomeWeb;
import com.android.bsch.lhproject.activity.oil.OilActivity;
import com.android.bsch.lhproject.activity.ordrerconfir.GoodsOrderConfirm;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.base.BaseViewHolder;
import com.android.bsch.lhproject.model.Coupon;
import com.bumptech.glide.Glide;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class CouponListAdapter extends BaseRecyAdapter<CouponListAdapter.VoucherHolder, Coupon> implements EasyPermissions.PermissionCallbacks {
    /**
     * Used for the Glide requests, for starting each target Activity and for the toast.
     */
    private Context context;
    public static final int REQUEST_CAMERA_PERM = 101;

    public CouponListAdapter(Context context) {
        this.context = context;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void bindView(VoucherHolder holder, final Coupon result, int position) {
        final String status = result.getUse_state();
        final String type = result.getType_en();
        //设置代金券背景图片
        Glide.with(context).load(result.getBackImage_url()).asBitmap().dontAnimate()
                .placeholder(R.drawable.forum_default_img).into(holder.bgb_image);
        Glide.with(context).load(result.getImg_url()).asBitmap().dontAnimate()
                .placeholder(R.drawable.forum_default_img).into(holder.img);
        // The overlay is reset here, and only the 已使用 and 已失效 branches turn it back on.
        holder.card_coupon.setVisibility(View.VISIBLE);
        holder.transparent_img.setVisibility(View.GONE);
        //判断代金券状态
        if (status.equals("未使用")) {
            holder.use.setVisibility(View.VISIBLE);
            holder.staut_use.setVisibility(View.GONE);


            //通用券不显示使用按钮
            if (result.getIn_goods().equals("all") || result.getIn_goods().contains(",")
                    || result.getIn_shop().equals("all") || result.getIn_shop().contains(",")
                    || result.getIn_category().equals("all") || result.getIn_category().contains(",")) {
                holder.use.setVisibility(View.GONE);
                holder.staut_use.setVisibility(View.VISIBLE);
                holder.staut_use.setText("未使用");
            }
        } else if (status.equals("使用中")) {
            holder.use.setVisibility(View.GONE);
            holder.staut_use.setVisibility(View.VISIBLE);
            holder.staut_use.setText("使用中");
        } else if (status.equals("已使用")) {
            holder.use.setVisibility(View.GONE);
            holder.staut_use.setVisibility(View.VISIBLE);
            holder.transparent_img.setVisibility(View.VISIBLE);
            holder.staut_use.setText("已使用");
        } else if (status.equals("已失效")) {
            holder.use.setVisibility(View.GONE);
            holder.staut_use.setVisibility(View.VISIBLE);
            holder.transparent_img.setVisibility(View.VISIBLE);
            holder.staut_use.setText("已失效");
        }
//判断代金券类型
        {
            if (type.equals("zhekouquan")) {//折扣券
                //处理折扣含有小数点2位和1位的情况
                String discount = result.getAmount();//折扣
                double t = Double.parseDouble(result.getAmount()) * 10;
                if (discount.length() == 3) {
                    holder.coupon_zhekou.setText(String.format("%.0f", t));
                } else {
                    holder.coupon_zhekou.setText(String.format("%.1f", t));
                }
                holder.zhe.setVisibility(View.VISIBLE);
                holder.coupon_zhekou.setVisibility(View.VISIBLE);
                holder.yuan.setVisibility(View.GONE);
                holder.money.setVisibility(View.GONE);
                holder.name_use.setText(result.getTitle());
                holder.name.setVisibility(View.GONE);
                holder.coupon_time.setText("有效期:" + result.getExpiry_time());
            } else if (type.equals("manjianquan")) {//满减券
                holder.coupon_zhekou.setVisibility(View.GONE);
                holder.zhe.setVisibility(View.GONE);
                holder.yuan.setVisibility(View.VISIBLE);
                holder.money.setVisibility(View.VISIBLE);
                holder.name_use.setText(result.getTitle());
                //满减金额
                holder.money.setText(result.getAmount());
                holder.coupon_time.setText("有效期:" + result.getExpiry_time());
                //满减适用
                if (result.getIn_goods().equals("") || result.getIn_goods().equals("all")) {
                    holder.name.setVisibility(View.GONE);
                } else {
                    holder.name.setVisibility(View.VISIBLE);
                    holder.name.setText("满" + result.getFull_amount() + "减" + result.getAmount());
                }
            } else if (type.equals("duihuanquan")) {//兑换券
                holder.coupon_zhekou.setVisibility(View.GONE);
                holder.zhe.setVisibility(View.GONE);
                holder.yuan.setVisibility(View.GONE);
                holder.money.setVisibility(View.GONE);
                // Exchange coupons show a fixed heading and put their title in name. No amount or
                // currency label is shown.
                holder.name_use.setText("商品兑换券");
                holder.name.setVisibility(View.VISIBLE);
                holder.name.setText(result.getTitle());
                holder.coupon_time.setText("有效期:" + result.getExpiry_time());
            }
            //使用按钮的监听事件
            holder.card_coupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Captures this row's result, status and type. Rebinding the holder installs a new
            // listener with the new row's values.
            holder.use.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Coupons in any other state do nothing here, and their button is hidden in
                    // bindView anyway.
                    if (status.equals("未使用")) {

                        //兑换券
                        if (type.equals("duihuanquan")) {
                            // For an exchange coupon whose in_goods is empty, nothing opens.
                            // Otherwise order confirmation receives the goods, voucher and shop
                            // ids, an empty trade number and fixed FLAG and id values.
                            if ((!result.getIn_goods().equals("all") || !result.getIn_goods().contains(",") ||
                                    !result.getIn_shop().equals("all") || !result.getIn_shop().contains(",") ||
                                    !result.getIn_category().equals("all") || !result.getIn_category().equals(","))
                                    && !result.getIn_goods().equals("")) {
                                //兑换券到确认订单中使用
                                Intent intent = new Intent(context, GoodsOrderConfirm.class);
                                intent.putExtra("GoodsId", result.getIn_goods());
                                intent.putExtra("VOUCHERID", result.getId());
                                intent.putExtra("SHOPID", result.getIn_shop());
                                intent.putExtra("tradesn", "");
                                intent.putExtra("FLAG", "order");
                                intent.putExtra("id", "duihuangquan");
                                context.startActivity(intent);
                            }
                        } else if (!result.getIn_goods().equals("all") || !result.getIn_goods().contains(",") ||
                                !result.getIn_shop().equals("all") || !result.getIn_shop().contains(",") ||
                                !result.getIn_category().equals("all") || !result.getIn_category().equals(",")) {
                            // Targets are tried in the order goods, shop, category, and the first
                            // non-empty scope decides. A coupon with both in_goods and in_shop set
                            // therefore opens the goods page and passes the shop id along.
                            if (!result.getIn_goods().equals("")) {
                                // The in_goods value "oil" opens OilActivity with no extras.
                                if (result.getIn_goods().equals("oil")) {  //加油券跳转
                                    Intent intent = new Intent(context, OilActivity.class);
                                    context.startActivity(intent);

                                } else {
                                    Intent intent = new Intent(context, GoodsDetailsWebView.class);
                                    intent.putExtra("GOODSID", result.getIn_goods());  //商品ID
                                    intent.putExtra("SHOPID", result.getIn_shop());  //商家ID
                                    intent.putExtra("id", "");
                                    context.startActivity(intent);

                                }
                            } else if (!result.getIn_shop().equals("")) {
                                // in_shop "700" opens the shop home page with id "2". Any other
                                // shop opens its flagship page with the shop id and a Services
                                // marker.
                                if (result.getIn_shop().equals("700")) {
                                    Intent intent = new Intent(context, ShopHomeWeb.class);
                                    intent.putExtra("id", "2");
                                    context.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(context, OfficialFlagshipActivity.class);
                                    intent.putExtra("id", result.getIn_shop());
                                    intent.putExtra("Services", "Services");
                                    context.startActivity(intent);
                                }
                            } else if (!result.getIn_category().equals("")) {
                                // A category scope opens the shop home page with id "34" and the
                                // category in cat_2nd. When all three scopes are empty, the tap
                                // does nothing.
                                Intent intent = new Intent(context, ShopHomeWeb.class);
                                intent.putExtra("cat_2nd", result.getIn_category());
                                intent.putExtra("id", "34");
                                context.startActivity(intent);


                            }
                        }


                    }
                }
            });

        }

    }

    @Override
    protected int getItemLayout() {
        // The row layout must hold all fourteen ids that this holder's binder requires.
        return R.layout.coupon_list_item;
    }

    @Override
    protected VoucherHolder getHolder(View view) {
        return new VoucherHolder(view);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Toast.makeText(context, "当前App需要申请camera权限", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The row views are filled by CouponListAdapter$VoucherHolder$$ViewBinder. Unlike
     * CouponAdapter's holder, it has no check image, and the use button is the row's action.
     */
    class VoucherHolder extends BaseViewHolder {
        @Bind(R.id.card_coupon)
        RelativeLayout card_coupon;
        @Bind(R.id.coupon_zhekou)
        TextView coupon_zhekou;
        @Bind(R.id.money)
        TextView money;
        @Bind(R.id.name_use)
        TextView name_use;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.coupon_time)
        TextView coupon_time;
        @Bind(R.id.use)
        TextView use;
        @Bind(R.id.zhe)
        TextView zhe;
        @Bind(R.id.yuan)
        TextView yuan;
        @Bind(R.id.staut_use)
        TextView staut_use;
        @Bind(R.id.transparent_img)
        ImageView transparent_img;
        @Bind(R.id.ly_zhekou)
        LinearLayout ly_zhekou;
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.bgb_image)
        ImageView bgb_image;

        public VoucherHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }
}
