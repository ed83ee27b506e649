/*
 * Binds the current user's voice row the same way as the peer voice binding, but with five fields
 * and no unread badge. It also puts click listeners on the avatar and on a bubble that is looked
 * up only to take a listener. unbind nulls those five fields.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

public class SessionContentAdapter$UserVoiceViewHolder$$ViewBinder<T extends SessionContentAdapter.UserVoiceViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.session_item_user_voice_ula_avatar, "field 'ulaAvatar' and method 'onBtnAvatarClick'");
    target.ulaAvatar = finder.castView(view, R.id.session_item_user_voice_ula_avatar, "field 'ulaAvatar'");
    view.setOnClickListener(new UserVoiceAvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.session_item_user_voice_tv_voice_length, "field 'tvVoiceLength'");
    target.tvVoiceLength = finder.castView(view, R.id.session_item_user_voice_tv_voice_length, "field 'tvVoiceLength'");
    view = finder.findRequiredView(source, R.id.session_item_user_voice_tv_blank, "field 'tvBlank'");
    target.tvBlank = finder.castView(view, R.id.session_item_user_voice_tv_blank, "field 'tvBlank'");
    view = finder.findRequiredView(source, R.id.session_item_user_voice_icon_loading, "field 'iconLoading'");
    // This is stored as a plain View with no cast because the field is declared as View.
    target.iconLoading = view;
    view = finder.findRequiredView(source, R.id.session_item_user_voice_img_voice_anim, "field 'imgVoiceAnim'");
    target.imgVoiceAnim = finder.castView(view, R.id.session_item_user_voice_img_voice_anim, "field 'imgVoiceAnim'");
    // The bubble is required only for its click listener and has no field on the holder.
    view = finder.findRequiredView(source, R.id.session_item_user_voice_btn_bubble, "method 'onBtnBubbleClick'");
    view.setOnClickListener(new UserVoiceBubbleClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.ulaAvatar = null;
    target.tvVoiceLength = null;
    target.tvBlank = null;
    target.iconLoading = null;
    target.imgVoiceAnim = null;
  }

}
