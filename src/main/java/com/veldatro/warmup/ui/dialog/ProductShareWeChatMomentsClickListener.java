/*
 * Debounced click handler for the product share dialog that calls
 * ProductShareDialog.onBtnShareToWeChatFriendsClick for each click the base class passes on.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductShareWeChatMomentsClickListener extends DebouncingOnClickListener {
  final ProductShareDialog$$ViewBinder binder;
  final ProductShareDialog dialog;

  ProductShareWeChatMomentsClickListener(ProductShareDialog$$ViewBinder binder, ProductShareDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // The method name in this class and the dialog method it calls differ, so check both when
    // renaming either.
    dialog.onBtnShareToWeChatFriendsClick();
  }
}
