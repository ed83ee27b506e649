// Stand-in for xUtils (com.lidroid.xutils), which no registry serves: a running request that can
// be cancelled; after cancel no callback runs any more.
package com.lidroid.xutils.http;

public abstract class HttpHandler<T> {

    public abstract void cancel(boolean mayInterruptIfRunning);

}
