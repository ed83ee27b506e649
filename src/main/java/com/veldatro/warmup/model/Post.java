/*
 * Base type for a post. Post-typed fields are read through PostAdapter in ModelUtil, which builds
 * the concrete subclass, and the subclass then adds its own content on top of these shared fields.
 */
package com.veldatro.warmup.model;

/**
 * 动态实体类：TextPost、VotePost 或 EssayPost，由 JSON 的 "class" 区分（PostAdapter）
 */
public class Post {

    private String id;
    /**
     * Typed as Account, so AccountAdapter decides whether it becomes a User, Editor or Consultant.
     */
    private Account author;
    private String topic_id;
    /**
     * An int that stays 0 when the key is absent, so a missing count and a real zero look the
     * same.
     */
    private int comment_count;
    private long create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Account getAuthor() {
        return author;
    }

    public void setAuthor(Account author) {
        this.author = author;
    }

    public String getTopicId() {
        return topic_id;
    }

    public void setTopicId(String topic_id) {
        this.topic_id = topic_id;
    }

    public int getCommentCount() {
        return comment_count;
    }

    public void setCommentCount(int comment_count) {
        this.comment_count = comment_count;
    }

    public long getCreateTime() {
        return create_time;
    }

    public void setCreateTime(long create_time) {
        this.create_time = create_time;
    }
}
