/*
 * Screen for writing a new question. The user picks one of three titles, each with a summary shown
 * only while its title is checked, and writes a description of at least 20 characters. Commit
 * opens a confirmation dialog whose positive button goes to a listener built with this activity.
 * submitQuestion and getCheckedTitle are non-private, so such classes in this package can call
 * them. The help button shows text read from a raw resource, and tapping the text field scrolls to
 * the bottom.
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

import app.prefs.LoginSession;
import app.util.ResourceUtils;
import net.ApiServices;

import java.util.List;

public class CreateAskActivity extends ActionBarActivity {

    /**
     * Index i of this list must line up with index i of tvSummaryList.
     */
    @Bind({R.id.create_ask_rb_require_title_0,
            R.id.create_ask_rb_require_title_1,
            R.id.create_ask_rb_require_title_2})
    protected List<RadioButton> rbTitleList;
    @Bind({R.id.create_ask_tv_require_summary_0,
            R.id.create_ask_tv_require_summary_1,
            R.id.create_ask_tv_require_summary_2})
    protected List<TextView> tvSummaryList;
    @Bind(R.id.create_ask_edt_text) protected EditText edtText;
    @Bind(R.id.create_ask_scroll_view) protected ScrollView scrollView;

    @Override protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_create_ask);
        ButterKnife.bind(this);
        // Runs once after binding, so the summaries match whichever title starts checked. If none
        // is checked, all three summaries are hidden.
        updateSummaryVisibility();
    }

    @OnClick(R.id.create_ask_btn_close)
    protected void onBtnCloseClick() {
        finish();
    }

    @OnClick(R.id.create_ask_btn_how_to_describe)
    protected void onBtnHowToDescribeClick() {
        String content = ResourceUtils.readRawResource(this, R.raw.create_ask_tip);
        new TextHelpDisplayDialog(this, content).show();
    }

    @OnClick({R.id.create_ask_rb_require_title_0,
            R.id.create_ask_rb_require_title_1,
            R.id.create_ask_rb_require_title_2})
    protected void onBtnRequireTitleClick() {
        updateSummaryVisibility();
    }

    // Shows only the summary that belongs to the checked title.
    private void updateSummaryVisibility() {
        // The loop runs over the summary list but reads rbTitleList at the same index, so both
        // lists must be the same length. For example, with title 1 checked, summaries 0 and 2
        // become GONE and summary 1 becomes VISIBLE.
        for (int i = 0; i < tvSummaryList.size(); i++) {
            boolean visible = rbTitleList.get(i).isChecked();
            tvSummaryList.get(i).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns the label of the first checked button in list order, or null when none is checked.
     */
    final String getCheckedTitle() {
        for (RadioButton rb : rbTitleList) {
            if (rb.isChecked()) {
                return rb.getText().toString();
            }
        }
        return null;
    }

    @OnClick(R.id.create_ask_btn_commit)
    protected void onBtnCommitClick() {
        // length() counts the characters of the current text, so 19 fails and 20 passes. Whether a
        // title is chosen is not checked here.
        if (edtText.length() < 20) {
            ToastHelper.getInstance(this).show("描述不够20个字符");
        } else {
            AlertDialog alert = new AlertDialog(this);
            alert.setMessage(R.string.create_ask_commit_tip);
            alert.setPositiveButton(R.string.continue_to_publish, new CreateAskConfirmClickListener(this));
            // The negative button carries only text; no listener is set for it here.
            alert.setNegativeText(R.string.return_to_edit);
            alert.show();
        }
    }

    final void submitQuestion(String title, String text) {
        String token = LoginSession.getLoginToken(this);
        // The description text comes before the title in the createAsk argument list.
        ApiServices.ohAskApi.createAsk(token, text, title, new CreateAskCallback(this, this));
    }

    @OnClick(R.id.create_ask_edt_text)
    protected void onEdtTextClick() {
        // FOCUS_DOWN scrolls to the bottom of the scroll view's content.
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
