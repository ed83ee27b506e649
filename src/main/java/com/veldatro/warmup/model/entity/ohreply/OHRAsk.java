/*
 * Ask written by another user, with its author, text, require tag and creation time, all fixed
 * after Gson fills them. It holds the same fields as openhelp OHAsk but has none of its setters
 * and no getRequireAndText.
 */
package com.veldatro.warmup.model.entity.ohreply;

import com.veldatro.warmup.model.entity.Entity;
import com.veldatro.warmup.model.entity.user.User;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class OHRAsk extends Entity {
    private String   id;
    private User     user;
    private String   text;
    private String   require;
    @SerializedName("create_at")
    private DateTime createAt;

    public String getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public String getText() {
        return text;
    }

    public String getRequire() {
        return require;
    }

    public DateTime getCreateAt() {
        return createAt;
    }
}
