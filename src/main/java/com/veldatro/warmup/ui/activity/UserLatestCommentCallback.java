/*
 * Takes a user's comment list for UserDetailActivity and fills the comment footer from only its
 * first entry, plus the list length read from the response headers.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.forum.ForumComment;

import java.util.List;

import net.ErrorHandlingCallback;
import net.ResponseHeaders;
import retrofit.client.Response;

class UserLatestCommentCallback extends ErrorHandlingCallback {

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
        // The first comment goes to loadCommentPost with the header length; an empty list shows
        // the footer with two nulls but still passes that length. Errors are left entirely to the
        // parent class.
        if (comments.size() > 0) {
            activity.loadCommentPost(comments.get(0), ResponseHeaders.getListLength(response));
        } else {
            activity.footerCommentHolder.showComment(null, null, ResponseHeaders.getListLength(response));
        }
    }
}
