/*
 * Binds DecorationData items to list rows showing state, renovation type, project, house, owner
 * contact, construction period, find date and a finder line. When no row is given, getView
 * inflates one and caches its child views in a ViewHolder tag; otherwise it reuses the row and its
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
import com.evlenor.iot.fhh.activity.javaBean.DecorationData;

import java.util.List;

public class GeneralViolatelListItem extends ArrayAdapter<DecorationData> {

    private int resourceId;
    private LayoutInflater mInflater;

    /**
     * Stores the row layout id for getView to inflate; the constructor also passes the id and the
     * list to ArrayAdapter, which supplies getItem and getCount.
     */
    public GeneralViolatelListItem(Context context, int textViewResourceId, List<DecorationData> objects) {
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
            // Inflated without attaching, since the list view adds the returned row itself.
            convertView = mInflater.inflate(resourceId, parent,false);
            viewHolder = new ViewHolder();
            viewHolder.status = (TextView) convertView.findViewById(R.id.status);
            viewHolder.type = (TextView) convertView.findViewById(R.id.type);
            viewHolder.project_name = (TextView) convertView.findViewById(R.id.project_name);
            viewHolder.house_name = (TextView) convertView.findViewById(R.id.house_name);
            viewHolder.proprietor = (TextView) convertView.findViewById(R.id.proprietor);
            viewHolder.period = (TextView) convertView.findViewById(R.id.period);
            viewHolder.find_time = (TextView) convertView.findViewById(R.id.find_time);
            viewHolder.find_people =(TextView) convertView.findViewById(R.id.find_people);
            convertView.setTag(viewHolder);
        } else {
            view = convertView;
            // This cast works because every row this adapter inflated got its holder tag in the
            // branch above.
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.status.setText(nowData.getConstructionState());
        viewHolder.type.setText(nowData.getRenovationType());
        viewHolder.project_name.setText(nowData.getProjectName());
        viewHolder.house_name.setText(nowData.getHoseName());
        // Owner name and phone joined by a bar; for example owner A and 555 give "A|555".
        viewHolder.proprietor.setText(nowData.getOwnerName()+"|"+nowData.getContactNumber());
        // The period text is the start date, a hyphen, then the end date.
        viewHolder.period.setText(nowData.getConstructionStartDate()+"-"+nowData.getConstructionEndDate());
        viewHolder.find_time.setText(nowData.getFindDate());
        // The finder view is filled from the owner name getter, the same value shown before the
        // bar in the proprietor line.
        viewHolder.find_people.setText(nowData.getOwnerName());
        return convertView;
    }

    /**
     * Child views are looked up once per inflated row and reused on every later bind.
     */
    private class ViewHolder {
        TextView status;
        TextView type;
        TextView project_name;
        TextView house_name;
        TextView proprietor;
        TextView period;
        TextView find_people;
        TextView find_time;
    }
}
