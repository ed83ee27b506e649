/*
 * Adds a User-Agent header and an Accept header asking for JSON to each request made through any
 * RestAdapter that installs this interceptor.
 */
package net;

import app.ApiConstants;

import retrofit.RequestInterceptor;

public class HeaderInterceptor implements RequestInterceptor {

    @Override
    public void intercept(RequestFacade request) {
    	//添加User-Agent
        request.addHeader("User-Agent", ApiConstants.userAgent);
        //添加 Accept
        request.addHeader("Accept", ApiConstants.contentTypeJson);
    }
        
}
