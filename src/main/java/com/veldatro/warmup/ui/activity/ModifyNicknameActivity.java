/*
 * Edits the signed-in user's nickname. onCreate preloads it from LoginSession with the cursor at
 * the end. The submit click either shows a toast for an empty field or sends the text with the
 * login token to userApi.updateNickname, and ModifyNicknameSubmitCallback receives the reply.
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

import net.ApiServices;
import app.prefs.LoginSession;

public class ModifyNicknameActivity extends SwipeBackActivity {
    @Bind(R.id.modify_nickname_edt_nickname)
    protected EditText edtNickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nickname);
        ButterKnife.bind(this);

        edtNickname.setText(LoginSession.getNickname(this));
        edtNickname.setSelection(edtNickname.length());
    }

    @OnClick(R.id.modify_nickname_btn_submit)
    protected void onBtnSubmitClick() {
        // Only zero length is rejected, so a nickname of two spaces has length 2 and is submitted.
        if (edtNickname.getText().length() <= 0) {
            ToastHelper.getInstance(this).show("昵称不能为空");
        } else {
            submitNickname(edtNickname.getText().toString());
        }
    }

    private void submitNickname(String nickname) {
        ApiServices.userApi.updateNickname(LoginSession.getLoginToken(this), nickname, new ModifyNicknameSubmitCallback(this, this));
    }
}
