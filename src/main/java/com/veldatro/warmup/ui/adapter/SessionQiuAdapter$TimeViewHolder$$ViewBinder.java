/*
 * Base binder for every row with a date header: bind looks up tvTime and unbind clears it. Each
 * row binder calls these through super before handling its own fields.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class SessionQiuAdapter$TimeViewHolder$$ViewBinder<T extends SessionQiuAdapter.TimeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.session_item_time_tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.session_item_time_tv_time, "field 'tvTime'");
  }

  @Override public void unbind(T target) {
    target.tvTime = null;
  }
}
