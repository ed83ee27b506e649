/*
 * Checks following from a user page: a followed user appears in the following list and opens their
 * page again, and two pages of the same user, one left behind, still end in the right follow state
 * after follow and unfollow. Each follow goes through a dialog and a toast, and the state a page
 * ends in is read from its show-up notice text.
 */
package com.veldatro.warmup.ui.activity;

import android.widget.ListView;

import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.user.User;
import com.veldatro.warmup.ui.dialog.AlertDialog;
import com.veldatro.warmup.ui.dialog.MessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The list of followed users, and the follow states the user page rests on. */
@RunWith(RobolectricTestRunner.class)
public class MyFollowingTest {

    @Test
    public void aFollowedUserIsListedUnderFollowing() throws Exception {
        MainActivity main = Screens.signInToMain(Screens.QING_PHONE);
        UserDetailActivity lan = UserDetailTest.openFromFeatureTab(main, "兰兰");
        // Following shows a MessageDialog, which is closed before the success toast is checked.
        lan.findViewById(R.id.user_detail_btn_follow).performClick();
        Screens.dialog(MessageDialog.class).findViewById(R.id.dialog_message_btn_close).performClick();
        Screens.toast("设置成功，请关注消息推送");

        main.findViewById(R.id.main_tab_bar_tab_me).performClick();
        Host.settle(0);
        main.findViewById(R.id.main_me_btn_following).performClick();
        MyFollowingActivity following = Screens.next(main, MyFollowingActivity.class);
        ListView list = (ListView) following.findViewById(R.id.my_following_list_view);
        // Screens.rows counts the list's rows; exactly one row means only the new follow is
        // listed.
        assertTrue(Host.settle(10000, () -> Screens.rows(list) == 1));
        // Header rows come first, so the first data item sits at getHeaderViewsCount().
        assertEquals("兰兰", ((User) list.getItemAtPosition(list.getHeaderViewsCount())).getNickname());
        Screens.row(list, list.getHeaderViewsCount()).findViewById(R.id.my_following_item_btn_item).performClick();
        Screens.next(following, UserDetailActivity.class);
    }

    /**
     * Two pages of the same user, one left behind: following from the stale one is answered
     * CONFLICT, unfollowing from it NOT_FOUND, and both count as done.
     */
    @Test
    public void aStalePageStillEndsInTheRightFollowState() throws Exception {
        MainActivity main = Screens.signInToMain(Screens.LAN_PHONE);
        UserDetailActivity first = UserDetailTest.openFromFeatureTab(main, "阿青");
        UserDetailActivity stale = UserDetailTest.openFromFeatureTab(main, "阿青");
        first.findViewById(R.id.user_detail_btn_follow).performClick();
        Screens.dialog(MessageDialog.class).findViewById(R.id.dialog_message_btn_close).performClick();
        Screens.toast("设置成功，请关注消息推送");

        Host.settle(0);
        // The stale page still shows the user as not followed; following from it is answered
        // CONFLICT, yet its label turns to show_up_quiet just as after a fresh follow.
        stale.findViewById(R.id.user_detail_btn_follow).performClick();
        assertTrue(Host.settle(10000, () -> stale.getString(R.string.show_up_quiet).equals(stale.ctvShowUpNotice.getText().toString())));

        Host.settle(0);
        first.findViewById(R.id.user_detail_btn_follow).performClick();
        // Unfollowing asks for confirmation through an AlertDialog before the request is sent.
        Screens.dialog(AlertDialog.class).findViewById(R.id.dialog_alert_btn_positive).performClick();
        Screens.toast("已取消提醒");
        Host.settle(0);
        // The stale page still shows the follow; its unfollow is answered NOT_FOUND, and the label
        // still goes back to show_up_notice.
        stale.findViewById(R.id.user_detail_btn_follow).performClick();
        Screens.dialog(AlertDialog.class).findViewById(R.id.dialog_alert_btn_positive).performClick();
        assertTrue(Host.settle(10000, () -> stale.getString(R.string.show_up_notice).equals(stale.ctvShowUpNotice.getText().toString())));
    }
}
