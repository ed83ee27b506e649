// Stand-in for xUtils (com.lidroid.xutils), which no registry serves: the result of a request.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }

}
