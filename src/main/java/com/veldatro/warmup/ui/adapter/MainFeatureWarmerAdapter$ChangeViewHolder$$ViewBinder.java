/*
 * Wires the change row of MainFeatureWarmerAdapter to its holder: bind finds the row's button in
 * the given source and sends its clicks to onBtnItemClick, and unbind has no fields to clear.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class MainFeatureWarmerAdapter$ChangeViewHolder$$ViewBinder<T extends MainFeatureWarmerAdapter.ChangeViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main_feature_item_change_btn_item, "method 'onBtnItemClick'");
        // The clicked view is passed through, so the holder's onBtnItemClick receives the button
        // itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnItemClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
