package app.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A utility class that can run a Runnable on a background thread.
 */
public final class BackgroundExecutor {
	/**
	 * Shared cached thread pool for background work.
	 */
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

	//Prevent instantiation
	private BackgroundExecutor() {
	}

	/**
	 * Execute a Runnable on a background thread.
	 *
	 * @param action The Runnable to execute
	 */
	public static void execute(final Runnable action) {
		BackgroundExecutor.EXECUTOR.execute(action);
	}
}
