/*
 * Shows a chat partner's profile card, with links to their details, a skills page and a report
 * screen. onCreate reads a conversation id and a JSON-encoded User from the launching intent, then
 * fills the avatar, nickname and sex/age views. The report row is shown only when a conversation
 * id came in. A report that finishes with RESULT_OK is passed up: this screen sets RESULT_OK too
 * and closes.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.user.User;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.widget.UserLevelAvatar;
import com.veldatro.warmup.ui.widget.UserViewHelper;
import json.GsonProvider;

public class SessionInfoActivity extends SwipeBackActivity {

    /**
     * Request code for the report screen, matched again in onActivityResult.
     */
    private static final int REQUEST_CODE = 0;

    private String conversationId;
    private User user;

    @Bind(R.id.session_info_ula_avatar)
    protected UserLevelAvatar ulaAvatar;
    @Bind(R.id.session_info_tv_nickname)
    protected TextView tvNickname;
    @Bind(R.id.session_info_tv_age_range)
    protected TextView tvAgeRange;
    @Bind(R.id.session_info_layout_report)
    protected ViewGroup layoutReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_session_info);
        ButterKnife.bind(this);

        conversationId = getIntent().getStringExtra("conversationId");
        // The user extra must hold User JSON, because the lines after this use user without a null
        // check.
        user = GsonProvider.gson.fromJson(getIntent().getStringExtra("user"), User.class);

        ulaAvatar.setUser(user);
        tvNickname.setText(user.getNickname());
        UserViewHelper.setSexTagAndAge(user, tvAgeRange);

        // An absent or empty id hides the report row, for example when the screen is opened from
        // the session summary screen, which sends only the user.
        layoutReport.setVisibility(TextUtils.isEmpty(conversationId) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.session_info_btn_user)
    protected void onBtnUserClick() {
        UserDetailActivity.start(this, user.getId());
    }

    @OnClick(R.id.session_info_btn_skills)
    protected void onBtnSkillsClick() {
        WebViewActivity.openSkillsPage(this);
    }

    @OnClick(R.id.session_info_btn_report)
    protected void onBtnReportClick() {
        // Checked again here so that a missing id never starts a report.
        if (!TextUtils.isEmpty(conversationId)) {
            Intent intent = new Intent(this, SessionReportActivity.class);
            intent.putExtra("conversationId", conversationId);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
