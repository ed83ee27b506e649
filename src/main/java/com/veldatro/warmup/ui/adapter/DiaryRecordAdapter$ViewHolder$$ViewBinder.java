/*
 * Looks up the time, tag and play views of one diary row and stores them on a
 * DiaryRecordAdapter.ViewHolder, then attaches click listeners to the play and delete buttons;
 * unbind clears the stored view fields.
 */
package com.veldatro.warmup.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class DiaryRecordAdapter$ViewHolder$$ViewBinder<T extends DiaryRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the row
        // layout, so every id used here must exist in that layout.
        view = finder.findRequiredView(source, R.id.diary_record_item_tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.diary_record_item_tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.diary_record_item_tv_tag, "field 'tvTag'");
        target.tvTag = finder.castView(view, R.id.diary_record_item_tv_tag, "field 'tvTag'");
        view = finder.findRequiredView(source, R.id.diary_record_item_btn_play, "field 'btnPlay' and method 'onBtnPlayClick'");
        target.btnPlay = finder.castView(view, R.id.diary_record_item_btn_play, "field 'btnPlay'");
        view.setOnClickListener(new DiaryPlayClickListener(this, target));
        // The delete button gets only a listener and no field, which is why unbind has nothing of
        // it to clear.
        view = finder.findRequiredView(source, R.id.diary_record_item_btn_delete, "method 'onBtnDeleteClick'");
        view.setOnClickListener(new DiaryDeleteClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.tvTime = null;
        target.tvTag = null;
        target.btnPlay = null;
    }
}
