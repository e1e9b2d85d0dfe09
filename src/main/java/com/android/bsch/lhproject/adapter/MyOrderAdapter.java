/*
 * Shows MyOrder records as order cards, each with a nested list of order lines, and turns taps on
 * a card's buttons into calls on an OnClickOrderItem listener. bindView uses the order's member
 * status to choose the button labels and styles and which buttons show. It stores the row position
 * as a string tag on each clickable view and attaches the one shared onClickListener. That
 * listener reads the tag back, looks the order up again and calls the matching listener method.
 * setContext must be called before any row is bound or clicked, because styling, the arrow
 * drawable and opening the details screen all use it.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.activity.newwebview.MyOrderDetailsActivity2;
import com.android.bsch.lhproject.model.MyOrder;
import com.android.bsch.lhproject.model.OrderList;

import java.util.List;

public class MyOrderAdapter extends BaseRecyAdapter<MyOrderHolder,MyOrder>{

    /**
     * Optional receiver; while it is null, phone, comment, payment and buy-again taps are not
     * passed on.
     */
    private OnClickOrderItem onClickOrderItem;
    /**
     * Used by setWithBiankuang, bindView and the order-line click handler; it stays null until
     * setContext is called.
     */
    private Context context;
    /**
     * Callbacks for the card actions; each gets the row position so the host can find the same
     * order.
     */
    public interface OnClickOrderItem{
        void toAgenbuy(int grouppostion, List<OrderList> arrayList);
        void callPhone(String phone);
        void addCpmment(int position,String tradeId);
        void toPayment(int position,String total,String trade_sn,String order_status,String discount);
    }
    public void setOnClickOrderItem(OnClickOrderItem onClickOrderItem){
        this.onClickOrderItem=onClickOrderItem;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected MyOrderHolder getHolder(View view) {
        return new MyOrderHolder(view);
    }

    /**
     * One listener is shared by every row; it tells the buttons apart by view id and gets the row
     * back from the string tag that bindView set, so a tag that is missing or not a number makes
     * parseInt throw.
     */
    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.phone_linear) {
                int grouppostion = Integer.parseInt(v.getTag().toString());
                if (onClickOrderItem != null) {
                    // A null receiver phone is sent as an empty string, not null.
                    onClickOrderItem.callPhone(list.get(grouppostion).getReceiver_mobile()!=null?list.get(grouppostion).getReceiver_mobile():"");
                }
            }else if(v.getId() == R.id.shop_comment){
                int grouppostion = Integer.parseInt(v.getTag().toString());
                MyOrder myOrder=getItem(grouppostion);
                // A tap on the comment view is acted on only for WAIT_BUYER_PAY orders, where
                // bindView shows the cancel label on it; in other states the tap is ignored.
                if(onClickOrderItem!=null&&"WAIT_BUYER_PAY".equals(myOrder.getStatus_member())) {
                    onClickOrderItem.addCpmment(grouppostion,myOrder.getTrade_id());
                }
            }else if(v.getId() == R.id.shop_payment){
                int grouppostion = Integer.parseInt(v.getTag().toString());
                MyOrder myOrder=getItem(grouppostion);
                // The total fee must be non-null and at least two characters long, because its
                // last two characters are cut off before it is passed on; for example, a
                // six-character total is passed as its first four characters.
                String total=myOrder.getTotal_fee();
                if(onClickOrderItem!=null){
                    onClickOrderItem.toPayment(grouppostion,total.substring(0,total.length()-2),myOrder.getTrade_sn(),myOrder.getStatus(),myOrder.getDiscount_sum());
                }
            }else if(v.getId() == R.id.bay_ange){ //再次购买
                int grouppostion = Integer.parseInt(v.getTag().toString());
                MyOrder myOrder=getItem(grouppostion);
                if(onClickOrderItem!=null){
                    // Passes the order's own line list as it is; the list can be null.
                    onClickOrderItem.toAgenbuy(grouppostion,myOrder.getOrderList());
                }
            }
        }
    };
    @Override
    protected int getItemLayout() {
        return R.layout.item_my_order;
    }
    /**
     * Plain style: sets the text color and, on API 16 and above, removes the background; on older
     * versions only the color changes.
     */
    private void setNoBiankuang(TextView textView){
        textView.setTextColor(Color.parseColor("#0578b5"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            textView.setBackground(null);
        }
    }
    /**
     * Framed style, used only for the cancel label; it needs context to be set so it can load the
     * frame drawable.
     */
    private void setWithBiankuang(TextView textView){
        textView.setTextColor(Color.parseColor("#4777cb"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            textView.setBackground(context.getResources().getDrawable(R.drawable.shoping_bt_back));
        }
    }
    @Override
    protected void bindView(MyOrderHolder holder, final MyOrder myOrder, final int grouppostion) {
        // Hidden first because holders are reused; only the TRADE_FINISHED branch shows the
        // buy-again button again.
        holder.bay_ange.setVisibility(View.GONE);
        // Each known member status sets the comment label and style and decides whether the
        // payment button shows; an unknown status hides the whole action row.
        if("WAIT_SELLER_SEND_GOODS".equals(myOrder.getStatus_member())){
            holder.shopComment.setText("等待取货");
            setNoBiankuang(holder.shopComment);
            holder.shopRelative.setVisibility(View.VISIBLE);
            holder.shopPayment.setVisibility(View.GONE);
        }else if("WAIT_BUYER_PAY".equals(myOrder.getStatus_member())){
            holder.shopComment.setText("取消订单");
            setWithBiankuang(holder.shopComment);
            holder.shopRelative.setVisibility(View.VISIBLE);
            holder.shopPayment.setVisibility(View.VISIBLE);
            // The payment button gets its tag and listener only here, the one state in which it is
            // visible.
            holder.shopPayment.setTag(grouppostion+"");
            holder.shopPayment.setOnClickListener(onClickListener);
        }else if("TRADE_CLOSED".equals(myOrder.getStatus_member())){
            holder.shopComment.setText("订单已关闭");
            setNoBiankuang(holder.shopComment);
            holder.shopRelative.setVisibility(View.VISIBLE);
            holder.shopPayment.setVisibility(View.GONE);
        }else if("WAIT_BUYER_CONFIRM_GOODS".equals(myOrder.getStatus_member())){
            holder.shopComment.setText("等待确认收货");
            setNoBiankuang(holder.shopComment);
            holder.shopRelative.setVisibility(View.VISIBLE);
            holder.shopPayment.setVisibility(View.GONE);
        }else if("TRADE_FINISHED".equals(myOrder.getStatus_member())){
            holder.shopComment.setText("订单已完成");
            setNoBiankuang(holder.shopComment);
            holder.shopRelative.setVisibility(View.VISIBLE);
            holder.shopPayment.setVisibility(View.GONE);
            holder.bay_ange.setVisibility(View.VISIBLE);
            holder.bay_ange.setTag(grouppostion+"");
            holder.bay_ange.setOnClickListener(onClickListener);
        }else if("TRADE_CLOSED_BY_SYSTEM".equals(myOrder.getStatus_member())){
            holder.shopComment.setText("订单已关闭");
            setNoBiankuang(holder.shopComment);
            holder.shopRelative.setVisibility(View.VISIBLE);
            holder.shopPayment.setVisibility(View.GONE);
        }else {
            holder.shopRelative.setVisibility(View.GONE);
        }

        if(myOrder.getOrderList()!=null){
            // Set to 1 only for orders waiting for the seller to send goods, otherwise 0; it is
            // passed to the nested adapter.
            final int istoPayment="WAIT_SELLER_SEND_GOODS".equals(myOrder.getStatus_member()) ? 1 : 0;
            if(holder.itemRecycler.getVisibility()==View.GONE){
                holder.itemRecycler.setVisibility(View.VISIBLE);
            }
            // A new layout manager and nested adapter are made on every bind, so a reused holder
            // keeps no line state from the order it showed before.
            holder.itemRecycler.setLayoutManager(new LinearLayoutManager(holder.itemRecycler.getContext()));
            ChildShopOrderAdapter childOrderAdapter= new ChildShopOrderAdapter(istoPayment);
            holder.itemRecycler.setAdapter(childOrderAdapter);
            childOrderAdapter.refresh(myOrder.getOrderList());
            childOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent=new Intent(context,MyOrderDetailsActivity2.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // At tap time, the order is looked up in the adapter's list by the captured
                    // row position, and the tapped line's order id is read; the trade id goes
                    // under the key Trade_sn.
                    intent.putExtra("order_id",list.get(grouppostion).getOrderList().get(position).getOrder_id());
                    intent.putExtra("Trade_sn",list.get(grouppostion).getTrade_id());
                    context.startActivity(intent);

                }
            });
            // Fills the my_order_num format string with the line count; for example, a list of 3
            // lines fills it with "3".
            holder.orderNum.setText(String.format(holder.orderNum.getContext().getString(R.string.my_order_num),((myOrder.getOrderList().size())+"")));
        }else {
            // An order without a line list hides the nested list; the count text is not updated
            // here.
            holder.itemRecycler.setVisibility(View.GONE);
        }
        Drawable drawable_unlike =context.getResources().getDrawable(R.mipmap.order_arrow);
        drawable_unlike.setBounds(0, 0, drawable_unlike.getMinimumWidth(), drawable_unlike.getMinimumHeight());
        // Clears every compound drawable on the shop name, so the arrow prepared above is not
        // shown.
        holder.shopName.setCompoundDrawables(null, null, null, null);

        holder.shopName.setText("主订单号："+(myOrder.getTrade_sn()!=null?myOrder.getTrade_sn():""));
        // A missing total is shown as "0".
        holder.shopMoney.setText(myOrder.getTotal_fee()!=null?myOrder.getTotal_fee():"0");
        holder.shopTime.setText(myOrder.getCreated_time() != null ? myOrder.getCreated_time() : "");
        // The phone and comment views get their tag and listener on every bind, whatever the
        // status.
        holder.phoneLinear.setTag(grouppostion+"");
        holder.phoneLinear.setOnClickListener(onClickListener);

        holder.shopComment.setTag(grouppostion+"");
        holder.shopComment.setOnClickListener(onClickListener);
    }

}
