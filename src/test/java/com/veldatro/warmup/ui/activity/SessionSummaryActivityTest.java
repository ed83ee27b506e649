/*
 * Rates a finished conversation with 兰兰, opened from the service tab, and follows the rating into
 * the record of rated conversations. The footer's counts are checked, the conversation is marked
 * useful, a summary is written and the rating is committed. The test then expects a score dialog,
 * a gain of exactly 10 points, the screen closing with a success toast, and the written summary
 * showing in a freshly started record screen.
 */
package com.veldatro.warmup.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.veldatro.warmup.Chats;
import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.im.IMSummary;
import com.veldatro.warmup.ui.dialog.ScoreUpDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.prefs.LoginSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Rating a finished conversation, and the record of rated ones. */
@RunWith(RobolectricTestRunner.class)
public class SessionSummaryActivityTest {

    @Test
    public void ratingAFinishedConversationEarnsScoreAndMovesItToTheRecord() throws Exception {
        SessionSummaryActivity summary = Chats.open(Chats.serviceTab(), SessionSummaryActivity.class,
                s -> s instanceof IMSummary && ((IMSummary) s).getPeer().getNickname().equals("兰兰"));
        // What each side said: 兰兰 wrote twice, the seed account once.
        assertEquals("1", ((TextView) summary.findViewById(R.id.session_summary_footer_tv_text_me)).getText().toString());
        // The counts come from the seeded conversation, so these exact values hold only for its
        // fixed data.
        assertEquals("2", ((TextView) summary.findViewById(R.id.session_summary_footer_tv_text_peer)).getText().toString());
        summary.findViewById(R.id.session_summary_footer_ctv_useful).performClick();
        ((EditText) summary.findViewById(R.id.session_summary_footer_edt_summary)).setText("写下来果然好多了");
        Host.settle(0);
        // The score is read before the commit so the gain can be checked exactly: a score of 40
        // here must read 50 afterwards.
        int score = LoginSession.getScore(summary);
        summary.findViewById(R.id.session_summary_btn_commit).performClick();
        // The score dialog, the finishing screen and the record each get their own wait of up to
        // 10000 ms, because the commit answers asynchronously.
        assertTrue(Host.settle(10000, () -> ShadowDialog.getLatestDialog() instanceof ScoreUpDialog));
        assertEquals(score + 10, LoginSession.getScore(summary));
        assertTrue(Host.settle(10000, summary::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Started with no intent, the record screen must still list the summary written above.
        // This shows that the commit reached the server and not just this screen.
        SessionRecordActivity record = Host.start(SessionRecordActivity.class, null);
        assertTrue(Host.settle(10000, () -> Host.describe(record).contains("写下来果然好多了")));
    }
}
