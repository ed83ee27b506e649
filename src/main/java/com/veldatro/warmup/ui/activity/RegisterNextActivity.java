/*
 * This is the second registration step, where the user enters a verification code and a password
 * for a phone number passed in the intent. onCreate reads the phone and schedules the countdown
 * task one second later. Resend asks the server for a new code. Confirm first requires both inputs
 * to be at least 6 characters, then sends the phone and code for verification. Callback objects
 * handle each server response, and this activity passes itself to them.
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
import app.thread.MainThread;
import net.ApiServices;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.widget.ToastHelper;

public class RegisterNextActivity extends SwipeBackActivity {

    @Bind(R.id.register_next_edt_veri_code)
    protected EditText edtVeriCode;

    @Bind(R.id.register_next_edt_pwd)
    protected EditText edtPwd;

    @Bind(R.id.register_next_btn_resend)
    protected TextView tvResend;

    private String phone;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_next);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // The phone may be null if the caller set no "phone" extra, and it is passed on unchecked
        // to the resend and verify requests.
        phone = intent.getStringExtra("phone");
        // Start the resend countdown
        MainThread.postDelayed(countdownTask, 1000L);
    }

    /**
     * The counter starts at 60 and is package-private rather than private, so other classes in
     * this package can reach it.
     */
    int countdownSeconds = 60;
    /**
     * Field initializers run before onCreate, so the task already exists when onCreate posts it.
     */
    Runnable countdownTask = new RegisterNextCountdownTask(this);

    @OnClick(R.id.register_next_btn_resend)
    protected void onBtnResendClick(){
        ApiServices.accountApi.requestPhoneCheck(phone, new SendCodeCallback(this, this));
    }

    @OnClick(R.id.register_next_btn_confirm)
    protected void onBtnConfirmClick() {
        // The checks are minimum lengths only, and the code is checked first. For example, a
        // 7-character code passes, a 5-character password shows the second toast, and when both
        // are short only the first toast appears.
        if (edtVeriCode.getText().length() < 6) {
            ToastHelper.getInstance(RegisterNextActivity.this).show("手机验证码为6位");
        } else if (edtPwd.getText().length() < 6) {
            ToastHelper.getInstance(RegisterNextActivity.this).show("密码至少需要6位");
        } else {
            // Only the phone and code go into this request. The password is not part of it.
            verifyCode(phone, edtVeriCode.getText().toString());
        }
    }

    private void verifyCode(String phone, String veriCode) {
        ApiServices.accountApi.checkPhoneVerification(phone, veriCode, new VerifyCodeCallback(this, this, phone));
    }

    /**
     * Takes the phone token, phone and password as arguments instead of reading the input fields.
     */
    final void register(String phoneToken, String phone, String pwd) {
        ApiServices.accountApi.signUp(phoneToken, phone, pwd, new RegisterCallback(this, this, phone));
    }

    /**
     * CLEAR_TOP combined with SINGLE_TOP reuses an existing EntryActivity in the task and removes
     * the activities above it. That instance receives these extras instead of a new login screen
     * being stacked.
     */
    public void goToLogin(String phone) {
        Intent goToLoginIntent = new Intent(this, EntryActivity.class);
        goToLoginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        goToLoginIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        goToLoginIntent.putExtra(EntryActivity.KEY_CURRENT_FRAGMENT, EntryActivity.FRAGMENT_LOGIN);
        goToLoginIntent.putExtra(EntryActivity.KEY_PAGE_FROM, EntryActivity.KEY_IS_FROM_REGISTER);
        goToLoginIntent.putExtra(EntryActivity.KEY_LOGIN_PHONE_NUM, phone);
        startActivity(goToLoginIntent);
    }
}
