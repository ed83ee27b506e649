/*
 * Handles the result of submitting a comment in PostActivity. On success the new comment appears
 * first, the reply box and reply target are reset, and the reply count rises by one. ARGS_ERROR
 * triggers a list refresh, and other errors go to ProgressCallback's default.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.forum.ForumComment;

import net.ProgressCallback;
import retrofit.client.Response;

class PostCommentSubmitCallback extends ProgressCallback<ForumComment> {
    final PostActivity activity;

    PostCommentSubmitCallback(PostActivity postActivity, Context context) {
        super(context);
        this.activity = postActivity;
    }

    @Override
    public void deliverSuccess(ForumComment forumComment, Response response) {
        // Index 0 places the newest comment at the top, and notifyDataSetChanged must follow the
        // insert.
        this.activity.comments.add(0, forumComment);
        this.activity.adapter.notifyDataSetChanged();
        this.activity.listView.setSelection(2);
        this.activity.edtReply.setText("");
        this.activity.replyTargetId = null;
        // The count is derived from the header's current value, so 5 becomes 6.
        this.activity.topBarViewHolder.setReplyCount(this.activity.topBarViewHolder.getReplyCount() + 1);
    }

    @Override
    public void deliverError(ErrorResult result) {
        switch (result.getErrorCode()) {
            case ARGS_ERROR:
                // Instead of an error message, this code starts a list refresh.
                this.activity.listView.startRefresh();
                break;
            default:
                super.deliverError(result);
                break;
        }
    }
}
