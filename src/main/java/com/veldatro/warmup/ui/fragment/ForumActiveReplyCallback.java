package com.veldatro.warmup.ui.fragment;

import android.content.Context;

import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.veldatro.warmup.model.entity.forum.ForumComment;

import java.util.List;

import net.PageCallback;

/**
 * One page of a user's comments in the forum: handed to ForumActiveReplyFragment, after which the
 * list's refresh or load-more ends.
 */
class ForumActiveReplyCallback extends PageCallback<ForumComment> {
    final ForumActiveReplyFragment fragment;

    ForumActiveReplyCallback(ForumActiveReplyFragment fragment, Context context, int page) {
        super(context, page, null);
        this.fragment = fragment;
    }

    @Override
    protected void show(List<ForumComment> items) {
        fragment.showReplies(page, items);
    }

    @Override
    protected PullToRefreshListView listView() {
        return fragment.listView;
    }
}
