package com.veldatro.warmup.model.entity.forum;

import com.veldatro.warmup.model.entity.Entity;
import com.veldatro.warmup.model.entity.user.ForumPostAuthor;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * A forum post. Read through json.EntityAdapter: the JSON key _class names the subclass
 * (TextPost, EssayPost or VotePost) in this package.
 */
public abstract class ForumPost extends Entity {
    private String          id;
    private ForumPostAuthor author;
    @SerializedName("comment_count")
    private int             commentCount;
    @SerializedName("relative_count")
    private int             relativeCount;
    @SerializedName("create_at")
    private DateTime        createAt;
    private AuditType       audit;
    @SerializedName("pin_top")
    private boolean         pinTop;

    public String getId() {
        return id;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getRelativeCount() {
        return relativeCount;
    }

    public DateTime getCreateAt() {
        return createAt;
    }

    public AuditType getAudit() {
        return audit;
    }

    public boolean isPinTop() {
        return pinTop;
    }

    /**
     * Matched by constant name; sent as name() in the type form field.
     */
    public enum Type {
        Text,
        Vote,
        Essay
    }

    public enum AuditType {
        pass,
        unpass
    }

    /**
     * The author is a User or an Editor; callers take it as the type they need.
     */
    @SuppressWarnings("unchecked")
    public <A extends ForumPostAuthor> A getAuthor() {
        return (A) author;
    }
}
