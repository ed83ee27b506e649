/*
 * Fills a LinkNormalViewHolder after the parent binder sets tvTime: the title and summary become
 * fields, and the item view only gets a click listener. unbind clears the two fields after the
 * parent's.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class SessionQiuAdapter$LinkNormalViewHolder$$ViewBinder<T extends SessionQiuAdapter.LinkNormalViewHolder> extends SessionQiuAdapter$TimeViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This call must come before the rest so that tvTime exists before the adapter calls bindTime.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.session_item_qiu_link_normal_tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.session_item_qiu_link_normal_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.session_item_qiu_link_normal_tv_summary, "field 'tvSummary'");
    target.tvSummary = (TextView) finder.castView(view, R.id.session_item_qiu_link_normal_tv_summary, "field 'tvSummary'");
    ((View)finder.findRequiredView(source, R.id.session_item_qiu_link_normal_btn_item, "method 'onBtnItemClick'")).setOnClickListener(new QiuLinkNormalItemClickListener(this, target));
  }

  /**
   * The item view has no field, so only the title and summary references are dropped.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.tvTitle = null;
    target.tvSummary = null;
  }
}
