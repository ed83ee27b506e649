/*
 * Robolectric tests of the notification screens on the older UI. They run against a backend that
 * is reset before each test, so every test starts from the same seeded notifications. The tests
 * open MessageActivity, RemindActivity and MainActivity while signed in, find rows by their text
 * through OldForum helpers, and check the unread badges against what the server marks as read.
 * Read state carries across screens: a second visit, or a resumed main screen, reloads it from the
 * server, and that reload is what the later assertions in each test wait for.
 */
package com.veldatro.warmup.activity;

import android.view.View;
import android.widget.ListView;

import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.veldatro.warmup.activity.OldForum.row;
import static com.veldatro.warmup.activity.OldForum.rows;
import static com.veldatro.warmup.activity.OldForum.tap;
import static com.veldatro.warmup.activity.OldForum.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Forum notifications, system notifications and the badges on the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class OldNoticeJobsTest {

    /**
     * A reset before each test keeps read marks from one test out of the next; every test below
     * expects the seeded forum notice to start out unread.
     */
    @Before
    public void reset() {
        Host.backend.reset();
    }

    @Test
    public void aForumNotificationOpensItsPostAndIsRead() throws Exception {
        MessageActivity messages = OldForum.start(OldForum.PHONE, MessageActivity.class, null);
        ListView list = (ListView) messages.findViewById(R.id.message_list_view);
        View notice = row(list, "我也是，一起加油早睡！");
        // The seed holds exactly one forum notification, so this row is the whole list.
        assertEquals(1, rows(list).size());
        assertEquals("阿青", text(notice, R.id.remind_item_tv_from));
        assertEquals("最近总睡不好，有没有人一起早睡？", text(notice, R.id.remind_item_tv_ref_content));
        View badge = notice.findViewById(R.id.remind_item_badger);
        assertEquals(View.VISIBLE, badge.getVisibility());
        View readAll = messages.findViewById(R.id.message_item_header_btn_read_all);
        // The read-all button is enabled while something is unread; the wait of up to 10 s covers
        // the list loading.
        assertTrue(Host.settle(10000, readAll::isEnabled));

        tap(notice);
        PostTextActivity post = OldForum.next(messages, PostTextActivity.class);
        row((ListView) post.findViewById(R.id.post_list_view), "我也是，一起加油早睡！");
        // Opening the post marks the notice read, and the badge on the row seen earlier hides
        // afterwards, which is why the test waits for it.
        assertTrue(Host.settle(10000, () -> badge.getVisibility() == View.GONE));

        // Read on the server: opened again, the list has it read and nothing left to read.
        MessageActivity again = Host.start(MessageActivity.class, null);
        // A fresh MessageActivity loads its rows from the server, so a hidden badge here shows the
        // read mark was stored and not only drawn.
        View read = row((ListView) again.findViewById(R.id.message_list_view), "我也是，一起加油早睡！");
        assertEquals(View.GONE, read.findViewById(R.id.remind_item_badger).getVisibility());
        // The 1 s pause lets the header's state load before the test checks that read-all is
        // disabled.
        Host.settle(1000);
        assertFalse(again.findViewById(R.id.message_item_header_btn_read_all).isEnabled());
    }

    @Test
    public void systemNotificationsShowTheUnreadOnceAndMarkThemRead() throws Exception {
        RemindActivity remind = OldForum.start(OldForum.PHONE, RemindActivity.class, null);
        View welcome = row((ListView) remind.findViewById(R.id.remind_list_view), "欢迎来到暖暖！");
        assertEquals("暖暖团队", text(welcome, R.id.remind_item_tv_from));

        // Shown once: the next visit finds none unread.
        Host.settle(1000);
        // The 1 s pause above lets the first visit mark its notices as seen; this second start
        // then finds none unread, shows the empty toast and lists no rows.
        RemindActivity again = Host.start(RemindActivity.class, null);
        OldForum.toast("暂无未读提醒");
        assertEquals(0, rows((ListView) again.findViewById(R.id.remind_list_view)).size());
    }

    @Test
    public void theMeTabsBadgesFollowWhatIsUnread() throws Exception {
        OldForum.signIn(OldForum.PHONE);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        View message = main.findViewById(R.id.main_me_badger_message);
        View diary = main.findViewById(R.id.main_me_badger_view_diary);
        // Both Me-tab badges appear only after the unread counts arrive; the tab-bar badge is
        // checked alongside them.
        assertTrue(Host.settle(10000, () -> message.getVisibility() == View.VISIBLE && diary.getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_badger_me).getVisibility());

        // All forum notifications read, and the system ones seen.
        tap(main.findViewById(R.id.main_tab_bar_tab_me));
        // The remind button on the Me tab opens MessageActivity, where the forum notices are
        // cleared.
        tap(main.findViewById(R.id.main_me_btn_remind));
        MessageActivity messages = OldForum.next(main, MessageActivity.class);
        View unread = row((ListView) messages.findViewById(R.id.message_list_view), "我也是，一起加油早睡！")
                .findViewById(R.id.remind_item_badger);
        View readAll = messages.findViewById(R.id.message_item_header_btn_read_all);
        assertTrue(Host.settle(10000, readAll::isEnabled));
        // Read-all marks every forum notice as read at once, so the row's badge is waited out
        // rather than the post being opened.
        tap(readAll);
        assertTrue(Host.settle(10000, () -> unread.getVisibility() == View.GONE));
        // Opening the system notices from the header marks them as seen, which is the other part
        // of what feeds the message badge.
        tap(messages.findViewById(R.id.message_item_header_btn_remind));
        RemindActivity remind = OldForum.next(messages, RemindActivity.class);
        row((ListView) remind.findViewById(R.id.remind_list_view), "欢迎来到暖暖！");
        Host.settle(1000);

        // Back on the main screen (it resumes), only the unread comfort on a diary is left.
        screen.pause().resume();
        // Resuming main reloads the counts. With forum and system notices handled, the message
        // badge hides, while the diary badge, which rests on a separate unread count, stays
        // visible.
        assertTrue(Host.settle(10000, () -> message.getVisibility() == View.GONE));
        Host.settle(1000);
        assertEquals(View.VISIBLE, diary.getVisibility());
    }
}
