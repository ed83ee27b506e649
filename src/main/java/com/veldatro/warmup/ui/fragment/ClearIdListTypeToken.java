package com.veldatro.warmup.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The type of the ask ids that a list screen gives back to MainFeatureAskFragment.
 */
class ClearIdListTypeToken extends TypeToken<List<String>> {
    final MainFeatureAskFragment fragment;

    ClearIdListTypeToken(MainFeatureAskFragment fragment) {
        this.fragment = fragment;
    }
}
