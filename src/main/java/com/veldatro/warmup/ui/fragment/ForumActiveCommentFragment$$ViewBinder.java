/*
 * Binds ForumActiveCommentFragment's pull-to-refresh list and its no-data icon from the source.
 * The icon is stored as a plain View with no cast. Unbind nulls both fields.
 */
package com.veldatro.warmup.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class ForumActiveCommentFragment$$ViewBinder<T extends ForumActiveCommentFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.forum_active_comment_list_view, "field 'listView'"), R.id.forum_active_comment_list_view, "field 'listView'");
        target.iconNoData = (View) finder.findRequiredView(source, R.id.forum_active_comment_icon_no_data, "field 'iconNoData'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
        target.iconNoData = null;
    }
}
