package com.veldatro.warmup.ui.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson needs this subclass to keep List<String> as the target type at runtime.
 */
class OHAskHomeRulesTypeToken extends TypeToken<List<String>> {
    final OHAskHomeActivity activity;

    OHAskHomeRulesTypeToken(OHAskHomeActivity ohAskHomeActivity) {
        this.activity = ohAskHomeActivity;
    }
}
