/*
 * Thin static layer over log4j. Each method looks up a Logger by the given name and forwards the
 * message at its level, but only when ENABLED is true. While that constant is false, every call
 * returns without logging anything.
 */
package app.util;

import org.apache.log4j.Logger;

public final class LogUtils
{
	// Logging is switched off
	private static final boolean ENABLED = false;

	private LogUtils ()
	{
	}

	/**
	 * className serves only as the logger name, so any string, such as a TAG constant, groups
	 * messages.
	 */
	public static void trace (String className, String message)
	{
		if (ENABLED)
			Logger.getLogger (className).trace (message);
	}

	public static void trace (String className, String message, Throwable throwable)
	{
		if (ENABLED)
			Logger.getLogger (className).trace (message, throwable);
	}

	public static void debug (String className, String message)
	{
		if (ENABLED)
			Logger.getLogger (className).debug (message);
	}

	public static void debug (String className, String message, Throwable throwable)
	{
		if (ENABLED)
			Logger.getLogger (className).debug (message, throwable);
	}

	public static void info (String className, String message)
	{
		if (ENABLED)
			Logger.getLogger (className).info (message);
	}

	public static void info (String className, String message, Throwable throwable)
	{
		if (ENABLED)
			Logger.getLogger (className).info (message, throwable);
	}

	public static void error (String className, String message)
	{
		if (ENABLED)
			Logger.getLogger (className).error (message);
	}

	public static void error (String className, String message, Throwable throwable)
	{
		if (ENABLED)
			Logger.getLogger (className).error (message, throwable);
	}

	public static void warn (String className, String message)
	{
		if (ENABLED)
			Logger.getLogger (className).warn (message);
	}

	public static void warn (String className, String message, Throwable throwable)
	{
		if (ENABLED)
			Logger.getLogger (className).warn (message, throwable);
	}

	/**
	 * Uses the throwable's localized message as the log text, so throwable must be non-null
	 * whenever logging is on.
	 */
	public static void warn (String className, Throwable throwable)
	{
		if (ENABLED)
			Logger.getLogger (className).warn (throwable.getLocalizedMessage (), throwable);
	}

	/**
	 * Callers still build their message arguments, such as string concatenations, before the call,
	 * even while logging is off.
	 */
	public static void fatal (String className, String message)
	{
		if (ENABLED)
			Logger.getLogger (className).fatal (message);
	}

	public static void fatal (String className, String message, Throwable throwable)
	{
		if (ENABLED)
			Logger.getLogger (className).fatal (message, throwable);
	}

	public static void fatal (String className, Throwable throwable)
	{
		if (ENABLED)
			Logger.getLogger (className).fatal (throwable.getLocalizedMessage (), throwable);
	}
}
