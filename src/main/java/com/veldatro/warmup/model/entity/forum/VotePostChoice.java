/*
 * One poll option with its vote statistics, filled by Gson. VotePost.getJoinCount sums the count
 * of each option's Statistics and skips options whose statistics is null.
 */
package com.veldatro.warmup.model.entity.forum;

import com.veldatro.warmup.model.entity.Entity;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class VotePostChoice extends Entity {
    private String     id;
    private String     content;
    private Statistics statistics;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    /**
     * Statistics for one option: a total count, a count by sex and a count by age range.
     */
    public static class Statistics {
        private int                 count;
        @SerializedName("sex_count")
        private SexCount            sexCount;
        @SerializedName("age_range_count")
        private Map<String,Integer> ageRangeCount;

        public int getCount() {
            return count;
        }

        public SexCount getSexCount() {
            return sexCount;
        }

        public Map<String,Integer> getAgeRangeCount() {
            return ageRangeCount;
        }

        /**
         * male and female are primitives, so each is 0 when missing.
         */
        public static class SexCount {
            private int male;
            private int female;

            public int getMale() {
                return male;
            }

            public int getFemale() {
                return female;
            }
        }
    }
}
