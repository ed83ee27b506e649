/*
 * Finds the peer text row's views by id and assigns them to a PeerTextViewHolder after the parent
 * binder has set the shared date label. unbind releases the references in the same layered order.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

public class SessionMessageAdapter$PeerTextViewHolder$$ViewBinder<T extends SessionMessageAdapter.PeerTextViewHolder>
  extends SessionMessageAdapter$TimeViewHolder$$ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    // findRequiredView throws if the id is absent from the row, and the description string names
    // the field in that error.
    target.ulaAvatar = finder.<UserLevelAvatar>castView((View) finder.<View>findRequiredView(source,
        R.id.session_item_peer_text_ula_avatar, "field 'ulaAvatar'"),
        R.id.session_item_peer_text_ula_avatar, "field 'ulaAvatar'");
    target.tvContent = finder.<TextView>castView((View) finder.<View>findRequiredView(source,
        R.id.session_item_peer_text_tv_content, "field 'tvContent'"),
        R.id.session_item_peer_text_tv_content, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.ulaAvatar = null;
    target.tvContent = null;
  }
}
