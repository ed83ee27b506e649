/*
 * One scoring record with a name, the points gained, its ScoreType and a creation time, filled by
 * Gson and read-only afterwards.
 */
package com.veldatro.warmup.model.entity.score;

import com.veldatro.warmup.model.entity.Entity;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class ScoreGain extends Entity {
    private String    name;
    /**
     * A primitive, so a missing score reads as 0.
     */
    private int       score;
    private ScoreType type;
    @SerializedName("create_at")
    private DateTime  createAt;

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public ScoreType getType() {
        return type;
    }

    public DateTime getCreateAt() {
        return createAt;
    }
}
