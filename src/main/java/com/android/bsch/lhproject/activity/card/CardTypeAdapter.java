/*
 * Renders CardListActivity's category strip as text items, each showing a title with its count in
 * parentheses unless its jinzhi is "1". Flag holds the selected position, which changeSelected
 * moves before redrawing. getView paints the selected item red and enabled and the rest grey and
 * disabled.
 */
package com.android.bsch.lhproject.activity.card;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.CardType;

import java.util.List;

public class CardTypeAdapter extends BaseAdapter {
    Context mContext;
    LayoutInflater mInflater;
    /**
     * The constructor stores the caller's list itself, so changes to it show after
     * notifyDataSetChanged.
     */
    List<CardType> mCardList;
    /**
     * Selected position; it starts at 0, so the first item is highlighted until the selection is
     * changed.
     */
    private int Flag;

    /**
     * Sets the selection without a redraw, unlike changeSelected.
     */
    public void Flag(int flag) {
        this.Flag = flag;
    }

    public CardTypeAdapter(Context mContext, List<CardType> mCardList) {
        this.mContext = mContext;
        this.mCardList = mCardList;
    }

    @Override
    public int getCount() {
        return mCardList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCardList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reuses a recycled row and its ViewHolder when one is given, inflating card_type_item
        // only for new rows.
        if (convertView == null) {
            mInflater = LayoutInflater.from(mContext);
            convertView = mInflater.inflate(R.layout.card_type_item, null);
            holder = new ViewHolder();
            holder.CardName = (TextView) convertView.findViewById(R.id.card_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (position == Flag) {
            holder.CardName.setEnabled(true);
            holder.CardName.setTextColor(Color.parseColor("#ff0000"));
        } else {
            holder.CardName.setEnabled(false);
            holder.CardName.setTextColor(Color.parseColor("#333333"));
        }

        CardType cardType = mCardList.get(position);
        // For example, title A with num 3 shows as A(3) when jinzhi is not "1".
        if (cardType.getJinzhi().equals("1")) {
            holder.CardName.setText(cardType.getTitle());
        } else {
            holder.CardName.setText(cardType.getTitle()+"("+cardType.getNum()+")");
        }
        return convertView;
    }
    public void changeSelected(int position) {
        // Skips the redraw when the already selected item is tapped again.
        if (position != Flag) {
            Flag = position;
            notifyDataSetChanged();
        }
    }

    class ViewHolder {
        TextView CardName;
    }
}
