package app.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Utility class for running small Runnables in the UI thread.
 */
public final class MainThread {
	/**
	 * The handler used to execute code in the UI thread
	 */
	private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

	// Prevent instantiation
	private MainThread() {
	}

	/**
	 * Post a Runnable to the UI thread.
	 *
	 * @param action The Runnable to post
	 */
	public static boolean post(Runnable action) {
		return MainThread.MAIN_HANDLER.post(action);
	}

	/**
	 * Post a Runnable to the UI thread after a delay.
	 *
	 * @param action The Runnable to post
	 * @param delayMillis The number of milliseconds to wait, approx.
	 */
	public static boolean postDelayed(Runnable action, long delayMillis) {
		return MainThread.MAIN_HANDLER.postDelayed(action, delayMillis);
	}

	public static void cancel(Runnable action) {
		MainThread.MAIN_HANDLER.removeCallbacks(action);
	}
}
