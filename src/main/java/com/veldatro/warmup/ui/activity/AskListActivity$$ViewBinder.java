/*
 * Hands an AskListActivity its views: bind takes the pull-to-refresh list and the no-data view by
 * id from source, failing on a missing id, and unbind sets both fields back to null.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class AskListActivity$$ViewBinder<T extends com.veldatro.warmup.ui.activity.AskListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ask_list_list_view, "field 'listView'");
        target.listView = finder.castView(view, R.id.ask_list_list_view, "field 'listView'");
        view = finder.findRequiredView(source, R.id.ask_list_icon_no_data, "field 'iconNoData'");
        target.iconNoData = view;
    }

    @Override public void unbind(T target) {
        target.listView = null;
        target.iconNoData = null;
    }
}
