/*
 * Shows cart lines in a ListView and lets each row's plus and minus buttons change its quantity in
 * place. Quantities are kept as strings on the CartData objects. Each button updates the object,
 * redraws the list and reports the goods id and cart line id to a callback set by the owner. Both
 * callbacks must be set before a button is pressed, because the listeners call them without a null
 * check.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.ShoppingCartDelModel;

import java.util.List;

public class ShopCartAdapter extends BaseAdapter {

    Context context;

    List<ShoppingCartDelModel.CartData> aList;

    LayoutInflater inflater;


    public ShopCartAdapter(Context context, List<ShoppingCartDelModel.CartData> aList) {
        this.context = context;
        this.aList = aList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return aList.size();
    }

    /**
     * Replaces the backing list and redraws the rows.
     */
    public void setData(List<ShoppingCartDelModel.CartData> aList) {
        this.aList = aList;
        notifyDataSetChanged();
    }

    /**
     * Returns the position itself rather than the cart line.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHoler holer;
        // A new row inflates cart_item and looks up its views; a recycled row gets its holder back
        // from the tag set at the end of this method.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cart_item, null);
            holer = new ViewHoler();
            holer.name = (TextView) convertView.findViewById(R.id.name);
            holer.acount = (TextView) convertView.findViewById(R.id.acount);
            holer.item_num = (TextView) convertView.findViewById(R.id.item_num);
            holer.add = (ImageView) convertView.findViewById(R.id.add);
            holer.delete = (ImageView) convertView.findViewById(R.id.delete);
        } else {

            holer = (ViewHoler) convertView.getTag();
        }
        // The plus and minus listeners capture this line and this position, and both are replaced
        // on every bind.
        final ShoppingCartDelModel.CartData mBean = aList.get(position);
        holer.name.setText(mBean.getTitle());
        holer.acount.setText("￥" + mBean.getPrice());
        holer.item_num.setText(mBean.getQuantity());
        holer.add.setTag(position + "");
        holer.delete.setTag(position + "");
        holer.add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A null quantity counts as 0. The new count is written back as a string, so "3"
                // becomes "4", and then the add callback receives type "add".
                int acount = 0;
                acount = Integer.parseInt(mBean.getQuantity() != null ? mBean.getQuantity() : "0");
                acount = acount + 1;
                mBean.setQuantity(String.valueOf(acount));
                holer.item_num.setText(mBean.getQuantity());
                ShopCartAdapter.this.notifyDataSetChanged();
                onClickAddItem.add(mBean.getGoods_id(), "add", mBean.getId());
            }
        });
        holer.delete.setOnClickListener(new View.OnClickListener() {
            int acount = 0;

            @Override
            public void onClick(View v) {


                // The delete callback fires before any local change, with type "del". Above 1 the
                // quantity drops by one, at exactly 1 the line is removed from the list, and at 0
                // or below nothing changes locally.
                acount = Integer.parseInt(mBean.getQuantity() != null ? mBean.getQuantity() : "0");
                onClickDeleItem.dele(mBean.getGoods_id(), "del", mBean.getId());
                if (acount > 1) {
                    acount = acount - 1;
                    mBean.setQuantity(String.valueOf(acount));
                    holer.item_num.setText(mBean.getQuantity());
                    ShopCartAdapter.this.notifyDataSetChanged();
                } else if (acount == 1) {
                    aList.remove(position);
                    ShopCartAdapter.this.notifyDataSetChanged();
                }
            }
        });

        // Stores the holder on the row so the recycled branch above can read it back.
        convertView.setTag(holer);
        return convertView;
    }

    class ViewHoler {
        TextView name, acount, item_num;
        ImageView add, delete;
    }

    /**
     * Click handler that parses the row position from the string tag set in getView and looks up
     * that cart line. It forwards the line's goods id and line id to the add or delete callback,
     * chosen by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.add) {
                int position = Integer.parseInt(v.getTag().toString());
                ShoppingCartDelModel.CartData item = aList.get(position);
                onClickAddItem.add(item.getGoods_id(), "add", item.getId());


            }
            if (v.getId() == R.id.delete) {
                int position = Integer.parseInt(v.getTag().toString());
                ShoppingCartDelModel.CartData item = aList.get(position);
                onClickDeleItem.dele(item.getGoods_id(), "add", item.getId());
            }
        }


    };
    /**
     * Receives plus-button presses.
     */
    OnClickAddItem onClickAddItem;

    public void setOnClickAddItem(OnClickAddItem onClickAddItem) {
        this.onClickAddItem = onClickAddItem;
    }

    /**
     * Arguments are goods id, action string and cart line id.
     */
    public interface OnClickAddItem {
        public void add(String id, String type, String cartId);
    }

    public interface OnClickDeleItem {
        public void dele(String id, String type, String cartId);
    }

    /**
     * Receives minus-button presses, with arguments in the same order as OnClickAddItem.
     */
    OnClickDeleItem onClickDeleItem;

    public void setOnClickDeleItem(OnClickDeleItem onClickDeleItem) {
        this.onClickDeleItem = onClickDeleItem;
    }
}
