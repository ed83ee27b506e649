/*
 * A mood diary entry: tag, voice length, an optional reply and creation time, bound by field name
 * through ModelUtil's Gson.
 */
package com.veldatro.warmup.model;

/**
 * 心情日记
 */
public class RecordInfo {

    private String id;
    private String tag;
    /**
     * A float, so fractional lengths such as 3.5 are kept. The unit is set by the server.
     */
    private float voice_len;
    /**
     * A nested RecordReply object. Gson leaves it null when the key is absent.
     */
    private RecordReply reply;
    private long create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public float getVoiceLen() {
        return voice_len;
    }

    public void setVoiceLen(float voice_len) {
        this.voice_len = voice_len;
    }

    public RecordReply getReply() {
        return reply;
    }

    public void setReply(RecordReply reply) {
        this.reply = reply;
    }

    public long getCreateTime() {
        return create_time;
    }

    public void setCreateTime(long create_time) {
        this.create_time = create_time;
    }
}
