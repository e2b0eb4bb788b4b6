// Stand-in for the plate-number keyboard library (not served by any registry): which keys the
// keyboard offers for a position of the plate.
package com.parkingwang.keyboard.engine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KeyboardEngine {

    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final String DIGITS = "0123456789";

    private boolean hideOKKey = true;

    public void setHideOKKey(boolean hide) {
        hideOKKey = hide;
    }

    public boolean isHideOKKey() {
        return hideOKKey;
    }

    /** Province names first, then the issuing letter, then letters and digits. */
    public List<String> keysFor(int position) {
        String chars = position == 0 ? PROVINCES : position == 1 ? LETTERS : DIGITS + LETTERS;
        return new ArrayList<>(Arrays.asList(chars.split("(?!^)")));
    }
}
