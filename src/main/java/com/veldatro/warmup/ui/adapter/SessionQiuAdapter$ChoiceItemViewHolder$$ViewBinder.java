/*
 * Finds the option button and radio button of one choice row by resource id and stores them on a
 * ChoiceItemViewHolder. unbind nulls both fields so the holder stops referring to the views.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class SessionQiuAdapter$ChoiceItemViewHolder$$ViewBinder<T extends SessionQiuAdapter.ChoiceItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.session_item_qiu_choice_item_btn_option, "field 'btnOption'");
    target.btnOption = view;
    view = finder.findRequiredView(source, R.id.session_item_qiu_choice_item_rb_option, "field 'rbOption'");
    // Only rbOption is cast. btnOption is declared as a plain View, so any view type works for it.
    target.rbOption = (RadioButton) finder.castView(view, R.id.session_item_qiu_choice_item_rb_option, "field 'rbOption'");
  }

  @Override public void unbind(T target) {
    target.btnOption = null;
    target.rbOption = null;
  }
}
