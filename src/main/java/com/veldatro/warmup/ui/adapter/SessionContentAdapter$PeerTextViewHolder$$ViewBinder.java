/*
 * Fills a PeerTextViewHolder's avatar and text fields from its row view. It puts a click listener
 * on the avatar and a long-click listener on the text. unbind sets both fields back to null. bind
 * has to run before the holder uses either field.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

public class SessionContentAdapter$PeerTextViewHolder$$ViewBinder<T extends SessionContentAdapter.PeerTextViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.session_item_peer_text_ula_avatar, "field 'ulaAvatar' and method 'onBtnAvatarClick'");
    target.ulaAvatar = finder.castView(view, R.id.session_item_peer_text_ula_avatar, "field 'ulaAvatar'");
    view.setOnClickListener(new PeerTextAvatarClickListener(this, target));
    // The same view is stored as tvText and then gets the long-click listener, so both come from a
    // single lookup.
    view = finder.findRequiredView(source, R.id.session_item_peer_text_tv_text, "field 'tvText' and method 'onBtnTextLongClick'");
    target.tvText = finder.castView(view, R.id.session_item_peer_text_tv_text, "field 'tvText'");
    view.setOnLongClickListener(new PeerTextLongClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.ulaAvatar = null;
    target.tvText = null;
  }

}
