/*
 * One choice in a vote, holding its text and its voting statistics. Statistics is read-only and
 * has no setters, so Gson fills it directly from the JSON fields.
 */
package com.veldatro.warmup.model;

import java.util.Map;

/**
 * 投票选项
 */
public class VotePostChoice {

    private String id;
    private String content;
    /**
     * Null when the server sends no statistics for this choice.
     */
    private Statistics statistics;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    /** 选择人数，按性别（M、F）和年龄段分 */
    public static class Statistics {

        /**
         * Total number of voters for this choice.
         */
        private int count;
        /**
         * Counts keyed by sex code. For example {"M":3,"F":5} means 3 and 5 voters.
         */
        private Map<String, Integer> sex;
        /**
         * Counts keyed by age-range string, read from the age_range key.
         */
        private Map<String, Integer> age_range;

        public int getCount() {
            return count;
        }

        public Map<String, Integer> getSex() {
            return sex;
        }

        public Map<String, Integer> getAgeRange() {
            return age_range;
        }
    }
}
