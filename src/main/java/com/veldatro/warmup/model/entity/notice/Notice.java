/*
 * Read-only notification with an id, text, a read flag and a creation time parsed from JSON. read
 * is false whenever its key is missing.
 */
package com.veldatro.warmup.model.entity.notice;

import com.veldatro.warmup.model.entity.Entity;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class Notice extends Entity {
    private String  id;
    private boolean read;
    private String  content;
    @SerializedName("create_at")
    private DateTime createAt;

    public String getId() {
        return id;
    }

    public boolean isRead() {
        return read;
    }

    public String getContent() {
        return content;
    }

    public DateTime getCreateAt() {
        return createAt;
    }
}
