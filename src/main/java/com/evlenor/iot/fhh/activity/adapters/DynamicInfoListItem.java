/*
 * Binds DynamicInfoData items to list rows that show a role icon, user name, send time, message
 * text and a grid of pictures. Rows are recycled through a ViewHolder held as the view tag. Each
 * bind gives the row's GridView a fresh ImageAdapter built from the item's picture list.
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
import com.evlenor.iot.fhh.activity.javaBean.DynamicInfoData;

import java.util.List;

public class DynamicInfoListItem extends ArrayAdapter<DynamicInfoData>{
    /**
     * Role icons indexed from zero; getView reads the entry at role code minus one.
     */
    int[]itemR = new int[]{R.drawable.identity1,R.drawable.identity2,R.drawable.identity3,R.drawable.identity4};
    private int resourceId;
    /**
     * Kept because each bind creates an ImageAdapter that needs a context.
     */
    Context nowContext;
    private LayoutInflater mInflater;
    public DynamicInfoListItem(Context context, int textViewResourceId, List<DynamicInfoData> objects) {
        super(context, textViewResourceId, objects);
        resourceId = textViewResourceId;
        nowContext=context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DynamicInfoData nowData = getItem(position);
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
        // The role code must be a decimal integer from 1 to 4: "1" selects identity1 and "4"
        // selects identity4. A non-numeric code throws NumberFormatException, and a value outside
        // that range throws ArrayIndexOutOfBoundsException.
        int typeid = Integer.parseInt(nowData.getRoleCode());
        viewHolder.icno.setImageResource(itemR[typeid-1]);
        viewHolder.name.setText(nowData.getUserName());
        if (nowData.getRoleCode().equals("1")){

        }else if (nowData.getRoleCode().equals("2")){

        }else if (nowData.getRoleCode().equals("3")){

        }
        viewHolder.time.setText(nowData.getSendTime());
        viewHolder.msg.setText(nowData.getContent());
        // A new adapter is set on every bind, so a recycled row never keeps the previous item's
        // pictures.
        ImageAdapter selectAdapter=new ImageAdapter(nowContext, nowData.getPictureContentList());
        viewHolder.image_list.setAdapter(selectAdapter);
        return convertView;
    }

    /**
     * Holds the five child views found when the row is first inflated.
     */
    private class ViewHolder {
        ImageView icno;
        TextView name;
        TextView time;
        TextView msg;
        GridView image_list;
    }
}
