package com.evlenor.iot.fhh.activity.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date helpers working in seconds since the epoch. Dates are "yyyy-MM-dd" strings.
 */
public class TimeUtil {

    /**
     * Seconds since the epoch of the given date, or 0 when it can't be parsed.
     */
    public static long getTime(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** Month of the year, 1 to 12, of a time in seconds. */
    public static int getMonth(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        return calendar.get(Calendar.MONTH) + 1;
    }

    /** Day of the month of a time in seconds. */
    public static int getDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
