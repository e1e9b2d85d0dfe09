/*
 * Binds Commodity items into FlagshipHolder1 rows of item_commodity_list, showing image, title,
 * price, comment count, rating, optional discount, sales and cart quantity. Add and remove taps
 * change the item's quantity string in place, report the goods id, an action word and the cart id
 * to the host's listeners, and redraw the whole list. Buy taps report only the goods id. The
 * matching listener must be set before a tap, since each click calls it directly.
 */
package com.android.bsch.lhproject.base;

import android.view.View;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.model.Commodity;
import com.bumptech.glide.Glide;

public class RedFlagshipAdapter extends BaseRecyAdapter<FlagshipHolder1, Commodity> {

    OnClickAddItem onClickAddItem;
    OnClickDeleItem onClickDeleItem;
    OnClickConfirmItem onClickConfirmItem;
    /**
     * goodsid and id are overwritten on every bindView, so they hold the ids of the row bound
     * last, not of any particular row.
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
    protected void bindView(final FlagshipHolder1 holder, final Commodity commodity, final int position) {

        holder.operate.setVisibility(View.GONE);//都可进件按钮 屏蔽按钮

        // The image is loaded as a bitmap, with the placeholder drawable shown while it loads.
        Glide.with(holder.commentTv.getContext())
                .load("" + commodity.getImageUrl())
                .asBitmap()
                .placeholder(R.drawable.forum_default_img)
                .into(holder.commodityImg);
        holder.titleTv.setText(commodity.getTitle());
        holder.moneyTv.setText("¥" + commodity.getPrice());
        holder.commentTv.setText(commodity.getRates_num() + "条评论");
        holder.praiseTv.setText(commodity.getScores_num() + "%好评");

        // The discount line shows only for a non-null, non-empty value that is not exactly "0";
        // for example "0.00" is still shown.
        if (commodity.getMax_discount() != null && !commodity.getMax_discount().isEmpty() && !commodity.getMax_discount().equals("0")) {

            holder.maxdiscount.setText("最多可抵扣：¥" + commodity.getMax_discount());
            holder.maxdiscount.setVisibility(View.VISIBLE);
        } else {
            holder.maxdiscount.setVisibility(View.GONE);
        }
        if (commodity.getSalesProVolume() != null) {
            holder.money_tv1.setText("销量：" + commodity.getSalesProVolume());
        } else {

            holder.money_tv1.setText("销量：0");
        }
        String quantity = "0";
        // A null quantity counts as "0", and a value of 0 or less hides both the count and the
        // remove button. parseInt throws for a non-integer string such as "1.0".
        if (0 >= Integer.parseInt(commodity.getQuantity() != null ? commodity.getQuantity() : quantity)) {
            holder.item_num.setText("0");
            holder.item_num.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
        } else {

            holder.item_num.setVisibility(View.VISIBLE);

            holder.delete.setVisibility(View.VISIBLE);
            holder.item_num.setText(commodity.getQuantity());
        }


        goodsid = commodity.getId();

        id = commodity.getCart_id();

        holder.add.setTag(position + "");
        holder.delete.setTag(position + "");
        holder.buy_now.setTag(position + "");



        // Listeners are reattached on each bind and capture this row's commodity, so a tap acts on
        // the item shown in this holder.
        holder.buy_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickConfirmItem.confirm(commodity.getId());
            }
        });
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String quantity = "0";
                int num = Integer.parseInt(commodity.getQuantity() != null ? commodity.getQuantity() : quantity);

                // The listener is called before the local count changes; for example quantity "2"
                // sends "add" and then shows "3".
                onClickAddItem.add(commodity.getId(), "add", commodity.getCart_id());
                commodity.setQuantity(String.valueOf(num+1));

                holder.item_num.setText(commodity.getQuantity());
                // notifyDataSetChanged rebinds every row, which re-evaluates the count and
                // remove-button visibility from the new quantity.
                notifyDataSetChanged();
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String quantity = "0";
               int num = Integer.parseInt(commodity.getQuantity() != null ? commodity.getQuantity() : quantity);
                // Remove sends "del" and lowers the count by one; for example "1" becomes "0", and
                // the redraw then hides the count and the remove button.
                onClickDeleItem.dele(commodity.getId(), "del", commodity.getCart_id());
                commodity.setQuantity(String.valueOf(num-1));
                holder.item_num.setText(commodity.getQuantity());
                notifyDataSetChanged();
            }
        });

    }


    @Override
    protected FlagshipHolder1 getHolder(View view) {
        return new FlagshipHolder1(view);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_commodity_list;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {


        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.add) {//添加

                onClickAddItem.add(goodsid, "add", id);

            }
            if (v.getId() == R.id.delete) {//移除
                onClickDeleItem.dele(goodsid, "add", id);
            }
            if (v.getId() == R.id.buy_now) {//立即购买

                onClickConfirmItem.confirm(goodsid);

            }

        }
    };

    /**
     * Both item callbacks receive the goods id, the action word passed from bindView in the number
     * parameter, and the cart id.
     */
    public interface OnClickAddItem {
        void add(String goodsid, String number, String id);
    }

    public interface OnClickDeleItem {
        void dele(String goodsid, String number, String id);
    }

    public interface OnClickConfirmItem {
        void confirm(String goodsid);
    }


}
