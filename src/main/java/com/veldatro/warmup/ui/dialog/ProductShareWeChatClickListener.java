/*
 * Debounced click handler for the product share dialog that calls
 * ProductShareDialog.onBtnShareToWeChatClick for each click the base class passes on.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductShareWeChatClickListener extends DebouncingOnClickListener {
  final ProductShareDialog$$ViewBinder binder;
  final ProductShareDialog dialog;

  ProductShareWeChatClickListener(ProductShareDialog$$ViewBinder binder, ProductShareDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // The sharing work is done in the dialog; this method only forwards the click.
    dialog.onBtnShareToWeChatClick();
  }
}
