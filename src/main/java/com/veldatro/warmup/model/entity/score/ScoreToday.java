/*
 * Today's score summary filled by Gson: the score so far, a total, the events that gave points and
 * the medals with their flags. Both lists are null rather than empty when their keys are absent.
 */
package com.veldatro.warmup.model.entity.score;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;

public class ScoreToday {
    private int         score;
    private int         total;
    @SerializedName("events")
    private List<Event> eventList;
    @SerializedName("medals")
    private List<Medal> medalList;

    public int getScore() {
        return score;
    }

    public int getTotal() {
        return total;
    }

    public List<Event> getEventList() {
        return eventList;
    }

    public List<Medal> getMedalList() {
        return medalList;
    }

    /**
     * One scoring event of the day, where score is its points and type reuses ScoreType.
     */
    public static class Event {
        private String    name;
        private String    summary;
        private int       score;
        private ScoreType type;

        public String getName() {
            return name;
        }

        public String getSummary() {
            return summary;
        }

        public int getScore() {
            return score;
        }

        public ScoreType getType() {
            return type;
        }
    }

    /**
     * Medal status, where gained and applicable are separate booleans that are both false when
     * missing.
     */
    public static class Medal {
        private String   id;
        private boolean  gained;
        private boolean  applicable;
        /**
         * Null when the JSON has no gained_at key.
         */
        @SerializedName("gained_at")
        private DateTime gainedAt;

        public String getId() {
            return id;
        }

        public boolean isGained() {
            return gained;
        }

        public boolean isApplicable() {
            return applicable;
        }

        public DateTime getGainedAt() {
            return gainedAt;
        }
    }
}
