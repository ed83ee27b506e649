/*
 * Fills a PeerVoiceViewHolder's six view fields from its row view and puts click listeners on the
 * avatar and the bubble. iconLoading and badger are stored as plain views without a cast. The
 * bubble is looked up only so it can take a listener, so it has no field. unbind nulls the six
 * fields and leaves the bubble alone.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

public class SessionContentAdapter$PeerVoiceViewHolder$$ViewBinder<T extends SessionContentAdapter.PeerVoiceViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with its description if the row layout lacks the id.
    view = finder.findRequiredView(source, R.id.session_item_peer_voice_ula_avatar, "field 'ulaAvatar' and method 'onBtnAvatarClick'");
    target.ulaAvatar = finder.castView(view, R.id.session_item_peer_voice_ula_avatar, "field 'ulaAvatar'");
    view.setOnClickListener(new PeerVoiceAvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.session_item_peer_voice_tv_voice_length, "field 'tvVoiceLength'");
    target.tvVoiceLength = finder.castView(view, R.id.session_item_peer_voice_tv_voice_length, "field 'tvVoiceLength'");
    view = finder.findRequiredView(source, R.id.session_item_peer_voice_tv_blank, "field 'tvBlank'");
    target.tvBlank = finder.castView(view, R.id.session_item_peer_voice_tv_blank, "field 'tvBlank'");
    view = finder.findRequiredView(source, R.id.session_item_peer_voice_icon_loading, "field 'iconLoading'");
    // No castView call is needed here because the field is declared as a plain View.
    target.iconLoading = view;
    view = finder.findRequiredView(source, R.id.session_item_peer_voice_img_voice_anim, "field 'imgVoiceAnim'");
    target.imgVoiceAnim = finder.castView(view, R.id.session_item_peer_voice_img_voice_anim, "field 'imgVoiceAnim'");
    view = finder.findRequiredView(source, R.id.session_item_peer_voice_badger, "field 'badger'");
    // The unread badge is also kept as a plain View.
    target.badger = view;
    // The bubble is required only for its click listener. It is never stored on the holder.
    view = finder.findRequiredView(source, R.id.session_item_peer_voice_btn_bubble, "method 'onBtnBubbleClick'");
    view.setOnClickListener(new PeerVoiceBubbleClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.ulaAvatar = null;
    target.tvVoiceLength = null;
    target.tvBlank = null;
    target.iconLoading = null;
    target.imgVoiceAnim = null;
    target.badger = null;
  }

}
