/*
 * Result handler for the final phone-change request. Success logs out the local session and shows
 * a non-cancelable dialog whose OK button leads back to MainActivity for a fresh login. Three
 * specific error codes (phone taken, expired phone token, expired password token) get their own
 * toasts.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.R;
import app.prefs.LoginSession;
import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.user.MeUser;
import net.ProgressCallback;
import com.veldatro.warmup.ui.dialog.MessageDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;

import retrofit.client.Response;

class ChangePhoneNextSubmitCallback extends ProgressCallback<MeUser> {
    final ChangePhoneNextActivity activity;

    ChangePhoneNextSubmitCallback(ChangePhoneNextActivity changePhoneNextActivity, Context context) {
        super(context);
        this.activity = changePhoneNextActivity;
    }

    @Override
    public void deliverSuccess(MeUser meUser, Response response) {
        // The session is cleared before the dialog appears, so it is gone even if the user never
        // presses OK.
        LoginSession.logout(this.activity);
        MessageDialog messageDialog = new MessageDialog(this.activity);
        messageDialog.setMessage("手机号修改成功，请重新登录。");
        messageDialog.setCloseButton(R.string.ok, new ChangePhoneNextReloginDialogListener(this));
        // Back presses and outside taps cannot dismiss the dialog, so the only way out is through
        // ChangePhoneNextReloginDialogListener.
        messageDialog.setCancelable(false);
        messageDialog.show();
    }

    @Override
    public void deliverError(ErrorResult errorResult) {
        switch (errorResult.getErrorCode()) {
            case PHONE_USED:
                ToastHelper.getInstance(this.activity).show("手机号被占用，请更换手机号后重试");
                return;
            case PHONETK_ERROR:
                ToastHelper.getInstance(this.activity).show("手机令牌失效，请重新获取验证码");
                return;
            case PASSTK_ERROR:
                ToastHelper.getInstance(this.activity).show("密码令牌失效，请重新验证密码");
                return;
            // Any other error code keeps the base class handling.
            default:
                super.deliverError(errorResult);
                return;
        }
    }
}
