/*
 * Puts the forum's home topics, once the request succeeds, straight into the fragment's header
 * holder. Errors go to the base callback built with the given context.
 */
package com.veldatro.warmup.ui.fragment;

import android.content.Context;

import com.veldatro.warmup.model.entity.forum.Topic;

import net.ErrorHandlingCallback;

import java.util.List;

import retrofit.client.Response;

/**
 * Home topics of the forum; shown in the list header.
 */
class MainForumTopicCallback extends ErrorHandlingCallback<List<Topic>> {

    final MainForumFragment fragment;

    MainForumTopicCallback(MainForumFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void success(List<Topic> topics, Response response) {
        // The header holder must already be set on the fragment when this response arrives.
        fragment.headerHolder.showTopics(topics);
    }
}
