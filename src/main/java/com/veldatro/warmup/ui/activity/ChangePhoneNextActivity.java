/*
 * Second step of changing the phone number. It reads the number and password token from the intent
 * and posts the countdown task to run one second after creation. The user can then resend the code
 * or enter it, and the code is checked on the server with checkPhoneVerification.
 * submitChangePhone sends the new number, the phone and password tokens, and the current login
 * token to changePhone. Every server reply goes to a callback object built with this activity.
 */
package com.veldatro.warmup.ui.activity;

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

public class ChangePhoneNextActivity extends SwipeBackActivity {

    @Bind(R.id.change_phone_next_edt_veri_code) protected EditText edtVeriCode;
    @Bind(R.id.change_phone_next_btn_resend) protected TextView tvResend;

    private String phoneNumber;
    /**
     * Package-visible copy of the "passwordToken" extra; it is null when the extra is absent.
     */
    String passwordToken;

    /**
     * The starting value is 60. It sits next to countdownRunnable, which is constructed with this
     * activity and is what the delayed post in onCreate runs.
     */
    int countdownSeconds = 60;
    Runnable countdownRunnable = new ChangePhoneNextCountdownTask(this);

    @Override protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_change_phone_next);
        ButterKnife.bind(this);

        phoneNumber = getIntent().getStringExtra("phone");
        passwordToken = getIntent().getStringExtra("passwordToken");

        MainThread.postDelayed(countdownRunnable, 1000L);
    }

    @OnClick(R.id.change_phone_next_btn_resend)
    protected void onBtnResendClick() {
        ApiServices.accountApi.requestPhoneCheck(phoneNumber, new ChangePhoneNextSendCodeCallback(this, this));
    }

    @OnClick(R.id.change_phone_next_btn_confirm)
    protected void onBtnConfirmClick() {
        // Only the length is checked. Fewer than 6 characters shows a toast; 6 or more, digits or
        // not, is sent to the server.
        if (edtVeriCode.getText().length() < 6) {
            ToastHelper.getInstance(this).show("手机验证码为6位");
        } else {
            verifyVeriCode(phoneNumber, edtVeriCode.getText().toString());
        }
    }

    private void verifyVeriCode(String phone, String veriCode) {
        ApiServices.accountApi.checkPhoneVerification(phone, veriCode, new ChangePhoneNextVerifyCallback(this, this, phone));
    }

    /**
     * The login token is read from the session at call time, not cached. passwordToken is sent
     * as given.
     */
    final void submitChangePhone(String phoneToken, String passwordToken, String phone) {
        String loginToken = LoginSession.getLoginToken(this);
        ApiServices.userApi.changePhone(loginToken, phoneToken, passwordToken, phone,
                new ChangePhoneNextSubmitCallback(this, this));
    }
}
