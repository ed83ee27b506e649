/*
 * Hands the tapped view to MainFeatureHeaderViewHolder.onBtnFieldItemClick after ButterKnife
 * debouncing.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainFeatureFieldItemListener extends DebouncingOnClickListener {

    final MainFeatureHeaderViewHolder$$ViewBinder binder;

    final MainFeatureHeaderViewHolder viewHolder;

    MainFeatureFieldItemListener(MainFeatureHeaderViewHolder$$ViewBinder binder, MainFeatureHeaderViewHolder viewHolder) {
        this.binder = binder;
        this.viewHolder = viewHolder;
    }

    /**
     * Same body as MainFeatureFieldItemClickListener, so either listener reaches the same holder
     * method with the same view.
     */
    @Override
    public void doClick(View v) {
        viewHolder.onBtnFieldItemClick(v);
    }

}
