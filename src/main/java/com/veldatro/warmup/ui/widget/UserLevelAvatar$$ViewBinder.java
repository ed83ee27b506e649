/*
 * Binds UserLevelAvatar's two ImageView fields by looking up required child views by id in source
 * and casting them, with the quoted field name used as the description when a lookup fails. unbind
 * clears both fields to drop the view references.
 */
package com.veldatro.warmup.ui.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class UserLevelAvatar$$ViewBinder<T extends UserLevelAvatar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.widget_user_level_avatar_img_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.widget_user_level_avatar_img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.widget_user_level_avatar_img_level, "field 'imgLevel'");
    target.imgLevel = finder.castView(view, R.id.widget_user_level_avatar_img_level, "field 'imgLevel'");
  }

  @Override public void unbind(T target) {
    target.imgAvatar = null;
    target.imgLevel = null;
  }
}
