/*
 * First step of changing the phone number: the user types a new number, which must be 11
 * characters, and the server is asked about it through getPhoneInfo. The class also offers a
 * confirmation dialog for the number, a request for a verification code, and a way to open
 * ChangePhoneNextActivity. Replies and dialog clicks go to callback and listener objects built
 * with this activity and the phone. Those three later steps are non-private, so such classes in
 * this package can call them.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.dialog.AlertDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ApiServices;

public class ChangePhoneActivity extends SwipeBackActivity {

    @Bind(R.id.change_phone_edt_phone) protected EditText edtPhone;

    @Override protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.change_phone_btn_next_step)
    protected void onBtnNextStepClick() {
        // Any length other than 11 is rejected. Digits are not checked here.
        if (edtPhone.getText().length() != 11) {
            ToastHelper.getInstance(this).show("手机号必须为11位");
        } else {
            checkPhoneAvailable(edtPhone.getText().toString());
        }
    }

    private void checkPhoneAvailable(final String phone) {
        ApiServices.accountApi.getPhoneInfo(phone, new ChangePhoneCheckCallback(this, this, phone));
    }

    final void confirmPhoneNumber(String phone) {
        AlertDialog alert = new AlertDialog(this);
        // The +86 prefix and the newline are only display text; the phone string itself is not
        // altered.
        alert.setMessage("我们将发送验证码短信到这个号码：\n+86 " + phone);
        alert.setPositiveListener(new ChangePhoneConfirmDialogListener(this, phone));
        alert.show();
    }

    final void sendPhoneVerifyCode(String phone) {
        ApiServices.accountApi.requestPhoneCheck(phone, new ChangePhoneSendCodeCallback(this, this, phone));
    }

    final void gotoChangePhoneNext(String phone) {
        Intent intent = new Intent(this, ChangePhoneNextActivity.class);
        intent.putExtra("phone", phone);
        // The token is copied from this activity's own launching intent. If that intent did not
        // carry it, the next screen receives null.
        intent.putExtra("passwordToken", getIntent().getStringExtra("passwordToken"));
        startActivity(intent);
    }
}
