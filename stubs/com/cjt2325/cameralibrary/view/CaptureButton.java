// Plain stand-in for the camera view library (not served by any registry; a device): the shutter
// button, with the shortest and longest recording time.
package com.cjt2325.cameralibrary.view;

import android.content.Context;
import android.widget.Button;

public class CaptureButton extends Button {

    private int minDuration = 1500;
    private int duration = 10000;

    public CaptureButton(Context context) {
        super(context);
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
