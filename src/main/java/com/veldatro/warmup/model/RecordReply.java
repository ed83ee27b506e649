/*
 * Holds a reply tied to a record: links to the record, consultant and voice, the voice length, the
 * read status with its time, an evaluation and a creation time.
 */
package com.veldatro.warmup.model;

public class RecordReply {

    private String id;

    private String record_id;
    private String consultant_id;
    private String voice_id;

    /**
     * The length is a float, so fractional values survive parsing.
     */
    private float voice_len;

    /**
     * read and read_time are set independently, and nothing here keeps read_time in step with the
     * flag.
     */
    private boolean read;
    private long read_time;

    /**
     * A plain string, left null when the JSON omits it.
     */
    private String evaluate;

    /**
     * The creation time is a long, as in AFReply and EssayPostLike.
     */
    private long create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecordId() {
        return record_id;
    }

    public void setRecordId(String record_id) {
        this.record_id = record_id;
    }

    public String getConsultantId() {
        return consultant_id;
    }

    public void setConsultantId(String consultant_id) {
        this.consultant_id = consultant_id;
    }

    public String getVoiceId() {
        return voice_id;
    }

    public void setVoiceId(String voice_id) {
        this.voice_id = voice_id;
    }

    public float getVoiceLen() {
        return voice_len;
    }

    public void setVoiceLen(float voice_len) {
        this.voice_len = voice_len;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public long getReadTime() {
        return read_time;
    }

    public void setReadTime(long read_time) {
        this.read_time = read_time;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public long getCreateTime() {
        return create_time;
    }

    public void setCreateTime(long create_time) {
        this.create_time = create_time;
    }
}
