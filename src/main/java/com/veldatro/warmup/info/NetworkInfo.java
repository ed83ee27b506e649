package com.veldatro.warmup.info;

import com.veldatro.warmup.config.ServerUrls;

public class NetworkInfo {
    public static String SERVICE_URL_ACCOUNT;
    public static String SERVICE_URL_API;

    static {
        if (BuildInfo.CHANNEL == BuildInfo.Channel.SandBoxie) {
            SERVICE_URL_ACCOUNT = "http://account-sb.app-service.example";
            SERVICE_URL_API = "http://api-sb.app-service.example";
        } else {
            SERVICE_URL_ACCOUNT = "http://account.app-service.example";
            SERVICE_URL_API = "http://api.app-service.example";
        }
        // Both hosts follow the setting that points ServerUrls.apiUrl at the backend (by default
        // the stand-in on this machine), which answers /app/* and /v2/* alike.
        SERVICE_URL_ACCOUNT = ServerUrls.apiUrl;
        SERVICE_URL_API = ServerUrls.apiUrl;
    }
}
