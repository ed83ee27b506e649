/*
 * Drives the older forum screens against Host.backend, which is reset before each test so that the
 * seeded counts asserted here hold in every test. A test signs in through OldForum, opens a
 * screen, and waits for rows by their text. It then taps views and follows the started intent with
 * OldForum.next, or startedForResult where the screen was started for a result. Most changes are
 * checked twice: on the card or page at once through Host.settle, and again after reopening, where
 * the state comes back from the server.
 */
package com.veldatro.warmup.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.dorvelia.android.pulltorefresh.PullToRefreshListView;
import com.veldatro.warmup.dialog.TwoChoicesDialog;

import static com.veldatro.warmup.activity.OldForum.row;
import static com.veldatro.warmup.activity.OldForum.rows;
import static com.veldatro.warmup.activity.OldForum.tap;
import static com.veldatro.warmup.activity.OldForum.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older forum tab, topics, warm/like/vote, a post's page, new posts, my posts. */
@RunWith(RobolectricTestRunner.class)
public class OldForumJobsTest {

    @Before
    public void reset() {
        // Without this, a post, vote, warm or deletion from one test would change the row counts
        // and totals that another test asserts.
        Host.backend.reset();
    }

    /**
     * Signs in as the first seeded account and switches MainActivity to its forum tab, whose list
     * the callers then read.
     */
    private static MainActivity forumTab() throws Exception {
        MainActivity main = OldForum.start(OldForum.PHONE, MainActivity.class, null);
        tap(main.findViewById(R.id.main_tab_bar_tab_forum));
        return main;
    }

    @Test
    public void theForumTabShowsPinnedTopicsAndThePosts() throws Exception {
        MainActivity main = forumTab();
        ListView list = (ListView) main.findViewById(R.id.main_forum_list_view);
        // row waits until the vote post has loaded; the count of four covers only the rows between
        // the list's headers and footers.
        View vote = row(list, "睡前你会做什么？");
        assertEquals(4, rows(list).size());
        assertEquals("阿青", text(vote, R.id.main_forum_item_vote_tv_nickname));
        assertEquals("0人参与", text(vote, R.id.main_forum_item_vote_tv_join));
        View rain = row(list, "今天下雨了，但心情不错。");
        // A post this account has not warmed shows the offer text instead of a count; after one
        // warm the same view reads as three people.
        assertEquals("暖一下", text(rain, R.id.main_forum_item_text_tv_warm));
        assertEquals("1条回复", text(rain, R.id.main_forum_item_text_tv_comment));
        assertEquals("5人喜欢", text(row(list, "如何面对考试焦虑"), R.id.main_forum_item_essay_tv_like));

        // The pinned topic buttons sit in the list header and start TopicActivity with a plain
        // start, so next can follow it.
        tap(main.findViewById(R.id.main_forum_item_top_btn_topic_1));
        TopicActivity topic = OldForum.next(main, TopicActivity.class);
        row((ListView) topic.findViewById(R.id.topic_list_view), "今天下雨了，但心情不错。");
    }

    @Test
    public void allTopicsLeadToATopicsPosts() throws Exception {
        TopicListActivity topics = OldForum.start(OldForum.PHONE, TopicListActivity.class, null);
        ListView list = (ListView) topics.findViewById(R.id.topic_list_list_view);
        View tree = row(list, "树洞");
        assertEquals(3, rows(list).size());
        // The topic's count label matches the two posts that its page lists below.
        assertEquals("2条数据", text(tree, R.id.topic_list_item_tv_count));
        tap(tree);
        // The topic list starts its topics for a result, so startedForResult skips the plain
        // starts and returns that intent.
        TopicActivity topic = Host.start(TopicActivity.class, OldForum.startedForResult(topics));
        ListView posts = (ListView) topic.findViewById(R.id.topic_list_view);
        row(posts, "睡前你会做什么？");
        row(posts, "最近总睡不好，有没有人一起早睡？");
        assertEquals(2, rows(posts).size());
    }

    @Test
    public void warmLikeAndVoteOnTheForumCards() throws Exception {
        MainActivity main = forumTab();
        ListView list = (ListView) main.findViewById(R.id.main_forum_list_view);
        View rain = row(list, "今天下雨了，但心情不错。");
        tap(rain.findViewById(R.id.main_forum_item_text_btn_warm));
        // The request runs asynchronously, so the test polls until the label changes instead of
        // reading it right after the tap.
        assertTrue(Host.settle(10000, () -> "暖3人".equals(text(rain, R.id.main_forum_item_text_tv_warm))));
        View essay = row(list, "如何面对考试焦虑");
        tap(essay.findViewById(R.id.main_forum_item_essay_btn_like));
        assertTrue(Host.settle(10000, () -> "6人喜欢".equals(text(essay, R.id.main_forum_item_essay_tv_like))));
        View vote = row(list, "睡前你会做什么？");
        ViewGroup choices = (ViewGroup) vote.findViewById(R.id.main_forum_item_vote_choice_container);
        assertEquals(3, choices.getChildCount());
        // This account is the only voter, so the tapped second choice shows 100% and the others
        // show 0%.
        tap(choices.getChildAt(1));
        assertTrue(Host.settle(10000, () -> "1人参与".equals(text(vote, R.id.main_forum_item_vote_tv_join))));
        assertEquals("100%", text(choices.getChildAt(1), R.id.main_forum_item_vote_item_tv_percentage));
        assertEquals("0%", text(choices.getChildAt(0), R.id.main_forum_item_vote_item_tv_percentage));

        // The topic page shows the same post as voted, from the server.
        tap(main.findViewById(R.id.main_forum_item_top_btn_topic_2));
        // The topic page reloads the post from the server, so its one participant proves the vote
        // was stored and not only drawn on the card.
        TopicActivity topic = OldForum.next(main, TopicActivity.class);
        View again = row((ListView) topic.findViewById(R.id.topic_list_view), "睡前你会做什么？");
        assertEquals("1人参与", text(again, R.id.main_forum_item_vote_tv_join));
    }

    @Test
    public void aPostsPageShowsItsCommentsTakesAReplyAThankAndIsShared() throws Exception {
        MainActivity main = forumTab();
        ListView list = (ListView) main.findViewById(R.id.main_forum_list_view);
        tap(row(list, "最近总睡不好，有没有人一起早睡？"));
        PostTextActivity page = OldForum.next(main, PostTextActivity.class);
        ListView comments = (ListView) page.findViewById(R.id.post_list_view);
        View qing = row(comments, "我也是，一起加油早睡！");
        assertEquals("阿青", text(qing, R.id.post_item_comment_tv_nickname));
        // The comment count sits outside the list, so it is read from the window's decor view.
        assertEquals("回复 1", text(page.getWindow().getDecorView(), R.id.post_tv_comment_count));

        ImageView thank = (ImageView) qing.findViewById(R.id.post_item_comment_btn_thank);
        tap(thank);
        // The thank is shown as done when the icon switches to the lit drawable, which is checked
        // by the resource it was created from.
        assertTrue(Host.settle(10000, () -> shadowOf(thank.getDrawable()).getCreatedFromResId() == R.drawable.card_icon_zan_light));

        // A reply to 阿青: the box starts with "回复 阿青：", and the comment names whom it answers.
        tap(qing.findViewById(R.id.post_item_comment_btn_at));
        // Tapping the reply button fills the box with a prefix naming the comment's author;
        // appending keeps that prefix.
        EditText reply = (EditText) page.findViewById(R.id.post_edt_reply);
        assertEquals("回复 阿青：", reply.getText().toString());
        reply.append("好的，晚安");
        tap(page.findViewById(R.dimen.post_btn_send));
        // The sent comment keeps the prefix in its text, the count goes from 1 to 2, and the box
        // is emptied.
        row(comments, "回复 阿青：好的，晚安");
        assertEquals("回复 2", text(page.getWindow().getDecorView(), R.id.post_tv_comment_count));
        assertEquals("", reply.getText().toString());

        tap(page.findViewById(R.id.post_btn_share));
        OldForum.toast("分享成功");

        // Opened again, the page has both from the server: the reply and the thank.
        tap(row(list, "最近总睡不好，有没有人一起早睡？"));
        // The card stays in the feed, so tapping it again opens a fresh page loaded from the
        // server.
        PostTextActivity again = OldForum.next(main, PostTextActivity.class);
        ListView againComments = (ListView) again.findViewById(R.id.post_list_view);
        row(againComments, "回复 阿青：好的，晚安");
        tap(row(againComments, "我也是，一起加油早睡！").findViewById(R.id.post_item_comment_btn_thank));
        // The stored thank makes a second one fail with this toast.
        OldForum.toast("您已经赞过啦");
    }

    @Test
    public void anEssaysPageShowsTheArticleItsCommentsAndTakesALike() throws Exception {
        MainActivity main = forumTab();
        View card = row((ListView) main.findViewById(R.id.main_forum_list_view), "如何面对考试焦虑");
        tap(card);
        PostEssayActivity page = OldForum.next(main, PostEssayActivity.class);
        WebView article = (WebView) page.findViewById(R.id.post_item_essay_web_view);
        // The article body is handed to the WebView through loadDataWithBaseURL, so its HTML is
        // searched for a known sentence.
        assertTrue(shadowOf(article).getLastLoadDataWithBaseURL().data.contains("先深呼吸，再把要做的事写下来。"));
        row((ListView) page.findViewById(R.id.post_list_view), "考试前我也会把要做的事列出来。");
        assertEquals("回复 2", text(page.getWindow().getDecorView(), R.id.post_tv_comment_count));
        ImageView like = (ImageView) page.findViewById(R.id.post_item_essay_btn_like);
        tap(like);
        assertTrue(Host.settle(10000, () -> shadowOf(like.getDrawable()).getCreatedFromResId() == R.drawable.card_icon_like_light));
        tap(page.findViewById(R.id.post_btn_share));
        OldForum.toast("分享成功");
    }

    @Test
    public void anEmptyCommentOrABareReplyPrefixIsNotSent() throws Exception {
        MainActivity main = forumTab();
        tap(row((ListView) main.findViewById(R.id.main_forum_list_view), "最近总睡不好，有没有人一起早睡？"));
        PostTextActivity page = OldForum.next(main, PostTextActivity.class);
        ListView comments = (ListView) page.findViewById(R.id.post_list_view);
        View qing = row(comments, "我也是，一起加油早睡！");
        // The first send has an empty box; the second, after the reply button, has only the
        // prefix.
        tap(page.findViewById(R.dimen.post_btn_send));
        tap(qing.findViewById(R.id.post_item_comment_btn_at));
        tap(page.findViewById(R.dimen.post_btn_send));
        // A full second gives any request time to finish before the test checks that neither
        // comment was added.
        Host.settle(1000);
        assertEquals(1, rows(comments).size());
        assertEquals("回复 1", text(page.getWindow().getDecorView(), R.id.post_tv_comment_count));
        // Typing into the prefix breaks it: the box is cleared and no longer answers anyone.
        EditText reply = (EditText) page.findViewById(R.id.post_edt_reply);
        // Removing one character inside the prefix (index 2, the space) empties the whole box
        // instead of leaving part of the prefix.
        reply.getText().delete(2, 3);
        assertEquals("", reply.getText().toString());

        // The server has none of them either.
        page.finish();
        tap(row((ListView) main.findViewById(R.id.main_forum_list_view), "最近总睡不好，有没有人一起早睡？"));
        PostTextActivity again = OldForum.next(main, PostTextActivity.class);
        row((ListView) again.findViewById(R.id.post_list_view), "我也是，一起加油早睡！");
        assertEquals("回复 1", text(again.getWindow().getDecorView(), R.id.post_tv_comment_count));
    }

    @Test
    public void aSecondWarmIsRefusedWith1003AndTheCardShowsItWarmed() throws Exception {
        MainActivity main = forumTab();
        ListView list = (ListView) main.findViewById(R.id.main_forum_list_view);
        View rain = row(list, "今天下雨了，但心情不错。");
        // Warmed on the post's page, the card of the feed still offers it.
        tap(rain);
        // The warm is given on the post's page, while the feed card keeps its own older state.
        PostTextActivity page = OldForum.next(main, PostTextActivity.class);
        ImageView warm = (ImageView) page.findViewById(R.id.post_item_text_btn_warm);
        tap(warm);
        assertTrue(Host.settle(10000, () -> shadowOf(warm.getDrawable()).getCreatedFromResId() == R.drawable.card_icon_sun_light));
        assertEquals("暖一下", text(rain, R.id.main_forum_item_text_tv_warm));
        tap(rain.findViewById(R.id.main_forum_item_text_btn_warm));
        // The card still offered a warm, so it sent one; the server refuses it with 1003, and the
        // card then shows the count as warmed.
        OldForum.toast("您已经暖过啦");
        assertEquals("暖3人", text(rain, R.id.main_forum_item_text_tv_warm));
        // Now known as warmed, the card sends nothing more.
        tap(rain.findViewById(R.id.main_forum_item_text_btn_warm));
        OldForum.toast("您已经暖过啦");
        assertEquals("暖3人", text(rain, R.id.main_forum_item_text_tv_warm));
    }

    @Test
    public void voteCountsSplitByChoiceSexAndAge() throws Exception {
        MainActivity main = forumTab();
        View vote = row((ListView) main.findViewById(R.id.main_forum_list_view), "睡前你会做什么？");
        // The first account votes for the second choice (index 1).
        tap(((ViewGroup) vote.findViewById(R.id.main_forum_item_vote_choice_container)).getChildAt(1));
        assertTrue(Host.settle(10000, () -> "1人参与".equals(text(vote, R.id.main_forum_item_vote_tv_join))));

        // 阿青 (M, 95后) votes for another choice, from the topic page.
        OldForum.signIn(OldForum.QING_PHONE);
        // signIn replaced the stored token, so the topic page loads and votes as the second
        // account while the same MainActivity stays open.
        tap(main.findViewById(R.id.main_forum_item_top_btn_topic_2));
        TopicActivity topic = OldForum.next(main, TopicActivity.class);
        View card = row((ListView) topic.findViewById(R.id.topic_list_view), "睡前你会做什么？");
        ViewGroup choices = (ViewGroup) card.findViewById(R.id.main_forum_item_vote_choice_container);
        // With one vote each on choices 1 and 2, each gets 50% of the two participants and choice
        // 0 gets 0%.
        tap(choices.getChildAt(2));
        assertTrue(Host.settle(10000, () -> "2人参与".equals(text(card, R.id.main_forum_item_vote_tv_join))));
        assertEquals("0%", text(choices.getChildAt(0), R.id.main_forum_item_vote_item_tv_percentage));
        assertEquals("50%", text(choices.getChildAt(1), R.id.main_forum_item_vote_item_tv_percentage));
        assertEquals("50%", text(choices.getChildAt(2), R.id.main_forum_item_vote_item_tv_percentage));
        // The second account has already voted, so another choice is refused with a toast.
        tap(choices.getChildAt(0));
        OldForum.toast("您已经投过票啦");

        tap(card);
        // Each label shows the choice that led in that group: the male 95后 voter chose index 2,
        // the other voter chose index 1 and fills the female and 90后 labels, and no voter falls in
        // the 80后 group, so that label is empty.
        PostVoteActivity page = OldForum.next(topic, PostVoteActivity.class);
        View top = page.getWindow().getDecorView();
        assertEquals("2人参与", text(top, R.id.post_item_vote_share_top_tv_count));
        assertEquals("刷手机", text(top, R.id.post_item_vote_tv_male));
        assertEquals("听音乐", text(top, R.id.post_item_vote_tv_female));
        assertEquals("刷手机", text(top, R.id.post_item_vote_tv_after_95s));
        assertEquals("听音乐", text(top, R.id.post_item_vote_tv_after_90s));
        assertEquals("", text(top, R.id.post_item_vote_tv_after_80s));
    }

    /** The forum tab's post button (through the first-post tip the first time) opens this form. */
    private static <T extends android.app.Activity> T createForm(MainActivity main, int menuItem, Class<T> form) throws Exception {
        // The first time, the post button shows a tip dialog; confirming it leads to the menu
        // dialog whose item picks the form.
        tap(main.findViewById(R.id.btn_ugc));
        if (ShadowDialog.getLatestDialog() instanceof TwoChoicesDialog) {
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_choices_btn_positive));
        }
        tap(ShadowDialog.getLatestDialog().findViewById(menuItem));
        // The form is started for a result, so it is taken from startedForResult instead of next.
        return Host.start(form, OldForum.startedForResult(main));
    }

    /** The form's result goes back to the forum tab, which reloads its list. */
    private static void returnTo(MainActivity main, android.app.Activity form) throws InterruptedException {
        // Waiting for the form to finish ensures its result code and data are set before they are
        // read.
        assertTrue(Host.settle(10000, form::isFinishing));
        // receiveResult hands the forum tab the form's request intent, result code and data as the
        // framework would; that result is what makes the tab reload its list.
        shadowOf(main).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    @Test
    public void aTextPostSentFromTheForumTabTopsTheFeed() throws Exception {
        MainActivity main = forumTab();
        CreatePostTextActivity form = createForm(main, R.id.dialog_create_post_btn_text, CreatePostTextActivity.class);
        EditText content = (EditText) form.findViewById(R.id.create_post_text_edt_content);
        content.setText("太短了");
        tap(form.findViewById(R.dimen.notification_subtext_size));
        // Content shorter than the minimum is refused before anything is sent.
        OldForum.toast("Write at least ten characters");
        content.setText("今天终于把拖了很久的事做完了。");
        tap(form.findViewById(R.dimen.notification_subtext_size));
        OldForum.toast("提交成功");
        returnTo(main, form);

        // The feed starts with it; a comment on it shows in its count once the feed reloads.
        ListView list = (ListView) main.findViewById(R.id.main_forum_list_view);
        View mine = row(list, "今天终于把拖了很久的事做完了。");
        // A new post sorts first in the feed and carries the signed-in account's nickname with no
        // replies.
        assertEquals(mine, rows(list).get(0));
        assertEquals("小暖", text(mine, R.id.main_forum_item_text_tv_nickname));
        assertEquals("0条回复", text(mine, R.id.main_forum_item_text_tv_comment));
        tap(mine);
        PostTextActivity page = OldForum.next(main, PostTextActivity.class);
        ((EditText) page.findViewById(R.id.post_edt_reply)).setText("给自己点个赞");
        tap(page.findViewById(R.dimen.post_btn_send));
        row((ListView) page.findViewById(R.id.post_list_view), "给自己点个赞");
        ((PullToRefreshListView) list).pull2RefreshManually();
        // The card's reply count changes only after the feed is refreshed, so the test pulls to
        // refresh and polls the first row.
        assertTrue(Host.settle(10000, () -> "1条回复".equals(text(rows(list).get(0), R.id.main_forum_item_text_tv_comment))));
    }

    @Test
    public void aVotePostTakesTwoChoicesOrMore() throws Exception {
        MainActivity main = forumTab();
        CreatePostVoteActivity form = createForm(main, R.id.dialog_create_post_btn_vote, CreatePostVoteActivity.class);
        tap(form.findViewById(R.dimen.fastscroll_default_thickness));
        // An empty vote topic is refused first, before the choices are checked.
        OldForum.toast("Write what the vote is about");
        ((EditText) form.findViewById(R.id.create_post_vote_edt_content)).setText("周末去哪儿？");
        ViewGroup board = (ViewGroup) form.findViewById(R.id.create_post_vote_item_board);
        ((EditText) board.getChildAt(0).findViewById(R.id.create_post_vote_item_edt_content)).setText("爬山");
        tap(form.findViewById(R.dimen.fastscroll_default_thickness));
        OldForum.toast("Give at least two choices");
        // The add control appends a choice row, so the board goes to three rows and the second
        // (index 1) stays empty.
        tap(form.findViewById(R.dimen.item_touch_helper_max_drag_scroll_per_frame));
        assertEquals(3, board.getChildCount());
        ((EditText) board.getChildAt(2).findViewById(R.id.create_post_vote_item_edt_content)).setText("看电影");
        tap(form.findViewById(R.dimen.fastscroll_default_thickness));
        // The success toast is read from the form's own string resource, not written out.
        OldForum.toast(form.getString(R.string.create_post_vote_succeed));
        returnTo(main, form);

        ListView list = (ListView) main.findViewById(R.id.main_forum_list_view);
        View vote = row(list, "周末去哪儿？");
        assertEquals(vote, rows(list).get(0));
        ViewGroup choices = (ViewGroup) vote.findViewById(R.id.main_forum_item_vote_choice_container);
        // The empty middle row is dropped when the post is sent, so the card has two choices and
        // the third one typed ends up at index 1.
        assertEquals(2, choices.getChildCount());
        assertEquals("看电影", text(choices.getChildAt(1), R.id.main_forum_item_vote_item_tv_content));
        assertEquals("0人参与", text(vote, R.id.main_forum_item_vote_tv_join));
    }

    @Test
    public void myPostsListsOnlyMineAndDeletesOne() throws Exception {
        MyPostActivity mine = OldForum.start(OldForum.PHONE, MyPostActivity.class, null);
        ListView list = (ListView) mine.findViewById(R.id.my_post_list_view);
        View post = row(list, "最近总睡不好，有没有人一起早睡？");
        // Only one seeded post belongs to this account, and its card hides the warm button because
        // the post is the account's own.
        assertEquals(1, rows(list).size());
        assertEquals(View.GONE, post.findViewById(R.id.main_forum_item_text_btn_warm).getVisibility());
        tap(post.findViewById(R.id.main_forum_item_text_btn_delete));
        // Deleting asks for confirmation in a menu dialog; the row leaves the list only after the
        // server confirms.
        OldForum.tapInDialog("删除");
        OldForum.toast("帖子删除成功");
        assertEquals(0, rows(list).size());

        MainActivity main = forumTab();
        ListView feed = (ListView) main.findViewById(R.id.main_forum_list_view);
        row(feed, "睡前你会做什么？");
        // The feed had four seeded rows, so three left proves the deletion reached the server.
        assertEquals(3, rows(feed).size());
    }

    @Test
    public void theFeedAndMyPostsPageUntilTheEnd() throws Exception {
        OldForum.signIn(OldForum.PHONE);
        // Ten posts sent through the API put this account's newest posts ahead of all the seeded
        // ones.
        for (int i = 1; i <= 10; i++) {
            OldForum.post("第" + i + "条心情，写给今天的自己。");
        }
        // The feed pages by the last post shown (before=id); an empty page is its end.
        MainActivity main = forumTab();
        ListView feed = (ListView) main.findViewById(R.id.main_forum_list_view);
        row(feed, "第10条心情，写给今天的自己。");
        // The first page shows 10 of the 14 posts; one load-more brings the 4 seeded ones, and the
        // next comes back empty, which shows the end toast and adds no rows.
        assertEquals(10, rows(feed).size());
        OldForum.loadMore(feed);
        row(feed, "今天下雨了，但心情不错。");
        assertEquals(14, rows(feed).size());
        OldForum.loadMore(feed);
        OldForum.toast("没有更多帖子了");
        assertEquals(14, rows(feed).size());

        // My posts page by number; the page past the last is an error (500), its end.
        MyPostActivity mine = Host.start(MyPostActivity.class, null);
        ListView list = (ListView) mine.findViewById(R.id.my_post_list_view);
        row(list, "第10条心情，写给今天的自己。");
        // Here the 10 new posts plus the account's one seeded post give 11 rows over two pages,
        // and the request past the last page ends with the same toast.
        assertEquals(10, rows(list).size());
        OldForum.loadMore(list);
        row(list, "最近总睡不好，有没有人一起早睡？");
        assertEquals(11, rows(list).size());
        OldForum.loadMore(list);
        OldForum.toast("没有更多帖子了");
        assertEquals(11, rows(list).size());
    }
}
