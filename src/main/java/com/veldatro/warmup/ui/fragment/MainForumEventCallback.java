/*
 * Success callback that stores the forum event list on MainForumFragment and draws nothing.
 * Failure handling is inherited from ErrorHandlingCallback.
 */
package com.veldatro.warmup.ui.fragment;

import android.content.Context;

import com.veldatro.warmup.model.entity.forum.ForumEvent;

import net.ErrorHandlingCallback;

import java.util.List;

import retrofit.client.Response;

/**
 * Forum events; kept on the fragment for the create-post menu.
 */
class MainForumEventCallback extends ErrorHandlingCallback<List<ForumEvent>> {

    final MainForumFragment fragment;

    MainForumEventCallback(MainForumFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void success(List<ForumEvent> events, Response response) {
        // The field takes the list as received, so a later response replaces an earlier one. Until
        // a response arrives, the field keeps its earlier value.
        fragment.events = events;
    }
}
