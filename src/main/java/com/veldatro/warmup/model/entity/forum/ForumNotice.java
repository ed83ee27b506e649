/*
 * A forum notice: the sending user, the post id, content, quoted content, a read flag and a
 * creation time. The sender is a concrete User and the post is only an id, so no adapter is needed
 * here.
 */
package com.veldatro.warmup.model.entity.forum;

import com.veldatro.warmup.model.entity.Entity;
import com.veldatro.warmup.model.entity.user.User;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class ForumNotice extends Entity {
    private String   id;
    /**
     * Read from the key from_user.
     */
    @SerializedName("from_user")
    private User     fromUser;
    @SerializedName("post_id")
    private String   postId;
    private String   content;
    @SerializedName("ref_content")
    private String   refContent;
    /**
     * Defaults to false when absent. setRead changes only this local copy.
     */
    private boolean  read;
    @SerializedName("create_at")
    private DateTime createAt;

    public String getId() {
        return id;
    }

    public User getFromUser() {
        return fromUser;
    }

    public String getPostId() {
        return postId;
    }

    public String getContent() {
        return content;
    }

    public String getRefContent() {
        return refContent;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public DateTime getCreateAt() {
        return createAt;
    }
}
