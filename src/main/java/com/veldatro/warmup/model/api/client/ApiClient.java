/*
 * Builds the Retrofit client once, at class load. It reads the endpoint from NetworkInfo.API_HOST
 * and uses the shared Gson converter and HeaderInterceptor. It then creates one proxy per service
 * interface and exposes each as a static field. It also holds header and parameter names used with
 * these requests.
 */
package com.veldatro.warmup.model.api.client;

import com.veldatro.warmup.config.NetworkInfo;
import com.veldatro.warmup.model.api.service.AccountService;
import com.veldatro.warmup.model.api.service.AppService;
import com.veldatro.warmup.model.api.service.DiaryService;
import com.veldatro.warmup.model.api.service.FieldService;
import com.veldatro.warmup.model.api.service.ForumService;
import com.veldatro.warmup.model.api.service.ImService;
import com.veldatro.warmup.model.api.service.MediaService;
import com.veldatro.warmup.model.api.service.NoticeService;
import com.veldatro.warmup.model.api.service.OpenhelpService;
import com.veldatro.warmup.model.api.service.UserService;
import com.veldatro.warmup.model.gson.GsonWrapper;

import net.HeaderInterceptor;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

public final class ApiClient {

    private ApiClient() {}

    public static final AppService       app;

    public static final AccountService   account;

    public static final UserService      user;

    public static final ForumService     forum;

    public static final DiaryService     diary;

    public static final NoticeService    notice;

    public static final MediaService     media;

    public static final OpenhelpService  openhelp;

    public static final FieldService     field;

    public static final ImService        im;

    // All services share one adapter
    static {
        // The endpoint is read only here. LogLevel.NONE keeps requests and responses out of the
        // log.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(NetworkInfo.API_HOST)
                .setConverter(new GsonConverter(GsonWrapper.gson))
                .setRequestInterceptor(new HeaderInterceptor())
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .build();
        // create returns a proxy that implements the interface. Calls that take a Callback, such
        // as postAppTouch, run off the calling thread.
        app = restAdapter.create(AppService.class);
        account = restAdapter.create(AccountService.class);
        user = restAdapter.create(UserService.class);
        forum = restAdapter.create(ForumService.class);
        diary = restAdapter.create(DiaryService.class);
        notice = restAdapter.create(NoticeService.class);
        media = restAdapter.create(MediaService.class);
        openhelp = restAdapter.create(OpenhelpService.class);
        field = restAdapter.create(FieldService.class);
        im = restAdapter.create(ImService.class);
    }

    /**
     * These names are plain constants; nothing in this class attaches them to requests.
     */
    public static final String HEADER_AUTHORIZATION = "Authorization";

    public static final String HEADER_PHONE_TOKEN   = "PhoneToken";

    public static final String HEADER_PASSWD_TOKEN  = "PasswdToken";

    public static final String PARAM_CLIENT_ACTION  = "client_action";
}
