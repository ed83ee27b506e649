/*
 * Runs the code-entry step of changing the account's phone number. onCreate reads the number from
 * the "phone" extra and starts a TimerThread. Its once-a-second messages reach UIHandler on the
 * main thread, which counts down resendTime and relabels the resend button; a successful resend
 * resets that shared counter. Confirm chains two requests: /app/phone/check trades the code for
 * phone_token, and only its success handler sends the PUT that also carries the login token and
 * the passwd_token extra. A successful change logs the user out, and a dialog sends them back to
 * the login screen.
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
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.widget.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class ChangePhoneVerifyActivity extends ActionBarActivity {

    /**
     * The only what-code UIHandler acts on; its switch ignores messages with any other what.
     */
    private static final int MESSAGE_UPDATE_VIEW = 0;

    @ViewInject(R.id.change_phone_verify_edt_veri_code)
    private EditText edtVeriCode;
    @ViewInject(R.id.change_phone_verify_btn_resend)
    private TextView tvResend;

    private String phone;   // phone number
    /**
     * Seconds left before resend is re-enabled. Each TimerThread tick lowers it by one on the main thread, and a
     * successful resend sets it back to 60.
     */
    private int resendTime = 60;
    private Handler handler;
    /**
     * Written on the main thread in onDestroy and read by TimerThread's loop; volatile so the
     * background thread sees the change and stops posting ticks.
     */
    private volatile boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_verify);
        ViewUtils.inject(this);

        phone = getIntent().getStringExtra("phone");
        // The Handler is built here on the main thread, so it binds to the main looper and
        // handleMessage can touch views even though TimerThread sends the messages.
        handler = new UIHandler(this);

        // The countdown starts at once from 60, with no resend request made here; the thread runs
        // until the activity is finishing or destroyed.
        new TimerThread().start();
    }

    @Override
    protected void onDestroy() {
        // If the timer thread is mid-sleep when this is set, it still posts one more tick before
        // its loop sees the flag.
        destroyed = true;
        super.onDestroy();
    }

    /**
     * Reaches the activity's fields and button directly through context; because it runs on the
     * main thread, the decrement and view updates happen there.
     */
    private static class UIHandler extends Handler {

        private ChangePhoneVerifyActivity context;

        public UIHandler(ChangePhoneVerifyActivity context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_UPDATE_VIEW:
                    context.resendTime--;
                    // Example: with resendTime at 1, this tick makes it 0, so the else branch
                    // shows the plain label and enables the button; at 2 it would show a count of
                    // 1.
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
     * below zero after 0, and each later tick just re-enables the button again. For example, 60
     * ticks after start, resendTime is 0.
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
                // The handler decrements after the sleep, so the first label update after one
                // second shows 59.
                handler.sendEmptyMessage(MESSAGE_UPDATE_VIEW);
            }
        }

    }

    /**
     * CLEAR_TOP with SINGLE_TOP removes activities above an existing EntryActivity and hands it
     * this intent instead of creating a new one; the extras ask for the login fragment and carry
     * the number.
     */
    public void backToLoginPage(String phone) {
        Intent intent = new Intent(this, EntryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("phone", phone);
        intent.putExtra(EntryActivity.CURRENT_FRAGMENT, EntryActivity.FRAGMENT_LOGIN);
        startActivity(intent);
    }

    @OnClick(R.id.change_phone_verify_btn_resend)
    public void onBtnResendClick(View view) {
        // Uses the phone field read in onCreate, so the code is resent to the number this screen
        // was opened with.
        sendVerificationCodeAsyncTask(phone);
    }

    private void sendVerificationCodeAsyncTask(String phone) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        HttpUtil.post(NetworkInfo.SERVICE_URL_ACCOUNT + "/app/phone/req-check", params,
                new HttpWithDialogListener(this) {

                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, String responseString) {
                        // Resetting the field is enough to restart the countdown because
                        // TimerThread has run since onCreate; the next tick shows 59.
                        resendTime = 60;
                        tvResend.setEnabled(false);
                        tvResend.setText("重新发送（" + resendTime + "）");
                        ToastUtil.showMessage("验证码已发送，注意接收");

                        return true;
                    }

                });
    }

    @OnClick(R.id.change_phone_verify_btn_confirm)
    public void onBtnConfirmClick(View view) {
        // An empty code is rejected locally; any non-empty text is sent as typed, with no length
        // or format check.
        if (TextUtils.isEmpty(edtVeriCode.getText().toString())) {
            ToastUtil.showMessage("请填写手机验证码");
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
                        // The number and passwd_token come from the launching intent's extras, the
                        // same source as the phone field; this local hides the method's phone
                        // parameter.
                        String phone = getIntent().getStringExtra("phone");
                        String phoneToken = response.getString("phone_token");
                        String passwdToken = getIntent().getStringExtra("passwd_token");
                        changePhoneNumAsyncTask(phone, phoneToken, passwdToken);

                        return true;
                    }

                    @Override
                    public boolean onHandleError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        boolean isHandled = false;
                        // Only a 400 whose body has code 1102 gets a toast here; fastjson's
                        // getIntValue gives 0 for a missing code, so that case and every other
                        // status return false.
                        if (statusCode == 400 && errorResponse != null) {
                            int errorCode = errorResponse.getIntValue("code");
                            if (errorCode == 1102) {
                                ToastUtil.showMessage("验证码错误，请重新获取验证码");
                                isHandled = true;
                            }
                        }
                        return isHandled;
                    }

                });
    }

    private void changePhoneNumAsyncTask(final String phone, String phoneToken, String passwdToken) {
        // Authorization uses the login token stored by UserShared, while PhoneToken and
        // PasswdToken carry the tokens from the code check and the intent.
        Header[] headers = new Header[3];
        headers[0] = new BasicHeader("Authorization", UserShared.getLoginToken());
        headers[1] = new BasicHeader("PhoneToken", phoneToken);
        headers[2] = new BasicHeader("PasswdToken", passwdToken);

        // update phone number to server
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        HttpUtil.put(NetworkInfo.SERVICE_URL_API + "/v2/user/~me/phone", headers, params,
                new HttpWithDialogListener(this) {

                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, String response) {
                        // The local session is cleared as soon as the server accepts the change,
                        // whether or not the dialog is ever closed.
                        UserShared.logout();
                        SimpleMessageDialog dialog = new SimpleMessageDialog(ChangePhoneVerifyActivity.this);
                        dialog.setMessage("手机号修改成功，请重新登录。");
                        dialog.setCloseButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // phone is the number sent in the PUT, so the login screen
                                // receives the new number.
                                backToLoginPage(phone);
                            }
                        });
                        dialog.show();

                        return true;
                    }

                    @Override
                    public boolean onHandleError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        boolean isHandled = false;
                        // A 401 with a body gets a retry toast; any other failure returns false.
                        if (statusCode == 401 && errorResponse != null) {
                            ToastUtil.showMessage("手机号修改失败，请重试");
                            isHandled = true;
                        }

                        return isHandled;
                    }

                });
    }

}
