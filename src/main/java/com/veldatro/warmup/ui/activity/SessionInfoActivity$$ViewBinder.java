/*
 * Connects SessionInfoActivity's fields and clicks to its inflated layout. bind looks up each id
 * in source, casts the view to the field's type and stores it on target. It then gives each of
 * three buttons a listener built from this binder and target. unbind clears the four view fields
 * but leaves the listeners on their views.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class SessionInfoActivity$$ViewBinder<T extends SessionInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: the quoted text names the field or method in the error raised when
    // the id is not in the layout.
    view = finder.findRequiredView(source, R.id.session_info_ula_avatar, "field 'ulaAvatar'");
    target.ulaAvatar = finder.castView(view, R.id.session_info_ula_avatar, "field 'ulaAvatar'");
    view = finder.findRequiredView(source, R.id.session_info_tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.session_info_tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.session_info_tv_age_range, "field 'tvAgeRange'");
    target.tvAgeRange = finder.castView(view, R.id.session_info_tv_age_range, "field 'tvAgeRange'");
    view = finder.findRequiredView(source, R.id.session_info_layout_report, "field 'layoutReport'");
    target.layoutReport = finder.castView(view, R.id.session_info_layout_report, "field 'layoutReport'");
    // The user, skills and report buttons are looked up only to attach listeners, so none of them
    // gets a field.
    view = finder.findRequiredView(source, R.id.session_info_btn_user, "method 'onBtnUserClick'");
    view.setOnClickListener(
      new SessionInfoUserClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.session_info_btn_skills, "method 'onBtnSkillsClick'");
    view.setOnClickListener(
      new SessionInfoSkillsClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.session_info_btn_report, "method 'onBtnReportClick'");
    view.setOnClickListener(
      new SessionInfoReportClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.ulaAvatar = null;
    target.tvNickname = null;
    target.tvAgeRange = null;
    target.layoutReport = null;
  }
}
