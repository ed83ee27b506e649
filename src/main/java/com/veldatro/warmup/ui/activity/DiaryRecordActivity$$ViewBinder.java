/*
 * Binds the diary record screen's views into DiaryRecordActivity fields and attaches the
 * mood-input button's click listener, then clears those fields on unbind. Each view is found by
 * resource id with findRequiredView, and the string passed is the description ButterKnife uses in
 * its error when that view is missing.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.veldatro.warmup.R;

public class DiaryRecordActivity$$ViewBinder<T extends com.veldatro.warmup.ui.activity.DiaryRecordActivity>
  implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.diary_record_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.diary_record_list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.diary_record_icon_no_data, "field 'iconNoData'");
    target.iconNoData = view;
    view = finder.findRequiredView(source, R.id.diary_record_icon_white_line, "field 'iconWhiteLine'");
    target.iconWhiteLine = view;
    view = finder.findRequiredView(source, R.id.diary_record_fab_mood_input,
      "field 'fabMoodInput' and method 'onBtnMoodInputClick'");
    target.fabMoodInput = finder.castView(view, R.id.diary_record_fab_mood_input, "field 'fabMoodInput'");
    // view still refers to the mood-input button here, so the listener is attached to that button.
    view.setOnClickListener(new DiaryRecordMoodInputClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set in bind stays on the button.
    target.listView = null;
    target.iconNoData = null;
    target.iconWhiteLine = null;
    target.fabMoodInput = null;
  }
}
