/*
 * Looks up WalletRecordActivity's pull-to-refresh list and no-data icon by id and stores them in
 * the target. The icon is kept as a plain View without a cast, and unbind nulls both fields.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class WalletRecordActivity$$ViewBinder<T extends WalletRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wallet_record_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.wallet_record_list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.wallet_record_icon_no_data, "field 'iconNoData'");
    target.iconNoData = view;
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.iconNoData = null;
  }
}
