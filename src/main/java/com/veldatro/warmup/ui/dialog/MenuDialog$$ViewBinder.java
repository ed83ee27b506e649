/*
 * Binds MenuDialog's title and item container and attaches a listener to the cancel button;
 * findRequiredView fails with the given description when an id is missing. unbind nulls the two
 * fields, and the cancel listener stays set.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class MenuDialog$$ViewBinder<T extends MenuDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_menu_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.dialog_menu_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.dialog_menu_layout_items, "field 'layoutItems'");
    // layoutItems has to be bound here before the MenuDialog constructor adds item rows to it.
    target.layoutItems = finder.castView(view, R.id.dialog_menu_layout_items, "field 'layoutItems'");
    view = finder.findRequiredView(source, R.id.dialog_menu_btn_cancel, "method 'onBtnCancelClick'");
    view.setOnClickListener(new MenuCancelClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.layoutItems = null;
  }
}
