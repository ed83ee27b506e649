/*
 * Lets the user type a reason for a skill field and submit it with that field's key. The
 * full-screen dialog cannot be closed by touching outside it, so it closes only through its
 * buttons or back. Commit sends the trimmed text through the user API with SummarySaveCallback, or
 * shows a toast when the text is blank. A FocusRunnable is scheduled shortly after construction.
 */
package com.veldatro.warmup.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.widget.ToastHelper;
import com.veldatro.warmup.model.api.client.ApiClient;
import app.thread.MainThread;
import app.prefs.LoginSession;

public class FieldSettingSummaryInputDialog extends Dialog {

    /**
     * Submission callback; the field stays null until setListener is called.
     */
    public interface SummaryListener {
        void onSubmitted();
    }

    SummaryListener listener;

    public void setListener(SummaryListener listener) {
        this.listener = listener;
    }

    @Bind(R.id.dialog_field_setting_summary_input_edt_summary)
    protected EditText edtSummary;

    private String fieldKey;

    public FieldSettingSummaryInputDialog(Context context, String fieldKey) {
        super(context, R.style.AppDialog_Fullscreen);

        setContentView(R.layout.dialog_field_setting_summary_input);
        ButterKnife.bind(this);
        this.fieldKey = fieldKey;
        setCanceledOnTouchOutside(false);

        // Runs FocusRunnable 100 ms later on the main thread instead of now, so its work happens
        // after the constructor has returned.
        MainThread.postDelayed(new FocusRunnable(this, context), 100L);
    }

    @OnClick(R.id.dialog_field_setting_summary_input_btn_commit)
    protected void onBtnPositiveClick() {
        // Trimming first means input such as three spaces counts as empty and shows the toast
        // asking for the reason. The trimmed text, not the raw text, is what gets sent.
        if (edtSummary.getText().toString().trim().length() > 0) {
            ApiClient.user.addSkill(LoginSession.getLoginToken(getContext()),
                                  fieldKey,
                                  edtSummary.getText().toString().trim(),
                                  new SummarySaveCallback(this, getContext()));
        } else {
            ToastHelper.getInstance(getContext()).show("请填写擅长理由");
        }
    }

    @OnClick(R.id.dialog_field_setting_summary_input_btn_close)
    protected void onBtnNegativeClick() {
        dismiss();
    }
}
