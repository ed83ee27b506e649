/*
 * Generated binding for AddSkillActivity: bind resolves five views into the activity's fields and
 * attaches debounced click listeners that send the price, close and submit buttons to their
 * handlers, and unbind clears those fields again.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldatro.warmup.R;

// Generated code from Butter Knife. Do not modify!
public class AddSkillActivity$$ViewBinder<T extends AddSkillActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout set before bind, so every id
    // used here must exist in that layout.
    view = finder.findRequiredView(source, R.id.add_skill_img_field_image, "field 'imgFieldImage'");
    target.imgFieldImage = finder.castView(view, R.id.add_skill_img_field_image, "field 'imgFieldImage'");
    view = finder.findRequiredView(source, R.id.add_skill_tv_field_name, "field 'tvFieldName'");
    target.tvFieldName = finder.castView(view, R.id.add_skill_tv_field_name, "field 'tvFieldName'");
    view = finder.findRequiredView(source, R.id.add_skill_tv_field_description, "field 'tvFieldDescription'");
    target.tvFieldDescription = finder.castView(view, R.id.add_skill_tv_field_description, "field 'tvFieldDescription'");
    view = finder.findRequiredView(source, R.id.add_skill_edt_summary, "field 'edtSummary'");
    target.edtSummary = finder.castView(view, R.id.add_skill_edt_summary, "field 'edtSummary'");
    view = finder.findRequiredView(source, R.id.add_skill_tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.add_skill_tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.add_skill_btn_price, "method 'onBtnPriceClick'");
    // DebouncingOnClickListener ignores further clicks until the main thread has posted back, so
    // several taps within one frame reach the handler only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBtnPriceClick();
        }
      });
    view = finder.findRequiredView(source, R.id.add_skill_btn_close, "method 'onBtnCloseClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBtnCloseClick();
        }
      });
    view = finder.findRequiredView(source, R.id.add_skill_btn_submit, "method 'onBtnSubmitClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBtnSubmitClick();
        }
      });
  }

  /**
   * Only the five fields are cleared; the three click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.imgFieldImage = null;
    target.tvFieldName = null;
    target.tvFieldDescription = null;
    target.edtSummary = null;
    target.tvPrice = null;
  }
}
