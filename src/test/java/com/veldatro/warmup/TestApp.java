package com.veldatro.warmup;

import com.loopj.android.http.AsyncHttpClient;
import com.veldatro.warmup.app.App;
import com.veldatro.warmup.http.HttpUtil;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The app as the tests run it (robolectric.properties): when a test ends, the services that it
 * started and the requests that its screens still have queued end with it. Their answers would
 * otherwise reach the next test, whose fresh account they act on (an answer that asks anew with no
 * login token logs that account out).
 */
public class TestApp extends App implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    /** An interrupted request posts no answer (loopj); the queued ones never run. */
    @Override
    public void afterTest(Method method) {
        Host.endServices();
        AsyncHttpClient client = HttpUtil.getHttpClient();
        ExecutorService ended = client.getThreadPool();
        client.setThreadPool(Executors.newSingleThreadExecutor());
        ended.shutdownNow();
        try {
            ended.awaitTermination(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
