/*
 * Lets a logged-in user change their password. The confirm button checks the two fields locally,
 * then posts the stored login token with the old and new passwords to /app/password/change. On
 * success the user is logged out locally and the dialog's OK button calls backToEntryPage. A 400
 * whose code marks a wrong old password gets its own toast.
 */
package com.veldatro.warmup.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.dialog.SimpleMessageDialog;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.widget.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class ChangePwdActivity extends ActionBarActivity {

    @ViewInject(R.id.change_pwd_edt_old_pwd)
    private EditText edtOldPwd;
    @ViewInject(R.id.change_pwd_edt_new_pwd)
    private EditText edtNewPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_change_pwd);
        ViewUtils.inject(this);
    }

    @OnClick(R.id.change_pwd_btn_confirm)
    public void onBtnConfirmClick(View view) {
        if (TextUtils.isEmpty(edtOldPwd.getText().toString())) {
            ToastUtil.showMessage("请输入原密码");
        } else if (edtNewPwd.getText().length() < 6) {
            ToastUtil.showMessage("新密码至少需要6位");
        } else {
            changePwdAsyncTask();
        }
    }

    private void changePwdAsyncTask() {
        RequestParams params = new RequestParams();
        // Both passwords are read from the fields when the request is built, right after
        // validation on the same click.
        params.put("login_token", UserShared.getLoginToken());
        params.put("old_passwd", edtOldPwd.getText().toString());
        params.put("new_passwd", edtNewPwd.getText().toString());
        HttpUtil.post(NetworkInfo.SERVICE_URL_ACCOUNT + "/app/password/change", params,
                new HttpWithDialogListener(this) {

                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
                        // Logout runs before the dialog shows, so the session is already cleared
                        // even if OK is never pressed.
                        UserShared.logout();
                        SimpleMessageDialog dialog = new SimpleMessageDialog(getContext());
                        dialog.setMessage("密码修改成功，请重新登录。");
                        dialog.setCloseButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                backToEntryPage();
                            }
                        });
                        dialog.show();

                        return true;
                    }

                    @Override
                    public boolean onHandleError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        boolean isHandled = false;
                        // Codes 1001 and 1202 both show the wrong-old-password toast; getIntValue
                        // returns 0 for a missing code, so that and any other status or code
                        // return false.
                        if (statusCode == 400 && errorResponse != null) {
                            int errorCode = errorResponse.getIntValue("code");
                            if (errorCode == 1001 || errorCode == 1202) {
                                ToastUtil.showMessage("原密码错误");
                                isHandled = true;
                            }
                        }
                        return isHandled;
                    }

                });
    }

}
