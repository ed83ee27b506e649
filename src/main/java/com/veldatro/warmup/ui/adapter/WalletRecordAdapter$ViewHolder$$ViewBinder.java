/*
 * Binds the icon and three text views of a wallet record row into the WalletRecordAdapter holder
 * fields and nulls them on unbind.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class WalletRecordAdapter$ViewHolder$$ViewBinder<T extends WalletRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the inflated row, and castView throws when the
    // view does not match the field type; the quoted names label those errors.
    view = finder.findRequiredView(source, R.id.wallet_record_item_img_icon, "field 'imgIcon'");
    target.imgIcon = finder.castView(view, R.id.wallet_record_item_img_icon, "field 'imgIcon'");
    view = finder.findRequiredView(source, R.id.wallet_record_item_tv_first, "field 'tvFirst'");
    target.tvFirst = finder.castView(view, R.id.wallet_record_item_tv_first, "field 'tvFirst'");
    view = finder.findRequiredView(source, R.id.wallet_record_item_tv_second, "field 'tvSecond'");
    target.tvSecond = finder.castView(view, R.id.wallet_record_item_tv_second, "field 'tvSecond'");
    view = finder.findRequiredView(source, R.id.wallet_record_item_tv_third, "field 'tvThird'");
    target.tvThird = finder.castView(view, R.id.wallet_record_item_tv_third, "field 'tvThird'");
  }

  /**
   * Clears every field bound above so the holder keeps no view references.
   */
  @Override public void unbind(T target) {
    target.imgIcon = null;
    target.tvFirst = null;
    target.tvSecond = null;
    target.tvThird = null;
  }
}
