/*
 * Binds the forum activity screen's view pager, tab layout and message badge onto the target by
 * id, and unbind nulls the same three fields; no click listeners are set.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class ForumActiveActivity$$ViewBinder<T extends ForumActiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.viewPager = finder.castView((View)finder.findRequiredView(source, R.id.forum_active_view_pager, "field 'viewPager'"), R.id.forum_active_view_pager, "field 'viewPager'");
    target.tabLayout = finder.castView((View)finder.findRequiredView(source, R.id.forum_active_tab_layout, "field 'tabLayout'"), R.id.forum_active_tab_layout, "field 'tabLayout'");
    // The badge is kept as a plain View, so no castView step is needed.
    target.badgerMessage = (View)finder.findRequiredView(source, R.id.forum_active_badger_message, "field 'badgerMessage'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.tabLayout = null;
    target.badgerMessage = null;
  }
}
