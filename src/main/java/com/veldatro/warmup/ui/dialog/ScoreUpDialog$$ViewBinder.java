/*
 * Binds the six views of the score dialog for ButterKnife. The score text is cast to its TextView
 * field, and the other five are stored as plain views. No click listeners are set, and unbind
 * clears all six fields.
 */
package com.veldatro.warmup.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class ScoreUpDialog$$ViewBinder<T extends ScoreUpDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_score_up_tv_score, "field 'tvScore'");
    // castView checks the type because tvScore is a TextView; the remaining fields are plain View,
    // so the found view is assigned directly.
    target.tvScore = finder.castView(view, R.id.dialog_score_up_tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.dialog_score_up_icon_green_circle, "field 'iconGreenCircle'");
    target.iconGreenCircle = view;
    view = finder.findRequiredView(source, R.id.dialog_score_up_layout_qiu, "field 'layoutQiu'");
    target.layoutQiu = view;
    view = finder.findRequiredView(source, R.id.dialog_score_up_icon_qiu_ear_left, "field 'iconQiuEarLeft'");
    target.iconQiuEarLeft = view;
    view = finder.findRequiredView(source, R.id.dialog_score_up_icon_qiu_ear_right, "field 'iconQiuEarRight'");
    target.iconQiuEarRight = view;
    view = finder.findRequiredView(source, R.id.dialog_score_up_icon_qiu_eyes, "field 'iconQiuEyes'");
    target.iconQiuEyes = view;
  }

  /**
   * Clears every field that bind assigned, all six of them.
   */
  @Override public void unbind(T target) {
    target.tvScore = null;
    target.iconGreenCircle = null;
    target.layoutQiu = null;
    target.iconQiuEarLeft = null;
    target.iconQiuEarRight = null;
    target.iconQiuEyes = null;
  }
}
