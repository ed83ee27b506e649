/*
 * Binds the CheckedTextView of one field grid cell to ViewHolder.ctvItem and makes clicks on that
 * same view call onBtnItemClick.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class MainFeatureWarmerFieldAdapter$ViewHolder$$ViewBinder<T extends MainFeatureWarmerFieldAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_main_feature_warmer_item_field_ctv_item, "field 'ctvItem' and method 'onBtnItemClick'");
        target.ctvItem = finder.castView(view, R.id.activity_main_feature_warmer_item_field_ctv_item, "field 'ctvItem'");
        // The debouncing listener drops a click that arrives right after another, so a quick
        // double tap triggers the selection once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnItemClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ctvItem = null;
    }
}
