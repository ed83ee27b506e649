/*
 * Connects a UserVoiceViewHolder to its row. After the parent binder sets the date label, it
 * assigns the avatar, duration label, blank spacer, loading icon and animation image, and makes
 * bubble clicks call onBtnClick. Unlike the peer voice binder, there is no badge to bind. unbind
 * undoes the field assignments, parent first.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

public class SessionMessageAdapter$UserVoiceViewHolder$$ViewBinder<T extends SessionMessageAdapter.UserVoiceViewHolder>
  extends SessionMessageAdapter$TimeViewHolder$$ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.ulaAvatar = finder.<UserLevelAvatar>castView((View) finder.<View>findRequiredView(source,
        R.id.session_item_user_voice_ula_avatar, "field 'ulaAvatar'"),
        R.id.session_item_user_voice_ula_avatar, "field 'ulaAvatar'");
    target.tvVoiceLength = finder.<TextView>castView((View) finder.<View>findRequiredView(source,
        R.id.session_item_user_voice_tv_voice_length, "field 'tvVoiceLength'"),
        R.id.session_item_user_voice_tv_voice_length, "field 'tvVoiceLength'");
    target.tvBlank = finder.<TextView>castView((View) finder.<View>findRequiredView(source,
        R.id.session_item_user_voice_tv_blank, "field 'tvBlank'"),
        R.id.session_item_user_voice_tv_blank, "field 'tvBlank'");
    // The loading icon is only toggled visible or gone, so it stays a plain View without a cast.
    target.iconLoading = finder.<View>findRequiredView(source,
        R.id.session_item_user_voice_icon_loading, "field 'iconLoading'");
    target.imgVoiceAnim = finder.<ImageView>castView((View) finder.<View>findRequiredView(source,
        R.id.session_item_user_voice_img_voice_anim, "field 'imgVoiceAnim'"),
        R.id.session_item_user_voice_img_voice_anim, "field 'imgVoiceAnim'");
    View view;
    // The bubble itself is not stored. It only receives the debounced listener, which forwards
    // each accepted click to the holder.
    view = (View) finder.findRequiredView(source,
        R.id.session_item_user_voice_btn_bubble, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.ulaAvatar = null;
    target.tvVoiceLength = null;
    target.tvBlank = null;
    target.iconLoading = null;
    target.imgVoiceAnim = null;
  }
}
