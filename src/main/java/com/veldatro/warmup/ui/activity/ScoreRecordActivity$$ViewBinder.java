/*
 * Binds ScoreRecordActivity's list view and its no-data view, the latter kept as a plain View
 * without a cast; unbind nulls both.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;

public class ScoreRecordActivity$$ViewBinder<T extends ScoreRecordActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.score_record_list_view, "field 'listView'"), R.id.score_record_list_view, "field 'listView'");
        target.iconNoData = finder.findRequiredView(source, R.id.score_record_icon_no_data, "field 'iconNoData'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
        target.iconNoData = null;
    }
}
