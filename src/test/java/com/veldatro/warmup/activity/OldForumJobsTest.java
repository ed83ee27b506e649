package com.veldatro.warmup.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.veldatro.warmup.activity.OldForum.row;
import static com.veldatro.warmup.activity.OldForum.rows;
import static com.veldatro.warmup.activity.OldForum.tap;
import static com.veldatro.warmup.activity.OldForum.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs O15-O21: the older forum tab, topics, warm/like/vote, a post's page, new posts, my posts. */
@RunWith(RobolectricTestRunner.class)
public class OldForumJobsTest {

    @Before
    public void reset() {
        Host.backend.reset();
    }

    private static MainActivity forumTab() throws Exception {
        MainActivity main = OldForum.start(OldForum.PHONE, MainActivity.class, null);
        tap(main.findViewById(R.id.main_tab_bar_tab_forum));
        return main;
    }

    @Test
    public void theForumTabShowsPinnedTopicsAndThePosts() throws Exception {
        MainActivity main = forumTab();
        ListView list = (ListView) main.findViewById(R.id.main_forum_list_view);
        View vote = row(list, "睡前你会做什么？");
        assertEquals(4, rows(list).size());
        assertEquals("阿青", text(vote, R.id.main_forum_item_vote_tv_nickname));
        assertEquals("0人参与", text(vote, R.id.main_forum_item_vote_tv_join));
        View rain = row(list, "今天下雨了，但心情不错。");
        assertEquals("暖一下", text(rain, R.id.main_forum_item_text_tv_warm));
        assertEquals("1条回复", text(rain, R.id.main_forum_item_text_tv_comment));
        assertEquals("5人喜欢", text(row(list, "如何面对考试焦虑"), R.id.main_forum_item_essay_tv_like));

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
        assertEquals("2条数据", text(tree, R.id.topic_list_item_tv_count));
        tap(tree);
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
        assertTrue(Host.settle(10000, () -> "暖3人".equals(text(rain, R.id.main_forum_item_text_tv_warm))));
        View essay = row(list, "如何面对考试焦虑");
        tap(essay.findViewById(R.id.main_forum_item_essay_btn_like));
        assertTrue(Host.settle(10000, () -> "6人喜欢".equals(text(essay, R.id.main_forum_item_essay_tv_like))));
        View vote = row(list, "睡前你会做什么？");
        ViewGroup choices = (ViewGroup) vote.findViewById(R.id.main_forum_item_vote_choice_container);
        assertEquals(3, choices.getChildCount());
        tap(choices.getChildAt(1));
        assertTrue(Host.settle(10000, () -> "1人参与".equals(text(vote, R.id.main_forum_item_vote_tv_join))));
        assertEquals("100%", text(choices.getChildAt(1), R.id.main_forum_item_vote_item_tv_percentage));
        assertEquals("0%", text(choices.getChildAt(0), R.id.main_forum_item_vote_item_tv_percentage));

        // The topic page shows the same post as voted, from the server.
        tap(main.findViewById(R.id.main_forum_item_top_btn_topic_2));
        TopicActivity topic = OldForum.next(main, TopicActivity.class);
        View again = row((ListView) topic.findViewById(R.id.topic_list_view), "睡前你会做什么？");
        assertEquals("1人参与", text(again, R.id.main_forum_item_vote_tv_join));
    }

    @Test
    public void aPostsPageShowsItsCommentsTakesAReplyAndAThank() throws Exception {
        MainActivity main = forumTab();
        ListView list = (ListView) main.findViewById(R.id.main_forum_list_view);
        tap(row(list, "今天下雨了，但心情不错。"));
        PostTextActivity page = OldForum.next(main, PostTextActivity.class);
        ListView comments = (ListView) page.findViewById(R.id.post_list_view);
        View mine = row(comments, "下雨天也很适合睡觉呀。");
        assertEquals("小暖", text(mine, R.id.post_item_comment_tv_nickname));
        assertEquals("回复 1", text(page.getWindow().getDecorView(), R.id.post_tv_comment_count));

        EditText reply = (EditText) page.findViewById(R.id.post_edt_reply);
        reply.setText("谢谢分享");
        tap(page.findViewById(R.id.post_btn_send));
        row(comments, "谢谢分享");
        assertEquals("回复 2", text(page.getWindow().getDecorView(), R.id.post_tv_comment_count));
        assertEquals("", reply.getText().toString());
    }
}
