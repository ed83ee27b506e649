/*
 * Recommendation response with a list read from the results key. Each Result pairs a User with an
 * SCSkill.
 */
package com.veldatro.warmup.model.entity.skillchat;

import com.veldatro.warmup.model.entity.user.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SCRecommend {
    @SerializedName("results")
    private List<Result> resultList;

    public List<Result> getResultList() {
        return resultList;
    }

    /**
     * Either field is null when its key is absent.
     */
    public static class Result {
        private User    user;
        private SCSkill skill;

        public User getUser() {
            return user;
        }

        public SCSkill getSkill() {
            return skill;
        }
    }
}
