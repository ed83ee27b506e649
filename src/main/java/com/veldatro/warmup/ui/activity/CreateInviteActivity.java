/*
 * Lets the user write an invitation for another user, whose id comes in the "userId" extra, and
 * pick one of three requirement titles, each with its own summary text. Choosing a title shows
 * only that title's summary. Commit checks that the text has at least 20 characters, then asks for
 * confirmation through a CreateInviteConfirmListener. createInvite sends the invitation through
 * the im API with the login token and a CreateInviteCallback.
 */
package com.veldatro.warmup.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.base.ActionBarActivity;
import com.veldatro.warmup.ui.dialog.AlertDialog;
import com.veldatro.warmup.ui.dialog.TextHelpDisplayDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;

import java.util.List;

import com.veldatro.warmup.model.api.client.ApiClient;
import app.util.ResourceUtils;
import app.prefs.LoginSession;

public class CreateInviteActivity extends ActionBarActivity {

    @Bind(R.id.create_invite_scroll_view)
    protected ScrollView scrollView;

    @Bind(R.id.create_invite_edt_text)
    protected EditText edtText;

    @Bind({R.id.create_invite_rb_require_title_0,
            R.id.create_invite_rb_require_title_1,
            R.id.create_invite_rb_require_title_2})
    protected List<RadioButton> rbTitleList;

    @Bind({R.id.create_invite_tv_require_summary_0,
            R.id.create_invite_tv_require_summary_1,
            R.id.create_invite_tv_require_summary_2})
    protected List<TextView> tvSummaryList;

    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_invite);
        ButterKnife.bind(this);

        userId = getIntent().getStringExtra("userId");

        // Run once at start so the summaries match the radio buttons' initial checked state; with
        // none checked, all three are hidden.
        updateSummaryVisibility();
    }

    @OnClick(R.id.create_invite_btn_close)
    protected void onBtnCloseClick() {
        finish();
    }

    @OnClick(R.id.create_invite_btn_how_to_describe)
    protected void onBtnHowToDescribeClick() {
        TextHelpDisplayDialog dialog = new TextHelpDisplayDialog(this, ResourceUtils.readRawResource(this, R.raw.create_invite_tip));
        dialog.show();
    }

    @OnClick({R.id.create_invite_rb_require_title_0,
            R.id.create_invite_rb_require_title_1,
            R.id.create_invite_rb_require_title_2,})
    protected void onBtnRequireTitleClick() {
        updateSummaryVisibility();
    }

    private void updateSummaryVisibility() {
        // Pairs summary i with radio button i, so both lists must hold the same number of views in
        // the same order.
        for (int i = 0; i < tvSummaryList.size(); i++) {
            tvSummaryList.get(i).setVisibility(rbTitleList.get(i).isChecked() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns the text of the first checked radio button, or null when none is checked.
     */
    final String getSelectedTitle() {
        for (RadioButton button : rbTitleList) {
            if (button.isChecked()) {
                return button.getText().toString();
            }
        }
        return null;
    }

    @OnClick(R.id.create_invite_btn_commit)
    protected void onBtnCommitClick() {
        // Counts every character, spaces included, with no trimming: 19 characters are refused
        // with a toast, 20 go on to the confirm dialog.
        if (edtText.length() < 20) {
            ToastHelper.getInstance(this).show("描述不够20个字符");
            return;
        }
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setMessage(R.string.create_invite_commit_tip);
        alertDialog.setPositiveListener(new CreateInviteConfirmListener(this));
        alertDialog.show();
    }

    final void createInvite(String inviteeId, String text, String require) {
        ApiClient.im.createInvite(LoginSession.getLoginToken(this), inviteeId, text, require, new CreateInviteCallback(this, this));
    }

    @OnClick(R.id.create_invite_edt_text)
    protected void onEdtTextClick() {
        // Scrolls the form to its bottom on each tap of the text box.
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
