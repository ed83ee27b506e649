/*
 * Binds the rest-time row's single time label to a RestTimeViewHolder directly, without the
 * TimeViewHolder binder, since this holder extends BaseViewHolder and its tvTime comes from a
 * different layout id.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class SessionMessageAdapter$RestTimeViewHolder$$ViewBinder<T extends SessionMessageAdapter.RestTimeViewHolder>
  implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvTime = finder.<TextView>castView((View) finder.<View>findRequiredView(source,
        R.id.session_item_rest_time_tv_time, "field 'tvTime'"),
        R.id.session_item_rest_time_tv_time, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    target.tvTime = null;
  }
}
