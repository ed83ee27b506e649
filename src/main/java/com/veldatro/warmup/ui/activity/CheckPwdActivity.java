/*
 * Asks for the current password and checks it on the server. Next step rejects input under 6
 * characters; otherwise checkPassword is called with the session's login token, and the reply goes
 * to a callback built with this activity.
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

public class CheckPwdActivity extends SwipeBackActivity {

    @Bind(R.id.check_pwd_edt_pwd) protected EditText edtPwd;

    @Override protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_check_pwd);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.check_pwd_btn_next_step)
    protected void onBtnNextStepClick() {
        // A length of exactly 6 is accepted; 5 shows the toast.
        if (edtPwd.getText().length() < 6) {
            ToastHelper.getInstance(this).show("密码应该不少于6位");
        } else {
            verifyPassword(edtPwd.getText().toString());
        }
    }

    private void verifyPassword(String password) {
        ApiServices.accountApi.checkPassword(LoginSession.getLoginToken(this), password, new CheckPwdCallback(this, this));
    }
}
