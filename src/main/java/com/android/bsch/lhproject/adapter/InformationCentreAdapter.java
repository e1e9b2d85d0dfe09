/*
 * Lists GetPackModle messages in a RecyclerView, and each row shows one of two layouts from
 * item_information_centre. Rows whose form is "1" show a title, content, time and an unread
 * marker; every other row shows only content and time. setmList replaces the data and refreshes
 * the view, setSocketList makes later binds force the form to "1", and removeItem deletes one
 * entry and refreshes the whole list.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.net.GetPackModle;
import com.android.bsch.lhproject.view.MyViewHolder;

import java.util.List;

public class InformationCentreAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<GetPackModle> mList;
    /**
     * When true, each bind writes "1" into the model's form, which changes the model held in mList
     * and not just how it is shown.
     */
    private boolean socketList = false;
    public InformationCentreAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * The caller's list is kept by reference, so the caller's later changes show up at the next
     * refresh.
     */
    public void setmList(List<GetPackModle> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * No refresh is triggered here; the flag only affects rows bound afterwards.
     */
    public void setSocketList(boolean socketList) {
        this.socketList = socketList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_information_centre, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        if(socketList){
            mList.get(position).setForm("1");
        }
        // A null form falls through to the second layout. Both branches set the visibility of both
        // layouts, so a recycled holder never shows the two at once.
        if(mList.get(position).getForm()!=null && mList.get(position).getForm().equals("1")){
            viewHolder.linear_infor_center_1.setVisibility(View.VISIBLE);
            viewHolder.linxt.setVisibility(View.GONE);
            viewHolder.second_leve.setText(mList.get(position).getTitle());
            viewHolder.second_level.setText(mList.get(position).getContent());
            viewHolder.add_time.setText(mList.get(position).getAdd_time());
            // Status "0" shows the unread marker; putting the literal first keeps a null status
            // from throwing.
            if("0".equals(mList.get(position).getStatus())){
                viewHolder.noread.setVisibility(View.VISIBLE);
            }else {
                viewHolder.noread.setVisibility(View.GONE);
            }
        }else{
            viewHolder.linear_infor_center_1.setVisibility(View.GONE);
            viewHolder.linxt.setVisibility(View.VISIBLE);
            // Null content or time become empty text in this layout, while the first layout passes
            // them to setText as they are.
            viewHolder.content.setText(mList.get(position).getContent()!=null?mList.get(position).getContent():"");
            viewHolder.time1.setText(mList.get(position).getAdd_time()!=null?mList.get(position).getAdd_time():"");
        }
    }

    @Override
    public int getItemCount() {
        // mList stays null until setmList is called, which gives zero rows.
        return mList != null ? mList.size() : 0;
    }

    /**
     * position must lie within mList; notifyDataSetChanged rebinds every row instead of animating
     * the single removal.
     */
    public void removeItem(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }
}
