// Stand-in for the zxing-library helper (not served by any registry): the set-up the app calls at
// start. The scanner here sizes its preview by its layout's SurfaceView, so there is nothing to
// keep; decoding is done by the served com.google.zxing core.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {

    public static void initDisplayOpinion(Context context) {
    }
}
