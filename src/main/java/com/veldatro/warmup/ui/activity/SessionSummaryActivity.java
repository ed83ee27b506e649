/*
 * Shows the messages of one finished session, with a footer for rating it. onCreate decodes an
 * IMSummary from the JSON extra and titles the screen with the peer's nickname. It adds the
 * footer, whose holder keeps the rating, summary text and share choice, then fills the list and
 * jumps to its end. Commit sends those footer values with the summary id to the IM API. The people
 * button opens the peer's info screen.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.im.IMSummary;
import com.veldatro.warmup.ui.adapter.SessionContentAdapter;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.viewholder.SessionSummaryFooterViewHolder;
import app.prefs.LoginSession;
import json.GsonProvider;
import net.ApiServices;

public class SessionSummaryActivity extends SwipeBackActivity {

    @Bind(R.id.session_summary_list_view)
    protected ListView listView;

    private IMSummary summary;
    private SessionContentAdapter contentAdapter;
    private SessionSummaryFooterViewHolder footerHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_session_summary);
        ButterKnife.bind(this);

        summary = GsonProvider.gson.fromJson(getIntent().getStringExtra("summary"), IMSummary.class);

        setTitle(summary.getPeer().getNickname());

        // Inflated against the list to get its layout params but not attached; addFooterView does
        // the attaching.
        View headView = LayoutInflater.from(this).inflate(R.layout.activity_session_summary_footer, listView, false);
        footerHolder = new SessionSummaryFooterViewHolder(this, headView, summary);
        // The footer is added before setAdapter, which older Android versions require. The false
        // argument keeps the footer unselectable.
        listView.addFooterView(headView, null, false);

        contentAdapter = new SessionContentAdapter(this, summary.getConversationId(), summary.getMemberList(this), true);
        listView.setAdapter(contentAdapter);
        listView.setSelection(contentAdapter.getCount());
    }

    @OnClick(R.id.session_summary_btn_people)
    protected void onBtnInfoClick() {
        Intent intent = new Intent(this, SessionInfoActivity.class);
        // Only the peer is sent, not the conversation id, so SessionInfoActivity hides its report
        // row.
        intent.putExtra("user", GsonProvider.gson.toJson(summary.getPeer()));
        startActivity(intent);
    }

    @OnClick(R.id.session_summary_btn_commit)
    protected void onBtnCommitClick() {
        ApiServices.imApi.summarizeSession(
                LoginSession.getLoginToken(this),
                summary.getId(),
                footerHolder.getEvaluate(),
                footerHolder.getSummaryText(),
                footerHolder.isShareChecked(),
                new SummaryScoreCallback(this, this));
    }
}
