/*
 * Lists a worker's change history, one change per row: the change state, the changed content and
 * the change date in three text views. Row views are recycled through a ViewHolder kept in the
 * tag.
 */
package com.evlenor.iot.fhh.activity.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlenor.iot.fhh.R;
import com.evlenor.iot.fhh.activity.javaBean.WorkersDataChangeData;

import java.util.List;

public class WorkersDataChangeListItem extends ArrayAdapter<WorkersDataChangeData> {
    Context nowContext;
    /**
     * Row layout id; it must contain user_name, msg and time.
     */
    private int resourceId;

    private LayoutInflater mInflater;

    public WorkersDataChangeListItem(Context context, int textViewResourceId, List<WorkersDataChangeData> objects) {
        super(context, textViewResourceId, objects);
        this.resourceId = textViewResourceId;
        this.nowContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WorkersDataChangeData nowData = getItem(position);
        View view;
        ViewHolder viewHolder;
        // Views are looked up once per inflated row; recycled rows reuse the cached holder.
        if (convertView == null) {
            view = mInflater.inflate(resourceId, parent, false);

            viewHolder = new ViewHolder();

            viewHolder.user_name = (TextView) view.findViewById(R.id.user_name);
            viewHolder.msg = (TextView) view.findViewById(R.id.msg);
            viewHolder.time = (TextView) view.findViewById(R.id.time);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        // The state text goes into the view with id user_name, so on this row that view does not
        // hold a name.
        viewHolder.user_name.setText(nowData.getChangeState());
        viewHolder.msg.setText(nowData.getChangContent());
        viewHolder.time.setText(nowData.getChangeDate());
        return view;
    }

    private class ViewHolder {
        TextView user_name, msg, time;
    }

}
