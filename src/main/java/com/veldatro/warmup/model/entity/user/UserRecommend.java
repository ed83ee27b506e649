/*
 * Holds the users the server recommended as one list, read and replaced through its accessors.
 */
package com.veldatro.warmup.model.entity.user;

import java.util.List;

/**
 * 随机推荐的用户
 */
public class UserRecommend {
    private List<User> results;

    public List<User> getResults() {
        return results;
    }

    public void setResults(List<User> results) {
        this.results = results;
    }
}
