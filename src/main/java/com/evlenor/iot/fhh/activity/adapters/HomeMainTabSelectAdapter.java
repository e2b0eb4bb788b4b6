/*
 * Supplies a row of tab labels from a string array and marks the one whose index equals
 * selectedPosition. The caller sets the selection with setSelectedPosition. getView reads that
 * field on each call, so the host view must redraw for a change to show.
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

public class HomeMainTabSelectAdapter extends BaseAdapter {
    String[] slectMenu = new String[] { "项目工地", "我的工地" };
    private LayoutInflater mInflater;
    /**
     * Starts at 0, so the first tab is shown as selected until a caller changes it.
     */
    public int selectedPosition;
    /**
     * The array passed here replaces the default labels and sets the number of tabs.
     */
    public HomeMainTabSelectAdapter(Context context,String[]newMenu) {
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
        // A new view is inflated on every call, and convertView is not reused.
        View v = mInflater.inflate(R.layout.home_select_menu_item, null);
        TextView selectName = (TextView) v.findViewById(R.id.select_name);
        selectName.setText(slectMenu[position]);
        TextView select_status=(TextView)v.findViewById(R.id.select_status);

        // The selected tab shows its status marker and an opaque white label. Other tabs hide the
        // marker and use white at alpha 125, about half opacity.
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
