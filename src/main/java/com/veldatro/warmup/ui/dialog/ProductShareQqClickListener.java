/*
 * Debounced click handler for the product share dialog that calls
 * ProductShareDialog.onBtnShareToQQClick for each click the base class passes on.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductShareQqClickListener extends DebouncingOnClickListener {
  final ProductShareDialog$$ViewBinder binder;
  final ProductShareDialog dialog;

  ProductShareQqClickListener(ProductShareDialog$$ViewBinder binder, ProductShareDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // The dialog carries out the sharing; this class only forwards the click.
    dialog.onBtnShareToQQClick();
  }
}
