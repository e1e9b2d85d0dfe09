/*
 * Holds the views of one station-type card. Each field is annotated with the layout id it is
 * filled from, and the fields are package-private so the binder and adapter in this package can
 * assign and read them.
 */
package com.android.bsch.lhproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseViewHolder;
import com.android.bsch.lhproject.ui.MyListView;

class Stationtypesettinghodle extends BaseViewHolder{
    @Bind(R.id.gw_name)
     TextView gw_name;
    @Bind(R.id.gw_time)
     TextView gw_time;
    @Bind(R.id.gw_ms)
     TextView gw_ms;
    @Bind(R.id.img)
     ImageView img;
    @Bind(R.id.bj)
    LinearLayout bj;
    @Bind(R.id.sc)
    LinearLayout sc;
    /**
     * Nested list of sub-stations, visible only while the item's type is not "0".
     */
    @Bind(R.id.list_view)
     MyListView list_view;
    @Bind(R.id.gw_relay)
     RelativeLayout gw_relay;
@Bind(R.id.button_text)
    TextView button_text;
    @Bind(R.id.gw_ms1)
    TextView gw_ms1;
    public Stationtypesettinghodle(View view) {
        super(view);
    }
}
