/*
 * Contract for exposing CardViews by position, their count and a base elevation.
 */
package com.pelvetra.intelligentcouplet.adapter;

import android.support.v7.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 6;
    float getBaseElevation();//基线

    CardView getCardViewAt(int position);
    int getCount();
}
