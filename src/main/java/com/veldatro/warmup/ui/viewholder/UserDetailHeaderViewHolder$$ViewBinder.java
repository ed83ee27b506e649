/*
 * Binds and releases the views of a user detail header holder. bind looks up each required view by
 * id in the source and assigns it to the matching field, casting it to that field's type. unbind
 * clears the same seven fields. The holder's constructor depends on bind filling every field
 * before bindUser runs.
 */
package com.veldatro.warmup.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

public class UserDetailHeaderViewHolder$$ViewBinder<T extends UserDetailHeaderViewHolder>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description when the id is absent. castView fails the
    // same way when the view does not fit the field's type, so a layout mismatch shows up at bind
    // time.
    target.ulaAvatar =
        finder.castView((View) finder.findRequiredView(source,
            R.id.user_detail_header_ula_avatar, "field 'ulaAvatar'"),
            R.id.user_detail_header_ula_avatar, "field 'ulaAvatar'");
    target.tvNickname =
        finder.castView((View) finder.findRequiredView(source,
            R.id.user_detail_header_tv_nickname, "field 'tvNickname'"),
            R.id.user_detail_header_tv_nickname, "field 'tvNickname'");
    target.tvLevel =
        finder.castView((View) finder.findRequiredView(source,
            R.id.user_detail_header_tv_level, "field 'tvLevel'"),
            R.id.user_detail_header_tv_level, "field 'tvLevel'");
    target.tvAgeRange =
        finder.castView((View) finder.findRequiredView(source,
            R.id.user_detail_header_tv_age_range, "field 'tvAgeRange'"),
            R.id.user_detail_header_tv_age_range, "field 'tvAgeRange'");
    target.tvIntroduce =
        finder.castView((View) finder.findRequiredView(source,
            R.id.user_detail_header_tv_introduce, "field 'tvIntroduce'"),
            R.id.user_detail_header_tv_introduce, "field 'tvIntroduce'");
    target.tvSkillCount =
        finder.castView((View) finder.findRequiredView(source,
            R.id.user_detail_header_tv_skill_count, "field 'tvSkillCount'"),
            R.id.user_detail_header_tv_skill_count, "field 'tvSkillCount'");
    // iconNoSkill is a plain View, so it needs no cast.
    target.iconNoSkill =
        (View) finder.findRequiredView(source, R.id.user_detail_header_icon_no_skill,
            "field 'iconNoSkill'");
  }

  @Override
  public void unbind(T target) {
    // After these fields are nulled, a call to bindUser on the holder would hit null views.
    target.ulaAvatar = null;
    target.tvNickname = null;
    target.tvLevel = null;
    target.tvAgeRange = null;
    target.tvIntroduce = null;
    target.tvSkillCount = null;
    target.iconNoSkill = null;
  }
}
