/*
 * A comment on a forum post: author, the at user, content, a thank count and the viewer's thank,
 * plus creation time. Only setThankCount and setDoThank exist as setters, so the thank state is
 * the part that changes after loading.
 */
package com.veldatro.warmup.model.entity.forum;

import com.veldatro.warmup.model.entity.Entity;
import com.veldatro.warmup.model.entity.user.User;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class ForumComment extends Entity {
    private String            id;
    @SerializedName("post_id")
    private String            postId;
    private User              author;
    /**
     * A second User beside author, read from the "at" key.
     */
    private User              at;
    private String            content;
    @SerializedName("thank_count")
    private int               thankCount;
    /**
     * Read from do_thank as a ForumCommentThank object; null when the key is absent.
     */
    @SerializedName("do_thank")
    private ForumCommentThank doThank;
    @SerializedName("create_at")
    private DateTime          createAt;

    public String getId() {
        return id;
    }

    public String getPostId() {
        return postId;
    }

    public User getAuthor() {
        return author;
    }

    public User getAt() {
        return at;
    }

    public String getContent() {
        return content;
    }

    public int getThankCount() {
        return thankCount;
    }

    /**
     * Not tied to setDoThank, so callers must set both to keep them consistent.
     */
    public void setThankCount(int thankCount) {
        this.thankCount = thankCount;
    }

    public ForumCommentThank getDoThank() {
        return doThank;
    }

    public void setDoThank(ForumCommentThank doThank) {
        this.doThank = doThank;
    }

    public DateTime getCreateAt() {
        return createAt;
    }
}
