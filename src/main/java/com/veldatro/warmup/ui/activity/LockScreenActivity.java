/*
 * Pattern lock screen. Lock9View reports each finished pattern to onFinish, which records the
 * attempt and compares the pattern with the lock password saved in LoginSession. A match restores
 * the try count, marks an unlock time and closes the screen. A miss shows the remaining tries, and
 * when none are left the user is logged out and sent through MainActivity back to the entry
 * screen. Back moves the whole task to the background instead of closing.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.base.FullLayoutActivity;
import com.veldatro.warmup.ui.dialog.AlertDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;
import com.dorvelia.android.lock9.Lock9View;

import net.ImageLoader;
import app.prefs.LoginSession;
import app.prefs.ThrottleTimestamps;

public class LockScreenActivity extends FullLayoutActivity implements Lock9View.CallBack {

    @Bind(R.id.lock_screen_lock_9_view)
    protected Lock9View lock9View;

    @Bind(R.id.lock_screen_img_avatar)
    protected ImageView imgAvatar;

    @Bind(R.id.lock_screen_tv_tip)
    protected TextView tvTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_screen);
        ButterKnife.bind(this);
        lock9View.setCallBack(this);
        ImageLoader.getInstance(this).display(LoginSession.getAvatar(this), R.drawable.icon_image_default, imgAvatar);
        // If the tries were already used up on an earlier visit, logout happens at once, without
        // waiting for a pattern.
        if (LoginSession.getLockScreenTryCount(this) <= 0) {
            ToastHelper.getInstance(this).show("您需要重新登录账号");
            logoutToEntry();
        }
    }

    @Override
    protected void onResume() {
        // Clears the stored lock-screen time whenever this screen comes to the front;
        // markLockScreenTime sets it again only after a correct pattern.
        ThrottleTimestamps.clearLockScreenTime(this);
        super.onResume();
    }

    @Override
    public void onFinish(String password) {
        // tryLockScreen runs before the comparison, so the count read in the else branch already
        // reflects this attempt, for example 3 before a wrong pattern becoming 2 if each try
        // lowers it by one.
        LoginSession.tryLockScreen(this);
        if (password.equals(LoginSession.getLockScreenPwd(this))) {
            LoginSession.resumeLockScreenTryCount(this);
            ThrottleTimestamps.markLockScreenTime(this);
            finish();
        } else {
            if (LoginSession.getLockScreenTryCount(this) > 0) {
                tvTip.setText("隐私密码输入有误，您还有" + LoginSession.getLockScreenTryCount(this) + "次机会");
                tvTip.startAnimation(AnimationUtils.loadAnimation(this, R.anim.lock_screen_error));
            } else {
                ToastHelper.getInstance(this).show("隐私密码输入有误，您需要重新登录账号");
                logoutToEntry();
            }
        }
    }

    @OnClick(R.id.lock_screen_btn_forgot_password)
    protected void onBtnForgotPasswordClick() {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setMessage(R.string.lock_screen_forgot_password_tip);
        // The OK button goes to LockScreenExitDialogListener, which receives this activity.
        alertDialog.setPositiveButton(R.string.ok, new LockScreenExitDialogListener(this));
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back must not bypass the lock screen
        moveTaskToBack(true);
    }

    /**
     * Clears the session first, then reuses MainActivity through CLEAR_TOP and SINGLE_TOP and asks
     * it, with EXTRA_BACK_TO_ENTRY, to return to the entry screen.
     */
    final void logoutToEntry() {
        LoginSession.logout(this);
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(MainActivity.EXTRA_BACK_TO_ENTRY, true);
        startActivity(intent);
    }

}
