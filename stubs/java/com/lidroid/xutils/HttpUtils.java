// Stand-in for xUtils (com.lidroid.xutils), which no registry serves: its HttpUtils, with the
// download that the app calls: an HTTP GET written to a file on a background thread, with the
// callbacks posted to the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * All instances share one pool of three threads. Each download runs fetch on that pool and posts
 * its single result to the main thread. A Task's cancel flag both stops the read loop and drops
 * any result not yet delivered.
 */
public class HttpUtils {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final int TIMEOUT_MILLIS = 15 * 1000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String userAgent;

    public HttpUtils configUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    /**
     * Downloads url into target; the callbacks run on the main thread. With autoResume, an existing
     * partial target is continued with a Range request when the server supports it; otherwise the
     * file is written from the start.
     */
    public HttpHandler<File> download(String url, String target, boolean autoResume,
                                      final RequestCallBack<File> callback) {
        return download(url, target, new RequestParams(), autoResume, callback);
    }

    /** The same, with the request headers of params. */
    public HttpHandler<File> download(final String url, final String target, RequestParams params,
                                      final boolean autoResume, final RequestCallBack<File> callback) {
        final java.util.Map<String, String> headers = params.getHeaders();
        final Task task = new Task();
        callback.onStart();
        task.future = EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = fetch(url, new File(target), headers, autoResume, task);
                    post(task, new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(new ResponseInfo<>(file));
                        }
                    });
                } catch (final HttpException e) {
                    post(task, new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e, e.getMessage());
                        }
                    });
                }
            }
        });
        return task;
    }

    private void post(final Task task, final Runnable runnable) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!task.cancelled) {
                    runnable.run();
                }
            }
        });
    }

    private File fetch(String url, File target, java.util.Map<String, String> headers, boolean autoResume, Task task) throws HttpException {
        HttpURLConnection connection = null;
        try {
            File parent = target.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new HttpException("cannot create " + parent);
            }
            long existing = autoResume && target.exists() ? target.length() : 0;
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            for (java.util.Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (existing > 0) {
                connection.setRequestProperty("Range", "bytes=" + existing + "-");
            }
            int status = connection.getResponseCode();
            if (status >= 300) {
                throw new HttpException(status, connection.getResponseMessage());
            }
            boolean append = existing > 0 && status == HttpURLConnection.HTTP_PARTIAL;
            InputStream input = connection.getInputStream();
            OutputStream output = new FileOutputStream(target, append);
            try {
                byte[] buffer = new byte[8192];
                int read;
                // Unlike xUtils, no download progress is reported: the callback gets no onLoading
                // calls between onStart and the final result.
                while ((read = input.read(buffer)) != -1) {
                    if (task.cancelled) {
                        throw new HttpException("cancelled");
                    }
                    output.write(buffer, 0, read);
                }
            } finally {
                output.close();
                input.close();
            }
            return target;
        } catch (IOException e) {
            throw new HttpException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static final class Task extends HttpHandler<File> {

        volatile boolean cancelled;
        volatile Future<?> future;

        @Override
        public void cancel(boolean mayInterruptIfRunning) {
            cancelled = true;
            if (future != null) {
                future.cancel(mayInterruptIfRunning);
            }
        }

    }

}
