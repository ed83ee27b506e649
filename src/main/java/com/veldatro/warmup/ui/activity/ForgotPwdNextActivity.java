/*
 * Handles the second step of password recovery for the phone number passed in the intent. The
 * resend view asks the account API for a new code. Confirm checks the lengths of the code and the
 * password, then sends the phone and code for verification with a ForgotPwdResetCallback that
 * receives this activity and the phone. resetPassword sends a phone token, the phone and a new
 * password with a PasswordChangeCallback built the same way. A countdown task built with this
 * activity is first posted one second after creation.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ApiServices;
import app.thread.MainThread;

public class ForgotPwdNextActivity extends SwipeBackActivity {

    @Bind(R.id.forgot_pwd_next_edt_veri_code)
    protected EditText edtVeriCode;
    @Bind(R.id.forgot_pwd_next_edt_pwd)
    protected EditText edtPwd;
    @Bind(R.id.forgot_pwd_next_btn_resend)
    protected TextView tvResend;

    private String phone;

    /**
     * Starting value for the countdown; it is package-visible, next to the task that is given this
     * activity.
     */
    int countdownSeconds = 60;
    Runnable countdownTask = new ForgotPwdNextCountdownTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pwd_next);
        ButterKnife.bind(this);

        phone = getIntent().getStringExtra("phone");
        // The countdown task first runs one second after the screen is created, through
        // MainThread.
        MainThread.postDelayed(countdownTask, 1000);
    }

    @OnClick(R.id.forgot_pwd_next_btn_resend)
    protected void onBtnResendClick() {
        // Requests a fresh code for the phone from the intent; if that extra was missing, phone is
        // null here.
        ApiServices.accountApi.requestPhoneCheck(phone, new ForgotPwdNextSendCodeCallback(this, this));
    }

    @OnClick(R.id.forgot_pwd_next_btn_confirm)
    protected void onBtnConfirmClick() {

        // Both checks test length only. A 5-character code such as 12345 shows the toast and
        // stops, while a password of exactly 6 characters passes.
        if (edtVeriCode.getText().length() < 6) {
            ToastHelper.getInstance(this).show("手机验证码为6位");
            return;
        }

        if (edtPwd.getText().length() < 6) {
            ToastHelper.getInstance(this).show("密码至少需要6位");
            return;
        }

        // The password is not passed along here; the verify callback gets this activity twice and
        // the phone.
        verifyCode(phone, edtVeriCode.getText().toString());
    }

    private void verifyCode(String phone, String verifyCode) {
        ApiServices.accountApi.checkPhoneVerification(phone, verifyCode, new ForgotPwdResetCallback(this, this, phone));
    }

    /**
     * Calls the reset endpoint with the token, phone and new password; the PasswordChangeCallback
     * gets this activity as its first two arguments and the phone.
     */
    final void resetPassword(String phoneToken, String phone, String newPwd ) {
        ApiServices.accountApi.resetPassword(phoneToken, phone, newPwd, new PasswordChangeCallback(this, this, phone));
    }

    @OnClick(R.id.forgot_pwd_next_btn_cancel)
    protected void onBtnCancelClick() {
        // CLEAR_TOP together with SINGLE_TOP reuses an existing EntryActivity and removes the
        // activities above it, this one included, then opens its login fragment.
        Intent intent = new Intent(this, EntryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EntryActivity.KEY_CURRENT_FRAGMENT, EntryActivity.FRAGMENT_LOGIN);
        startActivity(intent);
    }

    /**
     * Makes the same return to login as cancel, but also marks the source as forgot-password and
     * passes the phone under the login phone key.
     */
    public void navigateToLogin(String phone) {
        Intent intent = new Intent(this, EntryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EntryActivity.KEY_CURRENT_FRAGMENT, EntryActivity.FRAGMENT_LOGIN);
        intent.putExtra(EntryActivity.KEY_PAGE_FROM, EntryActivity.KEY_IS_FROM_FORGOT_PWD);
        intent.putExtra(EntryActivity.KEY_LOGIN_PHONE_NUM, phone);
        startActivity(intent);
    }

}
