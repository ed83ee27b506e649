/*
 * ButterKnife binder that looks up the three views of a notice row and stores them in a
 * NoticeAdapter.ViewHolder. bind must run before populate reads those fields, and unbind releases
 * them.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

/**
 * Fills a NoticeAdapter.ViewHolder. findRequiredView fails during bind if the row layout lacks an
 * id.
 */
public class NoticeAdapter$ViewHolder$$ViewBinder<T extends NoticeAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // badger is typed as plain View, so no cast step is needed.
        view = finder.findRequiredView(source, R.id.notice_item_badger, "field 'badger'");
        target.badger = view;
        view = finder.findRequiredView(source, R.id.notice_item_tv_time, "field 'tvTime'");
        // castView casts to the field's TextView type and fails, naming the field, if the view has
        // another type.
        target.tvTime = finder.castView(view, R.id.notice_item_tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.notice_item_tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.notice_item_tv_content, "field 'tvContent'");
    }

    /**
     * Nulling the fields leaves the holder with no references to the row's views.
     */
    @Override public void unbind(T target) {
        target.badger = null;
        target.tvTime = null;
        target.tvContent = null;
    }
}
