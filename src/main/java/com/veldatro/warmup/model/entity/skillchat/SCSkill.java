/*
 * A skill offered by a user, with its Field, a summary, an integer price and statistics, filled by
 * Gson. Only likeCount inside Statistics has a setter, so the like total is the one value that can
 * change after parsing.
 */
package com.veldatro.warmup.model.entity.skillchat;

import com.veldatro.warmup.model.entity.Entity;
import com.veldatro.warmup.model.entity.field.Field;
import com.veldatro.warmup.model.entity.user.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SCSkill extends Entity {
    private String     id;
    private Field      field;
    private String     summary;
    /**
     * An int, so a missing price reads as 0.
     */
    private int        price;
    private Statistics statistics;

    public String getId() {
        return id;
    }

    public Field getField() {
        return field;
    }

    public String getSummary() {
        return summary;
    }

    public int getPrice() {
        return price;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public static class Statistics {
        @SerializedName("sale_count")
        private int        saleCount;
        @SerializedName("like_count")
        private int        likeCount;
        /**
         * Users read from the latest key, and null when that key is absent.
         */
        private List<User> latest;

        public int getSaleCount() {
            return saleCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        /**
         * Overwrites the parsed like count, and no check here stops a negative value.
         */
        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public List<User> getLatest() {
            return latest;
        }
    }
}
