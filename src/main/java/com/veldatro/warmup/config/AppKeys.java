package com.veldatro.warmup.config;

/**
 * Keys the app checks against. appKey is the signature digest of the release certificate, which
 * is not part of this source: no certificate yields this placeholder, so the check in
 * LaunchActivity never passes for a build made from it.
 */
public final class AppKeys {

    public static final String appKey = "release-certificate-digest-not-in-source";

    private AppKeys() {}

}
