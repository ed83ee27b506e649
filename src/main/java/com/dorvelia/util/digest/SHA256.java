package com.dorvelia.util.digest;

/**
 * SHA-256 of a string's UTF-8 bytes, as lower-case hex.
 */
public final class SHA256 {

    private SHA256() {}

    public static String getMessageDigest(String text) {
        return MD5.Hex.digest("SHA-256", text);
    }
}
