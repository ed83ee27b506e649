package com.veldatro.warmup.key;

/**
 * SIGNATURE_MD5 is the MD5 of the release certificate, which is not part of this source: no
 * certificate yields this placeholder, so the check in LogoActivity never passes for a build
 * made from it.
 */
public class AppKey {
    public static final String SIGNATURE_MD5 = "release-certificate-md5-not-in-source";
}
