/*
 * Shows the user's score: a list header with total score, days since registration and four medal
 * slots, first filled from stored login data, above a pull-to-refresh list. The first onResume, or
 * a pull, calls onRefreshRequested, which requests today's score through a callback that receives
 * this activity. updateMedal sets one medal slot from a medal list by id, claimMedal asks the
 * server for a medal, and onMore opens the full score record screen.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import app.prefs.LoginSession;
import com.veldatro.warmup.model.entity.score.ScoreToday;
import com.veldatro.warmup.ui.adapter.ScoreAdapter;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.veldatro.warmup.ui.widget.UserViewHelper;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;

import java.util.List;
import net.ApiServices;

public class ScoreActivity extends SwipeBackActivity implements ScoreAdapter.OnMoreClickListener,
        com.dorvelia.android.widget.abslistview.RefreshListener {

    @Bind(R.id.score_list_view) protected PullToRefreshListView listView;

    TextView totalScoreText;
    TextView todayScoreText;

    private TextView daysFromCreateText;

    private TextView medal0Text;
    TextView medal1Text;
    TextView medal2Text;
    TextView medal3Text;

    private Button medal0Button;
    Button medal1Button;
    Button medal2Button;
    Button medal3Button;

    ScoreAdapter adapter;

    /**
     * True until the first onResume, so listView.startRefresh() runs once rather than on every return to this
     * screen.
     */
    boolean needsRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_score);
        ButterKnife.bind(this);

        // Inflated against listView for layout parameters but not attached (false); addHeaderView
        // attaches it below.
        View header = LayoutInflater.from(this).inflate(R.layout.activity_score_header, listView, false);
        totalScoreText = ButterKnife.findById(header, R.id.score_header_tv_total_score);
        daysFromCreateText = ButterKnife.findById(header, R.id.score_header_tv_days_from_create);
        todayScoreText = ButterKnife.findById(header, R.id.score_header_tv_today_score);
        totalScoreText.setText(String.valueOf(LoginSession.getScore(this)));
        daysFromCreateText.setText("今天是你入驻暖丘的第 " + LoginSession.getRegisteredDays(this) + " 个日子");
        medal0Text = ButterKnife.findById(header, R.id.score_header_tv_medal_0);
        medal1Text = ButterKnife.findById(header, R.id.score_header_tv_medal_1);
        medal2Text = ButterKnife.findById(header, R.id.score_header_tv_medal_2);
        medal3Text = ButterKnife.findById(header, R.id.score_header_tv_medal_3);
        medal0Button = ButterKnife.findById(header, R.id.score_header_btn_medal_0);
        medal1Button = ButterKnife.findById(header, R.id.score_header_btn_medal_1);
        medal2Button = ButterKnife.findById(header, R.id.score_header_btn_medal_2);
        medal3Button = ButterKnife.findById(header, R.id.score_header_btn_medal_3);
        // Slot 0 always shows the registration date and is enabled; slots 1 to 3 start as disabled
        // placeholders until updateMedal fills them.
        medal0Text.setText(LoginSession.getCreateAt(this).toString("yyyy/MM/dd\n入驻暖丘"));
        medal0Text.setEnabled(true);
        medal1Text.setText("......\n");
        medal1Text.setEnabled(false);
        medal2Text.setText("......\n");
        medal2Text.setEnabled(false);
        medal3Text.setText("......\n");
        medal3Text.setEnabled(false);

        // The header gets no data object and is not selectable.
        listView.addHeaderView(header, null, false);

        adapter = new ScoreAdapter(this, this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsRefresh) {
            listView.startRefresh();
            needsRefresh = false;
        }
    }

    @OnClick(R.id.score_btn_intro)
    protected void onBtnIntroClick() {
        WebViewActivity.startScoreIntro(this);
    }

    @Override
    public void onRefreshRequested() {
        String token = LoginSession.getLoginToken(this);
        ApiServices.scoreApi.getScoreToday(token, new ScoreTodayCallback(this, this));
    }

    @Override
    public void onMore() {
        startActivity(new Intent(this, ScoreRecordActivity.class));
    }

    /**
     * Finds the first medal whose id matches; id must not be null because id.equals is called on
     * it. A gained medal wins over an applicable one: it shows the gain date and star title,
     * enabled, with the apply button hidden and its listener removed.
     */
    final void updateMedal(List<ScoreToday.Medal> medals, String id, TextView tvMedal, Button btnApply) {
        if (medals != null) {
            for (ScoreToday.Medal medal : medals) {
                if (id.equals(medal.getId())) {
                    if (medal.isGained()) {
                        tvMedal.setText(medal.getGainedAt().toString("yyyy/MM/dd") + "\n成为" + UserViewHelper.getStarLevelTitle(this, id));
                        tvMedal.setEnabled(true);
                        btnApply.setVisibility(View.INVISIBLE);
                        btnApply.setOnClickListener(null);
                        return;
                    }
                    // Applicable but not gained: the text is cleared and the apply button is shown
                    // with a listener holding this medal's id.
                    if (medal.isApplicable()) {
                        tvMedal.setText(null);
                        tvMedal.setEnabled(false);
                        btnApply.setVisibility(View.VISIBLE);
                        btnApply.setOnClickListener(new ScoreMedalClickListener(this, id));
                        return;
                    }
                    // Matching medal that is neither gained nor applicable: shows the title with a
                    // not-yet-reached note.
                    tvMedal.setText(UserViewHelper.getStarLevelTitle(this, id) + "\n积分尚未达到");
                    tvMedal.setEnabled(false);
                    btnApply.setVisibility(View.INVISIBLE);
                    btnApply.setOnClickListener(null);
                    return;
                }
            }
        }
        // A null list or no matching id resets the slot to the same placeholder onCreate uses.
        tvMedal.setText("......\n");
        tvMedal.setEnabled(false);
        btnApply.setVisibility(View.INVISIBLE);
        btnApply.setOnClickListener(null);
    }

    void claimMedal(String medalId) {
        String token = LoginSession.getLoginToken(this);
        // The apply callback receives this activity, as the score callback does.
        ApiServices.medalApi.applyMedal(token, medalId, new ScoreMedalApplyCallback(this, this));
    }

}
