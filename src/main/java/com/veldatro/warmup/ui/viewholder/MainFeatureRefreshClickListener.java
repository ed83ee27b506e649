/*
 * Triggers the header holder's onBtnRefreshClick on a debounced click; ButterKnife's flag, shared
 * by all its listeners, drops a second tap made before the posted re-enable runs.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainFeatureRefreshClickListener extends DebouncingOnClickListener {

    final MainFeatureHeaderViewHolder$$ViewBinder binder;

    final MainFeatureHeaderViewHolder viewHolder;

    MainFeatureRefreshClickListener(MainFeatureHeaderViewHolder$$ViewBinder binder, MainFeatureHeaderViewHolder viewHolder) {
        this.binder = binder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void doClick(View v) {
        viewHolder.onBtnRefreshClick();
    }

}
