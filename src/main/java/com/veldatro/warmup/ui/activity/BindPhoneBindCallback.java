/*
 * Finishes binding a phone number. On success it saves the returned user to LoginSession and shows
 * a message dialog that cannot be dismissed by back. The dialog's close button writes the bound
 * phone onto the stored user and sends the activity to its target page. Two error codes get their
 * own toast, and any other error falls through to ProgressCallback's handling.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;
import android.content.DialogInterface;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.user.MeUser;
import com.veldatro.warmup.ui.dialog.MessageDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;
import app.prefs.LoginSession;
import retrofit.client.Response;

/**
 * Call when bind phone finished.
 */
class BindPhoneBindCallback extends ProgressCallback<MeUser> {

    final BindPhoneNextActivity activity;
    final String phone;

    BindPhoneBindCallback(BindPhoneNextActivity activity, Context context, String phone) {
        super(context);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void deliverSuccess(MeUser meUser, Response response) {
        // Saved at once, so the stored user is current even before the dialog is closed.
        LoginSession.setMeUser(activity, meUser);
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setMessage("手机号绑定成功。");
        dialog.setCloseButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // On close, re-read the saved user and set the bound phone on it before going on
                // to the target page.
                MeUser meUser = LoginSession.getMeUser(activity);
                meUser.setPhone(phone);
                LoginSession.setMeUser(activity, meUser);
                activity.gotoTargetPage();
            }
        });
        // Back and outside taps cannot dismiss the dialog, so the phone update and navigation in
        // the close handler cannot be skipped that way.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void deliverError(ErrorResult error) {
        // Handled codes return early so the base class does not show a second message.
        switch (error.getErrorCode()) {
            case PHONE_USED:
                ToastHelper.getInstance(activity).show("手机号被占用，请更换手机号后重试");
                return;

            case PHONETK_ERROR:
                ToastHelper.getInstance(activity).show("手机令牌失效，请重新获取验证码");
                return;
        }
        super.deliverError(error);
    }

}
