/*
 * An ask with text, a require tag, a status, a creation time and its replies, filled by Gson. No
 * setters exist, so it is fixed after parsing.
 */
package com.veldatro.warmup.model.entity.ohask;

import com.veldatro.warmup.model.entity.Entity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;

public class OHAAsk extends Entity {
    private String         id;
    private String         text;
    private String         require;
    /**
     * An unknown status string parses to null.
     */
    private Status         status;
    /**
     * Holds OHAReply items from the replies key, and is null, not empty, when that key is absent.
     */
    @SerializedName("replies")
    private List<OHAReply> replyList;
    @SerializedName("create_at")
    private DateTime       createAt;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getRequire() {
        return require;
    }

    public Status getStatus() {
        return status;
    }

    public List<OHAReply> getReplyList() {
        return replyList;
    }

    public DateTime getCreateAt() {
        return createAt;
    }

    /**
     * Matched by constant name; sent as name() in the status query.
     */
    public enum Status {
        waiting,
        closed
    }
}
