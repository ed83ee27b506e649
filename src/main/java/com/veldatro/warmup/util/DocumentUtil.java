package com.veldatro.warmup.util;

import com.veldatro.warmup.app.App;

import app.util.ResourceUtils;

/**
 * Reads the text documents kept as raw resources (agreement, rules, join-us).
 */
public final class DocumentUtil {

    private DocumentUtil() {}

    public static String getString(int rawId) {
        return ResourceUtils.readRawResource(App.getContext(), rawId);
    }

}
