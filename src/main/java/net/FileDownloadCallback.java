/*
 * Base callback for xUtils file downloads. It turns the library's success and failure events into
 * two overridable hooks: onDownloaded, which receives the final file, and onDownloadError, which
 * receives the exception. Both hooks do nothing by default.
 */
package net;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

public class FileDownloadCallback extends RequestCallBack<File> {

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {

		File rawFile = responseInfo.result;
		
		// 去掉下载时附加的 "-" + UUID 后缀（37 个字符）
		File targetFile = new File(rawFile.getAbsolutePath().substring(0,
				rawFile.getAbsolutePath().length() - 37));

		rawFile.renameTo(targetFile);

		// Receives the renamed path, which is the path that DownloadManager checks when looking
		// for a cached file.
		this.onDownloaded(targetFile);
	}
	
    @Override
    public void onFailure(HttpException e, String msg) {
        Log.i("HttpError", "download : " + msg + "->" + e.getLocalizedMessage());
        onDownloadError(e);
    }
    
	public void onDownloaded(File file){}
    
	public void onDownloadError(HttpException e){}
}
