/*
 * Links a post id and a user id with a long creation time, forming the record that TextPost keeps
 * in do_warm.
 */
package com.veldatro.warmup.model;

/**
 * 文字动态表态类
 */
public class TextPostWarm {

    private String post_id;
    private String user_id;

    private long create_time;

    public String getPostId() {
        return post_id;
    }

    public void setPostId(String post_id) {
        this.post_id = post_id;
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
