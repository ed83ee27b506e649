/*
 * Changes the nine-dot pattern in two phases. First the current pattern is checked, with the same
 * attempt counting and forced re-login as the lock screen; the forgot-password button's visibility
 * marks this phase and is hidden once it passes. Then a new pattern of at least four characters is
 * drawn twice. If the two match, the pattern is saved, RESULT_OK is set and the screen closes.
 */
package com.veldatro.warmup.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.veldatro.warmup.R;
import com.veldatro.warmup.dialog.TwoChoicesDialog;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.widget.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dorvelia.android.lock9.Lock9View;

public class LockScreenChangeActivity extends BaseActivity {

    @ViewInject(R.id.lock_screen_change_lock_9_view)
    private Lock9View lock9View;

    @ViewInject(R.id.lock_screen_change_tv_tip)
    private TextView tvTip;

    @ViewInject(R.id.lock_screen_change_btn_forgot_password)
    private TextView btnForgotPassword;

    /**
     * The new pattern from the first drawing of phase two. It is null until then, which is why it
     * is checked with TextUtils.isEmpty.
     */
    private String pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_lock_screen_change);

        if (UserShared.getLockScreenTryCount() <= 0) {
            ToastUtil.showMessage("您需要重新登录账号");
            backToEntryPage();
        } else {
            ViewUtils.inject(this);

            lock9View.setCallBack(new Lock9CallBack());
        }
    }

    @OnClick(R.id.lock_screen_change_btn_forgot_password)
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

    @OnClick(R.id.lock_screen_change_btn_cancel)
    public void onBtnCancelClick(View view) {
        finish();
    }

    private class Lock9CallBack implements Lock9View.CallBack {
        @Override
        public void onFinish(String password) {
            // This button's visibility is the phase flag; nothing else records that the old
            // pattern was verified.
            if (btnForgotPassword.getVisibility() == View.VISIBLE) {
                UserShared.tryLockScreen();
                if (password.equals(UserShared.getLockScreenPwd())) {
                    // Verified: attempts are reset to five and the tip now asks for the new
                    // pattern.
                    UserShared.setLockScreenTryCount(5);
                    tvTip.setText(R.string.lock_screen_setup_tip_1);
                    btnForgotPassword.setVisibility(View.GONE);
                } else {
                    if (UserShared.getLockScreenTryCount() > 0) {
                        ToastUtil.showMessage("隐私密码输入有误，您还有" + UserShared.getLockScreenTryCount() + "次机会");
                    } else {
                        ToastUtil.showMessage("隐私密码输入有误，您需要重新登录账号");
                        backToEntryPage();
                    }
                }
            } else {
                if (TextUtils.isEmpty(pwd)) {
                    // Example: a three-character pattern such as "123" is rejected and pwd stays
                    // empty, so the next drawing is again treated as a first one.
                    if (password.length() < 4) {
                        ToastUtil.showMessage(R.string.lock_screen_setup_tip_1);
                    } else {
                        pwd = password;
                        tvTip.setText(R.string.lock_screen_setup_tip_2);
                    }
                } else {
                    // A mismatch keeps pwd, so the user must redraw the first pattern rather than
                    // start over.
                    if (!pwd.equals(password)) {
                        ToastUtil.showMessage("两次密码不一致");
                    } else {
                        // 设置密码成功
                        ToastUtil.showMessage("隐私密码修改成功");
                        UserShared.setLockScreenPwd(pwd);

                        // Tells a caller that started this screen for a result that the pattern
                        // changed.
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }
        }
    }

}
