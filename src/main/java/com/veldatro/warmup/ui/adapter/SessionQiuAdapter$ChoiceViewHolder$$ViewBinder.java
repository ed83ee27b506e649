/*
 * Fills a ChoiceViewHolder in a fixed order: the parent binder first sets the inherited tvTime,
 * then the avatar, prompt text and option container are looked up, and the avatar gets a click
 * listener. unbind runs in the same order, parent first, then it clears the three fields.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;

public class SessionQiuAdapter$ChoiceViewHolder$$ViewBinder<T extends SessionQiuAdapter.ChoiceViewHolder> extends SessionQiuAdapter$TimeViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This call must come first, since the adapter's bindTime writes to tvTime for every
    // TimeViewHolder row.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.session_item_qiu_choice_ula_avatar, "field 'ulaAvatar' and method 'onBtnAvatarClick'");
    target.ulaAvatar = (UserLevelAvatar) finder.castView(view, R.id.session_item_qiu_choice_ula_avatar, "field 'ulaAvatar'");
    // The listener receives this binder and the target. It is set on the found view, which is the
    // same object now stored in ulaAvatar.
    view.setOnClickListener(new QiuChoiceAvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.session_item_qiu_choice_tv_text, "field 'tvText'");
    target.tvText = (TextView) finder.castView(view, R.id.session_item_qiu_choice_tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.session_item_qiu_choice_layout_option, "field 'layoutOption'");
    target.layoutOption = (ViewGroup) finder.castView(view, R.id.session_item_qiu_choice_layout_option, "field 'layoutOption'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.ulaAvatar = null;
    target.tvText = null;
    target.layoutOption = null;
  }
}
