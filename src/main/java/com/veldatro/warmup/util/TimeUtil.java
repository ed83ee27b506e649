package com.veldatro.warmup.util;

import org.joda.time.DateTime;

import java.util.Date;

public class TimeUtil {

    /** How long ago the date was, as FormatUtils.getRecentlyTimeFormatText tells it. */
    public static String getTimeFormatText(Date date) {
        return FormatUtils.getRecentlyTimeFormatText(new DateTime(date));
    }
}
