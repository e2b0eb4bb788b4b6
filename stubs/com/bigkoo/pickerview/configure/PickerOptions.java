/*
 * Stand-in for the picker library's settings (not served by any registry): what a builder
 * collects and a picker view is made from.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    public int layoutRes;
    public CustomListener customListener;
    public ViewGroup decorView;

    public String titleText = "";
    public int titleBgColor = 0xfff5f5f5;
    public int bgColor = 0xffffffff;
    public int cancelColor = 0xff057dff;
    public int submitColor = 0xff057dff;
    public int textSizeContent = 18;
    public int textColorCenter = 0xff2a2a2a;
    public int textColorOut = 0xffa8a8a8;
    public int dividerColor = 0xffd5d5d5;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isCenterLabel = true;
    public boolean cancelable = true;
    public boolean isDialog;
    public boolean showAnim;
    public int layoutGravity = Gravity.BOTTOM;

    /** year, month, day, hour, minute, second */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
