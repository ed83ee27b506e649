/*
 * Gates the app behind a nine-dot pattern. When no attempts remain, it sends the user straight
 * back to the entry page; otherwise each finished pattern records an attempt and is compared with
 * the stored pattern. A match resets the count to 5 and closes this screen, a miss shows the
 * chances left, and running out forces a new login. Back does not leave this screen.
 */
package com.veldatro.warmup.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldatro.warmup.R;
import com.veldatro.warmup.dialog.TwoChoicesDialog;
import com.veldatro.warmup.http.ImageUtil;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.widget.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.dorvelia.android.lock9.Lock9View;

public class LockScreenActivity extends BaseActivity {

    @ViewInject(R.id.lock_screen_img_avatar)
    private ImageView imgAvatar;

    @ViewInject(R.id.lock_screen_tv_tip)
    private TextView tvTip;

    @ViewInject(R.id.lock_screen_lock_9_view)
    private Lock9View lock9View;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_lock_screen);

        // Checked before injection, so on this path the views are never bound.
        if (UserShared.getLockScreenTryCount() <= 0) {
            ToastUtil.showMessage("您需要重新登录账号");
            backToEntryPage();
        } else {
            ViewUtils.inject(this);

            lock9View.setCallBack(new Lock9CallBack());

            if (!TextUtils.isEmpty(UserShared.getAvatar())) {
                ImageUtil.display(imgAvatar, UserShared.getAvatar());
            }
        }
    }

    @OnClick(R.id.lock_screen_btn_forgot_password)
    public void onBtnForgotPasswordClick(View view) {
        // A forgotten pattern can only be recovered by logging in again: OK goes to the entry
        // page, and Cancel just closes the dialog.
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

    /**
     * Sends the whole task to the background instead of finishing, so Back cannot reveal the
     * screens below.
     */
    @Override
    public void onBackPressed() {
        // 不返回
        moveTaskToBack(true);
    }

    private class Lock9CallBack implements Lock9View.CallBack {
        @Override
        public void onFinish(String password) {
            // Called on every attempt, correct or not, before the comparison; the count read below
            // is the value after this call.
            UserShared.tryLockScreen();
            if (password.equals(UserShared.getLockScreenPwd())) {
                // A correct pattern restores the full five attempts.
                UserShared.setLockScreenTryCount(5);
                finish();
            } else {
                if (UserShared.getLockScreenTryCount() > 0) {
                    tvTip.setText("隐私密码输入有误，您还有" + UserShared.getLockScreenTryCount() + "次机会");
                    Animation anim = AnimationUtils.loadAnimation(LockScreenActivity.this, R.anim.lock_screen_error);
                    tvTip.startAnimation(anim);
                } else {
                    ToastUtil.showMessage("隐私密码输入有误，您需要重新登录账号");
                    backToEntryPage();
                }
            }
        }
    }

}
