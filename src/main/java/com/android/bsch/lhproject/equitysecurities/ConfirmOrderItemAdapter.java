/*
 * Lists Includes entries of an order confirmation as single-choice rows of confirgoods_item3,
 * where one entry's select is "1" and the others are "0". Tapping a row's toggle or its type
 * layout selects that row and requests a redraw so the toggle images follow the flags. The tap
 * then reports the position to OnClickConfirmItem. setDefault applies the same selection from code
 * without calling the listener. The list is held by reference, so the flags are written into the
 * caller's objects.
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

public class ConfirmOrderItemAdapter extends BaseAdapter {

    Context context;
    List<OrderConfirmNewModel.Goods.Includes> typelist = new ArrayList<>();
    /**
     * Must be set before any row is tapped, since both tap handlers call it directly.
     */
    OnClickConfirmItem onClickConfirmItem;
    private OnItemLayoutClickListener onItemLayoutClickListener;

    public ConfirmOrderItemAdapter(Context context, List<OrderConfirmNewModel.Goods.Includes> typelist) {
        this.context = context;
        this.typelist = typelist;
    }

    public void setOnClickConfirmItem(OnClickConfirmItem onClickConfirmItem) {
        this.onClickConfirmItem = onClickConfirmItem;
    }

    public void setOnItemLayoutClickListener(OnItemLayoutClickListener onItemLayoutClickListener) {
        this.onItemLayoutClickListener = onItemLayoutClickListener;
    }

    /**
     * Marks position as the only selected entry; a position outside 0 to size-1 clears every entry
     * to "0", since no index matches.
     */
    public void setDefault(int position) {
        for (int i = 0; i < typelist.size(); i++) {
            if (position == i) {
                typelist.get(i).setSelect("1");
            } else {
                typelist.get(i).setSelect("0");
            }
        }
        notifyDataSetChanged();
    }

    int id;
    private View.OnClickListener onClickListener = new View.OnClickListener() {


        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.select) {

                onClickConfirmItem.confirm(id);

            }


        }
    };


    @Override
    public int getCount() {
        return typelist.size();
    }

    @Override
    public Object getItem(int position) {
        return typelist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.confirgoods_item3, null);
            viewHolder = new ViewHolder();
            viewHolder.select = (ImageView) convertView.findViewById(R.id.select);
            viewHolder.licens = (TextView) convertView.findViewById(R.id.licens);
            viewHolder.type = (RelativeLayout) convertView.findViewById(R.id.type);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Only exactly "1" shows the open toggle, and any other value, such as "0" or "true",
        // shows the closed one. Each entry needs a non-null select before it is drawn.
        if (typelist.get(position).getSelect().equals("1")) {
            viewHolder.select.setBackground(context.getResources().getDrawable(R.mipmap.shopping_toggle_gary_open));
        } else {
            viewHolder.select.setBackground(context.getResources().getDrawable(R.mipmap.shopping_toggle_gary_close));
        }


        viewHolder.licens.setText(typelist.get(position).getMateriel_name());


            // The listener is reattached on each getView with the final position captured, so a
            // recycled row reports its current position. The listener is called after the flags
            // are set and the redraw is requested.
            viewHolder.select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < typelist.size(); i++) {
                        if (position == i) {
                            typelist.get(i).setSelect("1");
                        } else {
                            typelist.get(i).setSelect("0");
                        }
                    }
                    ;
                    notifyDataSetChanged();
                    onClickConfirmItem.confirm(position);
                }
            });

        // Tapping anywhere on the type layout does exactly what tapping the toggle does.
        viewHolder.type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < typelist.size(); i++) {
                    if (position == i) {
                        typelist.get(i).setSelect("1");
                    } else {
                        typelist.get(i).setSelect("0");
                    }
                }
                ;
                notifyDataSetChanged();
                onClickConfirmItem.confirm(position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView select;
        RelativeLayout type;
        TextView licens;
    }

    public interface OnItemLayoutClickListener {
        void onItemLayoutClick(int itemposition);
    }

    /**
     * Receives the zero-based index in typelist of the entry just selected.
     */
    public interface OnClickConfirmItem {
        void confirm(int position);
    }
}
