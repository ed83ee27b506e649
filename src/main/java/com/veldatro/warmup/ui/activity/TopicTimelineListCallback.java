package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.veldatro.warmup.model.entity.forum.ForumPost;

import java.util.List;

import net.PageCallback;

/**
 * Loads one page of a topic's timeline. Page 1 is a refresh and higher pages are load-more.
 */
class TopicTimelineListCallback extends PageCallback<ForumPost> {
    final TopicTimelineActivity activity;

    TopicTimelineListCallback(TopicTimelineActivity activity, Context context, int page) {
        super(context, page, "没有更多帖子了");
        this.activity = activity;
    }

    @Override
    protected void show(List<ForumPost> items) {
        activity.showPosts(page, items);
    }

    @Override
    protected PullToRefreshListView listView() {
        return activity.listView;
    }
}
