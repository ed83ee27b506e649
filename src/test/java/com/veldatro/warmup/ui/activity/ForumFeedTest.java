/*
 * Tests of the forum tab's feed in MainActivity: its header, its pinned first post, and the like,
 * warm and vote buttons in its rows. Each test opens the tab through Forum.openForumTab, which
 * signs in as the seed account, and waits for rows with Forum.row or Host.settle. What reaches the
 * server is checked by opening another MainActivity and reading the same items by id. The last
 * test loads two feeds before either warms, so the second holds a warm state that is out of date
 * when its button is tapped.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.EssayPost;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.model.entity.forum.TextPost;
import com.veldatro.warmup.model.entity.forum.VotePost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.veldatro.warmup.ui.activity.Forum.row;
import static com.veldatro.warmup.ui.activity.Forum.tap;
import static com.veldatro.warmup.ui.activity.Forum.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The forum tab's feed, and warm, like and vote in a list of posts. */
@RunWith(RobolectricTestRunner.class)
public class ForumFeedTest {

    @Test
    public void theForumTabShowsBannersTopicsAndRecommendedPostsPinnedFirst() throws Exception {
        MainActivity main = Forum.openForumTab();
        ListView list = (ListView) main.findViewById(R.id.main_forum_list_view);
        // The list mixes header items with posts, so the first post is searched for by type rather
        // than read at a fixed position.
        assertTrue(Host.settle(10000, () -> Forum.position(list, o -> o instanceof ForumPost) >= 0));
        ForumPost first = (ForumPost) list.getItemAtPosition(Forum.position(list, o -> o instanceof ForumPost));
        assertTrue(first.isPinTop());
        assertEquals("如何面对考试焦虑", ((EssayPost) first).getTitle());

        ViewGroup banner = (ViewGroup) main.findViewById(R.id.main_forum_header_convenient_banner);
        // Waits until the banner has an adapter and the first topic slot a click listener; the
        // result is not checked, but the assertions after it fail if the wait timed out.
        Host.settle(10000, () -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null
                && main.findViewById(R.id.main_forum_header_img_topic_1).hasOnClickListeners());
        assertEquals(1, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // Three topics fill the first three slots; the fourth opens nothing.
        assertFalse(main.findViewById(R.id.main_forum_header_img_topic_4).hasOnClickListeners());
        tap(main.findViewById(R.id.main_forum_header_img_topic_1));
        Intent topic = shadowOf(main).getNextStartedActivity();
        // The topic slot starts TopicPostActivity with the topic in its "topic" extra.
        assertEquals(TopicPostActivity.class.getName(), topic.getComponent().getClassName());
        assertTrue(topic.getStringExtra("topic").contains("每日一暖"));
    }

    @Test
    public void warmLikeAndVoteUpdateTheRowsAndTheServer() throws Exception {
        MainActivity main = Forum.openForumTab();
        ListView list = (ListView) main.findViewById(R.id.main_forum_list_view);

        // Picks an essay the account has not yet liked, that is, one whose doLike is null.
        View essay = row(list, o -> o instanceof EssayPost && ((EssayPost) o).getDoLike() == null);
        EssayPost liked = (EssayPost) list.getItemAtPosition(list.getPositionForView(essay));
        int likes = liked.getLikeCount();
        tap(essay.findViewById(R.id.forum_post_item_essay_btn_like));
        assertTrue(Host.settle(10000, () -> liked.getDoLike() != null));
        // The label shows the count plus one; from 3 likes, for example, it reads "4 人喜欢".
        assertEquals((likes + 1) + " 人喜欢", text(essay, R.id.forum_post_item_essay_tv_like));
        // A second tap sends nothing.
        tap(essay.findViewById(R.id.forum_post_item_essay_btn_like));
        assertEquals("已经喜欢过啦", ShadowToast.getTextOfLatestToast());
        assertEquals((likes + 1) + " 人喜欢", text(essay, R.id.forum_post_item_essay_tv_like));

        View vote = row(list, o -> o instanceof VotePost && "睡前你会做什么？".equals(((VotePost) o).getContent()));
        ViewGroup choices = (ViewGroup) vote.findViewById(R.id.forum_post_item_vote_choice_container);
        assertEquals(View.GONE, choices.getChildAt(3).getVisibility());
        // Before the account votes, no choice shows a percentage.
        assertEquals("", text(choices.getChildAt(1), R.id.forum_post_item_vote_item_tv_percentage));
        tap(choices.getChildAt(1));
        // With one vote in all, the chosen second choice shows 100% and the others 0%.
        assertTrue(Host.settle(10000, () -> "100%".equals(text(choices.getChildAt(1), R.id.forum_post_item_vote_item_tv_percentage))));
        assertEquals("0%", text(choices.getChildAt(0), R.id.forum_post_item_vote_item_tv_percentage));
        assertEquals("1 人参与", text(vote, R.id.forum_post_item_vote_tv_join));
        tap(choices.getChildAt(0));
        assertEquals("已经投过票啦", ShadowToast.getTextOfLatestToast());
        // The post's page counts the vote by the voter's age range (90后) and sex (F).
        PostActivity page = Forum.openPost(main, vote, R.id.forum_post_item_vote_btn_join);
        assertEquals("1人参与", text(page, R.id.post_item_vote_tv_join_count));
        assertEquals("听音乐", text(page, R.id.post_item_vote_tv_after_90s));
        assertEquals("听音乐", text(page, R.id.post_item_vote_tv_female));
        assertEquals("", text(page, R.id.post_item_vote_tv_male));

        // A fresh feed reads the like and the vote back from the server.
        MainActivity again = Forum.openForumTab();
        ListView fresh = (ListView) again.findViewById(R.id.main_forum_list_view);
        row(fresh, o -> o instanceof ForumPost);
        // The essay is found again by id in the fresh list, read from the server.
        EssayPost essayAgain = (EssayPost) fresh.getItemAtPosition(Forum.position(fresh, o -> o instanceof EssayPost && ((EssayPost) o).getId().equals(liked.getId())));
        assertEquals(likes + 1, essayAgain.getLikeCount());
        assertTrue(essayAgain.getDoLike() != null);
        VotePost voted = (VotePost) fresh.getItemAtPosition(Forum.position(fresh, o -> o instanceof VotePost));
        // The stored vote points at the second choice, the one tapped above.
        assertEquals(voted.getChoiceList().get(1).getId(), voted.getDoVote().getChoiceId());
    }

    /** The list holds the warm state it loaded: a warm made meanwhile elsewhere comes back as CONFLICT. */
    @Test
    public void aRepeatedWarmCountsOnce() throws Exception {
        MainActivity first = Forum.openForumTab();
        MainActivity second = Forum.openForumTab();
        ListView firstList = (ListView) first.findViewById(R.id.main_forum_list_view);
        ListView secondList = (ListView) second.findViewById(R.id.main_forum_list_view);
        // Picks a text post not yet warmed, whose doWarm is null.
        View firstRow = row(firstList, o -> o instanceof TextPost && ((TextPost) o).getDoWarm() == null);
        TextPost post = (TextPost) firstList.getItemAtPosition(firstList.getPositionForView(firstRow));
        // The same post, found by id in the second feed, still holds the state loaded before the
        // warm.
        View secondRow = row(secondList, o -> o instanceof TextPost && ((TextPost) o).getId().equals(post.getId()));
        // The count before either tap; the second tap must leave it at one more than this.
        int warms = post.getWarmCount();

        tap(firstRow.findViewById(R.id.forum_post_item_text_btn_warm));
        assertTrue(Host.settle(10000, () -> post.getDoWarm() != null));
        assertEquals((warms + 1) + " 人喜欢", text(firstRow, R.id.forum_post_item_text_tv_warm));

        tap(secondRow.findViewById(R.id.forum_post_item_text_btn_warm));
        assertTrue(Host.settle(10000, () -> "已经喜欢过啦".equals(ShadowToast.getTextOfLatestToast())));
        // The second feed's row shows one warm more, not two.
        assertEquals((warms + 1) + " 人喜欢", text(secondRow, R.id.forum_post_item_text_tv_warm));

        MainActivity third = Forum.openForumTab();
        ListView thirdList = (ListView) third.findViewById(R.id.main_forum_list_view);
        row(thirdList, o -> o instanceof TextPost);
        TextPost reloaded = (TextPost) thirdList.getItemAtPosition(Forum.position(thirdList, o -> o instanceof TextPost && ((TextPost) o).getId().equals(post.getId())));
        // The reloaded count proves the server counted the warm once.
        assertEquals(warms + 1, reloaded.getWarmCount());
    }
}
