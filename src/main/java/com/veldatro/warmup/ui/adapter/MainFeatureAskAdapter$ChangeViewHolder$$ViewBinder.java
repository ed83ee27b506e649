/*
 * Attaches a debouncing click listener to the change row's button and forwards the tapped view to
 * ChangeViewHolder.onBtnItemClick. The holder has no view fields, so unbind has nothing to clear.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class MainFeatureAskAdapter$ChangeViewHolder$$ViewBinder<T extends MainFeatureAskAdapter.ChangeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_feature_item_change_btn_item, "method 'onBtnItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
            target.onBtnItemClick(p0);
        }
    });
  }

  @Override public void unbind(T target) {
  }
}
