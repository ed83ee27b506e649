package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.forum.ForumComment;

import java.util.List;

import retrofit.client.Response;

class UserLatestCommentCallback extends ApiClient.ErrorHandlingCallback {

    final UserDetailActivity activity;

    UserLatestCommentCallback(UserDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void success(Object result, Response response) {
        onCommentsLoaded((List) result, response);
    }

    public void onCommentsLoaded(List<ForumComment> comments, Response response) {
        // Only the first comment is used, with the count read from the response; an empty list
        // gives the footer null for both comment arguments.
        if (comments.size() > 0) {
            activity.deleteComment(comments.get(0), ApiClient.ResponseHelper.getListLength(response));
        } else {
            activity.footerCommentHolder.setLatestComment(null, null, ApiClient.ResponseHelper.getListLength(response));
        }
    }
}
