/*
 * Connects ModifyIntroduceActivity to its layout. bind finds the introduce text field and the
 * submit button in source by id, stores the field on the target, and attaches a
 * ModifyIntroduceSubmitClickListener built from this binder and the target to the button. unbind
 * clears only the field; the button keeps its listener.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class ModifyIntroduceActivity$$ViewBinder<T extends ModifyIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.modify_introduce_edt_introduce, "field 'edtIntroduce'");
    target.edtIntroduce = finder.castView(view, R.id.modify_introduce_edt_introduce, "field 'edtIntroduce'");
    view = finder.findRequiredView(source, R.id.modify_introduce_btn_submit, "method 'onBtnSubmitClick'");
    view.setOnClickListener(new ModifyIntroduceSubmitClickListener(this,target));
  }

  @Override public void unbind(T target) {
    target.edtIntroduce = null;
  }
}
