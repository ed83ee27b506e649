package com.veldatro.warmup.model.entity.forum;

import com.veldatro.warmup.model.entity.Entity;
import com.google.gson.annotations.SerializedName;

/**
 * A warm given to a text post. Its presence (non-null) marks the post as warmed.
 */
public class TextPostWarm extends Entity {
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
