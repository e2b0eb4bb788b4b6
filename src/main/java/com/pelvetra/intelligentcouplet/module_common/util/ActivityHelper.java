package com.pelvetra.intelligentcouplet.module_common.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Screen-for-result starter: the name most screens use for {@link ActivityResultHelper}.
 * A {@link ResultListener} is a {@link ActivityResultHelper.Callback}.
 */
public class ActivityHelper extends ActivityResultHelper {
    public ActivityHelper(Activity activity) {
        super(activity);
    }

    /**
     * The result callback under either name the screens implement: onResult or
     * onActivityResult(resultCode, data). Implement one of them.
     */
    public interface ResultListener extends Callback {
        @Override
        default void onResult(int resultCode, Intent data) {
            onActivityResult(resultCode, data);
        }

        default void onActivityResult(int resultCode, Intent data) {
        }
    }
}
