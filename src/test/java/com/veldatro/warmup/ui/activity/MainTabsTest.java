/*
 * Drives the signed-in main screen under Robolectric: tab badges fed both by the chat fetch and by
 * a broadcast unread event, the add button's dialog, the back press that must come twice to
 * finish, and the link and back-to-entry intent extras. Each test starts MainActivity through the
 * Host and Screens helpers and waits for asynchronous work with Host.settle before it asserts.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.ws.WSBadgerResponse;
import com.veldatro.warmup.notification.IMUtils;
import com.veldatro.warmup.ui.dialog.MainAddDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.prefs.LoginSession;
import json.GsonProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The tab host with its badges, the "+" button, back twice to exit, and its extras. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void badgesPlusButtonAndBackTwiceToExit() throws Exception {
        // Resetting the backend first gives the seed data that the badge count of 3 below depends
        // on.
        Host.backend.reset();
        MainActivity main = Screens.signInToMain(Screens.PHONE);

        // A second tap on the service tab fetches the chats: the seed account's three invites are unread
        // (the expired one has left its home).
        View serviceTab = main.findViewById(R.id.main_tab_bar_tab_service);
        // The first click only selects page 0; once the looper has settled, the second click on
        // the already selected tab is the one that fetches the chats.
        serviceTab.performClick();
        assertEquals(0, ((ViewPager) main.findViewById(R.id.main_view_pager)).getCurrentItem());
        Host.settle(0);
        serviceTab.performClick();
        TextView serviceBadge = main.findViewById(R.id.main_badger_service);
        // The badge appears only once the fetch answers, so the test waits for it to become
        // visible before it reads the text.
        assertTrue(Host.settle(10000, () -> serviceBadge.getVisibility() == View.VISIBLE));
        assertEquals("3", serviceBadge.getText().toString());

        // An unread-change event of the asks shows the feature tab's badge.
        WSBadgerResponse badger = GsonProvider.gson.fromJson(
                "{\"channel\":\"oh-ask\",\"body\":{\"event\":\"unread-change\",\"unread\":2}}", WSBadgerResponse.class);
        // The broadcast carries only its action and no count, so the unread count of 2 is saved
        // into the session before the broadcast is sent.
        LoginSession.saveBadgerUnread(main, badger);
        IMUtils.sendBroadcast(main, IMUtils.ACTION_BADGER_OHASK_UNREAD);
        assertTrue(Host.settle(2000, () -> main.findViewById(R.id.main_badger_feature).getVisibility() == View.VISIBLE));

        // Screens.dialog finds the shown MainAddDialog; closing it returns to the tabs before the
        // back-press checks.
        main.findViewById(R.id.main_btn_add).performClick();
        Screens.dialog(MainAddDialog.class).findViewById(R.id.dialog_main_add_btn_close).performClick();

        // The first press only shows the exit hint toast and keeps the activity; the second press,
        // right after it, finishes the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void linkActionOpensTheLinkAndBackToEntryLogsOut() throws Exception {
        // Signing in first gives the session a uid that a user link can be compared with.
        Host.signIn(Screens.PHONE, Screens.PASSWORD);
        Intent link = new Intent().putExtra(MainActivity.EXTRA_LINK_ACTION, true)
                .putExtra("link", "https://www.site.example/user/1002");
        MainActivity main = Host.start(MainActivity.class, link);
        // A user link to another id starts UserDetailActivity with the last path segment as
        // userId, here 1002.
        assertEquals("1002", Screens.next(main, UserDetailActivity.class).getIntent().getStringExtra("userId"));
        // A link to oneself opens one's own profile instead.
        String me = LoginSession.getUid(main);
        // The same intent with the link's id replaced by the session uid; Screens.next expects
        // MyDetailActivity this time.
        Screens.next(Host.start(MainActivity.class, new Intent(link).putExtra("link", "https://www.site.example/user/" + me)),
                MyDetailActivity.class);

        // With EXTRA_BACK_TO_ENTRY set, MainActivity starts EntryActivity and finishes itself.
        MainActivity leaving = Host.start(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_BACK_TO_ENTRY, true));
        Screens.next(leaving, EntryActivity.class);
        assertTrue(leaving.isFinishing());
    }
}
