/*
 * Formats times as short Chinese relative-age text, or as hours and minutes remaining, both
 * measured from the current time.
 */
package com.veldatro.warmup.util;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public final class FormatUtils {

	private static final long minute = 1000 * 60;
	private static final long hour = minute * 60;
	private static final long day = hour * 24;
	private static final long week = day * 7;
	/**
	 * A month is taken as 31 days and a year as 12 such months.
	 */
	private static final long month = day * 31;
	private static final long year = month * 12;

	private FormatUtils() {}

	public static String getRecentlyTimeFormatText(DateTime date) {
		String text = null;

		if (date != null) {
			DateTime now = new DateTime();
			// Picks the largest unit the difference strictly exceeds: 3h30m gives 3小时前, exactly
			// one hour gives 60分钟前, and a future time or one under a minute gives 刚刚.
			long diff = now.getMillis() - date.getMillis();

			if (diff > year) {
				text = diff / year + "年前";
			} else if (diff > month) {
				text = diff / month + "个月前";
			} else if (diff > week) {
				text = diff / week + "周前";
			} else if (diff > day) {
				text = diff / day + "天前";
			} else if (diff > hour) {
				text = diff / hour + "小时前";
			} else if (diff > minute) {
				text = diff / minute + "分钟前";
			} else {
				text = "刚刚";
			}
		}

		return text;
	}

	public static String getRestTimeFormatText(DateTime endTime) {
		DateTime now = new DateTime();
		// The time-only period type has no days, so 30 hours left prints 30:00; seconds are
		// dropped.
		Period period = new Period(now, endTime, PeriodType.time());
		return String.format("%02d", period.getHours()) 
				+ ":"
				+ String.format("%02d", period.getMinutes());
	}

}
