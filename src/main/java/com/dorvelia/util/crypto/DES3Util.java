package com.dorvelia.util.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Triple DES (ECB, PKCS5 padding) of a string, Base64 encoded. The key is the first 24 bytes of
 * the given key string's UTF-8 bytes.
 */
public final class DES3Util {

    private DES3Util() {}

    public static String encrypt(String key, String plainText) throws Exception {
        byte[] bytes = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** A ciphertext holds at least one block of padding: an empty text (nothing stored) is none. */
    public static String decrypt(String key, String encryptText) throws Exception {
        if (encryptText.isEmpty()) {
            throw new IllegalArgumentException("no ciphertext");
        }
        byte[] bytes = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(encryptText, Base64.NO_WRAP));
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 24);
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(keyBytes)));
        return cipher;
    }
}
