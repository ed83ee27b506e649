/*
 * Finds the required more button in an inflated score row and gives it a click listener built from
 * this binder and the target holder; unbind has nothing to clear.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class ScoreAdapter$MoreViewHolder$$ViewBinder<T extends ScoreAdapter.MoreViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.score_item_more_btn_item, "method 'onBtnItemClick'");
        view.setOnClickListener(new ScoreMoreItemClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
    }
}
