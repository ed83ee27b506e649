/*
 * Binds MainFeatureWarmerFieldAdapter to the field panel view: it sets the adapter's recyclerView
 * field and sends close-button clicks to onBtnCloseClick. unbind clears recyclerView only.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class MainFeatureWarmerFieldAdapter$$ViewBinder<T extends MainFeatureWarmerFieldAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main_feature_warmer_field_recycler_view, "field 'recyclerView'");
        // The adapter's constructor uses recyclerView right after binding, so this lookup must
        // succeed before the layout manager is set.
        target.recyclerView = finder.castView(view, R.id.main_feature_warmer_field_recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.main_feature_warmer_field_btn_close, "method 'onBtnCloseClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnCloseClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
