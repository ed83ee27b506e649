/*
 * Forwards a debounced click to MainFeatureHeaderViewHolder.onBtnFieldAllClick; ButterKnife's base
 * class ignores further taps until its posted re-enable runs, so a double tap calls it once.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainFeatureAllClickListener extends DebouncingOnClickListener {

    final MainFeatureHeaderViewHolder$$ViewBinder binder;

    final MainFeatureHeaderViewHolder viewHolder;

    MainFeatureAllClickListener(MainFeatureHeaderViewHolder$$ViewBinder binder, MainFeatureHeaderViewHolder viewHolder) {
        this.binder = binder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void doClick(View v) {
        viewHolder.onBtnFieldAllClick();
    }

}
