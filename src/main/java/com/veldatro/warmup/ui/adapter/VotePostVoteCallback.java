/*
 * Handles the reply to casting a vote. On success, and on a CONFLICT error taken as an existing
 * vote, it asks the adapter to load the vote results for the captured post, choice group and count
 * text. The conflict case also shows a toast saying the user already voted. Other errors go to the
 * base class.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.forum.VotePost;
import com.veldatro.warmup.model.entity.forum.VotePostVote;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ErrorHandlingCallback;

import retrofit.client.Response;

class VotePostVoteCallback extends ErrorHandlingCallback<VotePostVote> {

    final ForumPostAdapter adapter;
    final VotePost post;
    final ViewGroup group;
    final TextView textView;

    VotePostVoteCallback(ForumPostAdapter forumPostAdapter, Context context, VotePost votePost, ViewGroup choiceGroup, TextView textView) {
        super(context);
        adapter = forumPostAdapter;
        post = votePost;
        group = choiceGroup;
        this.textView = textView;
    }

    @Override
    public void success(VotePostVote votePostVote, Response response) {
        onVoteSuccess(votePostVote, response);
    }

    public void onVoteSuccess(VotePostVote votePostVote, Response response) {
        // The returned vote record is not read; the results shown come entirely from
        // adapter.loadVoteResults.
        adapter.loadVoteResults(post, group, textView);
    }

    @Override
    public void handleError(ErrorResult error) {
        switch (error.getErrorCode()) {
            case CONFLICT:
                // Loading results on a conflict brings the row in line with the vote the server
                // already holds, just as a fresh success would.
                adapter.loadVoteResults(post, group, textView);
                ToastHelper.getInstance(adapter.context).show("已经投过票啦");
                break;
            default:
                super.handleError(error);
                break;
        }
    }
}
