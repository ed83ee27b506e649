/*
 * Looks up each view of a NormalViewHolder row by resource id, stores it in the matching holder
 * field, and wires the row button to onBtnItemClick; unbind nulls those fields again so the holder
 * no longer refers to the views.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class AskListAdapter$NormalViewHolder$$ViewBinder<T extends AskListAdapter.NormalViewHolder>
    implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, and
    // castView converts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.ask_list_item_img_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.ask_list_item_img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.ask_list_item_tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.ask_list_item_tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.ask_list_item_tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.ask_list_item_tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ask_list_item_icon_sex, "field 'iconSex'");
    // The sex icon field is a plain View, so no cast is needed.
    target.iconSex = view;
    view = finder.findRequiredView(source, R.id.ask_list_item_tv_age_range, "field 'tvAgeRange'");
    target.tvAgeRange = finder.castView(view, R.id.ask_list_item_tv_age_range, "field 'tvAgeRange'");
    view = finder.findRequiredView(source, R.id.ask_list_item_tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.ask_list_item_tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.ask_list_item_btn_item, "method 'onBtnItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onBtnItemClick(p0);
      }
    });
  }

  /**
   * The click listener is left on the button; only the holder's field references are cleared.
   */
  public void unbind(T target) {
    target.imgAvatar = null;
    target.tvNickname = null;
    target.tvTime = null;
    target.iconSex = null;
    target.tvAgeRange = null;
    target.tvContent = null;
  }
}
