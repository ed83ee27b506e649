/*
 * Asks the user to fill in their fields: the user can put it off, or go to FieldSettingActivity at
 * once.
 */
package com.veldatro.warmup.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import app.prefs.LoginSession;
import com.veldatro.warmup.ui.activity.FieldSettingActivity;

/**
 * Every way of closing this dialog, buttons or cancel, ends in onDismiss, which records it through
 * LoginSession.
 */
public class FillInFieldTipDialog extends Dialog implements DialogInterface.OnDismissListener {

    public FillInFieldTipDialog(Context context) {
        super(context, R.style.Widget_WarmUp_Dialog);
        setContentView(R.layout.dialog_fill_in_field_tip);
        ButterKnife.bind(this);
        // Registering itself makes onDismiss run whether the dialog closes through either button
        // or through cancel.
        setOnDismissListener(this);
    }

    @OnClick(R.id.dialog_fill_in_field_tip_btn_later_on)
    protected void onBtnLaterOnClick() {
        dismiss();
    }

    @OnClick(R.id.dialog_fill_in_field_tip_btn_at_once)
    protected void onBtnAtOnceClick() {
        // The dialog is dismissed first, so the tip is recorded as handled before the settings
        // screen opens.
        dismiss();
        getContext().startActivity(new Intent(getContext(), FieldSettingActivity.class));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // MainWarmerFragment shows this dialog only while LoginSession.isShowFillInFieldTipHeader
        // returns true.
        LoginSession.markShowFillInFieldTipHeader(getContext());
    }
}
