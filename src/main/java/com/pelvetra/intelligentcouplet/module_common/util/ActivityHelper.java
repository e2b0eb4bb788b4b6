package com.pelvetra.intelligentcouplet.module_common.util;

import android.app.Activity;

/**
 * Screen-for-result starter: the name most screens use for {@link ActivityResultHelper}.
 * A {@link ResultListener} is a {@link ActivityResultHelper.Callback}.
 */
public class ActivityHelper extends ActivityResultHelper {
    public ActivityHelper(Activity activity) {
        super(activity);
    }

    public interface ResultListener extends Callback {
    }
}
