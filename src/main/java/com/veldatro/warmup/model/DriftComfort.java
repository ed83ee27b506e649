/*
 * A comfort message left on a drift diary: who sent it, what it says and when, bound by field name
 * to JSON keys.
 */
package com.veldatro.warmup.model;

/**
 * 漂流日记收到的安慰
 */
public class DriftComfort {

    private String id;
    /**
     * Declared as the concrete User, not as Account, so Gson reads it field by field and
     * AccountAdapter is not used for it.
     */
    private User sender;
    private String content;
    private long create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public User getSender() {
        return sender;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return create_time;
    }

    public void setCreateTime(long create_time) {
        this.create_time = create_time;
    }
}
