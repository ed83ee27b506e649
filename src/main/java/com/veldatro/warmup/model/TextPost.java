/*
 * Holds a text post on top of Post, with content, a warm count, a TextPostWarm record and a web
 * link; PostAdapter tags it as "TextPost".
 */
package com.veldatro.warmup.model;

/**
 * 文字动态实体类
 */
public class TextPost extends Post {

    private String content;
    /**
     * The warm count is stored as given and is not counted from do_warm.
     */
    private int warm_count;

    private TextPostWarm do_warm;

    private String web_link;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getWarmCount() {
        return warm_count;
    }

    public void setWarmCount(int warm_count) {
        this.warm_count = warm_count;
    }

    public TextPostWarm getDoWarm() {
        return do_warm;
    }

    public void setDoWarm(TextPostWarm do_warm) {
        this.do_warm = do_warm;
    }

    public String getWebLink() {
        return web_link;
    }

    public void setWebLink(String web_link) {
        this.web_link = web_link;
    }
}
