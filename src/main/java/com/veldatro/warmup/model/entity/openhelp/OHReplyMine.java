/*
 * Plain data holder for one reply, carrying an id, the ask it belongs to, a reply type, text, a
 * voice, a thanked flag and a creation time. Getters and setters only store and return fields.
 * Nothing here checks that type agrees with which of text or voice is filled.
 */
package com.veldatro.warmup.model.entity.openhelp;

import com.veldatro.warmup.model.entity.Entity;
import com.veldatro.warmup.model.entity.media.Voice;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class OHReplyMine extends Entity {

    private String id;
    private OHAsk ask;
    private OHReplyType type;
    private String text;
    private boolean thanked;
    private Voice voice;

    /**
     * Gson reads this field from the JSON key create_at, while every other field is matched by its
     * own Java name.
     */
    @SerializedName("create_at")
    private DateTime createAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public OHAsk getAsk() {
        return ask;
    }

    public void setAsk(OHAsk ask) {
        this.ask = ask;
    }

    public OHReplyType getType() {
        return type;
    }

    public void setType(OHReplyType type) {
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
