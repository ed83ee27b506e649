/*
 * Relays header clicks to onBtnAskClick of the held MainFeatureHeaderViewHolder.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainFeatureAskClickListener extends DebouncingOnClickListener {

    final MainFeatureHeaderViewHolder$$ViewBinder binder;

    final MainFeatureHeaderViewHolder viewHolder;

    MainFeatureAskClickListener(MainFeatureHeaderViewHolder$$ViewBinder binder, MainFeatureHeaderViewHolder viewHolder) {
        this.binder = binder;
        this.viewHolder = viewHolder;
    }

    /**
     * Reached only through the debouncing base class, which skips taps landing before its posted
     * re-enable task runs.
     */
    @Override
    public void doClick(View v) {
        viewHolder.onBtnAskClick();
    }

}
