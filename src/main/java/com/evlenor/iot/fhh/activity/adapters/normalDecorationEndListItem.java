package com.evlenor.iot.fhh.activity.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlenor.iot.fhh.R;
import com.evlenor.iot.fhh.activity.javaBean.DecorationData;

import java.util.List;

/**
 * Row adapter for decorations whose rectification is complete: the rows of
 * normalDecorationListItem plus the rectification completion date in etime.
 */
public class normalDecorationEndListItem extends normalDecorationListItem {

    public normalDecorationEndListItem(Context context, int textViewResourceId, List<DecorationData> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(R.id.etime)).setText(getItem(position).getAdjustCompleteDate());
        return view;
    }
}
