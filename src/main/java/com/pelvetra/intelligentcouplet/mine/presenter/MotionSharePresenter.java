package com.pelvetra.intelligentcouplet.mine.presenter;

import android.app.Activity;

/**
 * Presenter of the motion share page. The page gets its data through its web page's bridge, so
 * this one holds only the screen.
 */
public class MotionSharePresenter {

    private final Activity activity;

    public MotionSharePresenter(Activity activity) {
        this.activity = activity;
    }
}
