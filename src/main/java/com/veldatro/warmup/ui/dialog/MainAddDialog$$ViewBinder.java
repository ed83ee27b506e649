/*
 * Binds MainAddDialog's function layout and close button, and attaches listeners to the close,
 * create-ask and show-up buttons and to the root layout. A missing view makes findRequiredView
 * fail with the description given. unbind clears the two fields while the four listeners stay on
 * their views.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class MainAddDialog$$ViewBinder<T extends MainAddDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_main_add_layout_function, "field 'layoutFunction'");
    target.layoutFunction = finder.castView(view, R.id.dialog_main_add_layout_function, "field 'layoutFunction'");
    view = finder.findRequiredView(source, R.id.dialog_main_add_btn_close, "field 'btnClose' and method 'onBtnCloseClick'");
    target.btnClose = view;
    view.setOnClickListener(new MainAddCloseClickListener(this, target));
    view = finder.findRequiredView(source, R.id.dialog_main_add_btn_create_ask, "method 'onBtnCreateAskClick'");
    view.setOnClickListener(new MainAddCreateAskClickListener(this, target));
    view = finder.findRequiredView(source, R.id.dialog_main_add_btn_show_up, "method 'onBtnShowUpClick'");
    view.setOnClickListener(new MainAddShowUpClickListener(this, target));
    // The root's description names onBtnCloseClick, which MainAddDialog binds to both the close
    // button and the root layout.
    view = finder.findRequiredView(source, R.id.dialog_main_add_layout_root, "method 'onBtnCloseClick'");
    view.setOnClickListener(new MainAddDismissClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.layoutFunction = null;
    target.btnClose = null;
  }
}
