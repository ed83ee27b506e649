/*
 * Robolectric tests that sign in, open a warmer's detail page from the main screen's feature tab,
 * and check what the page shows against the seeded data. openQingFromFeatureTab builds on
 * openFromFeatureTab. openFromFeatureTab scans the feature list for a nickname, taps that row's
 * button and waits until the page has its user and shows the follow notice. The tests then drive
 * the follow button through its dialogs and open the all-posts and all-comments screens from the
 * footer. Every wait goes through Host.settle with a time limit, and the asserts after it rely on
 * the data having arrived by then.
 */
package com.veldatro.warmup.ui.activity;

import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.ForumComment;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.model.entity.skillchat.SCRecommend;
import com.veldatro.warmup.model.entity.skillchat.SCSkill;
import com.veldatro.warmup.ui.dialog.AlertDialog;
import com.veldatro.warmup.ui.dialog.MessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A warmer's page with their skills, latest post and comment; follow and unfollow. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailTest {

    /** Opens the page of the first warmer of the feature tab, 阿青, once it has loaded. */
    static UserDetailActivity openQingFromFeatureTab() throws Exception {
        // Screens.signInToMain with Screens.PHONE yields the signed-in MainActivity whose feature
        // list is searched.
        UserDetailActivity detail = openFromFeatureTab(Screens.signInToMain(Screens.PHONE), "阿青");
        // The comment count is read as the signal that the footer's comment data has loaded, so
        // callers can read posts and comments straight away.
        TextView comments = (TextView) detail.findViewById(R.id.user_detail_footer_comment_tv_comment_count);
        // The test fails if the count does not contain "3" within 10000 ms.
        assertTrue(Host.settle(10000, () -> comments.getText().toString().contains("3")));
        return detail;
    }

    /** Taps the first warmer of the feature tab with that nickname; waits for the page and its follow state. */
    static UserDetailActivity openFromFeatureTab(MainActivity main, String nickname) throws Exception {
        ListView warmers = main.findViewById(R.id.main_feature_list_view);
        FeatureTest.firstWarmer(warmers);
        // Item positions start after the header views, whose items are not SCRecommend.Result and
        // would fail the cast below.
        int row = warmers.getHeaderViewsCount();
        // The loop has no end check of its own, so the nickname must be in the list; it stops at
        // the first match.
        while (!nickname.equals(((SCRecommend.Result) warmers.getItemAtPosition(row)).getUser().getNickname())) {
            row++;
        }
        // The click goes to the row's warmer_item_btn_item view, not to the row itself.
        Screens.row(warmers, row).findViewById(R.id.warmer_item_btn_item).performClick();
        UserDetailActivity detail = Screens.next(main, UserDetailActivity.class);
        // Both conditions must hold: the page's user has loaded, and the follow notice that the
        // follow test reads is on screen.
        assertTrue(Host.settle(10000, () -> detail.user != null
                && detail.findViewById(R.id.user_detail_ctv_show_up_notice).isShown()));
        return detail;
    }

    @Test
    public void pageShowsSkillsPostsCommentsAndFollowsThenUnfollows() throws Exception {
        UserDetailActivity detail = openQingFromFeatureTab();
        assertEquals("阿青", detail.getTitle().toString());
        // The header's skill count matches the two skills of this warmer.
        assertEquals("共 2 条", ((TextView) detail.findViewById(R.id.user_detail_header_tv_skill_count)).getText().toString());
        // Adapter item 1 is read as an SCSkill, and its summary is checked.
        assertEquals("考研经验分享", ((SCSkill) detail.adapter.getItem(1)).getSummary());
        TextView postCount = (TextView) detail.findViewById(R.id.user_detail_footer_post_tv_post_count);
        // The result of this wait is not asserted; the assertEquals after it fails with the text
        // actually shown.
        Host.settle(10000, () -> postCount.getText().toString().equals("查看全部 2 个帖子"));
        assertEquals("查看全部 2 个帖子", postCount.getText().toString());
        assertEquals("今天下雨了，但心情不错。", ((TextView) detail.findViewById(R.id.user_detail_footer_post_tv_content)).getText().toString());
        assertEquals("考试前我也会把要做的事列出来。", ((TextView) detail.findViewById(R.id.user_detail_footer_comment_tv_content)).getText().toString());
        assertEquals("如何面对考试焦虑", ((TextView) detail.findViewById(R.id.user_detail_footer_comment_tv_ref_content)).getText().toString());

        // Not followed yet: the first tap shows a tip once, whose button goes on to follow.
        CheckedTextView notice = (CheckedTextView) detail.findViewById(R.id.user_detail_ctv_show_up_notice);
        // Before following, the notice carries the show_up_notice string.
        assertEquals(detail.getString(R.string.show_up_notice), notice.getText().toString());
        detail.findViewById(R.id.user_detail_btn_follow).performClick();
        // Screens.dialog finds the open MessageDialog; the toast after the close button confirms
        // the follow went through.
        Screens.dialog(MessageDialog.class).findViewById(R.id.dialog_message_btn_close).performClick();
        Screens.toast("设置成功，请关注消息推送");
        // Once followed, the notice switches to show_up_quiet.
        assertEquals(detail.getString(R.string.show_up_quiet), notice.getText().toString());

        // Followed: a tap asks first, then unfollows.
        Host.settle(0);
        detail.findViewById(R.id.user_detail_btn_follow).performClick();
        // The positive button of the AlertDialog confirms the unfollow.
        Screens.dialog(AlertDialog.class).findViewById(R.id.dialog_alert_btn_positive).performClick();
        Screens.toast("已取消提醒");
        // Unfollowed, the notice is back to show_up_notice.
        assertEquals(detail.getString(R.string.show_up_notice), notice.getText().toString());
    }

    @Test
    public void allPostsAndAllCommentsOfTheUser() throws Exception {
        UserDetailActivity detail = openQingFromFeatureTab();
        detail.findViewById(R.id.user_detail_footer_post_tv_post_count).performClick();
        UserPostActivity posts = Screens.next(detail, UserPostActivity.class);
        ListView postList = (ListView) posts.findViewById(R.id.user_post_list_view);
        // Two rows, the same number the footer's post count gave.
        assertTrue(Host.settle(10000, () -> Screens.rows(postList) == 2));
        // The first item after the headers is a ForumPost whose author, cast to User, is 阿青.
        assertEquals("阿青", ((com.veldatro.warmup.model.entity.user.User)
                ((ForumPost) postList.getItemAtPosition(postList.getHeaderViewsCount())).getAuthor()).getNickname());

        // The detail page is still there, so its comment count can be tapped after the posts
        // screen opened.
        detail.findViewById(R.id.user_detail_footer_comment_tv_comment_count).performClick();
        UserCommentActivity comments = Screens.next(detail, UserCommentActivity.class);
        ListView commentList = (ListView) comments.findViewById(R.id.user_comment_list_view);
        // Three rows, the count that openQingFromFeatureTab waited for.
        assertTrue(Host.settle(10000, () -> Screens.rows(commentList) == 3));
        // Headers plus one reads the second comment, not the first.
        assertEquals("写得真好，深呼吸这一招很管用。",
                ((ForumComment) commentList.getItemAtPosition(commentList.getHeaderViewsCount() + 1)).getContent());
    }
}
