package com.pelvetra.intelligentcouplet.module_common.util;

/** The analytics stand-in (AnalyticsUtil) under the name some screens track with. */
public class EventTrackUtil extends AnalyticsUtil {

    private EventTrackUtil() {
    }
}
