/*
 * Turns off pattern protection once the current pattern is confirmed. Attempts are counted as on
 * the lock screen, and running out forces a return to the entry page. On success the stored
 * pattern is replaced by the marker "nopwd" and the settings screen is brought back.
 */
package com.veldatro.warmup.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.veldatro.warmup.R;
import com.veldatro.warmup.dialog.TwoChoicesDialog;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.widget.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dorvelia.android.lock9.Lock9View;

public class LockScreenCloseActivity extends BaseActivity {

    @ViewInject(R.id.lock_screen_close_lock_9_view)
    private Lock9View lock9View;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_lock_screen_close);

        if (UserShared.getLockScreenTryCount() <= 0) {
            ToastUtil.showMessage("您需要重新登录账号");
            backToEntryPage();
        } else {
            ViewUtils.inject(this);
            lock9View.setCallBack(new Lock9CallBack());
        }
    }

    @OnClick(R.id.lock_screen_close_btn_forgot_password)
    public void onBtnForgotPasswordClick(View view) {
        TwoChoicesDialog dialog = new TwoChoicesDialog(this);
        dialog.setMessage(R.string.lock_screen_forgot_password_tip);
        dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                backToEntryPage();
            }
        });
        dialog.setNegativeButton(R.string.cancel, null);
        dialog.show();
    }

    @OnClick(R.id.lock_screen_close_btn_cancel)
    public void onBtnCancelClick(View view) {
        finish();
    }

    private class Lock9CallBack implements Lock9View.CallBack {
        @Override
        public void onFinish(String password) {
            // Every attempt is recorded before the check; unlike the other lock screens, a success
            // here does not reset the count.
            UserShared.tryLockScreen();
            if (password.equals(UserShared.getLockScreenPwd())) {
                ToastUtil.showMessage("隐私密码保护已关闭");
                // Stores the literal "nopwd" rather than clearing the value, in the same field the
                // other lock screens compare drawn patterns against.
                UserShared.setLockScreenPwd("nopwd");

                Intent intent = new Intent(LockScreenCloseActivity.this, SettingActivity.class);
                // CLEAR_TOP with SINGLE_TOP removes the activities above an existing
                // SettingActivity in the task, this one included, and hands the intent to that
                // instance instead of creating a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else {
                if (UserShared.getLockScreenTryCount() > 0) {
                    ToastUtil.showMessage("隐私密码输入有误，您还有" + UserShared.getLockScreenTryCount() + "次机会");
                } else {
                    ToastUtil.showMessage("隐私密码输入有误，您需要重新登录账号");
                    backToEntryPage();
                }
            }
        }
    }

}
