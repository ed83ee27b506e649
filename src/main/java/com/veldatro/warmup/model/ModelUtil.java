package com.veldatro.warmup.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * JSON of the old models: one Gson that tells the subtypes of Post, AFHelp, AFReply and Account
 * apart by their adapters.
 */
public class ModelUtil {

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Post.class, new PostAdapter())
            .registerTypeAdapter(AFHelp.class, new AFHelpAdapter())
            .registerTypeAdapter(AFReply.class, new AFReplyAdapter())
            .registerTypeAdapter(Account.class, new AccountAdapter())
            .create();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object src) {
        return GSON.toJson(src);
    }

    public static String toJson(Object src, Type type) {
        return GSON.toJson(src, type);
    }
}
