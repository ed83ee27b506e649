/*
 * Opens a topic's post page in two ways. One is from the feature tab's college button, whose page
 * lists its one essay and offers no post button. The other is from a forum topic image, whose page
 * lists votes and text posts without pinned ones and lets the user start a post. Forum's helpers
 * find rows, tap views, confirm prompts and fetch intents started for a result, so each step waits
 * on data that arrives asynchronously.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;
import android.widget.ListView;

import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.EssayPost;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.model.entity.forum.TextPost;
import com.veldatro.warmup.model.entity.forum.VotePost;
import com.veldatro.warmup.ui.dialog.CreatePostMenuDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.veldatro.warmup.ui.activity.Forum.row;
import static com.veldatro.warmup.ui.activity.Forum.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A topic's page, from the feature tab's college and from the forum's topics. */
@RunWith(RobolectricTestRunner.class)
public class TopicPostTest {

    @Test
    public void theCollegeListsItsPostsAndTakesNoneFromUsers() throws Exception {
        MainActivity main = Host.start(MainActivity.class, Host.signIn(Screens.PHONE, Screens.PASSWORD));
        // The button does nothing until the home data with the college has arrived.
        assertTrue(Host.settle(10000, () -> main.findViewById(R.id.main_feature_header_btn_college).performClick()
                && shadowOf(main).peekNextStartedActivity() != null));
        TopicPostActivity college = Host.start(TopicPostActivity.class, shadowOf(main).getNextStartedActivity());
        ListView list = (ListView) college.findViewById(R.id.topic_list_view);
        row(list, o -> o instanceof EssayPost && "如何面对考试焦虑".equals(((EssayPost) o).getTitle()));
        // Exactly one post is listed once headers and footers are left out, and it is the essay
        // found above.
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // This page does not let users add posts, so its post button is gone.
        assertEquals(View.GONE, college.findViewById(R.id.topic_btn_post).getVisibility());
    }

    @Test
    public void anOpenTopicListsItsPostsAndOffersToPost() throws Exception {
        MainActivity main = Forum.openForumTab();
        // The wait's result is ignored. The tap that follows relies on the topic image having
        // received its click listener by then.
        Host.settle(10000, () -> main.findViewById(R.id.main_forum_header_img_topic_2).hasOnClickListeners());
        tap(main.findViewById(R.id.main_forum_header_img_topic_2));
        TopicPostActivity tree = Host.start(TopicPostActivity.class, shadowOf(main).getNextStartedActivity());
        ListView list = (ListView) tree.findViewById(R.id.topic_list_view);
        row(list, o -> o instanceof VotePost);
        assertTrue(Forum.position(list, o -> o instanceof TextPost
                && "最近总睡不好，有没有人一起早睡？".equals(((TextPost) o).getContent())) >= 0);
        // -1 means no pinned post appears in this topic's list.
        assertEquals(-1, Forum.position(list, o -> o instanceof ForumPost && ((ForumPost) o).isPinTop()));

        // The page's forum events must be loaded before posting, because the create screen shows
        // content built from them.
        Host.settle(10000, () -> tree.forumEvents != null);
        tap(tree.findViewById(R.id.topic_btn_post));
        Forum.confirm();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CreatePostMenuDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_create_post_menu_btn_mood_state));
        // The text post screen is started for a result, so its intent is taken from the topic
        // page's pending started-for-result intents.
        CreatePostTextActivity create = Host.start(CreatePostTextActivity.class,
                Forum.startedForResult(tree));
        // The create screen's event area holds two child views for this topic's events.
        assertEquals(2, ((android.view.ViewGroup) create.findViewById(R.id.create_post_text_layout_forum_event_content)).getChildCount());
    }
}
