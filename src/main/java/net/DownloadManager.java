/*
 * Downloads a URL into the app's cache directory and reuses an earlier result when one exists. The
 * final path is cacheDir/download/ followed by the MD5 hex of the URL. A fresh download is written
 * to that path with "-" and a random UUID appended, and FileDownloadCallback.onSuccess strips that
 * suffix with a rename. Because of this, a partial download still carries its suffix and is not
 * mistaken for a cached file.
 */
package net;

import android.content.Context;

import app.ApiConstants;
import app.util.FileUtils;

import crypto.HashType;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;

import java.io.File;
import java.util.UUID;

public class DownloadManager {

	private static volatile DownloadManager instance;

	private Context context;

	private HttpUtils httpUtils;

	/**
	 * Uses double-checked locking on a volatile field, and only the first caller's context is
	 * kept.
	 */
	public static DownloadManager getInstance(Context context) {
		if (instance == null) {
			synchronized (DownloadManager.class) {
				if (instance == null) {
					instance = new DownloadManager(context);
				}
			}
		}
		return instance;
	}

	private DownloadManager(Context context) {
		this.context = context.getApplicationContext();
		this.httpUtils = new HttpUtils();
		//添加 User_Agent
		httpUtils.configUserAgent(ApiConstants.userAgent);
	}

	public HttpHandler<File> download(String url, FileDownloadCallback callback) {
		
		String cacheDir = FileUtils.getCacheDirectory(context).getAbsolutePath();
		String cacheFilePath = cacheDir + "/download/" + HashType.MD5.hexDigest(url);
		File cacheFile = new File(cacheFilePath);
		// On a cache hit, onDownloaded is called at once and no handle is returned, so none of the
		// request callbacks run.
		if (cacheFile.exists()) {
			callback.onDownloaded(cacheFile);
			return null;
		}

		return httpUtils.download(url, cacheFilePath + "-"
				+ UUID.randomUUID().toString(), true, callback);
	}
	
	public void startDownload(String url, DialogDownloadCallback callback){
	    callback.setRequestHandle(download(url, callback));
	}

}
