/*
 * Sets the SIP hosts once, at class load, from the build channel; only SERVER_HOST differs for
 * SandBoxie, and USER_HOST is the same in both branches.
 */
package com.veldatro.warmup.info;

public class SipInfo {

    public static String SERVER_HOST;
    public static String USER_HOST;

    static {
        if (BuildInfo.CHANNEL ==  BuildInfo.Channel.SandBoxie) {
            SERVER_HOST = "fs-sb.app-service.example";
            USER_HOST = "user.app-users.example";
        } else {
            SERVER_HOST = "fs.app-service.example";
            USER_HOST = "user.app-users.example";
        }
    }
}
