package com.pelvetra.intelligentcouplet.module_common.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Screen-for-result starter, as {@link ActivityHelper}; context is the host activity.
 */
public class ActivityStarter extends ActivityHelper {
    public final Activity context;

    public ActivityStarter(Activity activity) {
        super(activity);
        this.context = activity;
    }

    public void start(Intent intent, ResultListener callback) {
        startForResult(intent, callback);
    }

    public interface ResultCallback extends ResultListener {
    }
}
