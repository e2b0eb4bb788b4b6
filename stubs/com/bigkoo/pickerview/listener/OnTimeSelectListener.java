/*
 * Stand-in for the picker library's listener (4.x API; not served by any registry): given the
 * date chosen on the time wheels and the view the picker was shown for.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
