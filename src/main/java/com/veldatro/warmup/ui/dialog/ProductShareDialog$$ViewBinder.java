/*
 * Attaches click handlers to the share dialog's four buttons for ButterKnife. Each required view
 * is looked up by id and given a debounced listener that calls the matching target method. bind
 * writes no fields, so unbind has nothing to clear.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class ProductShareDialog$$ViewBinder<T extends ProductShareDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted method name if its id is absent from the layout.
    view = finder.findRequiredView(source, R.id.dialog_product_share_btn_cancel, "method 'onBtnCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnCancelClick();
      }
    });
    // Debouncing stops a double tap from starting two shares through the same helper.
    view = finder.findRequiredView(source, R.id.dialog_product_share_btn_share_to_qq, "method 'onBtnShareToQQClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnShareToQQClick();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_product_share_btn_share_to_wechat, "method 'onBtnShareToWeChatClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnShareToWeChatClick();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_product_share_btn_share_to_wechat_friends, "method 'onBtnShareToWeChatFriendsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnShareToWeChatFriendsClick();
      }
    });
  }

  /**
   * Empty because bind stores no views; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
  }
}
