/*
 * Binds Commodity items into FlagshipHolder rows and reports row actions to three caller-set
 * listeners. For each item, bindView fills image, title, price, comment, rating and sales texts.
 * It then sets per-row click listeners that update the item's quantity string and call the add or
 * delete listener with the goods id and cart id. Buy-now calls the confirm listener with the item
 * id. All listeners must be set before any row is tapped, because the click handlers call them
 * without null checks.
 */
package com.android.bsch.lhproject.base;

import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.model.Commodity;
import com.bumptech.glide.Glide;

/**
 * Description:旗舰店适配器
 */
public class FlagshipAdapter extends BaseRecyAdapter<FlagshipHolder, Commodity> {
    /**
     * The three listeners below are set by the caller; each stays null until its setter is called.
     */
    OnClickAddItem onClickAddItem;
    OnClickDeleItem onClickDeleItem;
    OnClickConfirmItem onClickConfirmItem;
    /**
     * Both fields are overwritten on each bindView call, so they hold the ids of the row bound
     * most recently, not of any row that was tapped.
     */
    String goodsid;
    String id;
    public interface OnClickAddItem {
        void add(String goodid,String type,String carid);
    }

    public void setOnClickAddItem(OnClickAddItem onClickAddItem) {
        this.onClickAddItem = onClickAddItem;
    }

    public interface OnClickDeleItem {
        void dele(String goodid,String type,String carid);
    }

    public void setOnClickDeleItem(OnClickDeleItem onClickDeleItem) {
        this.onClickDeleItem = onClickDeleItem;
    }
    public interface OnClickConfirmItem{
        void confirm(String goodid);
    }
    public void setOnClickConfirmItem(OnClickConfirmItem onClickConfirmItem){
        this.onClickConfirmItem=onClickConfirmItem;
    }
    /**
     * Routes a click by view id to the matching listener, using the shared goodsid and id fields
     * rather than the ids of the clicked row.
     */
    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId()==R.id.add){
                onClickAddItem.add(goodsid,"add",id);
            }
            if (v.getId()==R.id.delete){
                onClickDeleItem.dele(goodsid,"add",id);
            }
            if (v.getId()==R.id.buy_now){
                onClickConfirmItem.confirm(goodsid);
            }
        }
    };
    @Override
    protected int getItemLayout() {
        return R.layout.item_commodity_list;
    }

    @Override
    protected FlagshipHolder getHolder(View view) {
        return new FlagshipHolder(view);
    }

    @Override
    protected void bindView(final FlagshipHolder holder, final Commodity commodity, int position) {
        // Appending an empty string turns a null image URL into the text "null" instead of passing
        // null to Glide; the placeholder shows while the image loads.
        Glide.with(holder.commentTv.getContext()).load(commodity.getImageUrl() + "").asBitmap().placeholder(R.drawable.forum_default_img).into(holder.commodityImg);
        holder.titleTv.setText(commodity.getTitle());
        holder.moneyTv.setText("¥" + commodity.getPrice());
        holder.commentTv.setText(commodity.getRates_num() + "条评论");
        holder.praiseTv.setText(commodity.getScores_num() + "%好评");
        // A null, empty or "0" discount hides the discount line; any other value sets its text.
        if (commodity.getMax_discount() == null || commodity.getMax_discount().equals("") || commodity.getMax_discount().equals("0")) {
            holder.maxdiscount.setVisibility(View.GONE);
        } else {
            holder.maxdiscount.setText("最多可抵扣：¥" + commodity.getMax_discount());
            holder.maxdiscount.setVisibility(View.GONE);
        }
        // A null sales volume is shown as 0.
        if (commodity.getSalesProVolume() != null) {
            holder.money_tv1.setText("销量：" + commodity.getSalesProVolume());
        } else {
            holder.money_tv1.setText("销量：0");
        }

        String quantity="";
        if (commodity.getQuantity()!=null){
            quantity=commodity.getQuantity();
        }else{
            quantity="0";
        }
        // A null quantity becomes "0" first; a non-numeric string makes parseInt throw
        // NumberFormatException here.
        int stock=Integer.parseInt(quantity);
        if (stock<=0){
            holder.item_num.setText("0");
            holder.item_num.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
        }else {
            holder.item_num.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
            holder.item_num.setText(commodity.getQuantity());
        }
        // Copies this item's ids into the shared fields that the onClickListener field reads.
        goodsid=commodity.getId();
        id=commodity.getCart_id();
        // The tag stores the row position as a string, for example "3" for the fourth row.
        holder.buy_now.setTag(""+position);
        holder.buy_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickConfirmItem.confirm(commodity.getId());
            }
        });
        // An item whose id equals "99" gets its own add behaviour; getId() must not be null here
        // or equals throws.
        if (commodity.getId().equals("99")){
            // For that item, when its quantity is "1", add only sets the quantity to 1 again and
            // skips the add listener.
            if ("1".equals(commodity.getQuantity())){
                holder.add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commodity.setQuantity(String.valueOf(1));
                        holder.item_num.setText(commodity.getQuantity());
                        notifyDataSetChanged();
                    }
                });
            }else {
                holder.add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the quantity at click time and treats null as 0. With "2", the
                        // listener is called and the quantity becomes "3".
                        int num = Integer.parseInt(commodity.getQuantity() != null ? commodity.getQuantity() : "0");
                        onClickAddItem.add(commodity.getId(), "add", commodity.getCart_id());
                        commodity.setQuantity(String.valueOf(num + 1));
                        holder.item_num.setText(commodity.getQuantity());
                        notifyDataSetChanged();
                    }
                });
            }
        }else{
            holder.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num = Integer.parseInt(commodity.getQuantity() != null ? commodity.getQuantity() : "0");
                    onClickAddItem.add(commodity.getId(), "add", commodity.getCart_id());
                    commodity.setQuantity(String.valueOf(num + 1));
                    holder.item_num.setText(commodity.getQuantity());
                    notifyDataSetChanged();
                }
            });
        }
        // Delete tells the listener with type "del" and then lowers the quantity by one, so from
        // "1" the quantity becomes "0".
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(commodity.getQuantity() != null ? commodity.getQuantity() : "0");
                onClickDeleItem.dele(commodity.getId(), "del", commodity.getCart_id());
                commodity.setQuantity(String.valueOf(num - 1));
                holder.item_num.setText(commodity.getQuantity());
                notifyDataSetChanged();
            }
        });
    }
}
