/*
 * Holds one vote on a vote post by linking user, choice and post ids with a creation time.
 */
package com.veldatro.warmup.model;

/**
 * 动态投票表态类
 */
public class VotePostVote {

    private String user_id;
    private String choice_id;
    private String post_id;

    /**
     * This is an int here, while the other records use long.
     */
    private int create_time;

    public String getUserId() {
        return user_id;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }

    public String getChoiceId() {
        return choice_id;
    }

    public void setChoiceId(String choice_id) {
        this.choice_id = choice_id;
    }

    public String getPostId() {
        return post_id;
    }

    public void setPostId(String post_id) {
        this.post_id = post_id;
    }

    public int getCreateTime() {
        return create_time;
    }

    public void setCreateTime(int create_time) {
        this.create_time = create_time;
    }
}
