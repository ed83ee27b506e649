/*
 * Binds a recommended warmer row: nine views go into the WarmerItemAdapter holder fields, and a
 * debounced click on the row button calls onBtnItemClick; the fields are cleared on unbind.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class WarmerItemAdapter$ViewHolder$$ViewBinder<T extends WarmerItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required view is found by id and cast to its field type; a missing id or wrong type
    // throws, and the quoted text names the field or method in that error.
    view = finder.findRequiredView(source, R.id.warmer_item_ula_avatar, "field 'ulaAvatar'");
    target.ulaAvatar = finder.castView(view, R.id.warmer_item_ula_avatar, "field 'ulaAvatar'");
    view = finder.findRequiredView(source, R.id.warmer_item_tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.warmer_item_tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.warmer_item_icon_online, "field 'iconOnline'");
    // No cast is needed here because the field is a plain View.
    target.iconOnline = view;
    view = finder.findRequiredView(source, R.id.warmer_item_tv_age_range, "field 'tvAgeRange'");
    target.tvAgeRange = finder.castView(view, R.id.warmer_item_tv_age_range, "field 'tvAgeRange'");
    view = finder.findRequiredView(source, R.id.warmer_item_tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.warmer_item_tv_introduce, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, R.id.warmer_item_tv_skill_name, "field 'tvSkillName'");
    target.tvSkillName = finder.castView(view, R.id.warmer_item_tv_skill_name, "field 'tvSkillName'");
    view = finder.findRequiredView(source, R.id.warmer_item_tv_skill_summary, "field 'tvSkillSummary'");
    target.tvSkillSummary = finder.castView(view, R.id.warmer_item_tv_skill_summary, "field 'tvSkillSummary'");
    view = finder.findRequiredView(source, R.id.warmer_item_tv_skill_sale_count, "field 'tvSkillSaleCount'");
    target.tvSkillSaleCount = finder.castView(view, R.id.warmer_item_tv_skill_sale_count, "field 'tvSkillSaleCount'");
    view = finder.findRequiredView(source, R.id.warmer_item_tv_skill_like_count, "field 'tvSkillLikeCount'");
    target.tvSkillLikeCount = finder.castView(view, R.id.warmer_item_tv_skill_like_count, "field 'tvSkillLikeCount'");
    // This view is found only to attach the listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.warmer_item_btn_item, "method 'onBtnItemClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBtnItemClick();
        }
      });
  }

  /**
   * Only the nine fields are cleared; the click listener stays on the button view and still refers
   * to the holder.
   */
  @Override public void unbind(T target) {
    target.ulaAvatar = null;
    target.tvNickname = null;
    target.iconOnline = null;
    target.tvAgeRange = null;
    target.tvIntroduce = null;
    target.tvSkillName = null;
    target.tvSkillSummary = null;
    target.tvSkillSaleCount = null;
    target.tvSkillLikeCount = null;
  }
}
