/*
 * Attaches a NoticeViewHolder to its row view: bind finds the notice text view by id, casts it and
 * stores it in tvText, and unbind sets that field back to null.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class SessionContentAdapter$NoticeViewHolder$$ViewBinder<T extends SessionContentAdapter.NoticeViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description in its error if the row layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.session_item_notice_tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.session_item_notice_tv_text, "field 'tvText'");
  }

  @Override
  public void unbind(T target) {
    target.tvText = null;
  }

}
