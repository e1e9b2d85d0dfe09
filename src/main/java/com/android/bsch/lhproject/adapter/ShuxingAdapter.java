/*
 * Supplies the rows of a wheel picker. Each row is an item_list layout whose one text field shows
 * the name of the ButeList at that position in the inherited mList. A holder stored as the row's
 * tag keeps the text view, so findViewById runs only once for each inflated row.
 */
package com.android.bsch.lhproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.model.ButeList;
import com.android.bsch.lhproject.ui.wheelview.adapter.BaseWheelAdapter;

public class ShuxingAdapter extends BaseWheelAdapter<ButeList> {

	private Context mContext;

	public ShuxingAdapter(Context context) {
		mContext = context;
	}

	@Override
	protected View bindView(final int position, View convertView,
			ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_list, null);
			holder.textView = (TextView) convertView
					.findViewById(R.id.item_name);
			convertView.setTag(holder);
			
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.textView.setText(mList.get(position).getName());
		return convertView;
	}

	static class ViewHolder {
		TextView textView;

	}
}
