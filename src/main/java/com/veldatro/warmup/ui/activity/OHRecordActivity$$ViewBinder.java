/*
 * Binds OHRecordActivity's view pager, tab layout and ask badge into fields, using castView for
 * the pager and tab types and keeping the badge as a plain View; unbind clears all three.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class OHRecordActivity$$ViewBinder<T extends OHRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oh_record_view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.oh_record_view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.oh_record_tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.oh_record_tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.oh_record_badger_ask, "field 'badgerAsk'");
    target.badgerAsk = view;
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.tabLayout = null;
    target.badgerAsk = null;
  }
}
