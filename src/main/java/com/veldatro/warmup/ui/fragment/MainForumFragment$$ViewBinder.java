/*
 * Binds MainForumFragment's list view and history badge by id, and attaches click listeners to the
 * history and post buttons, each built from this binder and the target. unbind clears the two view
 * fields, while the listeners stay on their views.
 */
package com.veldatro.warmup.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;

public class MainForumFragment$$ViewBinder<T extends MainForumFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // castView checks that the found view is a PullToRefreshListView and reports the field
        // description if it is not.
        target.listView = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.main_forum_list_view, "field 'listView'"), R.id.main_forum_list_view, "field 'listView'");
        target.badgerHistory = (View) finder.findRequiredView(source, R.id.main_forum_badger_history, "field 'badgerHistory'");
        ((View) finder.findRequiredView(source, R.id.main_forum_btn_history, "method 'onBtnHistoryClick'")).setOnClickListener(new MainForumHistoryClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.main_forum_btn_post, "method 'onBtnPostClick'")).setOnClickListener(new MainForumPostClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
        target.badgerHistory = null;
    }
}
