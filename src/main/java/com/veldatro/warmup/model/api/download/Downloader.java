/*
 * Process-wide downloader that saves each URL's file in the download folder of the cache
 * directory, named by the MD5 hex digest of the URL. If that file exists, the listener gets it at
 * once, no request is made and null is returned. Otherwise xUtils writes to a suffixed temporary
 * name that DownloadListener strips on success.
 */
package com.veldatro.warmup.model.api.download;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;

import app.util.FileUtils;

import crypto.HashType;

import java.io.File;
import java.util.UUID;

public class Downloader {

	private static final String USER_AGENT = "WarmUp-Downloader/1.0";

	private volatile static Downloader singleton;

	private Context context;

	private HttpUtils httpUtils;

	/**
	 * Double-checked locking on the volatile field: the Context of the first call is kept and
	 * later ones are ignored.
	 */
	public static Downloader with(Context context) {
		if (singleton == null) {
			synchronized (Downloader.class) {
				if (singleton == null) {
					singleton = new Downloader(context);
				}
			}
		}
		return singleton;
	}

	private Downloader(Context context) {
		this.context = context;

		httpUtils = new HttpUtils();
		httpUtils.configUserAgent(USER_AGENT);
	}

    public HttpHandler<File> download(String url, DownloadListener downloadListener) {
        String filename = FileUtils.getCacheDirectory(context).getAbsolutePath() + "/download/" + HashType.MD5.hexDigest(url);
        File file = new File(filename);
        HttpHandler<File> handler = null;
        if (file.exists()) {
            downloadListener.onSuccess(file);
        } else {
            // The random UUID suffix keeps an unfinished file from passing the exists() check
            // above.
            handler = httpUtils.download(url, filename + "-" + UUID.randomUUID().toString(), true, downloadListener);
        }
        return handler;
    }

    public void downloadWithDialog(String url, DownloadWithDialogListener downloadWithDialogListener) {
        HttpHandler<File> handler = download(url, downloadWithDialogListener);
        downloadWithDialogListener.setHttpHandler(handler);
    }

}
