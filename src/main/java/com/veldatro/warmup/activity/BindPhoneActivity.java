/*
 * First step of binding a phone number: an 11-character number is checked against the account
 * service, and if it is not yet used the user confirms in a dialog before a verification SMS is
 * requested. The two fields below remember the last number a code was requested for and when.
 * Confirming the same number again within 30 seconds therefore skips the request and opens the
 * verification screen directly. Both the send path and the skip path end in goToNextActivity,
 * which passes the number on to BindPhoneVerifyActivity.
 */
package com.veldatro.warmup.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.dialog.TwoChoicesDialog;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.widget.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class BindPhoneActivity extends ActionBarActivity {

    @ViewInject(R.id.bind_phone_edt_phone) private EditText edtPhone;

    /**
     * Millis of the last code request, set together with firstSendPhone. With its start value of 0
     * and firstSendPhone null, the first confirm always sends, since phone.equals(null) is false.
     */
    private long firstSendPhoneTokenTime = 0;

    /** Number that the last code request was sent to. */
    private String firstSendPhone = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_bind_phone);
        // Binds edtPhone and the @OnClick handler, so it must follow setContentView for the views
        // to exist.
        ViewUtils.inject(this);
    }

    @OnClick(R.id.bind_phone_btn_go_next_step)
    public void onBtnNextStepClick(View view) {
        // Only exactly 11 characters go on to the server check.
        if(edtPhone.getText().length() != 11)
            ToastUtil.showMessage("手机号必须为11位");
        else
            checkPhoneUsedAsyncTask(edtPhone.getText().toString());
    }

    /**
     * 检查此手机号是否可以用于绑定手机号码
     * @param phone     手机号码
     */
    private void checkPhoneUsedAsyncTask(String phone) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        HttpUtil.post(NetworkInfo.SERVICE_URL_ACCOUNT + "/app/phone/used", params,
                new HttpWithDialogListener(this) {
                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
                        // Only a number the server reports as unused gets the confirmation dialog;
                        // a used one ends with a toast and no further request.
                        if(response.getBoolean("used")) {
                            ToastUtil.showMessage("该手机号已经注册");
                        } else {
                            final TwoChoicesDialog dialog = new TwoChoicesDialog(getContext());
                            // The +86 prefix is only shown to the user; the request sends the
                            // number as typed.
                            dialog.setMessage("我们将发送验证码短信到这个号码：\n+86 " + phone);
                            dialog.setPositiveButtonListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    long secondSendPhoneTokenTime = System.currentTimeMillis();
                                    // Within 30 seconds of the last request to the same number no
                                    // new SMS is sent and the user goes straight to verification.
                                    // For example, a first send at t=0 and a confirm at t=20 s
                                    // gives 20000 ≤ 30000, so it only navigates.
                                    if(secondSendPhoneTokenTime - firstSendPhoneTokenTime > 30 * 1000L
                                            || !phone.equals(firstSendPhone)) {
                                        // 距上次发送已超过30秒或号码不同，重新发送验证码
                                        sendPhoneTokenAsyncTask(phone);
                                        // Both values are recorded when the request is issued
                                        // rather than when its reply arrives, so the 30-second
                                        // window starts at the tap.
                                        firstSendPhone = phone;
                                        firstSendPhoneTokenTime = secondSendPhoneTokenTime;
                                    } else
                                        goToNextActivity(phone);
                                }
                            });
                            dialog.show();
                        }
                        return true;
                    }
                });
    }

    /**
     * 发送验证码消息到手机
     * @param phone     手机号码
     */
    private void sendPhoneTokenAsyncTask(String phone) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        HttpUtil.post(NetworkInfo.SERVICE_URL_ACCOUNT + "/app/phone/req-check", params,
                new HttpWithDialogListener(this) {
                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, String responseString) {
                        ToastUtil.showMessage("验证码已发送，注意接收");
                        // On this path navigation waits for the send to succeed, unlike the
                        // within-30-seconds path, which navigates without a request.
                        goToNextActivity(phone);
                        return true;
                    }
                });
    }

    /**
     * 前往下一个界面（验证界面）
     * @param phone     手机号码
     */
    private void goToNextActivity(String phone) {
        Intent intent = new Intent(this, BindPhoneVerifyActivity.class);
        // BindPhoneVerifyActivity reads this extra under the same "phone" key in its onCreate.
        intent.putExtra("phone", phone);
        startActivity(intent);
    }
}
