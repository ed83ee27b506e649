/*
 * Robolectric tests of the main screen's service tab. Each test gets MainActivity on that tab from
 * Chats.serviceTab() and finds rows by the session they show. It then reads their text views, or
 * drives the backend through Chats.call or Host.backend, and checks that the list, the row counts
 * and the tab badge follow. Host.settle waits up to the given time for its condition and returns
 * whether it held, so assertTrue around it fails on timeout while a bare call only waits.
 */
package com.veldatro.warmup.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.veldatro.warmup.Chats;
import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.im.IMConversation;
import com.veldatro.warmup.model.entity.im.IMInvite;
import com.veldatro.warmup.ui.activity.MainActivity;
import com.veldatro.warmup.ui.activity.SessionQiuActivity;
import com.veldatro.warmup.ui.activity.SessionSummaryActivity;
import com.veldatro.warmup.ui.activity.SessionUserActivity;

import app.prefs.AppInfoStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service tab, and the realtime service behind it: messages, unread counts, badges. */
@RunWith(RobolectricTestRunner.class)
public class MainServiceFragmentTest {

    /**
     * A view that is not VISIBLE reads as empty text, so a hidden count or badge compares as ""
     * rather than its stale text.
     */
    static String text(View row, int id) {
        TextView view = (TextView) row.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    /**
     * No badge shown means zero: "" gives 0 and "3" gives 3; any other non-numeric text would
     * throw NumberFormatException.
     */
    static int count(String badge) {
        return badge.isEmpty() ? 0 : Integer.parseInt(badge);
    }

    /** A second tap on the service tab reads its list again. */
    static void reload(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.main_tab_bar_tab_service).performClick();
        // The pause lets the first click be handled before the second, so the second is seen as a
        // repeat tap on the tab already shown.
        Host.settle(0);
        main.findViewById(R.id.main_tab_bar_tab_service).performClick();
    }

    static String badge(MainActivity main) {
        // The badge is in the tab bar, not in a list row, so it is looked up from the activity's
        // content view.
        return text(main.findViewById(android.R.id.content), R.id.main_badger_service);
    }

    /** The last message in the row of the chat with 阿青. */
    static String lastMessage(MainActivity main) {
        try {
            return text(Chats.row(main, Chats::withQing), R.id.main_service_item_tv_last_message);
        } catch (InterruptedException e) {
            // The checked exception is wrapped so this can be called inside the settle conditions,
            // as the tests below do.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void theTabListsXiaoqiuConversationsInvitesAndSummariesAndOpensThem() throws Exception {
        MainActivity main = Chats.serviceTab();
        // The header shows the app info's nickname, which comes beside the IM home, when the list is read again.
        assertTrue(Host.settle(10000, () -> AppInfoStore.getNickname(main) != null));
        reload(main);
        // This wait is not asserted; if the header never changes, the next line fails and shows
        // the actual text.
        Host.settle(10000, () -> "小丘".equals(text(main.findViewById(android.R.id.content), R.id.main_service_header_tv_qiu_nickname)));
        assertEquals("小丘", text(main.findViewById(android.R.id.content), R.id.main_service_header_tv_qiu_nickname));
        View chat = Chats.row(main, Chats::withQing);
        assertEquals("阿青", text(chat, R.id.main_service_item_tv_nickname));
        assertTrue(text(chat, R.id.main_service_item_tv_type).startsWith("进行中 23:"));
        View invite = Chats.row(main, s -> s instanceof IMInvite && ((IMInvite) s).getText().equals("有空帮我看看简历吗"));
        assertEquals("兰兰", text(invite, R.id.main_service_item_tv_nickname));
        assertTrue(text(invite, R.id.main_service_item_tv_type).startsWith("处理申请 02:"));
        assertEquals("1", text(invite, R.id.main_service_item_tv_message_count));
        View summary = Chats.row(main, Chats::withQingEnded);
        assertEquals("已结束", text(summary, R.id.main_service_item_tv_type));
        assertEquals("好多了，谢谢你。", text(summary, R.id.main_service_item_tv_last_message));

        Chats.row(main, Chats::withQing).findViewById(R.id.main_service_item_btn_item).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each check sees only
        // what its own click started.
        assertEquals(SessionUserActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Host.settle(0);
        Chats.row(main, Chats::withQingEnded).findViewById(R.id.main_service_item_btn_item).performClick();
        assertEquals(SessionSummaryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Host.settle(0);
        main.findViewById(R.id.main_service_header_btn_qiu).performClick();
        assertEquals(SessionQiuActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPeerMessageReachesTheRowAndTheBadgesUntilTheChatIsRead() throws Exception {
        MainActivity main = Chats.serviceTab();
        IMConversation conversation = (IMConversation) Chats.session(main, Chats::withQing);
        // Both values are read before the message is sent, so the expected results are before + 1
        // and unread + 1; e.g. a badge of 3 and a row count of 1 become 4 and 2.
        int before = count(badge(main));
        int unread = count(text(Chats.row(main, Chats::withQing), R.id.main_service_item_tv_message_count));
        Chats.call(Chats.token(Chats.QING), "POST", "/im/message/",
                "conversation=" + conversation.getId() + "&type=text&text=" + Chats.encode("在吗？"));
        assertTrue(Host.settle(10000, () -> lastMessage(main).equals("在吗？")));
        assertEquals(String.valueOf(unread + 1), text(Chats.row(main, Chats::withQing), R.id.main_service_item_tv_message_count));
        assertEquals(String.valueOf(before + 1), badge(main));

        // Reading the chat clears its count; a second tap on the tab reads the list again.
        Chats.open(main, SessionUserActivity.class, Chats::withQing);
        reload(main);
        // Reading the chat removes its whole count, the new message included: with before 3 and
        // unread 1 the badge goes 4 then 2, which is before - unread.
        Host.settle(10000, () -> count(badge(main)) == before - unread);
        assertEquals("", text(Chats.row(main, Chats::withQing), R.id.main_service_item_tv_message_count));
        assertEquals(before - unread, count(badge(main)));
    }

    @Test
    public void afterADroppedSocketTheServiceReconnectsAndGetsWhatWasSentMeanwhile() throws Exception {
        MainActivity main = Chats.serviceTab();
        IMConversation conversation = (IMConversation) Chats.session(main, Chats::withQing);
        // The message is posted only after every socket is closed, so it can reach the row only
        // through the reconnect and what is sent after it.
        Host.backend.dropSockets();
        Chats.call(Chats.token(Chats.QING), "POST", "/im/message/",
                "conversation=" + conversation.getId() + "&type=text&text=" + Chats.encode("刚才断线了"));
        // Nothing arrives while the socket is down; the service connects again 5 s later.
        assertFalse(Host.settle(2000, () -> lastMessage(main).equals("刚才断线了")));
        assertTrue(Host.settle(15000, () -> lastMessage(main).equals("刚才断线了")));
    }
}
