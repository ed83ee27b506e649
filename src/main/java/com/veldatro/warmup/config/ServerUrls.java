package com.veldatro.warmup.config;

/**
 * Base addresses of the backend. They are read once, from the system properties warmup.api.url,
 * warmup.xq.url, warmup.ws.url and warmup.qiu.ws.url; without them the app talks to the backend
 * stand-in on this machine (stubs/backend), whose websockets listen on the port after its own.
 */
public final class ServerUrls {

    public static final String apiUrl = System.getProperty("warmup.api.url", "http://127.0.0.1:18080");

    public static final String xqApiUrl = System.getProperty("warmup.xq.url", apiUrl + "/xq");

    public static final String WS_API_URL = System.getProperty("warmup.ws.url", "ws://127.0.0.1:18081/ws");

    public static final String QIU_WS_URL = System.getProperty("warmup.qiu.ws.url", "ws://127.0.0.1:18081/xq/ws");

    private ServerUrls() {}

}
