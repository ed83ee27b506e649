/*
 * Binds tvTime, the date label shared by the TimeViewHolder subclasses. The notice, text and voice
 * binders extend this class and call its bind and unbind first.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class SessionMessageAdapter$TimeViewHolder$$ViewBinder<T extends SessionMessageAdapter.TimeViewHolder>
  implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvTime = finder.<TextView>castView((View) finder.<View>findRequiredView(source,
        R.id.session_item_tv_time, "field 'tvTime'"), R.id.session_item_tv_time, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    target.tvTime = null;
  }
}
