/*
 * Shared fields of conversation messages and notices: an id, the owning conversation id and the
 * creation time, read through snake_case keys. Because it implements both IMContent and IMEvent,
 * the same getId serves both interfaces. Setters let code build or patch an instance without JSON.
 */
package com.veldatro.warmup.model.entity.im;

import com.veldatro.warmup.model.entity.Entity;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * Common part of IMMessage and IMNotice. Concrete, because model.gson.EntityTypeAdapter
 * falls back to creating it for an unknown _class.
 */
public class IMBaseMessage extends Entity implements IMContent, IMEvent {
    private String   id;
    @SerializedName("conversation_id")
    private String   conversationId;
    @SerializedName("create_at")
    private DateTime createAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public DateTime getCreateAt() {
        return createAt;
    }

    public void setCreateAt(DateTime createAt) {
        this.createAt = createAt;
    }
}
