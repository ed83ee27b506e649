/*
 * Changes the password in two server calls. Confirm validates both inputs, then sends the old
 * password with the login token to checkPassword. submitNewPassword sends a password token and the
 * new password to updatePassword. submitNewPassword is non-private, so classes in this package,
 * such as callbacks given this activity, can call it.
 */
package com.veldatro.warmup.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.widget.ToastHelper;

import app.prefs.LoginSession;
import net.ApiServices;

public class ChangePwdActivity extends SwipeBackActivity {

    @Bind(R.id.change_pwd_edt_old_pwd) protected EditText edtOldPwd;
    @Bind(R.id.change_pwd_edt_new_pwd) protected EditText edtNewPwd;

    @Override protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.change_pwd_btn_confirm)
    protected void onBtnConfirmClick() {
        // Both fields need at least 6 characters, and the old one is checked first. For example,
        // old "abc123" with new "abc" fails only on the new password.
        if (edtOldPwd.getText().length() < 6) {
            ToastHelper.getInstance(this).show("原密码应该不少于6位");
        } else if (edtNewPwd.getText().length() < 6) {
            ToastHelper.getInstance(this).show("新密码至少需要6位");
        } else {
            verifyOldPassword(edtOldPwd.getText().toString());
        }
    }

    private void verifyOldPassword(String password) {
        // Only the old password is sent in this call; the new one is not.
        ApiServices.accountApi.checkPassword(LoginSession.getLoginToken(this), password, new ChangePwdSubmitCallback(this, this));
    }

    final void submitNewPassword(String passwordToken, String newPassword) {
        // The login token is read fresh from the session at each call.
        String token = LoginSession.getLoginToken(this);
        ApiServices.userApi.updatePassword(token, passwordToken, newPassword, new ChangePwdCallback(this, this));
    }
}
