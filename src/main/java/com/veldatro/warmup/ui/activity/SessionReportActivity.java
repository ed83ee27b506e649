/*
 * Collects a report on a conversation: a chosen reason and a free-text summary. The conversation
 * id comes from the launching intent. Commit first shows a confirm dialog whose positive button
 * gets a ReportDialogClickListener. submitReport sends the login token, the id, the reason text
 * and the summary to the IM API.
 */
package com.veldatro.warmup.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.base.ActionBarActivity;
import com.veldatro.warmup.ui.dialog.AlertDialog;

import java.util.List;
import app.prefs.LoginSession;
import net.ApiServices;

public class SessionReportActivity extends ActionBarActivity {

    private String conversationId;

    @Bind({
            R.id.session_report_rb_season_0, R.id.session_report_rb_season_1,
            R.id.session_report_rb_season_2, R.id.session_report_rb_season_3
    })
    protected List<RadioButton> rbReasonList;
    @Bind(R.id.session_report_edt_summary)
    protected EditText edtSummary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_session_report);
        ButterKnife.bind(this);

        conversationId = getIntent().getStringExtra("conversationId");
    }

    @OnClick(R.id.session_report_btn_close)
    protected void onBtnCloseClick() {
        finish();
    }

    @OnClick(R.id.session_report_btn_commit)
    protected void onBtnCommitClick() {
        AlertDialog dialog = new AlertDialog(this);
        dialog.setMessage(R.string.session_report_commit_tip);
        dialog.setPositiveButton(R.string.confirm_to_report, new ReportDialogClickListener(this));
        dialog.show();
    }

    /**
     * Sends whatever is in the form at call time; the reason is null when no button is checked.
     */
    final void submitReport() {
        ApiServices.imApi.reportConversation(LoginSession.getLoginToken(this),
                conversationId, getCheckedReason(), edtSummary.getText().toString(),
                new ReportCallback(this, this));
    }

    /**
     * Returns the label of the first checked button in list order, e.g. the text of reason 2 when
     * only that one is checked, or null when none is.
     */
    private String getCheckedReason() {
        for (RadioButton rb : rbReasonList) {
            if (rb.isChecked()) {
                return rb.getText().toString();
            }
        }
        return null;
    }
}
