// Plain stand-in for the camera view library (not served by any registry; a device): the bar
// holding the back and shutter buttons.
package com.cjt2325.cameralibrary.view;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

public class CaptureLayout extends LinearLayout {

    final Button btn_return;
    final CaptureButton btn_capture;

    public CaptureLayout(Context context) {
        super(context);
        btn_return = new Button(context);
        btn_return.setText("<");
        btn_capture = new CaptureButton(context);
        btn_capture.setText("O");
        addView(btn_return);
        addView(btn_capture);
    }

    /** Longest recording time, in milliseconds. */
    public void setDuration(int duration) {
        btn_capture.setDuration(duration);
    }

    public Button getReturnButton() {
        return btn_return;
    }

    public CaptureButton getCaptureButton() {
        return btn_capture;
    }
}
