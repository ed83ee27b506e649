/*
 * Receives the forum event list for TopicPostActivity and stores it in the activity's forumEvents
 * field. Errors get ErrorHandlingCallback's handling.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.forum.ForumEvent;

import java.util.List;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

class TopicPostEventCallback extends ErrorHandlingCallback {

    final TopicPostActivity activity;

    TopicPostEventCallback(TopicPostActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void success(Object result, Response response) {
        // The base callback is raw, so the result arrives as Object and is cast to List before
        // being passed on.
        onEventsLoaded((List) result, response);
    }

    public void onEventsLoaded(List<ForumEvent> events, Response response) {
        // The new list replaces the old one; nothing is redrawn here.
        activity.forumEvents = events;
    }
}
