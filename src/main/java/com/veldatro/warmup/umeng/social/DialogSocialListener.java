/*
 * Login listener that shows a non-cancelable loading dialog when authorization starts, toasts a
 * fixed message on error, and dismisses the dialog on cancel or completion. Its UI callbacks are
 * final, which leaves onTokenReceived as the only hook for subclasses.
 */
package com.veldatro.warmup.umeng.social;

import android.content.Context;

import com.veldatro.warmup.model.entity.user.OAuth;
import com.veldatro.warmup.ui.dialog.LoadingProgressDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class DialogSocialListener extends SocialLoginListener {

    private LoadingProgressDialog dialog;
    private Context context;

    public DialogSocialListener(Context context) {
        this.context = context;
        dialog = new LoadingProgressDialog(context);
        dialog.setCancelable(false);
    }

    @Override
    public final void onStart(SHARE_MEDIA platform) {
        dialog.show();
    }

    @Override
    public final void onError(UMLoginException e, SHARE_MEDIA platform) {
        // The dialog stays up here; SocialLoginManager calls onComplete after every onError, and
        // that dismisses it.
        ToastHelper.getInstance(context).show("第三方登录失败，请再试一次");
    }

    @Override
    public final void onCancel(SHARE_MEDIA platform) {
        dialog.dismiss();
    }

    @Override
    public final void onDataStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onTokenReceived(OAuth.Type type, String token, long expire) {
    }

    @Override
    public final void onComplete(SHARE_MEDIA platform) {
        dialog.dismiss();
    }
}
