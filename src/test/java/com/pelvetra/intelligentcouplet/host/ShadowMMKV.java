package com.pelvetra.intelligentcouplet.host;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of MMKV under Robolectric: its native library has no host build, so
 * initialize (what MyApplication.initApplicaton calls once privacy consent is given) answers the
 * storage folder without loading it.
 */
@Implements(MMKV.class)
public class ShadowMMKV {

    @Implementation
    protected static String initialize(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }
}
