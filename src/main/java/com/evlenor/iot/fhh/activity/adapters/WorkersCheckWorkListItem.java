/*
 * Shows one attendance check per row, with the address in the user_name view and the check time in
 * the time view. Row views are recycled through a tagged ViewHolder.
 */
package com.evlenor.iot.fhh.activity.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlenor.iot.fhh.R;
import com.evlenor.iot.fhh.activity.javaBean.WorkersCheckWork;

import java.util.List;

public class WorkersCheckWorkListItem extends ArrayAdapter<WorkersCheckWork> {
    Context nowContext;
    /**
     * Row layout id; the inflated layout must provide user_name and time.
     */
    private int resourceId;

    private LayoutInflater mInflater;

    public WorkersCheckWorkListItem(Context context, int textViewResourceId, List<WorkersCheckWork> objects) {
        super(context, textViewResourceId, objects);
        this.resourceId = textViewResourceId;
        this.nowContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WorkersCheckWork nowData = getItem(position);
        View view;
        ViewHolder viewHolder;
        // findViewById runs only when a new row is inflated; reused rows take their holder from
        // the tag.
        if (convertView == null) {
            view = mInflater.inflate(resourceId, parent, false);

            viewHolder = new ViewHolder();

            viewHolder.user_name = (TextView) view.findViewById(R.id.user_name);
            viewHolder.msg = (TextView) view.findViewById(R.id.time);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.user_name.setText(nowData.getCheckWorkAdress());
        // The time text is shown exactly as the record holds it, with no formatting.
        viewHolder.msg.setText(nowData.getCheckWorkTime());
        return view;
    }

    private class ViewHolder {
        TextView user_name, msg;
    }

}
