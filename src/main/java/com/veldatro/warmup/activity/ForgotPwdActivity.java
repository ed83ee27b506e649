/*
 * First step of password recovery. It takes a phone number and asks the account service whether
 * that number is registered. Only for a registered number does it request an SMS code, then it
 * opens ResetPwdActivity with the phone as an extra. A repeat for the same number within 30
 * seconds skips the code request and goes straight on. firstSendPhone and firstSendPhoneTokenTime
 * carry this state between taps for the life of the activity.
 */
package com.veldatro.warmup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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

public class ForgotPwdActivity extends ActionBarActivity {

    @ViewInject(R.id.forgot_pwd_edt_phone)
    private EditText edtPhone;

    /**
     * Starts at 0, so the first tap always sends, since current millis minus 0 is far above 30000.
     */
    private long firstSendPhoneTokenTime = 0;

    /** Number that the last code request was sent to. */
    private String firstSendPhone = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_forgot_pwd);
        // Injection runs after setContentView so edtPhone can be found in the inflated layout.
        ViewUtils.inject(this);
    }

    /**
     * Only a lower bound of 11 characters is checked, so a longer entry still reaches the server.
     */
    @OnClick(R.id.forgot_pwd_btn_next_step)
    public void onBtnNextStepClick(View v) {
        // validate phone number
        if (edtPhone.getText().length() < 11) {
            ToastUtil.showMessage("请输入正确的手机号");
        } else {
            // check whether phone is used
            checkPhoneUsedAsyncTask(edtPhone.getText().toString());
        }
    }

    private void checkPhoneUsedAsyncTask(final String phone) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);

        HttpUtil.post(NetworkInfo.SERVICE_URL_ACCOUNT + "/app/phone/used",
                params, new HttpWithDialogListener(this) {
                    @Override
                    public boolean onHandleSuccess(int statusCode,
                                                   Header[] headers, JSONObject response) {
                        // This is the reverse of registration: an unused number is rejected and
                        // only a used one moves on. Because firstSendPhone starts null, the number
                        // comparison below also passes on first use.
                        if (!response.getBoolean("used")) {
                            // if phone number isn't registered
                            ToastUtil.showMessage("手机号未注册");
                        } else {
                            // phone number is used
                            long secondSendPhoneTokenTime = System
                                    .currentTimeMillis();

                            // A repeat to the same number within 30000 ms makes no new request and
                            // opens ResetPwdActivity directly. For example, sends at t and t+10 s
                            // make one request. The time is recorded on sending, not on success.
                            if (secondSendPhoneTokenTime
                                    - firstSendPhoneTokenTime > 30000
                                    || !phone.equals(firstSendPhone)) {
                                // send phone token message
                                sendPhoneTokenAsyncTask(phone);
                                firstSendPhone = phone;
                                firstSendPhoneTokenTime = secondSendPhoneTokenTime;
                            } else {
                                // Skipping the request still opens the next screen with the same
                                // phone, relying on the code sent earlier.
                                goToNextActivity(phone);
                            }
                        }
                        return true;
                    }
                });
    }

    /**
     * The raw reply of /app/phone/req-check is ignored; on success a toast confirms the send and
     * the next screen opens, while on failure this method never opens it.
     */
    private void sendPhoneTokenAsyncTask(final String phone) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);

        HttpUtil.post(NetworkInfo.SERVICE_URL_ACCOUNT + "/app/phone/req-check",
                params, new HttpWithDialogListener(this) {
                    @Override
                    public boolean onHandleSuccess(int statusCode,
                                                   Header[] headers, String responseString) {
                        ToastUtil.showMessage("验证码已发送，注意接收");
                        goToNextActivity(phone);
                        return true;
                    }
                });
    }

    /**
     * The number travels as the phone extra to ResetPwdActivity.
     */
    private void goToNextActivity(String phone) {
        Intent intent = new Intent(this, ResetPwdActivity.class);
        intent.putExtra("phone", phone);
        startActivity(intent);
    }

}
