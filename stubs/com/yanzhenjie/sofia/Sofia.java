// Stand-in for the Sofia status-bar library (not served by any registry): sets the activity
// window's status and navigation bar colours and the status bar's font shade. Written from the
// app's callers.
package com.yanzhenjie.sofia;

import android.app.Activity;

public class Sofia {

    public static Bar with(Activity activity) {
        return new Bar(activity);
    }
}
