/*
 * Finds the avatar, content and background views of a MainWarmerAskAdapter NormalViewHolder by id,
 * casts each to its field type and stores it in the holder, then wires the item button to
 * onBtnItemClick; unbind clears the three fields.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class MainWarmerAskAdapter$NormalViewHolder$$ViewBinder<T extends MainWarmerAskAdapter.NormalViewHolder>
    implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, with the quoted field name in its message.
    view = finder.findRequiredView(source, R.id.main_warmer_ask_item_normal_img_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.main_warmer_ask_item_normal_img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.main_warmer_ask_item_normal_tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.main_warmer_ask_item_normal_tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.main_warmer_ask_item_normal_layout_bg, "field 'layoutBg'");
    target.layoutBg = finder.castView(view, R.id.main_warmer_ask_item_normal_layout_bg, "field 'layoutBg'");
    view = finder.findRequiredView(source, R.id.main_warmer_ask_item_normal_btn_item, "method 'onBtnItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onBtnItemClick();
      }
    });
  }

  /**
   * The item button's listener stays attached; only field references are dropped.
   */
  public void unbind(T target) {
    target.imgAvatar = null;
    target.tvContent = null;
    target.layoutBg = null;
  }
}
