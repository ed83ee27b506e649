/*
 * Tests a forum post's page by opening a post from the forum feed, or publishing a new one, and
 * tapping its buttons and dialog options through the Forum helpers. Each server answer arrives
 * asynchronously, so every check waits with Host.settle until a toast, the top bar's reply count
 * or the comment list shows it. The tests cover several things: a reply is added at the top, a
 * second thanks or report is refused, a share goes through a chooser, the related posts are
 * listed, empty or blank comments change nothing, and comments load twenty at a time, newest
 * first.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.ForumComment;
import com.veldatro.warmup.model.entity.forum.TextPost;
import com.veldatro.warmup.model.entity.forum.VotePost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static com.veldatro.warmup.ui.activity.Forum.confirm;
import static com.veldatro.warmup.ui.activity.Forum.nickname;
import static com.veldatro.warmup.ui.activity.Forum.row;
import static com.veldatro.warmup.ui.activity.Forum.tap;
import static com.veldatro.warmup.ui.activity.Forum.tapInDialog;
import static com.veldatro.warmup.ui.activity.Forum.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A post's page with its comments, replies, thanks, reports, sharing and related posts. */
@RunWith(RobolectricTestRunner.class)
public class PostPageTest {

    /**
     * Content of the seed text post the tests look up in the feed; the second test shows this post
     * has no report button, so it belongs to the signed-in user.
     */
    private static final String MY_POST = "最近总睡不好，有没有人一起早睡？";

    /**
     * Opens the forum tab on a new MainActivity, finds the feed row whose item is a TextPost with
     * exactly this content, and taps that row's item button to get its PostActivity.
     */
    private static PostActivity openFromFeed(String content) throws Exception {
        MainActivity main = Forum.openForumTab();
        ListView list = (ListView) main.findViewById(R.id.main_forum_list_view);
        return Forum.openPost(main, row(list, o -> o instanceof TextPost && content.equals(((TextPost) o).getContent())),
                R.id.forum_post_item_text_btn_item);
    }

    /**
     * Polls for up to 10 s and asserts, so a count that never arrives fails the test; the null
     * check is needed because the top bar holder only exists once the post has loaded.
     */
    private static void waitForReplyCount(PostActivity page, int count) throws InterruptedException {
        assertTrue(Host.settle(10000, () -> page.topBarViewHolder != null && page.topBarViewHolder.getReplyCount() == count));
    }

    @Test
    public void replyToACommentThenThankAndReportItOnce() throws Exception {
        PostActivity page = openFromFeed(MY_POST);
        ListView list = (ListView) page.findViewById(R.id.post_list_view);
        View comment = row(list, o -> o instanceof ForumComment && "阿青".equals(nickname(((ForumComment) o).getAuthor())));
        // Baseline for the later waits; the label shows it as "回复 N", with a space before the
        // number.
        int replies = page.topBarViewHolder.getReplyCount();
        assertEquals("回复 " + replies, text(page, R.id.post_tv_comment_count));

        tap(comment.findViewById(R.id.post_item_comment_btn_more));
        // Choosing "回复TA" prefills the box with "回复 阿青：", so the appended text follows that
        // prefix.
        tapInDialog("回复TA");
        EditText box = (EditText) page.findViewById(R.id.post_edt_reply);
        assertEquals("回复 阿青：", box.getText().toString());
        box.append("谢谢你");
        tap(page.findViewById(R.id.post_btn_send));
        // Waiting for replies + 1 ensures the send has round-tripped before the list is read.
        waitForReplyCount(page, replies + 1);
        // New comments sit at index 0; the prefix is not part of the stored content and turns into
        // the "at" user instead.
        ForumComment mine = page.comments.get(0);
        assertEquals("谢谢你", mine.getContent());
        assertEquals("阿青", mine.getAt().getNickname());
        assertEquals("", box.getText().toString());

        // The row is looked up again because the list has changed since the reply was added.
        comment = row(list, o -> o instanceof ForumComment && "阿青".equals(nickname(((ForumComment) o).getAuthor())));
        tap(comment.findViewById(R.id.post_item_comment_btn_more));
        tapInDialog("赞");
        assertTrue(Host.settle(10000, () -> "已成功赞此回复".equals(ShadowToast.getTextOfLatestToast())));
        tap(comment.findViewById(R.id.post_item_comment_btn_more));
        tapInDialog("赞");
        // The second thanks for the same comment yields a different toast, so the server remembers
        // who has thanked.
        assertTrue(Host.settle(10000, () -> "您已经赞过啦".equals(ShadowToast.getTextOfLatestToast())));

        tap(comment.findViewById(R.id.post_item_comment_btn_more));
        tapInDialog("举报");
        // A report needs the confirm dialog; without it nothing is sent.
        confirm();
        assertTrue(Host.settle(10000, () -> "举报已经收到，多谢 :)".equals(ShadowToast.getTextOfLatestToast())));
        tap(comment.findViewById(R.id.post_item_comment_btn_more));
        tapInDialog("举报");
        confirm();
        assertTrue(Host.settle(10000, () -> "您已经举报过了".equals(ShadowToast.getTextOfLatestToast())));

        // Reloaded, the page has the reply on top.
        PostActivity again = openFromFeed(MY_POST);
        waitForReplyCount(again, replies + 1);
        // Ids are compared because the reloaded page builds new comment objects.
        assertEquals(mine.getId(), again.comments.get(0).getId());
    }

    @Test
    public void reportShareAndRelatedPostsFromThePostItself() throws Exception {
        PostActivity page = openFromFeed("今天下雨了，但心情不错。");
        // The post's own report button follows the same twice-reported pattern as a comment.
        tap(page.findViewById(R.id.post_item_text_btn_report));
        confirm();
        assertTrue(Host.settle(10000, () -> "举报已经收到，多谢 :)".equals(ShadowToast.getTextOfLatestToast())));
        tap(page.findViewById(R.id.post_item_text_btn_report));
        confirm();
        assertTrue(Host.settle(10000, () -> "您已经举报过了".equals(ShadowToast.getTextOfLatestToast())));

        tap(page.findViewById(R.id.post_btn_share));
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share opens an ACTION_CHOOSER whose wrapped intent carries the text; the assert
        // message prints that text on failure.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The text is the content followed directly by an http link that contains "/p/" and the
        // post id.
        assertTrue(shared, shared.startsWith("今天下雨了，但心情不错。http://") && shared.contains("/p/" + page.post.getId()));

        // My own post has no report button; it shares its topic (树洞) with one other post.
        PostActivity mine = openFromFeed(MY_POST);
        // Its result is not asserted; the checks below fail on their own if the page has not
        // loaded.
        Host.settle(10000, () -> mine.topBarViewHolder != null);
        assertEquals(View.GONE, mine.findViewById(R.id.post_item_text_btn_report).getVisibility());
        assertEquals("共有 1 篇相关内容可供阅读", text(mine.findViewById(R.id.post_item_relative_layout_relative), R.id.post_item_relative_tv_tip));
        tap(mine.findViewById(R.id.post_item_relative_btn_all));
        // The related-posts screen is started by hand from the intent that the "all" button
        // queued.
        PostRelativeActivity related = Host.start(PostRelativeActivity.class, shadowOf(mine).getNextStartedActivity());
        ListView list = (ListView) related.findViewById(R.id.post_relative_list_view);
        // Waits until a VotePost row is on screen; the count below then leaves headers and footers
        // out.
        row(list, o -> o instanceof VotePost);
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    @Test
    public void anEmptyOrBlankCommentIsNotPosted() throws Exception {
        PostActivity page = openFromFeed(MY_POST);
        ListView list = (ListView) page.findViewById(R.id.post_list_view);
        View comment = row(list, o -> o instanceof ForumComment && "阿青".equals(nickname(((ForumComment) o).getAuthor())));
        int replies = page.topBarViewHolder.getReplyCount();
        // Together with the reply count, this size must come out unchanged after every send below.
        int held = page.comments.size();
        EditText box = (EditText) page.findViewById(R.id.post_edt_reply);

        // Nothing typed, or only the reply prefix: nothing is sent.
        tap(page.findViewById(R.id.post_btn_send));
        tap(comment.findViewById(R.id.post_item_comment_btn_more));
        tapInDialog("回复TA");
        // This send has only the reply prefix in the box.
        tap(page.findViewById(R.id.post_btn_send));
        // Blanks are sent; the server refuses them (ARGS_ERROR) and the page reloads its comments.
        box.setText("   ");
        tap(page.findViewById(R.id.post_btn_send));
        // A fixed wait, as there is no change to wait for; the two counts must still match the
        // baseline.
        Host.settle(1500);
        assertEquals(replies, page.topBarViewHolder.getReplyCount());
        assertEquals(held, page.comments.size());
    }

    @Test
    public void commentsComeInPagesOfTwentyCountedByXListLength() throws Exception {
        // A freshly published post, so the reply count starts at 0 and the paging can be counted
        // exactly.
        PostActivity page = Forum.publishText(Forum.openForumTab(), "一个用来聊天的帖子，欢迎大家来留言。");
        // The top bar starts at 0: a send is only counted on top of page 1 once that has come.
        assertTrue(Host.settle(10000, () -> ReflectionHelpers.<Integer>getField(page, "page") == 1));
        waitForReplyCount(page, 0);
        EditText box = (EditText) page.findViewById(R.id.post_edt_reply);
        // Each send waits for its count before the next, so the 21 comments reach the server one
        // at a time and in order.
        for (int i = 1; i <= 21; i++) {
            box.setText("第 " + i + " 条留言");
            tap(page.findViewById(R.id.post_btn_send));
            waitForReplyCount(page, i);
        }

        // Reopens the same post with the original postId and the serialized "post" extra, so the
        // comments load from scratch.
        PostActivity again = Host.start(PostActivity.class,
                new Intent().putExtra("postId", page.post.getId()).putExtra("post", page.getIntent().getStringExtra("post")));
        waitForReplyCount(again, 21);
        // The first page holds 20 of the 21, newest first, so comment 21 is at index 0.
        assertEquals(20, again.comments.size());
        assertEquals("第 21 条留言", again.comments.get(0).getContent());
        ListView list = (ListView) again.findViewById(R.id.post_list_view);
        Forum.loadMore(list);
        assertTrue(Host.settle(10000, () -> again.comments.size() == 21));
        // The second page adds the single remaining comment, the oldest, at index 20.
        assertEquals("第 1 条留言", again.comments.get(20).getContent());
        Forum.loadMore(list);
        // A third load finds nothing, shows that toast and leaves the list at 21.
        assertTrue(Host.settle(10000, () -> "没有更多评论了".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(21, again.comments.size());
    }
}
