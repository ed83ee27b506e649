/*
 * Fills a TextQiuViewHolder after the parent binder sets tvTime: the avatar gets a click listener
 * and the text view gets a long-click listener. unbind clears both fields after the parent.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

public class SessionQiuAdapter$TextQiuViewHolder$$ViewBinder<T extends SessionQiuAdapter.TextQiuViewHolder> extends SessionQiuAdapter$TimeViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.session_item_qiu_peer_text_ula_avatar, "field 'ulaAvatar' and method 'onBtnAvatarClick'");
    target.ulaAvatar = (UserLevelAvatar) finder.castView(view, R.id.session_item_qiu_peer_text_ula_avatar, "field 'ulaAvatar'");
    view.setOnClickListener(new QiuTextAvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.session_item_qiu_peer_text_tv_text, "field 'tvText' and method 'onBtnTextLongClick'");
    target.tvText = (TextView) finder.castView(view, R.id.session_item_qiu_peer_text_tv_text, "field 'tvText'");
    // Only a long-click listener is attached to the text view. The description names
    // onBtnTextLongClick, which in the adapter opens the copy menu.
    view.setOnLongClickListener(new QiuTextLongClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.ulaAvatar = null;
    target.tvText = null;
  }
}
