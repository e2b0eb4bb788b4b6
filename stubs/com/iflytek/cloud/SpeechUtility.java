// Plain stand-in for the speech vendor's SDK (not served by any registry; an outside engine).
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }

    public boolean destroy() {
        return true;
    }
}
