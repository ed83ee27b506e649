/*
 * Login screen hosted in EntryActivity. It checks the phone and password lengths locally, then
 * calls the account API's signIn with an EntryLoginCallback. It also switches to the register
 * fragment or opens ForgotPwdActivity. fillPhone lets other code prefill a number and move focus
 * to an emptied password field.
 */
package com.veldatro.warmup.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ApiServices;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.activity.EntryActivity;
import com.veldatro.warmup.ui.activity.ForgotPwdActivity;
import com.veldatro.warmup.ui.widget.ToastHelper;

public class EntryLoginFragment extends Fragment {

    @Bind(R.id.entry_login_edt_phone) protected EditText edtPhone;
    @Bind(R.id.entry_login_edt_pwd) protected EditText edtPwd;

    /**
     * Set only by fillPhone when changePhone is true. It is package-private, so classes in this
     * package can read it.
     */
    String savedPhone;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_entry_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
    }


    public void fillPhone(String phone, boolean changePhone) {
        edtPhone.setText("" + phone);
        // Clears any old password and focuses that field, so the user types the password for the
        // newly filled number.
        edtPwd.setText("");
        edtPwd.requestFocus();

        if (changePhone) {
            savedPhone = phone;
        }
    }

    @OnClick(R.id.entry_login_btn_register)
    protected void onBtnRegisterClick(View v) {
        ((EntryActivity) getContext()).showFragment(EntryActivity.FRAGMENT_REGISTER);
    }

    @OnClick(R.id.entry_login_btn_forgot_pwd)
    protected void onBtnForgotPasswordClick(View v) {
        Intent intent = new Intent(getContext(), ForgotPwdActivity.class);
        // Puts an empty string when nothing was typed, so ForgotPwdActivity receives a "phone"
        // extra in every case.
        intent.putExtra("phone", edtPhone.getText().length() > 0 ? edtPhone.getText().toString() : "");
        startActivity(intent);
    }

    @OnClick(R.id.entry_login_btn_login)
    protected void onBtnLoginClick() {
        // Length checks only: a phone under 11 characters, or a password under 6, shows a toast
        // and sends no request. A 12-character phone passes.
        if (edtPhone.getText().length() < 11) {
            ToastHelper.getInstance(getContext()).show("\u624b\u673a\u53f7\u683c\u5f0f\u4e0d\u6b63\u786e");
        } else if (edtPwd.getText().length() < 6) {
            ToastHelper.getInstance(getContext()).show("\u5bc6\u7801\u81f3\u5c11\u9700\u89816\u4f4d");
        } else {
            login(edtPhone.getText().toString(), edtPwd.getText().toString());
        }
    }

    private void login(String phone, String password) {
        // The callback is given the fragment, context and phone, so it has the screen and the
        // number used when the reply arrives.
        ApiServices.accountApi.signIn(phone, password, new EntryLoginCallback(this, getContext(), phone));
    }

}
