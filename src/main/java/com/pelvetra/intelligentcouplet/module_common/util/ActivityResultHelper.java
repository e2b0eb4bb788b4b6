package com.pelvetra.intelligentcouplet.module_common.util;

import android.app.Activity;

/**
 * Screen-for-result starter, as {@link ActivityHelper}.
 */
public class ActivityResultHelper extends ActivityHelper {
    public ActivityResultHelper(Activity activity) {
        super(activity);
    }

    public interface Callback extends ResultListener {
    }
}
