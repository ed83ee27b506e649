/*
 * Base type for a help request, holding the fields that every kind of request shares. Fields
 * declared as AFHelp are read through the AFHelpAdapter registered in ModelUtil, and the
 * subclasses add their own payload, for example the text in TextForHelp.
 */
package com.veldatro.warmup.model;

/**
 * 求助：CallForHelp、VoiceForHelp 或 TextForHelp，由 JSON 的 "type" 区分（AFHelpAdapter）
 */
public class AFHelp {

    private String id;
    private String type;
    /**
     * Typed as the base AFReply, so its concrete class, for example TTReply, is produced by the
     * AFReplyAdapter registered in ModelUtil.
     */
    private AFReply reply;
    /**
     * Stays false when the key is absent, because Gson leaves a primitive field at its Java
     * default.
     */
    private boolean expired;
    private long create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public AFReply getReply() {
        return reply;
    }

    public void setReply(AFReply reply) {
        this.reply = reply;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public long getCreateTime() {
        return create_time;
    }

    public void setCreateTime(long create_time) {
        this.create_time = create_time;
    }
}
