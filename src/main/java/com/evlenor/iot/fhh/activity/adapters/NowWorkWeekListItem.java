/*
 * Binds delay application records to list rows: a numbered heading, the delay date, requested
 * days, reason, review state and opinion, plus an icon chosen from the review code. Row child
 * views are found once and cached in a ViewHolder kept as the view tag. Later binds of a recycled
 * row reuse that holder.
 */
package com.evlenor.iot.fhh.activity.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.iot.fhh.R;
import com.evlenor.iot.fhh.activity.javaBean.NowWorkWeekListData;

import java.util.List;

public class NowWorkWeekListItem extends ArrayAdapter<NowWorkWeekListData> {
    private int resourceId;
    private LayoutInflater mInflater;
    public NowWorkWeekListItem(Context context, int textViewResourceId, List<NowWorkWeekListData> objects) {
        super(context, textViewResourceId, objects);
        resourceId = textViewResourceId;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NowWorkWeekListData nowData = getItem(position);
        View view;
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(resourceId, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.status = (TextView) convertView.findViewById(R.id.status);
            viewHolder.to_time = (TextView) convertView.findViewById(R.id.to_time);
            viewHolder.to_day = (TextView) convertView.findViewById(R.id.to_day);
            viewHolder.to_why = (TextView) convertView.findViewById(R.id.to_why);
            viewHolder.to_power = (TextView) convertView.findViewById(R.id.to_power);
            viewHolder.to_msg = (TextView) convertView.findViewById(R.id.to_msg);
            viewHolder.imageView2 = (ImageView) convertView.findViewById(R.id.imageView2);
            convertView.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        // The heading number is the row position plus one, so position 0 shows record 1 and
        // position 4 shows record 5. Two spaces pad each side of the label.
        String showType = String.format("  " + "延期申请记录" + "%s  ", String.valueOf(position + 1));
        viewHolder.status.setText(showType);
        // Each of these getters is shown as returned, with no formatting.
        viewHolder.to_time.setText(nowData.getDelayDate());
        viewHolder.to_day.setText(nowData.getApplyDelayDay());
        viewHolder.to_why.setText(nowData.getDelayReason());
        viewHolder.to_power.setText(nowData.getReviewState());
        viewHolder.to_msg.setText(nowData.getReviewOpinion());

        // Only examine code 1 shows the pass icon; 0, 2 and any other integer show nopass. The
        // code must parse as a decimal integer or parseInt throws NumberFormatException, and it is
        // parsed again in each branch the check reaches.
        if (Integer.parseInt(nowData.getExamineCode()) == 0) {
            viewHolder.imageView2.setImageResource(R.drawable.nopass);
        } else if (Integer.parseInt(nowData.getExamineCode()) == 1) {
            viewHolder.imageView2.setImageResource(R.drawable.pass);
        } else if (Integer.parseInt(nowData.getExamineCode()) == 2) {
            viewHolder.imageView2.setImageResource(R.drawable.nopass);
        } else {
            viewHolder.imageView2.setImageResource(R.drawable.nopass);
        }
        return convertView;
    }

    /**
     * Holds the row's icon and six text views.
     */
    private class ViewHolder {
        ImageView imageView2;
        TextView to_msg;
        TextView to_power;
        TextView to_why;
        TextView to_day;
        TextView to_time;
        TextView status;
    }
}
