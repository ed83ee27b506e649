/*
 * Keeps the user session screen's add and send buttons in step with the input box. Only
 * afterTextChanged acts; the other two callbacks are empty.
 */
package com.veldatro.warmup.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.veldatro.warmup.R;

class UserInputTextWatcher implements TextWatcher {
    final SessionUserActivity activity;

    UserInputTextWatcher(SessionUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The adapter is set, for example by SessionConversationCallback, once a conversation is
        // shown. Until then the send button stays visible and only its icon changes.
        if (activity.contentAdapter != null) {
            if (activity.edtText.length() > 0) {
                // The swap and its show animation run only on the change from add to send, so
                // typing more characters does not restart the animation.
                if (activity.btnAdd.getVisibility() == View.VISIBLE) {
                    activity.btnAdd.setVisibility(View.GONE);
                    activity.btnSendText.setVisibility(View.VISIBLE);
                    activity.btnSendText.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.session_btn_show));
                }
            } else {
                // Emptying the box swaps back to the add button, with no animation.
                if (activity.btnSendText.getVisibility() == View.VISIBLE) {
                    activity.btnSendText.setVisibility(View.GONE);
                    activity.btnAdd.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Without an adapter, the themed send icon means there is text and the grey icon means
            // the box is empty. The add button stays hidden either way.
            activity.btnSendText.setImageResource(activity.edtText.length() > 0 ? R.drawable.ic_send_theme_36dp : R.drawable.ic_send_grey600_36dp);
            activity.btnSendText.setVisibility(View.VISIBLE);
            activity.btnAdd.setVisibility(View.GONE);
        }
    }
}
