/*
 * Adapts the xUtils file-download callback so subclasses override onSuccess(File) and
 * onFailure(HttpException), and get the finished file under its final name.
 */
package com.veldatro.warmup.http;

import com.veldatro.warmup.info.FileInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

public class DownloadListener extends RequestCallBack<File> {

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		File fileOld = responseInfo.result;
		// Strips the temporary suffix that downloadCache appends, giving the cache path built from
		// the URL's MD5.
		File fileNew = new File(fileOld.getAbsolutePath().replace(FileInfo.SUFFIX_DOWNLOAD_TEMP, ""));
		fileOld.renameTo(fileNew);
		onSuccess(fileNew);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		onFailure(error);
	}

	public void onSuccess(File file) {

	}

	public void onFailure(HttpException error) {

	}

}
