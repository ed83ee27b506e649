/*
 * Gson-mapped invite between two users, with the inviter, the invitee, message text, a require
 * string, a tag, and creation and expiry times. It implements the IMSession marker so invites can
 * be held under the same type as summaries. getRequireAndText combines require and text into one
 * display string.
 */
package com.veldatro.warmup.model.entity.im;

import android.text.TextUtils;

import com.veldatro.warmup.model.entity.Entity;
import com.veldatro.warmup.model.entity.user.User;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class IMInvite extends Entity implements IMSession {
    private String         id;
    private User           inviter;
    private User           invitee;
    private String         text;
    private String         require;
    private String         tag;
    @SerializedName("expire_at")
    private DateTime       expireAt;
    @SerializedName("create_at")
    private DateTime       createAt;

    /**
     * Two ways an invite can be handled; no code in this class reads the value.
     */
    public enum HandleType {
        ignore,
        accept
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public User getInviter() {
        return inviter;
    }

    public void setInviter(User inviter) {
        this.inviter = inviter;
    }

    public User getInvitee() {
        return invitee;
    }

    public void setInvitee(User invitee) {
        this.invitee = invitee;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getRequire() {
        return require;
    }

    public void setRequire(String require) {
        this.require = require;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public DateTime getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(DateTime expireAt) {
        this.expireAt = expireAt;
    }

    public DateTime getCreateAt() {
        return createAt;
    }

    public void setCreateAt(DateTime createAt) {
        this.createAt = createAt;
    }

    /**
     * If require is null or empty, text is returned as is, and that may be null. Otherwise require
     * is wrapped in hash marks, then a space and the text are added. For example, require "music"
     * and text "hi" give "#music# hi". A null text here is appended as the literal "null".
     */
    public String getRequireAndText() {
        return TextUtils.isEmpty(getRequire())
                ? getText()
                : new StringBuilder().append("#").append(getRequire()).append("# ").append(getText()).toString();
    }

}
