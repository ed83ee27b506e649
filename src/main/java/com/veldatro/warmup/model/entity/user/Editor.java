/*
 * Gson-mapped editor who can author forum posts, with an id and a show_as display choice.
 */
package com.veldatro.warmup.model.entity.user;

import android.support.annotation.NonNull;

import com.veldatro.warmup.model.entity.Entity;
import com.google.gson.annotations.SerializedName;

public class Editor extends Entity implements ForumPostAuthor {
    private String id;
    @SerializedName("show_as")
    private ShowAs showAs;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Never null: when show_as is missing, xiaonuan is returned and nothing is stored.
     */
    @NonNull
    public ShowAs getShowAs() {
        return showAs == null ? ShowAs.xiaonuan : showAs;
    }

    public void setShowAs(ShowAs showAs) {
        this.showAs = showAs;
    }

    public enum ShowAs {
        xiaoqiu,
        xiaonuan
    }
}
