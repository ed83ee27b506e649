/*
 * Drives the chat screen with another user through the service tab, a backend and a shadowed
 * microphone. Text with an emoji, and a recorded voice message, are sent and must come back over
 * the socket. A voice message is played to its end. Invites are accepted, ignored or left to
 * expire. The assistant answers about a peer's message from the long-press menu. A tip leaves the
 * wallet and shows in the chat. A conversation can be reported only once, and a message to an
 * ended conversation closes the chat. The static helpers find items and visible rows in the chat's
 * list by polling, because messages arrive asynchronously.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.veldatro.warmup.Chats;
import com.veldatro.warmup.Host;
import com.veldatro.warmup.Microphone;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.im.IMContent;
import com.veldatro.warmup.model.entity.im.IMConversation;
import com.veldatro.warmup.model.entity.im.IMInvite;
import com.veldatro.warmup.model.entity.im.IMMessage;
import com.veldatro.warmup.model.entity.im.IMNotice;
import com.veldatro.warmup.model.entity.im.IMSummary;
import com.veldatro.warmup.ui.adapter.SessionContentAdapter;
import com.veldatro.warmup.ui.dialog.SessionVoiceDisplayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

import app.prefs.LoginSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat with a user, its invites, AI assist, tips, info and report. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Microphone.class)
public class SessionUserActivityTest {

    /** The first message of the chat's list that passes, once it has arrived. */
    static IMMessage arrived(SessionUserActivity chat, Predicate<IMMessage> which) throws Exception {
        // Polls for up to 10000 ms, rescanning the whole adapter on each try, so a message that
        // arrives late is still found. The first matching message in list order wins.
        ListView list = (ListView) chat.findViewById(R.id.session_user_list_view);
        // A lambda cannot assign a local variable, so this one-element array carries the match out
        // of it.
        IMMessage[] found = new IMMessage[1];
        assertTrue(Host.settle(10000, () -> {
            // The adapter may not be set yet on early polls. Footer rows are left out of the count
            // so only content positions are tested, and items that are not messages fall through
            // the type check.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
                IMContent content = (IMContent) list.getItemAtPosition(i);
                if (content instanceof IMMessage && which.test((IMMessage) content)) {
                    found[0] = (IMMessage) content;
                    return true;
                }
            }
            return false;
        }));
        return found[0];
    }

    /**
     * Finds the on-screen row view of a message, or null when that message is not laid out at the
     * moment. Child index i sits at adapter position firstVisiblePosition + i, so with the first
     * visible position at 4, child 2 is position 6. The match is by identity, so the caller must
     * pass the very object held by the list.
     */
    static View voiceRow(ListView list, IMMessage voice) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getItemAtPosition(list.getFirstVisiblePosition() + i) == voice) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The icon of the voice's row: a running animation while it plays. */
    static Drawable voiceIcon(ListView list, IMMessage voice) {
        // This expects a row on screen; the caller waits for voiceRow to be non-null before
        // relying on it.
        return ((ImageView) voiceRow(list, voice).findViewById(R.id.session_item_user_voice_img_voice_anim)).getDrawable();
    }

    @Test
    public void textWithEmojiAndVoiceGoThroughTheServerAndComeBackOverTheSocket() throws Exception {
        SessionUserActivity chat = Chats.open(Chats.serviceTab(), SessionUserActivity.class, Chats::withQing);
        chat.findViewById(R.id.session_user_btn_emoji).performClick();
        // The wait lets the emoji keyboard appear before its page button is pressed.
        Host.settle(300);
        chat.findViewById(R.id.emoji_keyboard_page_btn_1).performClick();
        EditText input = (EditText) chat.findViewById(R.id.session_user_edt_text);
        input.append("早上好");
        Host.settle(0);
        chat.findViewById(R.id.session_user_btn_send_text).performClick();
        // Sent: the input empties, and the message comes back over the socket into the store.
        assertTrue(Host.settle(10000, () -> input.length() == 0));
        // The expected text is the emoji's surrogate pair followed by the typed text, because the
        // emoji is inserted first and the text is appended after it.
        arrived(chat, m -> "\ud83d\ude04早上好".equals(m.getText()));
        // The keyboard's backspace takes out a selection made backwards, as one made forwards.
        input.setText("早上好呀");
        // Start 3 and end 1 make a backwards selection of the middle two characters of "早上好呀".
        // Backspace must remove those two characters just as it would for setSelection(1, 3),
        // which leaves "早呀".
        input.setSelection(3, 1);
        chat.findViewById(R.id.emoji_keyboard_page_btn_backspace).performClick();
        assertEquals("早呀", input.getText().toString());

        // Voice: hold the button about a second and a half, let go, send what was recorded.
        chat.findViewById(R.id.session_user_btn_voice).performClick();
        Host.settle(0);
        // The down and up events are sent 1500 ms apart, and the recorded duration is checked
        // against that gap with a tolerance of 0.3 s.
        chat.findViewById(R.id.session_user_btn_voice_input).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Host.settle(1500);
        chat.findViewById(R.id.session_user_btn_voice_input).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(Host.settle(3000, () -> ShadowDialog.getLatestDialog() instanceof SessionVoiceDisplayDialog));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_session_voice_display_btn_send).performClick();
        IMMessage voice = arrived(chat, m -> m.getType() == IMMessage.Type.voice);
        assertEquals(1.5, voice.getVoice().getDuration(), 0.3);
        // The voice preview dialog must close once its send has gone through.
        assertTrue(Host.settle(5000, () -> !ShadowDialog.getLatestDialog().isShowing()));
        // A tap on it downloads and plays it (the device's player knows it as 1.5 s of sound) to the end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        ListView list = (ListView) chat.findViewById(R.id.session_user_list_view);
        assertTrue(Host.settle(3000, () -> voiceRow(list, voice) != null));
        voiceRow(list, voice).findViewById(R.id.session_item_user_voice_btn_bubble).performClick();
        // The icon turns into an AnimationDrawable while the voice plays and turns back when
        // playback ends; both changes are awaited in that order.
        assertTrue(Host.settle(5000, () -> voiceIcon(list, voice) instanceof AnimationDrawable));
        assertTrue(Host.settle(5000, () -> !(voiceIcon(list, voice) instanceof AnimationDrawable)));
    }

    @Test
    public void acceptingAnInviteOpensTheConversationAndSendsTheAnswer() throws Exception {
        SessionUserActivity chat = Chats.open(Chats.serviceTab(), SessionUserActivity.class,
                s -> s instanceof IMInvite && ((IMInvite) s).getText().equals("想聊聊工作的事"));
        // While the invite is unanswered, the message list stays hidden.
        assertEquals(View.GONE, chat.findViewById(R.id.session_user_list_view).getVisibility());
        ((EditText) chat.findViewById(R.id.session_user_edt_text)).setText("好呀，聊聊吧");
        chat.findViewById(R.id.session_user_btn_send_text).performClick();
        // The answer must be the first message in the new conversation, so the predicate accepts
        // any message.
        assertEquals("好呀，聊聊吧", arrived(chat, m -> true).getText());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.session_user_list_view).getVisibility());
        assertFalse(chat.findViewById(R.id.session_user_btn_ignore_invite).isShown());
    }

    @Test
    public void anIgnoredInviteClosesAndAnExpiredOneCannotBeHandled() throws Exception {
        MainActivity main = Chats.serviceTab();
        SessionUserActivity chat = Chats.open(main, SessionUserActivity.class,
                s -> s instanceof IMInvite && ((IMInvite) s).getText().equals("周末有空再聊聊吗"));
        chat.findViewById(R.id.session_user_btn_ignore_invite).performClick();
        assertTrue(Host.settle(10000, chat::isFinishing));
        assertEquals("邀请已忽略", ShadowToast.getTextOfLatestToast());

        // An invite from 阿青 that expires while its screen is open.
        System.setProperty("backend.invite.seconds", "2");
        String invite;
        try {
            invite = Chats.call(Chats.token(Chats.QING), "POST", "/v4/im/invite/", "invitee="
                    + LoginSession.getUid(main) + "&text=" + Chats.encode("今晚还能聊聊吗")).toString();
        } finally {
            System.clearProperty("backend.invite.seconds");
        }
        // The invite's JSON string is handed over as the "invite" extra, the same way the screen
        // would be opened for it from elsewhere.
        SessionUserActivity expiring = Host.start(SessionUserActivity.class,
                new Intent(main, SessionUserActivity.class).putExtra("invite", invite));
        // Both leave the home, the ignored invite and the expired one, and the list follows.
        ListView list = Chats.list(main);
        // Rows are scanned from the first position after the headers. The wait succeeds only once
        // no invite from 阿青 remains in the home list, which covers both the ignored invite and the
        // expired one.
        assertTrue(Host.settle(10000, () -> {
            for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
                if (list.getItemAtPosition(i) instanceof IMInvite
                        && ((IMInvite) list.getItemAtPosition(i)).getInviter().getNickname().equals("阿青")) {
                    return false;
                }
            }
            return true;
        }));
        ((EditText) expiring.findViewById(R.id.session_user_edt_text)).setText("还在吗");
        // By now the invite has expired, so sending a message must close the screen with the
        // expiry toast.
        expiring.findViewById(R.id.session_user_btn_send_text).performClick();
        assertTrue(Host.settle(10000, expiring::isFinishing));
        assertEquals("邀请已过期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void xiaoqiuAnswersAboutAPeerMessageInTheChat() throws Exception {
        SessionUserActivity chat = Chats.open(Chats.serviceTab(), SessionUserActivity.class, Chats::withQing);
        // The list's adapter wraps the chat's own adapter because of its header or footer views,
        // so it is unwrapped here to read the conversation id.
        String conversation = ((SessionContentAdapter) ((HeaderViewListAdapter) ((ListView) chat.findViewById(
                R.id.session_user_list_view)).getAdapter()).getWrappedAdapter()).getConversationId();
        // 阿青 writes from her own app; it reaches this one over the socket.
        Chats.call(Chats.token(Chats.QING), "POST", "/im/message/",
                "conversation=" + conversation + "&type=text&text=" + Chats.encode("最近有点焦虑，明早10:30见:smile:"));
        IMMessage message = arrived(chat, m -> m.getText() != null && m.getText().startsWith("最近有点焦虑"));
        ListView list = (ListView) chat.findViewById(R.id.session_user_list_view);
        Host.settle(200);
        // Each visible child is matched to its adapter position. The text view is used only for
        // the row holding the message, so other row kinds, where the lookup finds nothing, are
        // never touched.
        for (int i = 0; i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(R.id.session_item_peer_text_tv_text);
            if (list.getItemAtPosition(list.getFirstVisiblePosition() + i) == message) {
                // A time's colon does not keep the shortcode after it from showing as its emoji.
                assertEquals("最近有点焦虑，明早10:30见\ud83d\ude04", ((TextView) text).getText().toString());
                text.performLongClick();
            }
        }
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Child 1 is the second entry of the long-press menu, the one that asks the assistant
        // about the message.
        menu.getChildAt(1).findViewById(R.id.pupwin_context_menu_item_tv_text).performClick();
        assertTrue(Host.settle(10000, () -> {
            // Only the first notice in the list decides the result. The wait passes when that
            // notice mentions the anxiety raised in 阿青's message.
            for (int i = 0; i < list.getCount() - list.getFooterViewsCount(); i++) {
                if (list.getItemAtPosition(i) instanceof IMNotice) {
                    return ((IMNotice) list.getItemAtPosition(i)).getText().contains("焦虑");
                }
            }
            return false;
        }));
    }

    @Test
    public void aTipLeavesTheWalletAndShowsInTheChat() throws Exception {
        SessionUserActivity chat = Chats.open(Chats.serviceTab(), SessionUserActivity.class, Chats::withQing);
        chat.findViewById(R.id.session_user_btn_add).performClick();
        Host.settle(300);
        chat.findViewById(R.id.add_keyboard_item_img_icon).performClick();
        // The tip screen is opened by an intent. Its start is awaited and then the intent is
        // replayed by hand, because Robolectric does not launch it by itself.
        assertTrue(Host.settle(10000, () -> shadowOf(chat).peekNextStartedActivity() != null));
        WalletRewardActivity reward = Host.start(WalletRewardActivity.class, shadowOf(chat).getNextStartedActivity());
        int balance = LoginSession.getWallet(reward);
        ((EditText) reward.findViewById(R.id.wallet_reward_edt_amount)).setText("2");
        ((EditText) reward.findViewById(R.id.wallet_reward_edt_message)).setText("谢谢你");
        reward.findViewById(R.id.wallet_reward_btn_commit).performClick();
        Host.settle(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_alert_btn_positive).performClick();
        assertTrue(Host.settle(10000, reward::isFinishing));
        assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());
        // The amount is typed as "2", and the wallet and the tip message both record it as 200.
        // The amount is therefore kept in hundredths: a balance of 1000 must end at 800.
        assertEquals(balance - 200, LoginSession.getWallet(reward));
        IMMessage tip = arrived(chat, m -> m.getExtend() instanceof IMMessage.RewardExtend);
        assertEquals(200, ((IMMessage.RewardExtend) tip.getExtend()).getAmount());
        assertEquals("谢谢你", tip.getText());
    }

    @Test
    public void theConversationIsReportedOnceFromItsInfo() throws Exception {
        SessionUserActivity chat = Chats.open(Chats.serviceTab(), SessionUserActivity.class, Chats::withQing);
        chat.findViewById(R.id.session_user_btn_people).performClick();
        SessionInfoActivity info = Host.start(SessionInfoActivity.class, shadowOf(chat).getNextStartedActivity());
        assertTrue(Host.describe(info).contains("阿青"));
        // The same report is made twice. The first time it must be accepted and the second time
        // refused as already reported, yet both times the report screen finishes with RESULT_OK.
        for (String toast : new String[] {"举报成功", "已经举报过了"}) {
            info.findViewById(R.id.session_info_btn_report).performClick();
            SessionReportActivity report = Host.start(SessionReportActivity.class, shadowOf(info).getNextStartedActivity());
            ((RadioButton) report.findViewById(R.id.session_report_rb_season_0)).setChecked(true);
            report.findViewById(R.id.session_report_btn_commit).performClick();
            Host.settle(0);
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_alert_btn_positive).performClick();
            assertTrue(Host.settle(10000, report::isFinishing));
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
            assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());
            // This settles before the next round, so the info screen is ready before its report
            // button is pressed again.
            Host.settle(0);
        }
    }

    @Test
    public void aMessageToAnEndedConversationClosesTheChat() throws Exception {
        MainActivity main = Chats.serviceTab();
        // The ended conversation is looked up only for its id and peer id. The screen is then
        // opened from a conversation JSON whose strategy expires in the past, as the app held it
        // before the conversation ended.
        IMSummary ended = (IMSummary) Chats.session(main, Chats::withQingEnded);
        // The conversation as the app kept it before it ended.
        Intent intent = new Intent(main, SessionUserActivity.class).putExtra("conversation",
                "{\"_class\":\"IMConversation\",\"id\":\"" + ended.getConversationId() + "\",\"members\":["
                        + "{\"user\":{\"_class\":\"User\",\"id\":\"" + ended.getPeer().getId() + "\",\"nickname\":\"阿青\"}}],"
                        + "\"strategy\":{\"expire_at\":\"2020-01-01T00:00:00.000Z\"}}");
        SessionUserActivity chat = Host.start(SessionUserActivity.class, intent);
        ((EditText) chat.findViewById(R.id.session_user_edt_text)).setText("还在吗");
        chat.findViewById(R.id.session_user_btn_send_text).performClick();
        assertTrue(Host.settle(10000, chat::isFinishing));
        // The send is still tried against the server, which refuses it, and the screen closes with
        // the toast saying the conversation is no longer valid.
        assertEquals("当前对话已失效", ShadowToast.getTextOfLatestToast());
    }
}
