/*
 * Formats times, money amounts and contact details for display, and checks strings for email,
 * phone and http URL shape. The methods are independent static helpers; maskContact reuses isEmail
 * and isPhoneNumber to pick its masking rule.
 */
package app.util;

import android.text.TextUtils;
import android.text.format.DateUtils;

import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public final class FormatUtils
{
	private static final long MILLIS_PER_MINUTE = DateUtils.MINUTE_IN_MILLIS;
	private static final long MILLIS_PER_HOUR = DateUtils.HOUR_IN_MILLIS;
	private static final long MILLIS_PER_DAY = DateUtils.DAY_IN_MILLIS;
	private static final long MILLIS_PER_WEEK = MILLIS_PER_DAY * 7;
	/**
	 * A month counts as 31 days and a year as 12 such months, or 372 days.
	 */
	private static final long MILLIS_PER_MONTH = MILLIS_PER_DAY * 31;
	private static final long MILLIS_PER_YEAR = MILLIS_PER_DAY * 372;

	private FormatUtils ()
	{
	}

	public static String timeAgo (DateTime dateTime)
	{
		String timeAgo = null;

		if (dateTime != null)
		{
			long now = new DateTime ().getMillis ();
			long time = dateTime.getMillis ();
			// Each branch needs strictly more than one unit, and integer division truncates: 90
			// minutes, or 5,400,000 ms, gives 1 hour. Exactly one minute, or a future time, falls
			// to the last branch.
			long delta = now - time;

			if (delta > MILLIS_PER_YEAR)
			{
				timeAgo = delta / MILLIS_PER_YEAR + "年前";
			}
			else if (delta > MILLIS_PER_MONTH)
			{
				timeAgo = delta / MILLIS_PER_MONTH + "个月前";
			}
			else if (delta > MILLIS_PER_WEEK)
			{
				timeAgo = delta / MILLIS_PER_WEEK + "周前";
			}
			else if (delta > MILLIS_PER_DAY)
			{
				timeAgo = delta / MILLIS_PER_DAY + "天前";
			}
			else if (delta > MILLIS_PER_HOUR)
			{
				timeAgo = delta / MILLIS_PER_HOUR + "小时前";
			}
			else if (delta > MILLIS_PER_MINUTE)
			{
				timeAgo = delta / MILLIS_PER_MINUTE + "分钟前";
			}
			else
			{
				timeAgo = "刚刚";
			}
		}

		return timeAgo;
	}

	public static String formatRemaining (DateTime date)
	{
		DateTime now = new DateTime ();
		// PeriodType.time has no day field, so whole days fold into hours: 26.5 hours ahead prints
		// 26:30:00.
		Period period = new Period (now, date, PeriodType.time ());

		return String.format ("%02d", period.getHours ())
				+ ":" + String.format ("%02d", period.getMinutes ())
				+ ":" + String.format ("%02d", period.getSeconds ());
	}

	public static String formatAmPm (LocalTime time)
	{
		// hh is the 12-hour field, so 13:05 prints as 01:05 after the afternoon prefix.
		return (time.getHourOfDay () < 12 ? "上午 " : "下午 ") + time.toString ("hh:mm");
	}

	/**
	 * 以指定的小写方式格式化金额，即 410 分 表示为 4.10
	 */
	public static String formatPrice (int cents)
	{
		return String.format ("%.2f", Math.abs (cents / 100.0f));
	}

	/**
	 * 格式化带符号的金额，即 410 分 表示为 +4.10
	 */
	public static String formatSignedPrice (int cents)
	{
		// The sign comes from cents and the magnitude is printed separately: -410 gives -4.10, and
		// 0 gives 0.00 with no sign.
		return String.format (((cents > 0 ? "+" : (cents < 0 ? "-" : "")) + "%.2f"), Math.abs (cents / 100.0f));
	}

	/**
	 * 以两位小数的圆整方式解析金额，即 4.1 被解析称为 410 分
	 */
	public static int parseCents (String priceString)
	{
		// In float, 4.1 times 100 is near but not exactly 410, and rounding brings it to 410; text
		// that is not a number makes parseFloat throw.
		return Math.round (Float.parseFloat (priceString) * 100.0f);
	}

	public static boolean isEmail (CharSequence str)
	{
		if (TextUtils.isEmpty (str))
			return false;

		Pattern pattern = Pattern.compile ("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

		return pattern.matcher (str).matches ();
	}

	public static boolean isPhoneNumber (CharSequence value)
	{
		boolean isPhone = false;

		if (!TextUtils.isEmpty (value))
		{
			if (value.length() >= 11)
			{
				try
				{
					// Only whether the parse succeeds matters; Long.parseLong also accepts a
					// leading sign, and a value past the long range throws and is treated as not a
					// phone.
					Long.parseLong(value.toString ());

					isPhone = true;
				}
				catch (Exception ignored)
				{
				}
			}
		}

		return isPhone;
	}

	public static boolean isEmailOrPhone (CharSequence value)
	{
		return isEmail (value) || isPhoneNumber (value);
	}

	public static String maskContact (String contactStr)
	{
		StringBuilder sb = new StringBuilder();
		if (TextUtils.isEmpty(contactStr))
		{
			sb.append("*");
		}
		else if (isEmail(contactStr))
		{
			// The pattern in isEmail allows exactly one @, so both split parts exist. The local
			// part keeps its first three characters but always masks its last one: alice gives
			// ali**, and ab gives a*.
			String prefix = contactStr.split("@")[0];
			String suffix = contactStr.split("@")[1];
			for (int i = 0;i<prefix.length();i++)
			{
				if (i>2 || i==prefix.length()-1)
				{
					sb.append("*");
				}
				else
				{
					sb.append(prefix.charAt(i));
				}
			}
			sb.append("@");
			sb.append(suffix);
		}
		else if (isPhoneNumber(contactStr))
		{
			for (int i = 0; i<contactStr.length();i++)
			{
				// Indexes 3 to 6 are masked, so 13812345678 becomes 138****5678.
				if (i>2 && i<7)
				{
					sb.append("*");
				}
				else
				{
					sb.append(contactStr.charAt(i));
				}
			}
		}
		else
		{
			for (int i = 0; i<contactStr.length();i++)
			{
				if (i == 0)
				{
					sb.append(contactStr.charAt(i));
				}
				else
				{
					sb.append("*");
				}
			}
		}
		return sb.toString();
	}

	public static boolean isHttpUrl(String value)
	{
		return !TextUtils.isEmpty (value) && (value.startsWith("http://") || value.startsWith("https://"));
	}

	public static String linkify(String html)
	{
		// The lookbehind skips a URL that follows a single quote, as in an existing href='...'.
		// The character class has no colon, percent or plus, so a match stops at the first of
		// these.
		final String REGEX_URL = "(?is)(?<!')((http://|https://)[a-zA-Z0-9\\-\\.\\_\\/\\?\\=\\&\\#]+)";

		return html.replaceAll(REGEX_URL, "<a href='$1'>$1</a>").replace("\n", "<br>");
	}
}
