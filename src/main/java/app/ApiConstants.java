/*
 * Holds the fixed strings and numbers that the networking code shares: header names, the JSON
 * content type, a request timeout, and a User-Agent built from the device's OS release,
 * manufacturer and model.
 */
package app;

import android.os.Build;

public final class ApiConstants {

    public static final String contentTypeJson    = "application/json";
    public static final String authorizationHeader = "Authorization";
    public static final String phoneTokenHeader    = "PhoneToken";
    public static final String passwdTokenHeader = "PasswdToken";
    public static final String listLengthHeader    = "X-List-Length";
    public static final String scoreGainHeader     = "X-Score-Gain";
    public static final String clientTokenHeader = "Client-Token";
    
    /**
     * 5 * 1000 gives 5000 milliseconds, which is five seconds.
     */
    public static final int timeoutMillis = 5 * 1000;
    
    /**
     * 用户代理
     */
    public static final String userAgent = "Warm/4.5.1 (Android "+ Build.VERSION.RELEASE +"; " + Build.MANUFACTURER + " - " + Build.MODEL + ")";
    
    
    private ApiConstants(){}

}
