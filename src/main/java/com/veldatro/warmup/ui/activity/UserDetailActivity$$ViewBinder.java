/*
 * Fills a UserDetailActivity's list, online icon, online text and show-up notice fields from its
 * layout. It also attaches click listeners that call onBtnSkillChatClick and onBtnFollowClick.
 * Each lookup uses findRequiredView, so a missing id fails binding instead of leaving a null
 * field.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class UserDetailActivity$$ViewBinder<T extends UserDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_detail_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.user_detail_list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.user_detail_icon_online, "field 'iconOnline'");
    target.iconOnline = finder.castView(view, R.id.user_detail_icon_online, "field 'iconOnline'");
    view = finder.findRequiredView(source, R.id.user_detail_tv_online, "field 'tvOnline'");
    target.tvOnline = finder.castView(view, R.id.user_detail_tv_online, "field 'tvOnline'");
    view = finder.findRequiredView(source, R.id.user_detail_ctv_show_up_notice, "field 'ctvShowUpNotice'");
    target.ctvShowUpNotice = finder.castView(view, R.id.user_detail_ctv_show_up_notice, "field 'ctvShowUpNotice'");
    // The button views are only used to attach listeners and are not stored;
    // DebouncingOnClickListener drops rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.user_detail_btn_skill_chat, "method 'onBtnSkillChatClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBtnSkillChatClick();
        }
      });
    view = finder.findRequiredView(source, R.id.user_detail_btn_follow, "method 'onBtnFollowClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBtnFollowClick();
        }
      });
  }

  /**
   * Only the four fields are cleared; the click listeners set in bind stay on their button views
   * and still hold the target.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.iconOnline = null;
    target.tvOnline = null;
    target.ctvShowUpNotice = null;
  }
}
