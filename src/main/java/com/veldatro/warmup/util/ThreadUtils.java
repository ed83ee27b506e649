/*
 * Runs tasks on one shared cached pool, which reuses idle threads and creates new ones when none
 * are free.
 */
package com.veldatro.warmup.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程工具类,支持线程的快捷调用
 */
public final class ThreadUtils {

	private static final ExecutorService threadPool = Executors.newCachedThreadPool();

	private ThreadUtils() {
	}

	public static void execute(Runnable runnable) {
		threadPool.execute(runnable);
	}

}
