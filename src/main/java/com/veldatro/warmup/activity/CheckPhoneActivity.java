/*
 * Runs the code-and-password step of signing up with a phone number. onCreate reads the number
 * from the "phone" extra and starts a TimerThread. Its once-a-second messages reach UIHandler on
 * the main thread, which counts down resendTime and relabels the resend button; a successful
 * resend resets that counter. Confirm checks the code and password locally, then chains two
 * requests: /app/phone/check trades the code for phone_token, and only its success handler posts
 * the signup with that token and the password. A successful signup shows a dialog that returns to
 * the login screen with the number and is_new set.
 */
package com.veldatro.warmup.activity;

import android.content.DialogInterface;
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
import com.veldatro.warmup.dialog.SimpleMessageDialog;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.widget.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class CheckPhoneActivity extends ActionBarActivity {

    /**
     * The only what-code UIHandler acts on; other messages fall through its switch untouched.
     */
    private static final int MESSAGE_UPDATE_VIEW = 0;

    @ViewInject(R.id.check_phone_edt_veri_code)
    private EditText edtVeriCode;
    @ViewInject(R.id.check_phone_edt_pwd)
    private EditText edtPwd;
    @ViewInject(R.id.check_phone_btn_resend)
    private TextView tvResend;

    private String phone;   // phone number
    /**
     * Seconds left before resend is re-enabled. Each TimerThread tick lowers it by one on the main
     * thread, and a successful resend sets it back to 60.
     */
    private int resendTime = 60;
    /**
     * Set on the main thread in onDestroy and read by TimerThread; volatile so that thread sees
     * the change and ends its loop.
     */
    private volatile boolean destroyed;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_phone);
        ViewUtils.inject(this);

        phone = getIntent().getStringExtra("phone");
        // Created on the main thread, so it binds to the main looper and handleMessage may update
        // views even though TimerThread sends the messages.
        handler = new UIHandler(this);

        new TimerThread().start();
    }

    @Override
    protected void onDestroy() {
        // If the timer is mid-sleep, it still posts one more tick before it sees this flag.
        destroyed = true;
        super.onDestroy();
    }

    private static class UIHandler extends Handler {

        private CheckPhoneActivity context;

        public UIHandler(CheckPhoneActivity context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_UPDATE_VIEW:
                    // Example: at 1 this tick makes resendTime 0, so the else branch shows the
                    // plain label and enables the button; at 2 it would show 1.
                    context.resendTime--;
                    if (context.resendTime > 0) {
                        context.tvResend.setText("重新发送（" + context.resendTime + "）");
                    } else {
                        context.tvResend.setText("重新发送");
                        context.tvResend.setEnabled(true);
                    }
                    break;
            }
        }

    }

    /**
     * Ticks once a second until the activity is finishing or destroyed. resendTime keeps going
     * below zero after 0, and each later tick re-enables the button again.
     */
    private class TimerThread extends Thread {

        @Override
        public void run() {
            while (!isFinishing() && !destroyed) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // ignore
                }
                handler.sendEmptyMessage(MESSAGE_UPDATE_VIEW);
            }
        }

    }

    /**
     * CLEAR_TOP with SINGLE_TOP removes activities above an existing EntryActivity and delivers
     * this intent to it instead of starting a new one; unlike a plain login return, is_new is set
     * to true on this path.
     */
    public void backToLoginPage(String phone) {
        Intent intent = new Intent(this, EntryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("phone", phone);
        intent.putExtra("is_new", true);
        intent.putExtra(EntryActivity.CURRENT_FRAGMENT, EntryActivity.FRAGMENT_LOGIN);
        startActivity(intent);
    }

    @OnClick(R.id.check_phone_btn_resend)
    public void onBtnResendClick(View view) {
        // Resends to the number read in onCreate.
        sendVerificationCodeAsyncTask(phone);
    }

    private void sendVerificationCodeAsyncTask(String phone) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        HttpUtil.post(NetworkInfo.SERVICE_URL_ACCOUNT + "/app/phone/req-check", params,
                new HttpWithDialogListener(this) {

                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, String responseString) {
                        // Resetting the field restarts the countdown because TimerThread keeps
                        // running from onCreate; the next tick shows 59.
                        resendTime = 60;
                        tvResend.setEnabled(false);
                        tvResend.setText("重新发送（" + resendTime + "）");
                        ToastUtil.showMessage("验证码已发送，注意接收");

                        return true;
                    }

                });
    }

    @OnClick(R.id.check_phone_btn_confirm)
    public void onBtnConfirmClick(View view) {
        if (TextUtils.isEmpty(edtVeriCode.getText().toString())) {
            ToastUtil.showMessage("请填写手机验证码");
        } else if (edtPwd.getText().length() < 6) {
            ToastUtil.showMessage("密码至少需要6位");
        } else {
            receivePhoneTokenAsyncTask(phone, edtVeriCode.getText().toString());
        }
    }

    private void receivePhoneTokenAsyncTask(final String phone, String veriCode) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("phone_veri", veriCode);
        HttpUtil.post(NetworkInfo.SERVICE_URL_ACCOUNT + "/app/phone/check", params,
                new HttpWithDialogListener(this) {

                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
                        String phoneToken = response.getString("phone_token");
                        // The password is read from the field when the check succeeds, not saved
                        // at click time, so it is whatever the field holds then.
                        phoneRegisterAsyncTask(phone, phoneToken, edtPwd.getText().toString());

                        return true;
                    }

                    @Override
                    public boolean onHandleError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        boolean isHandled = false;
                        if (statusCode == 400 && errorResponse != null) {
                            int errorCode = errorResponse.getIntValue("code");
                            // Only code 1102 on a 400 is handled here; getIntValue yields 0 for a
                            // missing code, so that and all other failures return false.
                            if (errorCode == 1102) {
                                ToastUtil.showMessage("验证码错误，请重新获取验证码");
                                isHandled = true;
                            }
                        }
                        return isHandled;
                    }

                });
    }

    /**
     * phone is final because the dialog's listener uses it after this method returns.
     */
    private void phoneRegisterAsyncTask(final String phone, String phoneToken, String pwd) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("phone_token", phoneToken);
        params.put("password", pwd);
        HttpUtil.post(NetworkInfo.SERVICE_URL_ACCOUNT + "/app/signup", params,
                new HttpWithDialogListener(this) {

                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
                        SimpleMessageDialog dialog = new SimpleMessageDialog(CheckPhoneActivity.this);
                        dialog.setMessage("账号注册成功，现在就来登录吧！");
                        dialog.setCloseButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The number just registered goes into the login screen's extras.
                                backToLoginPage(phone);
                            }
                        });
                        dialog.show();

                        return true;
                    }

                    @Override
                    public boolean onHandleError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        boolean isHandled = false;
                        if (statusCode == 400 && errorResponse != null) {
                            int errorCode = errorResponse.getIntValue("code");
                            // 1101 and 1102 on a 400 each get their own toast; other codes, a
                            // missing body and other statuses leave isHandled false.
                            switch (errorCode) {
                                case 1101:
                                    ToastUtil.showMessage("手机号被占用，请重新注册");
                                    isHandled = true;
                                    break;
                                case 1102:
                                    ToastUtil.showMessage("验证码错误，请重新获取验证码");
                                    isHandled = true;
                                    break;
                            }
                        }

                        return isHandled;
                    }

                });
    }

}
