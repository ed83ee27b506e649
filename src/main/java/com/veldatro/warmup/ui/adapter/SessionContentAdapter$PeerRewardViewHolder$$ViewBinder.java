/*
 * Fills a PeerRewardViewHolder's view fields from its row view. bind finds each required view by
 * id, casts it to the field's type, stores it and puts a click listener on the avatar. unbind sets
 * the same three fields back to null. bind has to run before the holder reads any of these fields.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

public class SessionContentAdapter$PeerRewardViewHolder$$ViewBinder<T extends SessionContentAdapter.PeerRewardViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, and it appears in the error when
    // the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.session_item_peer_reward_ula_avatar, "field 'ulaAvatar' and method 'onBtnAvatarClick'");
    target.ulaAvatar = finder.castView(view, R.id.session_item_peer_reward_ula_avatar, "field 'ulaAvatar'");
    // The avatar's click listener is built from this binder and the target holder.
    view.setOnClickListener(new PeerRewardAvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.session_item_peer_reward_tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.session_item_peer_reward_tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.session_item_peer_reward_tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.session_item_peer_reward_tv_amount, "field 'tvAmount'");
  }

  @Override
  public void unbind(T target) {
    target.ulaAvatar = null;
    target.tvMessage = null;
    target.tvAmount = null;
  }

}
