/*
 * Hashes a string's UTF-8 bytes with MessageDigest and writes the digest as hex. The nested helper
 * takes the algorithm name, so SHA256 reuses it.
 */
package com.dorvelia.util.digest;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a string's UTF-8 bytes, as lower-case hex.
 */
public final class MD5 {

    private MD5() {}

    public static String getMessageDigest(String text) {
        return Hex.digest("MD5", text);
    }

    static final class Hex {

        static String digest(String algorithm, String text) {
            try {
                byte[] bytes = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
                StringBuilder hex = new StringBuilder(bytes.length * 2);
                for (byte b : bytes) {
                    // Two digits per byte, high nibble first; masking stops negative bytes
                    // sign-extending: 0xff gives "ff", 0x0a gives "0a".
                    hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
                }
                return hex.toString();
            } catch (NoSuchAlgorithmException e) {
                // Reached only for an algorithm name the platform lacks.
                throw new IllegalStateException(e);
            }
        }
    }
}
