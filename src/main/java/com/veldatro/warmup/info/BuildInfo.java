/*
 * Fixes the build's distribution channel; SipInfo and NetworkInfo choose server hosts by comparing
 * against it.
 */
package com.veldatro.warmup.info;

public final class BuildInfo {

    public enum Channel {
        SandBoxie, WarmUp, GooglePlay, Baidu, Qihoo360, MyApp, XiaoMi, Wandoujia, Other
    }

    public static final Channel CHANNEL = Channel.Baidu;
}
