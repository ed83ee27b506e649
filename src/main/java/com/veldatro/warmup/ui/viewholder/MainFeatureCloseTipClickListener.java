/*
 * Connects a click on the header to the holder's onBtnCloseTipClick, passing through ButterKnife's
 * debouncer so one burst of quick taps produces a single call.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainFeatureCloseTipClickListener extends DebouncingOnClickListener {

    final MainFeatureHeaderViewHolder$$ViewBinder binder;

    final MainFeatureHeaderViewHolder viewHolder;

    MainFeatureCloseTipClickListener(MainFeatureHeaderViewHolder$$ViewBinder binder, MainFeatureHeaderViewHolder viewHolder) {
        this.binder = binder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void doClick(View v) {
        viewHolder.onBtnCloseTipClick();
    }

}
