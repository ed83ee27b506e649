/*
 * Builds the Retrofit service proxies that the app uses to call its servers, and exposes each one
 * as a public static final field. The static block runs the first time the class is used, so every
 * field is assigned before any caller can read it. Each proxy sends its requests through
 * HeaderInterceptor and parses response bodies with the shared Gson instance from GsonProvider.
 */
package net;

import api.AccountService;
import api.AppService;
import api.DiaryService;
import api.FieldService;
import api.ForumService;
import api.IMService;
import api.MediaService;
import api.MedalService;
import api.NoticeService;
import api.OHAskService;
import api.OHReplyService;
import api.QiuService;
import api.ScoreService;
import api.SkillChatService;
import api.UserService;
import api.WalletApi;

import com.veldatro.warmup.config.ServerUrls;

import json.GsonProvider;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

public final class ApiServices {

	/**
	 * Each of these sixteen fields is assigned exactly once in the static block below. Retrofit's
	 * create returns a proxy that turns each call on the interface into an HTTP request against
	 * its adapter's endpoint.
	 */
	public static final AppService       appApi;
	public static final AccountService   accountApi;
	public static final UserService      userApi;
	public static final ForumService     forumApi;
	public static final DiaryService     diaryApi;
	public static final NoticeService    noticeApi;
	public static final MediaService     mediaApi;
	public static final OHAskService     ohAskApi;
	public static final OHReplyService   ohReplyApi;
	public static final IMService        imApi;
	public static final FieldService     fieldApi;
	public static final ScoreService     scoreApi;
	public static final MedalService     medalApi;
	public static final WalletApi        walletApi;
	public static final SkillChatService      skillChatApi;
	public static final QiuService qiuApi;
	
	static {
	    // All services except qiuApi share this adapter, and with it the endpoint, Gson
	    // instance and headers. LogLevel.NONE keeps requests and responses out of the log.
	    RestAdapter adapter = new RestAdapter.Builder()
    	    .setEndpoint(ServerUrls.apiUrl)
    	    .setConverter(new GsonConverter(GsonProvider.gson))
    	    .setRequestInterceptor(new HeaderInterceptor())
    	    .setLogLevel(RestAdapter.LogLevel.NONE)
    	    .build();
	    // Fifteen of the sixteen services come from this one adapter, so changing its endpoint,
	    // converter or interceptor changes all of them at once.
	    appApi   = adapter.create(AppService.class);
	    accountApi      = adapter.create(AccountService.class);
	    userApi     = adapter.create(UserService.class);
	    forumApi       = adapter.create(ForumService.class);
	    diaryApi   = adapter.create(DiaryService.class);
	    noticeApi    = adapter.create(NoticeService.class);
	    mediaApi      = adapter.create(MediaService.class);
	    ohAskApi    = adapter.create(OHAskService.class);
	    ohReplyApi    = adapter.create(OHReplyService.class);
	    imApi      = adapter.create(IMService.class);
	    fieldApi    = adapter.create(FieldService.class);
	    scoreApi      = adapter.create(ScoreService.class);
	    medalApi    = adapter.create(MedalService.class);
	    walletApi    = adapter.create(WalletApi.class);
	    skillChatApi   = adapter.create(SkillChatService.class);
	    // qiuApi gets its own adapter because it talks to a different endpoint,
	    // ServerUrls.xqApiUrl. Its converter and headers match the shared adapter.
	    qiuApi = new RestAdapter.Builder()
	            .setEndpoint(ServerUrls.xqApiUrl)
	            .setConverter(new GsonConverter(GsonProvider.gson))
	            .setRequestInterceptor(new HeaderInterceptor())
	            .setLogLevel(RestAdapter.LogLevel.NONE)
	            .build()
	    		.create(QiuService.class);
	}
	    
	/**
	 * The constructor is private so the class serves only as a holder for the static service
	 * fields.
	 */
	private ApiServices(){}
	
}
