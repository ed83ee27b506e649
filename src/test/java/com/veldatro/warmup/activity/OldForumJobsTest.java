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
}
