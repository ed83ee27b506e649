/*
 * Debounced click listener that runs onBtnFieldClick on the FieldSelectGridAdapter cell holder it
 * was built with, ignoring which view was clicked.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FieldGridItemClickListener extends DebouncingOnClickListener {

    final FieldSelectGridAdapter$FieldViewHolder$$ViewBinder binder;
    final FieldSelectGridAdapter.FieldViewHolder holder;

    FieldGridItemClickListener(FieldSelectGridAdapter$FieldViewHolder$$ViewBinder binder, FieldSelectGridAdapter.FieldViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onBtnFieldClick();
    }

}
