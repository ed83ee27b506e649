/*
 * Sets the user text row's avatar and content views on a UserTextViewHolder after the inherited
 * binder has set the date label. On unbind it clears both, and tvTime through the parent.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

public class SessionMessageAdapter$UserTextViewHolder$$ViewBinder<T extends SessionMessageAdapter.UserTextViewHolder>
  extends SessionMessageAdapter$TimeViewHolder$$ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    // A missing id or a view of the wrong class makes binding throw, with the quoted field name in
    // the message.
    target.ulaAvatar = finder.<UserLevelAvatar>castView((View) finder.<View>findRequiredView(source,
        R.id.session_item_user_text_ula_avatar, "field 'ulaAvatar'"),
        R.id.session_item_user_text_ula_avatar, "field 'ulaAvatar'");
    target.tvContent = finder.<TextView>castView((View) finder.<View>findRequiredView(source,
        R.id.session_item_user_text_tv_content, "field 'tvContent'"),
        R.id.session_item_user_text_tv_content, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.ulaAvatar = null;
    target.tvContent = null;
  }
}
