/*
 * Second step of binding a phone number: the user enters the SMS code and a password, and the code
 * is checked for the number received in the intent. The phone token that comes back is then used
 * to attach the number to the signed-in account. A background TimerThread posts one message per
 * second to UIHandler, which counts resendTime down on the main thread and re-enables the resend
 * button when it reaches zero; a successful resend resets the count to 60. On success the cached
 * user gets the new number and the user is sent back to SettingActivity.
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
import com.veldatro.warmup.model.MeUser;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.widget.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class BindPhoneVerifyActivity extends ActionBarActivity {

    @ViewInject(R.id.bind_phone_verify_edt_veri_code) private EditText edtVeriCode;
    @ViewInject(R.id.bind_phone_verify_edt_pwd) private EditText edtPwd;
    @ViewInject(R.id.bind_phone_verify_btn_resend) private TextView tvResend;

    private String phone;
    /**
     * Seconds left before resend is allowed. Each TimerThread tick lowers it by one on the main
     * thread and it can go below zero; only "above zero" versus "not" matters.
     */
    private int resendTime = 60;
    /**
     * Written on the main thread in onDestroy and read by TimerThread; volatile makes the write
     * visible to that thread so its loop stops.
     */
    private volatile boolean destroyed;

    private Handler handler;
    /**
     * The only message code UIHandler acts on; any other what value is ignored.
     */
    private final static int MESSAGE_UPDATE_VIEW = 0x0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_verify);
        ViewUtils.inject(this);

        phone = getIntent().getStringExtra("phone");
        // The handler must exist before the thread starts, because each tick calls
        // handler.sendEmptyMessage. Created here in onCreate with no looper given, it runs on the
        // main thread's looper.
        handler = new UIHandler(this);
        new TimerThread().start();
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so the timer loop sees it on its next check and exits after
        // at most one more tick.
        destroyed = true;
        super.onDestroy();
    }

    /**
     * 返回到登入主界面
     * @param phone     手机号
     */
    public void backToLoginPage(String phone) {
        Intent intent = new Intent(this, EntryActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an EntryActivity already in the task is brought forward
        // with the activities above it closed, and it gets this intent in onNewIntent instead of
        // being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("phone", phone);
        intent.putExtra(EntryActivity.CURRENT_FRAGMENT, EntryActivity.FRAGMENT_LOGIN);
        startActivity(intent);
    }

    /**
     * 点击重新发送按钮触发此事件
     * @param view  view
     */
    @OnClick(R.id.bind_phone_verify_btn_resend)
    public void onBtnResendClick(View view) {
        sendVerificationCodeAsyncTask(phone);
    }

    /**
     * 发送手机验证码的异步任务
     * @param phone     手机号码
     */
    private void sendVerificationCodeAsyncTask(String phone) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        HttpUtil.post(NetworkInfo.SERVICE_URL_ACCOUNT + "/app/phone/req-check", params,
                new HttpWithDialogListener(this) {
                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, String responseString) {
                        // Restarts the countdown. The timer thread never stopped, so the next tick
                        // shows 59 even if the count had already gone below zero.
                        resendTime = 60;
                        // Stays disabled until UIHandler sees the count at zero or lower.
                        tvResend.setEnabled(false);
                        tvResend.setText("重新发送（" + resendTime + "）");
                        ToastUtil.showMessage("验证码已发送，注意接收");
                        return true;
                    }
                });
    }

    /**
     * 点击提交按钮触发此事件
     * @param view  view
     */
    @OnClick(R.id.bind_phone_btn_confirm)
    public void onBtnConfirmClick(View view) {
        // The code is checked first, so with both fields bad only the code message shows; the
        // password needs at least 6 characters.
        if(TextUtils.isEmpty(edtVeriCode.getText().toString()))
            ToastUtil.showMessage("请填写手机验证码");
        else if(edtPwd.getText().length() < 6)
            ToastUtil.showMessage("密码至少需要6位");
        else
            receivePhoneTokenAsyncTask(phone, edtVeriCode.getText().toString());
    }

    /**
     * 提交手机验证码
     * @param phone             手机号码
     * @param phoneVerifyCode   手机验证码
     */
    private void receivePhoneTokenAsyncTask(String phone, String phoneVerifyCode) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("phone_veri", phoneVerifyCode);
        HttpUtil.post(NetworkInfo.SERVICE_URL_ACCOUNT + "/app/phone/check", params,
                new HttpWithDialogListener(this) {
                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
                        // The token from the code check is not stored; it goes straight into the
                        // registration request below, together with the password read from the
                        // field at this moment.
                        String phoneToken = response.getString("phone_token");
                        phoneRegisterAsyncTask(phone, phoneToken, edtPwd.getText().toString());
                        return true;
                    }

                    @Override
                    public boolean onHandleError(int statusCode, Header[] headers, Throwable throwable,
                                                 JSONObject errorResponse) {
                        // errorResponse is checked for null before its code is read. Code 1102 on
                        // a 400 is shown as a wrong-code message, and any other error returns
                        // false to the listener.
                        if(statusCode == 400 && errorResponse != null &&
                                errorResponse.getIntValue("code") == 1102) {
                            ToastUtil.showMessage("验证码错误，请重新获取验证码");
                            return true;
                        }
                        return false;
                    }
                });
    }

    /**
     * 手机注册
     * @param phone         手机号码
     * @param phoneToken    手机虚拟token
     * @param pwd           密码
     */
    private void phoneRegisterAsyncTask(final String phone, String phoneToken, String pwd) {
        // This request goes to the API service, not the account service, and is authorised by two
        // headers: the stored login token and the phone token just returned by /app/phone/check.
        Header[] headers = new Header[] {
                new BasicHeader("Authorization", UserShared.getLoginToken()),
                new BasicHeader("PhoneToken", phoneToken) };

        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("password", pwd);
        HttpUtil.post(NetworkInfo.SERVICE_URL_API + "/v2/user/~me/phone", headers, params,
                new HttpWithDialogListener(this) {
                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, String response) {
                        SimpleMessageDialog dialog = new SimpleMessageDialog(BindPhoneVerifyActivity.this);
                        dialog.setMessage("手机号绑定成功。");
                        dialog.setCloseButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The cached user is updated only when the dialog's button is
                                // pressed, not when the reply arrives.
                                MeUser meUser = UserShared.getUserInfo();
                                meUser.setPhone(phone);
                                UserShared.setUserInfo(meUser);

                                // If SettingActivity is already in the task, CLEAR_TOP closes
                                // every activity above it, such as this screen, and SINGLE_TOP
                                // hands the intent to that instance instead of creating another.
                                Intent intent = new Intent(getContext(), SettingActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                            }
                        });
                        dialog.show();
                        return true;
                    }

                    @Override
                    public boolean onHandleError(int statusCode, Header[] headers, Throwable throwable,
                                                 JSONObject errorResponse) {
                        // A 504 status is shown as the account already having a phone bound; other
                        // errors return false to the listener.
                        if(statusCode == 504) {
                            ToastUtil.showMessage("该账户已经绑定了手机号");
                            return true;
                        }
                        return false;
                    }
                });
    }

    /**
     * Runs on the looper of the thread that created it and writes the activity's private fields
     * directly, which a nested class may do; it keeps the activity given to its constructor.
     */
    private static class UIHandler extends Handler {
        private BindPhoneVerifyActivity context;

        public UIHandler(BindPhoneVerifyActivity context) {
            super();
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_UPDATE_VIEW: {
                    // The count is lowered first and then tested. Starting from 60, the first tick
                    // shows 59, and the 60th tick reaches 0, which shows the plain label and
                    // enables the button. Later ticks keep lowering the count and repeat this
                    // branch.
                    context.resendTime--;
                    if(context.resendTime > 0)
                        context.tvResend.setText("重新发送（" + context.resendTime + "）");
                    else {
                        context.tvResend.setText("重新发送");
                        context.tvResend.setEnabled(true);
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * A non-static inner class, so isFinishing(), destroyed and handler refer to the enclosing
     * activity.
     */
    private class TimerThread extends Thread {
        public void run() {
            // Runs until the activity is finishing or destroyed and posts a view update on each tick.
            while (!isFinishing() && !destroyed) {
                try {
                    // An interrupt only cuts the wait short; the exception is swallowed and that
                    // tick is still sent.
                    sleep(1000);
                } catch (InterruptedException e) {
                }
                // The handler lowers the count and updates the view on the UI thread.
                handler.sendEmptyMessage(MESSAGE_UPDATE_VIEW);
            }
        }
    }
}
