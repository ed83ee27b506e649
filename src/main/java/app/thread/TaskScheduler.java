package app.thread;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs a TimerTask once after a delay, on one shared background thread.
 */
public final class TaskScheduler {

	private static final Timer TIMER = new Timer("TaskScheduler", true);

	private TaskScheduler() {
	}

	public static void schedule(TimerTask task, long delayMillis) {
		TIMER.schedule(task, delayMillis);
	}
}
