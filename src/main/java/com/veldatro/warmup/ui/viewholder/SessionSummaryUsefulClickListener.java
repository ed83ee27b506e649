/*
 * Forwards a debounced click to SessionSummaryFooterViewHolder.onBtnUsefulClick; ButterKnife's
 * shared flag drops any further tap until its posted re-enable task runs.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SessionSummaryUsefulClickListener extends DebouncingOnClickListener {

    final SessionSummaryFooterViewHolder$$ViewBinder binder;

    final SessionSummaryFooterViewHolder viewHolder;

    SessionSummaryUsefulClickListener(SessionSummaryFooterViewHolder$$ViewBinder binder, SessionSummaryFooterViewHolder viewHolder) {
        this.binder = binder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void doClick(View v) {
        viewHolder.onBtnUsefulClick();
    }

}
