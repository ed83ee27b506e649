/*
 * Binds ForumActivePostFragment's list view and no-data icon from the layout by id, and clears
 * both fields on unbind so the fragment keeps no view references.
 */
package com.veldatro.warmup.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;

public class ForumActivePostFragment$$ViewBinder<T extends ForumActivePostFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails if the id is missing, and castView checks the type; each reports
        // the "field 'listView'" text in its error.
        target.listView = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.forum_active_post_list_view, "field 'listView'"), R.id.forum_active_post_list_view, "field 'listView'");
        target.iconNoData = (View) finder.findRequiredView(source, R.id.forum_active_post_icon_no_data, "field 'iconNoData'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
        target.iconNoData = null;
    }
}
