/*
 * Lists remembered account names, each row with a delete icon. Tapping the icon removes that entry
 * from the adapter's own list and passes the shortened list to the registered
 * OnItemLayoutClickListener. That listener must be set before any click, because the adapter never
 * calls notifyDataSetChanged itself.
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
import com.android.bsch.lhproject.model.Rememberpassword;

import java.util.List;

public class NameAdapter extends BaseAdapter {
    private Context context;
    private List<Rememberpassword> list;
    private OnItemLayoutClickListener onItemLayoutClickListener;

    /**
     * The backing list is replaced by reference, so notifyDataSetChanged must follow for the rows
     * to match it.
     */
    public void setList(List<Rememberpassword> list) {
        this.list = list;
    }
    public NameAdapter(Context context,List<Rememberpassword> list) {
        this.context = context;
        this.list = list;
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
        return position;
    }
    /**
     * Caches the row's two child views in its tag, so recycled rows skip findViewById.
     */
    class Viewholder{
        TextView tv_list_item;
        ImageView delete;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Viewholder viewholder;
        // A null convertView means a new row, which is inflated and tagged. Otherwise the holder
        // stored in the recycled row's tag is reused.
        if (convertView==null) {
            convertView=LayoutInflater.from(context).inflate(R.layout.name_item,null);
            viewholder=new Viewholder();
            viewholder.tv_list_item=(TextView) convertView.findViewById(R.id.tv_list_item);
            viewholder.delete=(ImageView)convertView.findViewById(R.id.delete);
            convertView.setTag(viewholder);
        }else {
            viewholder=(Viewholder) convertView.getTag();
        }
        viewholder.tv_list_item.setText(list.get(position).getName().toString());
        // A new listener is attached on every bind. Without it, a recycled row's icon would still
        // remove the index captured for the row it showed before.
        viewholder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This changes the same list the adapter reads. The listener therefore receives
                // the list already shorter by one, e.g. three names become two.
                list.remove(position);
                onItemLayoutClickListener.onItemLayoutClick(list);
            }
        });
        return convertView;
    }

    public void setOnItemLayoutClickListener(OnItemLayoutClickListener onItemLayoutClickListener){
        this.onItemLayoutClickListener = onItemLayoutClickListener;
    }
    public interface OnItemLayoutClickListener{
        void onItemLayoutClick(List<Rememberpassword> list);
    }
}
