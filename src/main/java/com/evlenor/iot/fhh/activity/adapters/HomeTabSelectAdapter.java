/*
 * Shows tab labels from a caller-given array, with one tab marked as selected, using the
 * select_menu_item layout. setSelectedPosition only stores the index. getView reads it each time,
 * so the host must redraw the tabs after changing it.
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

public class HomeTabSelectAdapter extends BaseAdapter {
	String[] slectMenu = new String[] { "项目工地", "我的工地" };
	private LayoutInflater mInflater;
	/**
	 * Defaults to 0, so the first tab starts selected.
	 */
	public int selectedPosition;
	public HomeTabSelectAdapter(Context context,String[]newMenu) {
		slectMenu =newMenu;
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
		// Inflates a new view per call; convertView is ignored.
		View v = mInflater.inflate(R.layout.select_menu_item, null);
		TextView selectName = (TextView) v.findViewById(R.id.select_name);
		selectName.setText(slectMenu[position]);
		TextView select_status=(TextView)v.findViewById(R.id.select_status);

		// The selected tab shows its status marker with opaque white text. The rest hide the
		// marker and use white at alpha 125.
		if (position == selectedPosition) {
			select_status.setVisibility(View.VISIBLE);
			selectName.setTextColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
		}else {
			select_status.setVisibility(View.GONE);
			selectName.setTextColor(Color.argb(125, 255, 255, 255));
		}
		return v;
	}
}
