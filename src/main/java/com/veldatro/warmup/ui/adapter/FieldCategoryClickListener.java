/*
 * Debounced click listener that runs the category button handler on a FieldSelectListAdapter row's
 * holder; the clicked view itself is not passed on.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FieldCategoryClickListener extends DebouncingOnClickListener {

    final FieldSelectListAdapter$ViewHolder$$ViewBinder binder;
    final FieldSelectListAdapter.ViewHolder holder;

    FieldCategoryClickListener(FieldSelectListAdapter$ViewHolder$$ViewBinder binder, FieldSelectListAdapter.ViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onBtnCategoryClick();
    }

}
