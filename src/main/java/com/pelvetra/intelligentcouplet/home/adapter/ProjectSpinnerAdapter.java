package com.pelvetra.intelligentcouplet.home.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The project names of the sign screen's spinner.
 */
public class ProjectSpinnerAdapter extends ArrayAdapter<String> {

    public ProjectSpinnerAdapter(Context context, String[] projectNames) {
        super(context, android.R.layout.simple_spinner_item, projectNames);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
