/*
 * Binds each OrderConfirmNewModel.Goods.Includes entry of an order-confirmation list to a recycled
 * row, and writes user actions straight back into the items. Selection and quantity live in the
 * items as strings: select is "1" or "0", and num is a decimal count. Because of this, the
 * caller's list sees every change. Items with flag "1" toggle on their own and show price and
 * quantity controls, while the other items act as a single-choice group. After each change the
 * adapter redraws with notifyDataSetChanged and reports the position through a callback; these
 * callbacks are called without a null check, so they must be set before rows are tapped.
 */
package com.android.bsch.lhproject.equitysecurities;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.OrderConfirmNewModel;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderItemAdapter2 extends BaseAdapter {
    /**
     * After construction this field holds the caller's own list instance, not a copy, so edits
     * made here and by the caller are seen by both.
     */
    List<OrderConfirmNewModel.Goods.Includes> type2list = new ArrayList<OrderConfirmNewModel.Goods.Includes>();
    Context context;
    int id;
    OnClickConfirmItem   onClickConfirmItem;
    OnClick onClick;
    OnCartAdd onCartAdd;
    OnDelete onDelete;
    public ConfirmOrderItemAdapter2(Context context, List<OrderConfirmNewModel.Goods.Includes> type2list) {
        this.context = context;
        this.type2list = type2list;
    }
    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }
    public void setOnClickConfirmItem(OnClickConfirmItem onClickConfirmItem){
        this.onClickConfirmItem=onClickConfirmItem;
    }

    public void setOnCartAdd(OnCartAdd onCartAdd) {
        this.onCartAdd = onCartAdd;
    }

    public void setOnDelete(OnDelete onDelete) {
        this.onDelete = onDelete;
    }


    /**
     * Marks exactly the item at pos as selected and clears the rest; for example, setDefault(1) on
     * three items leaves select values "0", "1", "0". A pos outside 0..size-1 clears every item.
     */
    public void setDefault(int pos){
        for (int i=0;i<type2list.size();i++){
            if(pos==i){
                type2list.get(i).setSelect("1");
            }else{
                type2list.get(i).setSelect("0");
            }
        }
        notifyDataSetChanged();

    }
    @Override
    public int getCount() {
        return type2list.size(); }
    @Override
    public Object getItem(int position) {
        System.out.println("========sss:"+type2list.get(position));
        return type2list.get(position); }
    @Override
    public long getItemId(int position) {
        System.out.println("========sssff:"+position);
        return position; }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row is inflated once and its child views are cached in a ViewHolder tag; a recycled
        // view still shows the previous position's state, so content and listeners are reassigned
        // below on every call.
        ViewHolder mHolder = null;
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.confirgoods_item3, null);
            mHolder = new ViewHolder();
            mHolder.select = convertView.findViewById(R.id.select);
            mHolder.licens = convertView.findViewById(R.id.licens);
            mHolder.type = convertView.findViewById(R.id.type);
            mHolder.operate =convertView.findViewById(R.id.operate);
            mHolder.add =convertView.findViewById(R.id.add);
            mHolder.delete =convertView.findViewById(R.id.delete);
            mHolder.item_num =convertView.findViewById(R.id.item_num);
            mHolder.price=convertView.findViewById(R.id.price);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }



        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);

        final OrderConfirmNewModel.Goods.Includes item = type2list.get(position);
        // Flag "1" marks an item whose quantity can be edited: the operate controls and the price
        // appear and the count text is filled in, while other items hide both.
        if(type2list.get(position).getFlag().equals("1")){
            mHolder.operate.setVisibility(View.VISIBLE);
            mHolder.price.setVisibility(View.VISIBLE);
            mHolder.item_num.setText(type2list.get(position).getNum());
        }else{
            mHolder.operate.setVisibility(View.GONE);
            mHolder.price.setVisibility(View.GONE);
        }

        // The toggle image follows the item's select string, and only the exact value "1" counts
        // as selected.
        if(type2list.get(position).getSelect().equals("1")){
            mHolder.select.setBackground(context.getResources().getDrawable(R.mipmap.shopping_toggle_gary_open));
        }else{
            mHolder.select.setBackground(context.getResources().getDrawable(R.mipmap.shopping_toggle_gary_close));
        }
        mHolder.licens.setText(type2list.get(position).getMateriel_name());
        mHolder.price.setText("¥"+type2list.get(position).getPrice());


        // Listeners are recreated on every bind so that they capture this call's final position
        // rather than the position the recycled row had before.
        if(type2list.get(position).getFlag().equals("1")){
            mHolder.select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For flag-"1" items, both the select icon and the name toggle this item alone
                    // and leave the selection of other items unchanged.
                    if(type2list.get(position).getSelect().equals("1")){
                        type2list.get(position).setSelect("0");
                    }else{
                        type2list.get(position).setSelect("1");
                    }
                    notifyDataSetChanged();
                    onClickConfirmItem.confirm(position);
                    System.out.println("=======position:"+position);

                }
            });

            mHolder.licens.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(type2list.get(position).getSelect().equals("1")){
                        type2list.get(position).setSelect("0");
                    }else{
                        type2list.get(position).setSelect("1");
                    }
                    // The item's select value is already updated when confirm runs, so the
                    // callback sees the new state whichever of the two calls comes first.
                    onClickConfirmItem.confirm(position);
                    notifyDataSetChanged();
                }
            });


        }else{

            // For other items, tapping the icon or the name selects this position and clears all
            // the others, using the same loop as setDefault.
            mHolder.select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i=0;i<type2list.size();i++){
                        if(position==i){
                            type2list.get(i).setSelect("1");
                        }else{
                            type2list.get(i).setSelect("0");
                        }
                    }
                    notifyDataSetChanged();
                    onClickConfirmItem.confirm(position);
                }
            });

        mHolder.licens.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i=0;i<type2list.size();i++){
                    if(position==i){
                        type2list.get(i).setSelect("1");
                    }else{
                        type2list.get(i).setSelect("0");
                    }
                }
                notifyDataSetChanged();
                onClickConfirmItem.confirm(position);

            }
        });
        }
        mHolder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds one to the stored count string before notifying onCartAdd; for example, "2"
                // becomes "3". A count that is not numeric makes parseInt throw
                // NumberFormatException.
                int num  = Integer.parseInt(type2list.get(position).getNum());
                num = num + 1;
                type2list.get(position).setNum(num + "");
                onCartAdd.cartAdd(position);
                notifyDataSetChanged();

            }
        });
        mHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A count of "0" is left as it is, so tapping here never takes it from "0" to
                // "-1", but onDelete is still told about the tap.
                if(type2list.get(position).getNum().equals("0")){

                }else{
                    int num  = Integer.parseInt(type2list.get(position).getNum());
                    num =  num - 1;
                    type2list.get(position).setNum(num + "");
                }

                onDelete.cartdelete(position);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Keeps the row's looked-up child views so that recycled rows skip findViewById.
     */
    static class ViewHolder {
        public ImageView select;
        public   ImageView add,delete;
        public RelativeLayout type ,operate;
        public TextView licens,item_num,price;
    }

    public interface OnClick {
        void confirm(OrderConfirmNewModel.Goods.Includes model);
    }

    /**
     * Receives the position of an item whose count has just been raised in the list.
     */
    public interface OnCartAdd {
        void cartAdd(int position);
    }
    public interface OnDelete {
        void cartdelete(int position);
    }

   /**
    * Receives the position whose selection changed, called after the list has already been
    * updated.
    */
   public interface OnClickConfirmItem {
        void confirm(int position);
    }
}
