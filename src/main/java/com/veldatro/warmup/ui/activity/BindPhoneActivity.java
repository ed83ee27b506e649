/*
 * First step of phone binding: it requires an 11-character number and asks the account API about
 * it through PhoneRegisteredCallback. Package-level helpers show a confirm dialog, request a
 * verification code and open BindPhoneNextActivity. Each of them takes the phone string so it is
 * carried forward. The class name of the activity that called start travels along as "gotoClz".
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.dialog.AlertDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ApiServices;

/**
 * Class: BindPhoneActivity <br>
 * Description: 绑定手机号页面 <br>
 * <ol>
 * <li> 校验手机号<br>
 * <li> 发送验证码给对应的手机号
 * </ol>
 */
public class BindPhoneActivity extends SwipeBackActivity {

    @Bind(R.id.bind_phone_edt_phone)
    protected EditText edtPhone;

    // ////////////////////////////////////////////////////////////////////////////////////////////
    // 生命周期
    // ////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // 设置内容布局
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
    }

    /**
     * 下一步按钮事件
     */
    @OnClick(R.id.bind_phone_btn_next_step)
    protected void onBtnNextStepClick() {
        // 校验手机号格式
        if (edtPhone.getText().length() != 11) {
            // Only the length is checked here; any 11 characters are sent on to the server check.
            ToastHelper.getInstance(this).show("手机号必须为11位");
            return;
        }
        // 校验手机号
        checkPhone(edtPhone.getText().toString());
    }

    /**
     * 校验手机号
     *
     * @param phone 手机号
     */
    private void checkPhone(String phone) {
        // 校验手机号的回调
        PhoneRegisteredCallback checkPhoneCallback = new PhoneRegisteredCallback(this, this, phone);
        // The answer is handled by PhoneRegisteredCallback, which gets this activity and the
        // phone.
        ApiServices.accountApi.getPhoneInfo(phone, checkPhoneCallback);
    }

    /**
     * 显示发送验证码的确认对话框
     *
     * @param phone 用户手机号
     */
    final void showSendCodeConfirm(String phone) {
        // 显示确认用户手机号的确认界面
        AlertDialog dialog = new AlertDialog(this);
        // The number is shown with a +86 prefix, while the listener below receives the bare phone.
        dialog.setMessage("我们将发送验证码短信到这个号码：\n+86 " + phone);
        // Only a positive listener is set; BindPhoneConfirmDialogListener gets the phone for the
        // next call.
        dialog.setPositiveListener(new BindPhoneConfirmDialogListener(this, phone));
        dialog.show();
    }

    /**
     * 发送验证码处理
     *
     * @param phone 手机号
     */
    final void sendVerificationCode(final String phone) {
        // 发送验证码
        ApiServices.accountApi.requestPhoneCheck(phone, new BindPhoneSendCodeCallback(this, this, phone));
    }

    /**
     * 跳转到下一个页面去
     *
     * @param phone 手机号
     */
    final void goToNextStep(String phone) {
        Intent intent = new Intent(this, BindPhoneNextActivity.class);
        intent.putExtra("phone", phone);
        // Forwards the caller's class name from this activity's own intent as set by start; if
        // this screen was started another way, the value is null.
        intent.putExtra("gotoClz", getIntent().getStringExtra("gotoClz"));
        startActivity(intent);
    }

    /**
     * 界面跳转
     *
     * @param activity 页面
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        // The launching activity's full class name is stored under "gotoClz", and goToNextStep
        // copies it on to BindPhoneNextActivity.
        intent.putExtra("gotoClz", activity.getClass().getName());
        activity.startActivity(intent);
    }
}
