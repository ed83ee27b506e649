/*
 * Fills a TextUserViewHolder: the parent binder runs first for tvTime, then the own-message avatar
 * gets a click listener and the text view a long-click listener. unbind clears both fields after
 * the parent.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

public class SessionQiuAdapter$TextUserViewHolder$$ViewBinder<T extends SessionQiuAdapter.TextUserViewHolder> extends SessionQiuAdapter$TimeViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.session_item_qiu_user_text_ula_avatar, "field 'ulaAvatar' and method 'onBtnAvatarClick'");
    target.ulaAvatar = (UserLevelAvatar) finder.castView(view, R.id.session_item_qiu_user_text_ula_avatar, "field 'ulaAvatar'");
    view.setOnClickListener(new QiuUserAvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.session_item_qiu_user_text_tv_text, "field 'tvText' and method 'onBtnTextLongClick'");
    target.tvText = (TextView) finder.castView(view, R.id.session_item_qiu_user_text_tv_text, "field 'tvText'");
    // This row uses its own ids and listener classes, separate from the peer text row, even though
    // both holders declare the same two fields.
    view.setOnLongClickListener(new TextUserLongClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.ulaAvatar = null;
    target.tvText = null;
  }
}
