/*
 * Binds OHAskRuleActivity's list view and no-data icon into fields and attaches a click listener
 * to the refresh button; unbind clears only those two fields. Any missing id makes
 * findRequiredView fail with the given description.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class OHAskRuleActivity$$ViewBinder<T extends OHAskRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oh_ask_rule_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.oh_ask_rule_list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.oh_ask_rule_icon_no_data, "field 'iconNoData'");
    // iconNoData is declared as a plain View, so it is assigned without castView.
    target.iconNoData = view;
    view = finder.findRequiredView(source, R.id.oh_ask_rule_btn_refresh, "method 'onBtnRefreshClick'");
    view.setOnClickListener(new OHAskRuleRefreshClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.iconNoData = null;
  }
}
