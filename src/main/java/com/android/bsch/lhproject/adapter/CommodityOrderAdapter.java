/*
 * Renders each order group of the confirm-order screen as one row and reports taps to two listener
 * interfaces set by the host. bindView sums the item quantities for the count label and picks one
 * item of the group by the index kept in selectedPosition. That item's shop_id decides between the
 * delivery section, whose contact details depend on the group's type and memberOne, and the
 * service layout. The method then fills a nested horizontal OrderImgAdapter with the group's
 * items. Taps on relat_top, liner_top3 and select_distribution_mode call into
 * OnConfirmOrderChangeListener or OnConfirmOrderSelectCar, so both setters must run before rows
 * can be clicked.
 */
package com.android.bsch.lhproject.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.mallsmodular.confirmorder.OrdierListModel;
import com.android.bsch.lhproject.base.BaseViewHolder;
import com.android.bsch.lhproject.model.OrderListmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic arguments fix the holder type and the OrdierListModel group type for
 * BaseRecyAdapter, whose list field both bindView and the shared click listener index.
 */
public class CommodityOrderAdapter extends BaseRecyAdapter<CommodityOrderAdapter.CommodityOrderHolder, OrdierListModel> {
    /**
     * Receives edit and distribution taps. It is null until setOnConfirmOrderChangeListener runs.
     */
    OnConfirmOrderChangeListener onConfirmOrderChangeListener;
    /**
     * Overwritten on every bind, and read again by the invoice click handler only when a click
     * happens. That handler therefore gets whatever value the most recent bind left here.
     */
    int selectedPosition;

    /**
     * Receives liner_top3 taps together with the row's invoice_tv1 view.
     */
    OnConfirmOrderSelectCar onConfirmOrderSelectCar;

    public void setOnConfirmOrderChangeListener(OnConfirmOrderChangeListener onConfirmOrderChangeListener) {
        this.onConfirmOrderChangeListener = onConfirmOrderChangeListener;
    }
    public void setOnConfirmOrderSelectCar(OnConfirmOrderSelectCar onConfirmOrderSelectCar) {
        this.onConfirmOrderSelectCar = onConfirmOrderSelectCar;
    }
    @Override
    protected void bindView(final CommodityOrderHolder holder, final OrdierListModel shoppingCart, final int position) {
        // Hides the bottom divider only when position equals list.size() - 1. Any other position
        // shows it.
        if (position == list.size() - 1){
            holder.viewBottom.setVisibility(View.GONE);
        }else {
            holder.viewBottom.setVisibility(View.VISIBLE);
        }
        // Each quantity string goes through Integer.parseInt, so non-numeric text throws
        // NumberFormatException. For example, quantities "2" and "3" give a total of 5.
        int total = 0;
        for (OrderListmodel shopCart : shoppingCart.getListmodels()) {
            total += Integer.parseInt(shopCart.getQuantity());
        }
        holder.commodityTvNum.setText("共" + total + "件");
        System.out.println("++++++posion+++++++"+position+"++++++size++++"+shoppingCart.getListmodels().size());
        // A one-item group always uses index 0. Otherwise the row position is reused as the item
        // index, so row 2 of a three-item group reads item 2.
        if (shoppingCart.getListmodels().size() ==1) {
            selectedPosition =0;
        }else {
            selectedPosition = position;
        }
        // Only shop_id "1" shows the delivery widgets. Any other value, including null, takes the
        // else branch that hides them.
        if ("1".equals(shoppingCart.getListmodels().get(selectedPosition).getShop_id())){//"1"商品  2服务
            holder.distributionLinear.setVisibility(View.VISIBLE);
            holder.distributionModeTv.setVisibility(View.VISIBLE);
            holder.selectDistributionMode.setVisibility(View.VISIBLE);
            holder.productTypeTv.setText("选择配送方式");
            holder.distributionModeTv.setText("在线支付");
            holder.distributionCentreTv.setText("请选择配送方式");

            //1:自己    2:服务商
            if ("1".equals(shoppingCart.getType())&&shoppingCart.getMemberOne()!=null){
                holder.distributionCentreTv.setVisibility(View.GONE);
                holder.distributionAddressTv.setText("姓名："+shoppingCart.getMemberOne().getName());
                holder.distributionPhoneTv.setText("电话："+shoppingCart.getMemberOne().getMobile());
            }else if ("2".equals(shoppingCart.getType())&&shoppingCart.getMemberOne()!=null){
                holder.distributionCentreTv.setVisibility(View.VISIBLE);
                holder.distributionCentreTv.setText("服务商名称："+shoppingCart.getMemberOne().getName());
                holder.distributionAddressTv.setText("地址："+shoppingCart.getMemberOne().getAddr());
                holder.distributionPhoneTv.setText("电话："+shoppingCart.getMemberOne().getMobile());

            }else if (shoppingCart.getMemberOne()!=null){
                holder.distributionCentreTv.setVisibility(View.VISIBLE);
                holder.distributionCentreTv.setText("姓名："+shoppingCart.getMemberOne().getName());
                holder.distributionAddressTv.setText("地址："+shoppingCart.getMemberOne().getAddr());
                holder.distributionPhoneTv.setText("电话："+shoppingCart.getMemberOne().getMobile());
            }

        }else {
            holder.distributionLinear.setVisibility(View.GONE);
            holder.productTypeTv.setText("服务预约时间");
            holder.distributionModeTv.setVisibility(View.GONE);
            holder.distributionCentreTv.setVisibility(View.GONE);
            holder.selectDistributionMode.setVisibility(View.GONE);
        }

        // The tag records the row position at bind time. One shared listener serves every row.
        holder.selectDistributionMode.setTag(position);
        holder.selectDistributionMode.setOnClickListener(listener);
        // Copies the field into a final local so the edit callback keeps this bind's index rather
        // than a value written by a later bind.
        final int editPosition = selectedPosition;
        holder.relat_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmOrderChangeListener.onEdit(editPosition,shoppingCart.getListmodels());
            }
        });

        // A new layout manager and OrderImgAdapter are created on every bind, so a recycled row
        // does not reuse the image adapter of the row it showed before.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(holder.viewBottom.getContext());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        OrderImgAdapter orderImgAdapter =new OrderImgAdapter();
        holder.confirmRecyclerview.setLayoutManager(layoutManager2);
        holder.confirmRecyclerview.setAdapter(orderImgAdapter);

        // Collects the items whose shop_id is "1", and getShop_id().equals throws if an item's
        // shop_id is null. The list only drives liner_top3 visibility: one or more such items
        // shows it, none hides it.
        List<OrderListmodel> goodsItems = new ArrayList<>();
        for(OrderListmodel goods:shoppingCart.getListmodels()){
            if(goods.getShop_id().equals("1")){
                goodsItems.add(goods);
            }

        }

        if(goodsItems.size()>0&&holder.liner_top3!=null){
            holder.liner_top3.setVisibility(View.VISIBLE);
        }else if(holder.liner_top3!=null){
            holder.liner_top3.setVisibility(View.GONE);
        }

        // Hands this row's invoice_tv1 to the callback along with the index.
        holder.liner_top3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmOrderSelectCar.onSelectCar(selectedPosition,holder.invoice_tv1);
            }
        });

        // refresh receives every item of the group, not just the filtered goodsItems.
        orderImgAdapter.refresh(shoppingCart.getListmodels());
    }



    /**
     * Called by the base adapter to wrap an inflated item view. The holder's fields are filled by
     * its ViewBinder.
     */
    @Override
    protected CommodityOrderHolder getHolder(View view) {
        return new CommodityOrderHolder(view);
    }

    /**
     * Inflated for every row, so this layout must contain every id bound in CommodityOrderHolder.
     */
    @Override
    protected int getItemLayout() {
        return R.layout.item_confrim_order;
    }

    /**
     * onEdit receives an item index and the group's full item list. onDistribution receives a
     * group index and a single chosen item.
     */
    public interface OnConfirmOrderChangeListener {
        void onEdit(int postion, List<OrderListmodel> list);
        void onDistribution(int postion,OrderListmodel shopCart);
    }
    public interface OnConfirmOrderSelectCar {
        void onSelectCar(int postion, TextView text);
    }

    /**
     * Reacts only to select_distribution_mode. The tag gives the group index in list; the item
     * index inside that group follows the same rule as in bindView.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.select_distribution_mode) {
                // The tag was stored as an Integer, and String.valueOf followed by parseInt turns
                // it back into an int. For example, tag 3 becomes "3" and then 3.
                int tag = Integer.parseInt(String.valueOf(v.getTag()));
                List<OrderListmodel> items = list.get(tag).getListmodels();
                // A one-item group yields item 0, and otherwise the group index is reused as the
                // item index.
                int item = items.size() == 1 ? 0 : tag;
                onConfirmOrderChangeListener.onDistribution(tag,items.get(item));
            }
        }
    };

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. The fields are
     * package-private so the ViewBinder can assign them.
     */
    class  CommodityOrderHolder extends BaseViewHolder {
        @Bind(R.id.confirm_recyclerview)
        RecyclerView confirmRecyclerview;
        @Bind(R.id.select_distribution_mode)
        RelativeLayout selectDistributionMode;
        @Bind(R.id.view_bottom)
        View viewBottom;
        @Bind(R.id.commodity_tv_num)
        TextView commodityTvNum;
        @Bind(R.id.product_type_tv)
        TextView productTypeTv;
        @Bind(R.id.distribution_centre_tv)
        TextView distributionCentreTv;
        @Bind(R.id.distribution_address_tv)
        TextView distributionAddressTv;
        @Bind(R.id.distribution_mode_tv)
        TextView distributionModeTv;
        @Bind(R.id.distribution_linear)
        LinearLayout distributionLinear;
        @Bind(R.id.distribution_phone_tv)
        TextView distributionPhoneTv;
        @Bind(R.id.relat_top)
        RelativeLayout relat_top;
        @Bind(R.id.liner_top3)
        LinearLayout liner_top3;
        @Bind(R.id.invoice_tv1)
        TextView invoice_tv1;
        public CommodityOrderHolder(View view) {
            super(view);
        }
    }
}
