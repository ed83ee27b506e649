/*
 * Debounced click listener that forwards a tap on its bound view to
 * ImagePreviewActivity.onBtnSaveClick, filtering rapid repeat taps before the save handler runs.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImagePreviewSaveClick extends DebouncingOnClickListener {

    final ImagePreviewActivity$$ViewBinder binder;
    final ImagePreviewActivity activity;

    ImagePreviewSaveClick(ImagePreviewActivity$$ViewBinder binder, ImagePreviewActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onBtnSaveClick();
    }
}
