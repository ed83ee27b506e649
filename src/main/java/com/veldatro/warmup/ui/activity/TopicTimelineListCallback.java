package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.ui.widget.ToastHelper;

import java.util.List;

import retrofit.client.Response;
import net.ErrorHandlingCallback;

class TopicTimelineListCallback extends ErrorHandlingCallback {

    final TopicTimelineActivity activity;
    final int mode;

    TopicTimelineListCallback(TopicTimelineActivity activity, Context context, int mode) {
        super(context);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void success(Object result, Response response) {
        // Unchecked cast: elements are assumed to be ForumPost and are not checked here.
        onPostsLoaded((List) result, response);
    }

    public void onPostsLoaded(List<ForumPost> posts, Response response) {
        // Mode 1 loads the first page; an empty later page means nothing more to load.
        if (mode == 1 || posts.size() > 0) {
            activity.showPosts(mode, posts);
        } else {
            ToastHelper.getInstance(activity).show("没有更多帖子了");
        }
        // Runs after both branches, including the empty-page toast, so the loading indicator
        // always stops.
        refreshComplete();
    }

    @Override
    public void handleError(ErrorResult error) {
        // Errors also end the refresh or load-more state; without this the list would stay
        // loading.
        super.handleError(error);
        refreshComplete();
    }

    public void refreshComplete() {
        // Mode 1 ends the pull-to-refresh; every other mode ends load-more.
        if (mode == 1) {
            activity.listView.finishRefresh();
        } else {
            activity.listView.finishLoadMore();
        }
    }

}
