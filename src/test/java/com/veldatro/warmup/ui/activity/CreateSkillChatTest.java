/*
 * Checks the paid skill-chat invite started from a user's detail screen. A field must be picked
 * before a price shows, and a description shorter than twenty characters is refused before
 * anything is paid. A confirmed invite is paid, or refused when the wallet is too small. Each step
 * waits through the Screens helpers. The backend is reset before and after each test because a
 * sent invite changes the seeded chat with 阿青.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veldatro.warmup.Chats;
import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.dialog.AlertDialog;

import app.prefs.LoginSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The paid skill-chat invite, from a warmer's page. */
@RunWith(RobolectricTestRunner.class)
public class CreateSkillChatTest {

    /**
     * Twenty-three characters, enough to pass the twenty-character minimum.
     */
    private static final String TWENTY_CHARS = "最近压力很大，想请你聊聊考研的准备和心态调整。";

    /** An invite interrupts the chat with 阿青 that the other tests read: each test starts from the seed, and leaves it. */
    @Before
    @After
    public void freshStandIn() {
        // Resetting on both sides keeps an invite, whether from an earlier test or this one, from
        // reaching other tests.
        Host.backend.reset();
    }

    @Test
    public void pickedSkillsPriceIsPaidAndTheInviteGoesOut() throws Exception {
        UserDetailActivity detail = UserDetailTest.openQingFromFeatureTab();
        // The seed account chats with 阿青 already: a new invite would interrupt that chat.
        assertTrue(Host.settle(10000, () -> LoginSession.getImSessions(detail).stream().anyMatch(Chats::withQing)));
        detail.findViewById(R.id.user_detail_btn_skill_chat).performClick();
        AlertDialog interrupt = Screens.dialog(AlertDialog.class);
        assertTrue(((TextView) interrupt.findViewById(R.id.dialog_alert_tv_message)).getText().toString().contains("中断之前的对话"));
        interrupt.findViewById(R.id.dialog_alert_btn_positive).performClick();
        CreateSkillChatActivity chat = Screens.next(detail, CreateSkillChatActivity.class);
        assertEquals("学业", ((TextView) chat.findViewById(R.id.create_skill_chat_tv_field_1)).getText().toString());
        // Only the first field slot is shown on this page.
        assertEquals(View.INVISIBLE, chat.findViewById(R.id.create_skill_chat_tv_field_2).getVisibility());
        TextView price = chat.findViewById(R.id.create_skill_chat_tv_price);
        assertEquals(chat.getString(R.string.price_free), price.getText().toString());
        chat.findViewById(R.id.create_skill_chat_img_field_boder_1).performClick();
        // Picking the first field replaces the free price with the skill's hourly price.
        assertEquals("1.00 / 1小时", price.getText().toString());

        // A description under 20 characters is refused before anything is paid.
        Host.settle(0);
        ((EditText) chat.findViewById(R.id.create_skill_chat_edt_text)).setText("想聊聊");
        chat.findViewById(R.id.create_skill_chat_btn_commit).performClick();
        // The short description is refused with a toast before any confirm dialog appears.
        Screens.toast("描述不够20个字符");

        ((EditText) chat.findViewById(R.id.create_skill_chat_edt_text)).setText(TWENTY_CHARS);
        chat.findViewById(R.id.create_skill_chat_btn_commit).performClick();
        AlertDialog confirm = Screens.dialog(AlertDialog.class);
        // The confirm dialog names the same amount that the price label showed.
        assertTrue(((TextView) confirm.findViewById(R.id.dialog_alert_tv_message)).getText().toString().contains("支付对方 1.00 个暖贝"));
        confirm.findViewById(R.id.dialog_alert_btn_positive).performClick();
        Screens.toast("邀请已发出");
        assertTrue(chat.isFinishing());
    }

    @Test
    public void aPriceAboveTheBalanceIsRefused() throws Exception {
        // 兰兰's skill costs 2.00 暖贝; 小北's wallet is empty.
        UserDetailActivity detail = UserDetailTest.openFromFeatureTab(Screens.signInToMain(Screens.BEI_PHONE), "兰兰");
        detail.findViewById(R.id.user_detail_btn_skill_chat).performClick();
        CreateSkillChatActivity chat = Screens.next(detail, CreateSkillChatActivity.class);
        ((EditText) chat.findViewById(R.id.create_skill_chat_edt_text)).setText(TWENTY_CHARS);
        chat.findViewById(R.id.create_skill_chat_btn_commit).performClick();
        Screens.dialog(AlertDialog.class).findViewById(R.id.dialog_alert_btn_positive).performClick();
        Screens.toast("暖贝金额不够");
        // After the refusal the screen stays open.
        assertFalse(chat.isFinishing());
    }
}
