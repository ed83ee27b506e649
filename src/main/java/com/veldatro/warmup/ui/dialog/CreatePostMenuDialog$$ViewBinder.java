/*
 * Binds CreatePostMenuDialog's root layout and attaches one listener each to its mood-state,
 * life-story, close and blank-area views. Lookups use findRequiredView, which fails with the given
 * description when a view id is absent from the dialog's content. unbind clears only layoutRoot,
 * and the listeners stay set.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class CreatePostMenuDialog$$ViewBinder<T extends CreatePostMenuDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_create_post_menu_layout_root, "field 'layoutRoot'");
    target.layoutRoot = finder.castView(view, R.id.dialog_create_post_menu_layout_root, "field 'layoutRoot'");
    view = finder.findRequiredView(source, R.id.dialog_create_post_menu_btn_mood_state, "method 'onBtnMoodStateClick'");
    view.setOnClickListener(new CreatePostMenuMoodClickListener(this, target));
    view = finder.findRequiredView(source, R.id.dialog_create_post_menu_btn_life_story, "method 'onBtnLifeStoryClick'");
    view.setOnClickListener(new CreatePostMenuLifeStoryClickListener(this, target));
    view = finder.findRequiredView(source, R.id.dialog_create_post_menu_btn_close, "method 'onBtnCloseClick'");
    view.setOnClickListener(new CreatePostMenuCloseClickListener(this, target));
    // The blank-area description names onBtnCloseClick, whose @OnClick in the dialog covers both
    // this id and the close button, yet this view gets its own listener class.
    view = finder.findRequiredView(source, R.id.dialog_create_post_menu_btn_blank, "method 'onBtnCloseClick'");
    view.setOnClickListener(new CreatePostMenuDismissClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.layoutRoot = null;
  }
}
