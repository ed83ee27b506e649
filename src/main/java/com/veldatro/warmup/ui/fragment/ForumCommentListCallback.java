package com.veldatro.warmup.ui.fragment;

import android.content.Context;

import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.veldatro.warmup.model.entity.forum.ForumComment;

import java.util.List;

import net.PageCallback;

/**
 * Loads one page of my forum comments. Page 1 is a refresh and higher pages are load-more.
 */
class ForumCommentListCallback extends PageCallback<ForumComment> {
    final ForumActiveCommentFragment fragment;

    ForumCommentListCallback(ForumActiveCommentFragment fragment, Context context, int page) {
        super(context, page, "没有更多评论了");
        this.fragment = fragment;
    }

    @Override
    protected void show(List<ForumComment> items) {
        fragment.showComments(page, items);
    }

    @Override
    protected PullToRefreshListView listView() {
        return fragment.listView;
    }
}
