package com.pelvetra.intelligentcouplet.module_common.util;

public class DateUtils {
}
