/*
 * Binds EntryLoginFragment's phone and password fields, and attaches click listeners to its
 * register, forgot-password and login buttons. Each listener is built with this binder and the
 * target. Unbind nulls only the two text fields; the button listeners stay on their views.
 */
package com.veldatro.warmup.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.veldatro.warmup.R;

public class EntryLoginFragment$$ViewBinder<T extends EntryLoginFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.edtPhone = finder.castView((View) finder.findRequiredView(source, R.id.entry_login_edt_phone, "field 'edtPhone'"), R.id.entry_login_edt_phone, "field 'edtPhone'");
        // Binding fails if any of these five ids is absent, and the message names the quoted field
        // or method.
        target.edtPwd = finder.castView((View) finder.findRequiredView(source, R.id.entry_login_edt_pwd, "field 'edtPwd'"), R.id.entry_login_edt_pwd, "field 'edtPwd'");
        ((View) finder.findRequiredView(source, R.id.entry_login_btn_register, "method 'onBtnRegisterClick'")).setOnClickListener(new EntryLoginRegisterClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.entry_login_btn_forgot_pwd, "method 'onBtnForgotPasswordClick'")).setOnClickListener(new EntryLoginForgotPasswordClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.entry_login_btn_login, "method 'onBtnLoginClick'")).setOnClickListener(new EntryLoginClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.edtPhone = null;
        target.edtPwd = null;
    }
}
