package com.pelvetra.intelligentcouplet.module_common.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The watermark camera's saved choices: flash mode of each camera and whether the tips were shown.
 */
public class CameraSettings {
    private static final String FILE = "camera_settings";
    private final SharedPreferences sp;

    public CameraSettings(Context context) {
        sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public String getFrontFlashMode() { return sp.getString("front_flash", "off"); }
    public void saveFrontFlashMode(String mode) { sp.edit().putString("front_flash", mode).apply(); }
    public String getBackFlashMode() { return sp.getString("back_flash", "off"); }
    public void saveBackFlashMode(String mode) { sp.edit().putString("back_flash", mode).apply(); }
    public boolean isTipsShown() { return sp.getBoolean("tips_shown", false); }
    public void setTipsShown(boolean shown) { sp.edit().putBoolean("tips_shown", shown).apply(); }
}
