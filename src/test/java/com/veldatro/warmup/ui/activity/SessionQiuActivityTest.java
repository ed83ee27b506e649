/*
 * Tests the chat with the Xiaoqiu bot, opened from the header of the service tab. ask types a
 * text, sends it and polls the message list from newest to oldest for a bot message that passes a
 * predicate. One test checks two answers, then taps an option of a choice message and waits for a
 * link message. The other turns the bot off in its setting screen and checks that a newly opened
 * service tab hides the bot's item.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.veldatro.warmup.Chats;
import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.qiu.QiuIMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Predicate;

import app.prefs.QiuSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat with the Xiaoqiu bot, and its setting. */
@RunWith(RobolectricTestRunner.class)
public class SessionQiuActivityTest {

    /**
     * Clicks the bot button in the service tab header and starts the chat screen from the intent
     * it queued.
     */
    static SessionQiuActivity open() throws Exception {
        MainActivity main = Chats.serviceTab();
        main.findViewById(R.id.main_service_header_btn_qiu).performClick();
        return Host.start(SessionQiuActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** Sends a text as the user would, and waits for a bot message that passes. */
    static QiuIMMessage ask(SessionQiuActivity qiu, String text, Predicate<QiuIMMessage> answer) throws Exception {
        ((EditText) qiu.findViewById(R.id.session_qiu_edt_text)).setText(text);
        // Settles pending work after the text change so the send click acts on the new text.
        Host.settle(0);
        qiu.findViewById(R.id.session_qiu_btn_send).performClick();
        ListView list = (ListView) qiu.findViewById(R.id.session_qiu_list_view);
        // A one-element array lets the lambda hand the match back out, since locals it captures
        // must be effectively final.
        QiuIMMessage[] found = new QiuIMMessage[1];
        assertTrue(Host.settle(10000, () -> {
            // Scans from the last item back and stops at the first match; any older bot message
            // that passes counts too.
            for (int i = list.getCount() - 1; i >= 0 && found[0] == null; i--) {
                QiuIMMessage message = (QiuIMMessage) list.getItemAtPosition(i);
                // Messages not from qiu, or failing the test, leave found[0] null so the scan goes
                // on.
                found[0] = message.getFrom() == QiuIMMessage.From.qiu && answer.test(message) ? message : null;
            }
            return found[0] != null;
        }));
        return found[0];
    }

    @Test
    public void xiaoqiuAnswersWhatItIsToldAndFollowsAChoice() throws Exception {
        SessionQiuActivity qiu = open();
        // The predicate only picks out the answer; the full text is then compared exactly.
        assertEquals("听起来你有些失眠。先深呼吸，慢慢说，我在听。",
                ask(qiu, "最近总是失眠", m -> m.getText().contains("失眠")).getText());
        assertEquals("等于 42。", ask(qiu, "6 × 7 = ?", m -> m.getText().startsWith("等于")).getText());

        // "帮助" is answered with a message whose extend is a ChoiceExtend.
        ask(qiu, "帮助", m -> m.getExtend() instanceof QiuIMMessage.ChoiceExtend);
        ListView list = (ListView) qiu.findViewById(R.id.session_qiu_list_view);
        list.setSelection(list.getCount() - 1);
        Host.settle(200);
        // Scrolling to the end first makes the last row a child view; its index among the children
        // is the position minus the first visible position.
        list.getChildAt(list.getCount() - 1 - list.getFirstVisiblePosition())
                .findViewById(R.id.session_item_qiu_choice_item_btn_option).performClick();
        // Tapping the option adds a last message whose extend is a LinkExtend pointing to a user
        // page.
        assertTrue(Host.settle(10000, () -> {
            QiuIMMessage last = (QiuIMMessage) list.getItemAtPosition(list.getCount() - 1);
            return last.getExtend() instanceof QiuIMMessage.LinkExtend
                    && ((QiuIMMessage.LinkExtend) last.getExtend()).getUrl().contains(".site.example/user/");
        }));
    }

    @Test
    public void turnedOffXiaoqiuLeavesTheServiceTab() throws Exception {
        SessionQiuActivity qiu = open();
        qiu.findViewById(R.id.session_qiu_btn_setting).performClick();
        // The setting screen is started only after a wait, so the test polls until the intent is
        // queued.
        assertTrue(Host.settle(10000, () -> shadowOf(qiu).peekNextStartedActivity() != null));
        QiuSettingActivity setting = Host.start(QiuSettingActivity.class, shadowOf(qiu).getNextStartedActivity());
        assertTrue(Host.describe(setting).contains("我是小丘，有事随时找我。"));
        setting.findViewById(R.id.qiu_setting_btn_active).performClick();
        // The flag is stored in QiuSettings at once and can be read back through the setting
        // screen's context.
        assertFalse(QiuSettings.isQiuEnabled(setting));

        // A new MainActivity reads the flag when it builds the service tab, so the bot's item is
        // GONE.
        MainActivity main = Chats.serviceTab();
        assertEquals(View.GONE, main.findViewById(R.id.main_service_header_layout_qiu_item).getVisibility());
    }
}
