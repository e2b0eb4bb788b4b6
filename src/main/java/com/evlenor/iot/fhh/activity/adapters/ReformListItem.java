/*
 * Binds ReformInfoData items to rows showing a role icon, user name, send time, content and a
 * picture grid. Rows are recycled with a ViewHolder kept as the view tag. Each bind attaches a new
 * ImageAdapter, built from the item's picture list, to the row's GridView.
 */
package com.evlenor.iot.fhh.activity.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.iot.fhh.R;
import com.evlenor.iot.fhh.activity.javaBean.ReformInfoData;

import java.util.List;

public class ReformListItem extends ArrayAdapter<ReformInfoData>{
    /**
     * Four role icons, indexed here directly by the parsed role code.
     */
    int[]itemR = new int[]{R.drawable.identity1,R.drawable.identity2,R.drawable.identity3,R.drawable.identity4};
    private int resourceId;
    /**
     * Needed to build the ImageAdapter for each row.
     */
    Context nowContext;
    private LayoutInflater mInflater;
    public ReformListItem(Context context, int textViewResourceId, List<ReformInfoData> objects) {
        super(context, textViewResourceId, objects);
        resourceId = textViewResourceId;
        nowContext=context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReformInfoData nowData = getItem(position);
        View view;
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(resourceId, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.icno = (ImageView) convertView.findViewById(R.id.icno);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.time = (TextView) convertView.findViewById(R.id.time);
            viewHolder.msg = (TextView) convertView.findViewById(R.id.msg);
            viewHolder.image_list=(GridView)convertView.findViewById(R.id.image_list);
            convertView.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        // The role code must parse as an integer from 0 to 3: "0" selects identity1 and "3"
        // selects identity4. Other values throw, either on parsing or on the array index.
        int typeid = Integer.parseInt(nowData.getRoleCode());
        viewHolder.icno.setImageResource(itemR[typeid]);
        viewHolder.name.setText(nowData.getUserName());
        viewHolder.time.setText(nowData.getSendTime());
        viewHolder.msg.setText(nowData.getContent());
        // Replacing the grid adapter on each bind keeps a recycled row from showing the previous
        // item's pictures.
        ImageAdapter selectAdapter=new ImageAdapter(nowContext, nowData.getPictureContentlist());
        viewHolder.image_list.setAdapter(selectAdapter);
        return convertView;
    }

    /**
     * Child views found once when a row is inflated and reused for every later item bound to it.
     */
    private class ViewHolder {
        ImageView icno;
        TextView name;
        TextView time;
        TextView msg;
        GridView image_list;
    }
}
