/*
 * Binds DiaryTagActivity's tag text field, tag container and play button, and attaches click
 * listeners to the play, record-again, seven tag and finish buttons. The seven tag buttons each
 * get their own listener class that also receives the finder; the other listeners get only this
 * binder and the target. Only the three views backing fields are stored on the activity. The
 * record-again, tag and finish buttons are looked up just to receive listeners.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.veldatro.warmup.R;

public class DiaryTagActivity$$ViewBinder<T extends com.veldatro.warmup.ui.activity.DiaryTagActivity>
    implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.diary_tag_edt_tag, "field 'edtTag'");
    target.edtTag = finder.castView(view, R.id.diary_tag_edt_tag, "field 'edtTag'");
    view = finder.findRequiredView(source, R.id.diary_tag_flow_layout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.diary_tag_flow_layout, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.diary_tag_btn_play, "field 'btnPlay' and method 'onBtnPlayClick'");
    target.btnPlay = finder.castView(view, R.id.diary_tag_btn_play, "field 'btnPlay'");
    // view still holds the play button at this point, so this listener goes on it before view is
    // reused.
    view.setOnClickListener(new DiaryTagPlayClickListener(this, target));
    // This button is required like the others, so bind fails if the layout lacks it even though no
    // field keeps it.
    view = finder.findRequiredView(source, R.id.diary_tag_btn_recording_again, "method 'onBtnRecordingAgain'");
    view.setOnClickListener(new DiaryTagRecordAgainClickListener(this, target));
    view = finder.findRequiredView(source, R.id.diary_tag_btn_tag_0, "method 'onTagClick'");
    view.setOnClickListener(new DiaryTagTag0ClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.diary_tag_btn_tag_1, "method 'onTagClick'");
    view.setOnClickListener(new DiaryTagTag1ClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.diary_tag_btn_tag_2, "method 'onTagClick'");
    view.setOnClickListener(new DiaryTagTag2ClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.diary_tag_btn_tag_3, "method 'onTagClick'");
    view.setOnClickListener(new DiaryTagTag3ClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.diary_tag_btn_tag_4, "method 'onTagClick'");
    view.setOnClickListener(new DiaryTagTag4ClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.diary_tag_btn_tag_5, "method 'onTagClick'");
    view.setOnClickListener(new DiaryTagTag5ClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.diary_tag_btn_tag_6, "method 'onTagClick'");
    view.setOnClickListener(new DiaryTagTag6ClickListener(this, target, finder));
    view = finder.findRequiredView(source, R.id.diary_tag_btn_finish, "method 'onBtnFinishClick'");
    view.setOnClickListener(new DiaryTagFinishClickListener(this, target));
  }

  /**
   * Clears the three stored fields only; the listeners set in bind remain on their views.
   */
  @Override public void unbind(T target) {
    target.edtTag = null;
    target.flowLayout = null;
    target.btnPlay = null;
  }
}
