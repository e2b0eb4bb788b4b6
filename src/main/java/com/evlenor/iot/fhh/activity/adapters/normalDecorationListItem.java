package com.evlenor.iot.fhh.activity.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlenor.iot.fhh.R;
import com.evlenor.iot.fhh.activity.javaBean.DecorationData;

import java.util.List;

/**
 * Row adapter for decorations under construction, completed or applying to quit. The layout passed
 * as textViewResourceId must contain every id looked up in getView.
 */
public class normalDecorationListItem extends ArrayAdapter<DecorationData> {

    private int resourceId;
    private LayoutInflater mInflater;

    public normalDecorationListItem(Context context, int textViewResourceId, List<DecorationData> objects) {
        super(context, textViewResourceId, objects);
        resourceId = textViewResourceId;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DecorationData nowData = getItem(position);
        View view;
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(resourceId, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.status = (TextView) convertView.findViewById(R.id.status);
            viewHolder.type = (TextView) convertView.findViewById(R.id.type);
            viewHolder.project_name = (TextView) convertView.findViewById(R.id.project_name);
            viewHolder.house_name = (TextView) convertView.findViewById(R.id.house_name);
            viewHolder.proprietor = (TextView) convertView.findViewById(R.id.proprietor);
            viewHolder.period = (TextView) convertView.findViewById(R.id.period);
            convertView.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.status.setText(nowData.getConstructionState());
        viewHolder.type.setText(nowData.getRenovationType());
        viewHolder.project_name.setText(nowData.getProjectName());
        viewHolder.house_name.setText(nowData.getHoseName());
        viewHolder.proprietor.setText(nowData.getOwnerName() + "|" + nowData.getContactNumber());
        viewHolder.period.setText(nowData.getConstructionStartDate() + "-" + nowData.getConstructionEndDate());
        return convertView;
    }

    private class ViewHolder {
        TextView status;
        TextView type;
        TextView project_name;
        TextView house_name;
        TextView proprietor;
        TextView period;
    }
}
