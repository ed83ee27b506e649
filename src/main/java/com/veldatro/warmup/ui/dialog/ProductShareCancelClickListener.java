/*
 * Debounced click handler for the product share dialog that calls
 * ProductShareDialog.onBtnCancelClick for each click the base class lets through.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductShareCancelClickListener extends DebouncingOnClickListener {
  final ProductShareDialog$$ViewBinder binder;
  final ProductShareDialog dialog;

  ProductShareCancelClickListener(ProductShareDialog$$ViewBinder binder, ProductShareDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // What cancelling does is decided by the dialog, not here.
    dialog.onBtnCancelClick();
  }
}
