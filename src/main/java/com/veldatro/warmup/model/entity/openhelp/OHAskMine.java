/*
 * The current user's ask. Text, require tag, status and creation time can be changed after
 * parsing, while id and replies are read-only. Replies reuse OHAReply from the ohask package, and
 * Status is a separate enum with the same constants as OHAAsk.Status.
 */
package com.veldatro.warmup.model.entity.openhelp;

import com.veldatro.warmup.model.entity.Entity;
import com.google.gson.annotations.SerializedName;

import com.veldatro.warmup.model.entity.ohask.OHAReply;

import org.joda.time.DateTime;

import java.util.List;

/**
 * An ask written by the current user.
 */
public class OHAskMine extends Entity {
    private String   id;
    private String   text;
    private String   require;
    /**
     * An unknown status string parses to null.
     */
    private Status   status;
    @SerializedName("create_at")
    private DateTime createAt;
    /**
     * Read from the replies key and returned by getReplies. It is null when the JSON omits the
     * key.
     */
    @SerializedName("replies")
    private List<OHAReply> replyList;

    /**
     * Matched by constant name; sent as name() in the status query.
     */
    public enum Status {
        waiting,
        closed
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getRequire() {
        return require;
    }

    public void setRequire(String require) {
        this.require = require;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public DateTime getCreateAt() {
        return createAt;
    }

    public void setCreateAt(DateTime createAt) {
        this.createAt = createAt;
    }

    public String getId() {
        return id;
    }

    public List<OHAReply> getReplies() {
        return replyList;
    }
}
