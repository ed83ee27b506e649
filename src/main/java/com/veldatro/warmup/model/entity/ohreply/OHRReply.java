/*
 * Gson-mapped reply to an OHRAsk. It is either text or voice, as type says, and also carries a
 * thanked flag and a creation time.
 */
package com.veldatro.warmup.model.entity.ohreply;

import com.veldatro.warmup.model.entity.Entity;
import com.veldatro.warmup.model.entity.media.Voice;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class OHRReply extends Entity {
    private String   id;
    private OHRAsk   ask;
    /**
     * type names which of text or voice is filled, but the two are set separately, so either or
     * both can be null whatever type says.
     */
    private Type     type;
    private String   text;
    /**
     * A primitive boolean, so a missing thanked key reads as false, never null.
     */
    private boolean  thanked;
    private Voice    voice;
    @SerializedName("create_at")
    private DateTime createAt;

    public enum Type {
        text,
        voice
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public OHRAsk getAsk() {
        return ask;
    }

    public void setAsk(OHRAsk ask) {
        this.ask = ask;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isThanked() {
        return thanked;
    }

    public void setThanked(boolean thanked) {
        this.thanked = thanked;
    }

    public Voice getVoice() {
        return voice;
    }

    public void setVoice(Voice voice) {
        this.voice = voice;
    }

    public DateTime getCreateAt() {
        return createAt;
    }

    public void setCreateAt(DateTime createAt) {
        this.createAt = createAt;
    }
}
