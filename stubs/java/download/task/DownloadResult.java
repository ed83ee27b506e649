// Stand-in for xUtils' download API (com.lidroid.xutils), which the app uses repackaged under
// download.*; this is its ResponseInfo: the downloaded data.
package download.task;

public final class DownloadResult<T> {

    public final T data;

    public DownloadResult(T data) {
        this.data = data;
    }

}
