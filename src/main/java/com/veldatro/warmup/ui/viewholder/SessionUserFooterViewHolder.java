/*
 * Shows a session's remaining time, formatted by FormatUtils.formatRemaining from the fixed time
 * given at construction. The constructor only binds the label, so no time appears until updateTime
 * is called. Callers must call updateTime again whenever the shown remainder should refresh.
 */
package com.veldatro.warmup.ui.viewholder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;

import app.util.FormatUtils;

import org.joda.time.DateTime;

public class SessionUserFooterViewHolder {

    @Bind(R.id.session_user_footer_tv_time)
    protected TextView tvTime;

    private final Activity activity;
    private final DateTime time;

    public SessionUserFooterViewHolder(@NonNull final Activity activity, @NonNull View itemView, @NonNull DateTime time) {
        this.activity = activity;
        this.time = time;
        ButterKnife.bind(this, itemView);
    }

    public void updateTime() {
        tvTime.setText("剩余 " + FormatUtils.formatRemaining(time));
    }
}
