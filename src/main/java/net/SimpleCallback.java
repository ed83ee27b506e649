/*
 * A Retrofit callback whose success and failure do nothing, so subclasses override only the events
 * they need.
 */
package net;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SimpleCallback<T> implements Callback<T> {

    @Override
    public void success(T data, Response rsp) {
    }

    @Override
    public void failure(RetrofitError e) {
    }
}
