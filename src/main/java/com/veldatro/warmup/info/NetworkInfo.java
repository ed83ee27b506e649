package com.veldatro.warmup.info;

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
    }
}
