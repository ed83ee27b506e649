// Stand-in for xUtils' download API (com.lidroid.xutils), which the app uses repackaged under
// download.*; this is its RequestCallBack. Every method is called on the main thread.
package download.callback;

import com.lidroid.xutils.exception.HttpException;

import download.task.DownloadResult;

public abstract class DownloadCallback<T> {

    public void onStart() {
    }

    public abstract void onDownloadFinished(DownloadResult<T> result);

    public abstract void onDownloadError(HttpException e, String msg);

}
