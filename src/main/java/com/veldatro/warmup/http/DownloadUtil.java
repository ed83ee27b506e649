/*
 * Downloads a URL at most once into a local cache and names the file after the MD5 digest of the
 * URL. A file already on disk goes straight to the listener. Otherwise the download runs with the
 * user's auth headers into a temporary path, through one lazily built, shared HttpUtils.
 */
package com.veldatro.warmup.http;

import com.veldatro.warmup.info.FileInfo;
import com.veldatro.warmup.shared.UserShared;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.dorvelia.util.digest.MD5;

import java.io.File;

import org.apache.http.Header;

public class DownloadUtil {

	private static final String USER_AGENT = "WarmUp/2.0 (Android, Download)";

	/**
	 * volatile so a thread that skips the lock in getHttpUtils still sees the configured instance.
	 */
	private static volatile HttpUtils http;

	public static HttpUtils getHttpUtils() {
		if (http == null) {
			synchronized (DownloadUtil.class) {
				if (http == null) {
					HttpUtils utils = new HttpUtils();
					utils.configUserAgent(USER_AGENT);
					http = utils;
				}
			}
		}
		return http;
	}

	public static HttpHandler<File> downloadCache(String url, DownloadListener listener) {
		String fileName = FileInfo.getDownloadCachePath() + "/" + MD5.getMessageDigest(url);
		File file = new File(fileName);
		if (!file.exists()) {
			RequestParams params = new RequestParams();
			for (Header header : UserShared.getAuthHeader()) {
				params.addHeader(header.getName(), header.getValue());
			}
			return getHttpUtils().download(url, fileName + FileInfo.SUFFIX_DOWNLOAD_TEMP, params, true, listener);
		} else {
			listener.onSuccess(file);
			// A cache hit has no request to return, so downloadCacheWithDialog stores null here.
			return null;
		}
	}

	public static synchronized void downloadCacheWithDialog(String url, DownloadWithDialogListener listener) {
		HttpHandler<File> httpHandler = downloadCache(url, listener);
		listener.setHttpHandler(httpHandler);
	}

}
