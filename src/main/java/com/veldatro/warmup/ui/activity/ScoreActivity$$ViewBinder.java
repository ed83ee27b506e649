/*
 * Binds ScoreActivity's list view and attaches a click listener to the intro button, which has no
 * field; unbind clears only listView.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;

public class ScoreActivity$$ViewBinder<T extends ScoreActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.score_list_view, "field 'listView'"), R.id.score_list_view, "field 'listView'");
        ((View) finder.findRequiredView(source, R.id.score_btn_intro, "method 'onBtnIntroClick'")).setOnClickListener(new ScoreIntroClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
    }
}
