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

/**
 * Holds one shared instance per service interface. Each field exposes the endpoints of its
 * declared type.
 */
public final class ApiServices {

	public static final AppService       accountApi;
	public static final AccountService   authApi;
	public static final UserService      orderApi;
	public static final ForumService     payApi;
	public static final DiaryService     commentApi;
	public static final NoticeService    reportApi;
	public static final MediaService     postApi;
	public static final OHAskService     followApi;
	public static final OHReplyService   noticeApi;
	public static final IMService        feedApi;
	public static final FieldService     uploadApi;
	public static final ScoreService     rankApi;
	public static final MedalService     searchApi;
	public static final WalletApi        configApi;
	public static final SkillChatService      profileApi;
	public static final QiuService downloadApi;
	
	static {
	    // All services except downloadApi share this adapter, and with it the endpoint, Gson
	    // instance and headers. LogLevel.NONE keeps requests and responses out of the log.
	    RestAdapter adapter = new RestAdapter.Builder()
    	    .setEndpoint(ServerUrls.apiUrl)
    	    .setConverter(new GsonConverter(GsonProvider.gson))
    	    .setRequestInterceptor(new HeaderInterceptor())
    	    .setLogLevel(RestAdapter.LogLevel.NONE)
    	    .build();
	    accountApi   = adapter.create(AppService.class);
	    authApi      = adapter.create(AccountService.class);
	    orderApi     = adapter.create(UserService.class);
	    payApi       = adapter.create(ForumService.class);
	    commentApi   = adapter.create(DiaryService.class);
	    reportApi    = adapter.create(NoticeService.class);
	    postApi      = adapter.create(MediaService.class);
	    followApi    = adapter.create(OHAskService.class);
	    noticeApi    = adapter.create(OHReplyService.class);
	    feedApi      = adapter.create(IMService.class);
	    uploadApi    = adapter.create(FieldService.class);
	    rankApi      = adapter.create(ScoreService.class);
	    searchApi    = adapter.create(MedalService.class);
	    configApi    = adapter.create(WalletApi.class);
	    profileApi   = adapter.create(SkillChatService.class);
	    // downloadApi gets its own adapter because it talks to a different endpoint,
	    // ServerUrls.xqApiUrl. Its converter and headers match the shared adapter.
	    downloadApi = new RestAdapter.Builder()
	            .setEndpoint(ServerUrls.xqApiUrl)
	            .setConverter(new GsonConverter(GsonProvider.gson))
	            .setRequestInterceptor(new HeaderInterceptor())
	            .setLogLevel(RestAdapter.LogLevel.NONE)
	            .build()
	    		.create(QiuService.class);
	}
	    
	private ApiServices(){}
	
}
