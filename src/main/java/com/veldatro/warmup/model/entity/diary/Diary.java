/*
 * A diary entry, holding an id, tag, voice and creation time, with "_class":"Diary" inherited from
 * Entity.
 */
package com.veldatro.warmup.model.entity.diary;

import com.veldatro.warmup.model.entity.Entity;
import com.veldatro.warmup.model.entity.media.Voice;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class Diary extends Entity {
    private String   id;
    private String   tag;
    private Voice    voice;
    /**
     * A Joda DateTime read from create_at, unlike the long create_time of the older models.
     */
    @SerializedName("create_at")
    private DateTime createAt;

    public String getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public Voice getVoice() {
        return voice;
    }

    public DateTime getCreateAt() {
        return createAt;
    }
}
