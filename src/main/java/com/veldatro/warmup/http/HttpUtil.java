/*
 * Wraps one shared loopj AsyncHttpClient, built lazily under double-checked locking with a fixed
 * timeout, user agent and single-thread executor. Each get, post, delete and put overload forwards
 * its arguments to the matching client method. The overloads that take headers but no Context
 * supply App.getContext() instead. Because every request goes through the one executor, requests
 * are sent one after another in the order they were submitted.
 */
package com.veldatro.warmup.http;

import android.content.Context;

import com.veldatro.warmup.app.App;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

import java.util.concurrent.Executors;

public class HttpUtil {

	private static final String USER_AGENT = "WarmUp/2.0 (Android)";
	/**
	 * Ten seconds in milliseconds, the unit loopj's setTimeout takes.
	 */
	private static final int TIME_OUT = 10000;

	/**
	 * volatile so a thread that skips the lock in getHttpClient still sees a fully configured
	 * client.
	 */
	private static volatile AsyncHttpClient httpClient;

	public static AsyncHttpClient getHttpClient() {
		if (httpClient == null) {
			synchronized (HttpUtil.class) {
				if (httpClient == null) {
					AsyncHttpClient client = new AsyncHttpClient();
					client.setTimeout(TIME_OUT);
					client.setUserAgent(USER_AGENT);
					// loopj hands every request the client's one HttpContext, where httpclient keeps
					// the request's connection; two requests at once could read each other's
					// released connection and fail, so the requests run one at a time.
					client.setThreadPool(Executors.newSingleThreadExecutor());
					// Published only after every setting is applied, so no caller ever receives a
					// client that is still being configured.
					httpClient = client;
				}
			}
		}
		return httpClient;
	}

	public static RequestHandle get(String url, ResponseHandlerInterface responseHandler) {
		return getHttpClient().get(url, responseHandler);
	}

	public static RequestHandle get(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
		return getHttpClient().get(url, params, responseHandler);
	}

	public static RequestHandle get(Context context, String url, ResponseHandlerInterface responseHandler) {
		return getHttpClient().get(context, url, responseHandler);
	}

	public static RequestHandle get(Context context, String url, RequestParams params, ResponseHandlerInterface responseHandler) {
		return getHttpClient().get(context, url, params, responseHandler);
	}

	/**
	 * The headers apply to this one request only.
	 */
	public static RequestHandle get(Context context, String url, Header[] headers, RequestParams params, ResponseHandlerInterface responseHandler) {
		return getHttpClient().get(context, url, headers, params, responseHandler);
	}

	public static RequestHandle post(String url, ResponseHandlerInterface responseHandler) {
		return getHttpClient().post(url, responseHandler);
	}

	public static RequestHandle post(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
		return getHttpClient().post(url, params, responseHandler);
	}

	public static RequestHandle post(Context context, String url, RequestParams params, ResponseHandlerInterface responseHandler) {
		return getHttpClient().post(context, url, params, responseHandler);
	}

	/**
	 * The entity is sent as the body unchanged; contentType labels it for the server.
	 */
	public static RequestHandle post(Context context, String url, HttpEntity entity, String contentType, ResponseHandlerInterface responseHandler) {
		return getHttpClient().post(context, url, entity, contentType, responseHandler);
	}

	public static RequestHandle post(Context context, String url, Header[] headers, HttpEntity entity, String contentType, ResponseHandlerInterface responseHandler) {
		return getHttpClient().post(context, url, headers, entity, contentType, responseHandler);
	}

	/**
	 * Here the body is built from params, and contentType, when not null, becomes the request's
	 * Content-Type header.
	 */
	public static RequestHandle post(Context context, String url, Header[] headers, RequestParams params, String contentType, ResponseHandlerInterface responseHandler) {
		return getHttpClient().post(context, url, headers, params, contentType, responseHandler);
	}

	public static RequestHandle delete(String url, ResponseHandlerInterface responseHandler) {
		return getHttpClient().delete(url, responseHandler);
	}

	public static RequestHandle delete(Context context, String url, ResponseHandlerInterface responseHandler) {
		return getHttpClient().delete(context, url, responseHandler);
	}

	public static RequestHandle delete(Context context, String url, Header[] headers, ResponseHandlerInterface responseHandler) {
		return getHttpClient().delete(context, url, headers, responseHandler);
	}

	public static RequestHandle delete(Context context, String url, Header[] headers, RequestParams params, ResponseHandlerInterface responseHandler) {
		return getHttpClient().delete(context, url, headers, params, responseHandler);
	}

	public static RequestHandle put(String url, ResponseHandlerInterface responseHandler) {
		return getHttpClient().put(url, responseHandler);
	}

	public static RequestHandle put(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
		return getHttpClient().put(url, params, responseHandler);
	}

	public static RequestHandle put(Context context, String url, RequestParams params, ResponseHandlerInterface responseHandler) {
		return getHttpClient().put(context, url, params, responseHandler);
	}

	public static RequestHandle put(Context context, String url, HttpEntity entity, String contentType, ResponseHandlerInterface responseHandler) {
		return getHttpClient().put(context, url, entity, contentType, responseHandler);
	}

	public static RequestHandle put(Context context, String url, Header[] headers, HttpEntity entity, String contentType, ResponseHandlerInterface responseHandler) {
		return getHttpClient().put(context, url, headers, entity, contentType, responseHandler);
	}

	public static RequestHandle get(String url, Header[] headers, RequestParams params, ResponseHandlerInterface responseHandler) {
		// Same as the five-argument get with a Context, using App.getContext() so callers need no
		// Context of their own.
		return getHttpClient().get(App.getContext(), url, headers, params, responseHandler);
	}

	public static RequestHandle post(String url, Header[] headers, RequestParams params, ResponseHandlerInterface responseHandler) {
		// A null contentType leaves the Content-Type to whatever the entity built from params
		// declares, for example form-encoded for plain fields.
		return getHttpClient().post(App.getContext(), url, headers, params, null, responseHandler);
	}

	public static RequestHandle delete(String url, Header[] headers, ResponseHandlerInterface responseHandler) {
		return getHttpClient().delete(App.getContext(), url, headers, responseHandler);
	}

	public static RequestHandle delete(String url, Header[] headers, RequestParams params, ResponseHandlerInterface responseHandler) {
		return getHttpClient().delete(App.getContext(), url, headers, params, responseHandler);
	}

	public static RequestHandle put(String url, Header[] headers, RequestParams params, ResponseHandlerInterface responseHandler) {
		// The params are turned into an entity here so they can travel with the headers through
		// the entity-based put.
		HttpEntity entity = null;
		try {
			// With null params the PUT goes out with no body.
			entity = params == null ? null : params.getEntity(responseHandler);
		} catch (java.io.IOException e) {
			// If building the entity throws, the handler gets a failure with status 0, no headers
			// and no body; no request is sent, and the caller receives null instead of a handle.
			responseHandler.sendFailureMessage(0, null, null, e);
			return null;
		}
		// contentType is null, so the Content-Type comes from the entity, and none is set when
		// params was null.
		return getHttpClient().put(App.getContext(), url, headers, entity, null, responseHandler);
	}

}
