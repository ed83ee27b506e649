/*
 * Binds a wallet header holder to its layout. Six required views are looked up, cast and stored in
 * the holder's fields. The charge, cash and date buttons each get a click listener that wraps the
 * binder and the holder. unbind nulls the six fields but leaves those button listeners set.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class WalletHeaderViewHolder$$ViewBinder<T extends WalletHeaderViewHolder>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup fails with its quoted description if the id is missing or the view has the wrong
    // type.
    target.layoutRoot =
        finder.castView((View) finder.findRequiredView(source, R.id.wallet_header_layout_root,
            "field 'layoutRoot'"), R.id.wallet_header_layout_root, "field 'layoutRoot'");
    target.tvAmount =
        finder.castView((View) finder.findRequiredView(source, R.id.wallet_header_tv_amount,
            "field 'tvAmount'"), R.id.wallet_header_tv_amount, "field 'tvAmount'");
    target.tvYear =
        finder.castView((View) finder.findRequiredView(source, R.id.wallet_header_tv_year,
            "field 'tvYear'"), R.id.wallet_header_tv_year, "field 'tvYear'");
    target.tvMonth =
        finder.castView((View) finder.findRequiredView(source, R.id.wallet_header_tv_month,
            "field 'tvMonth'"), R.id.wallet_header_tv_month, "field 'tvMonth'");
    target.tvWalletIn =
        finder.castView((View) finder.findRequiredView(source, R.id.wallet_header_tv_wallet_in,
            "field 'tvWalletIn'"), R.id.wallet_header_tv_wallet_in, "field 'tvWalletIn'");
    target.tvWalletOut =
        finder.castView((View) finder.findRequiredView(source, R.id.wallet_header_tv_wallet_out,
            "field 'tvWalletOut'"), R.id.wallet_header_tv_wallet_out, "field 'tvWalletOut'");
    ((View) finder.findRequiredView(source, R.id.wallet_header_btn_charge,
        "method 'onBtnChargeClick'")).setOnClickListener(new WalletChargeClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.wallet_header_btn_cash,
        "method 'onBtnCashClick'")).setOnClickListener(new WalletCashClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.wallet_header_btn_date,
        "method 'onBtnDateClick'")).setOnClickListener(new WalletDateClickListener(this, target));
  }

  /**
   * Only the fields are cleared; the listeners set in bind keep their reference to the target.
   */
  @Override
  public void unbind(T target) {
    target.layoutRoot = null;
    target.tvAmount = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.tvWalletIn = null;
    target.tvWalletOut = null;
  }
}
