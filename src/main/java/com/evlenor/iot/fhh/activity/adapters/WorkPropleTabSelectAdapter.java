/*
 * Shows three fixed tab labels padded with spaces and marks the one at selectedPosition. The host
 * sets the index through setSelectedPosition and then redraws, since getView reads the index on
 * each call.
 */
package com.evlenor.iot.fhh.activity.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlenor.iot.fhh.R;

public class WorkPropleTabSelectAdapter extends BaseAdapter {
	String[] slectMenu = new String[] { "   所在施工工地   ", "   考勤记录   ", "   资料变更记录   " };
	private LayoutInflater mInflater;
	/**
	 * Defaults to 0, so the first tab is selected.
	 */
	public int selectedPosition;
	public WorkPropleTabSelectAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return slectMenu.length;
	}
	@Override
	public Object getItem(int position) {
		return slectMenu[position];
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	public void setSelectedPosition(int _selectedPosition) {
		selectedPosition = _selectedPosition;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call.
		View v = mInflater.inflate(R.layout.work_prople_select_menu, null);
		TextView selectName = (TextView) v.findViewById(R.id.select_name);
		selectName.setText(slectMenu[position]);

		// The selected tab gets opaque white text on the shape_radius_work_select background. The
		// others get opaque grey (199, 199, 199) on the white color resource.
		if (position == selectedPosition) {
			selectName.setTextColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
			selectName.setBackgroundResource(R.drawable.shape_radius_work_select);
		}else {
			selectName.setTextColor(Color.argb(0xFF, 199, 199, 199));
			selectName.setBackgroundResource(R.color.white);
		}
		return v;
	}
}
