/*
 * Fills each row with a work site's construction address and its start-to-end date range. Row
 * views are reused through a ViewHolder stored in the view tag.
 */
package com.evlenor.iot.fhh.activity.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlenor.iot.fhh.R;
import com.evlenor.iot.fhh.activity.javaBean.WorkersAdressData;

import java.util.List;

public class WorkersAdressListItem extends ArrayAdapter<WorkersAdressData> {
    Context nowContext;
    /**
     * Row layout inflated per item; it must contain user_name and time views.
     */
    private int resourceId;

    private LayoutInflater mInflater;

    public WorkersAdressListItem(Context context, int textViewResourceId, List<WorkersAdressData> objects) {
        super(context, textViewResourceId, objects);
        this.resourceId = textViewResourceId;
        this.nowContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WorkersAdressData nowData = getItem(position);
        View view;
        ViewHolder viewHolder;
        // Child views are inflated and cached only for a fresh row; recycled rows reuse the holder
        // from their tag.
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
        viewHolder.user_name.setText(nowData.getConstructionAdress());
        // Shown as start~end; a missing date shows as null on its side of the tilde.
        viewHolder.msg.setText(nowData.getConstructionStartDate() + "~" + nowData.getConstructionEndDate());
        return view;
    }

    private class ViewHolder {
        TextView user_name, msg;
    }

}
