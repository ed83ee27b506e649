package com.veldatro.warmup.model.entity.forum;

import com.veldatro.warmup.model.entity.Entity;
import com.google.gson.annotations.SerializedName;

/**
 * A like given to an essay post. Its presence (non-null) marks the post as liked.
 */
public class EssayPostLike extends Entity {
    private String id;
    @SerializedName("post_id")
    private String postId;
    @SerializedName("user_id")
    private String userId;

    public String getId() {
        return id;
    }

    public String getPostId() {
        return postId;
    }

    public String getUserId() {
        return userId;
    }
}
