/*
 * Binds EntryRegisterFragment's phone field, and attaches listeners to its login, user-agreement
 * and next-step buttons, each built with this binder and the target. Binding fails if any of the
 * four views is missing. Unbind nulls only edtPhone.
 */
package com.veldatro.warmup.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class EntryRegisterFragment$$ViewBinder<T extends EntryRegisterFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.edtPhone = finder.castView((View) finder.findRequiredView(source, R.id.entry_register_edt_phone, "field 'edtPhone'"), R.id.entry_register_edt_phone, "field 'edtPhone'");
        ((View) finder.findRequiredView(source, R.id.entry_register_btn_login, "method 'onBtnLoginClick'")).setOnClickListener(new EntryRegisterLoginClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.entry_register_btn_user_agreement, "method 'onBtnUserAgreementClick'")).setOnClickListener(new UserAgreementClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.entry_register_btn_next_step, "method 'onBtnNextStepClick'")).setOnClickListener(new NextStepClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.edtPhone = null;
    }
}
