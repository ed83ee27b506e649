/*
 * Gson TypeToken subclass that captures the full generic type List<String>, so Gson can
 * deserialize JSON into a list of strings.
 */
package com.veldatro.warmup.ui.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ClearIdListTypeToken extends TypeToken<List<String>> {
    final OHAskHomeActivity activity;

    ClearIdListTypeToken(OHAskHomeActivity ohAskHomeActivity) {
        this.activity = ohAskHomeActivity;
    }
}
