/*
 * Text forum post read from JSON by Gson, holding body text, a web link, a warm counter and the
 * current user's warm. Only the counter and the warm have setters, so those two can change after
 * parsing.
 */
package com.veldatro.warmup.model.entity.forum;

import com.google.gson.annotations.SerializedName;

public class TextPost extends Post {
    private String       content;
    @SerializedName("warm_count")
    private int          warmCount;
    /**
     * Null when the JSON has no do_warm key.
     */
    @SerializedName("do_warm")
    private TextPostWarm doWarm;
    @SerializedName("web_link")
    private String       webLink;

    public String getContent() {
        return content;
    }

    public int getWarmCount() {
        return warmCount;
    }

    public void setWarmCount(int warmCount) {
        this.warmCount = warmCount;
    }

    public TextPostWarm getDoWarm() {
        return doWarm;
    }

    public void setDoWarm(TextPostWarm doWarm) {
        this.doWarm = doWarm;
    }

    public String getWebLink() {
        return webLink;
    }
}
