/*
 * Fills the user-row holder of WarmerListAdapter with its avatar, nickname, sex icon, age range
 * and field views from the inflated row, and routes debounced taps on the row button to
 * onBtnItemClick. unbind nulls those five fields again.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class WarmerListAdapter$NormalViewHolder$$ViewBinder<T extends WarmerListAdapter.NormalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time when the id is not in the layout, and castView checks
    // the view's type against the field, so a mismatched layout is reported here instead of later
    // as a null.
    view = finder.findRequiredView(source, R.id.warmer_list_item_img_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.warmer_list_item_img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.warmer_list_item_tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.warmer_list_item_tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.warmer_list_item_icon_sex, "field 'iconSex'");
    // iconSex is a plain View field, so no cast is made.
    target.iconSex = view;
    view = finder.findRequiredView(source, R.id.warmer_list_item_tv_age_range, "field 'tvAgeRange'");
    target.tvAgeRange = finder.castView(view, R.id.warmer_list_item_tv_age_range, "field 'tvAgeRange'");
    view = finder.findRequiredView(source, R.id.warmer_list_item_tv_field, "field 'tvField'");
    target.tvField = finder.castView(view, R.id.warmer_list_item_tv_field, "field 'tvField'");
    view = finder.findRequiredView(source, R.id.warmer_list_item_btn_item, "method 'onBtnItemClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBtnItemClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.imgAvatar = null;
    target.tvNickname = null;
    target.iconSex = null;
    target.tvAgeRange = null;
    target.tvField = null;
  }
}
