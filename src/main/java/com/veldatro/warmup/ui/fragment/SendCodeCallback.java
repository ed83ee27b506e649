/*
 * After the server accepts a verification code send for phone, records the send time, tells the
 * user, and moves the registration fragment on to its next step with the same phone.
 */
package com.veldatro.warmup.ui.fragment;

import android.content.Context;

import com.veldatro.warmup.ui.widget.ToastHelper;

import app.prefs.ThrottleTimestamps;
import net.ProgressCallback;
import retrofit.client.Response;

class SendCodeCallback extends ProgressCallback<Void> {

    final EntryRegisterFragment fragment;
    final String phone;

    SendCodeCallback(EntryRegisterFragment fragment, Context ctx, String phone) {
        super(ctx);
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void deliverSuccess(Void aVoid, Response response) {
        // Recorded first, so later canSendNewVerification checks are throttled from this send.
        ThrottleTimestamps.markCurrentSendVerificationTime(fragment.getActivity());
        ToastHelper.getInstance(fragment.getActivity()).show("验证码已发送，注意接收");
        // SendCodeDialogListener also calls this when a new send is refused, so the next step is
        // reached either way.
        fragment.goToRegisterNext(phone);
    }
}
