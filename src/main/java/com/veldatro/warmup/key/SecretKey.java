/*
 * Holds two constant key strings, named for a database and shared preferences.
 */
package com.veldatro.warmup.key;

public class SecretKey {
    public static final String DB_KEY = "DB_KEY_PLACEHOLDER";
    public static final String SP_KEY = "SP_KEY_PLACEHOLDER";
}
