/*
 * Holds the fields shared by reply records, with JSON keys matching the snake_case field names;
 * AFReplyAdapter picks a subclass such as VTReply when reading one.
 */
package com.veldatro.warmup.model;

public class AFReply {

    private String id;

    /**
     * The accessors expose these fields under camelCase names, but Gson reads and writes the
     * fields themselves.
     */
    private String consultant_id;
    private String help_id;

    private long create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConsultantId() {
        return consultant_id;
    }

    public void setConsultantId(String consultant_id) {
        this.consultant_id = consultant_id;
    }

    public String getHelpId() {
        return help_id;
    }

    public void setHelpId(String help_id) {
        this.help_id = help_id;
    }

    public long getCreateTime() {
        return create_time;
    }

    public void setCreateTime(long create_time) {
        this.create_time = create_time;
    }
}
