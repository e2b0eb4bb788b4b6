package com.pelvetra.intelligentcouplet.module_common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelvetra.intelligentcouplet.main.data.bean.CodeEntity;

/**
 * Choice of a time range on the half hour ("HH:mm" to "HH:mm"); the listener gets both ends as
 * CodeEntity (code = minutes of the day, desc = "HH:mm") and closes the dialog itself.
 */
public class TimeRangeDialog {
    private static final String[] TIMES = new String[48];

    static {
        for (int i = 0; i < 48; i++) {
            TIMES[i] = String.format("%02d:%02d", i / 2, (i % 2) * 30);
        }
    }

    private final Context context;
    private String title = "";
    private int begin = 16;
    private int end = 36;
    private OnTimeRangeSelectedListener listener;
    private AlertDialog dialog;

    public TimeRangeDialog(Context context) {
        this.context = context;
    }

    private static int indexOf(String time, int fallback) {
        if (time != null) {
            for (int i = 0; i < TIMES.length; i++) {
                if (TIMES[i].equals(time)) {
                    return i;
                }
            }
        }
        return fallback;
    }

    /** Preselects the range (null keeps 08:00 to 18:00). */
    public void setTimeRange(String beginTime, String endTime) {
        begin = indexOf(beginTime, begin);
        end = indexOf(endTime, end);
    }

    public void setDialogTitle(String title) {
        this.title = title;
    }

    public void setOnTimeRangeSelectedListener(OnTimeRangeSelectedListener listener) {
        this.listener = listener;
    }

    private static CodeEntity entity(int index) {
        CodeEntity e = new CodeEntity();
        e.setCode(String.valueOf(index * 30));
        e.setDesc(TIMES[index]);
        return e;
    }

    private NumberPicker picker(int value) {
        NumberPicker p = new NumberPicker(context);
        p.setMinValue(0);
        p.setMaxValue(TIMES.length - 1);
        p.setDisplayedValues(TIMES);
        p.setValue(value);
        p.setWrapSelectorWheel(false);
        return p;
    }

    public void show() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker from = picker(begin);
        final NumberPicker to = picker(end);
        TextView dash = new TextView(context);
        dash.setText("至");
        root.addView(from, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(dash);
        root.addView(to, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(root)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                begin = from.getValue();
                end = to.getValue();
                if (listener != null) {
                    listener.onTimeRangeSelected(TimeRangeDialog.this, entity(begin), entity(end));
                } else {
                    dismiss();
                }
            }
        });
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnTimeRangeSelectedListener {
        void onTimeRangeSelected(TimeRangeDialog dialog, CodeEntity begTime, CodeEntity endTime);
    }
}
