// Stand-in for xUtils' download API (com.lidroid.xutils), which the app uses repackaged under
// download.*; this is its HttpHandler: a running download that can be cancelled.
package download.task;

public interface DownloadHandle<T> {

    /** After cancelling, no result or error is delivered any more. */
    void cancel(boolean mayInterruptIfRunning);

    boolean isCancelled();

}
