/*
 * Forwards a debounced click to the header holder's onBtnFieldItemClick together with the clicked
 * view.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainFeatureFieldItemClickListener extends DebouncingOnClickListener {

    final MainFeatureHeaderViewHolder$$ViewBinder binder;

    final MainFeatureHeaderViewHolder viewHolder;

    MainFeatureFieldItemClickListener(MainFeatureHeaderViewHolder$$ViewBinder binder, MainFeatureHeaderViewHolder viewHolder) {
        this.binder = binder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void doClick(View v) {
        // Passing v lets one holder method receive whichever item view was tapped.
        viewHolder.onBtnFieldItemClick(v);
    }

}
