/*
 * Gson type token for List<ForumEvent>. Subclassing TypeToken keeps the generic element type
 * available at runtime, so a JSON array parses into ForumEvent objects.
 */
package com.veldatro.warmup.ui.activity;

import com.veldatro.warmup.model.entity.forum.ForumEvent;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * for gson parse.
 */
class ForumEventListTypeToken extends TypeToken<List<ForumEvent>> {

    final CreatePostTextActivity activity;

    ForumEventListTypeToken(CreatePostTextActivity activity) {
        this.activity = activity;
    }
}
