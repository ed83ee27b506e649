/*
 * Receives one page of a user's comments for UserCommentActivity and passes it to the activity; on
 * success or failure it then stops whichever list spinner the page number implies.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.forum.ForumComment;
import com.veldatro.warmup.ui.widget.ToastHelper;

import java.util.List;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

class UserCommentsCallback extends ErrorHandlingCallback {

    final UserCommentActivity activity;

    /**
     * Page this request asked for; 1 comes from a refresh, and larger numbers come from load-more.
     */
    final int page;

    UserCommentsCallback(UserCommentActivity activity, Context context, int page) {
        super(context);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void success(Object result, Response response) {
        onCommentsLoaded((List) result, response);
    }

    public void onCommentsLoaded(List<ForumComment> comments, Response response) {
        // Page 1 is shown even when empty; an empty later page means nothing more to load.
        if (page == 1 || comments.size() > 0) {
            activity.showComments(page, comments);
        } else {
            // Example: page 3 returning zero comments shows the no-more toast and leaves the shown
            // list unchanged.
            ToastHelper.getInstance(activity).show("没有更多回复了");
        }
        finishLoading();
    }

    @Override
    public void handleError(ErrorResult error) {
        // The parent reports the error first; the spinner is stopped afterwards so a failed page
        // does not leave the list stuck loading.
        super.handleError(error);
        finishLoading();
    }

    private void finishLoading() {
        // Page 1 ends the pull-to-refresh; every other page ends load-more.
        if (page == 1) {
            activity.listView.finishRefresh();
        } else {
            activity.listView.finishLoadMore();
        }
    }
}
