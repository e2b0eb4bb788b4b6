/*
 * Binds VolationData items to rows showing adjustment state, content, find date, the person
 * responsible and the end date. The state text is colored according to its code. Child views are
 * cached in a ViewHolder tag, so a recycled row is rebound without lookups.
 */
package com.evlenor.iot.fhh.activity.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlenor.iot.fhh.R;
import com.evlenor.iot.fhh.activity.javaBean.VolationData;

import java.util.List;

public class VolationListItem  extends ArrayAdapter<VolationData> {

    private int resourceId;
    private LayoutInflater mInflater;
    /**
     * Kept to reach color resources when coloring the state text.
     */
    private Context nowContext;

    public VolationListItem(Context context, int textViewResourceId, List<VolationData> objects) {
        super(context, textViewResourceId, objects);
        resourceId = textViewResourceId;
        mInflater = LayoutInflater.from(context);
        nowContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VolationData nowData = getItem(position);
        View view;
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(resourceId, parent,false);
            viewHolder = new ViewHolder();
            viewHolder.status = (TextView) convertView.findViewById(R.id.status);
            viewHolder.type = (TextView) convertView.findViewById(R.id.type);
            viewHolder.find_time = (TextView) convertView.findViewById(R.id.find_time);
            viewHolder.find_prople =(TextView) convertView.findViewById(R.id.find_prople);
            viewHolder.end_time = (TextView) convertView.findViewById(R.id.end_time);
            convertView.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.status.setText(nowData.getAdjustState());
        // Code "0" colors the state with volation1 and "1" with volation2; any other code leaves
        // the text color the view already has. The code is compared by calling equals on the
        // getter's result, so a null code throws NullPointerException.
        if (nowData.getAdjustStateCode().equals("0")){
            viewHolder.status.setTextColor(nowContext.getResources().getColorStateList(R.color.volation1));
        }else if (nowData.getAdjustStateCode().equals("1")){
            viewHolder.status.setTextColor(nowContext.getResources().getColorStateList(R.color.volation2));
        }

        // The type view shows the item's content text, not a separate type field.
        viewHolder.type.setText(nowData.getContent());
        viewHolder.find_time.setText(nowData.getFindDate());
        viewHolder.find_prople.setText(nowData.getAdjustPerson());
        viewHolder.end_time.setText(nowData.getAdjustEndDate());
        return convertView;
    }

    /**
     * Five text views found once per inflated row.
     */
    private class ViewHolder {
        TextView status;
        TextView type;
        TextView find_prople;
        TextView find_time;
        TextView end_time;
    }
}
