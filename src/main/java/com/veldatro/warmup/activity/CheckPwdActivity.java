/*
 * Asks a logged-in user to re-enter the password before changing the phone number. The next-step
 * button rejects an empty field, then posts the stored login token and the password to
 * /app/password/check. On success the returned passwd_token is put in an intent that starts
 * ChangePhoneActivity, and a 400 with a wrong-password code gets a toast.
 */
package com.veldatro.warmup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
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

public class CheckPwdActivity extends ActionBarActivity {

    @ViewInject(R.id.check_pwd_edt_pwd)
    private EditText edtPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_check_pwd);
        ViewUtils.inject(this);
    }

    @OnClick(R.id.check_pwd_btn_next_step)
    public void onBtnNextStepClick(View view) {
        // length is never negative, so this is an emptiness check; any single character passes,
        // unlike the 6-character minimum ChangePwdActivity sets for new passwords.
        if (edtPwd.getText().length() <= 0) {
            ToastUtil.showMessage("请输入密码");
        } else {
            checkPwdAsyncTask();
        }
    }

    private void checkPwdAsyncTask() {
        RequestParams params = new RequestParams();
        params.put("login_token", UserShared.getLoginToken());
        params.put("password", edtPwd.getText().toString());
        HttpUtil.post(NetworkInfo.SERVICE_URL_ACCOUNT + "/app/password/check", params,
                new HttpWithDialogListener(this) {

                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
                        Intent intent = new Intent(getContext(), ChangePhoneActivity.class);
                        intent.putExtra("passwd_token", response.getString("passwd_token"));
                        // finish isn't called, so this screen stays below ChangePhoneActivity in
                        // the back stack.
                        CheckPwdActivity.this.startActivity(intent);

                        return true;
                    }

                    @Override
                    public boolean onHandleError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        boolean isHandled = false;
                        if (statusCode == 400 && errorResponse != null) {
                            int errorCode = errorResponse.getIntValue("code");
                            // 1001 and 1202 both bring a toast saying the password is wrong; a
                            // missing code reads as 0 through getIntValue, so it and any other
                            // failure return false.
                            if (errorCode == 1001 || errorCode == 1202) {
                                ToastUtil.showMessage("密码错误");
                                isHandled = true;
                            }
                        }
                        return isHandled;
                    }

                });
    }

}
