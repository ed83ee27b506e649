/*
 * Handles the server's answer to a registration request for the given phone. On success it shows a
 * dialog whose only button passes the stored phone to the activity's login step, through
 * RegisterSuccessDialogListener. PHONE_USED and PHONETK_ERROR each get their own toast. Every
 * other error code goes to the base ProgressCallback handling.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.ui.dialog.MessageDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;
import retrofit.client.Response;

class RegisterCallback extends ProgressCallback<Void> {
    final RegisterNextActivity activity;
    final String phone;

    RegisterCallback(RegisterNextActivity registerNextActivity, Context context, String phone) {
        super(context);
        this.activity = registerNextActivity;
        this.phone = phone;
    }

    @Override
    public void deliverSuccess(Void resp, Response response) {
        MessageDialog dialog = new MessageDialog(this.activity);
        dialog.setMessage("账号注册成功，现在就来登录吧！");
        dialog.setCloseButton(R.string.ok, new RegisterSuccessDialogListener(this));
        // The dialog is not cancelable, so the back key cannot close it; the user leaves through
        // the button that leads to login.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void deliverError(ErrorResult err) {
        switch (err.getErrorCode()) {
            // These two cases return without calling the base handler, so the user sees only the
            // specific toast.
            case PHONE_USED:
                ToastHelper.getInstance(this.activity).show("手机号被占用，请更换手机号后重试");
                return;
            case PHONETK_ERROR:
                ToastHelper.getInstance(this.activity).show("手机令牌失效，请重新获取验证码");
                return;
            default:
                super.deliverError(err);
                return;
        }
    }
}
