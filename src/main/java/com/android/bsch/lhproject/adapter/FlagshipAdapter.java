/*
 * Binds each Commodity to one row of a list: a Glide image, title, price, comment count, praise
 * rate, sales volume and a cart quantity. The plus and minus taps first report the goods id, an
 * action word and the cart id to the host's listener. They then change the quantity in the model
 * and redraw the whole list, so the quantity badge and the minus button follow the new value. The
 * buy tap goes through one shared listener that reads the goods id stored as a keyed tag on the
 * button. All three listeners must be set before any tap, because the handlers call them directly.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.Commodity;
import com.bumptech.glide.Glide;

public class FlagshipAdapter extends BaseRecyAdapter<FlagshipSearchHolder,Commodity>{
    OnClickAddItem onClickAddItem;//增加数量
    OnClickDeleItem onClickDeleItem;//减少数量
    OnClickConfirmItem onClickConfirmItem;//立即购物
    /**
     * goodsid and id are overwritten on every bindView, so they always hold the ids of the row
     * bound last, not of the row that was tapped.
     */
    String goodsid;
    String id;
    public void setOnClickAddItem(OnClickAddItem onClickAddItem) {
        this.onClickAddItem = onClickAddItem;
    }
    public void setOnClickDeleItem(OnClickDeleItem onClickDeleItem) {
        this.onClickDeleItem = onClickDeleItem;
    }
    public void setOnClickConfirmItem(OnClickConfirmItem onClickConfirmItem) {
        this.onClickConfirmItem = onClickConfirmItem;
    }
    @Override
    protected void bindView(final FlagshipSearchHolder holder, final Commodity commodity, final int position) {
        Glide.with(holder.commentTv.getContext()).load(commodity.getImageUrl() + "").asBitmap().placeholder(R.drawable.forum_default_img).into(holder.commodityImg);
        holder.titleTv.setText(commodity.getTitle());
        holder.moneyTv.setText("¥" + commodity.getPrice() + "");
        holder.commentTv.setText(commodity.getRates_num() + "条评论");
        holder.praiseTv.setText(commodity.getScores_num() + "%好评");
        holder.money_tv1.setText(commodity.getSalesProVolume()!=null?"销量："+commodity.getSalesProVolume():"销量：0");
        // A null quantity counts as "0". Integer.parseInt throws NumberFormatException on text
        // that is not a number. At zero or below, the count and the minus button are hidden, so
        // only rows with a positive count offer a decrease.
        String quantity=commodity.getQuantity() != null ? commodity.getQuantity() : "0";
       if (Integer.parseInt(quantity) <=0){
           holder.item_num.setText("0");
           holder.item_num.setVisibility(View.GONE);
           holder.delete.setVisibility(View.GONE);
        }else {
           holder.item_num.setVisibility(View.VISIBLE);
           holder.delete.setVisibility(View.VISIBLE);
           holder.item_num.setText(commodity.getQuantity());
        }
        goodsid=commodity.getId();
        id=commodity.getCart_id();
        // The position tags are plain strings. The buy button also carries the goods id under the
        // R.id.buy_now key, and that keyed tag is what the shared listener passes on.
        holder.add.setTag(position + "");
        holder.delete.setTag(position + "");
        holder.buy_now.setTag(position + "");
        holder.buy_now.setTag(R.id.buy_now, commodity.getId());

        holder.buy_now.setOnClickListener(onClickListener);
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: quantity "2" calls add(id, "add", cartId) first, and then the model
                // becomes "3". notifyDataSetChanged rebinds every row, which is what shows the
                // count and the minus button when a row goes from 0 to 1.
                String quantity=commodity.getQuantity() != null ? commodity.getQuantity() : "0";
                int num = Integer.parseInt(quantity);
                onClickAddItem.add(commodity.getId(),"add",commodity.getCart_id()); //需要赋值的值
                commodity.setQuantity(num+1+"");
                holder.item_num.setText(commodity.getQuantity());
                notifyDataSetChanged();
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors the add path with "del". Going from "1" to "0" and rebinding hides
                // the count and the minus button again.
                String quantity=commodity.getQuantity() != null ? commodity.getQuantity() : "0";
                    int num = Integer.parseInt(quantity);
                    onClickDeleItem.dele(commodity.getId(),"del",commodity.getCart_id()); //需要赋值的值
                    commodity.setQuantity(num-1+"");
                    holder.item_num.setText(commodity.getQuantity());
                    notifyDataSetChanged();
            }
        });

    }

    @Override
    protected FlagshipSearchHolder getHolder(View view) {
        return new FlagshipSearchHolder(view);
    }
    @Override
    protected int getItemLayout() {
        return R.layout.item_commodity_list;
    }
    /**
     * Dispatches on view id. Only buy_now is wired to it here, and it reports the goods id tagged
     * on the clicked row.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.add) {
                onClickAddItem.add(goodsid,"add",id); //需要赋值的值
            }
            if (v.getId() == R.id.delete) {
                onClickDeleItem.dele(goodsid,"add",id); //需要赋值的值
            }
            if (v.getId() == R.id.buy_now) {
                onClickConfirmItem.confirm((String) v.getTag(R.id.buy_now));  //需要赋值的值
            }
        }
    };
    /**
     * type receives "add" from the row's plus handler. cart_id is the commodity's cart id and may
     * be null if the model has none.
     */
    public interface OnClickAddItem{
        void add(String goodsid,String type,String cart_id);//增加数量
    }
    /**
     * The row's minus handler calls this with type "del" before the local count is lowered.
     */
    public interface OnClickDeleItem{
        void dele(String goodsid,String type,String cart_id);
    }
    /**
     * goods is the goods id read from the buy button's keyed tag.
     */
    public interface OnClickConfirmItem{
        void confirm(String goods);
    }
}
