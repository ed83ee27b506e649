/*
 * Records that a user thanked a comment. Both sides are held only as id strings, so the comment or
 * user has to be looked up separately.
 */
package com.veldatro.warmup.model;

/**
 * 评论的感谢
 */
public class PostCommentThank {

    private String comment_id;
    private String user_id;
    private long create_time;

    public String getCommentId() {
        return comment_id;
    }

    public void setCommentId(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getUserId() {
        return user_id;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }

    public long getCreateTime() {
        return create_time;
    }

    public void setCreateTime(long create_time) {
        this.create_time = create_time;
    }
}
