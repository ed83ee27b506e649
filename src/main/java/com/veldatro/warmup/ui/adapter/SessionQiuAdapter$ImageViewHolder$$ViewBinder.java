/*
 * Fills an ImageViewHolder after the parent binder sets tvTime: the avatar and thumbnail become
 * fields and the avatar gets a click listener. The bubble view is looked up only to receive a
 * click listener of its own. unbind clears the two fields after the parent clears tvTime.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

public class SessionQiuAdapter$ImageViewHolder$$ViewBinder<T extends SessionQiuAdapter.ImageViewHolder> extends SessionQiuAdapter$TimeViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.session_item_qiu_image_ula_avatar, "field 'ulaAvatar' and method 'onBtnAvatarClick'");
    target.ulaAvatar = (UserLevelAvatar) finder.castView(view, R.id.session_item_qiu_image_ula_avatar, "field 'ulaAvatar'");
    view.setOnClickListener(new QiuImageAvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.session_item_qiu_image_img_thumb, "field 'imgThumb'");
    target.imgThumb = (ImageView) finder.castView(view, R.id.session_item_qiu_image_img_thumb, "field 'imgThumb'");
    ((View)finder.findRequiredView(source, R.id.session_item_qiu_image_btn_bubble, "method 'onBtnBubbleClick'")).setOnClickListener(new QiuImageBubbleClickListener(this, target));
  }

  /**
   * The bubble has no field, so nothing is cleared for it, and the listeners set in bind stay on
   * their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.ulaAvatar = null;
    target.imgThumb = null;
  }
}
