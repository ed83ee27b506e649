/*
 * A thank given to a comment, holding the comment id and the user id.
 */
package com.veldatro.warmup.model.entity.forum;

import com.veldatro.warmup.model.entity.Entity;
import com.google.gson.annotations.SerializedName;

public class ForumCommentThank extends Entity {
    private String id;
    @SerializedName("comment_id")
    private String commentId;
    @SerializedName("user_id")
    private String userId;

    public String getId() {
        return id;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getUserId() {
        return userId;
    }
}
