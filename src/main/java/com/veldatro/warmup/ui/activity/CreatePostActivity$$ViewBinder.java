/*
 * Gives a CreatePostActivity its views. bind stores the content text box in edtContent and sends
 * debounced clicks on the close and submit buttons to onBtnCloseClick and onBtnSubmitClick,
 * failing if any of the three ids is missing. unbind clears edtContent.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

public class CreatePostActivity$$ViewBinder<T extends com.veldatro.warmup.ui.activity.CreatePostActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.create_post_edt_content, "field 'edtContent'");
        target.edtContent = finder.castView(view, R.id.create_post_edt_content, "field 'edtContent'");
        view = finder.findRequiredView(source, R.id.create_post_btn_close, "method 'onBtnCloseClick'");
        // The close and submit views are fetched only to attach click listeners and are not kept
        // in fields, so unbind has only edtContent to clear.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBtnCloseClick();
            }
        });
        view = finder.findRequiredView(source, R.id.create_post_btn_submit, "method 'onBtnSubmitClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBtnSubmitClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.edtContent = null;
    }
}
