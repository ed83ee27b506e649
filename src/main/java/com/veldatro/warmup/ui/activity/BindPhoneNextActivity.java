/*
 * Second step of binding a phone: the user enters the SMS code sent to the number in the "phone"
 * extra, plus a new password, and can ask for the code again. Confirm checks both lengths and then
 * has the server verify the code through checkPhoneVerification. submitBindPhone sends the phone
 * token, number and new password with the current login token. Server replies go to callback
 * objects built with this activity. submitBindPhone and gotoTargetPage are not private, so classes
 * in this package can call them.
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

import app.prefs.LoginSession;
import app.thread.MainThread;
import net.ApiServices;

public class BindPhoneNextActivity extends SwipeBackActivity {

    @Bind(R.id.bind_phone_next_edt_veri_code) protected EditText edtVeriCode;
    @Bind(R.id.bind_phone_next_edt_pwd) protected EditText edtPwd;
    @Bind(R.id.bind_phone_next_btn_resend) protected TextView tvResend;

    /**
     * Copied from the "phone" extra in onCreate and reused for both resend and verify; it is null
     * if the extra was missing.
     */
    private String phoneNumber;

    /**
     * The starting value is 60. It is package-visible alongside countdownRunnable, which is
     * constructed with this activity.
     */
    int countdownSeconds = 60;
    Runnable countdownRunnable = new BindPhoneCountdownTask(this);

    // Opens the activity named by the "gotoClz" extra, falling back to MainActivity.
    public void gotoTargetPage() {
        Class clz;
        try {
            clz = Class.forName(getIntent().getStringExtra("gotoClz"));
        } catch (ClassNotFoundException e) {
            clz = MainActivity.class;
            ToastHelper.getInstance(this).show("导航发生错误...");
        }

        Intent intent = new Intent(this, clz);
        // CLEAR_TOP together with SINGLE_TOP means that if the target activity is already in the
        // task, the activities above it are finished and that existing instance receives the
        // intent instead of a new one being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_bind_phone_next);
        ButterKnife.bind(this);

        phoneNumber = getIntent().getStringExtra("phone");

        // The countdown task is posted once, to run one second after creation; nothing in this
        // class posts it again.
        MainThread.postDelayed(countdownRunnable, 1000L);
    }

    @OnClick(R.id.bind_phone_next_btn_resend)
    protected void onBtnResendClick() {
        ApiServices.accountApi.requestPhoneCheck(phoneNumber, new BindPhoneNextSendCodeCallback(this, this));
    }

    @OnClick(R.id.bind_phone_next_btn_confirm)
    protected void onBtnConfirmClick() {
        // The checks run in order and stop at the first failure. For example, code "12345" with a
        // valid password shows the code toast, and the password is never examined. Six or more
        // characters passes each check.
        if (edtVeriCode.getText().length() < 6) {
            ToastHelper.getInstance(this).show("手机验证码为6位");
        } else if (edtPwd.getText().length() < 6) {
            ToastHelper.getInstance(this).show("密码至少需要6位");
        } else {
            verifyVeriCode(phoneNumber, edtVeriCode.getText().toString());
        }
    }

    private void verifyVeriCode(String phone, String veriCode) {
        ApiServices.accountApi.checkPhoneVerification(phone, veriCode, new BindPhoneVerifyCallback(this, this, phone));
    }

    final void submitBindPhone(String phoneToken, String phone, String newPassword) {
        // The login token is read from the session at each call, not cached in the activity.
        ApiServices.userApi.updatePhoneAndPassword(LoginSession.getLoginToken(this), phoneToken, phone, newPassword,
                new BindPhoneBindCallback(this, this, phone));
    }
}
