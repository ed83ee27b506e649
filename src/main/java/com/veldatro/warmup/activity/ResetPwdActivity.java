/*
 * Runs the second step of a password reset for the phone number passed in the intent, where the
 * user enters the SMS code and a new password. Confirm first exchanges the phone and code for a
 * phone_token. It then posts that token with the new password and, on success, returns to the
 * login page with the phone filled in. A background thread ticks once per second, and UIHandler
 * counts resendTime down on the resend button on the main thread, enabling it at zero. A
 * successful resend sets the count back to 60.
 */
package com.veldatro.warmup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.widget.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class ResetPwdActivity extends ActionBarActivity {

    @ViewInject(R.id.reset_pwd_edt_veri_code)
    private EditText edtVeriCode;
    @ViewInject(R.id.reset_pwd_edt_pwd)
    private EditText edtPwd;
    @ViewInject(R.id.reset_pwd_btn_resend)
    private TextView tvResend;

    /**
     * Read once in onCreate and sent with every request; it is null if the intent carried no such
     * extra.
     */
    private String phone;
    private Handler handler;
    /**
     * Seconds left before resend is allowed. UIHandler decrements it on each TimerThread tick and
     * shows it.
     */
    private int resendTime = 60;
    /**
     * Written on the main thread in onDestroy and read by TimerThread; volatile makes the write
     * visible to that thread so its loop stops.
     */
    private volatile boolean destroyed;

    private static final int MESSAGE_UPDATE_VIEW = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        ViewUtils.inject(this);

        phone = getIntent().getStringExtra("phone");

        // The handler is built here on the main thread, so its messages run there. It must exist
        // before TimerThread starts, because run uses it.
        handler = new UIHandler(this);

        // The countdown starts with the page, and the first tick about a second later shows 59.
        new TimerThread().start();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    public void backToLoginPage(String phone) {
        Intent intent = new Intent(this, EntryActivity.class);
        // CLEAR_TOP with SINGLE_TOP closes any activities above an existing EntryActivity and
        // hands it this intent instead of creating a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Cancel passes null, so no phone extra is added; a successful reset passes the phone so
        // the login page can fill it in.
        if (!TextUtils.isEmpty(phone)) {
            intent.putExtra("phone", phone);
        }
        intent.putExtra(EntryActivity.CURRENT_FRAGMENT, EntryActivity.FRAGMENT_LOGIN);
        startActivity(intent);
    }


    @OnClick(R.id.reset_pwd_btn_cancel)
    public void onBtnCancelClick(View view) {
        backToLoginPage(null);
    }

    @OnClick(R.id.reset_pwd_btn_resend)
    public void onBtnResendClick(View view) {
        sendVerificationCodeAsyncTask(phone);
    }

    private void sendVerificationCodeAsyncTask(String phone) {
        RequestParams param = new RequestParams();
        param.put("phone", phone);
        HttpUtil.post(NetworkInfo.SERVICE_URL_ACCOUNT + "/app/phone/req-check", param, new HttpWithDialogListener(this) {
            @Override
            public boolean onHandleSuccess(int statusCode, Header[] headers, String response) {
                // Restarts the countdown while the button is disabled. The user then waits 60
                // ticks, until resendTime reaches 0, before resending.
                resendTime = 60;
                tvResend.setEnabled(false);
                tvResend.setText("重新发送（" + resendTime + "）");
                ToastUtil.showMessage("验证码已发送，注意接收");
                return true;
            }
        });
    }

    @OnClick(R.id.reset_pwd_btn_confirm)
    public void onBtnConfirmClick(View view) {
        // Checks run in order and stop at the first failure: code present, password present, then
        // password at least 6 characters. For example, "12345" has length 5 and is rejected.
        if (TextUtils.isEmpty(edtVeriCode.getText().toString())) {
            ToastUtil.showMessage("请填写手机验证码");
        } else if (edtPwd.getText().toString().equals("")) {
            ToastUtil.showMessage("请输入新密码");
        } else if (edtPwd.getText().length() < 6) {
            ToastUtil.showMessage("密码至少需要6位");
        } else {
            receivePhoneTokenAsyncTask(phone, edtVeriCode.getText().toString());
        }
    }

    private void receivePhoneTokenAsyncTask(final String phone, String phoneVeri) {
        RequestParams param = new RequestParams();
        param.put("phone", phone);
        param.put("phone_veri", phoneVeri);
        HttpUtil.post(NetworkInfo.SERVICE_URL_ACCOUNT + "/app/phone/check", param, new HttpWithDialogListener(this) {
            @Override
            public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
                // The token from this reply authorises the reset. The password is read from the
                // field at this moment, not when confirm was pressed.
                resetNewPwdAsyncTask(phone, response.getString("phone_token"), edtPwd.getText().toString());
                return true;
            }

            @Override
            public boolean onHandleError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Only a 400 whose body carries code 1102 gets this message and returns true; a
                // null body or any other code returns false.
                if (statusCode == 400) {
                    if (errorResponse != null) {
                        int code = errorResponse.getIntValue("code");
                        if (code == 1102) {
                            ToastUtil.showMessage("验证码错误，请重新获取验证码");
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    private void resetNewPwdAsyncTask(final String phone, String phoneToken, String newPwd) {
        RequestParams param = new RequestParams();
        param.put("phone", phone);
        param.put("phone_token", phoneToken);
        param.put("new_passwd", newPwd);
        HttpUtil.post(NetworkInfo.SERVICE_URL_ACCOUNT + "/app/password/reset", param, new HttpWithDialogListener(this) {
            @Override
            public boolean onHandleSuccess(int statusCode, Header[] headers, String response) {
                ToastUtil.showMessage("密码修改成功，现在就来登录吧！");
                backToLoginPage(phone);
                return true;
            }
        });
    }

    private class TimerThread extends Thread {

        @Override
        public void run() {
            // Ticks once per second until the activity is finishing or destroyed. The value keeps
            // dropping below zero; the handler treats anything at or below zero as expired.
            while (!isFinishing() && !destroyed) {
                try {
                    // An interrupt cuts the sleep short, but the tick is still sent.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {

                }
                handler.sendEmptyMessage(MESSAGE_UPDATE_VIEW);
            }
        }

    }

    private static class UIHandler extends Handler {

        /**
         * Holds the activity so each tick can change its resendTime and tvResend directly.
         */
        private ResetPwdActivity context;

        public UIHandler(ResetPwdActivity context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_UPDATE_VIEW:
                    // Decrements first, then tests. From 2 the value becomes 1 and the count is
                    // shown; from 1 it becomes 0 and the button is re-enabled with plain text.
                    context.resendTime--;
                    if (context.resendTime > 0) {
                        context.tvResend.setText("重新发送（" + context.resendTime + "）");
                    } else {
                        context.tvResend.setText("重新发送");
                        context.tvResend.setEnabled(true);
                    }

                    break;
                default:
                    break;
            }
        }

    }

}
