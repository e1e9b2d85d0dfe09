/*
 * Supplies a grid of key cells, one for each map in valueList, and each cell shows that map's
 * "name" entry in a TextView. Cells are recycled through a PasswordView.ViewHolder stored in the
 * view's tag, and each bind sets again whether the key is enabled.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.view.PasswordView;

import java.util.ArrayList;
import java.util.Map;

public class KeyboardAdapter extends BaseAdapter {  
    private Context mContext;  
    /**
     * Kept by reference; getCount reads its size on every call, so changes made to it show only
     * after the adapter is refreshed.
     */
    private ArrayList<Map<String, String>> valueList;  
  
    public KeyboardAdapter(Context mContext, ArrayList<Map<String, String>> valueList) {  
        super();  
        this.mContext = mContext;  
        this.valueList = valueList;  
    }  
  
    @Override  
    public int getCount() {  
        return valueList.size();
    }  
  
    @Override  
    public Object getItem(int position) {  
        return valueList.get(position);  
    }  
  
    @Override  
    public long getItemId(int position) {  
        return position;
    }  
  
    @Override  
    public View getView(int position, View convertView, ViewGroup parent) { 
    	// The holder is stored as the tag when a cell is inflated and cast back when the cell is
    	// reused.
    	PasswordView.ViewHolder holder;	
        if (convertView == null) {
        	 // Inflated without a parent, so the layout params of the cell's root view come from
        	 // the grid rather than from the layout file.
        	 convertView = View.inflate(mContext, R.layout.item_gride,
        			 null);
        	 holder = new PasswordView.ViewHolder();
        	 holder.btnKey = (TextView) convertView
                     .findViewById(R.id.btn_keys);
             convertView.setTag(holder);
        } else {
        	holder = (PasswordView.ViewHolder) convertView.getTag();
        }  
        // A map without a "name" key yields null, which the TextView shows as empty text.
        holder.btnKey.setText(valueList.get(position).get("name"));
        // Only the tenth cell (position 9) is disabled. Every other cell is enabled on each bind.
        if (position == 9) {
			holder.btnKey.setEnabled(false);
		} else {
			holder.btnKey.setEnabled(true);
		}
        return convertView; 
    }  
    class ViewHolder {
    	public TextView btnKey;
    }
}
