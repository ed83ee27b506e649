/*
 * Wraps one private SharedPreferences file, picked by name, with typed getters and setters; each
 * getter returns the stored value or the given default. Each write opens its own editor and calls
 * apply, so the new value is seen at once in memory while the disk write happens later. Objects go
 * through the shared Gson instance as JSON strings, and setting a null object removes its key.
 */
package com.veldatro.warmup.storage.shared;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Type;

import json.GsonProvider;

/***
 * SharedPreferences 的封装器, 每个名称对应一个私有的 SharedPreferences 文件
 */
public final class SharedWrapper {

    /**
     * Set once at construction; every method reads or edits this one file.
     */
    private final SharedPreferences sharedPreferences;

    private SharedWrapper(Context context, String name) {
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Builds a new wrapper on each call. Wrappers made with the same name read and write the same
     * file.
     */
    public static SharedWrapper with(Context context, String name) {
        return new SharedWrapper(context, name);
    }

    public String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public void setString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }

    public void setLong(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /** 对象以 JSON 存储, 未存储时返回 null */
    public <T> T getObject(String key, Class<T> clazz) {
        // A null default tells a missing key apart from a stored value, so that no parse is tried.
        String json = sharedPreferences.getString(key, null);
        return json == null ? null : GsonProvider.gson.fromJson(json, clazz);
    }

    /** 对象以 JSON 存储, 未存储时返回 null */
    public <T> T getObject(String key, Type typeOfT) {
        String json = sharedPreferences.getString(key, null);
        return json == null ? null : GsonProvider.gson.<T>fromJson(json, typeOfT);
    }

    /** null 会删除该 key */
    public void setObject(String key, Object value) {
        if (value == null) {
            sharedPreferences.edit().remove(key).apply();
        } else {
            sharedPreferences.edit().putString(key, GsonProvider.gson.toJson(value)).apply();
        }
    }

    /**
     * Removes every key in this file, not only the keys written through this wrapper.
     */
    public void clear() {
        sharedPreferences.edit().clear().apply();
    }

}
