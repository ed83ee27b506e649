/*
 * One reply to an ask: its author, a text or voice body marked by type, and read and thanked
 * flags. Only read and thanked have setters, so they are the only values that can change after
 * parsing.
 */
package com.veldatro.warmup.model.entity.ohask;

import com.veldatro.warmup.model.entity.Entity;
import com.veldatro.warmup.model.entity.media.Voice;
import com.veldatro.warmup.model.entity.user.User;

public class OHAReply extends Entity {
    private String  id;
    private User    user;
    /**
     * text and voice are separate fields, and type tells which one the reply carries.
     */
    private Type    type;
    private String  text;
    private Voice   voice;
    private boolean read;
    private boolean thanked;

    public String getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public Type getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public Voice getVoice() {
        return voice;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isThanked() {
        return thanked;
    }

    public void setThanked(boolean thanked) {
        this.thanked = thanked;
    }

    /**
     * Matched by constant name from JSON, and other strings parse to null.
     */
    public enum Type {
        text,
        voice
    }
}
