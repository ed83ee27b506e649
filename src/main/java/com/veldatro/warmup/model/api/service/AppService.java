/*
 * Retrofit calls that report the app and device to the server and fetch app information.
 */
package com.veldatro.warmup.model.api.service;

import com.veldatro.warmup.model.entity.app.AppInfo;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;

public interface AppService {

    @FormUrlEncoded
    @POST("/v4/app/touch")
    public void postAppTouch (@Header("Authorization") String token, @Field("app_name") String appname, @Field("app_version") String appversion, @Field("device_name") String deviceName, @Field("os_name") String osname, Callback<Void> callback);

    /**
     * Takes no Authorization header and no parameters; the AppInfo arrives in the callback.
     */
    @GET("/v4/app/info")
    public void getAppInfo (Callback<AppInfo> callback);

}
