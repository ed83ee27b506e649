/*
 * The current user's vote on a poll, with its own id, the choiceId of the picked option and the
 * postId of the poll. VotePost holds it as doVote.
 */
package com.veldatro.warmup.model.entity.forum;

import com.veldatro.warmup.model.entity.Entity;
import com.google.gson.annotations.SerializedName;

public class VotePostVote extends Entity {
    private String id;
    @SerializedName("choice_id")
    private String choiceId;
    @SerializedName("post_id")
    private String postId;

    public String getId() {
        return id;
    }

    public String getChoiceId() {
        return choiceId;
    }

    public String getPostId() {
        return postId;
    }
}
