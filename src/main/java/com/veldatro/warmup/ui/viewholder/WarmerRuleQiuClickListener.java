/*
 * Forwards a debounced click to WarmerRuleFooterViewHolder.onBtnQiuClick; ButterKnife drops
 * further taps until the task it posts re-enables clicks.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WarmerRuleQiuClickListener extends DebouncingOnClickListener {

    final WarmerRuleFooterViewHolder$$ViewBinder binder;

    final WarmerRuleFooterViewHolder viewHolder;

    WarmerRuleQiuClickListener(WarmerRuleFooterViewHolder$$ViewBinder binder, WarmerRuleFooterViewHolder viewHolder) {
        this.binder = binder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void doClick(View v) {
        viewHolder.onBtnQiuClick();
    }

}
