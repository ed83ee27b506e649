/*
 * A system notification. Unlike ForumNoti, the sender is a plain string and there is no read flag,
 * so Gson reads every field directly without a custom adapter.
 */
package com.veldatro.warmup.model;

/**
 * 系统通知
 */
public class SysNoti {

    private String id;
    /**
     * Just a string name, so no Account lookup or adapter is involved.
     */
    private String from;
    private String content;
    private String ref_content;
    private long create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRefContent() {
        return ref_content;
    }

    public void setRefContent(String ref_content) {
        this.ref_content = ref_content;
    }

    public long getCreateTime() {
        return create_time;
    }

    public void setCreateTime(long create_time) {
        this.create_time = create_time;
    }
}
