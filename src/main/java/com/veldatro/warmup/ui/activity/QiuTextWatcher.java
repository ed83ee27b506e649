/*
 * Keeps SessionQiuActivity's send icon in step with its text field; only afterTextChanged does
 * work, the other two TextWatcher callbacks are empty.
 */
package com.veldatro.warmup.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldatro.warmup.R;

/**
 * Switches the send icon to the theme colour while the field holds text.
 */
class QiuTextWatcher implements TextWatcher {
    final SessionQiuActivity activity;

    QiuTextWatcher(SessionQiuActivity sessionQiuActivity) {
        this.activity = sessionQiuActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Length 0 gives the grey icon and any other length the theme one; for example, deleting
        // the last character turns it grey again.
        activity.btnSend.setImageResource(activity.edtText.length() > 0 ? R.drawable.ic_send_theme_36dp : R.drawable.ic_send_grey600_36dp);
    }
}
