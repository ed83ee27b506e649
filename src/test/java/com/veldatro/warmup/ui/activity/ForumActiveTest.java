/*
 * Tests of ForumActiveActivity, opened from the forum tab's history button, whose ViewPager pages
 * hold three lists: my posts, my comments and notices. openHistory starts the screen from the
 * intent MainActivity recorded, and tab moves the pager to a page before looking up that page's
 * list. Rows are found with Forum.row and predicates on an item's content or id. State kept on the
 * server is checked by opening a fresh forum tab and history and reading the items again. One test
 * signs in as a second account to make a notice, and another publishes a post and deletes it.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.ForumComment;
import com.veldatro.warmup.model.entity.forum.ForumNotice;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.model.entity.forum.TextPost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.veldatro.warmup.ui.activity.Forum.row;
import static com.veldatro.warmup.ui.activity.Forum.tap;
import static com.veldatro.warmup.ui.activity.Forum.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My forum activity, its three tabs, read marks on notices, deleting my posts. */
@RunWith(RobolectricTestRunner.class)
public class ForumActiveTest {

    /**
     * A post by the signed-in account; it is listed under my posts and quoted by the notices that
     * answer it.
     */
    private static final String MY_POST = "最近总睡不好，有没有人一起早睡？";

    /**
     * Robolectric records a started activity without starting it, so the recorded intent is popped
     * and Host.start builds the screen from it.
     */
    private static ForumActiveActivity openHistory(MainActivity main) throws Exception {
        tap(main.findViewById(R.id.main_forum_btn_history));
        return Host.start(ForumActiveActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /**
     * The list is looked up only after the settle, once the pager has had time to lay out the page
     * at that index.
     */
    private static ListView tab(ForumActiveActivity active, int index, int listId) throws InterruptedException {
        ((ViewPager) active.findViewById(R.id.forum_active_view_pager)).setCurrentItem(index);
        Host.settle(100);
        return (ListView) active.findViewById(listId);
    }

    @Test
    public void myPostsMyCommentsAndNoticesEachOpenTheirPost() throws Exception {
        ForumActiveActivity active = openHistory(Forum.openForumTab());
        ListView posts = tab(active, 0, R.id.forum_active_post_list_view);
        View mine = row(posts, o -> o instanceof TextPost && MY_POST.equals(((TextPost) o).getContent()));
        // The delete button shows on this row because the post belongs to the signed-in account.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.forum_post_item_text_btn_delete).getVisibility());

        ListView comments = tab(active, 1, R.id.forum_active_comment_list_view);
        View comment = row(comments, o -> o instanceof ForumComment && "下雨天也很适合睡觉呀。".equals(((ForumComment) o).getContent()));
        // Each row quotes the post it answers, loaded by the row.
        assertTrue(Host.settle(10000, () -> "今天下雨了，但心情不错。".equals(text(comment, R.id.forum_comment_item_tv_ref_content))));
        assertEquals("阿青", text(comment, R.id.forum_comment_item_tv_ref_from));
        tap(comment.findViewById(R.id.forum_comment_item_btn_item));
        Intent post = shadowOf(active).getNextStartedActivity();
        // getPositionForView maps the row back to its adapter item, whose postId must be the one
        // the started post page receives.
        assertEquals(((ForumComment) comments.getItemAtPosition(comments.getPositionForView(comment))).getPostId(),
                post.getStringExtra("postId"));

        ListView notices = tab(active, 2, R.id.forum_active_notice_list_view);
        View notice = row(notices, o -> o instanceof ForumNotice && "我也是，一起加油早睡！".equals(((ForumNotice) o).getContent()));
        // The item object itself is kept: seen::isRead below is polled on it, so it turns true
        // only if the activity marks this same item read.
        ForumNotice seen = (ForumNotice) notices.getItemAtPosition(notices.getPositionForView(notice));
        assertEquals("阿青", text(notice, R.id.forum_notice_item_tv_from));
        assertEquals(MY_POST, text(notice, R.id.forum_notice_item_tv_ref_content));
        tap(notice.findViewById(R.id.forum_notice_item_btn_item));
        assertEquals(seen.getPostId(), shadowOf(active).getNextStartedActivity().getStringExtra("postId"));
        assertTrue(Host.settle(10000, seen::isRead));
        assertEquals(View.GONE, notice.findViewById(R.id.forum_notice_item_badger).getVisibility());

        // The read mark is kept on the server.
        ListView again = tab(openHistory(Forum.openForumTab()), 2, R.id.forum_active_notice_list_view);
        // Only waits for the fresh notices to load; the row it returns is not used.
        row(again, o -> o instanceof ForumNotice);
        // The notice is found again by id in the freshly loaded list, which was read from the
        // server.
        assertTrue(((ForumNotice) again.getItemAtPosition(Forum.position(again,
                o -> o instanceof ForumNotice && seen.getId().equals(((ForumNotice) o).getId())))).isRead());
    }

    @Test
    public void aCommentFromAnotherUserIsANoticeUntilAllAreRead() throws Exception {
        // 阿青 answers my post.
        MainActivity hers = Forum.openForumTab();
        // openForumTab signs in as the seed account; that screen is finished before the second
        // account signs in.
        hers.finish();
        Host.signIn(Screens.QING_PHONE, Screens.PASSWORD);
        // A null intent starts MainActivity with no extras, signed in as 阿青.
        MainActivity qing = Host.start(MainActivity.class, null);
        tap(qing.findViewById(R.id.main_tab_bar_tab_forum));
        PostActivity page = Forum.openPost(qing, row((ListView) qing.findViewById(R.id.main_forum_list_view),
                o -> o instanceof TextPost && MY_POST.equals(((TextPost) o).getContent())), R.id.forum_post_item_text_btn_item);
        // The reply box is filled only once the post page has built its top bar holder, a sign
        // that the post has loaded.
        Host.settle(10000, () -> page.topBarViewHolder != null);
        ((EditText) page.findViewById(R.id.post_edt_reply)).setText("明晚十点一起睡！");
        tap(page.findViewById(R.id.post_btn_send));
        // The newest comment sits at index 0 of the page's comments.
        assertTrue(Host.settle(10000, () -> !page.comments.isEmpty() && "明晚十点一起睡！".equals(page.comments.get(0).getContent())));

        // Signs back in as the seed account, the owner of MY_POST, who receives the notice.
        MainActivity main = Forum.openForumTab();
        ForumActiveActivity active = openHistory(main);
        ListView notices = tab(active, 2, R.id.forum_active_notice_list_view);
        View notice = row(notices, o -> o instanceof ForumNotice && "明晚十点一起睡！".equals(((ForumNotice) o).getContent()));
        // The badger marks this notice as unread.
        assertEquals(View.VISIBLE, notice.findViewById(R.id.forum_notice_item_badger).getVisibility());
        View readAll = notices.findViewById(R.id.forum_notice_item_header_btn_read_all);

        // The notice socket reports unread forum notices: the header offers to read them all.
        assertTrue(Host.settle(10000, () -> readAll.getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, active.findViewById(R.id.forum_active_badger_message).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_forum_badger_history).getVisibility());

        // Read all must clear the row's badger and the history badger on the forum tab.
        tap(readAll);
        assertTrue(Host.settle(10000, () -> notice.findViewById(R.id.forum_notice_item_badger).getVisibility() == View.GONE));
        assertTrue(Host.settle(10000, () -> main.findViewById(R.id.main_forum_badger_history).getVisibility() != View.VISIBLE));
        ListView again = tab(openHistory(Forum.openForumTab()), 2, R.id.forum_active_notice_list_view);
        row(again, o -> o instanceof ForumNotice);
        // Every notice in the reloaded list must be read; non-notice items, such as headers, pass
        // the check.
        for (int i = 0; i < again.getCount(); i++) {
            Object item = again.getItemAtPosition(i);
            assertTrue(!(item instanceof ForumNotice) || ((ForumNotice) item).isRead());
        }
    }

    @Test
    public void aPostDeletedFromMyPostsLeavesTheForum() throws Exception {
        MainActivity main = Forum.openForumTab();
        // publishText returns the post page it opened, whose post field holds the new post and its
        // id.
        ForumPost post = Forum.publishText(main, "这条帖子稍后会被我删掉。").post;
        ForumActiveActivity active = openHistory(main);
        ListView posts = tab(active, 0, R.id.forum_active_post_list_view);
        View row = row(posts, o -> o instanceof TextPost && post.getId().equals(((TextPost) o).getId()));
        tap(row.findViewById(R.id.forum_post_item_text_btn_delete));
        Forum.tapInDialog("删除");
        assertTrue(Host.settle(10000, () -> "帖子删除成功".equals(ShadowToast.getTextOfLatestToast())));
        // The list drops the deleted post itself: the position is -1 without any reload.
        assertEquals(-1, Forum.position(posts, o -> o instanceof TextPost && post.getId().equals(((TextPost) o).getId())));

        // Its page now tells that it is gone.
        PostActivity page = Host.start(PostActivity.class, new Intent().putExtra("postId", post.getId()));
        assertTrue(Host.settle(10000, () -> "帖子已被删除".equals(ShadowToast.getTextOfLatestToast())));
        // The page keeps no post once the server reports it deleted.
        assertEquals(null, page.post);
    }
}
