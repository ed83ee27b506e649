/*
 * Binds the diary recording screen's views into a DiaryInputActivity through ButterKnife and
 * clears them again in unbind. The cancel and play buttons also get click listeners built from
 * this binder and the target.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class DiaryInputActivity$$ViewBinder<T extends DiaryInputActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.animaBoard = finder.castView((View) finder.findRequiredView(source, R.id.diary_input_anima_board, "field \'animaBoard\'"), R.id.diary_input_anima_board, "field \'animaBoard\'");
        // btnCancel is declared as a plain View, so it is stored without castView. Its listener is
        // attached only after the field is set, through the field itself.
        target.btnCancel = (View) finder.findRequiredView(source, R.id.diary_input_btn_cancel, "field \'btnCancel\' and method \'onBtnCancelClick\'");
        target.btnCancel.setOnClickListener(new DiaryInputCancelClickListener(this, target));
        target.btnPlay = finder.castView((View) finder.findRequiredView(source, R.id.diary_input_btn_play, "field \'btnPlay\' and method \'onBtnPlayClick\'"), R.id.diary_input_btn_play, "field \'btnPlay\'");
        target.btnPlay.setOnClickListener(new DiaryInputPlayClickListener(this, target));
        target.proBar = finder.castView((View) finder.findRequiredView(source, R.id.diary_input_pro_bar, "field \'proBar\'"), R.id.diary_input_pro_bar, "field \'proBar\'");
        target.tvTimeBoard = finder.castView((View) finder.findRequiredView(source, R.id.diary_input_tv_time_board, "field \'tvTimeBoard\'"), R.id.diary_input_tv_time_board, "field \'tvTimeBoard\'");
    }

    @Override
    public void unbind(T target) {
        target.animaBoard = null;
        target.btnCancel = null;
        target.btnPlay = null;
        target.proBar = null;
        target.tvTimeBoard = null;
    }
}
