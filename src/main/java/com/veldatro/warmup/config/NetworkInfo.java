/*
 * Chooses the API host once, at class load: the sandbox host for the two sandbox flavors and the
 * online host otherwise. The "warmup.api.url" system property replaces it when set.
 */
package com.veldatro.warmup.config;

public final class NetworkInfo {

    private static final String API_HOST_ONLINE    = "https://api-aws.sample-app.example";

    private static final String API_HOST_SAND_BOXIE = "https://api-sb.sample-app.example";

    /**
     * Not final, but ApiClient reads it only during its own static setup, so later changes do not
     * reach the adapter.
     */
    public static String API_HOST;

    static {
        switch (Flavor.CURRENT) {
            case SandBoxie:
            case SandBoxieLog:
                API_HOST = API_HOST_SAND_BOXIE;
                break;
            default:
                API_HOST = API_HOST_ONLINE;
        }
        // The setting that points ServerUrls.apiUrl elsewhere (at the backend stand-in) moves this
        // host too.
        API_HOST = System.getProperty("warmup.api.url", API_HOST);
    }

    private NetworkInfo() {}

    public static final String APP_HOME_PAGE = "http://www.sample-app.example";

}
