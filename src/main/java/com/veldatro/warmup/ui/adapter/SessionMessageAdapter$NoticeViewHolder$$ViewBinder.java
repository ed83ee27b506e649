/*
 * Binds the notice row's views onto a NoticeViewHolder: the inherited TimeViewHolder binding sets
 * the date label, then this one sets the notice text view, and unbind clears both.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class SessionMessageAdapter$NoticeViewHolder$$ViewBinder<T extends SessionMessageAdapter.NoticeViewHolder>
  extends SessionMessageAdapter$TimeViewHolder$$ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Runs first so tvTime is set before the notice-specific lookup.
    super.bind(finder, target, source);
    target.tvText = finder.<TextView>castView((View) finder.<View>findRequiredView(source,
        R.id.session_item_notice_tv_text, "field 'tvText'"), R.id.session_item_notice_tv_text,
        "field 'tvText'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.tvText = null;
  }
}
