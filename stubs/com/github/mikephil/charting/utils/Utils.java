// Stand-in for the MPAndroidChart library (not served by any registry): size and number helpers.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class Utils {

    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text);
    }

    public static int calcTextHeight(Paint paint, String text) {
        Rect r = new Rect();
        paint.getTextBounds(text, 0, text.length(), r);
        return r.height();
    }

    /** The number with the given decimals; separateThousands adds "," between thousands. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        BigDecimal value = new BigDecimal(Float.toString(number)).setScale(digitCount, RoundingMode.HALF_UP);
        if (!separateThousands) {
            return value.toPlainString();
        }
        String pattern = digitCount > 0 ? "%,." + digitCount + "f" : "%,d";
        return digitCount > 0 ? String.format(java.util.Locale.US, pattern, value.doubleValue())
                : String.format(java.util.Locale.US, pattern, value.longValue());
    }
}
