/*
 * Feeds a BaseAdapter list of vehicle service orders, one row per Veceivepackage, showing name,
 * phone, appointment time, tradesn, lube name and licence. Rows reuse their child views through a
 * Viewholder kept as the row's tag. A completion block appears only for a non-empty completion
 * time, and a scan button appears only while status is "0"; tapping it passes the row position to
 * the registered listener. setList only replaces the list reference, so the caller must call
 * notifyDataSetChanged to redraw.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.Veceivepackage;

import java.util.ArrayList;
import java.util.List;

public class VehiclemAdapter extends BaseAdapter {
    private Context context;
    private List<Veceivepackage> list;
    private OnItemLayoutClickListener onItemLayoutClickListener;

    public List<Veceivepackage> getList() {
        return list;
    }

    public void setList(List<Veceivepackage> list) {
        this.list = list;
    }

    /**
     * The adapter starts with an empty list so getCount returns 0 before setList is called;
     * passing null to setList would make getCount throw.
     */
    public VehiclemAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Viewholder holder;
        // A new row is inflated and its child views are looked up once; a recycled row takes them
        // back from its tag instead of calling findViewById again.
        if (convertView == null) {
            // Because the parent passed is null, the root layout params from the XML are not
            // applied to the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.vehiclemedical_item, null);
            holder = new Viewholder();
            holder.yu_name = (TextView) convertView.findViewById(R.id.yu_name);
            holder.yu_phone = (TextView) convertView.findViewById(R.id.yu_phone);
            holder.yu_time = (TextView) convertView.findViewById(R.id.yu_time);
            holder.dd_number = (TextView) convertView.findViewById(R.id.dd_number);
            holder.time_wc = (TextView) convertView.findViewById(R.id.time_wc);
            holder.relay = (RelativeLayout) convertView.findViewById(R.id.relay);
            holder.rhy_type = (TextView) convertView.findViewById(R.id.rhy_type);
            holder.scan_btn = (TextView) convertView.findViewById(R.id.scan_btn);
            holder.car_id = (TextView) convertView.findViewById(R.id.car_id);
            holder.rly = (RelativeLayout) convertView.findViewById(R.id.rly);
            convertView.setTag(holder);
        } else {
            holder = (Viewholder) convertView.getTag();
        }
        holder.yu_name.setText(list.get(position).getName());
        holder.yu_phone.setText(list.get(position).getPhone());
        holder.yu_time.setText(list.get(position).getAppointment_time());
        holder.dd_number.setText(list.get(position).getTradesn());
        // A null or empty completion time hides the completion block, and any other value shows it
        // with the time.
        if (list.get(position).getComplete_time()!=null){
            if (list.get(position).getComplete_time().equals("")){
                holder.relay.setVisibility(View.GONE);
            }else {
                holder.relay.setVisibility(View.VISIBLE);
                holder.time_wc.setText(list.get(position).getComplete_time());
            }
        } else {
            holder.relay.setVisibility(View.GONE);
        }
        System.out.println("+++++++++++++error++++++++++++++++++++++" + list.get(position).getLube_type());
        // rly is set visible on every bind, so a recycled row always shows it.
        holder.rly.setVisibility(View.VISIBLE);
        //润滑油
        holder.rhy_type.setText(list.get(position).getLube_name());
        // A status of "0" shows the scan button and any other status hides it; a null status
        // throws here.
        if (list.get(position).getStatus().equals("0")) {
            holder.scan_btn.setVisibility(View.VISIBLE);
        } else {
            holder.scan_btn.setVisibility(View.GONE);
        }
        // A fresh listener is set on each bind so the captured position matches the row the view
        // now shows. With no listener registered, the tap is ignored.
        holder.scan_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemLayoutClickListener != null)
                    onItemLayoutClickListener.onItemLayoutClick(position);
            }
        });
        holder.car_id.setText(list.get(position).getLicence());
        return convertView;
    }

    /**
     * Caches a row's child views so getView can rebind without further lookups.
     */
    class Viewholder {
        TextView yu_name;
        TextView yu_phone;
        TextView yu_time;
        TextView dd_number;
        TextView time_wc;
        RelativeLayout relay;
        TextView rhy_type;
        TextView scan_btn;
        TextView car_id;
        RelativeLayout rly;
    }

    /**
     * The listener is read when a tap happens, not at bind time, so setting it after rows are
     * drawn still takes effect.
     */
    public void setOnItemLayoutClickListener(OnItemLayoutClickListener onItemLayoutClickListener) {
        this.onItemLayoutClickListener = onItemLayoutClickListener;
    }

    public interface OnItemLayoutClickListener {
        void onItemLayoutClick(int position);
    }
}
