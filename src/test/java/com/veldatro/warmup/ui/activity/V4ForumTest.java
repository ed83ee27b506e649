/*
 * Robolectric tests that start CreatePostActivity directly with a signed-in intent, send a text
 * post and a vote post through it, and then look for each post in the forum feed of the main
 * screen. The reset before each test gives each one the seeded data, so a post made by one test
 * does not show up in another. Each send is followed by a wait for the form to finish, then a
 * search of the feed with Forum.row and a predicate over the items.
 */
package com.veldatro.warmup.ui.activity;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.TextPost;
import com.veldatro.warmup.model.entity.forum.VotePost;
import com.veldatro.warmup.ui.fragment.CreatePostVoteFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The post form of another version, started by name, against the backend stand-in: a
 * text post, and a vote post from its vote page, both then in the forum feed.
 */
@RunWith(RobolectricTestRunner.class)
public class V4ForumTest {

    @Before
    public void freshBackend() {
        // Runs before each test.
        Host.backend.reset();
    }

    @Test
    public void aTextPostIsRefusedUnderTenCharactersThenPosted() throws Exception {
        CreatePostActivity form = Host.start(CreatePostActivity.class, Host.signIn(Screens.PHONE, Screens.PASSWORD));
        EditText content = (EditText) form.findViewById(R.id.create_post_edt_content);
        // The text is short, with spaces on both sides; the tip toast below shows it is refused.
        content.setText("   太短了   ");
        Forum.tap(form.findViewById(R.id.create_post_btn_submit));
        Screens.toast(form.getString(R.string.create_post_text_submit_tip));
        content.setText("今天终于鼓起勇气和朋友说了心里话。");
        Forum.tap(form.findViewById(R.id.create_post_btn_submit));
        // The form finishing within 10000 ms is the sign that the post was accepted.
        assertTrue(Host.settle(10000, form::isFinishing));

        ListView feed = (ListView) Forum.openForumTab().findViewById(R.id.main_forum_list_view);
        Forum.row(feed, item -> item instanceof TextPost && "今天终于鼓起勇气和朋友说了心里话。".equals(((TextPost) item).getContent()));
    }

    @Test
    public void theVotePageSendsAVotePostThatTheFeedShows() throws Exception {
        CreatePostActivity form = Host.start(CreatePostActivity.class, Host.signIn(Screens.PHONE, Screens.PASSWORD));
        // The vote fragment is added to the form's content by hand.
        CreatePostVoteFragment vote = new CreatePostVoteFragment();
        // commitNow adds it at once, so getView is not null when its fields are filled below.
        form.getSupportFragmentManager().beginTransaction().add(android.R.id.content, vote).commitNow();
        ((EditText) vote.getView().findViewById(R.id.create_post_vote_edt_content)).setText("周末你更想怎么过？");
        // Each choice is a child of the item board; only the first one is filled before the first
        // submit.
        ViewGroup choices = (ViewGroup) vote.getView().findViewById(R.id.create_post_vote_item_board);
        ((EditText) choices.getChildAt(0).findViewById(R.id.create_post_vote_item_edt_content)).setText("在家睡觉");
        // With a single choice, onSubmit is refused with the at_least_give_two_post_vote_item tip.
        vote.onSubmit();
        Screens.toast(form.getString(R.string.at_least_give_two_post_vote_item));
        ((EditText) choices.getChildAt(1).findViewById(R.id.create_post_vote_item_edt_content)).setText("出门走走");
        vote.onSubmit();
        assertTrue(Host.settle(10000, form::isFinishing));

        ListView feed = (ListView) Forum.openForumTab().findViewById(R.id.main_forum_list_view);
        Forum.row(feed, item -> item instanceof VotePost && "周末你更想怎么过？".equals(((VotePost) item).getContent()));
        // Forum.position gives the position of the same matching item, so the post's own choices
        // can be read.
        VotePost post = (VotePost) feed.getItemAtPosition(Forum.position(feed, item -> item instanceof VotePost
                && "周末你更想怎么过？".equals(((VotePost) item).getContent())));
        // The second choice keeps its place in the stored order.
        assertEquals("出门走走", post.getChoices().get(1).getContent());
    }
}
