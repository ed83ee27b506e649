/*
 * Copies a freshly loaded vote post into the local VotePost. While the choice group still shows
 * that post, it rebinds the choices, updates the participant count and plays the vote animation.
 * Only success is handled here; errors fall through to the base class.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.model.entity.forum.VotePost;

import net.ErrorHandlingCallback;

import retrofit.client.Response;

class VotePostRefreshCallback extends ErrorHandlingCallback<ForumPost> {

    final ForumPostAdapter adapter;
    final VotePost post;
    final ViewGroup group;
    final TextView textView;

    VotePostRefreshCallback(ForumPostAdapter forumPostAdapter, Context context, VotePost votePost, ViewGroup choiceGroup, TextView text) {
        super(context);
        adapter = forumPostAdapter;
        post = votePost;
        group = choiceGroup;
        textView = text;
    }

    @Override
    public void success(ForumPost forumPost, Response response) {
        onVoteRefresh(forumPost, response);
    }

    public void onVoteRefresh(ForumPost forumPost, Response response) {
        // Only a post not yet marked as voted is updated, so a later duplicate reply finds doVote
        // set and does nothing.
        if (post.getDoVote() == null) {
            // The reply must be a VotePost, since the cast fails for any other ForumPost type.
            VotePost votePost = (VotePost) forumPost;
            post.setContent(votePost.getContent());
            post.setDoVote(votePost.getDoVote());
            post.setChoiceList(votePost.getChoiceList());
            post.setVoteCount(votePost.getVoteCount());
            // The group's tag holds the id of the post currently bound there; a recycled row
            // showing another post is left untouched.
            if (post.getId().equals(group.getTag(R.id.key_view_tag))) {
                adapter.bindVoteChoices(post, group);
                textView.setText(post.getJoinCount() + " 人参与");
                // The animation runs after bindVoteChoices, so it acts on the freshly bound
                // choices.
                adapter.playVoteAnimation(group);
            }
        }
    }
}
