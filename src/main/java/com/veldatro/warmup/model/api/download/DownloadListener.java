/*
 * Turns the xUtils file callback into two hooks that subclasses can override. onSuccess(File) gets
 * the download after its temporary name is renamed to the final one. onFailure(HttpException) gets
 * the error after it is logged under the tag HttpError.
 */
package com.veldatro.warmup.model.api.download;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

public class DownloadListener extends RequestCallBack<File>{
    @Override
    public void onSuccess (ResponseInfo<File> responseInfo) {
        File tmpfile = responseInfo.result;
        // 去掉下载时附加的 "-UUID" 后缀（37个字符）
        File file = new File(tmpfile.getAbsolutePath().substring(0,tmpfile.getAbsolutePath().length()-37));
        // Downloader.download checks this final path with exists(), so the rename lets later
        // requests for the same URL use the cached file.
        tmpfile.renameTo(file);
        onSuccess(file);
    }

    @Override
    public void onFailure (HttpException error, String msg) {
        Log.i("HttpError", "download : " + msg + "->" + error.getLocalizedMessage());
        onFailure(error);
    }

    /**
     * 在回调函数中返回数据
     *
     * @param file 下载下来的目标文件
     */
    public void onSuccess (File file) {};

    /**
     * 下载失败的回调，回调函数中传入异常的类型
     *
     * @param error 异常的信息
     */
    public void onFailure (HttpException error) {};
}
