package com.veldatro.warmup.ui.fragment;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.forum.ForumComment;

import java.util.List;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

/**
 * One page of a user's comments in the forum: handed to ForumActiveReplyFragment, after which the
 * list's refresh or load-more ends.
 */
class ForumActiveReplyCallback extends ErrorHandlingCallback<List<ForumComment>> {
    final ForumActiveReplyFragment fragment;
    final int pageIndex;

    ForumActiveReplyCallback(ForumActiveReplyFragment fragment, Context context, int pageIndex) {
        super(context);
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }

    @Override
    public void success(List<ForumComment> comments, Response response) {
        fragment.showReplies(pageIndex, comments);
        finish();
    }

    @Override
    public void handleError(ErrorResult result) {
        super.handleError(result);
        finish();
    }

    private void finish() {
        if (pageIndex == 1) {
            fragment.listView.finishRefresh();
        } else {
            fragment.listView.finishLoadMore();
        }
    }
}
