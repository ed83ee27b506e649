/*
 * Binds the four views of a normal wallet row, an icon and three text views, into the matching
 * holder fields, and clears them again on unbind.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class WalletAdapter$NormalViewHolder$$ViewBinder<T extends WalletAdapter.NormalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each required view is looked up by id and cast to the field's type; a missing view or wrong
    // type throws, with the quoted text naming the field in the message.
    view = finder.findRequiredView(source, R.id.wallet_item_normal_img_icon, "field 'imgIcon'");
    target.imgIcon = finder.castView(view, R.id.wallet_item_normal_img_icon, "field 'imgIcon'");
    view = finder.findRequiredView(source, R.id.wallet_item_normal_tv_first, "field 'tvFirst'");
    target.tvFirst = finder.castView(view, R.id.wallet_item_normal_tv_first, "field 'tvFirst'");
    view = finder.findRequiredView(source, R.id.wallet_item_normal_tv_second, "field 'tvSecond'");
    target.tvSecond = finder.castView(view, R.id.wallet_item_normal_tv_second, "field 'tvSecond'");
    view = finder.findRequiredView(source, R.id.wallet_item_normal_tv_third, "field 'tvThird'");
    target.tvThird = finder.castView(view, R.id.wallet_item_normal_tv_third, "field 'tvThird'");
  }

  /**
   * Drops the view references so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.imgIcon = null;
    target.tvFirst = null;
    target.tvSecond = null;
    target.tvThird = null;
  }
}
