/*
 * Stand-in for the picker library's time picker (4.x API; not served by any registry), written
 * from the app's calls: wheels for the year, month, day, hour, minute and second that setType
 * names, kept inside the range from setRangDate (1900 to 2100 by default); the month and day
 * wheels follow the chosen year and month. returnData hands the chosen date to the listener.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Calendar start;
    private final Calendar end;
    /** year, month (1-12), day, hour, minute, second */
    private final int[] value = new int[6];
    /** the smallest value each wheel shows */
    private final int[] low = new int[6];
    private final WheelView[] wheels = new WheelView[6];
    /** the range each wheel shows now, so a wheel is refilled only when it changes */
    private final int[] shownLow = new int[6];
    private final int[] shownHigh = {-1, -1, -1, -1, -1, -1};

    public TimePickerView(PickerOptions options) {
        super(options);
        start = copyOrDefault(options.startDate, 1900, 0, 1);
        end = copyOrDefault(options.endDate, 2100, 11, 31);
        boolean[] type = options.type;
        for (int i = 0; i < 6; i++) {
            if (type != null && i < type.length && type[i]) {
                final int field = i;
                wheels[i] = addWheel();
                wheels[i].setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        value[field] = low[field] + index;
                        updateWheels();
                    }
                });
            }
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static Calendar copyOrDefault(Calendar given, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        if (given != null) {
            c.setTimeInMillis(given.getTimeInMillis());
        } else {
            c.set(year, month, day);
        }
        return c;
    }

    /** A date outside the range shows as the nearest end of the range. */
    public void setDate(Calendar given) {
        Calendar date = given;
        if (date.before(start)) {
            date = start;
        } else if (date.after(end)) {
            date = end;
        }
        value[0] = date.get(Calendar.YEAR);
        value[1] = date.get(Calendar.MONTH) + 1;
        value[2] = date.get(Calendar.DAY_OF_MONTH);
        value[3] = date.get(Calendar.HOUR_OF_DAY);
        value[4] = date.get(Calendar.MINUTE);
        value[5] = date.get(Calendar.SECOND);
        updateWheels();
    }

    /** Keeps the value inside the range and shows each wheel's choices for it. */
    private void updateWheels() {
        int startYear = start.get(Calendar.YEAR);
        int endYear = end.get(Calendar.YEAR);
        int startMonth = start.get(Calendar.MONTH) + 1;
        int endMonth = end.get(Calendar.MONTH) + 1;
        int[] high = new int[6];
        low[0] = startYear;
        high[0] = endYear;
        value[0] = clamp(value[0], low[0], high[0]);
        low[1] = value[0] == startYear ? startMonth : 1;
        high[1] = value[0] == endYear ? endMonth : 12;
        value[1] = clamp(value[1], low[1], high[1]);
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(value[0], value[1] - 1, 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        low[2] = value[0] == startYear && value[1] == startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1;
        high[2] = value[0] == endYear && value[1] == endMonth ? Math.min(end.get(Calendar.DAY_OF_MONTH), days) : days;
        value[2] = clamp(value[2], low[2], high[2]);
        high[3] = 23;
        high[4] = 59;
        high[5] = 59;
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) {
                continue;
            }
            if (shownLow[i] != low[i] || shownHigh[i] != high[i]) {
                List<String> items = new ArrayList<>();
                for (int v = low[i]; v <= high[i]; v++) {
                    items.add((i == 0 ? String.valueOf(v) : String.format("%02d", v)) + LABELS[i]);
                }
                wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
                shownLow[i] = low[i];
                shownHigh[i] = high[i];
            }
            wheels[i].setCurrentItem(value[i] - low[i]);
        }
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    @Override
    public void returnData() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                value[i] = low[i] + wheels[i].getCurrentItem();
            }
        }
        if (mPickerOptions.timeSelectListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(value[0], value[1] - 1, value[2], value[3], value[4], value[5]);
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), clickView);
        }
    }
}
