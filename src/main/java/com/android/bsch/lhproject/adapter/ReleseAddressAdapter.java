/*
 * Lists location results as rows of name and address, reusing rows through a holder kept in each
 * view's tag. setData replaces the backing list and redraws. The constructor's list must not be
 * null, because getCount reads its size.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.PoiLocationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址列表
 */
public class ReleseAddressAdapter extends BaseAdapter {
	Context context;
	List<PoiLocationModel> aList;
	LayoutInflater inflater;
	
	public  ReleseAddressAdapter(Context context,List<PoiLocationModel> aList){
		this.context=context;
		this.aList=aList;
		inflater=LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return aList.size();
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
	 * Stores the given list reference itself, so later edits to that list show on the next redraw.
	 */
	public void setData(ArrayList<PoiLocationModel> aList){
		this.aList=aList;
		notifyDataSetChanged();
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHoler holer;
		// A new row is inflated only when no recycled view is given; its holder goes into the tag
		// so later binds skip the findViewById lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.address_adapter_item, null);
			holer = new ViewHoler();
			holer.name = (TextView) convertView.findViewById(R.id.name);
			holer.address = (TextView) convertView.findViewById(R.id.address);
			
			convertView.setTag(holer);
		} else {
			holer = (ViewHoler) convertView.getTag();
		}
		PoiLocationModel model=aList.get(position);
		holer.name.setText(model.getName());
		holer.address.setText(model.getAddress());
		return convertView;
	}
	
	class ViewHoler {
		TextView name;
		TextView address;
	}

}
