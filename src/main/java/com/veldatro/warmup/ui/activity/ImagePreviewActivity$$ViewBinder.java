/*
 * Binds the image preview screen. The PhotoView is stored on the target, while the close and save
 * buttons are looked up only to attach debounced listeners calling onBtnCloseClick and
 * onBtnSaveClick. unbind clears the photo view field alone.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class ImagePreviewActivity$$ViewBinder<T extends ImagePreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.photoView = finder.castView((View)finder.findRequiredView(source, R.id.image_preview_photo_view, "field 'photoView'"), R.id.image_preview_photo_view, "field 'photoView'");
    View view;
    // One local is reused for each button because the listener captures target, not the view.
    view = (View)finder.findRequiredView(source, R.id.image_preview_btn_close, "method 'onBtnCloseClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnCloseClick();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.image_preview_btn_save, "method 'onBtnSaveClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnSaveClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.photoView = null;
  }
}
