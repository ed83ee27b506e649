/*
 * Holds an ask written by another user for the current user to reply to: its id, author, text, an
 * optional require tag and its creation time. getRequireAndText joins the tag and the text into
 * one string.
 */
package com.veldatro.warmup.model.entity.openhelp;

import android.text.TextUtils;

import com.veldatro.warmup.model.entity.Entity;
import com.veldatro.warmup.model.entity.user.User;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * An ask written by another user, shown to the current user to reply to.
 */
public class OHAsk extends Entity {
    private String   id;
    private User     user;
    private String   text;
    /**
     * Optional tag; getRequireAndText leaves it out when it is null or empty.
     */
    private String   require;
    @SerializedName("create_at")
    private DateTime createAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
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

    public DateTime getCreateAt() {
        return createAt;
    }

    public void setCreateAt(DateTime createAt) {
        this.createAt = createAt;
    }

    /**
     * With require "work" and text "help" this gives "#work# help". A null or empty require gives
     * the text alone, which may itself be null.
     */
    public String getRequireAndText() {
        return TextUtils.isEmpty(getRequire())
                ? getText()
                : new StringBuilder().append("#").append(getRequire()).append("# ").append(getText()).toString();
    }

}
