// Stand-in for xUtils (com.lidroid.xutils), which no registry serves: its HttpUtils, with the
// download that the app calls. It hands on to the download stand-in (download.Downloader).
package com.lidroid.xutils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import download.Downloader;
import download.callback.DownloadCallback;
import download.task.DownloadHandle;
import download.task.DownloadResult;

import java.io.File;

public class HttpUtils {

    private final Downloader downloader = new Downloader();

    public HttpUtils configUserAgent(String userAgent) {
        downloader.setUserAgent(userAgent);
        return this;
    }

    /** Downloads url into target; the callbacks run on the main thread. */
    public HttpHandler<File> download(String url, String target, boolean autoResume,
                                      final RequestCallBack<File> callback) {
        return download(url, target, new com.lidroid.xutils.http.RequestParams(), autoResume, callback);
    }

    /** The same, with the request headers of params. */
    public HttpHandler<File> download(String url, String target, com.lidroid.xutils.http.RequestParams params,
                                      boolean autoResume, final RequestCallBack<File> callback) {
        final DownloadHandle<File> handle = downloader.download(url, target, params.getHeaders(), autoResume, new DownloadCallback<File>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onDownloadFinished(DownloadResult<File> result) {
                callback.onSuccess(new ResponseInfo<>(result.data));
            }

            @Override
            public void onDownloadError(HttpException e, String msg) {
                callback.onFailure(e, msg);
            }
        });
        return new HttpHandler<File>() {
            @Override
            public void cancel(boolean mayInterruptIfRunning) {
                handle.cancel(mayInterruptIfRunning);
            }
        };
    }

}
