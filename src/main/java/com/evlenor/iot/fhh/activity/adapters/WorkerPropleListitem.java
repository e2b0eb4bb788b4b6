/*
 * Binds each worker record to a list row. Glide loads the photo, text views show the name and a
 * contact/identity line, and a badge shows the access-state label from stypeMsg in colours chosen
 * by state. Rows are recycled through a ViewHolder kept in the view tag, so each bind must
 * overwrite every style an earlier bind may have changed.
 */
package com.evlenor.iot.fhh.activity.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.iot.fhh.R;
import com.evlenor.iot.fhh.activity.javaBean.WorkPropleData;
import com.bumptech.glide.Glide;

import java.util.List;

public class WorkerPropleListitem extends ArrayAdapter<WorkPropleData> {

    private Context context;
    /**
     * Row layout inflated for each new row; it must contain imageView, user_name, user_status and
     * time.
     */
    private int resourceId;

    private LayoutInflater mInflater;
    /**
     * Labels are indexed directly by getAccessState(), so the state must be 0 to 3; only state 2
     * falls through to the default badge styling.
     */
    String[] stypeMsg = new String[]{"新增审核中","门禁生效中","门禁未知状态","门禁被禁用"};

    public WorkerPropleListitem(Context context, int textViewResourceId, List<WorkPropleData> objects) {
        super(context, textViewResourceId, objects);
        this.resourceId = textViewResourceId;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WorkPropleData nowData = getItem(position);
        View view;
        ViewHolder viewHolder;
        // Child lookups run only when a fresh row is inflated; recycled rows take the holder from
        // the tag.
        if (convertView == null) {
            view = mInflater.inflate(resourceId, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) view.findViewById(R.id.imageView);

            viewHolder.user_name = (TextView) view.findViewById(R.id.user_name);
            viewHolder.user_status = (TextView) view.findViewById(R.id.user_status);
            // Read right after inflation and before any state styling, so these hold the layout's
            // own values; restoring them in the fallback branch stops a recycled row from keeping
            // the colours of state 0, 1 or 3.
            viewHolder.defaultStatusBackground = viewHolder.user_status.getBackground();
            viewHolder.defaultStatusColors = viewHolder.user_status.getTextColors();
            viewHolder.ids = (TextView) view.findViewById(R.id.time);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        // Runs on every bind, so a recycled row's picture is replaced by this worker's picture,
        // cropped to fill the view.
        Glide.with(context)
                .load(nowData.getPictureContent())
                .centerCrop()
                .into(viewHolder.imageView);

        // Each branch sets the badge background and text colour for states 0, 1 and 3; other
        // states get the layout's own badge styling.
        if (nowData.getAccessState() == 0) {
            String.format("   <font color='#67BEF8'>%s</font>   ", stypeMsg[nowData.getAccessState()]);
            viewHolder.user_status.setBackgroundResource(R.drawable.shape_radius_work_prople_type_1);
            viewHolder.user_status.setTextColor(context.getResources().getColorStateList(R.color.worker1));
        } else if (nowData.getAccessState() == 1) {
            String.format("   <font color='#FFC107'>  %s  </font>   ", stypeMsg[nowData.getAccessState()]);
            viewHolder.user_status.setBackgroundResource(R.drawable.shape_radius_work_prople_type_2);
            viewHolder.user_status.setTextColor(context.getResources().getColorStateList(R.color.worker2));
        } else if (nowData.getAccessState() == 3) {
            String.format("   <font color='#909090'>  %s  </font>   ", stypeMsg[nowData.getAccessState()]);
            viewHolder.user_status.setBackgroundResource(R.drawable.shape_radius_work_prople_type_3);
            viewHolder.user_status.setTextColor(context.getResources().getColorStateList(R.color.worker3));
        } else {
            viewHolder.user_status.setBackground(viewHolder.defaultStatusBackground);
            viewHolder.user_status.setTextColor(viewHolder.defaultStatusColors);
        }
        viewHolder.user_status.setText("  " + stypeMsg[nowData.getAccessState()] + "  ");
        viewHolder.user_name.setText(nowData.getWorkerName());
        // Contact number and identity are joined by " | "; a null value appears as the text null.
        viewHolder.ids.setText(nowData.getContactNumber() + " | " + nowData.getIdentity());

        return view;
    }

    private class ViewHolder {
        TextView user_name, user_status, ids;
        ImageView imageView;
        Drawable defaultStatusBackground;
        ColorStateList defaultStatusColors;
    }

}
