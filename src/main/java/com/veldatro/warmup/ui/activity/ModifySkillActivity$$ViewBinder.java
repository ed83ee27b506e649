/*
 * Wires ModifySkillActivity to its layout. bind looks up five display and input views by id in
 * source and stores them on the target. It then attaches a listener to each of the price, close
 * and submit buttons, each listener built from this binder and the target. unbind nulls the five
 * view fields, and the three button listeners stay attached.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class ModifySkillActivity$$ViewBinder<T extends ModifySkillActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id stops binding with an error whose text includes the
    // quoted member description.
    view = finder.findRequiredView(source, R.id.modify_skill_img_field_image, "field 'imgFieldImage'");
    target.imgFieldImage = finder.castView(view, R.id.modify_skill_img_field_image, "field 'imgFieldImage'");
    view = finder.findRequiredView(source, R.id.modify_skill_tv_field_name, "field 'tvFieldName'");
    target.tvFieldName = finder.castView(view, R.id.modify_skill_tv_field_name, "field 'tvFieldName'");
    view = finder.findRequiredView(source, R.id.modify_skill_tv_field_description, "field 'tvFieldDescription'");
    target.tvFieldDescription = finder.castView(view, R.id.modify_skill_tv_field_description, "field 'tvFieldDescription'");
    view = finder.findRequiredView(source, R.id.modify_skill_edt_summary, "field 'edtSummary'");
    target.edtSummary = finder.castView(view, R.id.modify_skill_edt_summary, "field 'edtSummary'");
    view = finder.findRequiredView(source, R.id.modify_skill_tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.modify_skill_tv_price, "field 'tvPrice'");
    // The price, close and submit buttons are not kept as fields; their views are used only to
    // attach listeners.
    view = finder.findRequiredView(source, R.id.modify_skill_btn_price, "method 'onBtnPriceClick'");
    view.setOnClickListener(new ModifySkillPriceClickListener(this,target));
    view = finder.findRequiredView(source, R.id.modify_skill_btn_close, "method 'onBtnCloseClick'");
    view.setOnClickListener(new ModifySkillCloseClickListener(this,target));
    view = finder.findRequiredView(source, R.id.modify_skill_btn_submit, "method 'onBtnSubmitClick'");
    view.setOnClickListener(new ModifySkillSubmitClickListener(this,target));
  }

  @Override public void unbind(T target) {
    target.imgFieldImage = null;
    target.tvFieldName = null;
    target.tvFieldDescription = null;
    target.edtSummary = null;
    target.tvPrice = null;
  }
}
