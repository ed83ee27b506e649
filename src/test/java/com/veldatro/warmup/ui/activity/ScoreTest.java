package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.veldatro.warmup.Chats;
import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.score.ScoreGain;
import com.veldatro.warmup.model.entity.score.ScoreToday;
import com.veldatro.warmup.ui.fragment.MeTab;

import app.prefs.LoginSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The score, a star medal and the score record; and the heartbeat, whose first
 * call of a day earns 5 points at the stand-in. The seed account holds 120 points from before.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

    /** Opens the score screen once the stand-in has counted the heartbeat that MainActivity's resume posts. */
    private static ScoreActivity openScore() throws Exception {
        MainActivity main = MeTab.open();
        String token = LoginSession.getLoginToken(main);
        assertTrue(Host.settle(5000, () -> {
            try {
                return Chats.call(token, "GET", "/score/today", null).get("score").getAsInt() > 0;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
        return MeTab.tap(main, R.id.main_me_btn_score);
    }

    @Test
    public void theHeartbeatOfTheAppEarnsTheDaysLoginScore() throws Exception {
        ScoreActivity score = openScore();
        assertTrue(Host.settle(5000, () -> score.adapter.getCount() > 1));
        assertEquals("今日共获得 5 积分", score.todayScoreText.getText().toString());
        // The header's texts are on screen, not only set.
        String shown = Host.describe(score);
        assertTrue(shown, shown.contains("今日共获得 5 积分") && shown.contains("今天是你入驻暖丘的第 "));
        ScoreToday.Event touch = (ScoreToday.Event) score.adapter.getItem(0);
        assertEquals("每日登录", touch.getName());
    }

    @Test
    public void aStarMedalIsAppliedForAndTheRecordListsTheGains() throws Exception {
        ScoreActivity score = openScore();
        assertTrue(Host.settle(5000, () -> "125".equals(score.totalScoreText.getText().toString())));
        assertEquals(View.VISIBLE, score.medal1Button.getVisibility());

        WebViewActivity application = MeTab.tap(score, R.id.score_header_btn_medal_1);
        assertTrue(shadowOf(application.webView).getLastLoadedUrl().endsWith("/medal/application/star"));
        // Back on the score screen, the medal is there.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(score);
        assertTrue(Host.settle(5000, () -> score.medal1Text.getText().toString().endsWith("成为Warmer")));

        score.listView.setSelection(score.listView.getCount() - 1);
        Host.settle(100);
        ScoreRecordActivity record = MeTab.tap(score, R.id.score_item_more_btn_item);
        ListView list = record.listView;
        assertTrue(Host.settle(5000, () -> list.getCount() - list.getHeaderViewsCount() == 2));
        assertEquals("每日登录", ((ScoreGain) list.getItemAtPosition(list.getHeaderViewsCount())).getName());
        assertEquals(120, ((ScoreGain) list.getItemAtPosition(list.getHeaderViewsCount() + 1)).getScore());
    }
}
