package com.pelvetra.intelligentcouplet.module_common.widget.dialog;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Picks an appointment date and time; the callback gets "yyyy-MM-dd HH:mm".
 */
public class CustomPickTime {
    private final Context context;
    private TimeCallback callback;

    public CustomPickTime(Context context) {
        this.context = context;
    }

    public void setTimeCallback(TimeCallback callback) {
        this.callback = callback;
    }

    public void show() {
        final Calendar c = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int day) {
                new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        if (callback != null) {
                            callback.onChange(String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute));
                        }
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    public interface TimeCallback {
        void onChange(String chooseTime);
    }
}
