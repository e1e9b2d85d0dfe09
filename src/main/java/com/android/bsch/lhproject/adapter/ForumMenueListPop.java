/*
 * Feeds a list of Cates into a list-style widget, one row per category showing only its name.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.Cates;

import java.util.ArrayList;
import java.util.List;

public class ForumMenueListPop extends BaseAdapter {
    Context context;
    /**
     * Held by reference, not copied, so changes to the caller's list show up on the next redraw.
     */
    List<Cates> aList;
    LayoutInflater inflater;

    public ForumMenueListPop(Context context, List<Cates> list) {
        this.context = context;
        this.aList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return aList.size();
    }

    /**
     * Swaps in a new list and asks the widget to redraw, so getCount and getView read the new
     * data.
     */
    public void setData(ArrayList<Cates> aList) {
        this.aList = aList;
        notifyDataSetChanged();

    }

    /**
     * Returns the position itself, not the Cates at that position.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHoler holer;
        // A row is inflated only when no recycled view is offered; the holder stored as tag lets a
        // recycled row skip findViewById.
        if (null == view) {
            view = inflater.inflate(R.layout.forum_menue_item, null);
            holer = new ViewHoler();
            holer.name = (TextView) view.findViewById(R.id.name);
        } else {
            holer = (ViewHoler) view.getTag();
        }
        Cates aCate = aList.get(i);
        holer.name.setText(aCate.getName());
        view.setTag(holer);
        return view;
    }

    class ViewHoler {
        TextView name;

    }
}
