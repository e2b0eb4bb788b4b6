package com.pelvetra.intelligentcouplet.module_common.util;

/** The analytics stand-in (AnalyticsUtil) under the name some screens track with. */
public class StatisticsUtil extends AnalyticsUtil {

    private StatisticsUtil() {
    }

    public static void recordKnowledgeView(Object... args) { record("recordKnowledgeView", args); }
}
